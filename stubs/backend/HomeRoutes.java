// Part of the stand-in for the app's servers (see Backend): the endpoints the main screen calls on opening.
package backend;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class HomeRoutes {
    private HomeRoutes() {
    }

    static void register(Backend b) {
        // The privacy statement in force: the one with the highest id (its id is the version the user agrees to);
        // nothing while none is published (rows: id, name, content).
        b.route("/api/shared/app/privacy-statement/get-by-version", r -> Backend.zz(newest(b, "privacy_statements", "id", null)));

        // The newest app version published for the asking platform (rows: sn, name, note, downloadUrl, forceUpdate).
        b.route("/api/shared/app-version/query-update-version", r -> Backend.zz(newest(b, "app_versions", "sn", r.param("platform"))));

        // A setting stored under a name (rows: name, value); nothing when none is stored.
        b.route("/api/shared/app/setting/get-custom-value", r -> {
            Map<String, Object> row = b.find("custom_values", "name", r.param("name"));
            return Backend.zz(row == null ? null : row.get("value"));
        });

        // Ten minutes in the app earn points, for the user whose token the request carries.
        b.route("/api/user/app/point/add-for-using-10min", r -> {
            Map<String, Object> user = b.find("users", "token", r.headers.get("appaccesstoken"));
            if (user == null) return Backend.zzFail("401", "请先登录");
            Map<String, Object> point = new LinkedHashMap<>();
            point.put("time", System.currentTimeMillis());
            point.put("content", "在线奖励");
            point.put("amount", 10);
            point.put("userId", user.get("userId"));
            b.insert("points", point);
            return Backend.zz(null);
        });
    }

    /** The row with the largest number in the field (of the platform, where a row names one), or null. */
    private static Map<String, Object> newest(Backend b, String table, String field, String platform) {
        List<Map<String, Object>> rows;
        synchronized (b.table(table)) {
            rows = new ArrayList<>(b.table(table));
        }
        Map<String, Object> newest = null;
        for (Map<String, Object> row : rows) {
            if (platform != null && row.get("platform") != null && !platform.equals(String.valueOf(row.get("platform")))) continue;
            if (newest == null || ((Number) row.get(field)).longValue() > ((Number) newest.get(field)).longValue()) newest = row;
        }
        return newest;
    }
}
