// Stand-in for the hegongye app's backend, which can't be had here: production plans (shovel loading and
// transport plans with their trucks, plan status 0 not started / 1 working / 2 finished / 3 fault), the shovel's
// per-truck loading records, drill plans with their holes, forklift loading records and vehicle faults.
package stub.server;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import static stub.server.MineStore.now;
import static stub.server.MineStore.row;
import static stub.server.MineStore.str;
import static stub.server.SiteApi.with;

final class PlanApi {
    private static final Map<String, String> WORK_TYPES = Map.of("1", "电铲装车", "3", "运矿运输", "4", "其他运输");

    private final MineServer server;
    private final MineStore db;

    PlanApi(MineServer server) {
        this.server = server;
        this.db = server.db;
    }

    void register() {
        MineServer s = server;
        s.on("/app/dd/ckProductionPlan/insertCkProductionPlan", this::insertProductionPlan);
        s.on("/app/dd/ckProductionPlan/selectAppCkProductionPlanForPage", r -> row("data", r.page(productionPlans(r))));
        s.on("/app/dd/ckProductionPlan/selectCppDcForAppProductMonitor", r -> row("data", r.page(productionPlans(r))));
        s.on("/app/dd/ckProductionPlan/selectByIdForApp", r -> productionView(productionPlan(r.need("id", "缺少计划编号"))));
        s.on("/app/dd/ckProductionPlan/updateCppDcForApp", r -> remark(productionPlan(r.need("plainId", "缺少计划编号")), r));
        s.on("/app/dd/ckProductionPlan/settingVehicle", this::settingVehicle);
        s.on("/app/sj/ckProductionPlan/startOrEndWorkCppDc", r -> startOrEnd(productionPlan(r.need("plainId", "缺少计划编号")), r,
                "tractorWorkBegintime", "tractorWorkEndTime"));
        s.on("/app/sj/ckProductionPlan/vehicleFaultCppDc", r -> fault(productionPlan(r.need("threePartId", "缺少计划编号")), "tractorId", r));
        s.on("/app/sj/ckProductionPlan/updateCppDc", r -> consumption(productionPlan(r.need("plainId", "缺少计划编号")), r));
        s.on("/app/sj/ckProductionRealTime/selectCppDcListForApp", this::shovelLoads);
        s.on("/app/sj/ckProductionRealTime/insertPowerShovelCppDcForApp", this::startShovelLoad);
        s.on("/app/sj/ckProductionRealTime/updatePowerShovelCppDcForApp", this::endShovelLoad);

        s.on("/app/dd/ckDrillPlan/updateCdpZjForApp", r -> remark(drillPlan(r.need("planId", "缺少计划编号")), r));
        s.on("/app/dd/ckDrillPlan/selectCdpZjForAppProductMonitor", r -> row("data", r.page(drillPlans(r))));
        s.on("/app/dd/ckDrillPlan/selectByIdCdpZjForApp", r -> drillView(drillPlan(r.need("id", "缺少计划编号"))));
        s.on("/app/sj/ckDrillPlan/vehicleFaultCdpZj", r -> fault(drillPlan(r.need("threePartId", "缺少计划编号")), "drillId", r));
        s.on("/app/sj/ckDrillPlan/startOrEndWorkCdpZj", r -> startOrEnd(drillPlan(r.need("planId", "缺少计划编号")), r,
                "workBegintime", "workEndTime"));
        s.on("/app/sj/ckDrillPlan/updateCdpZj", r -> consumption(drillPlan(r.need("planId", "缺少计划编号")), r));
        s.on("/app/sj/ckDrillRealtime/insertPowerShovelCdpZjForApp", this::startHole);
        s.on("/app/sj/ckDrillRealtime/updatePowerShovelCdpZjForApp", this::endHole);

        s.on("/app/sj/ykForkliftRealtime/insertForkliftRealtime", this::forkliftLoad);
    }

    // ---- production plans ---------------------------------------------------------------------

    private Map<String, Object> productionPlan(String id) {
        return db.need("productionPlans", "plainId", id, "生产计划");
    }

    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> cars(Map<String, Object> plan) {
        return (List<Map<String, Object>>) plan.getOrDefault("ckPlanCars", new ArrayList<>());
    }

