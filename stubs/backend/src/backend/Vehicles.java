// Part of the backend stand-in (stubs/backend): the app's HTTP server can't be had here.
package backend;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Paths of area (f) of shared/AREAS.md: vehicles, their trailers and the shippers they work for,
 * the vehicle dictionaries, and the vehicle-licence OCR service (host driving.market.alicloudapi.com).
 * <p>
 * A vehicle is made by the app (appUpdateVehicleInfo without vanId) and owned by its submitter;
 * CREW says how each user stands to it. These maps are the one model of vehicles, their drivers and
 * their shippers: area (g)'s paths ({@link Broker}) add drivers to CREW and shipper relations with
 * their payees to RELATIONS. The shippers themselves and the dictionaries are seeded.
 */
final class Vehicles {
    /** Vehicles by vanId, with the fields the app reads of a CarListEntity (driverType is per user). */
    static final Map<String, Map<String, Object>> CARS = new ConcurrentHashMap<>();
    /** vanId -> (userId -> driverType: 2 the owner who submitted it, 0 main driver, 1 co-driver). */
    static final Map<String, Map<String, Integer>> CREW = new ConcurrentHashMap<>();
    /** Vehicle-shipper relations by recId. */
    static final Map<String, Map<String, Object>> RELATIONS = new ConcurrentHashMap<>();
    /** Seeded shippers (cargo owners) a vehicle can work for. */
    static final List<Map<String, Object>> SHIPPERS = new ArrayList<>();
    /** Seeded dictionaries of appAll. */
    static final Map<String, Object> DICTIONARIES = new LinkedHashMap<>();

    static void register() {
        seed();

        Backend.open("/api/public/appFulTypeVehicleType/appAll", req -> DICTIONARIES);

        Backend.signedIn("/api/base/app/vehicle/appMyVehicleInfo", req -> {
            List<Map<String, Object>> cars = carsOf(req.user, false);
            int size = req.integer("pageSize", 0);
            int from = size > 0 ? (Math.max(req.integer("pageNum", 1), 1) - 1) * size : 0;
            List<Map<String, Object>> page = cars.subList(Math.min(from, cars.size()),
                    size > 0 ? Math.min(from + size, cars.size()) : cars.size());
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("list", new ArrayList<>(page));
            data.put("total", cars.size());
            return data;
        });
        Backend.signedIn("/api/base/app/vehicle/appMyVehicleOwnerIdInfo", req -> {
            String shipperId = req.get("shipperId");
            List<String> types = List.of(req.get("vehicleTypes").split(","));
            List<Map<String, Object>> cars = new ArrayList<>();
            for (Map<String, Object> car : carsOf(req.user, true)) {
                if (!shipperId.isEmpty() && relation(car.get("vanId"), shipperId) == null) continue;
                if (!req.get("vehicleTypes").isEmpty() && !types.contains(String.valueOf(car.get("vehicleType")))) continue;
                cars.add(car);
            }
            return cars;
        });
        Backend.signedIn("/api/base/app/vehicle/getVehicleById", req -> view(memberCar(req), req.user));
        Backend.signedIn("/api/base/app/vehicle/appUpdateVehicleInfo", Vehicles::submit);
        Backend.signedIn("/api/base/app/vehicle/deleteVehicle", req -> {
            Map<String, Object> car = ownedCar(req);
            String vanId = (String) car.get("vanId");
            CARS.remove(vanId);
            CREW.remove(vanId);
            RELATIONS.values().removeIf(r -> vanId.equals(r.get("vanId")));
            return "删除成功";
        });

        Backend.signedIn("/api/base/app/vehicle/getCorporateName", req -> {
            if (!req.get("corporateName").trim().isEmpty()) {
                List<Map<String, Object>> found = new ArrayList<>();
                for (Map<String, Object> s : SHIPPERS) {
                    if (String.valueOf(s.get("corporateName")).contains(req.get("corporateName").trim())) {
                        found.add(new LinkedHashMap<>(s));
                    }
                }
                return found;
            }
            List<Map<String, Object>> mine = relationsOf(req.user, "");
            if (mine.isEmpty()) throw new Req.Fail("未找到对应的常合作货主");
            return mine;
        });
        Backend.signedIn("/api/base/app/vehicle/appQryShipperByVehicle", req -> relationsOf(req.user, req.get("vanId")));
        Backend.signedIn("/api/base/app/vehicle/appRemoveShipperToVehicle", req -> {
            Map<String, Object> car = ownedCar(req);
            Map<String, Object> rel = relation(car.get("vanId"), req.need("shipperId", "请选择货主"));
            if (rel == null) throw new Req.Fail("该车辆没有这个合作货主");
            RELATIONS.remove(String.valueOf(rel.get("recId")));
            return "删除成功";
        });

        // The vehicle-licence OCR service: answers with the fields it knows for the image (Start.OCR,
        // set through /standin/ocr).
        Backend.open("/rest/160601/ocr/ocr_vehicle.json", req -> {
            Map<?, ?> body = req.json instanceof Map ? (Map<?, ?>) req.json : Map.of();
            Map<String, Object> known = Start.OCR.get(Start.sha256(Base64.getDecoder().decode(String.valueOf(body.get("image")))));
            if (known == null) throw new IllegalArgumentException("Invalid Input - no vehicle licence found in the image");
            Map<String, Object> result = new LinkedHashMap<>();
            result.put("config_str", Json.write(body.get("configure")));
            result.putAll(known);
            result.put("success", true);
            return new Backend.Page("application/json", Json.write(result).getBytes(StandardCharsets.UTF_8));
        });
    }

