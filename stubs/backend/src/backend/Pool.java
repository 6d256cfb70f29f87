// Part of the backend stand-in (stubs/backend): the app's HTTP server can't be had here.
package backend;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Paths of area (b) of shared/AREAS.md: the waybill pool, its orders and their taking, the driver's
 * current waybills, position and track reports, online status and the auto-receive setting.
 * <p>
 * The pool's orders are released by shippers on the platform, which the app never does: a few are
 * seeded here. An order wants a number of trips; a driver takes one trip of it at most, after
 * which it leaves that driver's pool and becomes one of the driver's waybills (kept by
 * {@link Waybills}, which this class reads them through), and it leaves everyone's pool when no
 * trip is left.
 */
final class Pool {
    /** The pool's orders, by orderPoolId (fields as the app's WayBillPoolListEntity reads them). */
    static final Map<Integer, Map<String, Object>> ORDERS = Collections.synchronizedMap(new LinkedHashMap<>());
    /** Positions the app reported (appPos), by user id. */
    static final Map<String, List<Map<String, Object>>> POSITIONS = new ConcurrentHashMap<>();
    /** Track points reported per waybill (driverPos), by task id. */
    static final Map<String, List<Map<String, Object>>> TRACKS = new ConcurrentHashMap<>();
    /** The device each user last came online with (upLine), by user id. */
    static final Map<String, Map<String, Object>> DEVICES = new ConcurrentHashMap<>();
    /** Users whose vehicle the platform set to receive tasks by location ("1"), by user id. */
    static final Map<String, String> AUTO_RECEIVE = new ConcurrentHashMap<>();

