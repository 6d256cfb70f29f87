// Part of the backend stand-in (stubs/backend): the app's HTTP server can't be had here.
package backend;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Paths of area (h) of shared/AREAS.md: the driver's account and certificates, profile, log out,
 * e-sign real-name application and contracts, and account cancellation.
 */
final class Profile {
    /** Certificates of each driver (the app's AccountEntity keys), by user id. */
    static final Map<String, Map<String, Object>> ACCOUNTS = new ConcurrentHashMap<>();
    /** E-sign contracts by contract number: kind (driver, manager, allow), owner, signed, contractUrl. */
    static final Map<String, Map<String, Object>> CONTRACTS = new ConcurrentHashMap<>();
    static final String CONTRACT_HOST = "https://api.example:7443";
    static int nextContract = 1;

    static final List<String> ACCOUNT_KEYS = Arrays.asList("auditStatus", "remarks", "contactAddress",
            "driverLicenseType", "driverNumber", "driverNumberStarttime", "driverNumberEndtime", "employmentNumber",
            "employmentEndtime", "fileNo", "licenseOffice", "positiveOffice", "positiveStartTime", "positiveTime",
            "positiveCard", "reverseCard", "positivDriverid", "secondLinksDriverid", "qualificationCertificate");
    /** Checked on a submit for review, with the message the app shows for the same field. */
    static final String[][] REQUIRED = {
            {"positiveCard", "请先上传身份证正面照片"}, {"reverseCard", "请先上传身份证反面照片"},
            {"positivDriverid", "请先上传驾驶证正面照片"}, {"secondLinksDriverid", "请先上传驾驶证第二联照片"},
            {"realName", "请先上传身份证正面照片"}, {"positive", "请先上传身份证正面照片"},
            {"contactAddress", "联系地址不能为空"}, {"driverLicenseType", "准驾车型不能为空"},
            {"fileNo", "驾驶证档案编号不能为空"}, {"driverNumberStarttime", "请先选择驾驶证起始日期"},
            {"driverNumberEndtime", "请先选择驾驶证结束日期"}, {"licenseOffice", "发证机关不能为空"},
            {"positiveStartTime", "请先填写身份证起始日期"}, {"positiveTime", "请先填写身份证结束日期"}};

    static void register() {
        Backend.signedIn("/api/us/app/user/getUserInfo", req -> view(req.user));

        // Account and certificates; a broker's account is the one submitted for broker review
        // (area (g)'s appAccountAgent, kept in Broker.ACCOUNTS).
        Backend.signedIn("/api/base/app/driver/appMyAccountInfo", req -> "4".equals(req.user.type)
                ? new LinkedHashMap<>(Broker.ACCOUNTS.getOrDefault(req.user.id, Map.of()))
                : new LinkedHashMap<>(account(req.user)));
        Backend.signedIn("/api/base/app/driver/appAccountPreservation", Profile::preserve);

        // Log out: the user's push alias is cleared and its sessions end.
        Backend.signedIn("/api/us/app/clearAlias", req -> {
            req.user.fields.remove("alias");
            State.TOKENS.values().removeIf(u -> u == req.user);
            return "";
        });

        // Cancellation: the SMS code sent to the contact mobile, then the user is gone.
        Backend.signedIn("/api/base/app/driver/deleteDriver", req -> {
            String code = req.need("captcha", "请输入验证码！");
            State.checkCode(contactMobile(req.user), code);
            State.USERS.values().removeIf(u -> u == req.user);
            State.TOKENS.values().removeIf(u -> u == req.user);
            ACCOUNTS.remove(req.user.id);
            CONTRACTS.values().removeIf(c -> req.user.id.equals(c.get("userId")));
            Broker.CONTRACTS.values().removeIf(c -> req.user.id.equals(c.get("userId")));
            System.out.println("cancelled user " + req.user.id);
            return "注销成功";
        });

        // E-sign: real-name application, then the contracts.
        Backend.signedIn("/api/el/app/eleUserApplyInfo/userApplyByMobile", Profile::applyRealName);
        Backend.signedIn("/api/el/app/taskContract/createDriverContract", req -> create(req.user, "driver"));
        Backend.signedIn("/api/el/app/taskContract/createManagerContract", req -> create(req.user, "manager"));
        Backend.signedIn("/api/el/app/taskContract/finishDriverContract", req -> {
            Map<String, Object> c = sign(req, "driver");
            return reply(c);
        });
        Backend.signedIn("/api/el/app/taskContract/finishDriverManagerContract", req -> {
            Map<String, Object> c = sign(req, "manager");
            return reply(c);
        });
        Backend.signedIn("/api/el/app/taskContract/finishDriverAllowContract", req -> reply(sign(req, "allow")));
        // The certifier signs the broker authorisation of a vehicle's payee (area (g)'s, made by
        // Broker.allowContract) in one go.
        Backend.signedIn("/api/el/app/taskContract/getDriverAllowContractByCreateFinish", req -> {
            Map<String, Object> c = Broker.allowContract(req);
            synchronized (c) {
                if (!Boolean.TRUE.equals(c.get("signed"))) signed(c, req.user);
            }
            return reply(c);
        });
        Backend.signedIn("/api/el/app/taskContract/getDriverContract", req -> {
            String id = req.need("contractId", "合同编号不能为空");
            for (Map<String, Object> c : CONTRACTS.values()) {
                if (id.equals(c.get("contractId")) && req.user.id.equals(c.get("userId"))) return reply(c);
            }
            throw new Req.Fail("合同不存在");
        });

        // The avatar of the driver's and the broker's profile (areas (h) and (g)).
        Backend.signedIn("/api/us/app/user/update", Profile::updateUser);
    }

