// Part of the backend stand-in (stubs/backend): the app's HTTP server can't be had here.
package backend;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Paths of area (j) of shared/AREAS.md: mixing-station dispatch. A management service company
 * (seeded, with two stations) takes drivers' vehicles on; a vehicle that starts work (出车) joins
 * the queue of its station and leaves it when it ends work (收车) or when the station dispatches it
 * an order. The vehicles themselves are area (f)'s (Vehicles.CARS, Vehicles.CREW).
 * <p>
 * Nothing in the app makes a company take a vehicle on or dispatches an order: the setup paths
 * /standin/dispatch/manage and /standin/dispatch/task do what the company and the station's
 * dispatcher would (the platform's review of a driver is Pool's back office, /backoffice/driver/audit).
 * /standin/dispatch/message composes the station message (MQTT type 1) the server pushes for a vehicle.
 */
final class Dispatch {
    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    /** Minutes a station takes to load one vehicle: the wait shown for each vehicle ahead. */
    static final int LOAD_MINUTES = 10;
    /** The seeded management service company. */
    static final Map<String, Object> MANAGER = new LinkedHashMap<>();
    /** Seeded stations by stationId. */
    static final Map<String, Map<String, Object>> STATIONS = new LinkedHashMap<>();
    /** Seeded orders of each station's building sites, dispatched in turn. */
    static final Map<String, List<Map<String, Object>>> ORDERS = new LinkedHashMap<>();
    /** Vehicles the company has taken on: vanId -> stationId ("" none yet) and selfId (fleet number). */
    static final Map<String, Map<String, String>> MANAGED = new ConcurrentHashMap<>();
    /** The queue of each station, first to be loaded first: vanId (seeded: none), vanCode, selfId, since (ms). */
    static final Map<String, List<Map<String, Object>>> QUEUES = new ConcurrentHashMap<>();
    /** Vehicles out at work: vanId -> {userId, since (ms)}. */
    static final Map<String, Map<String, Object>> OUT = new ConcurrentHashMap<>();
    /** Seconds of finished work by "userId|date". */
    static final Map<String, Long> WORKED = new ConcurrentHashMap<>();
    /** Dispatched tasks by taskId (taskStatus 20 to load); CURRENT: vanId -> its open taskId. */
    static final Map<String, Map<String, Object>> TASKS = new ConcurrentHashMap<>();
    static final Map<String, String> CURRENT = new ConcurrentHashMap<>();
    static int nextSelfId = 20;
    static int nextTaskNo = 0;

    static void register() {
        seed();

        Backend.signedIn("/api/base/app/driver/queryManagerVan", req -> managedCars(req.user));
        Backend.signedIn("/api/os/app/osTask/stMainPage", req -> mainPage(req.user, managedCar(req)));
        Backend.signedIn("/api/os/app/osTask/vehicleQueue", req -> {
            Map<String, Object> station = STATIONS.get(req.need("stationId", "请选择搅拌站"));
            if (station == null || (!req.get("groupId").isEmpty() && !req.get("groupId").equals(station.get("groupId")))) {
                throw new Req.Fail("搅拌站不存在");
            }
            List<Map<String, Object>> rows = new ArrayList<>();
            synchronized (QUEUES) {
                List<Map<String, Object>> queue = QUEUES.get(station.get("stationId"));
                for (int i = 0; i < queue.size(); i++) {
                    Map<String, Object> q = queue.get(i);
                    Map<String, Object> row = new LinkedHashMap<>();
                    row.put("certId", q.get("vanCode"));
                    row.put("selfId", q.get("selfId"));
                    row.put("waitDurationView", (System.currentTimeMillis() - (long) q.get("since")) / 60000 + "分钟");
                    row.put("waitSeq", String.valueOf(i + 1));
                    rows.add(row);
                }
            }
            return rows;
        });
        Backend.signedIn("/api/os/app/osDriverWork/startWork", Dispatch::startWork);
        Backend.signedIn("/api/os/app/osDriverWork/endWork", Dispatch::endWork);
        Backend.signedIn("/api/os/app/osDriverWork/currentWorkTime", req -> workedToday(req.user.id));

        // Stand-in setup: the company takes the user's vehicle on, at a station or ("") at none yet.
        Backend.signedIn("/standin/dispatch/manage", req -> {
            String vanId = req.need("vanId", "请选择车辆");
            if (!Vehicles.CREW.getOrDefault(vanId, Map.of()).containsKey(req.user.id)) throw new Req.Fail("车辆不存在");
            String stationId = req.get("stationId");
            if (!stationId.isEmpty() && !STATIONS.containsKey(stationId)) throw new Req.Fail("搅拌站不存在");
            synchronized (QUEUES) {
                Map<String, String> m = MANAGED.computeIfAbsent(vanId, k -> new ConcurrentHashMap<>());
                m.putIfAbsent("selfId", String.valueOf(++nextSelfId));
                if (!stationId.equals(m.get("stationId"))) {
                    leaveQueue(vanId);
                }
                m.put("stationId", stationId);
                if (OUT.containsKey(vanId)) {
                    joinQueue(vanId);
                }
                return new LinkedHashMap<>(m);
            }
        });
        // Stand-in setup: the station's dispatcher sends its next order to the first vehicle in its queue.
        Backend.open("/standin/dispatch/task", req -> dispatch(req.need("stationId", "请选择搅拌站")));
        // Stand-in: the station message (MQTT type 1) the server pushes about the user's vehicle.
        Backend.signedIn("/standin/dispatch/message", req -> {
            String vanId = managedCar(req);
            Map<String, Object> data = mainPage(req.user, vanId);
            data.put("vanCode", Vehicles.CARS.get(vanId).get("vanCode"));
            Map<String, Object> message = new LinkedHashMap<>();
            message.put("type", "1");
            message.put("data", data);
            return new Backend.Page("application/json", Json.write(message).getBytes(java.nio.charset.StandardCharsets.UTF_8));
        });
    }