    /** Plans of the site, newest first, filtered by day, work type, status and driver (shovel or truck). */
    private List<Map<String, Object>> productionPlans(Req r) {
        String driver = r.s("driverId");
        return plans(r, "productionPlans")
                .filter(p -> r.s("workType").isEmpty() || r.s("workType").equals(p.get("workType")))
                .filter(p -> driver.isEmpty() || driver.equals(p.get("tractorDriverId"))
                        || cars(p).stream().anyMatch(c -> driver.equals(str(c.get("carDriverId")))))
                .map(this::productionView).toList();
    }

    private Stream<Map<String, Object>> plans(Req r, String table) {
        return db.table(table).stream()
                .filter(p -> r.site().equals(str(p.get("siteId"))))
                .filter(p -> r.s("dayTime").isEmpty() || r.s("dayTime").equals(str(p.get("dayTime"))))
                .filter(p -> r.s("jobStatus").isEmpty() || r.s("jobStatus").equals(p.get("jobStatus")))
                .sorted(Comparator.comparing((Map<String, Object> p) -> str(p.get("createTime"))).reversed());
    }

    Map<String, Object> productionView(Map<String, Object> p) {
        List<Map<String, Object>> cars = cars(p).stream().map(c -> row("id", c.get("id"), "plainId", p.get("plainId"),
                "carId", c.get("carId"), "carNo", db.vehicleNum(c.get("carId")), "carDriverId", str(c.get("carDriverId")),
                "carDriverName", db.userName(c.get("carDriverId")), "dayTime", p.get("dayTime"), "jobStatus", p.get("jobStatus"),
                "workType", p.get("workType"), "classesName", p.get("classesName"))).toList();
        return with(p, "tractorNo", db.vehicleNum(p.get("tractorId")), "tractorDriverName", db.userName(p.get("tractorDriverId")),
                "ckPlanCars", cars);
    }

    private Object insertProductionPlan(Req r) {
        String day = r.need("dayTime", "请选择日期");
        String workType = r.s("workType", "4");
        String to = r.need("toAddress", "请选择卸货地点");
        if ("3".equals(workType) && (r.s("fromAddress").isEmpty() || r.s("goodsKindName").isEmpty())) {
            throw Req.fail("请选择装货地点和货物类型");
        }
        List<Map<String, Object>> cars = planCars(r.maps("ckPlanCars"), false);
        db.insert("productionPlans", row("plainId", db.newId("pp"), "siteId", r.site(), "dayTime", day, "syear", day.substring(0, 4),
                "monthTime", day.substring(0, 7), "workType", workType, "workTypeName", WORK_TYPES.getOrDefault(workType, "运输"),
                "classesCode", r.s("classesCode"), "classesName", r.s("classesName"), "fromAddress", r.s("fromAddress"),
                "goodsKindName", r.s("goodsKindName"), "toAddress", to, "carNum", r.s("carNum", String.valueOf(cars.size())),
                "tractorId", r.s("tractorId"), "tractorDriverId", r.s("tractorDriverId"), "workLevel", r.s("workLevel"),
                "jobStatus", "0", "status", "1", "isAble", "1", "remark", r.s("remark"), "createBy", r.userId(),
                "createName", str(r.user.get("realname")), "createTime", now(), "ckPlanCars", cars));
        return 1;
    }

    /** Trucks and drivers for a plan, checked against the store; no truck or driver twice. */
    private List<Map<String, Object>> planCars(List<Map<String, Object>> given, boolean needDriver) {
        List<Map<String, Object>> cars = new ArrayList<>();
        Set<String> seen = new HashSet<>();
        for (Map<String, Object> car : given) {
            String carId = str(db.need("vehicles", "vehicleId", str(car.get("carId")), "车辆").get("vehicleId"));
            String driverId = str(car.get("carDriverId"));
            if (needDriver && driverId.isEmpty()) throw Req.fail("请为每辆车选择司机");
            if (!driverId.isEmpty()) db.need("users", "userId", driverId, "司机");
            if (!seen.add(carId) || (!driverId.isEmpty() && !seen.add(driverId))) throw Req.fail("车辆或司机重复");
            cars.add(row("id", db.newId("pc"), "carId", carId, "carDriverId", driverId));
        }
        return cars;
    }