    /**
     * The fields of this area that the login and wallet answers carry (contact mobile, verification
     * and contract states), set when the user is registered (Start's addDriver) unless set there.
     */
    static void defaults(State.User user) {
        Map<String, Object> f = user.fields;
        boolean driver = "3".equals(user.type);
        f.putIfAbsent("contactMobile", user.mobile);
        f.putIfAbsent("avatar", "");
        f.putIfAbsent("registerStatus", "3");
        f.putIfAbsent("realnameAuditStatus", "0");
        f.putIfAbsent("realnameFailReason", "");
        f.putIfAbsent("isContract", driver ? 1 : 0);
        f.putIfAbsent("isSignContract", "0");
        f.putIfAbsent("contractId", "");
        f.putIfAbsent("isManagerContract", driver ? 1 : 0);
        f.putIfAbsent("isSignManagerContract", 0);
        f.putIfAbsent("managerContractId", "");
    }

    /** What the app reads of a user (WalletMessageEntity keys). */
    static Map<String, Object> view(State.User user) {
        Map<String, Object> data = new LinkedHashMap<>(user.fields);
        data.put("userId", user.id);
        data.put("userType", user.type);
        return data;
    }

    static String contactMobile(State.User user) {
        Object m = user.fields.get("contactMobile");
        return m == null || m.toString().isEmpty() ? user.mobile : m.toString();
    }

    /** The user's certificates; a driver who never saved any has all fields empty and status 3 (not submitted). */
    static Map<String, Object> account(State.User user) {
        return ACCOUNTS.computeIfAbsent(user.id, id -> {
            Map<String, Object> a = new LinkedHashMap<>();
            for (String k : ACCOUNT_KEYS) a.put(k, "");
            a.put("auditStatus", "3");
            return a;
        });
    }

    /** Saves the certificates (auditStatus 3) or submits them for review (auditStatus 0). */
    static Object preserve(Req req) {
        Map<String, Object> account = account(req.user);
        String status = req.need("auditStatus", "提交类型不能为空");
        if (!status.equals("0") && !status.equals("3")) throw new Req.Fail("提交类型错误");
        if ("0".equals(account.get("auditStatus"))) throw new Req.Fail("账户信息审核中，请勿重复提交");
        if (status.equals("0")) {
            for (String[] r : REQUIRED) req.need(r[0], r[1]);
            before(req.get("positiveStartTime"), req.get("positiveTime"), "身份证起始日期必须小于结束日期");
            before(req.get("driverNumberStarttime"), req.get("driverNumberEndtime"), "驾驶证起始日期必须小于结束日期");
        }
        String driverNumber = req.get("driverNumber");
        if (!driverNumber.isEmpty() && !req.get("positive").isEmpty() && !driverNumber.equals(req.get("positive"))) {
            throw new Req.Fail("驾驶证号需要和身份证号匹配");
        }
        for (String k : ACCOUNT_KEYS) {
            if (req.params.containsKey(k)) account.put(k, req.get(k));
        }
        account.put("auditStatus", status);
        account.put("remarks", "");
        req.user.fields.put("registerStatus", status);
        if (!req.get("realName").isEmpty()) req.user.fields.put("realname", req.get("realName"));
        if (!req.get("positive").isEmpty()) req.user.fields.put("userName", req.get("positive"));
        return status.equals("0") ? "提交成功，请等待审核" : "保存成功";
    }

