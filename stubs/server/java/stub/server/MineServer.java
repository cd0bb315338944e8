// Stand-in for the hegongye app's backend, which can't be had here. A small working server on the JDK's
// com.sun.net.httpserver with Gson: every path that the app calls answers from an in-memory store
// loaded from seed.json, in the envelope {"status","message","data"}. Status "602" means a missing or unknown
// token (header auth_token, or the upload's auth_token field). This class holds the HTTP plumbing, the token
// check, file upload/view, and the version check with its package download; the *Api classes hold the paths.
package stub.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import static stub.server.MineStore.row;
import static stub.server.MineStore.str;

public final class MineServer {
    /** A path's work: returns the reply's data, or throws Req.ApiError. */
    interface Api {
        Object handle(Req r);
    }

    private record Route(boolean open, Api api) {}

    static final String VIEW_FILE = "/zuul/oss/oss/viewFile";
    static final String PACKAGE = "/appVersion/package/hegongye.apk";
    private static final String JSON = "application/json;charset=UTF-8";
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private final HttpServer http;
    private final ExecutorService pool;
    private final String baseUrl;
    private final Map<String, Route> routes = new HashMap<>();
    private final Map<String, String> tokens = new ConcurrentHashMap<>();
    private final byte[] apk;
    final MineStore db;