    private Object settingVehicle(Req r) {
        Map<String, Object> plan = productionPlan(r.need("plainId", "缺少计划编号"));
        List<Map<String, Object>> cars = planCars(r.maps("insertCkPlanCarDtos"), true);
        if (cars.isEmpty()) throw Req.fail("请添加车辆");
        plan.put("ckPlanCars", cars);
        return 1;
    }

    /** Per truck, how many loads the shovel has completed on the plan. */
    private Object shovelLoads(Req r) {
        Map<String, Object> plan = productionPlan(r.need("plainListId", "缺少计划编号"));
        Map<String, Integer> counts = new LinkedHashMap<>();
        doneLoads(plan).forEach(l -> counts.merge(str(l.get("carId")), 1, Integer::sum));
        return counts.entrySet().stream().map(e -> row("carNo", db.vehicleNum(e.getKey()), "carNumber", String.valueOf(e.getValue()),
                "goodsKindName", plan.get("goodsKindName"), "fromAddress", plan.get("fromAddress"), "toAddress", plan.get("toAddress"),
                "tractorNo", db.vehicleNum(plan.get("tractorId")))).toList();
    }

    private Stream<Map<String, Object>> doneLoads(Map<String, Object> plan) {
        return db.table("shovelLoads").stream()
                .filter(l -> plan.get("plainId").equals(l.get("plainId")) && !str(l.get("endTime")).isEmpty());
    }

    /** A shovel plan in a job's fields (its list's 详情): the trucks loaded on it; plan status 0-3 as a job's. */
    Map<String, Object> shovelPlanAsJob(Map<String, Object> plan) {
        Map<String, Object> p = productionView(plan);
        return row("id", p.get("plainId"), "addTime", p.get("dayTime"), "loadingName", p.get("fromAddress"),
                "stoneName", p.get("goodsKindName"), "dischargeName", p.get("toAddress"),
                "vehicleNum", doneLoads(plan).map(l -> db.vehicleNum(l.get("carId"))).distinct().collect(Collectors.joining("  ")),
                "wjjName", p.get("tractorNo"), "wjjDriverName", p.get("tractorDriverName"),
                "jobStatus", List.of("assign", "reciver", "finish", "close").get(Integer.parseInt(str(p.get("jobStatus")))));
    }

    private Object startShovelLoad(Req r) {
        Map<String, Object> plan = productionPlan(r.need("plainId", "缺少计划编号"));
        if (!"1".equals(plan.get("jobStatus"))) throw Req.fail("请先开始作业");
        String carId = r.need("carId", "请选择运矿车");
        if (cars(plan).stream().noneMatch(c -> carId.equals(str(c.get("carId"))))) throw Req.fail("该车辆不在本计划中");
        String listId = db.newId("sl");
        db.insert("shovelLoads", row("listId", listId, "siteId", plan.get("siteId"), "plainId", plan.get("plainId"), "carId", carId,
                "carNo", db.vehicleNum(carId), "driverId", r.userId(), "startTime", now(), "endTime", ""));
        return listId;
    }

    private Object endShovelLoad(Req r) {
        Map<String, Object> load = db.need("shovelLoads", "listId", r.need("listId", "请先开始装车"), "装车记录");
        if (!str(load.get("endTime")).isEmpty()) throw Req.fail("该车已装车完成");
        load.put("endTime", now());
        return 1;
    }

    // ---- drill plans --------------------------------------------------------------------------

    private Map<String, Object> drillPlan(String id) {
        return db.need("drillPlans", "planId", id, "钻机计划");
    }

    private List<Map<String, Object>> drillPlans(Req r) {
        String driver = r.s("driverId");
        return plans(r, "drillPlans").filter(p -> driver.isEmpty() || driver.equals(p.get("drillDriverId"))).map(this::drillView).toList();
    }

    private Map<String, Object> drillView(Map<String, Object> p) {
        return with(p, "drillNo", db.vehicleNum(p.get("drillId")), "drillDriverName", db.userName(p.get("drillDriverId")),
                "drillTypeName", str(p.get("drillType")));
    }