    /** The user's vehicles the company manages, oldest first, isCurrent 1 for the one the user is out with. */
    static List<Map<String, Object>> managedCars(State.User user) {
        List<Map<String, Object>> cars = new ArrayList<>();
        for (String vanId : MANAGED.keySet()) {
            Map<String, Object> car = Vehicles.CARS.get(vanId);
            if (car == null || !Vehicles.CREW.getOrDefault(vanId, Map.of()).containsKey(user.id)) continue;
            Map<String, Object> out = OUT.get(vanId);
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("vanId", vanId);
            row.put("vanCode", car.get("vanCode"));
            row.put("managerId", MANAGER.get("managerId"));
            row.put("managerName", MANAGER.get("managerName"));
            row.put("isCurrent", out != null && user.id.equals(out.get("userId")) ? 1 : 0);
            cars.add(row);
        }
        cars.sort((a, b) -> Long.compare(Long.parseLong((String) a.get("vanId")), Long.parseLong((String) b.get("vanId"))));
        return cars;
    }

    /** The request's vanId, which must be a managed vehicle the user is on. */
    static String managedCar(Req req) {
        String vanId = req.need("vanId", "请选择车辆");
        if (!MANAGED.containsKey(vanId) || !Vehicles.CREW.getOrDefault(vanId, Map.of()).containsKey(req.user.id)) {
            throw new Req.Fail("车辆不存在或未纳入管理服务公司");
        }
        return vanId;
    }

    /** The station page of a vehicle: today's tasks and fees of the user, its station and queue place, its open task. */
    static Map<String, Object> mainPage(State.User user, String vanId) {
        Map<String, Object> data = new LinkedHashMap<>();
        int count = 0;
        double fees = 0;
        String today = LocalDate.now().toString();
        for (Map<String, Object> task : TASKS.values()) {
            if (user.id.equals(task.get("receivDriverId")) && String.valueOf(task.get("createTime")).startsWith(today)) {
                count++;
                fees += Double.parseDouble(String.valueOf(task.get("driverFee")));
            }
        }
        Map<String, Object> today0 = new LinkedHashMap<>();
        today0.put("taskCount", count);
        today0.put("taskDriverFee", String.format("%.2f", fees));
        data.put("osTaskDriverFeeToday", today0);

        String taskId = CURRENT.get(vanId);
        Map<String, Object> task = taskId == null ? Map.of() : TASKS.get(taskId);
        Map<String, Object> info = new LinkedHashMap<>();
        Map<String, Object> station = STATIONS.get(MANAGED.get(vanId).get("stationId"));
        if (station != null) {
            info.putAll(station);
            info.put("carId", vanId);
            info.put("time", LocalDateTime.now().format(TIME));
            synchronized (QUEUES) {
                List<Map<String, Object>> queue = QUEUES.get(station.get("stationId"));
                int place = 0;
                for (int i = 0; i < queue.size(); i++) {
                    if (vanId.equals(queue.get(i).get("vanId"))) place = i + 1;
                }
                info.put("queueCount", String.valueOf(queue.size()));
                info.put("queuingOrder", place > 0 ? String.valueOf(place) : "");
                info.put("waitingTime", place > 0 ? (place - 1) * LOAD_MINUTES + "分钟" : "");
                // Queued or loading: in the station; on the road with a load: in transit.
                info.put("posStatus", place > 0 || "20".equals(task.get("taskStatus")) ? "0" : "2");
            }
        }
        data.put("stationInfo", info);
        data.put("taskInfo", new LinkedHashMap<>(task));
        return data;
    }