    static void register() {
        seed();
        Backend.signedIn("/api/os/app/osOrder/getPage", Pool::page);
        Backend.signedIn("/api/os/app/osOrder/getOsOrderById", req -> new LinkedHashMap<>(order(req)));
        Backend.signedIn("/api/os/app/osOrder/receiveOsOrder", Pool::receive);
        Backend.signedIn("/api/os/app/osTask/getTaskByUserId", req -> {
            List<Object> current = new ArrayList<>();
            for (Map<String, Object> t : Waybills.tasksOf(req.user.id)) {
                if ("20".equals(t.get("taskStatus")) || "30".equals(t.get("taskStatus"))) current.add(new LinkedHashMap<>(t));
            }
            return current;
        });
        Backend.signedIn("/api/base/app/vehicle/getIsAppLocationReceivTask", req -> {
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("isAppLocationReceivTask", AUTO_RECEIVE.getOrDefault(req.user.id, "0"));
            System.out.println("autoReceive " + req.user.id + " " + data.get("isAppLocationReceivTask"));
            return data;
        });
        Backend.signedIn("/api/us/app/user/upLine", req -> {
            Map<String, Object> device = new LinkedHashMap<>(req.params);
            device.put("time", now());
            DEVICES.put(req.user.id, device);
            System.out.println("upLine " + req.user.id + " " + req.get("phoneModel") + " " + req.get("system") + " " + req.get("systemVersion"));
            return "上线成功";
        });
        Backend.signedIn("/api/pos/app/appPos", req -> {
            Object list = req.json instanceof Map ? ((Map<?, ?>) req.json).get("list") : null;
            if (!(list instanceof List) || ((List<?>) list).isEmpty()) throw new Req.Fail("位置信息不能为空");
            List<Map<String, Object>> kept = POSITIONS.computeIfAbsent(req.user.id, k -> Collections.synchronizedList(new ArrayList<>()));
            for (Object o : (List<?>) list) {
                if (!(o instanceof Map) || !(((Map<?, ?>) o).get("lat") instanceof Double) || !(((Map<?, ?>) o).get("lon") instanceof Double)) {
                    throw new Req.Fail("位置信息错误");
                }
            }
            for (Object o : (List<?>) list) {
                Map<?, ?> p = (Map<?, ?>) o;
                Map<String, Object> pos = new LinkedHashMap<>();
                for (String k : Arrays.asList("lat", "lon", "posTime", "taskId", "vanId", "vanCode", "vanColor", "appOs")) pos.put(k, p.get(k));
                kept.add(pos);
                System.out.println("appPos " + req.user.id + " task " + p.get("taskId") + " at " + p.get("lat") + "," + p.get("lon"));
            }
            return "上报成功";
        });
        Backend.signedIn("/api/os/app/osTask/driverPos", req -> {
            String taskId = req.need("taskId", "运单号不能为空");
            if (Waybills.taskOf(req.user.id, taskId) == null) throw new Req.Fail("未找到对应的运单");
            Map<String, Object> point = new LinkedHashMap<>(req.params);
            point.put("time", now());
            TRACKS.computeIfAbsent(taskId, k -> Collections.synchronizedList(new ArrayList<>())).add(point);
            System.out.println("driverPos task " + taskId + " node " + req.get("nodeType") + " at " + req.get("lat") + "," + req.get("lon"));
            return "上报成功";
        });
        // The platform's back office, which the app does not reach: staff review a driver (by mobile,
        // or the signed-in caller without one): the real-name and driver audits pass ("1"), unless
        // realnameAuditStatus / registerStatus say what they come to; isContract=1 also requires the
        // transport protocol. They also set whether the driver's vehicle receives tasks by location.
        Backend.open("/backoffice/driver/audit", req -> {
            State.User user = req.get("mobile").isEmpty() ? req.user : State.USERS.get(req.get("mobile"));
            if (user == null) throw new Req.Fail(req.get("mobile").isEmpty() ? "手机号不能为空" : "该手机号未注册");
            String realname = req.get("realnameAuditStatus").isEmpty() ? "1" : req.get("realnameAuditStatus");
            String register = req.get("registerStatus").isEmpty() ? "1" : req.get("registerStatus");
            if (!realname.matches("[012]") || !register.matches("[0123]")) throw new Req.Fail("审核状态错误");
            user.fields.put("realnameAuditStatus", realname);
            user.fields.put("registerStatus", register);
            // A passed driver audit certifies the driver's account (area (h)) too.
            if ("3".equals(user.type) && register.equals("1")) Profile.account(user).put("auditStatus", "1");
            // With isContract=1 the driver's carrier requires the transport protocol, not yet signed.
            boolean contract = req.get("isContract").equals("1");
            user.fields.put("isContract", contract ? 1 : 0);
            if (contract) user.fields.put("isSignContract", "0");
            System.out.println("audited " + user.mobile + ": real name " + realname + ", driver " + register);
            return "审核完成";
        });
        Backend.open("/backoffice/vehicle/autoReceive", req -> {
            State.User user = State.USERS.get(req.need("mobile", "手机号不能为空"));
            if (user == null) throw new Req.Fail("该手机号未注册");
            String on = req.need("isAppLocationReceivTask", "请选择是否自动接单");
            if (!on.equals("0") && !on.equals("1")) throw new Req.Fail("参数错误");
            AUTO_RECEIVE.put(user.id, on);
            return "设置成功";
        });
    }

    private static Map<String, Object> order(Req req) {
        int id = req.integer("orderPoolId", -1);
        Map<String, Object> order = ORDERS.get(id);
        if (order == null) throw new Req.Fail("未找到对应的货源");
        return order;
    }

