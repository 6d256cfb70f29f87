// Part of the backend stand-in (stubs/backend): the app's HTTP server can't be had here.
package backend;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Paths of area (g) of shared/AREAS.md: a vehicle's drivers, the broker's account review and
 * profile, and the payee settings of a vehicle's shippers with the broker authorisation contract.
 * Vehicles, shipper relations and broker accounts are kept here; a few paths of other areas that
 * these screens call are served as fallbacks (see {@link #fallback}).
 */
final class Broker {
    /** vanId -> vehicle (CarListEntity keys) with "drivers": driverType "0"/"1" -> user id. */
    static final Map<String, Map<String, Object>> VANS = new ConcurrentHashMap<>();
    /** recId -> a vehicle's shipper relation (AffiliationCompanyEntity keys). */
    static final Map<String, Map<String, Object>> RELATIONS = new ConcurrentHashMap<>();
    /** Broker user id -> the account submitted for review (AccountEntity keys). */
    static final Map<String, Map<String, Object>> ACCOUNTS = new ConcurrentHashMap<>();
    /** vanId + "/" + broker id -> the broker authorisation contract. */
    static final Map<String, Map<String, Object>> CONTRACTS = new ConcurrentHashMap<>();
    /** The shippers a vehicle can be related to: nothing in the app creates them. */
    static final List<Map<String, Object>> SHIPPERS = List.of(
            shipper("9001", "长沙宏达建材有限公司", "李建国"),
            shipper("9002", "湘潭顺通物流有限公司", "王海"));
    static final String HOST = "https://api.freight.example:7443";

    static void register() {
        // A vehicle of the caller, as the vehicles screens would have added it (test setup).
        Backend.signedIn("/standin/g/vehicle", req -> {
            String vanCode = req.need("vanCode", "车牌号不能为空");
            for (Map<String, Object> van : VANS.values()) {
                if (vanCode.equals(van.get("vanCode"))) throw new Req.Fail("该车辆已存在");
            }
            Map<String, Object> van = new LinkedHashMap<>();
            van.put("vanId", State.newId());
            van.put("vanCode", vanCode);
            van.put("ownerId", req.user.id);
            van.put("owner", name(req.user));
            van.put("payeeType", "2");
            van.put("driverType", 2);
            van.put("drivers", new ConcurrentHashMap<String, String>());
            VANS.put((String) van.get("vanId"), van);
            Map<String, Object> data = car(van);
            data.put("shippers", SHIPPERS);
            return data;
        });
        // The vehicle's shipper relations, as the vehicles screens list them (test setup).
        Backend.signedIn("/standin/g/relations", req -> {
            Map<String, Object> van = ownVan(req);
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> r : RELATIONS.values()) {
                if (String.valueOf(r.get("vanId")).equals(van.get("vanId"))) list.add(r);
            }
            return list;
        });

        Backend.signedIn("/api/base/app/driver/getDriverByVanId", req -> {
            Map<String, Object> van = van(req.need("vanId", "车辆ID不能为空"));
            List<Map<String, Object>> list = new ArrayList<>();
            drivers(van).forEach((type, id) -> list.add(driver(user(id), type)));
            return list;
        });
        Backend.signedIn("/api/base/app/driver/driverByMobile", req -> {
            State.User u = State.USERS.get(req.need("mobile", "手机号码不能为空"));
            if (u == null || !u.type.equals("3")) throw new Req.Fail("未找到该手机号的司机");
            Map<String, Object> d = new LinkedHashMap<>();
            d.put("driverId", u.id);
            d.put("realName", name(u));
            d.put("mobile", u.mobile);
            d.put("idCard", u.fields.getOrDefault("idCard", ""));
            d.put("auditStatus", auditStatus(u));
            d.put("avatar", u.fields.getOrDefault("avatar", ""));
            d.put("driverLicenseType", u.fields.getOrDefault("driverLicenseType", ""));
            return d;
        });
        Backend.signedIn("/api/base/app/driver/addDriverToVehicle", req -> {
            Map<String, Object> van = ownVan(req);
            String type = slot(req.need("flag", "请选择驾驶员类型"));
            State.User driver = user(req.need("driverId", "请选择司机"));
            if (driver == null || !driver.type.equals("3")) throw new Req.Fail("司机不存在");
            if (drivers(van).containsValue(driver.id)) throw new Req.Fail("该司机已是本车驾驶员");
            if (drivers(van).putIfAbsent(type, driver.id) != null) throw new Req.Fail(taken(type));
            return "添加成功";
        });
        Backend.signedIn("/api/base/app/vehicle/appRemoveDriver", req -> {
            Map<String, Object> van = ownVan(req);
            String driverId = req.need("driverId", "请选择司机");
            if (!drivers(van).values().remove(driverId)) throw new Req.Fail("该司机不是本车驾驶员");
            return "移除成功";
        });
        Backend.signedIn("/api/base/app/driver/dependOnVehicle", req -> {
            String mobile = req.need("mobile", "请输入认证人手机号");
            String vanCode = req.need("vanCode", "请输入车牌号");
            String type = slot(req.need("type", "请选择驾驶员类型"));
            if (!req.user.type.equals("3")) throw new Req.Fail("只有司机可以挂靠车辆");
            Map<String, Object> van = null;
            for (Map<String, Object> v : VANS.values()) {
                if (vanCode.equals(v.get("vanCode"))) van = v;
            }
            State.User owner = van == null ? null : user((String) van.get("ownerId"));
            if (owner == null || !owner.mobile.equals(mobile)) throw new Req.Fail("车牌号与认证人手机号不符");
            if (drivers(van).containsValue(req.user.id)) throw new Req.Fail("您已是该车辆的驾驶员");
            if (drivers(van).putIfAbsent(type, req.user.id) != null) throw new Req.Fail(taken(type));
            return "挂靠成功";
        });

        // The broker's own data: profile update (shared with the driver profile) and account review.
        Backend.signedIn("/api/us/app/user/update", req -> {
            Object user = req.json instanceof Map ? ((Map<?, ?>) req.json).get("user") : null;
            if (!(user instanceof Map)) throw new Req.Fail("参数错误");
            Map<?, ?> changes = (Map<?, ?>) user;
            if (!req.user.id.equals(String.valueOf(changes.get("userId")))) throw new Req.Fail("无权修改该用户");
            for (Map.Entry<?, ?> e : changes.entrySet()) {
                if (!e.getKey().equals("userId") && e.getValue() != null) req.user.fields.put(e.getKey().toString(), e.getValue());
            }
            return "修改成功";
        });
        Backend.signedIn("/api/base/app/driver/appAccountAgent", req -> {
            if (!req.user.type.equals("4")) throw new Req.Fail("只有经纪人可以提交经纪人认证");
            Map<String, Object> old = ACCOUNTS.get(req.user.id);
            if (old != null && "0".equals(old.get("auditStatus"))) throw new Req.Fail("资料审核中，请勿重复提交");
            Map<String, Object> account = new LinkedHashMap<>();
            account.put("positiveCard", req.need("positiveCard", "请先上传身份证正面照片"));
            account.put("reverseCard", req.need("reverseCard", "请先上传身份证反面照片"));
            account.put("contactAddress", req.need("contactAddress", "联系地址不能为空"));
            account.put("positiveStartTime", req.need("positiveStartTime", "请先填写身份证起始日期"));
            account.put("positiveTime", req.need("positiveTime", "请先填写身份证结束日期"));
            account.put("positiveOffice", req.get("positiveOffice"));
            account.put("auditStatus", req.need("auditStatus", "参数错误"));
            ACCOUNTS.put(req.user.id, account);
            req.user.fields.put("registerStatus", account.get("auditStatus"));
            if (!req.get("realname").isEmpty()) req.user.fields.put("realname", req.get("realname"));
            return "提交成功，请等待审核";
        });

        // Payees of a vehicle's shippers.
        Backend.signedIn("/api/base/app/vehicle/appGetPayeeListByShipperIdQry", req -> {
            shipperOf(req.need("shipperId", "请先选择常合作货主"));
            String vanId = req.need("vanId", "请先选择车辆");
            List<Map<String, Object>> list = new ArrayList<>();
            for (State.User u : State.USERS.values()) {
                if (!u.type.equals("4")) continue;
                Map<String, Object> contract = CONTRACTS.get(vanId + "/" + u.id);
                Map<String, Object> a = new LinkedHashMap<>();
                a.put("fleetCaptainId", u.id);
                a.put("realname", name(u));
                a.put("mobile", u.mobile);
                a.put("isSignContract", contract != null && "4".equals(contract.get("step")) ? 1 : 0);
                list.add(a);
            }
            return list;
        });
        Backend.signedIn("/api/base/app/vehicle/appAddVehicleRelationShipperByVehicle", req -> {
            Map<String, Object> van = ownVan(req);
            Map<String, Object> shipper = shipperOf(req.need("shipperId", "请先选择常合作货主"));
            for (Map<String, Object> r : RELATIONS.values()) {
                if (String.valueOf(r.get("vanId")).equals(van.get("vanId")) && r.get("shipperId").equals(shipper.get("shipperId"))) {
                    throw new Req.Fail("该车辆已添加此常合作货主");
                }
            }
            Map<String, Object> relation = new LinkedHashMap<>(shipper);
            relation.put("recId", Integer.parseInt(State.newId()));
            relation.put("vanId", Integer.parseInt((String) van.get("vanId")));
            relation.put("vanCode", van.get("vanCode"));
            relation.put("ownerId", Integer.parseInt((String) van.get("ownerId")));
            relation.put("owner", van.get("owner"));
            setPayees(relation, van, req);
            RELATIONS.put(String.valueOf(relation.get("recId")), relation);
            return "收款设置成功";
        });
        Backend.signedIn("/api/base/app/vehicle/appUpdatePayeeIdByVehicle", req -> {
            Map<String, Object> van = ownVan(req);
            Map<String, Object> relation = RELATIONS.get(req.need("recId", "常合作货主不存在"));
            if (relation == null || !String.valueOf(relation.get("vanId")).equals(van.get("vanId"))) {
                throw new Req.Fail("常合作货主不存在");
            }
            setPayees(relation, van, req);
            return "收款设置成功";
        });
        Backend.signedIn("/api/el/app/taskContract/getDriverAllowContractByCreate", req -> {
            Map<String, Object> van = ownVan(req);
            State.User broker = user(req.need("payeeId", "请选择经纪人"));
            if (broker == null || !broker.type.equals("4")) throw new Req.Fail("经纪人不存在");
            shipperOf(req.need("shipperId", "请先选择常合作货主"));
            return CONTRACTS.computeIfAbsent(van.get("vanId") + "/" + broker.id, k -> allowContract(van, broker));
        });

        fallbacks();
    }

    /**
     * Paths of other areas that this area's screens call; each is served only until the area that
     * owns it registers its own (the owner's registration replaces or precedes this one).
     */
    static void fallback(String path, Backend.Handler h) {
        Backend.SIGNED_IN.putIfAbsent(path, h);
    }

    private static void fallbacks() {
        // (d) the wallet summary: what login returns, with the current token and balances.
        fallback("/api/us/app/our/queryUserAndDriverWallet", req -> {
            if (!req.user.id.equals(req.get("userId"))) throw new Req.Fail("无权查看该用户");
            Map<String, Object> data = new LinkedHashMap<>(req.user.fields);
            data.put("userId", req.user.id);
            data.put("userType", req.user.type);
            data.putIfAbsent("contactMobile", req.user.mobile);
            data.putIfAbsent("registerStatus", "3");
            data.putIfAbsent("taskFee", 0);
            data.putIfAbsent("oilBalance", 0);
            for (Map.Entry<String, State.User> t : State.TOKENS.entrySet()) {
                if (t.getValue() == req.user) data.put("access_token", t.getKey());
            }
            return data;
        });
        // (k) image upload: each file is kept and served at the returned URL.
        fallback("/api/filesave/batchUpload", req -> {
            if (req.files.isEmpty()) throw new Req.Fail("请选择图片");
            List<String> urls = new ArrayList<>();
            for (byte[] file : req.files.values()) {
                String path = "/files/" + State.newId() + ".jpg";
                State.FILES.put(path, file);
                urls.add("https://freight.example:7443" + path);
            }
            return urls;
        });
        // (h) account info: for a broker, the account submitted for review.
        fallback("/api/base/app/driver/appMyAccountInfo", req -> ACCOUNTS.getOrDefault(req.user.id, Map.of()));
        // (f) the caller's vehicles as their certifier.
        fallback("/api/base/app/vehicle/appMyVehicleOwnerIdInfo", req -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> van : VANS.values()) {
                if (van.get("ownerId").equals(req.user.id)) list.add(car(van));
            }
            return list;
        });
    }

    private static Map<String, Object> shipper(String id, String name, String corporateName) {
        Map<String, Object> s = new LinkedHashMap<>();
        s.put("shipperId", id);
        s.put("shipperName", name);
        s.put("corporateName", corporateName);
        return s;
    }

    private static Map<String, Object> shipperOf(String shipperId) {
        for (Map<String, Object> s : SHIPPERS) {
            if (s.get("shipperId").equals(shipperId)) return s;
        }
        throw new Req.Fail("常合作货主不存在");
    }

    private static State.User user(String id) {
        for (State.User u : State.USERS.values()) {
            if (u.id.equals(id)) return u;
        }
        return null;
    }

    private static String name(State.User u) {
        Object realname = u.fields.get("realname");
        return realname == null || realname.toString().isEmpty() ? u.mobile : realname.toString();
    }

    /** The driver's certification: 0 pending, 1 certified, 2 refused, 3 not submitted. */
    private static String auditStatus(State.User u) {
        return String.valueOf(u.fields.getOrDefault("auditStatus", "3"));
    }

    private static Map<String, Object> van(String vanId) {
        Map<String, Object> van = VANS.get(vanId);
        if (van == null) throw new Req.Fail("车辆不存在");
        return van;
    }

    /** The vehicle named by vanId, which the caller must be the certifier of. */
    private static Map<String, Object> ownVan(Req req) {
        Map<String, Object> van = van(req.need("vanId", "请先选择车辆"));
        if (!van.get("ownerId").equals(req.user.id)) throw new Req.Fail("您不是该车辆的认证人");
        return van;
    }

    @SuppressWarnings("unchecked")
    private static Map<String, String> drivers(Map<String, Object> van) {
        return (Map<String, String>) van.get("drivers");
    }

    private static String slot(String type) {
        if (!type.equals("0") && !type.equals("1")) throw new Req.Fail("驾驶员类型错误");
        return type;
    }

    private static String taken(String type) {
        return type.equals("0") ? "该车辆已有主驾" : "该车辆已有副驾";
    }

    private static Map<String, Object> car(Map<String, Object> van) {
        Map<String, Object> car = new LinkedHashMap<>(van);
        car.remove("drivers");
        car.put("driverCount", drivers(van).size());
        return car;
    }

    private static Map<String, Object> driver(State.User u, String type) {
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("driverId", Integer.parseInt(u.id));
        d.put("driverType", type);
        d.put("realname", name(u));
        d.put("username", u.mobile);
        d.put("mobile", u.mobile);
        d.put("auditStatus", auditStatus(u));
        for (String key : new String[]{"avatar", "contactAddress", "fileNo", "employmentNumber", "employmentEndtime",
                "driverNumberStarttime", "driverNumberEndtime", "driverLicenseType"}) {
            d.put(key, u.fields.getOrDefault(key, ""));
        }
        return d;
    }

    /**
     * Checks and keeps the payees sent for a relation: the certifier alone (type 2), or brokers
     * (type 1) of whom exactly one is the default and each has signed or been authorised.
     */
    private static void setPayees(Map<String, Object> relation, Map<String, Object> van, Req req) {
        String payeeType = req.need("payeeType", "请先选择收款类型");
        Object sent = ((Map<?, ?>) req.json).get("payeeList");
        List<Map<String, Object>> payees = new ArrayList<>();
        int defaults = 0;
        for (Object o : sent instanceof List ? (List<?>) sent : List.of()) {
            Map<?, ?> p = (Map<?, ?>) o;
            String id = String.valueOf(p.get("payeeId"));
            Map<String, Object> payee = new LinkedHashMap<>();
            payee.put("payeeId", id);
            payee.put("payeeType", payeeType);
            if (payeeType.equals("1")) {
                State.User broker = user(id);
                if (broker == null || !broker.type.equals("4")) throw new Req.Fail("经纪人不存在");
                boolean isDefault = p.get("isDefault") instanceof Number && ((Number) p.get("isDefault")).intValue() == 1;
                defaults += isDefault ? 1 : 0;
                boolean signed = p.get("ownerEnable") instanceof Number && ((Number) p.get("ownerEnable")).intValue() == 1;
                if (!signed && !Boolean.TRUE.equals(p.get("check"))) throw new Req.Fail("请勾选《经纪人授权委托书》！");
                payee.put("payeeName", name(broker));
                payee.put("isDefault", isDefault ? 1 : 0);
                payee.put("ownerEnable", signed ? 1 : 0);
            } else if (payeeType.equals("2")) {
                if (!id.equals(van.get("ownerId"))) throw new Req.Fail("收款人须为车辆认证人");
                payee.put("payeeName", van.get("owner"));
                payee.put("isDefault", 1);
            } else {
                throw new Req.Fail("收款类型错误");
            }
            payees.add(payee);
        }
        if (payees.isEmpty()) throw new Req.Fail("请先选择收款人！");
        if (payeeType.equals("1") && defaults != 1) throw new Req.Fail("请设置默认收款人！");
        relation.put("payeeType", payeeType);
        relation.put("payeeList", Json.write(payees));
        relation.put("payeeName", payees.get(0).get("payeeName"));
    }

    /** A new authorisation of the broker to collect for the vehicle, awaiting signature (step 1). */
    private static Map<String, Object> allowContract(Map<String, Object> van, State.User broker) {
        String no = "JJRSQ" + State.newId();
        String path = "/contract/allow/" + no + ".pdf";
        State.FILES.put(path, pdf("Broker authorisation " + no + ": vehicle " + van.get("vanId")
                + ", certifier " + van.get("ownerId") + ", broker " + broker.id));
        Map<String, Object> c = new LinkedHashMap<>();
        c.put("contractNo", no);
        c.put("step", "1");
        c.put("contractUrl", HOST + path);
        c.put("contractImg", "");
        return c;
    }

    /** A one-page PDF showing the line of text. */
    static byte[] pdf(String line) {
        String text = "BT /F1 12 Tf 40 800 Td (" + line.replaceAll("[()\\\\]", "") + ") Tj ET";
        String[] objects = {
                "<< /Type /Catalog /Pages 2 0 R >>",
                "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Contents 4 0 R"
                        + " /Resources << /Font << /F1 5 0 R >> >> >>",
                "<< /Length " + text.length() + " >>\nstream\n" + text + "\nendstream",
                "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>"};
        StringBuilder b = new StringBuilder("%PDF-1.4\n");
        List<Integer> offsets = new ArrayList<>();
        for (int i = 0; i < objects.length; i++) {
            offsets.add(b.length());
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
