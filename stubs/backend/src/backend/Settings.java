// Part of the backend stand-in (stubs/backend): the app's HTTP server can't be had here.
package backend;

import java.nio.charset.StandardCharsets;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Paths of area (i) of shared/AREAS.md: the login password (changed or reset by SMS code), the
 * platform's trade password of the BOC / ABC capital accounts, the contact mobile, feedback and the
 * driver's evaluations by shippers. SMS codes are sent by /api/sm/smCheck/sendCode (area a).
 */
final class Settings {
    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    /** Captcha types the screens request their codes with and send back. */
    static final String PAY_CAPTCHA = "driverPayPasswordCaptcha";
    static final String MOBILE_CAPTCHA = "driverModifyMobileCaptcha";
    /** Days back that count as recent orders (evaluation type 2). */
    static final int RECENT_DAYS = 30;

    /** user id -> SHA-256 of the login password. */
    static final Map<String, String> LOGIN_PASSWORDS = new ConcurrentHashMap<>();
    /** user id -> feedback, newest first. */
    static final Map<String, List<Map<String, Object>>> FEEDBACK = new ConcurrentHashMap<>();
    /** user id -> evaluations shippers gave the driver, newest first. */
    static final Map<String, List<Map<String, Object>>> EVALUATIONS = new ConcurrentHashMap<>();