    /** New (no vanId) or changed vehicle: checked, stored for review (auditStatus 0). */
    static Object submit(Req req) {
        String vanCode = req.need("vanCode", "请填写车牌号码").toUpperCase(Locale.ROOT);
        req.need("vanColor", "请先选择车牌颜色");
        String type = req.need("vehicleType", "请先选择车辆类型");
        req.need("fuelType", "请先选择燃油类型");
        req.need("viceDrivingLicense", "行驶证正页照片没有上传");
        req.need("frontDrivingLicense", "行驶证副页照片没有上传");
        String typeName = typeName(type);
        if (typeName == null) throw new Req.Fail("车辆类型错误");
        boolean tractor = typeName.contains("牵引车");
        if (tractor && req.get("trailerCode").isEmpty()) throw new Req.Fail("请录入挂车信息");
        String vanId = req.get("vanId");
        Map<String, Object> car;
        if (vanId.isEmpty()) {
            vanId = State.newId();
            car = new LinkedHashMap<>();
            car.put("vanId", vanId);
            car.put("ownerId", req.user.id);
            car.put("owner", Broker.name(req.user));
            car.put("payeeType", "2"); // its certifier collects the freight
            car.put("createTime", now());
        } else {
            car = ownedCar(req);
        }
        for (Map<String, Object> other : CARS.values()) {
            if (!other.get("vanId").equals(vanId) && vanCode.equals(other.get("vanCode"))) {
                throw new Req.Fail("车牌号" + vanCode + "已被认证");
            }
        }
        for (String key : new String[]{"vanColor", "vehicleType", "fuelType", "vehicleLength", "vehicleNuclearLoad",
                "totalVehicleMass", "people", "transportNumber", "businessName", "businessLicenseNo",
                "viceDrivingLicense", "frontDrivingLicense", "roadTransportCertificate", "roadOperationLicense"}) {
            car.put(key, req.get(key));
        }
        car.put("vanCode", vanCode);
        car.put("auditStatus", "0");
        car.put("remarks", "");
        car.put("modifyTime", now());
        String trailerCode = tractor ? req.get("trailerCode").toUpperCase(Locale.ROOT) : "";
        car.put("trailerCode", trailerCode);
        if (trailerCode.isEmpty()) {
            car.put("bsTrailer", null);
        } else {
            Map<String, Object> trailer = new LinkedHashMap<>();
            trailer.put("trailerId", vanId);
            trailer.put("trailerCode", trailerCode);
            trailer.put("vanId", vanId);
            trailer.put("vanCode", vanCode);
            trailer.put("ownerId", car.get("ownerId"));
            trailer.put("owner", car.get("owner"));
            trailer.put("auditStatus", "0");
            car.put("bsTrailer", Json.write(trailer));
        }
        CARS.put(vanId, car);
        CREW.computeIfAbsent(vanId, k -> new ConcurrentHashMap<>()).put(req.user.id, 2);
        return "提交成功，请等待审核";
    }

    /** The user's vehicles, newest first, as the user sees them; onlyOwned leaves out those they only drive. */
    static List<Map<String, Object>> carsOf(State.User user, boolean onlyOwned) {
        List<Map<String, Object>> cars = new ArrayList<>();
        for (Map<String, Object> car : CARS.values()) {
            Integer role = CREW.getOrDefault(String.valueOf(car.get("vanId")), Map.of()).get(user.id);
            if (role != null && (!onlyOwned || role == 2)) cars.add(view(car, user));
        }
        cars.sort((a, b) -> Long.compare(Long.parseLong((String) b.get("vanId")), Long.parseLong((String) a.get("vanId"))));
        return cars;
    }

