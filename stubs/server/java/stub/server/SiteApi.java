// Stand-in for the hegongye app's backend, which can't be had here: accounts (login, driver registration,
// push client ids), the site's dictionaries and pickers, loading/unloading points, vehicles, vehicle checks and
// their approval, repair reports, environment stations and hazard records.
package stub.server;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import static stub.server.MineStore.now;
import static stub.server.MineStore.row;
import static stub.server.MineStore.str;

final class SiteApi {
    private static final int CHECK_GROUPS = 5; // 设备主体, 延伸部件, 周边防护, 个体防护, 安全教育
    private static final List<String> DRIVER_TYPES = List.of("挖机司机", "运矿司机");

    private final MineServer server;
    private final MineStore db;

    SiteApi(MineServer server) {
        this.server = server;
        this.db = server.db;
    }

    void register() {
        MineServer s = server;
        s.open("/vrcrm/author/appLogin", this::login);
        s.open("/app/sj/driverRegister", this::registerDriver);
        s.on("/app/sj/cdDriverCid/insert", this::bindCid);
        s.on("/vrcrm/vrcrm/jcUser/selectAddressBookList", r -> rows(r, "users").map(this::person).toList());

        s.on("/zdDictionary/selectByType", r -> matching(r, "dictionary", "typeId", "typeId").toList());
        s.on("/cdDriver/selectList", r -> matching(r, "users", "driverType", "driverType").filter(u -> "2".equals(u.get("userType")))
                .filter(u -> like(u.get("realname"), r.s("driverName"))).map(this::driver).toList());
        s.on("/cdVehicle/selectList", this::vehicles);
        s.on("/app/sj/selectVehicleNumList", this::vehicles);
        s.on("/cdVehicle/selectById", r -> vehicleDetail(byId(r, "id", "vehicles", "vehicleId", "车辆")));
        s.on("/zdGoodsKind/selectList", r -> rows(r, "goodsKinds").filter(g -> like(g.get("goodsName"), r.s("goodsName"))).toList());
        s.on("/vrmine//vrmine/zdExportProducts/selectList", // the app's own path, double slash included
                r -> rows(r, "products").filter(p -> like(p.get("productName"), r.s("produceName"))).toList());
        s.on("/dicStoneSpec/selectList", r -> rows(r, "stoneSpecs").toList());
        s.on("/dicStope/selectList", r -> rows(r, "stopes").toList());
        s.on("/dicVehicleTeam/selectList", r -> rows(r, "teams").toList());
        s.on("/dicOpenPoint/selectList", r -> rows(r, "openPoints").map(this::openPoint).toList());

        s.on("/dicLoadingPoint/selectList", r -> r.page(rows(r, "loadingPoints").map(this::loadingPoint)
                .filter(p -> like(p.get("loadingName"), r.s("screen")) || like(p.get("openName"), r.s("screen"))).toList()));
        s.on("/dicLoadingPoint/selectById", r -> loadingPoint(byId(r, "id", "loadingPoints", "loadingId", "装料点")));
        s.on("/dicLoadingPoint/insert", r -> saveLoadingPoint(r, null));
        s.on("/dicLoadingPoint/update", r -> saveLoadingPoint(r, byId(r, "loadingId", "loadingPoints", "loadingId", "装料点")));
        s.on("/dicUnloadPoint/selectList", r -> r.page(rows(r, "unloadPoints").map(this::unloadPoint)
                .filter(p -> like(p.get("unloadName"), r.s("screen")) || like(p.get("stopeName"), r.s("screen"))).toList()));
        s.on("/dicUnloadPoint/selectById", r -> unloadPoint(byId(r, "id", "unloadPoints", "unloadId", "卸料点")));
        s.on("/dicUnloadPoint/insert", r -> saveUnloadPoint(r, null));
        s.on("/dicUnloadPoint/update", r -> saveUnloadPoint(r, byId(r, "unloadId", "unloadPoints", "unloadId", "卸料点")));
        s.on("/dicUnloadingPoint/selectList", r -> rows(r, "unloadPoints").filter(p -> like(p.get("unloadName"), r.s("pointName")))
                .map(p -> row("pointId", p.get("unloadId"), "siteId", p.get("siteId"), "pointName", p.get("unloadName"),
                        "createTime", p.get("createTime"), "isAble", "1")).toList());

        s.on("/zdYkdyyy/selectFromAddressList",
                r -> distinct(routes(r).filter(x -> like(x.get("fromAddress"), r.s("fromAddress"))), "fromAddress"));
        s.on("/zdYkdyyy/selectListByFromAddressGroupByGoodsKind", r -> distinct(routesFrom(r), "goodsKindName"));
        s.on("/zdYkdyyy/selectListByFromAddressGroupByToAddress", r -> distinct(routesFrom(r), "toAddress"));

        s.on("/app/sj/selectCheckList", r -> groups(matching(r, "checkStandards", "standardType", "standardType").toList()));
        s.on("/app/sj/selectCdVehicleCheckByVehicleId", this::todaysCheck);
        s.on("/app/sj/vehicleCheckCommit", this::commitCheck);
        s.on("/app/gl/selectCdVehicleCheckPageList", r -> row("data", r.page(rows(r, "vehicleChecks")
                .filter(c -> r.s("checkTime").isEmpty() || r.s("checkTime").equals(MineStore.day(c.get("checkTime"))))
                .sorted(Comparator.comparing((Map<String, Object> c) -> str(c.get("createTime"))).reversed())
                .map(this::checkRow).toList())));
        s.on("/app/gl/selectCdVehicleCheckById", this::checkDetail);
        s.on("/app/gl/confirmCheck", this::confirmCheck);

        s.on("/app/sj/selectSystemNameList", r -> distinct(matching(r, "repairParts", "deviceType", "deviceType")
                .filter(p -> like(p.get("systemName"), r.s("systemName"))), "systemName"));
        s.on("/app/sj/selectSystemDetailList", r -> matching(r, "repairParts", "systemName", "systemName")
                .filter(p -> like(p.get("partName"), r.s("partName"))).toList());
        s.on("/app/sj/vehicleRepairCommit", this::commitRepair);

        s.on("/app/yz/selectEnvStationList", r -> rows(r, "envStations").map(this::station).toList());
        s.on("/app/yz/hiddenManageSelectById", r -> risk(byId(r, "id", "risks", "checkId", "隐患记录")));
    }