    static Object startWork(Req req) {
        String vanId = managedCar(req);
        State.User user = req.user;
        if (!"1".equals(user.fields.get("realnameAuditStatus"))) throw new Req.Fail("请先完成实名认证");
        Object register = user.fields.get("registerStatus");
        if ("3".equals(register)) throw new Req.Fail("没有进行司机认证，无法出车");
        if ("2".equals(register)) throw new Req.Fail("司机认证平台审核通过后，才能出车");
        synchronized (QUEUES) {
            for (Map.Entry<String, Map<String, Object>> e : OUT.entrySet()) {
                if (user.id.equals(e.getValue().get("userId"))) {
                    throw new Req.Fail(e.getKey().equals(vanId) ? "该车辆已出车" : "您已驾驶" + Vehicles.CARS.get(e.getKey()).get("vanCode") + "出车，请先收车");
                }
            }
            if (OUT.containsKey(vanId)) throw new Req.Fail("该车辆已由其他司机出车");
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("userId", user.id);
            out.put("since", System.currentTimeMillis());
            OUT.put(vanId, out);
            joinQueue(vanId);
        }
        return "出车成功";
    }

    static Object endWork(Req req) {
        String vanId = managedCar(req);
        synchronized (QUEUES) {
            Map<String, Object> out = OUT.get(vanId);
            if (out == null || !req.user.id.equals(out.get("userId"))) throw new Req.Fail("该车辆未出车");
            OUT.remove(vanId);
            leaveQueue(vanId);
            long start = Math.max((long) out.get("since"), startOfToday());
            WORKED.merge(req.user.id + "|" + LocalDate.now(), Math.max(0, (System.currentTimeMillis() - start) / 1000), Long::sum);
        }
        return "收车成功";
    }

    /** Seconds the user worked today: finished work and the work running now. */
    static long workedToday(String userId) {
        long seconds = WORKED.getOrDefault(userId + "|" + LocalDate.now(), 0L);
        for (Map<String, Object> out : OUT.values()) {
            if (userId.equals(out.get("userId"))) {
                seconds += (System.currentTimeMillis() - Math.max((long) out.get("since"), startOfToday())) / 1000;
            }
        }
        return seconds;
    }

    /** Puts a vehicle that is out at the end of its station's queue, unless it has no station, an open task or a place. */
    static void joinQueue(String vanId) {
        Map<String, String> m = MANAGED.get(vanId);
        if (m.get("stationId").isEmpty() || CURRENT.containsKey(vanId)) return;
        List<Map<String, Object>> queue = QUEUES.get(m.get("stationId"));
        for (Map<String, Object> q : queue) {
            if (vanId.equals(q.get("vanId"))) return;
        }
        queue.add(queued(vanId, String.valueOf(Vehicles.CARS.get(vanId).get("vanCode")), m.get("selfId"), System.currentTimeMillis()));
    }

    static void leaveQueue(String vanId) {
        for (List<Map<String, Object>> queue : QUEUES.values()) {
            queue.removeIf(q -> vanId.equals(q.get("vanId")));
        }
    }