    static void register() {
        // Change (signed in, the user's own number) or reset (from the login screen, with the ID
        // card number of the real-name step) of the login password.
        Backend.open("/api/us/app/user/updatePwdByMessage", req -> {
            String mobile = req.need("mobile", "手机号码不能为空！");
            State.User user = userByMobile(mobile);
            if (user == null) throw new Req.Fail("该手机号未注册");
            if (req.user != null && req.user != user) throw new Req.Fail("手机号与当前登录账号不一致");
            String pwd = req.need("pwd1", "新密码不能为空！");
            if (!pwd.equals(req.get("pwd2"))) throw new Req.Fail("新密码和确认新密码不一致！");
            if (!pwd.matches("(?=.*[A-Za-z])(?=.*\\d)[A-Za-z\\d]{8,}")) throw new Req.Fail("登录密码字母加数字组合至少8位数");
            if (req.params.containsKey("username")) {
                String id = req.need("username", "身份证号码不能为空！");
                if (!id.equalsIgnoreCase(String.valueOf(user.fields.get("userName")))) throw new Req.Fail("身份证号码与账号不匹配");
            }
            State.checkCode(mobile, req.need("messageCode", "验证码不能为空！"));
            LOGIN_PASSWORDS.put(user.id, Start.sha256(pwd.getBytes(StandardCharsets.UTF_8)));
            System.out.println("login password of " + user.mobile + " set");
            return "密码修改成功";
        });
        // The trade password of the BOC / ABC accounts: 1 set, 2 change (old password), 3 reset.
        Backend.signedIn("/api/pay/app/account/updBocAccountPassword", req -> {
            String type = req.need("type", "请求参数异常");
            String pwd = newTradePassword(req.get("userpwd"), req.get("userpwdTwo"));
            synchronized (Banks.class) {
                List<Banks.Account> open = tradeAccounts(req.user);
                List<Banks.Account> set = new ArrayList<>();
                for (Banks.Account a : open) {
                    if (a.password != null) set.add(a);
                }
                if (type.equals("2")) {
                    if (set.isEmpty()) throw new Req.Fail("请先设置交易密码");
                    String old = Banks.hash(req.need("oldUserpwd", "原交易密码不能为空！"));
                    // Changed where the old password is that one.
                    open.removeIf(a -> !old.equals(a.password));
                    if (open.isEmpty()) throw new Req.Fail("原交易密码错误");
                } else if (type.equals("1") || type.equals("3")) {
                    if (type.equals("1") && set.size() == open.size()) throw new Req.Fail("交易密码已设置");
                    if (type.equals("3") && set.isEmpty()) throw new Req.Fail("请先设置交易密码");
                    checkPayCaptcha(req, req.need("bankAccountMobile", "手机号码不能为空！"), req.get("captcha"));
                    // Setting leaves an account that has its password as it is (changing it needs the old one).
                    if (type.equals("1")) open.removeAll(set);
                } else {
                    throw new Req.Fail("请求参数异常");
                }
                setTradePassword(req.user, open, pwd);
            }
            return null;
        });
        // The same password set from the account's contact mobile.
        Backend.signedIn("/api/pay/app/account/setPassword", req -> {
            String pwd = newTradePassword(req.get("password"), req.get("password"));
            synchronized (Banks.class) {
                List<Banks.Account> open = tradeAccounts(req.user);
                open.removeIf(a -> a.password != null);
                if (open.isEmpty()) throw new Req.Fail("交易密码已设置");
                checkPayCaptcha(req, req.need("mobile", "手机号码不能为空！"), req.get("captcha"));
                setTradePassword(req.user, open, pwd);
            }
            return null;
        });
        // The contact mobile (the number the user logs in with stays).
        Backend.signedIn("/api/us/app/user/updateMobile", req -> {
            State.User user = req.user;
            if (!user.id.equals(req.get("userId"))) throw new Req.Fail("用户信息不一致");
            String mobile = req.need("mobile", "请先输入新手机号");
            if (!mobile.matches("1[3-9]\\d{9}")) throw new Req.Fail("新手机号码格式不正确！");
            if (mobile.equals(user.fields.get("contactMobile"))) throw new Req.Fail("手机号码已经存在！");
            State.User other = userByMobile(mobile);
            if (other != null && other != user) throw new Req.Fail("该手机号已被其他账号使用");
            if (!MOBILE_CAPTCHA.equals(req.get("captchaType"))) throw new Req.Fail("验证码类型错误");
            State.checkCode(mobile, req.need("captcha", "验证码不能为空！"));
            user.fields.put("contactMobile", mobile);
            System.out.println("contact mobile of " + user.mobile + ": " + mobile);
            return "修改成功";
        });

        Backend.signedIn("/api/base/app/driver/feedback/addFeedBack", req -> {
            String content = req.need("feedbackContent", "反馈信息不能为空！");
            if (content.length() < 4) throw new Req.Fail("反馈信息必须超过4个字数！");
            if (content.length() > 200) throw new Req.Fail("反馈信息不能超过200字！");
            Map<String, Object> entry = new LinkedHashMap<>();
            entry.put("feedbackContent", content);
            entry.put("feedbackCreateDate", LocalDateTime.now().format(TIME));
            for (int i = 1; i <= 3; i++) {
                if (!req.get("imgUrl" + i).isEmpty()) entry.put("imgUrl" + i, Start.uploaded(req, "imgUrl" + i, "反馈图片不存在，请重新上传"));
            }
            entry.put("source", req.get("source"));
            entry.put("version", req.get("version"));
            FEEDBACK.computeIfAbsent(req.user.id, id -> new ArrayList<>()).add(0, entry);
            return "提交成功";
        });
        Backend.signedIn("/api/base/app/driver/feedback/getFeedBackPageInfoByDriverId", req -> {
            if (!req.user.id.equals(req.get("driverId"))) throw new Req.Fail("用户信息不一致");
            return page(req, FEEDBACK.getOrDefault(req.user.id, List.of()));
        });

        // Type 1 all evaluations, 2 those of recent orders; with the driver's summary over all.
        Backend.signedIn("/api/os/app/driver/selectEvaluation", req -> {
            if (!req.user.id.equals(req.get("driverId"))) throw new Req.Fail("用户信息不一致");
            String type = req.need("type", "请求参数异常");
            if (!type.equals("1") && !type.equals("2")) throw new Req.Fail("请求参数异常");
            List<Map<String, Object>> all = EVALUATIONS.computeIfAbsent(req.user.id, id -> seedEvaluations());
            List<Map<String, Object>> shown = new ArrayList<>();
            String since = LocalDateTime.now().minusDays(RECENT_DAYS).format(TIME);
            for (Map<String, Object> e : all) {
                if (type.equals("1") || ((String) e.get("createTime")).compareTo(since) >= 0) shown.add(e);
            }
            double sum = 0;
            int good = 0;
            for (Map<String, Object> e : all) {
                double score = (Double) e.get("evaluationScore");
                sum += score;
                if (score >= 4) good++;
            }
            Map<String, Object> summary = new LinkedHashMap<>();
            summary.put("realname", req.user.fields.getOrDefault("realname", ""));
            summary.put("avatar", req.user.fields.get("avatar"));
            summary.put("evaluationScore", all.isEmpty() ? 0 : Math.round(sum / all.size() * 10) / 10.0);
            summary.put("evaluationTotal", String.valueOf(all.size()));
            summary.put("goodEvaluationRate", String.valueOf(all.isEmpty() ? 0 : Math.round(good * 100.0 / all.size())));
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("driverEvaluation", summary);
            data.put("pageInfo", page(req, shown));
            return data;
        });
    }