    private Object startHole(Req r) {
        Map<String, Object> plan = drillPlan(r.need("planId", "缺少计划编号"));
        if (!"1".equals(plan.get("jobStatus"))) throw Req.fail("请先开始作业");
        String listId = db.newId("hole");
        db.insert("drillHoles", row("listId", listId, "siteId", plan.get("siteId"), "planId", plan.get("planId"),
                "holeNumber", r.need("holeNumber", "请输入孔号"), "driverId", r.userId(), "startTime", now(),
                "endTime", "", "poreForme", "", "wasteHole", ""));
        return listId;
    }

    private Object endHole(Req r) {
        Map<String, Object> hole = db.need("drillHoles", "listId", r.need("id", "请先开始钻孔"), "钻孔记录");
        double formed = MineStore.num(r.s("poreForme"), 0);
        double waste = MineStore.num(r.s("wasteHole"), 0);
        if (formed <= 0 && waste <= 0) throw Req.fail("请输入成孔或废孔米数");
        hole.putAll(row("poreForme", MineStore.fixed(formed), "wasteHole", MineStore.fixed(waste), "endTime", now()));
        return 1;
    }

    // ---- shared plan steps --------------------------------------------------------------------

    private Object remark(Map<String, Object> plan, Req r) {
        plan.put("remark", r.s("remark"));
        return 1;
    }

    /** 1 = start (from not started, working or after a fault), 2 = finish (from working or fault). */
    private Object startOrEnd(Map<String, Object> plan, Req r, String beginKey, String endKey) {
        String to = r.need("jobStatus", "缺少作业状态");
        String from = str(plan.get("jobStatus"));
        if ("1".equals(to) && List.of("0", "1", "3").contains(from)) {
            plan.putIfAbsent(beginKey, now());
        } else if ("2".equals(to) && List.of("1", "3").contains(from)) {
            plan.put(endKey, now());
        } else {
            throw Req.fail("2".equals(from) ? "计划已结束" : "当前状态不能进行该操作");
        }
        plan.put("jobStatus", to);
        return 1;
    }

    private Object consumption(Map<String, Object> plan, Req r) {
        boolean any = false;
        for (String key : List.of("stopCheckTime", "oilConsumption", "powerConsumption")) {
            if (!r.s(key).isEmpty()) {
                plan.put(key, r.s(key));
                any = true;
            }
        }
        if (!any) throw Req.fail("请填写内容");
        return 1;
    }

    /** A fault report stops the plan (status 3) and marks its vehicle faulty until reset. */
    private Object fault(Map<String, Object> plan, String vehicleKey, Req r) {
        String message = r.need("faultMsg", "请输入故障描述");
        Map<String, Object> vehicle = db.find("vehicles", "vehicleId", str(plan.get(vehicleKey)));
        String time = now();
        plan.put("jobStatus", "3");
        plan.put("faultTime", time);
        if (vehicle != null) vehicle.put("vehicleStatus", "故障");
        db.insert("faults", row("faultId", db.newId("fault"), "siteId", plan.get("siteId"), "threePartId", r.s("threePartId"),
                "vehicleId", str(plan.get(vehicleKey)), "vehicleType", vehicle == null ? "" : vehicle.get("vehicleType"),
                "vehicleStatus", "故障", "faultMsg", message, "faultTime", time, "startTime", time, "endTime", "",
                "addTime", MineStore.today(), "dayTime", MineStore.today(), "classesCode", str(plan.get("classesCode")),
                "classesName", str(plan.get("classesName"))));
        return 1;
    }

    private Object forkliftLoad(Req r) {
        Map<String, Object> forklift = db.need("vehicles", "vehicleId", r.need("forkliftId", "请选择铲车车号"), "铲车");
        Map<String, Object> truck = db.need("vehicles", "vehicleId", r.need("carId", "请选择运矿车车号"), "运矿车");
        Map<String, Object> product = db.need("products", "productId", r.need("productId", "请选择产品"), "产品");
        db.insert("forkliftLoads", row("id", db.newId("fl"), "siteId", r.site(), "forkliftId", forklift.get("vehicleId"),
                "carId", truck.get("vehicleId"), "carDriverId", r.s("carDriverId"), "driverId", r.s("driverId", r.userId()),
                "productId", product.get("productId"), "classesCode", r.s("classesCode"), "loadTime", r.s("loadTime", now()),
                "oilConsumption", r.s("oilConsumption"), "createTime", now()));
        return 1;
    }
}
