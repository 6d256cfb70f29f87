// Part of the backend stand-in (stubs/backend): the app's HTTP server can't be had here.
package backend;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Paths of area (c) of shared/AREAS.md: the driver's waybills (tasks), their nodes, receipts and
 * evaluations. The images they carry go through the upload of {@link Start}.
 * <p>
 * This class holds the driver's tasks for every area: the pool ({@link Pool}) makes one when the
 * driver receives an order ({@link #addTask}) and reads them through {@link #tasksOf} and
 * {@link #taskOf}. A task starts in status 20 (to load). The node updates move it: load-depart
 * (node 30) to 30 (in transit), unload arrival (node 40) to 40 (delivered), cancel (node 90) to 90.
 * The shipper's audit of the receipts is not modelled apart: a delivered task whose receipts are
 * supplemented (updateOsTaskNodeById with unload images) is audited and finished (100).
 */
final class Waybills {
    /** The driver's tasks by user id, newest first, with the fields WayBillListEntity reads. */
    static final Map<String, List<Map<String, Object>>> TASKS = new ConcurrentHashMap<>();
    /** Every order a task was made from, by orderPoolId: the unload addresses offered for a task. */
    static final Map<String, Map<String, Object>> ORDERS = new ConcurrentHashMap<>();

    /** Evaluation tags by star range, as /api/public/statusType/evaluationTags serves them. */
    static final String[][] TAGS_1_2 = {{"1", "装货慢"}, {"2", "态度差"}, {"3", "信息不符"}, {"4", "结算拖延"}};
    static final String[][] TAGS_3 = {{"5", "装货一般"}, {"6", "沟通一般"}};
    static final String[][] TAGS_4_5 = {{"7", "装货快"}, {"8", "态度好"}, {"9", "结算及时"}, {"10", "信息准确"}};

    private static int nextNode = 1;

    static void register() {
        Backend.signedIn("/api/os/app/osTask/getPage", Waybills::page);
        Backend.signedIn("/api/os/app/osTask/getOsTaskById", req -> task(req));
        Backend.signedIn("/api/os/app/osTask/UpdateOsTaskStatusById", Waybills::updateStatus);
        Backend.signedIn("/api/os/app/osTask/cancelOsTask", Waybills::cancel);
        Backend.signedIn("/api/os/app/osOrder/getListByTaskId", Waybills::unloadOrders);
        Backend.signedIn("/api/os/app/osTask/updateOsTaskNodeById", Waybills::updateNodes);
        Backend.open("/api/public/statusType/evaluationTags", req -> evaluationTags());
        Backend.signedIn("/api/os/app/driver/addEvaluation", Waybills::addEvaluation);
        // Stand-in only, never called by the app: the data setup of tests and the start, a task
        // received from a small order (fields of the form override the defaults).
        Backend.signedIn("/standin/task", req -> {
            Map<String, Object> order = new LinkedHashMap<>();
            order.put("orderPoolId", State.newId());
            order.put("shipperCompanyName", "长沙建材有限公司");
            order.put("shipperTel", "0731-88880000");
            order.put("shipperCityname", "湖南省-长沙市-岳麓区");
            order.put("shipperAddress", "麓谷大道 100 号");
            order.put("shipperLat", "28.2200");
            order.put("shipperLon", "112.8800");
            order.put("consigneeCityname", "湖南省-株洲市-天元区");
            order.put("consigneeAddress", "珠江北路 8 号");
            order.put("consigneeLat", "27.8300");
            order.put("consigneeLon", "113.1000");
            order.put("goodsName", "水泥");
            order.put("transportTypeStr", "整车");
            order.put("measModeStr", "吨");
            order.put("volume", "30");
            order.put("driverFee", 1200.0);
            order.put("driverFeePrice", 40.0);
            order.put("vanCode", "湘A12345");
            order.put("vehicleNuclearLoad", 35.0);
            order.putAll(req.params);
            return addTask(req.user.id, order);
        });
    }

    /**
     * The task a driver gets on receiving a pool order (fields of WayBillPoolListEntity; vanCode,
     * vanId and vehicleNuclearLoad of the vehicle taken, if given). Returns the stored task.
     */
    public static Map<String, Object> addTask(String userId, Map<String, Object> order) {
        String orderId = order.containsKey("orderPoolId") ? str(order.get("orderPoolId")) : State.newId();
        Map<String, Object> copy = new LinkedHashMap<>(order);
        copy.put("orderPoolId", orderId);
        ORDERS.put(orderId, copy);
        String consigneeCity = str(order.get("consigneeCityname"));
        Map<String, Object> t = new LinkedHashMap<>();
        t.put("taskId", State.newId());
        t.put("taskNo", "YD" + new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + t.get("taskId"));
        t.put("orderId", Integer.parseInt(orderId));
        t.put("taskStatus", "20");
        t.put("taskSource", order.getOrDefault("taskSource", 1));
        t.put("createTime", now());
        t.put("startTime", "");
        t.put("endTime", "");
        t.put("startNode", "");
        String contact = str(order.getOrDefault("shipperContact", order.get("shipperCompanyName")));
        t.put("shipperName", order.getOrDefault("shipperName", contact));
        t.put("shipperCompany", order.get("shipperCompanyName"));
        t.put("shipperTel", order.get("shipperTel"));
        t.put("shipperAuditStatus", "0");
        for (String k : Arrays.asList("shipperCityid", "shipperCityname", "shipperAddress", "shipperLat", "shipperLon")) {
            t.put(k, str(order.get(k)));
        }
        t.put("loadingContactName", contact);
        t.put("loadingContactTel", str(order.get("shipperTel")));
        t.put("consigneeName", order.get("consigneeName"));
        t.put("consigneeCompany", order.get("consigneeCompany"));
        t.put("consigneeTel", order.get("consigneeTel"));
        t.put("consigneeCityname", consigneeCity);
        for (String k : Arrays.asList("consigneeCityid", "consigneeAddress", "consigneeLat", "consigneeLon")) {
            t.put(k, consigneeCity.isEmpty() ? "" : str(order.get(k)));
        }
        for (String k : Arrays.asList("goodsName", "transportTypeStr", "measModeStr", "volume", "remarks")) {
            t.put(k, str(order.get(k)));
        }
        t.put("osTaskAttStr", str(order.get("osOrderAttStr")));
        t.put("deliverGoodsNumber", "");
        t.put("receivingGoodsNumber", "");
        t.put("driverFee", num(order.get("driverFee")));
        t.put("driverFeePrice", str(order.get("driverFeePrice")));
        t.put("oilFee", num(order.get("oilFee")));
        t.put("payAdvanceFee", 0.0);
        t.put("payArrivedFee", 0.0);
        t.put("payReceiptFee", 0.0);
        t.put("transportPayFee", 0.0);
        State.User user = userById(userId);
        t.put("receivDriverId", userId);
        t.put("receivDriverName", user == null ? "" : user.fields.getOrDefault("realname", user.fields.getOrDefault("userName", user.mobile)));
        t.put("actualCarrierName", t.get("receivDriverName"));
        t.put("vanId", str(order.get("vanId")));
        t.put("vanCode", str(order.get("vanCode")));
        t.put("vanColor", str(order.getOrDefault("vanColor", "2")));
        t.put("vehicleNuclearLoad", num(order.getOrDefault("vehicleNuclearLoad", 49.0)));
        t.put("shipperTaskNode", "");
        t.put("consigneeTaskNode", "");
        t.put("evaluationShipperStatus", "0");
        t.put("evaluationScore", "");
        t.put("evaluationTagNames", "");
        t.put("content", "");
        t.put("appDriverPosReportConfig", "");
        TASKS.computeIfAbsent(userId, k -> new ArrayList<>());
        synchronized (Waybills.class) {
            TASKS.get(userId).add(0, t);
        }
        System.out.println("task " + t.get("taskId") + " received by " + userId);
        return t;
    }

    /** The user's tasks, newest first (a copy; the entries are the stored ones). */
    public static List<Map<String, Object>> tasksOf(String userId) {
        synchronized (Waybills.class) {
            return new ArrayList<>(TASKS.getOrDefault(userId, new ArrayList<>()));
        }
    }

    /** The user's task with this id, or null. */
    public static Map<String, Object> taskOf(String userId, String taskId) {
        for (Map<String, Object> t : tasksOf(userId)) {
            if (taskId.equals(t.get("taskId"))) return t;
        }
        return null;
    }

    /** A page of the caller's tasks in one status, with the counts of returned and in-transit ones. */
    static Object page(Req req) {
        String status = req.need("taskStatus", "运单状态不能为空");
        int pageNum = Math.max(1, req.integer("pageNum", 1));
        int pageSize = Math.max(1, req.integer("pageSize", 10));
        List<Map<String, Object>> matching = new ArrayList<>();
        int back = 0;
        int transit = 0;
        synchronized (Waybills.class) {
            for (Map<String, Object> t : tasks(req)) {
                if (status.equals(t.get("taskStatus"))) matching.add(t);
                if ("90".equals(t.get("taskStatus"))) back++;
                if ("30".equals(t.get("taskStatus"))) transit++;
            }
        }
        int from = Math.min(matching.size(), (pageNum - 1) * pageSize);
        Map<String, Object> pageInfo = new LinkedHashMap<>();
        pageInfo.put("pageNum", pageNum);
        pageInfo.put("pageSize", pageSize);
        pageInfo.put("total", matching.size());
        pageInfo.put("list", new ArrayList<>(matching.subList(from, Math.min(matching.size(), from + pageSize))));
        Map<String, Object> counts = new LinkedHashMap<>();
        counts.put("backCount", back);
        counts.put("transitCount", transit);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("osTaskCount", counts);
        data.put("pageInfo", pageInfo);
        return data;
    }

    /** Load-depart or load supplement (node 30) and unload arrival (node 40). */
    static Object updateStatus(Req req) {
        String node = req.need("nodeType", "节点类型不能为空");
        synchronized (Waybills.class) {
            Map<String, Object> t = task(req);
            String status = (String) t.get("taskStatus");
            if (node.equals("30")) {
                if (!status.equals("20") && !status.equals("30")) throw new Req.Fail("运单当前状态不能装货");
                t.put("deliverGoodsNumber", req.need("deliverGoodsNumber", "请输入装货数量"));
                t.put("shipperTaskNode", node(req, (String) t.get("shipperTaskNode")));
                if (status.equals("20")) {
                    t.put("startTime", now());
                    t.put("taskStatus", "30");
                }
            } else if (node.equals("40")) {
                if (!status.equals("30")) throw new Req.Fail("运单当前状态不能卸货");
                String poolId = req.get("orderPoolId");
                if (!poolId.isEmpty()) {
                    Map<String, Object> order = ORDERS.get(poolId);
                    if (order == null || str(order.get("consigneeCityname")).isEmpty()) throw new Req.Fail("收货地不存在");
                    for (String k : Arrays.asList("consigneeCityname", "consigneeAddress", "consigneeLat", "consigneeLon")) {
                        t.put(k, str(order.get(k)));
                    }
                } else if (str(t.get("consigneeCityname")).isEmpty()) {
                    throw new Req.Fail("请先选择运单收货地");
                }
                t.put("receivingGoodsNumber", req.need("receivingGoodsNumber", "请输入卸货数量"));
                t.put("consigneeTaskNode", node(req, ""));
                t.put("endTime", now());
                t.put("taskStatus", "40");
            } else {
                throw new Req.Fail("节点类型错误");
            }
            return null;
        }
    }

    /** Cancel (node 90): only before the goods are unloaded. */
    static Object cancel(Req req) {
        synchronized (Waybills.class) {
            Map<String, Object> t = task(req);
            if (!"20".equals(t.get("taskStatus")) && !"30".equals(t.get("taskStatus"))) {
                throw new Req.Fail("运单当前状态不能取消");
            }
            t.put("taskStatus", "90");
            t.put("endTime", now());
            return null;
        }
    }

    /** The orders of the task's shipper that name an unload place: where the task may unload. */
    static Object unloadOrders(Req req) {
        Map<String, Object> t = task(req);
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> o : ORDERS.values()) {
            if (String.valueOf(o.get("shipperCompanyName")).equals(t.get("shipperCompany"))
                    && !str(o.get("consigneeCityname")).isEmpty()) {
                list.add(o);
            }
        }
        return list;
    }

    /** Receipt supplement: new images of the load and unload nodes; the receipts finish the task. */
    static Object updateNodes(Req req) {
        Map<?, ?> body = req.json instanceof Map ? (Map<?, ?>) req.json : Map.of();
        Map<?, ?> shipper = body.get("shipperTaskNode") instanceof Map ? (Map<?, ?>) body.get("shipperTaskNode") : Map.of();
        Map<?, ?> consignee = body.get("consigneeTaskNode") instanceof Map ? (Map<?, ?>) body.get("consigneeTaskNode") : Map.of();
        synchronized (Waybills.class) {
            Map<String, Object> t = task(req);
            if (!"40".equals(t.get("taskStatus"))) throw new Req.Fail("运单当前状态不能补录回单");
            Map<String, Object> load = nodeOf(t, "shipperTaskNode");
            Map<String, Object> unload = nodeOf(t, "consigneeTaskNode");
            if (!str(shipper.get("taskNodeId")).equals(str(load.get("taskNodeId")))
                    || !str(consignee.get("taskNodeId")).equals(str(unload.get("taskNodeId")))) {
                throw new Req.Fail("运单节点不存在");
            }
            if (str(consignee.get("imgUrl1")).isEmpty()) throw new Req.Fail("请先上传卸货单据");
            for (int i = 1; i <= 3; i++) {
                load.put("imgUrl" + i, str(shipper.get("imgUrl" + i)));
                unload.put("imgUrl" + i, str(consignee.get("imgUrl" + i)));
            }
            t.put("shipperTaskNode", Json.write(load));
            t.put("consigneeTaskNode", Json.write(unload));
            t.put("shipperAuditStatus", "1");
            t.put("taskStatus", "100");
            return null;
        }
    }

    static Object evaluationTags() {
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("evaluationShipperTag1_2", tags(TAGS_1_2));
        data.put("evaluationShipperTag3", tags(TAGS_3));
        data.put("evaluationShipperTag4_5", tags(TAGS_4_5));
        data.put("evaluationShipperTip1_2", "不满意，货主需要改进");
        data.put("evaluationShipperTip3", "一般，还有提升空间");
        data.put("evaluationShipperTip4", "满意，合作顺利");
        data.put("evaluationShipperTip5", "非常满意，值得推荐");
        return data;
    }

    /** The driver's evaluation of the shipper of a delivered or finished task, once. */
    static Object addEvaluation(Req req) {
        double score;
        try {
            score = Double.parseDouble(req.need("evaluationScore", "请选择评分"));
        } catch (NumberFormatException e) {
            throw new Req.Fail("评分错误");
        }
        if (score < 1 || score > 5) throw new Req.Fail("评分错误");
        List<String> names = new ArrayList<>();
        for (String code : req.get("tagIds").split(",")) {
            if (code.isEmpty()) continue;
            String name = tagName(code.trim());
            if (name == null) throw new Req.Fail("评价标签不存在");
            names.add(name);
        }
        synchronized (Waybills.class) {
            Map<String, Object> t = task(req);
            if (!"40".equals(t.get("taskStatus")) && !"100".equals(t.get("taskStatus"))) throw new Req.Fail("运单未送达，不能评价");
            if ("1".equals(t.get("evaluationShipperStatus"))) throw new Req.Fail("该运单已评价");
            t.put("evaluationScore", req.get("evaluationScore"));
            t.put("content", req.get("content"));
            t.put("evaluationTagNames", String.join(",", names));
            t.put("evaluationShipperStatus", "1");
            return null;
        }
    }

    // ---- helpers ----

    private static List<Map<String, Object>> tasks(Req req) {
        return TASKS.getOrDefault(req.user.id, new ArrayList<>());
    }

    /** The caller's task named by taskId. */
    private static Map<String, Object> task(Req req) {
        Map<String, Object> t = taskOf(req.user.id, req.need("taskId", "运单号不能为空"));
        if (t == null) throw new Req.Fail("运单不存在");
        return t;
    }

    /** A node JSON string with the request's imgUrl1..3, keeping the node id of the given one. */
    private static String node(Req req, String old) {
        Map<String, Object> n = new LinkedHashMap<>();
        Object id = old.isEmpty() ? null : ((Map<?, ?>) Json.parse(old)).get("taskNodeId");
        synchronized (Waybills.class) {
            n.put("taskNodeId", id != null ? id : String.valueOf(nextNode++));
        }
        for (int i = 1; i <= 3; i++) {
            n.put("imgUrl" + i, req.get("imgUrl" + i));
        }
        return Json.write(n);
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> nodeOf(Map<String, Object> t, String key) {
        String text = str(t.get(key));
        return text.isEmpty() ? new LinkedHashMap<>() : (Map<String, Object>) Json.parse(text);
    }

    private static List<Map<String, Object>> tags(String[][] tags) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (String[] tag : tags) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("statusCode", tag[0]);
            m.put("statusName", tag[1]);
            list.add(m);
        }
        return list;
    }

    private static String tagName(String code) {
        for (String[][] group : new String[][][]{TAGS_1_2, TAGS_3, TAGS_4_5}) {
            for (String[] tag : group) {
                if (tag[0].equals(code)) return tag[1];
            }
        }
        return null;
    }

    private static State.User userById(String id) {
        for (State.User u : State.USERS.values()) {
            if (u.id.equals(id)) return u;
        }
        return null;
    }

    private static String str(Object v) {
        if (v == null) return "";
        if (v instanceof Double && (Double) v == Math.rint((Double) v)) return String.valueOf(((Double) v).longValue());
        return v.toString();
    }

    private static double num(Object v) {
        try {
            return v == null ? 0.0 : Double.parseDouble(v.toString());
        } catch (NumberFormatException e) {
            return 0.0;
        }
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }
}