    // ---- accounts -----------------------------------------------------------------------------

    private Object login(Req r) {
        String name = r.need("userName", "请输入账号");
        String password = r.need("passWord", "请输入密码");
        Map<String, Object> user = db.table("users").stream()
                .filter(u -> name.equals(str(u.get("userName"))) || name.equals(str(u.get("mobile")))).findFirst().orElse(null);
        if (user == null || !password.equals(str(user.get("passWord")))) throw Req.fail("用户名或密码错误");
        String type = r.s("userType");
        if (!type.isEmpty() && !type.equals(str(user.get("userType")))) {
            throw Req.fail("1".equals(type) ? "该账号不是业主账号" : "该账号不是司机账号");
        }
        String loginTime = now();
        user.put("loginTime", loginTime);
        Map<String, Object> ext = row("siteId", str(user.get("siteId")), "userType", str(user.get("userType")),
                "driverType", str(user.get("driverType")), "groupName", str(user.get("groupName")), "loginTime", loginTime,
                "username", str(user.get("userName")), "isAdmin", "1".equals(user.get("userType")) ? "1" : "0",
                "userImgUrl", server.fileUrl(user.get("avatar")));
        Map<String, Object> info = row("userId", str(user.get("userId")), "accountId", str(user.get("userId")),
                "realname", str(user.get("realname")), "mobile", str(user.get("mobile")), "userType", str(user.get("userType")), "extMap", ext);
        return row("author_token", server.issueToken(str(user.get("userId"))), "jwtAuth", server.json(info));
    }

