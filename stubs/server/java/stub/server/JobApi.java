// Stand-in for the hegongye app's backend, which can't be had here: transport jobs (job sublists) and their
// steps reciver -> load_weight (weighbridge) -> finish, the owner's temporary dispatch, work faces, today's car
// plans (which driver is on which vehicle) and going online/offline.
package stub.server;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Stream;

import static stub.server.MineStore.now;
import static stub.server.MineStore.row;
import static stub.server.MineStore.str;
import static stub.server.MineStore.today;
import static stub.server.SiteApi.like;
import static stub.server.SiteApi.with;

final class JobApi {
    private static final List<String> OPEN = List.of("reciver", "load_weight");
    private static final List<String> KEYWORD_FIELDS =
            List.of("subSerialnum", "vehicleNum", "driverName", "wjjName", "loadingName", "stoneName", "dischargeName");

    private final MineServer server;
    private final MineStore db;

    JobApi(MineServer server) {
        this.server = server;
        this.db = server.db;
    }

    void register() {
        MineServer s = server;
        s.on("/app/sj/selectJobSublistList", this::list);
        s.on("/app/sj/cdJobSublistDriver/selectAssignList", r -> jobs(r) // the driver's open jobs, as truck or excavator driver
                .filter(j -> List.of(str(j.get("driverId")), str(j.get("wjjDriverId"))).contains(r.s("driverId", r.userId()))
                        && OPEN.contains(str(j.get("jobStatus"))))
                .map(this::view).toList());
        s.on("/app/sj/selectJobSublistById", r -> { // a job, or a shovel plan from its list's 详情
            String id = r.need("id", "缺少任务编号");
            Map<String, Object> plan = db.find("jobs", "subId", id) == null ? db.find("productionPlans", "plainId", id) : null;
            return plan == null ? view(job(id)) : new PlanApi(server).shovelPlanAsJob(plan);
        });
        s.on("/app/sj/startInstall", this::load);
        s.on("/app/sj/startUnstall", this::unload);
        s.on("/app/sj/finish", this::finish);
        s.on("/app/sj/cancel", this::cancel);
        s.on("/app/yz/insertTempPlan", this::insertTempPlan);
        s.on("/app/sj/selectWjjHasTempPlan", r -> String.valueOf(activeTempPlan(excavatorOf(r)) != null));

        s.on("/app/sj/selectCdWorkFaceList", r -> db.table("workPlans").stream()
                .filter(p -> r.site().equals(str(p.get("siteId")))).map(this::workPlan).toList());
        s.on("/app/sj/selectCdWorkFaceInfo", this::workFaceInfo);
        s.on("/app/sj/updateWorkface", this::updateWorkFace);
        s.on("/app/sj/selectCarPlanListOfWjj", r -> carPlans(r).filter(p -> "挖掘机".equals(p.get("vehicleType")))
                .map(p -> row("mid", p.get("planId"), "wjjTag", p.get("vehicleId"), "wjjName", p.get("vehicleNum"),
                        "workId", db.field("vehicles", "vehicleId", str(p.get("vehicleId")), "workId"))).toList());

        s.on("/cdCarPlan/selectList", r -> {
            List<String> teams = r.strings("teamIds");
            return carPlans(r).filter(p -> r.s("vehicleType").isEmpty() || r.s("vehicleType").equals(p.get("vehicleType")))
                    .filter(p -> teams.isEmpty() || teams.contains(str(p.get("teamId"))))
                    .filter(p -> like(p.get("vehicleNum"), r.s("vehicleNum"))).toList();
        });
        s.on("/app/sj/selectCarInfoByDriverId", r -> carPlan(planOfDriver(r)));
        s.on("/app/sj/updateCarInfo", this::updateCarInfo);
        s.on("/app/sj/online", r -> online(r, true));
        s.on("/app/sj/offline", r -> online(r, false));
    }

    // ---- jobs ---------------------------------------------------------------------------------

    private Stream<Map<String, Object>> jobs(Req r) {
        return db.table("jobs").stream().filter(j -> r.site().equals(str(j.get("siteId"))));
    }

    private Map<String, Object> job(String subId) {
        return db.need("jobs", "subId", subId, "任务");
    }

