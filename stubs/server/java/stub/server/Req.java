// Stand-in for the hegongye app's backend, which can't be had here: one parsed request (query, JSON body or
// multipart fields, keys trimmed so "siteId " counts as siteId), the logged-in user, and the error type whose
// status and message go back in the reply envelope.
package stub.server;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

final class Req {
    /** An upload's file part. */
    record Upload(String name, String type, byte[] bytes) {}

    /** Thrown by handlers; becomes {"status": status, "message": message} with no data. */
    static final class ApiError extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final String status;

        ApiError(String status, String message) {
            super(message);
            this.status = status;
        }
    }

    final Map<String, Object> params;
    final Map<String, Object> user;
    final Upload upload;

    Req(Map<String, Object> params, Map<String, Object> user, Upload upload) {
        this.params = params;
        this.user = user;
        this.upload = upload;
    }

    static ApiError fail(String message) {
        return new ApiError("500", message);
    }

    String s(String key) {
        return MineStore.str(params.get(key));
    }

    /** The value, or the default when it is absent or blank. */
    String s(String key, String def) {
        String v = s(key);
        return v.isEmpty() ? def : v;
    }

    /** A required value; a blank one is refused with the given message. */
    String need(String key, String message) {
        String v = s(key);
        if (v.isEmpty()) throw fail(message);
        return v;
    }

    /** The site asked for, else the logged-in user's site. */
    String site() {
        return s("siteId", user == null ? "" : MineStore.str(user.get("siteId")));
    }

    String userId() {
        return user == null ? "" : MineStore.str(user.get("userId"));
    }

    /** A JSON array (or comma-separated text) as strings. */
    List<String> strings(String key) {
        List<String> out = new ArrayList<>();
        Object v = params.get(key);
        if (v instanceof Collection<?> c) c.forEach(o -> out.add(MineStore.str(o)));
        else if (v != null && !s(key).isEmpty()) out.addAll(List.of(s(key).split("\\s*,\\s*")));
        return out;
    }

    /** A JSON array of objects. */
    @SuppressWarnings("unchecked")
    List<Map<String, Object>> maps(String key) {
        List<Map<String, Object>> out = new ArrayList<>();
        if (params.get(key) instanceof Collection<?> c) {
            for (Object o : c) if (o instanceof Map) out.add((Map<String, Object>) o);
        }
        return out;
    }

    /** One page of rows by curPage (from 1) and pageSize (default: everything). */
    <T> List<T> page(List<T> rows) {
        int size = Math.max(1, parseInt(s("pageSize"), Integer.MAX_VALUE));
        int page = Math.max(1, parseInt(s("curPage"), 1));
        long from = (long) (page - 1) * size;
        if (from >= rows.size()) return new ArrayList<>();
        return new ArrayList<>(rows.subList((int) from, (int) Math.min(rows.size(), from + size)));
    }

    private static int parseInt(String text, int def) {
        try {
            return Integer.parseInt(text);
        } catch (NumberFormatException e) {
            return def;
        }
    }
}
