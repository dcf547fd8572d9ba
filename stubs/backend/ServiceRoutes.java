// Part of the stand-in for the app's servers (see Backend): buying a car, test drives and stores, and charging
// (stations, piles, charge orders and their payment, home pile installation).
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.Predicate;

final class ServiceRoutes {
    private ServiceRoutes() {
    }

    static void register(Backend b) {
        seed(b);
        regions(b);
        purchase(b);
        stores(b);
        charging(b);
        install(b);
        vehicles(b);
        exams(b);
    }

    // ------------------------------------------------------------------ helpers

    static Map<String, Object> row(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
    }

    static long millis(String time) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).parse(time).getTime();
        } catch (Exception e) {
            return System.currentTimeMillis();
        }
    }

    static String money(double v) {
        return String.format(Locale.US, "%.2f", v);
    }

    static double num(String s, double fallback) {
        try {
            return s == null || s.isEmpty() ? fallback : Double.parseDouble(s);
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    static String text(Object o) {
        return o == null ? "" : String.valueOf(o);
    }

    /** Kilometres between two points (haversine). */
    static double km(double lat1, double lng1, double lat2, double lng2) {
        double r = 6371.0, dLat = Math.toRadians(lat2 - lat1), dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return Math.round(r * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a)) * 100) / 100.0;
    }

    static List<Map<String, Object>> where(Backend b, String table, Predicate<Map<String, Object>> p) {
        List<Map<String, Object>> out = new ArrayList<>();
        synchronized (b.table(table)) {
            for (Map<String, Object> r : b.table(table)) if (p.test(r)) out.add(r);
        }
        return out;
    }

    @SuppressWarnings("unchecked")
    static List<Map<String, Object>> list(Object o) {
        return o instanceof List ? (List<Map<String, Object>>) o : new ArrayList<>();
    }

    /** The identifiers the app's user goes by (token, cloud token, cloud user id, phone) for the one it sent. */
    static List<String> owner(Backend b, String key) {
        List<String> keys = new ArrayList<>();
        if (key == null || key.isEmpty()) return keys;
        keys.add(key);
        for (Map<String, Object> u : where(b, "users", u -> u.containsValue(key)))
            for (String f : new String[]{"token", "cloudToken", "cloudUserId", "phone"})
                if (u.get(f) != null) keys.add(String.valueOf(u.get(f)));
        return keys;
    }

    // ------------------------------------------------------------------ the data a fresh server starts with

    private static void seed(Backend b) {
        // car versions with their colours (1), trims (2), hubs (3), skus and add-on products
        List<Map<String, Object>> attrs = List.of(
                row("attrIndex", 1, "attrValueIndex", 1, "attrName", "外饰颜色", "attrValue", "星空灰", "attrExtPrice", 0.0, "iconKey", "images/attr/c1.png", "mainKey", "images/car/c1.png", "defaultSelect", true),
                row("attrIndex", 1, "attrValueIndex", 2, "attrName", "外饰颜色", "attrValue", "冰川白", "attrExtPrice", 3000.0, "iconKey", "images/attr/c2.png", "mainKey", "images/car/c2.png", "defaultSelect", false),
                row("attrIndex", 2, "attrValueIndex", 1, "attrName", "内饰颜色", "attrValue", "曜石黑", "attrExtPrice", 0.0, "iconKey", "images/attr/t1.png", "mainKey", "images/car/t1.png", "defaultSelect", true),
                row("attrIndex", 3, "attrValueIndex", 1, "attrName", "轮毂", "attrValue", "20英寸轮毂", "attrExtPrice", 0.0, "iconKey", "images/attr/h1.png", "mainKey", "images/car/h1.png", "defaultSelect", true));
        List<Map<String, Object>> skus = new ArrayList<>();
        for (int color = 1; color <= 2; color++)
            skus.add(row("skuCode", "SF5-2WD-C" + color, "skuName", "两驱版" + color, "price", 0.0, "settlementPrice", color == 1 ? 186800.0 : 189800.0,
                    "arrts", List.of(row("attrIndex", 1, "attrValueIndex", color), row("attrIndex", 2, "attrValueIndex", 1), row("attrIndex", 3, "attrValueIndex", 1))));
        List<Map<String, Object>> extras = List.of(row("code", "EXT-TECH", "name", "智享科技套装", "imageKey", "images/ext/tech.png",
                "description", "<p>智享科技套装：全景影像与自动泊车。</p>",
                "skuList", List.of(row("code", "EXT-TECH-1", "name", "全景影像", "price", 1200.0), row("code", "EXT-TECH-2", "name", "自动泊车", "price", 3000.0))));
        // the car part's table holds the four-wheel-drive version; this is the second one, with add-on products
        b.insert("car_versions", row("productCode", "SF5-2WD", "code", "SF5-2WD", "name", "两驱性能版", "basePrice", 186800.0,
                "jsonFeatures", "[\"后驱\",\"续航1000公里\"]", "stepIconKeys", "images/car/c1.png",
                "materielBaseCode", "SF5", "attrData", attrs, "skuData", skus, "extraProducts", extras));
        // how to order: a formal (big) deposit or an intention (small) one, and the rights that come with an order
        b.insert("order_ways", row("big", row("price", 5000.0, "coreRights", List.of("终身质保")), "small", row("price", 500.0, "coreRights", List.of("优先提车"))));
        b.insert("rights", row("packageCode", "formal", "list", List.of(
                row("rightTypeName", "购车权益", "rights", List.of(row("rightName", "终身质保（三电系统）"), row("rightName", "免费道路救援"))),
                row("rightTypeName", "充电权益", "rights", List.of(row("rightName", "赠送家用充电桩"))))));

        // charging: operators, stations with their piles (connectors) and billing periods
        b.insert("charge_operators", row("operatorId", "MA01", "operatorName", "特来电",
                "tradeTypes", List.of(row("code", "1", "name", "微信支付"), row("code", "2", "name", "支付宝支付"))));
        List<Map<String, Object>> billing = List.of(
                row("time", "00:00-08:00", "eleFee", 0.35, "serFee", 0.40),
                row("time", "08:00-22:00", "eleFee", 0.85, "serFee", 0.60),
                row("time", "22:00-24:00", "eleFee", 0.55, "serFee", 0.40));
        b.insert("charge_stations", row("id", 1, "stationName", "天安门东充电站", "address", "北京市东城区东长安街1号",
                "stationLat", 39.9100, "stationLng", 116.4000, "operatorId", "MA01", "operatorName", "特来电", "busineHours", "00:00-24:00",
                "serviceTel", "4001300001", "payment", "微信、支付宝", "pictures", List.of("images/station/1.png"), "billing", billing,
                "equipmentInfo", new ArrayList<>(List.of(
                        row("id", 11, "connectorId", "1000101", "equipmentName", "1号直流桩", "connectorType", 4, "status", 1),
                        row("id", 12, "connectorId", "1000102", "equipmentName", "2号交流桩", "connectorType", 3, "status", 1)))));
        b.insert("charge_stations", row("id", 2, "stationName", "王府井充电站", "address", "北京市东城区王府井大街88号",
                "stationLat", 39.9150, "stationLng", 116.4110, "operatorId", "MA01", "operatorName", "特来电", "busineHours", "08:00-22:00",
                "serviceTel", "4001300001", "payment", "微信、支付宝", "pictures", List.of(), "billing", billing,
                "equipmentInfo", new ArrayList<>(List.of(
                        row("id", 21, "connectorId", "1000201", "equipmentName", "1号直流桩", "connectorType", 4, "status", 2)))));
        b.insert("charge_stations", row("id", 3, "stationName", "渝北金开充电站", "address", "重庆市渝北区金开大道100号",
                "stationLat", 29.6050, "stationLng", 106.5300, "operatorId", "MA01", "operatorName", "特来电", "busineHours", "00:00-24:00",
                "serviceTel", "4001300001", "payment", "微信、支付宝", "pictures", List.of(), "billing", billing,
                "equipmentInfo", new ArrayList<>(List.of(
                        row("id", 31, "connectorId", "5000301", "equipmentName", "1号交流桩", "connectorType", 2, "status", 1)))));
    }

    // ------------------------------------------------------------------ regions

    private static void regions(Backend b) {
        // the cities that have an experience centre (the region table is the mall's: code, name, parent)
        b.route("/api/shared/open-city/get-all", r -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> c : where(b, "regions", x -> x.get("parent") != null))
                if (!where(b, "car_service_ports", p -> Boolean.TRUE.equals(p.get("expCenter")) && c.get("code").equals(p.get("cityCode"))).isEmpty()) out.add(row("code", c.get("code"), "name", c.get("name")));
            return Backend.zz(out);
        });
    }

    static String regionName(Backend b, String code) {
        Map<String, Object> r = b.find("regions", "code", code);
        return r == null ? code : text(r.get("name"));
    }

    // ------------------------------------------------------------------ buying a car

    private static void purchase(Backend b) {
        b.route("/api/mall/app/car/get-sf5-versions", r -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> v : where(b, "car_versions", x -> true))
                out.add(row("productCode", v.get("code"), "name", v.get("name"), "basePrice", v.get("basePrice"),
                        "jsonFeatures", v.get("jsonFeatures") == null ? "[]" : v.get("jsonFeatures")));
            return Backend.zz(out);
        });
        b.route("/api/mall/app/car/get-sf5-extra-product-details", r -> {
            for (Map<String, Object> v : where(b, "car_versions", x -> true))
                for (Map<String, Object> e : list(v.get("extraProducts")))
                    if (String.valueOf(e.get("code")).equals(r.param("productCode")))
                        return Backend.zz(row("name", e.get("name"), "description", e.get("description")));
            return Backend.zzFail("404", "选配不存在");
        });
        b.route("/api/mall/app/order/get-quanyi-list", r -> Backend.zz(b.table("order_ways").get(0)));
        b.route("/api/rights/app/right/search/rights", r -> {
            Map<String, Object> p = b.find("rights", "packageCode", r.param("packageCode"));
            return Backend.zz(p == null ? row("list", List.of()) : row("list", p.get("list")));
        });
        b.route("/api/mall/app/order/create-big", r -> createOrder(b, r, true));
        b.route("/api/mall/app/order/create-small", r -> createOrder(b, r, false));
        // the two cashiers: both hand out what the payment SDK needs to pay the order, nothing more
        b.route("/api/mall/app/order/prepay-alipay-app", r -> {
            Map<String, Object> o = b.find("car_orders", "orderCode", r.param("sn"));
            if (o == null) return Backend.zzFail("404", "订单不存在");
            // The order string handed back has no sign parameter, while a real Alipay app-pay
            // order string is signed by the merchant's server before the SDK can use it; only the
            // order code and payMoney from the stored car order go into it.
            return Backend.value(row("url", "alipay_sdk=stand-in&out_trade_no=" + o.get("orderCode") + "&total_amount=" + o.get("payMoney")));
        });
        b.route("/api/mall/app/order/prepay-wx-app", r -> {
            Map<String, Object> o = b.find("car_orders", "orderCode", r.param("sn"));
            if (o == null) return Backend.zzFail("404", "订单不存在");
            // The partner id and appid are fixed and sign is the literal "unsigned", whereas
            // WeChat Pay app-payment parameters carry a signature computed by the merchant's
            // server over these fields; noncestr comes from the backend's id counter and timestamp
            // is whole seconds.
            return Backend.zz(row("appid", "wx-stand-in", "partnerid", "1900000001", "prepayid", "wx" + o.get("orderCode"),
                    "noncestr", String.valueOf(b.nextId()), "timestamp", String.valueOf(System.currentTimeMillis() / 1000), "sign", "unsigned"));
        });
        // the wish car: the car part's wish/submit keeps each submitted wish; the user's latest is theirs
        b.route("/api/mall/app/wish/get-details", r -> Backend.zz(wish(b, r)));
        // the vehicle tab's data: the car picture for a user with no car, and the wish car if one is kept
        b.route("/api/mall/app/car/get-home-data", r -> Backend.zz(row("sf5ImageKey", "images/car/c1.png", "wish", wish(b, r))));
        b.route("/api/mall/app/wish/delete", r -> {
            b.table("car_wishes").removeAll(wishes(b, r));
            return Backend.zz(null);
        });
    }

    /** The signed-in user's wishes (the ones of nobody while nobody is signed in). */
    private static List<Map<String, Object>> wishes(Backend b, Backend.Request r) {
        Map<String, Object> me = CommunityRoutes.me(b, r);
        return where(b, "car_wishes", x -> String.valueOf(x.get("userId")).equals(String.valueOf(me == null ? null : me.get("userId"))));
    }

    private static Map<String, Object> wish(Backend b, Backend.Request r) {
        List<Map<String, Object>> w = wishes(b, r);
        if (w.isEmpty()) return null;
        Map<String, Object> x = w.get(w.size() - 1);
        Map<String, Object> v = b.find("car_versions", "code", x.get("productCode"));
        // PurchaseOrderActivity takes the last three configs as colour, hubs and interior: exterior (1), hub (3), trim (2)
        List<Map<String, Object>> configs = list(json(text(x.get("configs"))));
        configs.sort(java.util.Comparator.comparingInt(c -> List.of(1, 3, 2).indexOf((int) num(text(c.get("attrIndex")), 0))));
        return row("productCode", x.get("productCode"), "versionName", v == null ? x.get("versionName") : v.get("name"),
                "carImageKey", x.get("productImageKey"), "price", num(text(x.get("price")), 0),
                "configs", configs, "extraConfigs", json(text(x.get("extraConfigs"))));
    }

    static String firstOf(Backend.Request r, String... names) {
        for (String n : names) {
            String v = r.param(n);
            if (v == null) v = r.headers.get(n.toLowerCase(Locale.ROOT));
            if (v != null && !v.isEmpty()) return v;
        }
        return "";
    }

    static Object json(String s) {
        try {
            JsonElement e = s == null ? null : JsonParser.parseString(s);
            return e == null ? null : Backend.GSON.fromJson(e, Object.class);
        } catch (RuntimeException ex) {
            return s;
        }
    }

    private static Object createOrder(Backend b, Backend.Request r, boolean big) {
        for (String f : new String[]{"productCode", "skuCode", "buyerName", "buyerPhone", "identityCard", "cityCode"})
            if (r.param(f) == null || r.param(f).isEmpty()) return Backend.valueFail("400", "缺少" + f);
        Map<String, Object> v = b.find("car_versions", "productCode", r.param("productCode"));
        if (v == null) return Backend.valueFail("404", "车型不存在");
        boolean skuKnown = false;
        for (Map<String, Object> s : list(v.get("skuData"))) skuKnown |= r.param("skuCode").equals(s.get("skuCode"));
        if (!skuKnown) return Backend.valueFail("404", "SKU不存在");
        if (big && (r.param("deliveryDealerCode") == null || r.param("deliveryDealerCode").isEmpty()))
            return Backend.valueFail("400", "请选择交付门店");
        Map<String, Object> way = asMap(b.table("order_ways").get(0).get(big ? "big" : "small"));
        Map<String, Object> o = new LinkedHashMap<>(r.params);
        String code = (big ? "B" : "S") + b.nextId();
        o.put("orderCode", code);
        o.put("bigOrder", big);
        o.put("owner", firstOf(r, "cloudToken", "APPACCESSTOKEN"));
        o.put("payMoney", way.get("price"));
        o.put("status", "待支付");
        o.put("createTime", now());
        o.put("isused", false);
        b.insert("car_orders", o);
        return Backend.value(big ? row("orderCode", code) : row("orderNo", code));
    }

    @SuppressWarnings("unchecked")
    static Map<String, Object> asMap(Object o) {
        return o instanceof Map ? (Map<String, Object>) o : new LinkedHashMap<>();
    }

    // ------------------------------------------------------------------ stores and test drives

    private static void stores(Backend b) {
        // trial stores of a city (the car part's experience centres), nearest first when the position is known
        b.route("/api/shared/app/service-port/search-trial-stores", r -> Backend.zz(storesFor(b, r)));
        b.route("/api/shared/app/service-port/search-featured", r -> Backend.zz(storesFor(b, r)));
        b.route("/api/shared/app/service-port/search-closest", r -> {
            List<Map<String, Object>> s = storesFor(b, r);
            return Backend.zz(s.isEmpty() ? null : s.get(0));
        });
        b.route("/api/mall/app/try/submit", r -> {
            for (String f : new String[]{"name", "phone", "cityCode"})
                if (r.param(f) == null || r.param(f).isEmpty()) return Backend.zzFail("400", "缺少" + f);
            Map<String, Object> t = new LinkedHashMap<>(r.params);
            t.put("createTime", now());
            t.put("status", "待联系");
            b.insert("test_drives", t);
            return Backend.zz(null);
        });
    }

    private static List<Map<String, Object>> storesFor(Backend b, Backend.Request r) {
        String city = r.param("cityCode");
        double lat = num(r.param("lat"), Double.NaN), lng = num(r.param("lng"), Double.NaN);
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> s : where(b, "car_service_ports", x -> Boolean.TRUE.equals(x.get("expCenter"))
                && (city == null || city.isEmpty() || city.equals(x.get("cityCode"))))) {
            Map<String, Object> c = new LinkedHashMap<>(s);
            double d = Double.isNaN(lat) ? Double.NaN : km(lat, lng, ((Number) s.get("lat")).doubleValue(), ((Number) s.get("lng")).doubleValue());
            c.put("km", Double.isNaN(d) ? Double.MAX_VALUE : d);
            c.put("distance", Double.isNaN(d) ? "" : d + "km");
            out.add(c);
        }
        out.sort((x, y) -> Double.compare((Double) x.get("km"), (Double) y.get("km")));
        out.forEach(x -> x.remove("km"));
        return out;
    }

    // ------------------------------------------------------------------ charging

    private static double[] position(Backend.Request r) {
        return new double[]{num(r.param("stationLat"), 0), num(r.param("stationLng"), 0)};
    }

    private static Map<String, Object> billingNow(Map<String, Object> station) {
        String hm = new SimpleDateFormat("HH:mm", Locale.CHINA).format(new Date());
        List<Map<String, Object>> periods = list(station.get("billing"));
        for (Map<String, Object> p : periods) {
            String[] t = text(p.get("time")).split("-");
            if (hm.compareTo(t[0]) >= 0 && (hm.compareTo(t[1]) < 0 || "24:00".equals(t[1]))) return p;
        }
        return periods.isEmpty() ? row("time", "", "eleFee", 0.0, "serFee", 0.0) : periods.get(0);
    }

    private static double price(Map<String, Object> period) {
        return (Double) period.get("eleFee") + (Double) period.get("serFee");
    }

    /** A station as the list, search and detail answer it, its distance from the given point and its free piles. */
    private static Map<String, Object> stationView(Map<String, Object> s, double[] at) {
        Map<String, Object> v = new LinkedHashMap<>(s);
        v.remove("billing");
        v.put("distance", km(at[0], at[1], (Double) s.get("stationLat"), (Double) s.get("stationLng")));
        v.put("fee", Math.round(price(billingNow(s)) * 100) / 100.0);
        int dcFree = 0, dcAll = 0, acFree = 0, acAll = 0;
        for (Map<String, Object> e : list(s.get("equipmentInfo"))) {
            boolean dc = Integer.valueOf(4).equals(e.get("connectorType"));
            boolean free = Integer.valueOf(1).equals(e.get("status"));
            if (dc) { dcAll++; if (free) dcFree++; } else { acAll++; if (free) acFree++; }
        }
        v.put("freeInfo", List.of(row("stationId", String.valueOf(s.get("id")), "equipmentType", 1, "freeCount", dcFree, "total", dcAll),
                row("stationId", String.valueOf(s.get("id")), "equipmentType", 2, "freeCount", acFree, "total", acAll)));
        return v;
    }

    private static List<Map<String, Object>> stationsBy(Backend b, double[] at, Predicate<Map<String, Object>> p) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> s : where(b, "charge_stations", p)) out.add(stationView(s, at));
        out.sort((x, y) -> Double.compare((Double) x.get("distance"), (Double) y.get("distance")));
        return out;
    }

    private static Map<String, Object> listPage(List<Map<String, Object>> rows, int page, int size) {
        Map<String, Object> p = Backend.page(rows, page, size);
        return row("totalRows", rows.size(), "totalPages", size <= 0 ? 1 : (rows.size() + size - 1) / size,
                "pageIndex", page, "pageSize", size, "list", p.get("list"));
    }

    private static Object[] connector(Backend b, String code) {
        for (Map<String, Object> s : where(b, "charge_stations", x -> true))
            for (Map<String, Object> e : list(s.get("equipmentInfo")))
                if (!code.isEmpty() && (code.equals(e.get("connectorId")) || code.contains(text(e.get("connectorId")))))
                    return new Object[]{s, e};
        return null;
    }

    private static Map<String, Object> order(Backend b, String seq) {
        return seq == null ? null : b.find("charge_orders", "startChargeSeq", seq);
    }

    /** Brings a charging order's energy, money and time up to now (a fast pile gives 60 kW, a slow one 7 kW). */
    private static void meter(Map<String, Object> o, long until) {
        // Energy is derived only from the time elapsed since startTime and the order's stored kw,
        // not read from a pile's meter as a charging operator reports it. For example, 30 minutes
        // on a DC pile gives 60 × 0.5 = 30 kWh. At the 08:00-22:00 rates this is 30 × 0.85 = 25.50
        // electricity plus 30 × 0.60 = 18.00 service.
        double hours = Math.max(0, until - millis(text(o.get("startTime")))) / 3_600_000.0;
        double kwh = Math.round((Double) o.get("kw") * hours * 100) / 100.0;
        double ele = kwh * (Double) o.get("eleFee"), ser = kwh * (Double) o.get("serFee");
        long secs = Math.max(0, until - millis(text(o.get("startTime")))) / 1000;
        o.put("totalPower", money(kwh));
        o.put("totalElecMoney", money(ele));
        o.put("totalSeviceMoney", money(ser));
        o.put("totalMoney", money(ele + ser));
        o.put("timeDiff", String.format(Locale.US, "%02d:%02d:%02d", secs / 3600, secs % 3600 / 60, secs % 60));
    }

    private static Map<String, Object> orderView(Map<String, Object> o) {
        Map<String, Object> v = new LinkedHashMap<>(o);
        for (String internal : new String[]{"kw", "eleFee", "serFee", "stationAddress"}) v.remove(internal);
        return v;
    }

    private static Map<String, Object> userOrder(Backend b, String mobile, String status) {
        List<Map<String, Object>> found = where(b, "charge_orders", o -> status.equals(o.get("status")) && text(o.get("userMobile")).equals(mobile));
        if (found.isEmpty()) return null;
        Map<String, Object> o = found.get(found.size() - 1);
        if ("充电中".equals(status)) meter(o, System.currentTimeMillis());
        return orderView(o);
    }

    private static void charging(Backend b) {
        b.route("/api/mall/app/charging/query-stations-list", r -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> s : where(b, "charge_stations", x -> true))
                out.add(row("id", s.get("id"), "stationLat", s.get("stationLat"), "stationLng", s.get("stationLng")));
            return Backend.value(out);
        });
        // the stations within 5 km of the position sent (the service tab tells of those "附近5km内")
        b.route("/api/mall/app/charging/query-stations-around-list", r -> {
            int page = (int) num(r.param("pageIndex"), 1), size = (int) num(r.param("pageSize"), 10);
            double[] at = position(r);
            return Backend.value(listPage(stationsBy(b, at, x -> km(at[0], at[1], (Double) x.get("stationLat"), (Double) x.get("stationLng")) <= 5), page, size));
        });
        b.route("/api/mall/app/charging/query-stations-info", r -> {
            Map<String, Object> s = b.find("charge_stations", "id", (int) num(r.param("id"), -1));
            return s == null ? Backend.valueFail("404", "充电站不存在") : Backend.value(stationView(s, position(r)));
        });
        b.route("/api/mall/app/charging/search-stations", r -> {
            String k = text(r.param("keywords"));
            int page = (int) num(r.param("current"), 1), size = (int) num(r.param("pageSize"), 10);
            List<Map<String, Object>> rows = stationsBy(b, position(r), s -> !k.isEmpty()
                    && (text(s.get("stationName")).contains(k) || text(s.get("address")).contains(k)));
            Map<String, Object> p = Backend.page(rows, page, size);
            return Backend.value(row("current", page, "total", rows.size(), "list", p.get("list")));
        });
        b.route("/api/mall/app/charging/query-billing-period-list", r -> {
            Map<String, Object> s = b.find("charge_stations", "id", (int) num(r.param("id"), -1));
            if (s == null) return Backend.valueFail("404", "充电站不存在");
            List<Map<String, Object>> info = new ArrayList<>();
            for (Map<String, Object> p : list(s.get("billing")))
                info.add(row("time", p.get("time"), "eleFee", p.get("eleFee"), "serFee", p.get("serFee"), "total", Math.round(price(p) * 100) / 100.0));
            Map<String, Object> now = billingNow(s);
            return Backend.value(row("info", info, "currentTime", now.get("time"), "fee", Math.round(price(now) * 100) / 100.0));
        });
        // scanning a pile's code: the pile, its station and price, and the user's open orders
        b.route("/api/mall/app/charging/query-equip-auth", r -> {
            Object[] c = connector(b, text(r.param("qrCode")));
            if (c == null) return Backend.valueFail("404", "未识别的充电桩");
            Map<String, Object> s = asMap(c[0]), e = asMap(c[1]);
            Map<String, Object> period = billingNow(s);
            String mobile = text(r.param("userMobile"));
            return Backend.value(row("operatorName", s.get("operatorName"), "equipAuthSeq", "EA" + b.nextId(),
                    "connectorID", e.get("connectorId"), "operatorId", s.get("operatorId"),
                    "info", row("address", s.get("address"), "stationName", s.get("stationName"), "billingSection", period.get("time"),
                            "fee", money(price(period)), "equipmentName", e.get("equipmentName")),
                    "order2Pay", userOrder(b, mobile, "待支付"), "order2Charging", userOrder(b, mobile, "充电中")));
        });
        b.route("/api/mall/app/charging/start-charge", r -> {
            Object[] c = connector(b, text(r.param("connectorID")));
            if (c == null) return Backend.valueFail("404", "未识别的充电桩");
            Map<String, Object> s = asMap(c[0]), e = asMap(c[1]);
            if (!Integer.valueOf(1).equals(e.get("status"))) return Backend.valueFail("500", "充电桩不可用");
            String mobile = text(r.param("userMobile"));
            if (userOrder(b, mobile, "待支付") != null) return Backend.valueFail("500", "您有未支付的充电订单");
            Map<String, Object> period = billingNow(s);
            String seq = "MA01" + b.nextId();
            e.put("status", 3);
            b.insert("charge_orders", row("startChargeSeq", seq, "connectorId", e.get("connectorId"), "stationId", String.valueOf(s.get("id")),
                    "stationName", s.get("stationName"), "stationAddress", s.get("address"), "operatorId", s.get("operatorId"), "operatorName", s.get("operatorName"),
                    "userMobile", mobile, "startTime", now(), "endTime", null, "status", "充电中", "chargingStatus", "2", "payStatus", "0",
                    "billingSection", period.get("time"), "fee", money(price(period)), "eleFee", period.get("eleFee"), "serFee", period.get("serFee"),
                    "kw", Integer.valueOf(4).equals(e.get("connectorType")) ? 60.0 : 7.0, "stopChargeReason", null));
            return Backend.value(row("connectorID", e.get("connectorId"), "startChargeSeq", seq));
        });
        b.route("/api/mall/app/charging/query-start-charge-result", r -> {
            Map<String, Object> o = order(b, r.param("startChargeSeq"));
            return o != null && "充电中".equals(o.get("status")) ? Backend.value(null) : Backend.valueFail("500", "充电启动失败");
        });
        b.route("/api/mall/app/charging/query-charge-status", r -> {
            Map<String, Object> o = order(b, r.param("startChargeSeq"));
            if (o == null) return Backend.valueFail("404", "订单不存在");
            boolean charging = "充电中".equals(o.get("status"));
            if (charging) meter(o, System.currentTimeMillis());
            boolean dc = (Double) o.get("kw") > 10;
            double kwh = num(text(o.get("totalPower")), 0);
            return Backend.value(row("chargingStatus", charging ? 2 : 4, "stationName", o.get("stationName"), "operatorName", o.get("operatorName"),
                    "operatorId", o.get("operatorId"),
                    "chargeStatusInfo", row("connectorID", o.get("connectorId"), "startChargeSeq", o.get("startChargeSeq"),
                            "voltageA", dc ? "750" : "220", "currentA", dc ? "80" : "32", "soc", String.valueOf((int) Math.min(100, 20 + kwh)),
                            "timeDiff", o.get("timeDiff"), "startTime", o.get("startTime"), "totalPower", o.get("totalPower"), "totalMoney", o.get("totalMoney"))));
        });
        b.route("/api/mall/app/charging/stop-charge", r -> {
            Map<String, Object> o = order(b, r.param("startChargeSeq"));
            if (o == null || !"充电中".equals(o.get("status"))) return Backend.valueFail("500", "订单不在充电中");
            meter(o, System.currentTimeMillis());
            o.put("endTime", now());
            o.put("status", "待支付");
            o.put("chargingStatus", "4");
            o.put("stopChargeReason", "用户手动停止");
            Object[] c = connector(b, text(o.get("connectorId")));
            if (c != null) asMap(c[1]).put("status", 1);
            return Backend.value(row("failReason", ""));
        });
        b.route("/api/mall/app/charging/query-stop-charge-result", r -> {
            Map<String, Object> o = order(b, r.param("startChargeSeq"));
            return o != null && !"充电中".equals(o.get("status")) ? Backend.value(null) : Backend.valueFail("500", "仍在充电");
        });
        b.route("/api/mall/app/charging/query-stop-order-info", r -> {
            Map<String, Object> o = order(b, r.param("startChargeSeq"));
            if (o == null) return Backend.valueFail("404", "订单不存在");
            return Backend.value(row("stationInfo", row("stationName", o.get("stationName"), "address", o.get("stationAddress"), "operatorName", o.get("operatorName")),
                    "orderStatusInfo", row("startChargeSeq", o.get("startChargeSeq"), "startTime", o.get("startTime"), "endTime", o.get("endTime"),
                            "timeDiff", o.get("timeDiff"), "totalElecMoney", o.get("totalElecMoney"), "totalSeviceMoney", o.get("totalSeviceMoney"),
                            "totalMoney", o.get("totalMoney"), "stopReason", o.get("stopChargeReason"))));
        });
        b.route("/api/mall/app/charging/query-has-order", r -> {
            String mobile = text(r.param("userMobile"));
            return Backend.value(row("order2Pay", userOrder(b, mobile, "待支付"), "order2Charging", userOrder(b, mobile, "充电中")));
        });
        b.route("/api/mall/app/charging/query-charging-order-list", r -> {
            String mobile = text(r.param("userMobile"));
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> o : where(b, "charge_orders", o -> mobile.equals(o.get("userMobile")))) {
                if ("充电中".equals(o.get("status"))) meter(o, System.currentTimeMillis());
                rows.add(0, orderView(o));
            }
            return Backend.value(listPage(rows, (int) num(r.param("pageIndex"), 1), (int) num(r.param("pageSize"), 99)));
        });
        b.route("/api/mall/app/charging/query-order-detail", r -> {
            Map<String, Object> o = b.find("charge_orders", "id", r.param("id"));
            return o == null ? Backend.valueFail("404", "订单不存在") : Backend.value(orderView(o));
        });
        b.route("/api/mall/app/charging/query-trade-type-list", r -> {
            Map<String, Object> op = b.find("charge_operators", "operatorId", r.param("operatorId"));
            return Backend.value(op == null ? List.of() : op.get("tradeTypes"));
        });
        // paying a charge order goes through the operator's H5 cashier (a billing service): the trade stays unpaid
        b.route("/api/mall/app/charging/pay-order", r -> {
            Map<String, Object> o = order(b, r.param("startChargeSeq"));
            if (o == null || !"待支付".equals(o.get("status"))) return Backend.valueFail("500", "订单无需支付");
            String tradeNo = "T" + b.nextId();
            b.insert("charge_trades", row("tradeNo", tradeNo, "startChargeSeq", o.get("startChargeSeq"), "payChannel", r.param("payChannel"),
                    "amount", o.get("totalMoney"), "paid", false));
            String host = r.headers.getOrDefault("host", "127.0.0.1");
            return Backend.value(row("payStatus", false, "tradeNo", tradeNo, "startChargeSeq", o.get("startChargeSeq"),
                    "payParams", "http://" + host + "/h5/charge/cashier?tradeNo=" + tradeNo));
        });
        b.route("/h5/charge/cashier", r -> {
            Map<String, Object> t = b.find("charge_trades", "tradeNo", r.param("tradeNo"));
            return "<html><head><title>收银台</title></head><body>"
                    + (t == null ? "交易不存在" : "订单 " + t.get("startChargeSeq") + " 应付 " + t.get("amount") + " 元：待支付") + "</body></html>";
        });
        b.route("/api/mall/app/charging/query-trade-result", r -> {
            Map<String, Object> t = b.find("charge_trades", "tradeNo", r.param("tradeNo"));
            if (t == null) return Backend.valueFail("404", "交易不存在");
            return Boolean.TRUE.equals(t.get("paid")) ? Backend.value(null) : Backend.valueFail("500", "未支付");
        });
    }

    // ------------------------------------------------------------------ the owner's vehicles on the car cloud

    private static void vehicles(Backend b) {
        String cloud = CarRoutes.CLOUD;
        b.route(cloud + "vehicle/jk/smsCode", r -> {
            String phone = text(r.param("phoneNumbers"));
            if (phone.isEmpty()) return Backend.carFail("100004", "手机号不能为空");
            // The code is only stored, never texted: no SMS is sent and the response does not
            // contain it. It is the backend's next id modulo 1,000,000, padded to six digits, so
            // id 42 gives "000042". Only the phone's latest stored code passes the checks that
            // follow.
            b.insert("car_sms_codes", row("phone", phone, "code", String.format(Locale.US, "%06d", b.nextId() % 1000000)));
            return Backend.car(null);
        });
        b.route(cloud + "vehicle/userVehicle/vinAndPhoneNumCheck", r -> {
            List<Map<String, Object>> sent = where(b, "car_sms_codes", c -> text(r.param("reservedPhone")).equals(c.get("phone")));
            if (sent.isEmpty() || !sent.get(sent.size() - 1).get("code").equals(r.param("validateCode")))
                return Backend.carFail("100005", "验证码错误");
            if (b.find("car_vehicles", "vin", r.param("vin")) != null) return Backend.carFail("100006", "该车辆已绑定");
            b.insert("car_vehicles", row("vin", r.param("vin"), "vehicleBrand", "SERES", "vehicleConfig", "SF5", "vehicleModel", "SF5",
                    "isDefault", "0", "certificationStatus", "0", "passwordType", "0", "plateNum", text(r.param("plateNum")),
                    "engineNum", text(r.param("engineNum")), "reservedPhone", r.param("reservedPhone")));
            return Backend.car(null);
        });
        b.route(cloud + "vehicle/userVehicle/removeRelation", r -> {
            Map<String, Object> v = b.find("car_vehicles", "vin", r.param("vin"));
            if (v == null) return Backend.carFail("100404", "车辆不存在");
            b.table("car_vehicles").remove(v);
            return Backend.car(null);
        });
        // the control password by number (the car part keeps it in car_control): the old one must match
        b.route(cloud + "vehicle/userVehicle/editControlPassword", r -> {
            Map<String, Object> control = CarRoutes.control(b, r);
            if (control == null) return Backend.carFail("100003", "未设置车控密码");
            if (!text(control.get("password")).equals(r.param("oldPassword"))) return Backend.carFail("100001", "原密码错误");
            if (text(r.param("password")).isEmpty() || !r.param("password").equals(r.param("rePassword")))
                return Backend.carFail("100002", "两次输入的密码不一致");
            control.put("password", r.param("password"));
            return Backend.car(null);
        });
        // finding it back: the code last sent to the phone stands for the old password
        b.route(cloud + "vehicle/userVehicle/resetControlPassword", r -> {
            List<Map<String, Object>> sent = where(b, "car_sms_codes", c -> text(r.param("phone")).equals(c.get("phone")));
            if (sent.isEmpty() || !sent.get(sent.size() - 1).get("code").equals(r.param("validateCode")))
                return Backend.carFail("100005", "验证码错误");
            if (b.find("car_vehicles", "vin", r.param("vin")) == null) return Backend.carFail("100404", "车辆不存在");
            if (text(r.param("password")).isEmpty() || !r.param("password").equals(r.param("rePassword")))
                return Backend.carFail("100002", "两次输入的密码不一致");
            CarRoutes.setControl(b, r, r.param("password"));
            return Backend.car(null);
        });
        // real-name registration: the certificate types, a code read aloud in the face video, then the form with the
        // two certificate photos and the video; the car's registration then waits for review (status 1)
        for (String[] t : new String[][]{{"居民身份证", "1"}, {"护照", "2"}, {"港澳居民来往内地通行证", "3"}})
            b.insert("car_id_types", row("name", t[0], "val", t[1]));
        b.route(cloud + "common/idType/idTypeList", r -> Backend.car(where(b, "car_id_types", x -> true)));
        b.route(cloud + "vehicle/personal/getLiveCode", r ->
                Backend.car(b.insert("car_live_codes", row("code", String.format(Locale.US, "%04d", b.nextId() % 10000))).get("code")));
        b.route(cloud + "vehicle/personal/realNameLiveReg", r -> {
            Map<String, String> form = multipart(r);
            Map<String, Object> v = b.find("car_vehicles", "vin", form.get("vin"));
            if (v == null) return Backend.carFail("100404", "车辆不存在");
            List<Map<String, Object>> codes = where(b, "car_live_codes", x -> true);
            // Only the most recently issued live code is accepted, whichever user it was issued
            // to. The face video is not examined: liveVedio just has to be non-empty, and for a
            // file part it holds the file name.
            if (codes.isEmpty() || !codes.get(codes.size() - 1).get("code").equals(form.get("validateData")))
                return Backend.carFail("100007", "验证码已失效");
            for (String f : new String[]{"username", "ownercerttype", "ownercertid", "liveVedio"})
                if (text(form.get(f)).isEmpty()) return Backend.carFail("100008", "缺少" + f);
            b.insert("car_real_names", new LinkedHashMap<>(form));
            v.put("certificationStatus", "1");
            Map<String, Object> ok = Backend.car(null);
            ok.put("msg", "实名认证已提交，请等待审核");
            return ok;
        });
        b.route(cloud + "vehicle/userVehicle/editDefaultVehicle", r -> {
            if (b.find("car_vehicles", "vin", r.param("vin")) == null) return Backend.carFail("100404", "车辆不存在");
            for (Map<String, Object> v : where(b, "car_vehicles", x -> true)) v.put("isDefault", v.get("vin").equals(r.param("vin")) ? "1" : "0");
            return Backend.car(null);
        });
    }

    /** The fields of a multipart form; a file part gives its file name. */
    private static Map<String, String> multipart(Backend.Request r) {
        Map<String, String> form = new LinkedHashMap<>();
        String type = text(r.headers.get("content-type"));
        if (!type.contains("boundary=")) return form;
        for (String part : r.body.split("--" + type.substring(type.indexOf("boundary=") + 9).replace("\"", ""))) {
            int head = part.indexOf("\r\n\r\n"), name = part.indexOf("name=\"");
            if (head < 0 || name < 0 || name > head) continue;
            String field = part.substring(name + 6, part.indexOf('"', name + 6));
            int file = part.indexOf("filename=\"");
            form.put(field, file >= 0 && file < head ? part.substring(file + 10, part.indexOf('"', file + 10))
                    : part.substring(head + 4, Math.max(head + 4, part.length() - 2)));
        }
        return form;
    }

    // ------------------------------------------------------------------ vehicle checks (exams)

    private static void exams(Backend b) {
        String cloud = CarRoutes.CLOUD;
        // a check reads each control unit of the car: status 0 is normal, 1 a fault (a tyre below 2.3 bar)
        b.route(cloud + "vehicle/instruct/sendVolumeInstruct", r -> {
            String vin = text(r.param("vin"));
            if (b.find("car_vehicles", "vin", vin) == null) return Backend.carFail("100404", "车辆不存在");
            // the car takes a command only with the user's certificate credential
            if (text(r.param("xmlMessage")).isEmpty()) return Backend.carFail("100009", "证书认证失败");
            Map<String, Object> state = b.find("car_states", "vin", vin);
            boolean tyres = true;
            for (String t : new String[]{"lfPressuer", "rfPressuer", "lrPressuer", "rrPressuer"})
                tyres &= state == null || num(text(state.get(t)), 2.5) >= 2.3;
            // Each control unit is reported normal except tyre monitoring. That unit shows a fault
            // only when a stored pressure reads below 2.3. A missing car_states row, or a pressure
            // that cannot be parsed (read as 2.5), counts as normal.
            List<Map<String, Object>> ecus = List.of(row("ecuName", "整车控制器", "status", "0"), row("ecuName", "电池管理系统", "status", "0"),
                    row("ecuName", "电机控制器", "status", "0"), row("ecuName", "胎压监测系统", "status", tyres ? "0" : "1"));
            b.insert("car_volumes", row("diagnosisResultId", String.valueOf(b.nextId()), "vin", vin, "pdid", "", "grade", tyres ? "优" : "良",
                    "score", tyres ? "100" : "90", "createTime", now(), "diagnosisResultStatus", ecus));
            return Backend.car(null);
        });
        b.route(cloud + "vehicle/volume/volumeList", r -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> v : where(b, "car_volumes", v -> text(r.param("vin")).equals(v.get("vin")))) rows.add(0, v);
            int page = (int) num(r.param("current"), 1), size = (int) num(r.param("size"), 10);
            return Backend.car(row("records", Backend.page(rows, page, size).get("list"), "total", rows.size()));
        });
        b.route(cloud + "vehicle/volume/delVolumeList", r -> {
            JsonElement body = r.json();
            if (body == null || !body.isJsonObject() || !body.getAsJsonObject().has("volumeIds")) return Backend.carFail("400", "缺少volumeIds");
            List<String> ids = new ArrayList<>();
            body.getAsJsonObject().getAsJsonArray("volumeIds").forEach(e -> ids.add(e.getAsString()));
            b.table("car_volumes").removeIf(v -> ids.contains(text(v.get("diagnosisResultId"))));
            return Backend.car(null);
        });
    }

    // ------------------------------------------------------------------ home charging pile installation

    private static boolean ownedBy(Map<String, Object> carOrder, List<String> keys) {
        return keys.contains(text(carOrder.get("owner"))) || keys.contains(text(carOrder.get("buyerPhone")));
    }

    private static void install(Backend b) {
        // the user's formal (big) car orders, each of which may book one installation
        b.route("/app/infrastructure/chargepile/query-user-order", r -> {
            List<String> keys = owner(b, r.param("cloudUserId"));
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> o : where(b, "car_orders", o -> Boolean.TRUE.equals(o.get("bigOrder")) && ownedBy(o, keys)))
                out.add(carOrderView(b, o));
            return Backend.value(out);
        });
        b.route("/app/infrastructure/chargepile/add-install-order", r -> {
            Map<String, Object> o = b.find("car_orders", "orderCode", r.param("salesnumber"));
            if (o == null) return Backend.valueFail("404", "订单不存在");
            if (Boolean.TRUE.equals(o.get("isused"))) return Backend.valueFail("500", "该订单此权益已使用");
            for (String f : new String[]{"province", "city", "area", "cellname", "username", "userphone"})
                if (r.param(f) == null || r.param(f).isEmpty()) return Backend.valueFail("400", "缺少" + f);
            o.put("isused", true);
            Map<String, Object> car = carOrderView(b, o);
            b.insert("install_orders", row("ordertype", "家用充电桩安装", "vehiclecode", o.get("orderCode"), "ordertime", now(), "state", "待勘测",
                    "imageUrl", car.get("imageUrl"), "carBuyerName", car.get("carBuyerName"), "exteriorColour", car.get("exteriorColour"),
                    "interiorColour", car.get("interiorColour"), "username", r.param("username"), "userphone", r.param("userphone"),
                    "address", regionName(b, r.param("province")) + regionName(b, r.param("city")) + regionName(b, r.param("area")) + r.param("cellname"),
                    "owner", o.get("owner"), "buyerPhone", o.get("buyerPhone")));
            return Backend.value(null);
        });
        b.route("/app/infrastructure/chargepile/query-charge-order", r -> {
            List<String> keys = owner(b, r.param("cloudUserId"));
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> i : where(b, "install_orders", i -> ownedBy(i, keys))) {
                Map<String, Object> v = new LinkedHashMap<>(i);
                v.remove("owner");
                v.remove("buyerPhone");
                out.add(0, v);
            }
            return Backend.value(out);
        });
    }

    private static Map<String, Object> carOrderView(Backend b, Map<String, Object> o) {
        return row("orderCode", o.get("orderCode"), "carBuyerName", o.get("buyerName"), "exteriorColour", o.get("color"),
                "interiorColour", o.get("interior"), "imageUrl", o.get("productImageKey"), "isused", Boolean.TRUE.equals(o.get("isused")));
    }
}
