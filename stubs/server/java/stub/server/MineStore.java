// Stand-in for the hegongye app's backend, which can't be had here: the in-memory store behind MineServer.
// It is loaded from seed.json, where "{today}" and "{today-N}" markers become real dates at load, so that
// screens opened today find today's data. Rows are plain maps whose keys are the app's bean field names.
package stub.server;

import com.google.gson.Gson;

import javax.imageio.ImageIO;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class MineStore {
    static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyy-MM-dd");
    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    static final List<String> WEIGHED = List.of("load_weight", "finish");
    private static final Pattern TODAY = Pattern.compile("\\{today([+-]\\d+)?}");

    record StoredFile(String name, String type, byte[] bytes) {}

    final Map<String, Object> site;
    final Map<String, Object> version;
    final Map<String, StoredFile> files = new HashMap<>();
    private final Map<String, List<Map<String, Object>>> tables = new HashMap<>();
    private long seq = 1000;

    @SuppressWarnings("unchecked")
    private MineStore(Map<String, Object> seed) {
        site = (Map<String, Object>) seed.get("site");
        version = (Map<String, Object>) seed.get("version");
        seed.forEach((name, value) -> {
            if (value instanceof List<?> rows) {
                List<Map<String, Object>> table = table(name);
                for (Object row : rows) table.add((Map<String, Object>) row);
            }
        });
        tables.values().forEach(t -> t.forEach(row -> row.putIfAbsent("siteId", site.get("siteId"))));
        for (Map<String, Object> pic : table("pictures")) {
            String name = str(pic.get("fileName"));
            files.put(str(pic.get("fileId")), new StoredFile(name, "image/png", png(str(pic.get("color")))));
        }
        // Today's dispatch: one car plan per vehicle, with the driver the seed assigns to it.
        for (Map<String, Object> v : table("vehicles")) {
            table("carPlans").add(row("planId", "cp-" + v.get("vehicleId"), "siteId", v.get("siteId"),
                    "vehicleId", v.get("vehicleId"), "driverId", str(v.get("driverId")), "addTime", today(),
                    "createTime", today() + " 06:00:00", "repairSts", "1", "availableSts", "off"));
        }
        table("jobs").forEach(this::completeSeedJob);
    }

    static MineStore load(Path seed) throws IOException {
        String text;
        if (Files.exists(seed)) {
            text = Files.readString(seed, StandardCharsets.UTF_8);
        } else {
            try (InputStream in = MineStore.class.getClassLoader().getResourceAsStream("seed.json")) {
                if (in == null) throw new IOException("seed not found: " + seed.toAbsolutePath());
                text = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
        }
        Matcher m = TODAY.matcher(text);
        StringBuilder out = new StringBuilder();
        while (m.find()) {
            int offset = m.group(1) == null ? 0 : Integer.parseInt(m.group(1).replace("+", ""));
            m.appendReplacement(out, LocalDate.now().plusDays(offset).format(DAY));
        }
        m.appendTail(out);
        @SuppressWarnings("unchecked")
        Map<String, Object> root = new Gson().fromJson(out.toString(), Map.class);
        return new MineStore(root);
    }

    // ---- tables -------------------------------------------------------------------------------

    List<Map<String, Object>> table(String name) {
        return tables.computeIfAbsent(name, k -> new ArrayList<>());
    }

    Map<String, Object> find(String table, String key, String value) {
        if (value == null || value.isEmpty()) return null;
        for (Map<String, Object> row : table(table)) if (value.equals(str(row.get(key)))) return row;
        return null;
    }

    /** The row, or a "... 不存在" refusal. */
    Map<String, Object> need(String table, String key, String value, String what) {
        Map<String, Object> row = find(table, key, value);
        if (row == null) throw Req.fail(what + "不存在");
        return row;
    }

    /** One field of a row found by id, "" when there is none. */
    String field(String table, String key, String value, String field) {
        Map<String, Object> row = find(table, key, value);
        return row == null ? "" : str(row.get(field));
    }

    Map<String, Object> insert(String table, Map<String, Object> row) {
        table(table).add(row);
        return row;
    }

    String newId(String prefix) {
        return prefix + "-" + (++seq);
    }

    // ---- shared lookups -----------------------------------------------------------------------

    String userName(Object userId) {
        return field("users", "userId", str(userId), "realname");
    }

    String vehicleNum(Object vehicleId) {
        return field("vehicles", "vehicleId", str(vehicleId), "vehicleNum");
    }

    String loadingName(Object loadingId) {
        return field("loadingPoints", "loadingId", str(loadingId), "loadingName");
    }

    String stoneName(Object stoneId) {
        return field("stoneSpecs", "stoneId", str(stoneId), "stoneName");
    }

    String unloadName(Object unloadId) {
        return field("unloadPoints", "unloadId", str(unloadId), "unloadName");
    }

    /** Today's car plan of a vehicle. */
    Map<String, Object> carPlanOf(String vehicleId) {
        return find("carPlans", "vehicleId", vehicleId);
    }

    /** The driver dispatched today on a vehicle, "" when none. */
    String driverOf(String vehicleId) {
        Map<String, Object> plan = carPlanOf(vehicleId);
        return plan == null ? "" : str(plan.get("driverId"));
    }

    /**
     * Puts a job on the weighbridge: the truck's tare plus a load near its capacity (or the seed's net
     * weight) make the gross; the two crossing pictures are the site's weighbridge pictures.
     */
    @SuppressWarnings("unchecked")
    void weigh(Map<String, Object> job, String time) {
        Map<String, Object> truck = find("vehicles", "vehicleId", str(job.get("vehicleId")));
        double tare = num(truck == null ? null : truck.get("weight"), 18);
        double capacity = num(truck == null ? null : truck.get("capacity"), 30);
        double net = num(job.get("loadWeight"), capacity * (0.92 + Math.floorMod(str(job.get("subId")).hashCode(), 8) / 100.0));
        List<Object> pics = (List<Object>) site.get("weighbridgePictures");
        job.put("loadWeight", fixed(net));
        job.put("pound", row("weightHouse", str(site.get("weighbridge")), "pmdate", time, "pmvalue", fixed(tare + net),
                "ppvalue", fixed(tare), "pjvalue", fixed(net), "firstCrossPic", str(pics.get(0)), "secondCrossPic", str(pics.get(1))));
    }

    /** The next job serial number of a day, e.g. RW20240501003. */
    String nextSerial(String day) {
        long taken = table("jobs").stream().filter(j -> j.containsKey("subSerialnum") && day.equals(day(j.get("addTime")))).count();
        return String.format("RW%s%03d", day.replace("-", ""), taken + 1);
    }

    /** Seed jobs give addTime and status; the serial and the steps they went through are filled in from those. */
    private void completeSeedJob(Map<String, Object> job) {
        LocalDateTime added = LocalDateTime.parse(str(job.get("addTime")), TIME);
        if (!job.containsKey("subSerialnum")) job.put("subSerialnum", nextSerial(day(job.get("addTime"))));
        job.putIfAbsent("receiveTime", added.format(TIME));
        if (WEIGHED.contains(str(job.get("jobStatus")))) {
            job.putIfAbsent("installTime", added.plusMinutes(15).format(TIME));
            if (!job.containsKey("pound")) weigh(job, str(job.get("installTime")));
        }
        if ("finish".equals(job.get("jobStatus"))) {
            job.putIfAbsent("unstallTime", added.plusMinutes(38).format(TIME));
            job.putIfAbsent("finishTime", job.get("unstallTime"));
        }
    }

    // ---- values -------------------------------------------------------------------------------

    static String str(Object o) {
        if (o == null) return "";
        if (o instanceof Double d && d == Math.rint(d) && !d.isInfinite()) return String.valueOf(d.longValue());
        return String.valueOf(o).trim();
    }

    static double num(Object o, double def) {
        try {
            return Double.parseDouble(str(o));
        } catch (NumberFormatException e) {
            return def;
        }
    }

    static String fixed(double value) {
        return String.format(Locale.ROOT, "%.2f", value);
    }

    static String today() {
        return LocalDate.now().format(DAY);
    }

    static String now() {
        return LocalDateTime.now().format(TIME);
    }

    /** The day of a yyyy-MM-dd text (a timestamp's time part is ignored); other text is refused. */
    static LocalDate date(Object text) {
        try {
            return LocalDate.parse(day(text));
        } catch (DateTimeParseException e) {
            throw Req.fail("日期格式不正确");
        }
    }

    /** The yyyy-MM-dd part of a timestamp. */
    static String day(Object timestamp) {
        String s = str(timestamp);
        return s.length() >= 10 ? s.substring(0, 10) : s;
    }

    static Map<String, Object> row(Object... keysAndValues) {
        Map<String, Object> row = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) row.put((String) keysAndValues[i], keysAndValues[i + 1]);
        return row;
    }

    /** A small picture: a colour field with a lighter inner panel. */
    static byte[] png(String color) {
        BufferedImage img = new BufferedImage(96, 64, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        Color c = Color.decode(color.isEmpty() ? "#808080" : color);
        g.setColor(c);
        g.fillRect(0, 0, 96, 64);
        g.setColor(c.brighter());
        g.fillRect(24, 16, 48, 32);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(img, "png", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }
}
