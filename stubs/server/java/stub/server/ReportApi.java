// Stand-in for the hegongye app's backend, which can't be had here: report figures, all computed from the
// stored records. Output counts weighed jobs (load_weight or finish) by their day; net weights are stored in
// tons and reported in kg where the app labels kg, against the site's daily plan (seed "dayPlan", kg).
package stub.server;

import java.time.LocalDate;
import java.time.YearMonth;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.Predicate;

import static stub.server.MineStore.fixed;
import static stub.server.MineStore.num;
import static stub.server.MineStore.row;
import static stub.server.MineStore.str;

final class ReportApi {
    /** A chart bar: its label and the days it covers. */
    private record Bucket(String label, LocalDate from, LocalDate to) {
        boolean holds(Map<String, Object> job) {
            LocalDate d = dayOf(job);
            return !d.isBefore(from) && !d.isAfter(to);
        }
    }

    private final MineServer server;
    private final MineStore db;

    ReportApi(MineServer server) {
        this.server = server;
        this.db = server.db;
    }

    void register() {
        MineServer s = server;
        s.on("/app/yz/selectIndexInfoForApp", this::ownerHome);
        s.on("/app/yz/selectAppReportForYz", this::ownerReport);
        s.on("/app/sj/selectAppReportForSj", this::driverReport);
        s.on("/app/sj/reportManage/selectDayReport", this::driverPeriodReport);
    }

    // ---- owner --------------------------------------------------------------------------------

    private Object ownerHome(Req r) {
        LocalDate today = LocalDate.now();
        double now = tons(weighed(r.site(), today, today, j -> true));
        double yesterday = tons(weighed(r.site(), today.minusDays(1), today.minusDays(1), j -> true));
        double plan = num(db.site.get("dayPlan"), 0);
        return row("dayOutput", kg(now), "upYesterdayPer", change(now, yesterday), "dayPlan", str(db.site.get("dayPlan")),
                "dayPlanPer", percent(now * 1000, plan) + "%"); // shown as it comes
    }

    /** By area (selectType 1: per period, value1 = JSON list of {area, kg}) or by fleet (2: per fleet, value1 = kg). */
    private Object ownerReport(Req r) {
        LocalDate[] range = range(r);
        String area = r.s("areaId");
        List<Map<String, Object>> jobs = weighed(r.site(), range[0], range[1], j -> area.isEmpty() || area.equals(stopeOf(j)));
        List<Map<String, Object>> entities = new ArrayList<>();
        if ("2".equals(r.s("selectType"))) {
            for (Map<String, Object> team : db.table("teams")) {
                List<Map<String, Object>> ofTeam = jobs.stream().filter(j -> team.get("teamId").equals(teamOf(j))).toList();
                entities.add(row("name", team.get("teamName"), "value1", kg(tons(ofTeam))));
            }
        } else {
            List<Map<String, Object>> stopes = db.table("stopes").stream()
                    .filter(s -> r.site().equals(str(s.get("siteId"))) && (area.isEmpty() || area.equals(s.get("stopeId")))).toList();
            for (Bucket b : buckets(range[0], range[1])) {
                List<Map<String, Object>> series = stopes.stream().map(s -> row("value1", s.get("stopeName"), "value2",
                        kg(tons(jobs.stream().filter(b::holds).filter(j -> s.get("stopeId").equals(stopeOf(j))).toList())))).toList();
                entities.add(row("name", b.label(), "value1", server.json(series)));
            }
        }
        long days = ChronoUnit.DAYS.between(range[0], range[1]) + 1;
        return row("completeNum", kg(tons(jobs)), "completePer", percent(tons(jobs) * 1000, num(db.site.get("dayPlan"), 0) * days),
                "transNum", String.valueOf(jobs.size()), "reportEntity", entities);
    }

    // ---- drivers ------------------------------------------------------------------------------

    /** A driver's output over a range against the range just before it; selectType 2 = mine cart, 1 = excavator. */
    private Object driverReport(Req r) {
        LocalDate[] range = range(r);
        Predicate<Map<String, Object>> mine = byDriver(r.s("driverId", r.userId()), "2".equals(r.s("selectType")));
        long days = ChronoUnit.DAYS.between(range[0], range[1]) + 1;
        List<Map<String, Object>> jobs = weighed(r.site(), range[0], range[1], mine);
        List<Map<String, Object>> before = weighed(r.site(), range[0].minusDays(days), range[0].minusDays(1), mine);
        List<Map<String, Object>> entities = new ArrayList<>();
        for (Bucket b : buckets(range[0], range[1])) {
            List<Map<String, Object>> in = jobs.stream().filter(b::holds).toList();
            entities.add(row("name", b.label(), "value1", kg(tons(in)), "value2", String.valueOf(in.size())));
        }
        return row("completeNum", kg(tons(jobs)), "completeNumComparePer", change(tons(jobs), tons(before)),
                "transNum", String.valueOf(jobs.size()), "transNumComparePer", String.valueOf(jobs.size() - before.size()),
                "completePer", "", "reportEntity", entities);
    }