    private Object registerDriver(Req r) {
        String mobile = r.need("driverMobile", "请输入手机号");
        String name = r.need("driverName", "请输入姓名");
        String password = r.need("driverPwd", "请输入密码");
        String type = r.need("driverType", "请选择司机类型");
        if (!DRIVER_TYPES.contains(type)) throw Req.fail("司机类型不正确");
        if (!mobile.matches("1\\d{10}")) throw Req.fail("手机号格式不正确");
        if (db.find("users", "userName", mobile) != null || db.find("users", "mobile", mobile) != null) throw Req.fail("该手机号已注册");
        db.insert("users", row("userId", db.newId("u"), "siteId", str(db.site.get("siteId")), "userName", mobile, "passWord", password,
                "userType", "2", "realname", name, "mobile", mobile, "driverType", type, "groupName", "", "avatar", "", "createTime", now()));
        return "1";
    }

    private Object bindCid(Req r) {
        String driverId = r.s("driverId", r.userId());
        db.table("pushClients").removeIf(c -> driverId.equals(c.get("driverId")));
        db.insert("pushClients", row("driverId", driverId, "cid", r.s("cid"), "bindTime", now()));
        return 1;
    }

    private Map<String, Object> person(Map<String, Object> u) {
        return row("userId", u.get("userId"), "accountId", u.get("userId"), "username", u.get("userName"), "realname", u.get("realname"),
                "mobile", u.get("mobile"), "siteId", u.get("siteId"), "userType", u.get("userType"), "isAble", "1",
                "createTime", str(u.get("createTime")), "userImgUrl", server.fileUrl(u.get("avatar")));
    }

    private Map<String, Object> driver(Map<String, Object> u) {
        return row("driverId", u.get("userId"), "driverName", u.get("realname"), "driverMobile", u.get("mobile"),
                "driverType", u.get("driverType"), "status", "1", "isAble", "1", "createTime", str(u.get("createTime")));
    }

    // ---- pickers and points -------------------------------------------------------------------

    /** Rows of the request's site. */
    private Stream<Map<String, Object>> rows(Req r, String table) {
        String site = r.site();
        return db.table(table).stream().filter(row -> site.isEmpty() || site.equals(str(row.get("siteId"))));
    }

    /** Rows of the request's site whose field equals the parameter (all of them when it is blank). */
    private Stream<Map<String, Object>> matching(Req r, String table, String field, String param) {
        return rows(r, table).filter(row -> r.s(param).isEmpty() || r.s(param).equals(str(row.get(field))));
    }

    /** The row whose key is the parameter's value; a blank or unknown one is refused. */
    private Map<String, Object> byId(Req r, String param, String table, String key, String what) {
        return db.need(table, key, r.need(param, "缺少" + what + "编号"), what);
    }

    /** Transport routes of the request's category (all categories when none is sent). */
    private Stream<Map<String, Object>> routes(Req r) {
        return matching(r, "routes", "category", "category");
    }

    private Stream<Map<String, Object>> routesFrom(Req r) {
        return routes(r).filter(x -> r.s("fromAddress").equals(x.get("fromAddress")));
    }

    /** True when the search text is empty or found in the value. */
    static boolean like(Object value, String search) {
        return search.isEmpty() || str(value).contains(search);
    }

    static List<String> distinct(Stream<Map<String, Object>> rows, String field) {
        return rows.map(x -> str(x.get(field))).filter(v -> !v.isEmpty()).distinct().collect(Collectors.toList());
    }

    static Map<String, Object> with(Map<String, Object> source, Object... more) {
        Map<String, Object> copy = new LinkedHashMap<>(source);
        copy.putAll(row(more));
        return copy;
    }