    private Object list(Req r) {
        String day = r.s("addTime");
        String keyword = r.s("keyword");
        String driver = r.s("driverId");
        String excavatorDriver = r.s("wjjDriverId");
        List<String> statuses = r.strings("jobStatusList");
        return r.page(jobs(r)
                .filter(j -> day.isEmpty() || day.equals(MineStore.day(j.get("addTime"))))
                .filter(j -> statuses.isEmpty() || statuses.contains(str(j.get("jobStatus"))))
                .filter(j -> driver.isEmpty() || driver.equals(str(j.get("driverId"))))
                .filter(j -> excavatorDriver.isEmpty() || excavatorDriver.equals(str(j.get("wjjDriverId"))))
                .map(this::view)
                .filter(v -> keyword.isEmpty() || KEYWORD_FIELDS.stream().anyMatch(k -> str(v.get(k)).contains(keyword)))
                .sorted(Comparator.comparing((Map<String, Object> v) -> str(v.get("addTime"))).reversed())
                .toList());
    }

    /** A job with its names resolved and its weighbridge record (empty until weighed), as the job beans read it. */
    Map<String, Object> view(Map<String, Object> j) {
        String truck = str(j.get("vehicleId"));
        String excavator = str(j.get("wjjId"));
        String driver = str(j.get("driverId"));
        String excavatorDriver = str(j.get("wjjDriverId"));
        String team = db.field("vehicles", "vehicleId", truck, "teamId");
        Object pound = j.containsKey("pound") ? j.get("pound") : row("weightHouse", "", "pmdate", "", "pmvalue", "",
                "ppvalue", "", "pjvalue", "", "firstCrossPic", "", "secondCrossPic", "");
        Map<String, Object> v = with(j, "id", j.get("subId"), "jobTime", MineStore.day(j.get("addTime")),
                "vehicleNum", db.vehicleNum(truck), "vehicleName", db.vehicleNum(truck),
                "vehicleType", db.field("vehicles", "vehicleId", truck, "vehicleType"),
                "driverName", db.userName(driver), "driverMobile", db.field("users", "userId", driver, "mobile"),
                "wjjTag", excavator, "wjjName", db.vehicleNum(excavator),
                "wjjDriverName", db.userName(excavatorDriver), "wjjDriverMobile", db.field("users", "userId", excavatorDriver, "mobile"),
                "loadingName", db.loadingName(j.get("loadingId")),
                "stoneName", db.stoneName(j.get("stoneId")),
                "dischargeName", db.unloadName(j.get("dischargeId")),
                "fleetTag", team, "fleetName", db.field("teams", "teamId", team, "teamName"),
                "mid", str(j.get("planId")), "planType", str(j.get("jobType")), "rptPoundOut", pound);
        v.remove("pound");
        return v;
    }

    /** 装车完成: the loaded truck crosses the weighbridge. */
    private Object load(Req r) {
        Map<String, Object> job = job(r.need("subId", "缺少任务编号"));
        if (!"reciver".equals(job.get("jobStatus"))) throw Req.fail("当前任务不能装车");
        String time = now();
        job.put("jobStatus", "load_weight");
        job.put("installTime", time);
        db.weigh(job, time);
        return "1";
    }

    /** 卸车完成. */
    private Object unload(Req r) {
        Map<String, Object> job = job(r.need("subId", "缺少任务编号"));
        if (!"load_weight".equals(job.get("jobStatus"))) throw Req.fail("请先完成装车");
        String time = now();
        job.put("jobStatus", "finish");
        job.put("unstallTime", time);
        job.put("finishTime", time);
        return "1";
    }

    private Object finish(Req r) {
        Map<String, Object> job = job(r.need("subId", "缺少任务编号"));
        if (!OPEN.contains(str(job.get("jobStatus")))) throw Req.fail("任务已结束");
        job.put("jobStatus", "finish");
        job.put("finishTime", now());
        return 1;
    }

    private Object cancel(Req r) {
        Map<String, Object> job = job(r.need("subId", "缺少任务编号"));
        if (MineStore.WEIGHED.contains(str(job.get("jobStatus")))) throw Req.fail("任务已装车，不能取消");
        job.put("jobStatus", "close");
        job.put("operatorSts", "cancel");
        job.put("finishTime", now());
        return 1;
    }

    // ---- temporary dispatch -------------------------------------------------------------------

