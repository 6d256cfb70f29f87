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
 * Vehicles, their drivers (CREW), shippers and shipper relations are {@link Vehicles}'; broker
 * accounts and contracts are kept here. A path of another area that these screens call is served
 * as a fallback (see {@link #fallback}).
 */
final class Broker {
    /** Broker user id -> the account submitted for review (AccountEntity keys). */
    static final Map<String, Map<String, Object>> ACCOUNTS = new ConcurrentHashMap<>();
    /** vanId + "/" + broker id -> the broker authorisation contract. */
    static final Map<String, Map<String, Object>> CONTRACTS = new ConcurrentHashMap<>();
    static final String HOST = "https://api.freight.example:7443";

    static void register() {
        Backend.signedIn("/api/base/app/driver/getDriverByVanId", req -> {
            List<Map<String, Object>> list = new ArrayList<>();
            crew(Vehicles.memberCar(req)).forEach((id, type) -> {
                if (type != 2) list.add(driver(user(id), String.valueOf(type)));
            });
            list.sort((a, b) -> String.valueOf(a.get("driverType")).compareTo(String.valueOf(b.get("driverType"))));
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
            Map<String, Object> car = Vehicles.ownedCar(req);
            int type = slot(req.need("flag", "请选择驾驶员类型"));
            State.User driver = user(req.need("driverId", "请选择司机"));
            if (driver == null || !driver.type.equals("3")) throw new Req.Fail("司机不存在");
            if (crew(car).containsKey(driver.id)) throw new Req.Fail("该司机已是本车驾驶员");
            join(crew(car), driver, type);
            return "添加成功";
        });
        Backend.signedIn("/api/base/app/vehicle/appRemoveDriver", req -> {
            Map<String, Integer> crew = crew(Vehicles.ownedCar(req));
            String driverId = req.need("driverId", "请选择司机");
            Integer type = crew.get(driverId);
            if (type == null || type == 2 || !crew.remove(driverId, type)) throw new Req.Fail("该司机不是本车驾驶员");
            return "移除成功";
        });
        Backend.signedIn("/api/base/app/driver/dependOnVehicle", req -> {
            String mobile = req.need("mobile", "请输入认证人手机号");
            String vanCode = req.need("vanCode", "请输入车牌号");
            int type = slot(req.need("type", "请选择驾驶员类型"));
            if (!req.user.type.equals("3")) throw new Req.Fail("只有司机可以挂靠车辆");
            Map<String, Object> car = null;
            for (Map<String, Object> v : Vehicles.CARS.values()) {
                if (vanCode.equalsIgnoreCase(String.valueOf(v.get("vanCode")))) car = v;
            }
            State.User owner = car == null ? null : user((String) car.get("ownerId"));
            if (owner == null || !owner.mobile.equals(mobile)) throw new Req.Fail("车牌号与认证人手机号不符");
            if (crew(car).containsKey(req.user.id)) throw new Req.Fail("您已是该车辆的驾驶员");
            join(crew(car), req.user, type);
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
            Map<String, Object> car = Vehicles.ownedCar(req);
            Map<String, Object> shipper = shipperOf(req.need("shipperId", "请先选择常合作货主"));
            if (Vehicles.relation(car.get("vanId"), (String) shipper.get("shipperId")) != null) {
                throw new Req.Fail("该车辆已添加此常合作货主");
            }
            Map<String, Object> relation = new LinkedHashMap<>(shipper);
            relation.put("recId", State.newId());
            relation.put("vanId", car.get("vanId"));
            setPayees(relation, car, req);
            Vehicles.RELATIONS.put((String) relation.get("recId"), relation);
            return "收款设置成功";
        });
        Backend.signedIn("/api/base/app/vehicle/appUpdatePayeeIdByVehicle", req -> {
            Map<String, Object> car = Vehicles.ownedCar(req);
            Map<String, Object> relation = Vehicles.RELATIONS.get(req.need("recId", "常合作货主不存在"));
            if (relation == null || !relation.get("vanId").equals(car.get("vanId"))) {
                throw new Req.Fail("常合作货主不存在");
            }
            setPayees(relation, car, req);
            return "收款设置成功";
        });
        Backend.signedIn("/api/el/app/taskContract/getDriverAllowContractByCreate", req -> {
            Map<String, Object> van = Vehicles.ownedCar(req);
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
        // (h) account info: for a broker, the account submitted for review.
        fallback("/api/base/app/driver/appMyAccountInfo", req -> ACCOUNTS.getOrDefault(req.user.id, Map.of()));
    }

    private static Map<String, Object> shipperOf(String shipperId) {
        for (Map<String, Object> s : Vehicles.SHIPPERS) {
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

    /** The user's real name, or the mobile while none was handed in. */
    static String name(State.User u) {
        Object realname = u.fields.get("realname");
        return realname == null || realname.toString().isEmpty() ? u.mobile : realname.toString();
    }

    /** The driver's certification: 0 pending, 1 certified, 2 refused, 3 not submitted. */
    private static String auditStatus(State.User u) {
        return String.valueOf(u.fields.getOrDefault("auditStatus", "3"));
    }

    /** How each user stands to the vehicle (Vehicles.CREW): 2 its certifier, 0 main driver, 1 co-driver. */
    private static Map<String, Integer> crew(Map<String, Object> car) {
        return Vehicles.CREW.computeIfAbsent(String.valueOf(car.get("vanId")), k -> new ConcurrentHashMap<>());
    }

    private static int slot(String type) {
        if (!type.equals("0") && !type.equals("1")) throw new Req.Fail("驾驶员类型错误");
        return Integer.parseInt(type);
    }

    /** Puts the driver into the vehicle's free seat of the type (0 main, 1 co-driver). */
    private static void join(Map<String, Integer> crew, State.User driver, int type) {
        synchronized (crew) {
            if (crew.containsValue(type)) throw new Req.Fail(type == 0 ? "该车辆已有主驾" : "该车辆已有副驾");
            crew.put(driver.id, type);
        }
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
