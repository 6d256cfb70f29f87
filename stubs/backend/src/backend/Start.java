// Part of the backend stand-in (stubs/backend): the app's HTTP server can't be had here.
package backend;

import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Paths of area (a) of shared/AREAS.md: SMS codes, registration and login, the update check, the
 * real-name (ID card) and driver-licence submissions with their image uploads, the contract pages,
 * and the OCR service the app calls through the API-gateway SDK.
 */
final class Start {
    /** Licence classes the server knows (getDriverLicenseList). */
    static final List<String> LICENCE_CLASSES = Arrays.asList(
            "A1", "A2", "A3", "B1", "B2", "C1", "C2", "C3", "C4", "C5", "D", "E", "F", "M", "N", "P");
    /** The release the server offers (selectNewAppVersion); the first is the app's own, 1.0. */
    static final Map<String, Object> RELEASE = new ConcurrentHashMap<>();
    /**
     * The memory of every OCR service (ID card, licence, certificates, bank card, vehicle licence):
     * SHA-256 (hex) of an image -> the fields read on it. Set through /standin/ocr.
     */
    static final Map<String, Map<String, Object>> OCR = new ConcurrentHashMap<>();
    /** Contract pages served under /contract/NAME.html, with their titles. */
    static final Map<String, String> CONTRACTS = new LinkedHashMap<>();

    static {
        release("1.0", "首个版本", "0");
        CONTRACTS.put("privacyPolicy", "隐私政策");
        CONTRACTS.put("userService", "用户服务协议");
        CONTRACTS.put("bankOrder", "网商银行订单账款合同");
        CONTRACTS.put("userAuthorization", "用户授权协议");
        CONTRACTS.put("cancelAccount", "用户注销协议");
        CONTRACTS.put("bocBankAgreement", "长沙银行个人信息保护政策");
    }