    private static void before(String start, String end, String message) {
        if (start.compareTo(end) >= 0) throw new Req.Fail(message);
    }

    /** The e-sign service's real-name check: name and ID number of the account, a mobile proven by SMS code. */
    static Object applyRealName(Req req) {
        Map<String, Object> f = req.user.fields;
        String mobile = req.need("mobile", "手机号码不能为空！");
        String code = req.need("code", "验证码不能为空！");
        String realName = req.need("realName", "请先完成身份证认证");
        String identity = req.need("identity", "请先完成身份证认证");
        String type = req.get("personalType");
        if (!type.equals("3") && !type.equals("2")) throw new Req.Fail("认证方式错误");
        if (type.equals("2") && !req.need("bankCard", "银行卡号不能为空，请输入！").matches("\\d{12,19}")) {
            throw new Req.Fail("银行卡号格式不正确");
        }
        if ("1".equals(f.get("realnameAuditStatus"))) throw new Req.Fail("您已完成实名认证");
        if (!realName.equals(f.get("realname")) || !identity.equals(f.get("userName"))) {
            throw new Req.Fail("姓名或身份证号与账户信息不一致");
        }
        State.checkCode(mobile, code);
        f.put("realnameAuditStatus", "1");
        f.put("realnameFailReason", "");
        f.put("contactMobile", mobile);
        return "认证成功";
    }

    /** createDriverContract / createManagerContract: step 1 and 2 refuse, step 3 hands out the contract to sign. */
    static Object create(State.User user, String kind) {
        Map<String, Object> data = new LinkedHashMap<>();
        boolean signed = kind.equals("driver") ? "1".equals(user.fields.get("isSignContract"))
                : "1".equals(String.valueOf(user.fields.get("isSignManagerContract")));
        if (!"1".equals(user.fields.get("realnameAuditStatus"))) {
            data.put("step", "1");
            data.put("errMessage", "请先完成实名认证");
        } else if (signed) {
            data.put("step", "2");
            data.put("errMessage", "合同已签署");
        } else {
            Map<String, Object> c = null;
            for (Map<String, Object> known : CONTRACTS.values()) {
                if (user.id.equals(known.get("userId")) && kind.equals(known.get("kind"))) c = known;
            }
            if (c == null) {
                c = newContract(user, kind, kind.equals("driver") ? "道路货物运输框架合同" : "商砼自营车辆承运合同");
            }
            data.put("step", "3");
            data.put("contractNo", c.get("contractNo"));
            data.put("contractUrl", c.get("contractUrl"));
        }
        return data;
    }

    /**
     * A new unsigned contract of the user, its text served as a PDF at its contractUrl. Other
     * areas that create contracts of a driver (allow contracts of a payee agent) make them here,
     * so that finishing and querying find them.
     */
    static synchronized Map<String, Object> newContract(State.User user, String kind, String title) {
        String no = "HT" + new SimpleDateFormat("yyyyMMdd").format(new Date()) + String.format("%04d", nextContract++);
        Map<String, Object> c = new LinkedHashMap<>();
        c.put("contractId", State.newId());
        c.put("contractNo", no);
        c.put("kind", kind);
        c.put("title", title);
        c.put("userId", user.id);
        c.put("signed", false);
        String path = "/contract/" + no + ".pdf";
        c.put("contractUrl", CONTRACT_HOST + path);
        State.FILES.put(path, pdf(c, "Unsigned", user));
        CONTRACTS.put(no, c);
        return c;
    }