    /** The driver report screen: today's jobs (1), this month per day (2) or this year per month (3); value1 = loads, value2 = tons. */
    private Object driverPeriodReport(Req r) {
        Map<String, Object> driver = db.need("users", "userId", r.s("driverId", r.userId()), "司机");
        Predicate<Map<String, Object>> mine = byDriver(str(driver.get("userId")), "运矿司机".equals(driver.get("driverType")));
        LocalDate today = LocalDate.now();
        String type = r.s("reportType", "1");
        LocalDate from = switch (type) {
            case "3" -> today.withDayOfYear(1);
            case "2" -> today.withDayOfMonth(1);
            default -> today;
        };
        LocalDate to = switch (type) {
            case "3" -> today.withDayOfYear(today.lengthOfYear());
            case "2" -> YearMonth.from(today).atEndOfMonth();
            default -> today;
        };
        List<Map<String, Object>> done = weighed(r.site(), from, to, mine);
        List<Map<String, Object>> entities = new ArrayList<>();
        List<Map<String, Object>> todays = new ArrayList<>();
        if ("1".equals(type)) {
            db.table("jobs").stream().filter(mine).filter(j -> dayOf(j).equals(today) && !"close".equals(j.get("jobStatus")))
                    .sorted(Comparator.comparing(j -> str(j.get("addTime"))))
                    .forEach(j -> todays.add(row("subId", j.get("subId"), "subSerialnum", j.get("subSerialnum"),
                            "name", db.vehicleNum(j.get("vehicleId")) + " " + db.loadingName(j.get("loadingId")) + "→" + db.unloadName(j.get("dischargeId")),
                            "receiveTime", str(j.get("receiveTime")), "finishTime", str(j.get("finishTime")))));
        } else {
            for (Bucket b : "3".equals(type) ? months(from, to) : days(from, to, "d")) {
                List<Map<String, Object>> in = done.stream().filter(b::holds).toList();
                entities.add(row("name", b.label(), "label", b.from().toString(), "value1", String.valueOf(in.size()), "value2", fixed(tons(in))));
            }
        }
        String count = String.valueOf(done.size());
        return row("finishNum", fixed(tons(done)), "transTimes", count, "upTimes", count, "reportEntities", entities, "cdJobSublistOuts", todays);
    }

    private static Predicate<Map<String, Object>> byDriver(String driverId, boolean mineCart) {
        return j -> driverId.equals(str(j.get(mineCart ? "driverId" : "wjjDriverId")));
    }

    // ---- helpers ------------------------------------------------------------------------------

    private List<Map<String, Object>> weighed(String site, LocalDate from, LocalDate to, Predicate<Map<String, Object>> filter) {
        return db.table("jobs").stream()
                .filter(j -> site.equals(str(j.get("siteId"))) && MineStore.WEIGHED.contains(str(j.get("jobStatus"))))
                .filter(j -> !dayOf(j).isBefore(from) && !dayOf(j).isAfter(to))
                .filter(filter).toList();
    }

    private String teamOf(Map<String, Object> job) {
        return db.field("vehicles", "vehicleId", str(job.get("vehicleId")), "teamId");
    }

    private String stopeOf(Map<String, Object> job) {
        return db.field("loadingPoints", "loadingId", str(job.get("loadingId")), "stopeId");
    }

    private static LocalDate dayOf(Map<String, Object> job) {
        return MineStore.date(job.get("addTime"));
    }

    /** startTime..endTime (or dayTime, or today), yyyy-MM-dd. */
    private static LocalDate[] range(Req r) {
        LocalDate from = MineStore.date(r.s("startTime", r.s("dayTime", MineStore.today())));
        LocalDate to = MineStore.date(r.s("endTime", from.toString()));
        if (to.isBefore(from)) throw Req.fail("开始日期不能晚于结束日期");
        return new LocalDate[]{from, to};
    }

    /** Days for up to a month's range, months beyond that. */
    private static List<Bucket> buckets(LocalDate from, LocalDate to) {
        return ChronoUnit.DAYS.between(from, to) < 31 ? days(from, to, "MM-dd") : months(from, to);
    }

    private static List<Bucket> days(LocalDate from, LocalDate to, String pattern) {
        List<Bucket> out = new ArrayList<>();
        for (LocalDate d = from; !d.isAfter(to); d = d.plusDays(1)) {
            out.add(new Bucket(d.format(DateTimeFormatter.ofPattern(pattern)), d, d));
        }
        return out;
    }

    private static List<Bucket> months(LocalDate from, LocalDate to) {
        List<Bucket> out = new ArrayList<>();
        for (YearMonth m = YearMonth.from(from); !m.isAfter(YearMonth.from(to)); m = m.plusMonths(1)) {
            out.add(new Bucket(m.getMonthValue() + "月", m.atDay(1), m.atEndOfMonth()));
        }
        return out;
    }

    private static double tons(List<Map<String, Object>> jobs) {
        return jobs.stream().mapToDouble(j -> num(j.get("loadWeight"), 0)).sum();
    }

    private static String kg(double tons) {
        return String.valueOf(Math.round(tons * 1000));
    }

    private static String percent(double part, double whole) {
        return whole <= 0 ? "0.0" : String.format(Locale.ROOT, "%.1f", part * 100 / whole);
    }

    /** Percent change from before to now. */
    private static String change(double now, double before) {
        return before <= 0 ? (now > 0 ? "100.0" : "0.0") : String.format(Locale.ROOT, "%.1f", (now - before) * 100 / before);
    }
}