    static void register() {
        // The SMS gateway: the code is printed on the console (target/backend/backend.log).
        Backend.open("/api/sm/smCheck/sendLoginCode", req -> {
            String mobile = req.need("userMobile", "手机号不能为空");
            if (!State.USERS.containsKey(mobile)) throw new Req.Fail("该手机号未注册");
            State.sendCode(mobile);
            return "验证码已发送";
        });
        Backend.open("/api/sm/smCheck/sendCode", req -> {
            State.sendCode(req.need("userMobile", "手机号不能为空"));
            return "验证码已发送";
        });
        Backend.open("/api/us/app/user/addDriver", req -> {
            String mobile = req.need("mobile", "手机号不能为空");
            String type = req.need("userType", "请选择用户类型");
            if (!type.equals("3") && !type.equals("4")) throw new Req.Fail("用户类型错误");
            State.checkCode(mobile, req.need("verificationCode", "验证码不能为空"));
            if (State.USERS.containsKey(mobile)) throw new Req.Fail("该手机号已注册");
            State.User user = new State.User(State.newId(), mobile, type);
            user.fields.put("mobile", mobile);
            user.fields.put("contactMobile", mobile);
            // userName holds the ID card number once the real-name step has been handed in.
            user.fields.put("userName", "");
            user.fields.put("realnameAuditStatus", "0");
            user.fields.put("walletStatus", "1");
            // 3: no driver certification handed in yet; 2 once it is, awaiting review.
            user.fields.put("registerStatus", "3");
            // Area (h)'s fields: avatar, verification and contract states.
            Profile.defaults(user);
            State.USERS.put(mobile, user);
            System.out.println("registered " + mobile + " as type " + type);
            return "注册成功";
        });
        Backend.open("/api/us/app/loginByMobile", req -> {
            String mobile = req.need("userMobile", "手机号不能为空");
            String code = req.need("code", "验证码不能为空");
            State.User user = State.USERS.get(mobile);
            if (user == null) throw new Req.Fail("该手机号未注册");
            if (!user.type.equals(req.get("type"))) {
                throw new Req.Fail(user.type.equals("3") ? "该手机号已注册为司机" : "该手机号已注册为经纪人");
            }
            State.checkCode(mobile, code);
            Map<String, Object> data = new LinkedHashMap<>(user.fields);
            data.put("userId", user.id);
            data.put("userType", user.type);
            data.put("queueName", "driver." + user.id);
            data.put("access_token", State.newToken(user));
            return data;
        });

        // The update check runs on the login screen, before anyone is signed in.
        Backend.open("/api/base/appVersion/selectNewAppVersion", req -> {
            if (!"android".equals(req.get("type"))) throw new Req.Fail("没有该平台的版本");
            return new LinkedHashMap<>(RELEASE);
        });
        // Stand-in only: publishes a release, as the operators would (version, versionDesc, isForce).
        Backend.open("/standin/appVersion", req -> {
            release(req.need("version", "版本号不能为空"), req.get("versionDesc"), req.get("isForce").isEmpty() ? "0" : req.get("isForce"));
            return new LinkedHashMap<>(RELEASE);
        });

        for (String name : CONTRACTS.keySet()) {
            Backend.open("/contract/" + name + ".html", req -> new Backend.Page("text/html", contract(CONTRACTS.get(name))));
        }

        // The OCR service (hosts dm-51/dm-52.data.aliyun.com): reads the fields it was given for the image.
        Backend.open("/rest/160601/ocr/ocr_idcard.json", Start::recognize);
        Backend.open("/rest/160601/ocr/ocr_driver_license.json", Start::recognize);
        // Stand-in only: tells every OCR service (ID card, licence, employment certificate, bank card,
        // vehicle licence) what it reads on an image: {"image": base64 | "sha256": hex, "fields": {...}}.
        Backend.open("/standin/ocr", req -> {
            Object fields = req.json instanceof Map ? ((Map<?, ?>) req.json).get("fields") : null;
            if (!(fields instanceof Map)) throw new Req.Fail("fields不能为空");
            Map<String, Object> copy = new LinkedHashMap<>();
            ((Map<?, ?>) fields).forEach((k, v) -> copy.put(k.toString(), v));
            String hash = req.get("sha256").isEmpty()
                    ? sha256(Base64.getDecoder().decode(req.need("image", "image不能为空")))
                    : req.get("sha256").toLowerCase(Locale.ROOT);
            OCR.put(hash, copy);
            return copy;
        });

        Backend.open("/api/public/driver/getDriverLicenseList", req -> LICENCE_CLASSES);

        Backend.signedIn("/api/base/app/driver/appAuthentication", req -> {
            Map<String, String> in = new LinkedHashMap<>();
            in.put("positiveCard", uploaded(req, "positiveCard", "请先上传身份证正面照片"));
            in.put("reverseCard", uploaded(req, "reverseCard", "请先上传身份证反面照片"));
            in.put("realname", req.need("realname", "姓名不能为空"));
            in.put("username", req.need("username", "身份证号码不能为空"));
            if (!in.get("username").matches("\\d{17}[\\dXx]")) throw new Req.Fail("身份证号码格式不正确");
            in.put("contactAddress", req.need("contactAddress", "联系地址不能为空"));
            in.put("positiveOffice", req.get("positiveOffice"));
            in.put("positiveStartTime", req.need("positiveStartTime", "身份证起始日期不能为空"));
            in.put("positiveTime", req.need("positiveTime", "身份证结束日期不能为空"));
            if (in.get("positiveTime").compareTo(in.get("positiveStartTime")) <= 0) throw new Req.Fail("身份证有效期不正确");
            req.user.fields.put("realname", in.remove("realname"));
            req.user.fields.put("userName", in.remove("username"));
            // The certificates are the driver's account (area (h)'s), which the account screens show.
            Profile.account(req.user).putAll(in);
            System.out.println("real name of " + req.user.mobile + ": " + req.user.fields.get("realname"));
            return "提交成功";
        });
        Backend.signedIn("/api/base/app/driver/appDriverInfo", req -> {
            if (String.valueOf(req.user.fields.get("userName")).isEmpty()) throw new Req.Fail("请先完成实名认证");
            if ("2".equals(req.user.fields.get("registerStatus"))) throw new Req.Fail("司机信息已提交审核，请勿重复提交");
            Map<String, String> in = new LinkedHashMap<>();
            in.put("positivDriverid", uploaded(req, "positivDriverid", "驾驶证正面照片没有上传"));
            in.put("secondLinksDriverid", uploaded(req, "secondLinksDriverid", "驾驶证第二联照片没有上传"));
            in.put("driverLicenseType", req.need("driverLicenseType", "准驾车型不能为空"));
            for (String type : in.get("driverLicenseType").split(",")) {
                if (!LICENCE_CLASSES.contains(type.trim())) throw new Req.Fail("准驾车型不正确：" + type);
            }
            in.put("fileNo", req.need("fileNo", "驾驶证档案编号不能为空"));
            in.put("licenseOffice", req.need("licenseOffice", "发证机关不能为空"));
            in.put("driverNumberStarttime", req.need("driverNumberStarttime", "驾驶证起始日期不能为空"));
            in.put("driverNumberEndtime", req.need("driverNumberEndtime", "驾驶证结束日期不能为空"));
            if (in.get("driverNumberEndtime").compareTo(in.get("driverNumberStarttime")) <= 0) throw new Req.Fail("驾驶证有效期不正确");
            for (String key : new String[]{"driverNumber", "qualificationCertificate", "employmentNumber", "employmentEndtime"}) {
                in.put(key, req.get(key));
            }
            Map<String, Object> account = Profile.account(req.user);
            account.putAll(in);
            // Awaiting review: "0" as the account screens read it.
            account.put("auditStatus", "0");
            req.user.fields.put("registerStatus", "2");
            System.out.println("driver licence of " + req.user.mobile + ": " + in.get("driverLicenseType"));
            return "提交成功";
        });
    }