    private Object vehicles(Req r) {
        return rows(r, "vehicles")
                .filter(v -> r.s("vehicleType").isEmpty() || r.s("vehicleType").equals(v.get("vehicleType")))
                .filter(v -> r.s("vehicleStatus").isEmpty() || r.s("vehicleStatus").equals(v.get("vehicleStatus")))
                .filter(v -> like(v.get("vehicleNum"), r.s("vehicleNum")))
                .map(v -> row("vehicleId", v.get("vehicleId"), "vehicleNum", v.get("vehicleNum"), "vehicleType", v.get("vehicleType"),
                        "vehicleStatus", v.get("vehicleStatus"), "modelNumber", v.get("modelNumber"), "brand", v.get("brand"),
                        "volume", v.get("volume"), "status", "1", "isAble", "1"))
                .toList();
    }

    private Map<String, Object> vehicleDetail(Map<String, Object> v) {
        String driverId = db.driverOf(str(v.get("vehicleId")));
        return with(v, "vehiclePicsUrl", server.fileUrl(v.get("vehiclePics")), "status", "1",
                "vehicleFleet", db.field("teams", "teamId", str(v.get("teamId")), "teamName"),
                "driverTag1", driverId, "driverName1", db.userName(driverId), "driverMobile1", db.field("users", "userId", driverId, "mobile"));
    }

    private Map<String, Object> openPoint(Map<String, Object> p) {
        return with(p, "stopeName", db.field("stopes", "stopeId", str(p.get("stopeId")), "stopeName"));
    }

    private Map<String, Object> loadingPoint(Map<String, Object> p) {
        return with(p, "openName", db.field("openPoints", "openId", str(p.get("openId")), "openName"),
                "stopeName", db.field("stopes", "stopeId", str(p.get("stopeId")), "stopeName"),
                "stoneName", db.stoneName(p.get("stoneId")));
    }

    private Map<String, Object> unloadPoint(Map<String, Object> p) {
        return with(p, "stopeName", db.field("stopes", "stopeId", str(p.get("stopeId")), "stopeName"));
    }

    private Object saveLoadingPoint(Req r, Map<String, Object> point) {
        String name = r.need("loadingName", "请输入装料点名称");
        unique("loadingPoints", "loadingId", "loadingName", name, point, r.site(), "装料点名称已存在");
        if (point == null) point = db.insert("loadingPoints", row("loadingId", db.newId("l"), "siteId", r.site(), "createTime", now()));
        point.put("loadingName", name);
        if (!r.s("openId").isEmpty()) {
            Map<String, Object> open = db.need("openPoints", "openId", r.s("openId"), "开采平台");
            point.put("openId", open.get("openId"));
            point.put("stopeId", open.get("stopeId"));
        }
        if (!r.s("stopeId").isEmpty()) point.put("stopeId", db.need("stopes", "stopeId", r.s("stopeId"), "采区").get("stopeId"));
        if (!r.s("stoneId").isEmpty()) point.put("stoneId", db.need("stoneSpecs", "stoneId", r.s("stoneId"), "石料规格").get("stoneId"));
        for (String key : List.of("loadingType", "remark", "originalVal", "naturalVal", "realVal", "residueVal")) {
            if (r.params.containsKey(key)) point.put(key, r.s(key));
        }
        point.put("updateTime", now());
        return 1;
    }

    private Object saveUnloadPoint(Req r, Map<String, Object> point) {
        String name = r.need("unloadName", "请输入卸料点名称");
        String stopeId = str(db.need("stopes", "stopeId", r.need("stopeId", "请选择所属采区"), "采区").get("stopeId"));
        unique("unloadPoints", "unloadId", "unloadName", name, point, r.site(), "卸料点名称已存在");
        if (point == null) point = db.insert("unloadPoints", row("unloadId", db.newId("d"), "siteId", r.site(), "createTime", now()));
        point.put("unloadName", name);
        point.put("stopeId", stopeId);
        point.put("unloadType", r.s("unloadType"));
        point.put("updateTime", now());
        return 1;
    }