    private MineServer(int port, MineStore db) throws IOException {
        this.db = db;
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        baseUrl = "http://127.0.0.1:" + http.getAddress().getPort() + "/";
        apk = packageBytes();
        pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "mine-server");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(pool);
        http.createContext("/", this::exchange);
        new SiteApi(this).register();
        new JobApi(this).register();
        new PlanApi(this).register();
        new ReportApi(this).register();
        on("/zuul/oss/oss/uploadFileForDisk", this::upload);
        open("/appVersion/selectAppVersion", r -> version());
    }

    public static MineServer start(int port) {
        return start(port, Path.of("stubs/server/seed.json"));
    }

    public static MineServer start(int port, Path seed) {
        try {
            MineServer server = new MineServer(port, MineStore.load(seed));
            server.http.start();
            return server;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public String baseUrl() {
        return baseUrl;
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    /** The version number the version check reports (the seed says 1). */
    public void setVersion(int versionNo) {
        synchronized (db) {
            db.version.put("versionNo", String.valueOf(versionNo));
        }
    }

    public static void main(String[] args) {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 0;
        MineServer server = args.length > 1 ? start(port, Path.of(args[1])) : start(port);
        System.out.println("mine stand-in server at " + server.baseUrl());
    }

    // ---- routes -------------------------------------------------------------------------------

    /** A path that needs a valid token. Short paths live under /vrmine/vrmine. */
    void on(String path, Api api) {
        routes.put(full(path), new Route(false, api));
    }

    /** A path open without a token. */
    void open(String path, Api api) {
        routes.put(full(path), new Route(true, api));
    }

    private static String full(String path) {
        return path.startsWith("/vrcrm/") || path.startsWith("/vrmine/") || path.startsWith("/zuul/") ? path : "/vrmine/vrmine" + path;
    }

    /** Address of a stored file as the app loads it ("" for no file). */
    String fileUrl(Object fileId) {
        return str(fileId).isEmpty() ? "" : baseUrl + VIEW_FILE.substring(1) + "?fileIds=" + str(fileId);
    }

    // ---- HTTP ---------------------------------------------------------------------------------

    private void exchange(HttpExchange ex) throws IOException {
        try {
            URI uri = ex.getRequestURI();
            // "//zuul/..." (the app's picture addresses) parses as an authority; put it back into the path.
            String path = uri.getRawAuthority() == null ? uri.getRawPath() : "//" + uri.getRawAuthority() + uri.getRawPath();
            Map<String, Object> params = new LinkedHashMap<>();
            Req.Upload upload = readParams(ex, uri, params);
            if (path.equals(full(PACKAGE))) {
                send(ex, 200, "application/vnd.android.package-archive", apk);
            } else if (path.equals(VIEW_FILE) || path.equals("/" + VIEW_FILE)) {
                viewFile(ex, str(params.get("fileIds")));
            } else {
                reply(ex, path, params, upload);
            }
        } catch (JsonParseException e) {
            sendJson(ex, 400, row("status", "400", "message", "请求格式错误"));
        } catch (RuntimeException e) {
            e.printStackTrace();
            sendJson(ex, 500, row("status", "500", "message", "服务器内部错误"));
        } finally {
            ex.close();
        }
    }

    private void reply(HttpExchange ex, String path, Map<String, Object> params, Req.Upload upload) throws IOException {
        Route route = routes.get(path);
        if (route == null) {
            sendJson(ex, 404, row("status", "404", "message", "接口不存在：" + path));
            return;
        }
        String body;
        synchronized (db) { // one request at a time on the store, up to the reply text
            String token = ex.getRequestHeaders().getFirst("auth_token");
            if (token == null || token.isEmpty()) token = str(params.get("auth_token"));
            Map<String, Object> user = db.find("users", "userId", tokens.get(token));
            Map<String, Object> envelope;
            if (!route.open && user == null) {
                envelope = row("status", "602", "message", "登录已失效，请重新登录");
            } else {
                try {
                    envelope = row("status", "200", "message", "操作成功", "data", route.api.handle(new Req(params, user, upload)));
                } catch (Req.ApiError e) {
                    envelope = row("status", e.status, "message", e.getMessage());
                }
            }
            body = GSON.toJson(envelope);
        }
        send(ex, 200, JSON, body.getBytes(StandardCharsets.UTF_8));
    }

    /** Query parameters plus the body: JSON object, urlencoded form, or multipart (whose file part is returned). */
    @SuppressWarnings("unchecked")
    private static Req.Upload readParams(HttpExchange ex, URI uri, Map<String, Object> params) throws IOException {
        putForm(uri.getRawQuery(), params);
        byte[] body = ex.getRequestBody().readAllBytes();
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        Req.Upload upload = null;
        if (type.startsWith("multipart/form-data")) {
            upload = Multipart.parse(body, type, params);
        } else if (type.startsWith("application/x-www-form-urlencoded")) {
            putForm(new String(body, StandardCharsets.UTF_8), params);
        } else if (body.length > 0 && new String(body, StandardCharsets.UTF_8).trim().startsWith("{")) {
            Map<String, Object> json = GSON.fromJson(new String(body, StandardCharsets.UTF_8), Map.class);
            json.forEach((k, v) -> params.put(k.trim(), v));
        }
        return upload;
    }

    private static void putForm(String form, Map<String, Object> params) {
        if (form == null || form.isEmpty()) return;
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8).trim();
            params.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
    }

    private static void sendJson(HttpExchange ex, int code, Object body) throws IOException {
        send(ex, code, JSON, GSON.toJson(body).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int code, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, bytes.length == 0 ? -1 : bytes.length);
        if (bytes.length > 0) ex.getResponseBody().write(bytes);
    }

    // ---- accounts' tokens ---------------------------------------------------------------------

    /** A fresh random token for a user who just logged in. */
    String issueToken(String userId) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, userId);
        return token;
    }

    String json(Object value) {
        return GSON.toJson(value);
    }

    // ---- files, version, package --------------------------------------------------------------

    private Object upload(Req r) {
        if (r.upload == null || r.upload.bytes().length == 0) throw Req.fail("请选择要上传的文件");
        String id = db.newId("file");
        String name = r.upload.name().isEmpty() ? id : r.upload.name();
        db.files.put(id, new MineStore.StoredFile(name, r.upload.type(), r.upload.bytes()));
        int size = r.upload.bytes().length;
        int dot = name.lastIndexOf('.');
        return row("fileId", id, "fileUrl", fileUrl(id), "fileOriname", name, "fileSize", String.valueOf(size),
                "fileSizeStr", String.format(Locale.ROOT, "%.1fKB", size / 1024.0), "fileSuffix", dot < 0 ? "" : name.substring(dot + 1));
    }

    private void viewFile(HttpExchange ex, String fileIds) throws IOException {
        MineStore.StoredFile file;
        synchronized (db) {
            file = db.files.get(fileIds.split(",")[0].trim());
        }
        if (file == null) sendJson(ex, 404, row("status", "404", "message", "文件不存在"));
        else send(ex, 200, file.type(), file.bytes());
    }

    private Object version() {
        Map<String, Object> v = new LinkedHashMap<>(db.version);
        v.put("siteId", str(db.site.get("siteId")));
        v.put("apkFileUrl", baseUrl + full(PACKAGE).substring(1));
        v.put("apkSize", String.valueOf(apk.length));
        return v;
    }

    /** A small zip standing for the app package; it is not signed as the app, so the app's check refuses it. */
    private static byte[] packageBytes() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(out)) {
            zip.putNextEntry(new ZipEntry("AndroidManifest.xml"));
            zip.write("<manifest package=\"com.soltelor.hegongye\"/>".getBytes(StandardCharsets.UTF_8));
            zip.putNextEntry(new ZipEntry("classes.dex"));
            byte[] code = new byte[48 * 1024];
            new Random(42).nextBytes(code); // incompressible, so the package has some size to show progress on
            zip.write(code);
            zip.putNextEntry(new ZipEntry("META-INF/MANIFEST.MF"));
            zip.write("Manifest-Version: 1.0\nCreated-By: mine stand-in server\n".getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return out.toByteArray();
    }
}