    /** A registered user whose login or contact mobile this is. */
    static State.User userByMobile(String mobile) {
        State.User user = State.USERS.get(mobile);
        if (user != null) return user;
        for (State.User u : State.USERS.values()) {
            if (mobile.equals(u.fields.get("contactMobile"))) return u;
        }
        return null;
    }

    static String newTradePassword(String pwd, String again) {
        if (pwd.isEmpty()) throw new Req.Fail("交易密码不能为空！");
        if (!pwd.equals(again)) throw new Req.Fail("交易密码和确认交易密码不一致！");
        if (!pwd.matches("\\d{6}")) throw new Req.Fail("交易密码为6位数字");
        return pwd;
    }

    /** The user's open BOC / ABC accounts (kept by Banks), whose trade password these paths set. */
    static List<Banks.Account> tradeAccounts(State.User user) {
        List<Banks.Account> open = new ArrayList<>();
        for (String type : new String[]{"3", "4"}) {
            Banks.Account a = Banks.accounts(user).get(type);
            if (Banks.status(a) == 1) open.add(a);
        }
        if (open.isEmpty()) throw new Req.Fail("请先开通资金账户");
        return open;
    }

    /** The code sent to the reserved mobile of one of the user's open BOC / ABC accounts, or to the contact mobile. */
    static void checkPayCaptcha(Req req, String mobile, String captcha) {
        if (!PAY_CAPTCHA.equals(req.get("captchaType"))) throw new Req.Fail("验证码类型错误");
        if (captcha.isEmpty()) throw new Req.Fail("验证码不能为空！");
        List<String> mobiles = new ArrayList<>();
        for (Banks.Account a : tradeAccounts(req.user)) mobiles.add(String.valueOf(a.info.get("bankAccountMobile")));
        mobiles.add(String.valueOf(req.user.fields.getOrDefault("contactMobile", req.user.mobile)));
        if (!mobiles.contains(mobile)) throw new Req.Fail("手机号与资金账户预留手机号不一致");
        State.checkCode(mobile, captcha);
    }

    /** Each account keeps its password (the cash-out and the account screens read its status). */
    static void setTradePassword(State.User user, List<Banks.Account> accounts, String pwd) {
        for (Banks.Account a : accounts) {
            a.password = Banks.hash(pwd);
            a.info.put("setPwdStatus", 1);
        }
        System.out.println("trade password of " + user.mobile + " set");
    }

    /** Evaluations shippers gave a driver before (nothing in this app makes them). */
    static List<Map<String, Object>> seedEvaluations() {
        LocalDateTime now = LocalDateTime.now().withNano(0);
        List<Map<String, Object>> list = new ArrayList<>();
        list.add(evaluation(now.minusDays(2), "长沙建材有限公司", "湖南省-长沙市-雨花区", "湖南省-株洲市-天元区", 5.0, "准时到达,服务热情", "司机很准时，货物完好。"));
        list.add(evaluation(now.minusDays(9), "湖南路桥物流有限公司", "湖南省-长沙市-望城区", "湖南省-湘潭市-岳塘区", 4.0, "装卸规范", "装卸规范，沟通顺畅。"));
        list.add(evaluation(now.minusDays(41), "长沙建材有限公司", "湖南省-长沙市-雨花区", "湖南省-岳阳市-岳阳楼区", 3.0, "", "到达晚了两个小时。"));
        list.add(evaluation(now.minusDays(75), "湖南路桥物流有限公司", "湖南省-长沙市-望城区", "湖南省-衡阳市-蒸湘区", 5.0, "准时到达", "很好。"));
        return list;
    }

    static Map<String, Object> evaluation(LocalDateTime at, String shipper, String from, String to, double score, String tags, String content) {
        Map<String, Object> e = new LinkedHashMap<>();
        e.put("createTime", at.format(TIME));
        e.put("shipperName", shipper);
        e.put("shipperCityname", from);
        e.put("consigneeCityname", to);
        e.put("evaluationScore", score);
        e.put("tagNames", tags);
        e.put("content", content);
        return e;
    }

    static Map<String, Object> page(Req req, List<Map<String, Object>> all) {
        int num = Math.max(1, req.integer("pageNum", 1));
        int size = Math.max(1, req.integer("pageSize", 10));
        Map<String, Object> page = new LinkedHashMap<>();
        page.put("total", all.size());
        page.put("pageNum", num);
        page.put("pageSize", size);
        page.put("list", new ArrayList<>(all.subList(Math.min(all.size(), (num - 1) * size), Math.min(all.size(), num * size))));
        return page;
    }
}