    private Object insertTempPlan(Req r) {
        String loadingId = str(db.need("loadingPoints", "loadingId", r.need("loadingId", "请选择装料点"), "装料点").get("loadingId"));
        String stoneId = str(db.need("stoneSpecs", "stoneId", r.need("stoneId", "请选择石料规格"), "石料规格").get("stoneId"));
        String unloadId = str(db.need("unloadPoints", "unloadId", r.need("unloadId", "请选择卸料点"), "卸料点").get("unloadId"));
        List<String> excavators = new ArrayList<>();
        List<String> trucks = new ArrayList<>();
        for (Map<String, Object> car : r.maps("cdJobCarlistDtos")) {
            String id = str(db.need("vehicles", "vehicleId", str(car.get("vehicleId")), "车辆").get("vehicleId"));
            ("1".equals(str(car.get("vehicleType"))) ? excavators : trucks).add(id);
        }
        if (excavators.isEmpty()) throw Req.fail("请选择挖掘机");
        if (trucks.isEmpty()) throw Req.fail("请选择运矿车");
        String planId = db.newId("tp");
        String creator = r.s("createName", str(r.user.get("realname")));
        db.insert("tempPlans", row("planId", planId, "siteId", r.site(), "fleetTag", r.s("fleetTag"), "createName", creator,
                "jobTime", r.s("jobTime", today()), "loadingId", loadingId, "stoneId", stoneId, "unloadId", unloadId,
                "excavators", excavators, "trucks", trucks, "createTime", now()));
        // One job per truck; the trucks are shared out over the excavators in turn.
        for (int i = 0; i < trucks.size(); i++) {
            String truck = trucks.get(i);
            String excavator = excavators.get(i % excavators.size());
            String time = now();
            db.insert("jobs", row("subId", db.newId("job"), "subSerialnum", db.nextSerial(today()), "siteId", r.site(),
                    "jobType", "2", "jobStatus", "reciver", "addTime", time, "assignTime", time, "receiveTime", time,
                    "vehicleId", truck, "driverId", db.driverOf(truck), "wjjId", excavator, "wjjDriverId", db.driverOf(excavator),
                    "loadingId", loadingId, "stoneId", stoneId, "dischargeId", unloadId, "planId", planId,
                    "createName", creator, "createTime", time));
        }
        return 1;
    }

    /** The temporary plan an excavator is still working on: one of its temporary jobs is not finished. */
    private Map<String, Object> activeTempPlan(String excavatorId) {
        return db.table("jobs").stream()
                .filter(j -> "2".equals(j.get("jobType")) && excavatorId.equals(str(j.get("wjjId"))) && OPEN.contains(str(j.get("jobStatus"))))
                .map(j -> db.find("tempPlans", "planId", str(j.get("planId"))))
                .filter(Objects::nonNull).findFirst().orElse(null);
    }

    /** The excavator asked about (wjjId), else the vehicle the driver is on today. */
    private String excavatorOf(Req r) {
        String id = r.s("wjjId");
        if (!id.isEmpty()) return id;
        Map<String, Object> plan = db.find("carPlans", "driverId", r.s("driverId", r.userId()));
        return plan == null ? "" : str(plan.get("vehicleId"));
    }

    // ---- work faces ---------------------------------------------------------------------------

    private Map<String, Object> workPlan(Map<String, Object> plan) {
        String planId = str(plan.get("planId"));
        String stone = db.stoneName(plan.get("stoneId"));
        String unload = db.unloadName(plan.get("unloadId"));
        List<Map<String, Object>> faces = db.table("workFaces").stream().filter(f -> planId.equals(f.get("planId")))
                .map(f -> with(f, "loadingName", db.loadingName(f.get("loadingId")),
                        "stoneId", plan.get("stoneId"), "stoneName", stone, "unloadId", plan.get("unloadId"), "unloadName", unload))
                .toList();
        return with(plan, "stoneName", stone, "unloadName", unload, "jobTime", today(), "cdWorkFaceOuts", faces);
    }

    /** What the excavator is working on: its unfinished temporary plan, else its current work face. */
    private Object workFaceInfo(Req r) {
        Map<String, Object> excavator = db.need("vehicles", "vehicleId", excavatorOf(r), "挖掘机");
        Map<String, Object> temp = activeTempPlan(str(excavator.get("vehicleId")));
        if (temp != null) {
            return faceInfo(excavator, "2", temp.get("planId"), MineStore.day(temp.get("jobTime")), temp.get("planId"),
                    temp.get("loadingId"), temp.get("stoneId"), temp.get("unloadId"));
        }
        Map<String, Object> face = db.find("workFaces", "workId", str(excavator.get("workId")));
        if (face == null) return faceInfo(excavator, "1", "", today(), "", "", "", "");
        Map<String, Object> plan = db.need("workPlans", "planId", str(face.get("planId")), "作业计划");
        return faceInfo(excavator, "1", face.get("workId"), today(), plan.get("planId"),
                face.get("loadingId"), plan.get("stoneId"), plan.get("unloadId"));
    }

    private Map<String, Object> faceInfo(Map<String, Object> excavator, String jobType, Object id, String jobTime, Object planId,
                                         Object loadingId, Object stoneId, Object unloadId) {
        return row("id", str(id), "jobType", jobType, "jobTime", jobTime, "mid", str(planId),
                "loadingId", str(loadingId), "loadingName", db.loadingName(loadingId),
                "stoneId", str(stoneId), "stoneName", db.stoneName(stoneId), "dischargeName", db.unloadName(unloadId),
                "vehicleId", excavator.get("vehicleId"), "vehicleName", excavator.get("vehicleNum"));
    }

