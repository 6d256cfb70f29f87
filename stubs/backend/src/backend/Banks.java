// Part of the backend stand-in (stubs/backend): the app's HTTP server can't be had here.
package backend;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Paths of area (e) of shared/AREAS.md: the bank list and card lookup, each user's capital accounts
 * (2 Changsha bank, 3 BOC / WangShang, 4 ABC) with their bound card, the Changsha bank's own pages
 * (trade password, card change, withdrawal confirmation) and the bank-card OCR service of the API
 * gateway (host yhk.market.alicloudapi.com).
 * Other areas reach the accounts through {@link #accountInfo}, {@link #account} and
 * {@link #queueWithdrawal}.
 */
final class Banks {
    /** Account types the app knows: 2 Changsha bank, 3 BOC (WangShang in older screens), 4 ABC. */
    static final String[] TYPES = {"2", "3", "4"};
    /** The bank list the app picks from: code, name. */
    static final String[][] BANKS = {
            {"102", "中国工商银行"}, {"103", "中国农业银行"}, {"104", "中国银行"},
            {"105", "中国建设银行"}, {"308", "招商银行"}, {"313", "长沙银行"}};
    /** Card BINs: prefix, bank code, abbreviation, card type. */
    static final String[][] BINS = {
            {"622202", "102", "ICBC", "借记卡"}, {"622848", "103", "ABC", "借记卡"},
            {"621661", "104", "BOC", "借记卡"}, {"621700", "105", "CCB", "借记卡"},
            {"622588", "308", "CMBCHINA", "贷记卡"}, {"621799", "313", "CSCB", "借记卡"}};

    /** One capital account of a user: what the app reads, its bound card, the last application. */
    static final class Account {
        final Map<String, Object> info = new LinkedHashMap<>();
        Map<String, Object> card;
        final Map<String, Object> application = new LinkedHashMap<>();
        String password;
    }

    /** user id -> account type -> account. */
    static final Map<String, Map<String, Account>> ACCOUNTS = new ConcurrentHashMap<>();
    /** card number -> id of the user whose account it is bound to. */
    static final Map<String, String> CARD_OWNERS = new ConcurrentHashMap<>();
    /** user id -> payNo -> withdrawal. */
    static final Map<String, Map<String, Map<String, Object>>> WITHDRAWALS = new ConcurrentHashMap<>();
    /** One-time tickets of the bank's pages: ticket -> what the page is for. */
    static final Map<String, Map<String, Object>> TICKETS = new ConcurrentHashMap<>();

    static void register() {
        Backend.signedIn("/api/public/BankHeadHead/getPage", req -> {
            List<Object> list = new ArrayList<>();
            for (String[] bank : BANKS) {
                list.add(map("bankCode", bank[0], "bankName", bank[1]));
            }
            return list;
        });
        Backend.signedIn("/api/pay/app/account/getBankArea", req -> cardInfo(req.need("cardNo", "请输入银行卡号")));
        Backend.signedIn("/api/pay/app/account/getBankByAccountId", req -> {
            if (!req.user.id.equals(req.get("userId"))) throw new Req.Fail("用户信息错误");
            Account account = accounts(req.user).get(req.need("bankAccountType", "请求参数异常"));
            List<Object> cards = new ArrayList<>();
            if (account != null && account.card != null) cards.add(account.card);
            return cards;
        });
        Backend.signedIn("/api/pay/app/bankAccount/localAccount", req -> {
            List<Object> list = new ArrayList<>();
            List<String> seen = new ArrayList<>();
            for (Account a : accounts(req.user).values()) {
                Object no = a.card != null ? a.card.get("bankCardNo") : a.application.get("bankAccountNo");
                if (no != null && !seen.contains(no.toString())) {
                    seen.add(no.toString());
                    list.add(map("accountNo", no));
                }
            }
            return map("accountList", list);
        });
        Backend.signedIn("/api/pay/app/bankAccount/getDriverOpenInfo", req -> {
            Account a = accounts(req.user).get(req.need("type", "请求参数异常"));
            if (a == null || a.application.isEmpty()) throw new Req.Fail("没有开户申请记录");
            return a.application;
        });
        // BOC and ABC accounts (fundSourceType 3, 4); the WangShang screen opens type 3 without a card.
        // The wallet activation screen posts here too: area (d) answers it.
        Backend.signedIn("/api/pay/app/account/openBocBankAccount", req -> {
            if (Wallet.ACTIVATE_CAPTCHA.equals(req.get("captchaType"))) return Wallet.activate(req);
            String type = req.need("fundSourceType", "请选择资金账户类型");
            if (!type.equals("3") && !type.equals("4")) throw new Req.Fail("资金账户类型错误");
            String mobile = req.need("contactMobile", "手机号码不能为空！");
            return open(req, type, req.get("bankCardNo"), req.get("cardHolderAddress"), mobile, req.get("principalPerson"), req.get("bankName"));
        });
        // The Changsha bank account.
        Backend.signedIn("/api/pay/app/account/openAccount", req -> open(req, "2",
                req.need("bankAccountNo", "请输入银行卡号"), req.get("customerAddress"),
                req.need("bankAccountMobile", "手机号码不能为空！"), req.get("bankAccountName"), req.get("bankName")));
        // Card change of the BOC / ABC account (the request names no type: the BOC account if open, else ABC).
        Backend.signedIn("/api/pay/app/account/updBocChangeBankCard", req -> {
            Map<String, Account> mine = accounts(req.user);
            Account a = status(mine.get("3")) == 1 ? mine.get("3") : mine.get("4");
            if (status(a) != 1) throw new Req.Fail("请先激活资金账户");
            State.checkCode(req.need("bankAccountMobile", "手机号码不能为空！"), req.need("captcha", "请输入验证码"));
            bind(req.user, a, newCard(req.user, req.need("bankAccountNo", "请输入银行卡号"),
                    req.need("customerAddress", "请输入持卡人地址"), req.get("bankAccountName"), req.get("bankName")));
            a.info.put("reqType", "MODIFY");
            return null;
        });
        // Card change of the Changsha account: the bank confirms it on its own page.
        Backend.signedIn("/api/pay/app/account/csAppChangeBankCard", req -> {
            Account a = accounts(req.user).get("2");
            if (status(a) != 1) throw new Req.Fail("请先激活长沙银行资金账户");
            if (a.password == null) throw new Req.Fail("请先设置交易密码");
            State.checkCode(req.need("bankAccountMobile", "手机号码不能为空！"), req.need("captcha", "请输入验证码"));
            Map<String, Object> card = newCard(req.user, req.need("bankAccountNo", "请输入银行卡号"),
                    req.need("customerAddress", "请输入持卡人地址"), req.get("bankAccountName"), req.get("bankName"));
            String url = ticket(req.user, "card", card, "/bank/cs/card");
            return map("bizContent", map("confirmUrl", url));
        });
        // Changsha trade password: 1 set, 2 change, 3 reset; done on the bank's page.
        Backend.signedIn("/api/pay/app/bankAccount/setPwd", req -> {
            String type = req.need("type", "请求参数异常");
            Account a = accounts(req.user).get("2");
            if (status(a) != 1) throw new Req.Fail("请先激活长沙银行资金账户");
            if (type.equals("1") && a.password != null) throw new Req.Fail("交易密码已设置");
            if (!type.equals("1") && a.password == null) throw new Req.Fail("请先设置交易密码");
            return ticket(req.user, "password", type, "/bank/cs/password");
        });
        // Changsha withdrawal: the platform works through its queue, then the bank's page confirms.
        Backend.signedIn("/api/pay/app/bankAccount/withdraw", req -> {
            Map<String, Object> pay = withdrawals(req.user).get(req.need("payNo", "请求参数异常"));
            if (pay == null) throw new Req.Fail("提现申请不存在");
            synchronized (pay) {
                int queue = (Integer) pay.get("queue");
                if (queue > 0) pay.put("queue", --queue);
                Map<String, Object> data = map("surplusTaskCount", String.valueOf(queue * 2), "withdrawalState", queue == 0 ? 1 : 0);
                if (queue == 0) data.put("bankUrl", ticket(req.user, "withdraw", pay, "/bank/cs/withdraw"));
                return data;
            }
        });
        Backend.signedIn("/api/pay/app/bankAccount/withdrawQuery", req -> {
            String payId = req.need("payId", "请求参数异常");
            for (Map<String, Object> pay : withdrawals(req.user).values()) {
                if (payId.equals(pay.get("payId"))) {
                    Map<String, Object> data = new LinkedHashMap<>(pay);
                    data.remove("queue");
                    return data;
                }
            }
            throw new Req.Fail("提现记录不存在");
        });
        Backend.open("/bank/cs/password", req -> page(req, (user, what) -> {
            Account a = accounts(user).get("2");
            String password = req.get("password");
            if (!password.matches("\\d{6}")) return "交易密码为6位数字";
            if ("2".equals(what) && !hash(req.get("oldPassword")).equals(a.password)) return "原交易密码错误";
            a.password = hash(password);
            a.info.put("setPwdStatus", 1);
            a.info.put("reqType", "1".equals(what) ? "SET_PAY_PASSWD" : "2".equals(what) ? "CHANGE_PAY_PASSWD" : "RESET_PAY_PASSWD");
            return null;
        }, "toAndroidCapitalAccount", "<input name=\"oldPassword\" type=\"password\" placeholder=\"原交易密码（修改时）\">"
                + "<input name=\"password\" type=\"password\" placeholder=\"6位数字交易密码\">"));
        Backend.open("/bank/cs/card", req -> page(req, (user, what) -> {
            if (!hash(req.get("password")).equals(accounts(user).get("2").password)) return "交易密码错误";
            @SuppressWarnings("unchecked") Map<String, Object> card = (Map<String, Object>) what;
            bind(user, accounts(user).get("2"), card);
            accounts(user).get("2").info.put("reqType", "MODIFY");
            return null;
        }, "toAndroidCapitalAccount", "<input name=\"password\" type=\"password\" placeholder=\"交易密码\">"));
        Backend.open("/bank/cs/withdraw", req -> page(req, (user, what) -> {
            @SuppressWarnings("unchecked") Map<String, Object> pay = (Map<String, Object>) what;
            if (!"P".equals(pay.get("transStatus"))) return null;
            if (req.get("cancel").isEmpty() && !hash(req.get("password")).equals(accounts(user).get("2").password)) return "交易密码错误";
            pay.put("transStatus", req.get("cancel").isEmpty() ? "S" : "F");
            accounts(user).get("2").info.put("reqType", "WITHDRAW");
            return null;
        }, "toAndroidWithDrawalCallBack", "<input name=\"password\" type=\"password\" placeholder=\"交易密码\">"
                + "<button name=\"cancel\" value=\"1\">取消提现</button>"));

        // The API gateway's bank-card OCR: answers the fields set for the image (Start.OCR, set through
        // /standin/ocr), not in the envelope.
        Backend.open("/rest/160601/ocr/ocr_bank_card.json", req -> {
            Map<String, Object> fields = Start.OCR.get(sha256(Base64.getDecoder().decode(req.need("image", "image is empty"))));
            if (fields == null) throw new Req.Fail("未识别到银行卡");
            Map<String, Object> body = new LinkedHashMap<>(fields);
            body.put("success", true);
            return new Backend.Page("application/json", Json.write(body).getBytes(StandardCharsets.UTF_8));
        });
    }

    /** The four account entries of the wallet (area (d)'s getDriverBankAccount serves them with its balances). */
    static Map<String, Object> accountInfo(State.User user) {
        Map<String, Account> mine = accounts(user);
        Account boc = mine.get("3");
        Map<String, Object> wangShang = map("amountAvailable", boc.info.get("amountAvailable"),
                "bankCardNo", boc.card != null ? boc.card.get("bankCardNo") : null,
                "bankCardStatus", boc.card != null ? 1 : 0, "isSignedMerchantPay", 0,
                "setPwdStatus", boc.info.get("setPwdStatus"));
        return map("csBankDriverAccountInfo", mine.get("2").info, "bocBankDriverAccountInfo", boc.info,
                "abcBankDriverAccountInfo", mine.get("4").info, "wangShangBankDriverAccountInfo", wangShang);
    }

    /** The account entry of one type ("2", "3", "4"), for other areas to change (balance, password status). */
    static Map<String, Object> account(State.User user, String type) {
        return accounts(user).get(type).info;
    }

    /**
     * Queues the withdrawal of a cash-out to the Changsha account (called by area (d)'s settlement):
     * it goes to the account's bound card. Returns the withdrawal with its surplusTaskCount.
     */
    static Map<String, Object> queueWithdrawal(State.User user, String payId, String payNo, double amount) {
        Account a = accounts(user).get("2");
        if (status(a) != 1 || a.card == null) throw new Req.Fail("请先激活长沙银行资金账户");
        Map<String, Object> pay = map("payId", payId, "payNo", payNo, "tradeAmount", amount,
                "bankName", a.card.get("branchName"), "bankAccountNo", a.card.get("bankCardNo"),
                "payerCustomerName", a.info.get("bankAccountName"), "paymentType", "WITHDRAW",
                "recordTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()), "transStatus", "P", "queue", 2);
        pay.put("surplusTaskCount", "4");
        withdrawals(user).put(payNo, pay);
        return pay;
    }

    static synchronized Map<String, Account> accounts(State.User user) {
        return ACCOUNTS.computeIfAbsent(user.id, id -> {
            Map<String, Account> m = new LinkedHashMap<>();
            for (String type : TYPES) {
                Account a = new Account();
                a.info.put("registerStatus", 4);
                a.info.put("setPwdStatus", 0);
                a.info.put("amountAvailable", 0.0);
                m.put(type, a);
            }
            return m;
        });
    }

    static Map<String, Map<String, Object>> withdrawals(State.User user) {
        return WITHDRAWALS.computeIfAbsent(user.id, id -> new ConcurrentHashMap<>());
    }

    static int status(Account a) {
        return a == null ? -1 : (Integer) a.info.get("registerStatus");
    }

    /** What the card lookup tells of a card number: its bank and whether it is a debit card. */
    static Map<String, Object> cardInfo(String cardNo) {
        if (!cardNo.matches("\\d{16,19}")) throw new Req.Fail("银行卡号格式不正确");
        for (String[] bin : BINS) {
            if (cardNo.startsWith(bin[0])) {
                String name = bankName(bin[1]);
                return map("abbr", bin[2], "bankCode", bin[1], "bankId", bin[1], "bankName", name, "cardName", name,
                        "cardBin", bin[0], "binLen", String.valueOf(bin[0].length()), "cardType", bin[3]);
            }
        }
        throw new Req.Fail("未查询到该银行卡信息");
    }

    static String bankName(String code) {
        for (String[] bank : BANKS) {
            if (bank[0].equals(code)) return bank[1];
        }
        return null;
    }

    /**
     * An account application: with the right SMS code and a debit card of the user's own, the
     * account is opened at once; a card bound to another user's account fails it (status 2, reason
     * kept for getDriverOpenInfo).
     */
    static synchronized Object open(Req req, String type, String cardNo, String address, String mobile, String name, String bankName) {
        Account a = accounts(req.user).get(type);
        if (status(a) == 1) throw new Req.Fail("此资金平台已激活！");
        State.checkCode(mobile, req.need("captcha", "请输入验证码"));
        boolean withCard = !type.equals("3") || req.params.containsKey("bankCardNo");
        a.application.clear();
        a.application.putAll(map("bankAccountNo", cardNo, "customerAddress", address, "customerPhone", mobile, "failReason", ""));
        Map<String, Object> card = null;
        if (withCard) {
            if (address.trim().isEmpty()) throw new Req.Fail("请输入持卡人地址");
            String owner = CARD_OWNERS.get(cardNo);
            if (owner != null && !owner.equals(req.user.id)) {
                String reason = "该银行卡已绑定其他用户的资金账户";
                a.application.put("failReason", reason);
                a.info.put("registerStatus", 2);
                a.info.put("failReason", reason);
                throw new Req.Fail(reason);
            }
            card = newCard(req.user, cardNo, address, name, bankName);
        }
        a.info.put("registerStatus", 1);
        a.info.put("failReason", "");
        a.info.put("reqType", "REGISTER");
        a.info.put("bankAccountName", name);
        a.info.put("bankAccountMobile", mobile);
        a.info.put("vacctNo", "8" + type + String.format("%014d", Long.parseLong(req.user.id)));
        if (card != null) bind(req.user, a, card);
        return null;
    }

    /** A card the user may bind: a known debit card, not bound to another user's account. */
    static Map<String, Object> newCard(State.User user, String cardNo, String address, String holder, String bankName) {
        Map<String, Object> info = cardInfo(cardNo);
        if (!"借记卡".equals(info.get("cardType"))) throw new Req.Fail("信用卡不支持，请使用借记卡");
        String owner = CARD_OWNERS.get(cardNo);
        if (owner != null && !owner.equals(user.id)) throw new Req.Fail("该银行卡已绑定其他用户的资金账户");
        return map("bankCardNo", cardNo, "bankCertName", holder, "branchName", info.get("bankName"),
                "branchProvinceName", null, "branchCityName", null, "cardHolderAddress", address);
    }

    static synchronized void bind(State.User user, Account a, Map<String, Object> card) {
        if (a.card != null) CARD_OWNERS.remove(String.valueOf(a.card.get("bankCardNo")), user.id);
        a.card = card;
        CARD_OWNERS.put(String.valueOf(card.get("bankCardNo")), user.id);
        a.info.put("bankAccountNo", card.get("bankCardNo"));
        a.info.put("bankName", card.get("branchName"));
    }

    /** A page of the bank for the user; its form posts back to path with the ticket. */
    static String ticket(State.User user, String kind, Object what, String path) {
        String t = Long.toHexString(State.RANDOM.nextLong() & Long.MAX_VALUE);
        TICKETS.put(t, map("user", user, "kind", kind, "what", what));
        return "https://freight.example:7443" + path + "?ticket=" + t;
    }

    interface Action {
        /** Applies the page's form; returns the message to show again, or null when done. */
        String apply(State.User user, Object what);
    }

    /**
     * A bank page: GET shows its form, POST applies it; when done the page's script tells the app
     * through the bridge it was given ("android").
     */
    static Backend.Page page(Req req, Action action, String bridgeCall, String inputs) {
        Map<String, Object> t = TICKETS.get(req.get("ticket"));
        String body;
        if (t == null) {
            body = "<p>页面已失效</p>";
        } else if (req.method.equals("POST")) {
            String message;
            synchronized (Banks.class) {
                message = action.apply((State.User) t.get("user"), t.get("what"));
            }
            if (message == null) {
                TICKETS.remove(req.get("ticket"));
                body = "<p>办理成功</p><script>window.android." + bridgeCall + "();</script>";
            } else {
                body = "<p>" + message + "</p>" + form(req.get("ticket"), inputs);
            }
        } else {
            body = form(req.get("ticket"), inputs);
        }
        String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>长沙银行</title></head><body>" + body + "</body></html>";
        return new Backend.Page("text/html", html.getBytes(StandardCharsets.UTF_8));
    }

    static String form(String ticket, String inputs) {
        return "<form method=\"post\"><input type=\"hidden\" name=\"ticket\" value=\"" + ticket + "\">" + inputs
                + "<button type=\"submit\">确定</button></form>";
    }

    static String hash(String password) {
        return sha256(("cs-bank:" + password).getBytes(StandardCharsets.UTF_8));
    }

    static String sha256(byte[] bytes) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-256").digest(bytes)) hex.append(String.format("%02x", b));
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    static Map<String, Object> map(Object... keysAndValues) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) m.put(keysAndValues[i].toString(), keysAndValues[i + 1]);
        return m;
    }
}