    /** The station sends its next order to the first vehicle of its queue, which leaves the queue. */
    static Object dispatch(String stationId) {
        Map<String, Object> station = STATIONS.get(stationId);
        if (station == null) throw new Req.Fail("搅拌站不存在");
        synchronized (QUEUES) {
            List<Map<String, Object>> queue = QUEUES.get(stationId);
            if (queue.isEmpty()) throw new Req.Fail("没有排队的车辆");
            Map<String, Object> head = queue.remove(0);
            List<Map<String, Object>> orders = ORDERS.get(stationId);
            Map<String, Object> order = orders.get(nextTaskNo % orders.size());
            Map<String, Object> task = new LinkedHashMap<>(order);
            String taskId = State.newId();
            task.put("taskId", taskId);
            task.put("taskNo", "ST" + LocalDate.now().toString().replace("-", "") + String.format("%04d", ++nextTaskNo));
            task.put("orderId", Integer.parseInt(taskId));
            task.put("taskStatus", "20");
            task.put("taskSource", 1);
            task.put("createTime", LocalDateTime.now().format(TIME));
            task.put("shipperLat", station.get("lat"));
            task.put("shipperLon", station.get("lon"));
            task.put("shipperAddress", station.get("address"));
            task.put("goodsName", "商品混凝土");
            task.put("measModeStr", "方");
            task.put("vanCode", head.get("vanCode"));
            Object vanId = head.get("vanId");
            if (vanId != null) {
                Map<String, Object> car = Vehicles.CARS.get(vanId);
                String userId = String.valueOf(OUT.get(vanId).get("userId"));
                task.put("vanId", vanId);
                String load = String.valueOf(car.get("vehicleNuclearLoad"));
                task.put("vehicleNuclearLoad", load.matches("\\d+(\\.\\d+)?") ? Double.parseDouble(load) : 0);
                task.put("receivDriverId", userId);
                for (State.User u : State.USERS.values()) {
                    if (u.id.equals(userId)) task.put("receivDriverName", u.fields.getOrDefault("realname", u.mobile));
                }
                CURRENT.put(String.valueOf(vanId), taskId);
            }
            TASKS.put(taskId, task);
            return task;
        }
    }

    static long startOfToday() {
        return LocalDate.now().atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli();
    }

    static Map<String, Object> queued(String vanId, String vanCode, String selfId, long since) {
        Map<String, Object> q = new LinkedHashMap<>();
        q.put("vanId", vanId);
        q.put("vanCode", vanCode);
        q.put("selfId", selfId);
        q.put("since", since);
        return q;
    }

    private static void seed() {
        MANAGER.put("managerId", "501");
        MANAGER.put("managerName", "长沙城建商砼运输服务有限公司");
        STATIONS.put("601", station("601", "岳麓搅拌站", "长沙市岳麓区学士路268号", "28.1412", "112.9046"));
        STATIONS.put("602", station("602", "星沙搅拌站", "长沙市长沙县开元东路98号", "28.2476", "113.0832"));
        long now = System.currentTimeMillis();
        List<Map<String, Object>> yuelu = new ArrayList<>();
        yuelu.add(queued(null, "湘A3K721", "07", now - 25 * 60000));
        yuelu.add(queued(null, "湘A8M015", "12", now - 10 * 60000));
        QUEUES.put("601", yuelu);
        QUEUES.put("602", new ArrayList<>());
        ORDERS.put("601", List.of(
                order("长沙市", "岳麓区梅溪湖路 梅溪湖国际新城三期工地", "28.1935", "112.8946", "3#楼12层楼板", "C30", "泵送", "12", "180"),
                order("长沙市", "岳麓区桐梓坡西路 金桥安置小区工地", "28.2101", "112.8983", "地下室底板", "C35", "自卸", "10", "150")));
        ORDERS.put("602", List.of(
                order("长沙市", "长沙县星沙大道 松雅湖学校工地", "28.2562", "113.0975", "教学楼基础", "C25", "泵送", "14", "210")));
    }

    static Map<String, Object> station(String id, String name, String address, String lat, String lon) {
        Map<String, Object> s = new LinkedHashMap<>();
        s.put("stationId", id);
        s.put("stationName", name);
        s.put("groupId", "60");
        s.put("address", address);
        s.put("lat", lat);
        s.put("lon", lon);
        s.put("radius", "300");
        s.put("areaType", 1);
        return s;
    }

    static Map<String, Object> order(String city, String address, String lat, String lon, String position,
                                     String grade, String method, String volume, String fee) {
        Map<String, Object> o = new LinkedHashMap<>();
        o.put("consigneeCityname", city);
        o.put("consigneeAddress", address);
        o.put("consigneeLat", lat);
        o.put("consigneeLon", lon);
        o.put("volume", volume);
        o.put("driverFee", fee);
        Map<String, Object> att = new LinkedHashMap<>();
        att.put("concretePosition", position);
        att.put("concreteGradeStr", grade);
        att.put("concreteMethodStr", method);
        att.put("concreteWeight", volume);
        o.put("osTaskAtt", att);
        return o;
    }
}