    private void unique(String table, String idKey, String nameKey, String name, Map<String, Object> self, String site, String message) {
        for (Map<String, Object> other : db.table(table)) {
            if (other != self && name.equals(other.get(nameKey)) && site.equals(str(other.get("siteId")))) throw Req.fail(message);
        }
    }

    // ---- vehicle checks -----------------------------------------------------------------------

    /** Check items in the app's fixed groups: the list at index i holds the items of type i+1. */
    private static List<List<Map<String, Object>>> groups(List<Map<String, Object>> items) {
        List<List<Map<String, Object>>> out = new ArrayList<>();
        for (int t = 1; t <= CHECK_GROUPS; t++) {
            String type = String.valueOf(t);
            out.add(items.stream().filter(i -> type.equals(str(i.get("type")))).toList());
        }
        return out;
    }

    private Map<String, Object> findCheck(String vehicleId, String day) {
        return db.table("vehicleChecks").stream()
                .filter(c -> vehicleId.equals(str(c.get("vehicleId"))) && day.equals(MineStore.day(c.get("checkTime"))))
                .findFirst().orElse(null);
    }

    @SuppressWarnings("unchecked")
    private Object todaysCheck(Req r) {
        Map<String, Object> check = findCheck(r.need("vehicleId", "请先确认车辆"), r.s("checkTime", MineStore.today()));
        return check == null ? List.of() : groups((List<Map<String, Object>>) check.get("detail"));
    }

    private Object commitCheck(Req r) {
        Map<String, Object> vehicle = db.need("vehicles", "vehicleId", r.need("vehicleId", "请先确认车辆"), "车辆");
        List<Map<String, Object>> items = r.maps("checkStandardList");
        if (items.isEmpty()) throw Req.fail("请完成所有检查项");
        List<Map<String, Object>> detail = new ArrayList<>();
        for (Map<String, Object> item : items) {
            Map<String, Object> std = db.find("checkStandards", "standardId", str(item.get("standardId")));
            Map<String, Object> source = std == null ? item : std;
            detail.add(row("standardId", str(item.get("standardId")), "standardName", str(source.get("standardName")),
                    "standardType", str(source.get("standardType")), "type", str(source.get("type")),
                    "checkResult", "0".equals(str(item.get("checkResult"))) ? "0" : "1", "checkContent", str(item.get("checkContent"))));
        }
        String day = MineStore.day(r.s("checkTime", MineStore.today()));
        Map<String, Object> check = findCheck(str(vehicle.get("vehicleId")), day);
        if (check == null) check = db.insert("vehicleChecks", row("checkId", db.newId("chk"), "siteId", r.site()));
        LocalDate date = MineStore.date(day);
        check.putAll(row("vehicleId", vehicle.get("vehicleId"), "vehicleNum", vehicle.get("vehicleNum"),
                "vehicleType", vehicle.get("vehicleType"), "checkTime", day,
                "checkYear", r.s("checkYear", String.valueOf(date.getYear())), "checkMonth", r.s("checkMonth", String.valueOf(date.getMonthValue())),
                "checkPerson", r.s("checkPerson", str(r.user.get("realname"))), "createBy", r.userId(), "createTime", now(),
                "checkResult", detail.stream().allMatch(d -> "1".equals(d.get("checkResult"))) ? "1" : "0",
                "sureSts", "0", "sureName", "", "sureBy", "", "sureTime", "", "isAble", "1", "detail", detail));
        return 1;
    }

    /** A check as a list row: everything but its items (the list's detailList is text, not an array). */
    private Map<String, Object> checkRow(Map<String, Object> c) {
        Map<String, Object> out = new LinkedHashMap<>(c);
        out.remove("detail");
        return out;
    }

    @SuppressWarnings("unchecked")
    private Object checkDetail(Req r) {
        Map<String, Object> check = r.s("id").isEmpty()
                ? db.table("vehicleChecks").stream().filter(c -> r.site().equals(str(c.get("siteId"))))
                    .max(Comparator.comparing(c -> str(c.get("createTime")))).orElseThrow(() -> Req.fail("暂无检查记录"))
                : db.need("vehicleChecks", "checkId", r.s("id"), "检查记录");
        return with(checkRow(check), "detailList", groups((List<Map<String, Object>>) check.get("detail")));
    }