    /** A copy of the vehicle with the user's driverType and the counts the list shows. */
    static Map<String, Object> view(Map<String, Object> car, State.User user) {
        Map<String, Object> v = new LinkedHashMap<>(car);
        Map<String, Integer> crew = CREW.getOrDefault(String.valueOf(car.get("vanId")), Map.of());
        v.put("driverType", crew.getOrDefault(user.id, 2));
        v.put("driverCount", crew.values().stream().filter(t -> t != 2).count());
        v.put("shipperCount", RELATIONS.values().stream().filter(r -> car.get("vanId").equals(r.get("vanId"))).count());
        return v;
    }

    /** The relations of the vehicles the user is on (of one vehicle when vanId is given), with their cars' codes. */
    static List<Map<String, Object>> relationsOf(State.User user, String vanId) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> rel : RELATIONS.values()) {
            Map<String, Object> car = CARS.get(String.valueOf(rel.get("vanId")));
            if (car == null || !CREW.getOrDefault(String.valueOf(rel.get("vanId")), Map.of()).containsKey(user.id)) continue;
            if (!vanId.isEmpty() && !vanId.equals(rel.get("vanId"))) continue;
            Map<String, Object> r = new LinkedHashMap<>(rel);
            r.put("vanCode", car.get("vanCode"));
            r.put("ownerId", car.get("ownerId"));
            r.put("owner", car.get("owner"));
            out.add(r);
        }
        out.sort((a, b) -> Long.compare(Long.parseLong((String) a.get("recId")), Long.parseLong((String) b.get("recId"))));
        return out;
    }

    static Map<String, Object> relation(Object vanId, String shipperId) {
        for (Map<String, Object> rel : RELATIONS.values()) {
            if (rel.get("vanId").equals(vanId) && rel.get("shipperId").equals(shipperId)) return rel;
        }
        return null;
    }

    /** The vehicle of the request's vanId, which the user is on. */
    static Map<String, Object> memberCar(Req req) {
        String vanId = req.need("vanId", "请选择车辆");
        Map<String, Object> car = CARS.get(vanId);
        if (car == null || !CREW.getOrDefault(vanId, Map.of()).containsKey(req.user.id)) throw new Req.Fail("车辆不存在");
        return car;
    }

    /** The vehicle of the request's vanId, which the user owns. */
    static Map<String, Object> ownedCar(Req req) {
        Map<String, Object> car = memberCar(req);
        if (!req.user.id.equals(car.get("ownerId"))) throw new Req.Fail("只有车辆认证人可以操作该车辆");
        return car;
    }

    static String typeName(String type) {
        for (Object t : (List<?>) DICTIONARIES.get("vehicleTypes")) {
            Map<?, ?> m = (Map<?, ?>) t;
            if (type.equals(m.get("vehicleType"))) return String.valueOf(m.get("vehicleTypeName"));
        }
        return null;
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(new Date());
    }

    private static void seed() {
        DICTIONARIES.put("fuelType", List.of(
                entry("fuelType", "A", "fuelTypeName", "汽油"),
                entry("fuelType", "B", "fuelTypeName", "柴油"),
                entry("fuelType", "C", "fuelTypeName", "电"),
                entry("fuelType", "E", "fuelTypeName", "天然气")));
        DICTIONARIES.put("vehicleTypes", List.of(
                entry("vehicleType", "H11", "vehicleTypeName", "重型普通货车", "vehicleTypeAlias", "重型栏板货车"),
                entry("vehicleType", "H21", "vehicleTypeName", "中型普通货车", "vehicleTypeAlias", "中型栏板货车"),
                entry("vehicleType", "H31", "vehicleTypeName", "轻型普通货车", "vehicleTypeAlias", "轻型栏板货车"),
                entry("vehicleType", "Q11", "vehicleTypeName", "重型半挂牵引车", "vehicleTypeAlias", "重型牵引车")));
        DICTIONARIES.put("vehicleColors", List.of(
                entry("vanCode", "1", "vanColorName", "蓝色"),
                entry("vanCode", "2", "vanColorName", "黄色"),
                entry("vanCode", "93", "vanColorName", "黄绿色")));
        SHIPPERS.add(entry("shipperId", "501", "shipperName", "鑫源建材", "corporateName", "鑫源建材有限公司"));
        SHIPPERS.add(entry("shipperId", "502", "shipperName", "华通物流", "corporateName", "华通物流有限公司"));
        SHIPPERS.add(entry("shipperId", "503", "shipperName", "鑫达混凝土", "corporateName", "鑫达混凝土有限公司"));
    }

    private static Map<String, Object> entry(String... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put(kv[i], kv[i + 1]);
        return m;
    }
}
