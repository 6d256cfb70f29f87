// Part of the backend stand-in (stubs/backend): the app's HTTP server can't be had here.
package backend;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Paths of area (g) of shared/AREAS.md: a vehicle's drivers, the broker's account review, and the
 * payee settings of a vehicle's shippers with the broker authorisation contract.
 * Vehicles, their drivers (CREW), shippers and shipper relations are {@link Vehicles}'; broker
 * accounts are kept here (area (h)'s appMyAccountInfo serves them); the authorisation contracts
 * are area (h)'s e-sign contracts ({@link Profile}), which also serves the broker profile's avatar.
 */
final class Broker {
    /** Broker user id -> the account submitted for review (AccountEntity keys). */
    static final Map<String, Map<String, Object>> ACCOUNTS = new ConcurrentHashMap<>();
    /** vanId + "/" + broker id -> the broker authorisation contract (an e-sign contract of Profile.CONTRACTS). */
    static final Map<String, Map<String, Object>> CONTRACTS = new ConcurrentHashMap<>();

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
            d.put("idCard", u.fields.getOrDefault("userName", ""));
            d.put("auditStatus", auditStatus(u));
            d.put("avatar", u.fields.getOrDefault("avatar", ""));
            d.put("driverLicenseType", Profile.account(u).get("driverLicenseType"));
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

        // The broker's account review (the profile's avatar is area (h)'s user/update).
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
                a.put("isSignContract", contract != null && Boolean.TRUE.equals(contract.get("signed")) ? 1 : 0);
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
        // The broker authorisation contract of a vehicle's payee: step 1 to sign (contractUrl), 4 signed (contractImg).
        Backend.signedIn("/api/el/app/taskContract/getDriverAllowContractByCreate", req -> {
            Map<String, Object> c = allowContract(req);
            boolean signed = Boolean.TRUE.equals(c.get("signed"));
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("contractNo", c.get("contractNo"));
            data.put("step", signed ? "4" : "1");
            data.put("contractUrl", c.get("contractUrl"));
            data.put("contractImg", signed ? c.get("contractUrl") : "");
            return data;
        });
    }

    /**
     * The certifier's authorisation of the broker (payeeId) to collect for the vehicle (vanId) from
     * the shipper: made once, as an e-sign contract of area (h) ({@link Profile#newContract}), which
     * its finish paths sign.
     */
    static Map<String, Object> allowContract(Req req) {
        Map<String, Object> van = Vehicles.ownedCar(req);
        State.User broker = user(req.need("payeeId", "请选择经纪人"));
        if (broker == null || !broker.type.equals("4")) throw new Req.Fail("经纪人不存在");
        String shipperId = (String) shipperOf(req.need("shipperId", "请先选择常合作货主")).get("shipperId");
        return CONTRACTS.computeIfAbsent(van.get("vanId") + "/" + broker.id, k -> {
            Map<String, Object> c = Profile.newContract(req.user, "allow", "经纪人授权委托书");
            c.put("vanId", van.get("vanId"));
            c.put("vanCode", van.get("vanCode"));
            c.put("payeeId", broker.id);
            c.put("shipperId", shipperId);
            return c;
        });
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

    /** The driver's certification (the account of area (h)): 0 pending, 1 certified, 2 refused, 3 not submitted. */
    private static String auditStatus(State.User u) {
        return String.valueOf(Profile.account(u).get("auditStatus"));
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
        d.put("avatar", u.fields.getOrDefault("avatar", ""));
        for (String key : new String[]{"contactAddress", "fileNo", "employmentNumber", "employmentEndtime",
                "driverNumberStarttime", "driverNumberEndtime", "driverLicenseType"}) {
            d.put(key, Profile.account(u).get(key));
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
}