    /** Signs the user's unsigned contract of the kind named by contractNo. */
    static Map<String, Object> sign(Req req, String kind) {
        String no = req.need("contractNo", "合同编号不能为空");
        Map<String, Object> c = CONTRACTS.get(no);
        if (c == null || !req.user.id.equals(c.get("userId")) || !kind.equals(c.get("kind"))) {
            throw new Req.Fail("合同不存在");
        }
        if (Boolean.TRUE.equals(c.get("signed"))) throw new Req.Fail("合同已签署");
        signed(c, req.user);
        return c;
    }

    private static void signed(Map<String, Object> c, State.User user) {
        String no = c.get("contractNo").toString();
        String path = "/contract/" + no + "-signed.pdf";
        State.FILES.put(path, pdf(c, "Signed " + new SimpleDateFormat("yyyy-MM-dd").format(new Date()), user));
        c.put("signed", true);
        c.put("contractUrl", CONTRACT_HOST + path);
        if ("driver".equals(c.get("kind"))) {
            user.fields.put("isSignContract", "1");
            user.fields.put("contractId", c.get("contractId"));
            user.fields.put("contractUrl", c.get("contractUrl"));
        } else if ("manager".equals(c.get("kind"))) {
            user.fields.put("isSignManagerContract", 1);
            user.fields.put("managerContractId", c.get("contractId"));
            user.fields.put("managerContractUrl", c.get("contractUrl"));
        }
        System.out.println("contract " + no + " signed by " + user.id);
    }

    private static Map<String, Object> reply(Map<String, Object> c) {
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("contractId", c.get("contractId"));
        data.put("contractNo", c.get("contractNo"));
        data.put("contractName", c.get("title"));
        data.put("signStatus", Boolean.TRUE.equals(c.get("signed")) ? "1" : "0");
        data.put("contractUrl", c.get("contractUrl"));
        return data;
    }

    /** {"user":{"userId":..., "avatar":...}}: the caller changes its own avatar. */
    static Object updateUser(Req req) {
        Object body = req.json instanceof Map ? ((Map<?, ?>) req.json).get("user") : null;
        if (!(body instanceof Map)) throw new Req.Fail("参数错误");
        Map<?, ?> user = (Map<?, ?>) body;
        if (!req.user.id.equals(String.valueOf(user.get("userId")))) throw new Req.Fail("无权修改该用户");
        Object avatar = user.get("avatar");
        if (avatar == null || avatar.toString().trim().isEmpty()) throw new Req.Fail("头像不能为空");
        req.user.fields.put("avatar", avatar.toString());
        return "修改成功";
    }

    /** A one-page PDF (PDF 1.4, Helvetica) naming the contract, its state and the driver. */
    static byte[] pdf(Map<String, Object> c, String state, State.User user) {
        String name = ("allow".equals(c.get("kind")) ? "Broker authorisation " : "Road freight contract ") + c.get("contractNo");
        String text = "BT /F1 18 Tf 72 720 Td (" + name + ") Tj 0 -30 Td (Driver " + user.id
                + ") Tj 0 -30 Td (" + state + ") Tj ET";
        String[] objects = {
                "<< /Type /Catalog /Pages 2 0 R >>",
                "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 612 792] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>",
                "<< /Length " + text.length() + " >>\nstream\n" + text + "\nendstream",
                "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>"};
        StringBuilder b = new StringBuilder("%PDF-1.4\n");
        int[] offsets = new int[objects.length];
        for (int i = 0; i < objects.length; i++) {
            offsets[i] = b.length();
            b.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
        }
        int xref = b.length();
        b.append("xref\n0 ").append(objects.length + 1).append("\n0000000000 65535 f \n");
        for (int offset : offsets) b.append(String.format("%010d 00000 n \n", offset));
        b.append("trailer\n<< /Size ").append(objects.length + 1).append(" /Root 1 0 R >>\nstartxref\n")
                .append(xref).append("\n%%EOF\n");
        return b.toString().getBytes(StandardCharsets.ISO_8859_1);
    }
}
