// Part of the backend stand-in (stubs/backend): the app's HTTP server can't be had here.
package backend;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Paths of area (d) of shared/AREAS.md: the driver's wallet, its cost records (earnings per
 * waybill, freight and oil) and cash-out settlements (pays) to the capital accounts, which
 * {@link Banks} keeps (balances and trade-password status change through {@link Banks#account}).
 * A driver's purse is seeded on first use with three waybills' costs; a settlement groups costs
 * by shipper into pays, which wait for the SMS check (status 5) and then arrive (status 1); a
 * Changsha settlement queues the bank's withdrawal instead ({@link Banks#queueWithdrawal}).
 */
final class Wallet {
    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    static final DateTimeFormatter STAMP = DateTimeFormatter.ofPattern("yyyyMMddHHmmss");
    /** Days after its payment before a freight cost may be cashed out. */
    static final int WITHDRAW_AFTER_DAYS = 3;
    /** Hours a settlement waits for its SMS check before it is cancelled. */
    static final int CHECK_WITHIN_HOURS = 24;
    static final Map<String, Purse> PURSES = new ConcurrentHashMap<>();
    static final AtomicInteger NEXT_ID = new AtomicInteger(3000);
    /** The captcha type the wallet activation screen requests its code with and sends back. */
    static final String ACTIVATE_CAPTCHA = "driverWalletCaptcha";

    /** One user's wallet: costs and pays. */
    static final class Purse {
        final List<Map<String, Object>> costs = new ArrayList<>();
        final List<Map<String, Object>> pays = new ArrayList<>();
    }

    static void register() {
        Backend.signedIn("/api/us/app/our/queryUserAndDriverWallet", Wallet::userWallet);
        Backend.signedIn("/api/pay/app/bankAccount/getDriverBankAccount", req -> bankAccounts(req.user));
        Backend.signedIn("/api/st/app/stCost/getCashPage", Wallet::cashPage);
        Backend.signedIn("/api/st/app/stCost/sumTaskCost", Wallet::sumTaskCost);
        Backend.signedIn("/api/st/app/stCost/getPage", Wallet::costPage);
        Backend.signedIn("/api/st/app/stSettlement/addStSettlement", req -> payIds(settle(req)));
        Backend.signedIn("/api/st/app/stSettlement/addCsStSettlement", req -> csResult(req.user, settle(req)));
        Backend.signedIn("/api/st/app/stSettlement/againCsStSettlement", Wallet::againCs);
        Backend.signedIn("/api/st/app/stSettlement/checkStSettlement", Wallet::check);
        Backend.signedIn("/api/st/app/stPay/getPage", Wallet::payPage);
        Backend.signedIn("/api/st/app/stPay/getPayById", req -> pay(req.user, req.need("payId", "提现记录不存在")));
        Backend.signedIn("/api/st/app/stPay/getStageCostDetail", Wallet::stageCostDetail);
    }

    /** The user's purse, a driver's seeded with three waybills' costs on first use (a broker's starts empty). */
    static Purse purse(State.User user) {
        Purse p = PURSES.computeIfAbsent(user.id, id -> "3".equals(user.type) ? seed(user) : new Purse());
        synchronized (p) {
            expireUnchecked(p);
        }
        return p;
    }

    static Purse seed(State.User user) {
        Purse p = new Purse();
        LocalDateTime now = LocalDateTime.now().withNano(0);
        addTask(p, user, now.minusDays(20), "01", "水泥", "长沙建材有限公司", 1250.00, 300.00);
        addTask(p, user, now.minusDays(8), "02", "砂石", "湖南路桥物流有限公司", 860.50, 150.00);
        addTask(p, user, now.minusDays(1), "03", "钢材", "长沙建材有限公司", 2300.00, 0);
        return p;
    }

    /** A waybill the shipper paid: its freight cost (costType 0) and, if any, its oil cost (costType 2). */
    static void addTask(Purse p, State.User user, LocalDateTime paid, String no, String goods, String shipper, double freight, double oil) {
        int taskId = NEXT_ID.incrementAndGet();
        String taskNo = "YD" + paid.format(DateTimeFormatter.BASIC_ISO_DATE) + user.id + no;
        p.costs.add(cost(user, taskId, taskNo, goods, shipper, paid, 0, freight));
        if (oil > 0) p.costs.add(cost(user, taskId, taskNo, goods, shipper, paid, 2, oil));
    }

    static Map<String, Object> cost(State.User user, int taskId, String taskNo, String goods, String shipper, LocalDateTime paid, int costType, double fee) {
        Map<String, Object> c = new LinkedHashMap<>();
        c.put("costId", NEXT_ID.incrementAndGet());
        c.put("taskId", taskId);
        c.put("taskNo", taskNo);
        c.put("goodsName", goods);
        c.put("vanCode", "湘A" + user.id.substring(Math.max(0, user.id.length() - 4)) + "8");
        c.put("costType", costType);
        c.put("costFee", fee);
        c.put("costTo", 2);
        c.put("costStatus", 0);
        c.put("settlementId", 0);
        c.put("fundSourceType", "3");
        c.put("createUsername", shipper);
        c.put("createUserid", Math.abs(shipper.hashCode() % 1000));
        c.put("receivDriverId", Integer.parseInt(user.id));
        c.put("receivDriverName", String.valueOf(user.fields.getOrDefault("realname", user.mobile)));
        c.put("createTime", paid.format(TIME));
        c.put("shipperPayTime", paid.format(TIME));
        c.put("withdrawalTime", paid.plusDays(WITHDRAW_AFTER_DAYS).format(TIME));
        return c;
    }

    /** A settlement not checked within 24 h is cancelled and its costs may be cashed out again. */
    static void expireUnchecked(Purse p) {
        LocalDateTime now = LocalDateTime.now();
        for (Map<String, Object> pay : p.pays) {
            LocalDateTime end = LocalDateTime.parse((String) pay.get("createTime"), TIME).plusHours(CHECK_WITHIN_HOURS);
            if ((int) pay.get("payStatus") == 5 && now.isAfter(end)) {
                pay.put("payStatus", 4);
                pay.put("bankNotifyTime", end.format(TIME));
                for (Map<String, Object> c : costsOf(p, pay)) {
                    c.put("costStatus", 0);
                    c.put("settlementId", 0);
                }
            }
        }
    }

    static boolean withdrawable(Map<String, Object> cost) {
        return !LocalDateTime.now().isBefore(LocalDateTime.parse((String) cost.get("withdrawalTime"), TIME));
    }

    static double round(double v) {
        return Math.round(v * 100) / 100.0;
    }

    /** The entry of the user's open capital account of the type ("2", "3", "4"), kept by Banks. */
    static Map<String, Object> openAccount(State.User user, String type) {
        if (!List.of(Banks.TYPES).contains(type) || !Integer.valueOf(1).equals(Banks.account(user, type).get("registerStatus"))) {
            throw new Req.Fail("资金账户未开通，请先开通资金账户");
        }
        return Banks.account(user, type);
    }

    /** The balances: freight not yet cashed out (pending or withdrawable), money being withdrawn. */
    static Map<String, Object> balances(Purse p) {
        double pending = 0, canWithdraw = 0, withdrawing = 0, oil = 0;
        for (Map<String, Object> c : p.costs) {
            double fee = (double) c.get("costFee");
            if ((int) c.get("costType") == 2) {
                oil += fee;
            } else if ((int) c.get("costStatus") == 0) {
                if (withdrawable(c)) canWithdraw += fee;
                else pending += fee;
            }
        }
        for (Map<String, Object> pay : p.pays) {
            if ((int) pay.get("payStatus") == 5) withdrawing += (double) pay.get("payFee");
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("taskFee", round(pending + canWithdraw + withdrawing));
        m.put("taskFeePending", round(pending));
        m.put("taskFeeCanWithdraw", round(canWithdraw));
        m.put("withdrawing", round(withdrawing));
        m.put("oilBalance", round(oil));
        return m;
    }

    /** What the "My" tab reads: the user's fields, balances and a fresh token. */
    static Object userWallet(Req req) {
        State.User user = req.user;
        Purse p = purse(user);
        Map<String, Object> data = new LinkedHashMap<>(user.fields);
        data.putIfAbsent("contactMobile", user.mobile);
        data.putIfAbsent("registerStatus", "3");
        data.put("userId", user.id);
        data.put("userType", user.type);
        synchronized (p) {
            data.putAll(balances(p));
        }
        data.put("access_token", State.newToken(user));
        return data;
    }

    /** The wallet screen's data: balances and the capital account at each bank (Banks keeps them). */
    static Object bankAccounts(State.User user) {
        Purse p = purse(user);
        Map<String, Object> data;
        synchronized (p) {
            data = balances(p);
        }
        data.remove("oilBalance");
        data.putAll(Banks.accountInfo(user));
        return data;
    }

    /**
     * Activates the wallet (its online-bank order account, the BOC / WangShang account "3", opened
     * without a card if not open yet) with the SMS code sent to the user's contact mobile. Reached
     * through Banks' handler of openBocBankAccount, which passes on requests of this captcha type.
     */
    static Object activate(Req req) {
        State.User user = req.user;
        if (!ACTIVATE_CAPTCHA.equals(req.get("captchaType"))) throw new Req.Fail("验证码类型错误");
        String captcha = req.need("captcha", "请输入验证码");
        if (!user.id.equals(req.get("userId"))) throw new Req.Fail("用户信息不一致");
        String contact = String.valueOf(user.fields.getOrDefault("contactMobile", user.mobile));
        if (Integer.valueOf(1).equals(Banks.account(user, "3").get("registerStatus"))) {
            State.checkCode(contact, captcha);
        } else {
            Banks.open(req, "3", null, null, contact, req.get("principalPerson"), null);
        }
        user.fields.put("walletStatus", "0");
        return "激活成功";
    }

    static <T> Map<String, Object> page(Req req, List<T> all, int defaultSize) {
        int num = Math.max(1, req.integer("pageNum", 1));
        int size = Math.max(1, req.integer("pageSize", defaultSize));
        Map<String, Object> page = new LinkedHashMap<>();
        page.put("total", all.size());
        page.put("pageNum", num);
        page.put("pageSize", size);
        page.put("list", new ArrayList<>(all.subList(Math.min(all.size(), (num - 1) * size), Math.min(all.size(), num * size))));
        return page;
    }

    static Comparator<Map<String, Object>> newestFirst() {
        return Comparator.comparing((Map<String, Object> m) -> (String) m.get("createTime")).reversed();
    }

    /** Freight costs not yet cashed out, newest first, each telling whether it may be cashed out now. */
    static Object cashPage(Req req) {
        Purse p = purse(req.user);
        synchronized (p) {
            List<Map<String, Object>> open = new ArrayList<>();
            for (Map<String, Object> c : p.costs) {
                if ((int) c.get("costType") == 0 && (int) c.get("costStatus") == 0) {
                    Map<String, Object> row = new LinkedHashMap<>(c);
                    row.put("withdrawable", withdrawable(c));
                    open.add(row);
                }
            }
            open.sort(newestFirst());
            return page(req, open, 10);
        }
    }

    /** The user's freight costs named by costIds (comma separated); each must exist and be open. */
    static List<Map<String, Object>> openCosts(Purse p, String costIds) {
        List<Map<String, Object>> found = new ArrayList<>();
        for (String id : costIds.split(",")) {
            Map<String, Object> cost = null;
            for (Map<String, Object> c : p.costs) {
                if (String.valueOf(c.get("costId")).equals(id.trim()) && (int) c.get("costType") == 0) cost = c;
            }
            if (cost == null) throw new Req.Fail("运单费用不存在");
            if ((int) cost.get("costStatus") != 0) throw new Req.Fail("运单" + cost.get("taskNo") + "已提现");
            if (!found.contains(cost)) found.add(cost);
        }
        return found;
    }

    /** The chosen costs summed per shipper: one row per company, as the settlement will pay them. */
    static Object sumTaskCost(Req req) {
        Purse p = purse(req.user);
        List<Map<String, Object>> rows = new ArrayList<>();
        synchronized (p) {
            for (List<Map<String, Object>> group : byShipper(openCosts(p, req.need("costIds", "请选择运单"))).values()) {
                double sum = 0;
                for (Map<String, Object> c : group) sum += (double) c.get("costFee");
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("corporateName", group.get(0).get("createUsername"));
                row.put("createUsername", group.get(0).get("createUsername"));
                row.put("createUserid", group.get(0).get("createUserid"));
                row.put("driverFeeSum", round(sum));
                row.put("taskCount", group.size());
                rows.add(row);
            }
        }
        Map<String, Object> page = page(req, rows, 10);
        // The app reads this list as data itself and its total beside success, not inside data.
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("success", true);
        body.put("data", page.get("list"));
        body.put("total", rows.size());
        body.put("errMessage", "");
        return new Backend.Page("application/json", Json.write(body).getBytes(java.nio.charset.StandardCharsets.UTF_8));
    }

    static Map<String, List<Map<String, Object>>> byShipper(List<Map<String, Object>> costs) {
        Map<String, List<Map<String, Object>>> groups = new LinkedHashMap<>();
        for (Map<String, Object> c : costs) {
            groups.computeIfAbsent((String) c.get("createUsername"), k -> new ArrayList<>()).add(c);
        }
        return groups;
    }

    /**
     * A cash-out settlement: the chosen costs, all withdrawable, go into one pay per shipper, which
     * waits for the SMS check (payStatus 5). The capital account must be open and a trade password set.
     */
    static List<Map<String, Object>> settle(Req req) {
        State.User user = req.user;
        String type = req.need("fundSourceType", "资金账户类型不能为空");
        String costIds = req.need("costIds", "请选择运单");
        Purse p = purse(user);
        synchronized (p) {
            Map<String, Object> account = openAccount(user, type);
            if (!Integer.valueOf(1).equals(account.get("setPwdStatus"))) throw new Req.Fail("请先设置交易密码");
            List<Map<String, Object>> costs = openCosts(p, costIds);
            for (Map<String, Object> c : costs) {
                if (!withdrawable(c)) throw new Req.Fail("运单" + c.get("taskNo") + "于" + c.get("withdrawalTime") + "后可提现");
            }
            LocalDateTime now = LocalDateTime.now().withNano(0);
            List<Map<String, Object>> made = new ArrayList<>();
            for (List<Map<String, Object>> group : byShipper(costs).values()) {
                int payId = NEXT_ID.incrementAndGet();
                double sum = 0;
                List<Integer> ids = new ArrayList<>();
                for (Map<String, Object> c : group) {
                    sum += (double) c.get("costFee");
                    ids.add((int) c.get("costId"));
                    c.put("costStatus", 1);
                    c.put("settlementId", payId);
                }
                Map<String, Object> pay = new LinkedHashMap<>();
                pay.put("payId", payId);
                pay.put("payNo", "TX" + now.format(STAMP) + payId);
                pay.put("payFee", round(sum));
                pay.put("payStatus", 5);
                pay.put("costTo", 2);
                pay.put("costType", 0);
                pay.put("costTypeName", "运费");
                pay.put("fundSourceType", type);
                pay.put("settlementCount", group.size());
                pay.put("payeeId", Integer.parseInt(user.id));
                pay.put("payerId", group.get(0).get("createUserid"));
                pay.put("createTime", now.format(TIME));
                pay.put("submitBankTime", "");
                pay.put("bankNotifyTime", "");
                pay.put("payErrorDesc", "");
                pay.put("costIds", ids);
                p.pays.add(pay);
                made.add(pay);
            }
            return made;
        }
    }

    static List<String> payIds(List<Map<String, Object>> pays) {
        List<String> ids = new ArrayList<>();
        for (Map<String, Object> pay : pays) ids.add(String.valueOf(pay.get("payId")));
        return ids;
    }

    /**
     * Changsha bank's answer: each pay's withdrawal is queued at the bank (Banks), and the app
     * waits for the first one for the time its surplusTaskCount says.
     */
    static Map<String, Object> csResult(State.User user, List<Map<String, Object>> pays) {
        List<Object> nos = new ArrayList<>();
        Object surplus = null;
        for (Map<String, Object> pay : pays) {
            Map<String, Object> queued = Banks.queueWithdrawal(user, String.valueOf(pay.get("payId")),
                    (String) pay.get("payNo"), (double) pay.get("payFee"));
            if (surplus == null) surplus = queued.get("surplusTaskCount");
            nos.add(pay.get("payNo"));
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("payIdList", payIds(pays));
        data.put("payNoList", nos);
        data.put("surplusTaskCount", String.valueOf(surplus));
        return data;
    }

    static Map<String, Object> findPay(Purse p, String payId) {
        for (Map<String, Object> pay : p.pays) {
            if (String.valueOf(pay.get("payId")).equals(payId)) return pay;
        }
        throw new Req.Fail("提现记录不存在");
    }

    static List<Map<String, Object>> costsOf(Purse p, Map<String, Object> pay) {
        List<Map<String, Object>> found = new ArrayList<>();
        for (Object id : (List<?>) pay.get("costIds")) {
            for (Map<String, Object> c : p.costs) {
                if (c.get("costId").equals(id)) found.add(c);
            }
        }
        return found;
    }

    /** Changsha resubmission of a settlement still waiting for its check. */
    static Object againCs(Req req) {
        Purse p = purse(req.user);
        List<Map<String, Object>> pays = new ArrayList<>();
        synchronized (p) {
            Map<String, Object> pay = findPay(p, req.need("payId", "提现记录不存在"));
            if ((int) pay.get("payStatus") != 5) throw new Req.Fail("该提现申请不可重新提交");
            pays.add(pay);
        }
        return csResult(req.user, pays);
    }

    /**
     * The SMS check of waiting settlements: the code sent to the account's reserved mobile. The pays
     * arrive in the capital account (status 1) and their costs are settled.
     */
    static Object check(Req req) {
        State.User user = req.user;
        String type = req.need("fundSourceType", "资金账户类型不能为空");
        String captcha = req.need("captcha", "验证码不能为空");
        List<String> ids = new ArrayList<>();
        Object list = req.json instanceof Map ? ((Map<?, ?>) req.json).get("payId") : null;
        if (list instanceof List) {
            for (Object id : (List<?>) list) ids.add(id instanceof Double ? String.valueOf(((Double) id).longValue()) : String.valueOf(id));
        }
        if (ids.isEmpty()) throw new Req.Fail("请选择提现申请");
        Purse p = purse(user);
        synchronized (p) {
            Map<String, Object> account = openAccount(user, type);
            List<Map<String, Object>> pays = new ArrayList<>();
            for (String id : ids) {
                Map<String, Object> pay = findPay(p, id);
                if ((int) pay.get("payStatus") != 5) throw new Req.Fail("提现申请" + pay.get("payNo") + "已处理");
                if (!type.equals(pay.get("fundSourceType"))) throw new Req.Fail("资金账户类型不一致");
                pays.add(pay);
            }
            State.checkCode((String) account.get("bankAccountMobile"), captcha);
            String now = LocalDateTime.now().withNano(0).format(TIME);
            List<Object> nos = new ArrayList<>();
            for (Map<String, Object> pay : pays) {
                pay.put("payStatus", 1);
                pay.put("submitBankTime", now);
                pay.put("bankNotifyTime", now);
                for (Map<String, Object> c : costsOf(p, pay)) c.put("costStatus", 2);
                account.put("amountAvailable", round((double) account.get("amountAvailable") + (double) pay.get("payFee")));
                nos.add(pay.get("payNo"));
            }
            return nos;
        }
    }

    static Map<String, Object> view(Map<String, Object> pay) {
        Map<String, Object> row = new LinkedHashMap<>(pay);
        row.remove("costIds");
        return row;
    }

    /** Cash-out records, newest first, by fund source type and/or pay status when given. */
    static Object payPage(Req req) {
        Purse p = purse(req.user);
        synchronized (p) {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> pay : p.pays) {
                if (!req.get("fundSourceType").isEmpty() && !req.get("fundSourceType").equals(pay.get("fundSourceType"))) continue;
                if (!req.get("payStatus").isEmpty() && !req.get("payStatus").equals(String.valueOf(pay.get("payStatus")))) continue;
                rows.add(view(pay));
            }
            rows.sort(newestFirst().thenComparing(m -> -(int) m.get("payId")));
            return page(req, rows, 10);
        }
    }

    static Object pay(State.User user, String payId) {
        Purse p = purse(user);
        synchronized (p) {
            return view(findPay(p, payId));
        }
    }

    /** A pay's waybills: the freight and the oil fee of each. */
    static Object stageCostDetail(Req req) {
        Purse p = purse(req.user);
        synchronized (p) {
            Map<String, Object> pay = findPay(p, req.need("payId", "提现记录不存在"));
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> c : costsOf(p, pay)) {
                double oil = 0;
                for (Map<String, Object> o : p.costs) {
                    if ((int) o.get("costType") == 2 && o.get("taskId").equals(c.get("taskId"))) oil += (double) o.get("costFee");
                }
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("num", String.valueOf(rows.size() + 1));
                row.put("taskNo", c.get("taskNo"));
                row.put("driverCostFee", c.get("costFee"));
                row.put("driverCostOilFee", round(oil));
                rows.add(row);
            }
            return rows;
        }
    }

    /** Costs of one type (0 freight earnings, 2 oil) paid within the dates given, each row carrying the sum of all. */
    static Object costPage(Req req) {
        Purse p = purse(req.user);
        String type = req.need("costType", "费用类型不能为空");
        String from = req.get("queryStartTime");
        String to = req.get("queryEndTime");
        synchronized (p) {
            List<Map<String, Object>> rows = new ArrayList<>();
            double sum = 0;
            for (Map<String, Object> c : p.costs) {
                String time = (String) c.get("createTime");
                if (!type.equals(String.valueOf(c.get("costType")))) continue;
                if (!from.isEmpty() && time.compareTo(from) < 0) continue;
                if (!to.isEmpty() && time.compareTo(to) > 0) continue;
                rows.add(new LinkedHashMap<>(c));
                sum += (double) c.get("costFee");
            }
            for (Map<String, Object> row : rows) row.put("sumCost", round(sum));
            rows.sort(newestFirst());
            return page(req, rows, 10);
        }
    }
}