    /** Orders still open to this driver that match the filter, a page of them. */
    private static Object page(Req req) {
        List<String> ranges = split(req.get("releaseRange"));
        List<String> settlements = split(req.get("settlementId"));
        double min = number(req.get("driverFeeMin"), -Double.MAX_VALUE);
        double max = number(req.get("driverFeeMax"), Double.MAX_VALUE);
        List<Map<String, Object>> matches = new ArrayList<>();
        synchronized (ORDERS) {
            for (Map<String, Object> o : ORDERS.values()) {
                if ((Integer) o.get("poolUnReceivingNumber") == 0 || "3".equals(o.get("orderStatus"))) continue;
                if (takenBy(req.user.id, (Integer) o.get("orderPoolId"))) continue;
                if (!ranges.isEmpty() && !ranges.contains(String.valueOf(o.get("releaseRange")))) continue;
                if (!settlements.isEmpty() && !settlements.contains(String.valueOf(o.get("settlementId")))) continue;
                double fee = (Double) o.get("driverFee");
                if (fee < min || fee > max) continue;
                if (!contains(o.get("shipperCityname") + " " + o.get("shipperAddress"), req.get("shipperAddress"))) continue;
                if (!contains(o.get("consigneeCityname") + " " + o.get("consigneeAddress"), req.get("consignAddress"))) continue;
                if (!contains(String.valueOf(o.get("shipperCompanyName")), req.get("shipperName"))) continue;
                matches.add(new LinkedHashMap<>(o));
            }
        }
        int pageNum = Math.max(1, req.integer("pageNum", 1));
        int pageSize = Math.max(1, req.integer("pageSize", 20));
        int from = Math.min(matches.size(), (pageNum - 1) * pageSize);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("list", new ArrayList<Object>(matches.subList(from, Math.min(matches.size(), from + pageSize))));
        data.put("total", matches.size());
        data.put("pageNum", pageNum);
        data.put("pageSize", pageSize);
        return data;
    }

    /**
     * Takes one trip of the order for the driver: it becomes the driver's waybill, waiting to load,
     * on the vehicle chosen (vanId; its plate and rated load if the vehicle stand-in holds it).
     */
    private static Object receive(Req req) {
        State.User user = req.user;
        if (!"3".equals(user.type)) throw new Req.Fail("只有司机可以接单");
        if (!"1".equals(user.fields.get("realnameAuditStatus"))) throw new Req.Fail("请先完成实名认证");
        if (!"0".equals(user.fields.get("registerStatus")) && !"1".equals(user.fields.get("registerStatus"))) {
            throw new Req.Fail("司机认证平台审核通过后，才能进行接单");
        }
        String vanId = req.get("vanId");
        synchronized (ORDERS) {
            Map<String, Object> order = order(req);
            int id = (Integer) order.get("orderPoolId");
            if ((Integer) order.get("poolUnReceivingNumber") == 0 || "3".equals(order.get("orderStatus"))) throw new Req.Fail("该货源已被抢完");
            if (takenBy(user.id, id)) throw new Req.Fail("您已接过该货源");
            if ((Integer) order.get("releaseRange") != 1 && vanId.isEmpty()) throw new Req.Fail("请先选择车辆");
            order.put("poolReceivingNumber", (Integer) order.get("poolReceivingNumber") + 1);
            order.put("poolUnReceivingNumber", (Integer) order.get("poolUnReceivingNumber") - 1);
            order.put("taskCount", (Integer) order.get("taskCount") + 1);
            Map<String, Object> taken = new LinkedHashMap<>(order);
            taken.put("vanId", vanId);
            Map<String, Object> car = vanId.isEmpty() ? null : Vehicles.CARS.get(vanId);
            if (car != null) {
                for (String k : Arrays.asList("vanCode", "vanColor", "vehicleNuclearLoad")) {
                    if (car.get(k) != null) taken.put(k, car.get(k));
                }
            }
            String taskId = (String) Waybills.addTask(user.id, taken).get("taskId");
            System.out.println("receiveOsOrder " + id + " by " + user.id + ": task " + taskId);
        }
        return null;
    }

    private static boolean takenBy(String userId, int orderPoolId) {
        for (Map<String, Object> t : Waybills.tasksOf(userId)) {
            if (Integer.valueOf(orderPoolId).equals(t.get("orderId"))) return true;
        }
        return false;
    }

    private static List<String> split(String csv) {
        List<String> out = new ArrayList<>();
        for (String s : csv.split(",")) if (!s.trim().isEmpty()) out.add(s.trim());
        return out;
    }

    private static double number(String s, double orElse) {
        try {
            return s.trim().isEmpty() ? orElse : Double.parseDouble(s.trim());
        } catch (NumberFormatException e) {
            throw new Req.Fail("运费格式错误");
        }
    }