    static void release(String version, String description, String force) {
        RELEASE.put("version", version);
        RELEASE.put("versionDesc", description);
        RELEASE.put("isForce", force);
        RELEASE.put("downUrl", "https://api.freight.example:7443/files/app-" + version + ".apk");
        State.FILES.put("/files/app-" + version + ".apk", Services.apk(version));
    }

    /** Answers in the OCR service's shape: config_str (the request's configure) and the fields read. */
    static Object recognize(Req req) throws Exception {
        Map<?, ?> body = req.json instanceof Map ? (Map<?, ?>) req.json : Map.of();
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("config_str", Json.write(body.get("configure")));
        Object image = body.get("image");
        Map<String, Object> read = image instanceof String ? OCR.get(sha256(Base64.getDecoder().decode((String) image))) : null;
        out.put("success", read != null);
        if (read != null) {
            out.putAll(read);
        }
        return new Backend.Page("application/json", Json.write(out).getBytes(StandardCharsets.UTF_8));
    }

    /** Keeps an uploaded file where the server serves it and returns its address. */
    static String store(byte[] file) {
        String path = "/files/" + State.newId() + ".jpg";
        State.FILES.put(path, file);
        return "https://freight.example:7443" + path;
    }

    /** The parameter, which must be the address of a file uploaded to this server. */
    static String uploaded(Req req, String key, String message) {
        String url = req.need(key, message);
        try {
            if (State.FILES.containsKey(new URI(url).getPath())) return url;
        } catch (Exception ignored) {
            // not an address
        }
        throw new Req.Fail(message);
    }

    static String sha256(byte[] bytes) throws Exception {
        StringBuilder hex = new StringBuilder();
        for (byte b : MessageDigest.getInstance("SHA-256").digest(bytes)) {
            hex.append(String.format("%02x", b));
        }
        return hex.toString();
    }

    static byte[] contract(String title) {
        String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body>"
                + "<h1>" + title + "</h1>"
                + "<p>本协议由您与平台运营方共同订立，请您在使用服务前仔细阅读。</p>"
                + "<p>一、平台为货车司机和经纪人提供运单撮合、运费结算等服务。</p>"
                + "<p>二、您应保证所提交的身份、证件和车辆信息真实、准确、完整。</p>"
                + "<p>三、平台仅在提供服务所必需的范围内收集和使用您的信息。</p>"
                + "</body></html>";
        return html.getBytes(StandardCharsets.UTF_8);
    }
}