    /** Moves a vehicle to a work face; its waiting normal jobs follow it there. */
    private Object updateWorkFace(Req r) {
        Map<String, Object> vehicle = db.need("vehicles", "vehicleId", r.need("vehicleId", "请先确认车辆"), "车辆");
        Map<String, Object> face = db.need("workFaces", "workId", r.need("workId", "请先选择石料规格 和 装料点"), "装料点");
        Map<String, Object> plan = db.need("workPlans", "planId", str(face.get("planId")), "作业计划");
        String vehicleId = str(vehicle.get("vehicleId"));
        vehicle.put("workId", face.get("workId"));
        db.table("jobs").stream()
                .filter(j -> "1".equals(j.get("jobType")) && "reciver".equals(j.get("jobStatus")))
                .filter(j -> vehicleId.equals(j.get("vehicleId")) || vehicleId.equals(j.get("wjjId")))
                .forEach(j -> j.putAll(row("loadingId", face.get("loadingId"), "stoneId", plan.get("stoneId"), "dischargeId", plan.get("unloadId"))));
        return 1;
    }

    // ---- today's car plans ----------------------------------------------------------------------

    private Stream<Map<String, Object>> carPlans(Req r) {
        return db.table("carPlans").stream().filter(p -> r.site().equals(str(p.get("siteId")))).map(this::carPlan);
    }

    /** A car plan as the app's CarStatusBean: the vehicle, its driver today, and its states. */
    private Map<String, Object> carPlan(Map<String, Object> p) {
        Map<String, Object> v = db.need("vehicles", "vehicleId", str(p.get("vehicleId")), "车辆");
        String driver = str(p.get("driverId"));
        String pic = str(v.get("vehiclePics"));
        return with(p, "vehicleNum", v.get("vehicleNum"), "vehicleType", v.get("vehicleType"), "modelNumber", v.get("modelNumber"),
                "weight", v.get("weight"), "volume", v.get("volume"), "teamId", v.get("teamId"), "vehicleGroup", v.get("teamId"),
                "vehicleFleet", db.field("teams", "teamId", str(v.get("teamId")), "teamName"),
                "driverName", db.userName(driver), "driverMobile", db.field("users", "userId", driver, "mobile"),
                "vehiclePics", pic, "vehiclePicUrls", pic.isEmpty() ? List.of() : List.of(server.fileUrl(pic)));
    }

    private Map<String, Object> planOfDriver(Req r) {
        Map<String, Object> plan = db.find("carPlans", "driverId", r.s("driverId", r.userId()));
        if (plan == null) throw Req.fail("今日未分配派车计划");
        return plan;
    }

    /** The driver takes the plan's vehicle (leaving any other) with the given repair state. */
    private Object updateCarInfo(Req r) {
        Map<String, Object> plan = db.need("carPlans", "planId", r.need("planId", "请选择车辆"), "派车计划");
        String driverId = r.s("driverId", r.userId());
        String repair = r.s("repairSts", "1");
        if (!List.of("1", "2", "3").contains(repair)) throw Req.fail("车辆状态不正确");
        String holder = str(plan.get("driverId"));
        if (!holder.isEmpty() && !holder.equals(driverId) && !"off".equals(plan.get("availableSts"))) {
            throw Req.fail("该车辆正由" + db.userName(holder) + "作业中");
        }
        for (Map<String, Object> other : db.table("carPlans")) {
            if (other != plan && driverId.equals(other.get("driverId"))) other.putAll(row("driverId", "", "availableSts", "off"));
        }
        plan.put("driverId", driverId);
        plan.put("repairSts", repair);
        return 1;
    }

    private Object online(Req r, boolean on) {
        Map<String, Object> plan = planOfDriver(r);
        String driverId = str(plan.get("driverId"));
        boolean working = !"off".equals(plan.get("availableSts"));
        if (on && !working) {
            if (!"1".equals(str(plan.get("repairSts")))) throw Req.fail("车辆故障或维修中，不能开始作业");
            db.insert("attendance", row("attendId", db.newId("att"), "siteId", plan.get("siteId"), "driverId", driverId,
                    "vehicleId", plan.get("vehicleId"), "dayTime", r.s("addTime", today()), "onTime", now(), "offTime", ""));
        } else if (!on && working) {
            db.table("attendance").stream().filter(a -> driverId.equals(a.get("driverId")) && str(a.get("offTime")).isEmpty())
                    .forEach(a -> a.put("offTime", now()));
        }
        plan.put("availableSts", on ? "empty" : "off");
        return 1;
    }
}