    private static boolean contains(String text, String part) {
        return part.trim().isEmpty() || text.contains(part.trim());
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    /** A few orders as shippers release them: range 1 taken without choosing a vehicle, 2 by vehicle type, 4 open. */
    private static void seed() {
        add(1, 1, 0, "长沙宏达建材有限公司", "王经理", "13807310001", "430100", "湖南省-长沙市-雨花区", "雨花区劳动东路88号", "28.1130", "113.0230",
                "430200", "湖南省-株洲市-天元区", "天元区泰山路16号", "27.8270", "113.1340", "水泥", "整车", "吨", "32", 800, 25, 0, 52.3, 50);
        add(2, 1, 1, "岳阳钢铁贸易公司", "李主管", "13807300002", "430600", "湖南省-岳阳市-岳阳楼区", "岳阳楼区巴陵中路2号", "29.3570", "113.1290",
                "430100", "湖南省-长沙市-开福区", "开福区芙蓉北路1号", "28.2550", "112.9860", "钢材", "整车", "吨", "30", 1200, 40, 200, 150.6, 30);
        add(3, 4, 2, "湘潭粮油集团", "赵师傅", "13807320003", "430300", "湖南省-湘潭市-岳塘区", "岳塘区建设南路9号", "27.8580", "112.9500",
                "430100", "湖南省-长沙市-岳麓区", "岳麓区麓谷大道66号", "28.2130", "112.8880", "大米", "零担", "吨", "18", 600, 33.3, 0, 48.1, 20);
        add(4, 2, 0, "长沙宏达建材有限公司", "王经理", "13807310001", "430100", "湖南省-长沙市-望城区", "望城区金星北路5号", "28.3470", "112.8190",
                "430900", "湖南省-益阳市-赫山区", "赫山区龙洲路7号", "28.5700", "112.3550", "砂石", "整车", "方", "25", 700, 28, 100, 82.4, 8);
    }

    private static void add(int id, int range, int settlement, String company, String contact, String tel,
                            String fromId, String fromCity, String fromAddress, String fromLat, String fromLon,
                            String toId, String toCity, String toAddress, String toLat, String toLon,
                            String goods, String transport, String unit, String volume, double fee, double price, double oil,
                            double km, int trips) {
        Map<String, Object> o = new LinkedHashMap<>();
        o.put("orderPoolId", id);
        o.put("orderStatus", "1");
        o.put("orderExpireTime", "2099-12-31 23:59:59");
        o.put("releaseRange", range);
        o.put("releaseRangeStr", range == 1 ? "指定车辆" : range == 2 ? "指定车型" : range == 3 ? "指定车队" : "不限");
        o.put("settlementId", settlement);
        o.put("shipperId", 100 + id);
        o.put("shipperCompanyName", company);
        o.put("shipperContact", contact);
        o.put("shipperTel", tel);
        o.put("shipperCityid", fromId);
        o.put("shipperCityname", fromCity);
        o.put("shipperAddress", fromAddress);
        o.put("shipperLat", fromLat);
        o.put("shipperLon", fromLon);
        o.put("consigneeName", contact);
        o.put("consigneeCompany", company);
        o.put("consigneeTel", tel);
        o.put("consigneeCityid", toId);
        o.put("consigneeCityname", toCity);
        o.put("consigneeAddress", toAddress);
        o.put("consigneeLat", toLat);
        o.put("consigneeLon", toLon);
        o.put("goodsName", goods);
        o.put("transportTypeStr", transport);
        o.put("measModeStr", unit);
        o.put("volume", volume);
        o.put("driverFee", fee);
        o.put("driverFeePrice", price);
        o.put("oilFee", oil);
        o.put("estimateDistance", km);
        o.put("estimateTimeStr", (int) Math.ceil(km / 50) + "小时");
        o.put("orderCount", 12);
        o.put("taskCount", 30);
        o.put("vehicleNumber", trips);
        o.put("poolReceivingNumber", 0);
        o.put("poolUnReceivingNumber", trips);
        o.put("vehicleType", range == 1 ? "" : "1,2");
        o.put("vehicleTypeStr", range == 1 ? "" : "重型半挂牵引车,重型自卸货车");
        o.put("vanCode", "");
        o.put("fleetId", "");
        o.put("fleetName", "");
        o.put("osOrderAttStr", "");
        o.put("remarks", "装货前请电话联系");
        ORDERS.put(id, o);
    }
}