    private Object confirmCheck(Req r) {
        Map<String, Object> check = db.need("vehicleChecks", "checkId", r.need("checkId", "缺少检查记录编号"), "检查记录");
        check.putAll(row("sureSts", "1", "sureName", r.s("sureName", str(r.user.get("realname"))), "sureBy", r.userId(), "sureTime", now()));
        return 1;
    }

    // ---- repairs and faults -------------------------------------------------------------------

    private Object commitRepair(Req r) {
        Map<String, Object> vehicle = db.need("vehicles", "vehicleId", r.need("vehicleId", "请选择车辆"), "车辆");
        Map<String, Object> part = db.need("repairParts", "repairId", r.need("repairId", "请选择部件明细"), "部件");
        String count = r.need("updateNum", "请输入更换数量");
        if (!count.matches("[1-9]\\d*")) throw Req.fail("更换数量须为正整数");
        db.insert("repairs", row("id", db.newId("rep"), "siteId", r.site(), "vehicleId", vehicle.get("vehicleId"),
                "vehicleNum", vehicle.get("vehicleNum"), "vehicleType", r.s("vehicleType", str(vehicle.get("vehicleType"))),
                "repairId", part.get("repairId"), "systemName", part.get("systemName"), "partName", part.get("partName"),
                "updateNum", count, "repairYear", r.s("repairYear"), "repairMonth", r.s("repairMonth"), "remark", r.s("remark"),
                "sureTime", r.s("sureTime", now()), "createBy", r.userId(), "createTime", now()));
        return 1;
    }

    // ---- environment and hazards --------------------------------------------------------------

    @SuppressWarnings("unchecked")
    private Map<String, Object> station(Map<String, Object> s) {
        Map<String, Object> reading = new LinkedHashMap<>((Map<String, Object>) s.get("readings"));
        List<String> alarms = new ArrayList<>();
        if (MineStore.num(reading.get("pm25"), 0) > 75) alarms.add("PM2.5超标(" + str(reading.get("pm25")) + "μg/m³)");
        if (MineStore.num(reading.get("pm10"), 0) > 150) alarms.add("PM10超标(" + str(reading.get("pm10")) + "μg/m³)");
        if (MineStore.num(reading.get("noise"), 0) > 85) alarms.add("噪声超标(" + str(reading.get("noise")) + "dB)");
        int alarm = alarms.isEmpty() ? 0 : 1;
        reading.putAll(row("stationId", s.get("stationId"), "stationName", s.get("stationName"), "siteId", s.get("siteId"),
                "collectTime", now(), "collectLongTime", System.currentTimeMillis(), "isAlarm", alarm, "status", 1, "isAble", 1,
                "alarmInfo", String.join("；", alarms)));
        Map<String, Object> out = with(s, "isAlarm", alarm, "status", 1, "isAble", 1, "tmEnvironmentOut", reading);
        out.remove("readings");
        return out;
    }

    @SuppressWarnings("unchecked")
    private Map<String, Object> risk(Map<String, Object> risk) {
        List<Object> checkPics = (List<Object>) risk.getOrDefault("checkPics", List.of());
        List<Object> pics = (List<Object>) risk.getOrDefault("pics", List.of());
        Map<String, Object> out = with(risk,
                "checkPicid", checkPics.stream().map(MineStore::str).collect(Collectors.joining(",")),
                "checkPicUrl", checkPics.stream().map(server::fileUrl).collect(Collectors.joining(",")),
                "picId", pics.stream().map(MineStore::str).collect(Collectors.joining(",")),
                "picUrl", pics.stream().map(server::fileUrl).collect(Collectors.joining(",")));
        out.remove("checkPics");
        out.remove("pics");
        return out;
    }
}
