// Part of the stand-in for the app's servers (see Backend): the mall (goods, stores, addresses, orders, points
// payment) and the user's pages (fans, follows, favourites, points, agreements, app versions, the rebate wallet).
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class MallRoutes {
    private MallRoutes() {
    }

    static void register(Backend b) {
        seed(b);
        registerMall(b);
        registerMine(b);
        registerWallet(b);
    }

    // ------------------------------------------------------------ what a fresh server holds

    private static void seed(Backend b) {
        // The region tree (province > city > county) the address and store pickers read.
        region(b, "500000", "重庆市", null);
        region(b, "500100", "重庆市", "500000");
        region(b, "500112", "渝北区", "500100");
        region(b, "500105", "江北区", "500100");
        region(b, "510000", "四川省", null);
        region(b, "510100", "成都市", "510000");
        region(b, "510107", "武侯区", "510100");
        region(b, "510104", "锦江区", "510100");
        region(b, "510700", "绵阳市", "510000");
        region(b, "510703", "涪城区", "510700");
        // Goods on sale, newest first; priced in points (currency 1). One is sold out, one needs a store to fit it.
        for (int i = 1; i <= 25; i++) {
            Map<String, Object> g = new LinkedHashMap<>();
            g.put("id", i);
            g.put("sn", String.format("P%04d", i));
            g.put("skuId", 2000 + i);
            g.put("name", i == 1 ? "家用充电桩安装套装" : "精品周边 " + i);
            g.put("imageKeys", "goods/" + i + ".png");
            g.put("price", String.valueOf(100 * i));
            g.put("priceCurrency", "1");
            g.put("marketPrice", String.valueOf(120 * i));
            g.put("currentStock", i == 3 ? 0 : 10);
            g.put("needInstall", i == 1);
            g.put("serviceItem", i == 1 ? "charging-pile-install" : "");
            g.put("serviceItemBrand", i == 1 ? "solsarix" : "");
            g.put("properties", i == 2 ? List.of(Map.of("propertyValue", "黑色"), Map.of("propertyValue", "标准版")) : List.of());
            b.insert("mall_goods", g);
        }
        b.insert("mall_banners", map("imageKey", "banner/1.png", "type", 0, "value", "P0002"));
        b.insert("mall_banners", map("imageKey", "banner/2.png", "type", 0, "value", "P0001"));
        // Stores that fit goods needing installation.
        b.insert("mall_stores", map("id", 301, "name", "渝北服务中心", "address", "重庆市渝北区金开大道1号", "phone", "023-60000001",
                "cityCode", "500100", "serviceItem", "charging-pile-install"));
        b.insert("mall_stores", map("id", 302, "name", "江北服务中心", "address", "重庆市江北区建新北路2号", "phone", "023-60000002",
                "cityCode", "500100", "serviceItem", "charging-pile-install"));
        b.insert("mall_stores", map("id", 303, "name", "深圳南山服务中心", "address", "深圳市南山区深南大道3号", "phone", "0755-60000003",
                "cityCode", "440300", "serviceItem", "charging-pile-install"));
        // What the cash-out form offers.
        b.insert("wallet_config", map("identityType", map("01", "身份证", "03", "护照"),
                "accountType", List.of("银行卡", "支付宝"), "accountBank", List.of("中国银行", "建设银行", "招商银行")));
    }

    private static void region(Backend b, String code, String name, String parent) {
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("id", code);
        row.put("code", code);
        row.put("name", name);
        row.put("parent", parent);
        b.insert("regions", row);
    }

    /** The region tree down to the given depth (3: down to counties). */
    private static List<Map<String, Object>> regionTree(Backend b, String parent, int depth) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> r : rows(b, "regions")) {
            if (!String.valueOf(r.get("parent")).equals(String.valueOf(parent))) continue;
            Map<String, Object> node = map("code", r.get("code"), "name", r.get("name"));
            node.put("children", depth > 1 ? regionTree(b, (String) r.get("code"), depth - 1) : null);
            out.add(node);
        }
        return out;
    }

    // ------------------------------------------------------------ mall

    private static void registerMall(Backend b) {
        b.route("/api/shared/region/get-counties", r -> Backend.value(regionTree(b, null, 3)));

        b.route("/api/store/app/app-banner/get-store-home-banners", r -> Backend.value(rows(b, "mall_banners")));
        b.route("/api/store/app/product/get-latest-sellings", r -> {
            Map<String, Object> page = paging(rows(b, "mall_goods"), r);
            return Backend.value(page);
        });
        // The goods page the mall opens in its web view; its button hands one of the good shown to the confirm screen
        // through the bridge (submitStoreSkus: skus as a JSON text; addressId 0, so the confirm screen gets the default address).
        b.route("/h5/h5/store/product-detail.html", r -> {
            Map<String, Object> g = b.find("mall_goods", "sn", r.param("sn"));
            if (g == null) return "<html><body>商品不存在</body></html>";
            String order = Backend.GSON.toJson(map("skus", Backend.GSON.toJson(List.of(map("skuId", g.get("skuId"), "count", 1))), "addressId", 0));
            return "<html><head><title>" + g.get("name") + "</title></head><body><h1>" + g.get("name") + "</h1><p>"
                    + g.get("price") + "积分</p><p>库存 " + g.get("currentStock") + "</p><button onclick='window._dsbridge.submitStoreSkus("
                    + Backend.GSON.toJson(order) + ")'>立即兑换</button></body></html>";
        });
        b.route("/api/shared/app/service-port/search-by-city", r -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> s : rows(b, "mall_stores"))
                if (String.valueOf(s.get("cityCode")).equals(r.param("cityCode"))
                        && String.valueOf(s.get("serviceItem")).equals(r.param("serviceItem"))) out.add(s);
            return Backend.value(out);
        });

        b.route("/api/user/app/address/get-all", r -> Backend.value(own(b, r, "mall_addresses")));
        b.route("/api/user/app/address/save", r -> {
            Map<String, Object> row = r.param("id") == null ? null : b.find("mall_addresses", "id", r.param("id"));
            if (r.param("id") != null && row == null) return Backend.valueFail("404", "地址不存在");
            Map<String, Object> fields = new LinkedHashMap<>();
            for (String k : new String[]{"name", "phone", "fullAddress", "detail", "provinceCode", "cityCode", "countyCode"})
                fields.put(k, r.param(k));
            fields.put("defaultFlag", Boolean.parseBoolean(r.param("defaultFlag")));
            fields.put("userId", userId(b, r));
            // One default address of the user at most.
            if (Boolean.TRUE.equals(fields.get("defaultFlag")))
                for (Map<String, Object> a : own(b, r, "mall_addresses")) a.put("defaultFlag", false);
            if (row == null) row = b.insert("mall_addresses", fields);
            else row.putAll(fields);
            return Backend.value(map("id", row.get("id")));
        });
        b.route("/api/user/app/address/delete", r -> {
            Map<String, Object> row = b.find("mall_addresses", "id", r.param("id"));
            if (row == null) return Backend.valueFail("404", "地址不存在");
            b.table("mall_addresses").remove(row);
            return Backend.value(null);
        });

        b.route("/api/store/app/order/get-creating-data", r -> {
            List<Map<String, Object>> products = new ArrayList<>();
            for (Map<String, Object> line : skus(b, r.param("skus"))) {
                Map<String, Object> g = goodOf(line);
                Map<String, Object> p = map("skuId", g.get("skuId"), "count", line.get("count"), "name", g.get("name"),
                        "imageKey", g.get("imageKeys"), "price", Double.parseDouble((String) g.get("price")),
                        "priceCurrency", Integer.parseInt((String) g.get("priceCurrency")), "properties", g.get("properties"));
                p.put("needInstall", g.get("needInstall"));
                p.put("serviceItem", g.get("serviceItem"));
                p.put("serviceItemBrand", g.get("serviceItemBrand"));
                products.add(p);
            }
            List<Map<String, Object>> amounts = amounts(products, "price", "priceCurrency", "count");
            return Backend.value(map("address", addressFor(b, r, r.param("addressId")), "products", products,
                    "topayAmounts", amounts, "totalAmounts", amounts));
        });
        b.route("/api/store/app/order/create", r -> {
            List<Map<String, Object>> items = new ArrayList<>();
            boolean store = r.param("dealerId") != null && !"0".equals(r.param("dealerId"));
            Map<String, Object> address = store ? null : b.find("mall_addresses", "id", r.param("addressId"));
            if (!store && address == null) return Backend.valueFail("400", "请选择收货地址");
            for (Map<String, Object> line : skus(b, r.param("skus"))) {
                Map<String, Object> g = goodOf(line);
                int count = ((Number) line.get("count")).intValue();
                if (((Number) g.get("currentStock")).intValue() < count) return Backend.valueFail("400", g.get("name") + "库存不足");
                Map<String, Object> item = map("productId", g.get("id"), "productSn", g.get("sn"), "productName", g.get("name"),
                        "productImageKey", g.get("imageKeys"), "skuId", g.get("skuId"), "skuCount", count);
                item.put("skuPrice", Double.parseDouble((String) g.get("price")));
                item.put("skuPriceCurrency", Integer.parseInt((String) g.get("priceCurrency")));
                item.put("skuProperties", g.get("properties"));
                if (store) {
                    item.put("serviceContactName", r.param("serviceContactName"));
                    item.put("serviceContactPhone", r.param("serviceContactPhone"));
                }
                items.add(item);
            }
            if (items.isEmpty()) return Backend.valueFail("400", "请选择商品");
            for (Map<String, Object> item : items) {
                Map<String, Object> g = b.find("mall_goods", "skuId", item.get("skuId"));
                g.put("currentStock", ((Number) g.get("currentStock")).intValue() - ((Number) item.get("skuCount")).intValue());
            }
            Map<String, Object> order = new LinkedHashMap<>();
            order.put("sn", "M" + b.nextId());
            order.put("userId", userId(b, r));
            order.put("status", 0);
            order.put("createdTime", System.currentTimeMillis());
            order.put("items", items);
            order.put("topayAmounts", amounts(items, "skuPrice", "skuPriceCurrency", "skuCount"));
            order.put("payments", List.of());
            order.put("address", address == null ? null : new LinkedHashMap<>(address));
            order.put("dealerId", store ? r.param("dealerId") : null);
            order.put("userNotes", r.param("userNotes") == null || r.param("userNotes").isEmpty() ? null : r.param("userNotes"));
            order.put("shippings", List.of());
            order.put("latestShippingStatus", null);
            order.put("kefuPhone", "400-000-0000");
            b.table("mall_orders").add(0, order);
            return Backend.value(map("sn", order.get("sn")));
        });
        b.route("/api/store/app/order/get-paying-data", r -> {
            Map<String, Object> order = b.find("mall_orders", "sn", r.param("sn"));
            if (order == null) return Backend.valueFail("404", "订单不存在");
            return Backend.value(map("sn", order.get("sn"), "userBalances", map("point", points(b, r)),
                    "topayAmounts", order.get("topayAmounts")));
        });
        b.route("/api/store/app/order/pay-by-points", r -> {
            Map<String, Object> order = b.find("mall_orders", "sn", r.param("sn"));
            if (order == null) return Backend.valueFail("404", "订单不存在");
            if (!Integer.valueOf(0).equals(order.get("status"))) return Backend.valueFail("400", "订单状态已变更");
            long due = due(order, 1);
            if (due > points(b, r)) return Backend.valueFail("400", "积分不足");
            b.insert("points", map("time", System.currentTimeMillis(), "content", "商城兑换", "amount", -due, "userId", userId(b, r)));
            List<Map<String, Object>> payments = new ArrayList<>();
            for (Object a : (List<?>) order.get("topayAmounts")) {
                Map<String, Object> p = new LinkedHashMap<>(cast(a));
                p.put("time", System.currentTimeMillis());
                payments.add(p);
            }
            order.put("payments", payments);
            order.put("topayAmounts", List.of());
            order.put("status", 1);
            return Backend.value(null);
        });
        b.route("/api/store/app/order/get-user-orders", r -> Backend.value(paging(own(b, r, "mall_orders"), r)));
        b.route("/api/store/app/order/get-details", r -> {
            Map<String, Object> order = b.find("mall_orders", "sn", r.param("sn"));
            return order == null ? Backend.valueFail("404", "订单不存在") : Backend.value(order);
        });
        b.route("/api/store/app/order/confirm-shipping-received", r -> {
            Map<String, Object> order = b.find("mall_orders", "sn", r.param("sn"));
            if (order == null) return Backend.valueFail("404", "订单不存在");
            if (!Integer.valueOf(2).equals(order.get("status"))) return Backend.valueFail("400", "订单尚未发货");
            order.put("status", 3);
            return Backend.value(null);
        });
        b.route("/api/store/app/order/cancel", r -> {
            Map<String, Object> order = b.find("mall_orders", "sn", r.param("sn"));
            if (order == null) return Backend.valueFail("404", "订单不存在");
            Object status = order.get("status");
            if (!Integer.valueOf(0).equals(status) && !Integer.valueOf(1).equals(status))
                return Backend.valueFail("400", "订单已发货，不能取消");
            // Points paid go back the way they came.
            long paid = 0;
            for (Object p : (List<?>) order.get("payments"))
                if (((Number) cast(p).get("currency")).intValue() == 1) paid += ((Number) cast(p).get("amount")).longValue();
            if (paid > 0) b.insert("points", map("time", System.currentTimeMillis(), "content", "订单取消退回", "amount", paid, "userId", userId(b, r)));
            order.put("status", 5);
            return Backend.value(null);
        });
    }

    /** skus as the goods page sends them: a JSON array of {"skuId", "count"}. */
    private static List<Map<String, Object>> skus(Backend b, String skus) {
        List<Map<String, Object>> out = new ArrayList<>();
        if (skus == null || skus.isEmpty()) return out;
        for (JsonElement e : JsonParser.parseString(skus).getAsJsonArray()) {
            Map<String, Object> g = b.find("mall_goods", "skuId", e.getAsJsonObject().get("skuId").getAsLong());
            if (g == null) continue;
            out.add(map("good", g, "count", e.getAsJsonObject().has("count") ? e.getAsJsonObject().get("count").getAsInt() : 1));
        }
        return out;
    }

    private static Map<String, Object> goodOf(Map<String, Object> line) {
        return cast(line.get("good"));
    }

    /** The chosen address, else the user's default one, else their first; null when there is none. */
    private static Map<String, Object> addressFor(Backend b, Backend.Request r, String id) {
        if (id != null) return b.find("mall_addresses", "id", id);
        Map<String, Object> first = null;
        for (Map<String, Object> a : own(b, r, "mall_addresses")) {
            if (Boolean.TRUE.equals(a.get("defaultFlag"))) return a;
            if (first == null) first = a;
        }
        return first;
    }

    /** One AmountEntity per currency: the sum of price x count. */
    private static List<Map<String, Object>> amounts(List<Map<String, Object>> lines, String price, String currency, String count) {
        Map<Integer, Double> sums = new LinkedHashMap<>();
        for (Map<String, Object> l : lines)
            sums.merge(((Number) l.get(currency)).intValue(),
                    ((Number) l.get(price)).doubleValue() * ((Number) l.get(count)).intValue(), Double::sum);
        List<Map<String, Object>> out = new ArrayList<>();
        sums.forEach((c, a) -> out.add(map("currency", c, "amount", a)));
        return out;
    }

    private static long due(Map<String, Object> order, int currency) {
        long due = 0;
        for (Object a : (List<?>) order.get("topayAmounts"))
            if (((Number) cast(a).get("currency")).intValue() == currency) due += Math.round(((Number) cast(a).get("amount")).doubleValue());
        return due;
    }

    /** The signed-in user's points balance: the sum of their point rows. */
    private static long points(Backend b, Backend.Request r) {
        long sum = 0;
        for (Map<String, Object> p : own(b, r, "points")) sum += ((Number) p.get("amount")).longValue();
        return sum;
    }

    // ------------------------------------------------------------ the user's pages (following, favourites and the
    // regions of the store picker are CommunityRoutes' and CarRoutes')

    private static void registerMine(Backend b) {
        b.route("/api/user/app/fans/get-my-fans", r -> Backend.value(paging(rows(b, "fans"), r)));
        b.route("/api/user/app/fans/get-i-subscribed", r -> {
            List<Map<String, Object>> mine = new ArrayList<>();
            for (Map<String, Object> f : rows(b, "follows"))
                if (String.valueOf(f.get("followerId")).equals(String.valueOf(userId(b, r)))) mine.add(f);
            return Backend.value(paging(mine, r));
        });
        b.route("/api/community/app/fav/get-all", r -> Backend.value(paging(own(b, r, "favs"), r)));
        b.route("/api/user/app/point/get-summary", r -> Backend.value(map("points", points(b, r))));
        b.route("/api/user/app/point/transactions", r -> {
            List<Map<String, Object>> newestFirst = own(b, r, "points");
            java.util.Collections.reverse(newestFirst);
            return Backend.value(paging(newestFirst, r));
        });
        b.route("/api/rights/app/right/search/rights/user", r -> Backend.value(rows(b, "agreements")));
        // The newest version above the one asking, or nothing.
        b.route("/api/shared/app-version/query-new", r -> {
            long sn = r.param("sn") == null ? 0 : Long.parseLong(r.param("sn"));
            Map<String, Object> newest = null;
            for (Map<String, Object> v : rows(b, "app_versions"))
                if (((Number) v.get("sn")).longValue() > sn
                        && (newest == null || ((Number) v.get("sn")).longValue() > ((Number) newest.get("sn")).longValue())) newest = v;
            return Backend.value(newest);
        });
    }

    // ------------------------------------------------------------ the rebate wallet

    private static void registerWallet(Backend b) {
        b.route("/api/verify/getOrder", r -> {
            long total = 0;
            for (Map<String, Object> o : rows(b, "wallet_orders"))
                if (!"1".equals(o.get("orderState")) && !"6".equals(o.get("orderState")))
                    total += Long.parseLong(String.valueOf(o.get("rebateAmount")));
            return Backend.value(map("rebateTotal", String.valueOf(total), "withdrawableTotal", String.valueOf(withdrawable(b)),
                    "data", rows(b, "wallet_orders")));
        });
        b.route("/api/verify/getRebateDetail", r -> Backend.value(rows(b, "rebate_details")));
        b.route("/api/verify/getInitInfo", r -> Backend.value(rows(b, "wallet_config").get(0)));
        // The identity check is a web page; it ends on the callback address the app watches for.
        b.route("/api/verify/R_EMPLOYEE_02", r -> Backend.value(map("data",
                "http://" + r.headers.get("host") + "/h5/verify/cert.html?total=" + withdrawable(b))));
        b.route("/h5/verify/cert.html", r -> "<html><head><title>实名认证</title></head><body>"
                + "<a href=\"https://adminapp.vendor.example/dist/#/h5/cert-callback?success=true\">确认认证</a></body></html>");
        b.route("/api/verify/labour/settlement", r -> {
            long balance = withdrawable(b);
            double fee;
            try {
                fee = Double.parseDouble(r.param("labourFee"));
            } catch (RuntimeException e) {
                fee = -1;
            }
            if (fee <= 0 || fee > balance)
                return Backend.value(map("code", "100001", "state", "0", "message", "提现金额超过可提现余额"));
            for (Map<String, Object> o : rows(b, "wallet_orders"))
                if ("4".equals(o.get("orderState")) || "7".equals(o.get("orderState"))) o.put("orderState", "5");
            b.table("rebate_details").add(0, map("title", "提现（" + r.param("accountBank") + "）", "createTime",
                    String.valueOf(System.currentTimeMillis()), "fundState", "2", "moneyAmount", r.param("labourFee"),
                    "moneyTotal", String.valueOf(balance - Math.round(fee))));
            return Backend.value(map("code", "000000", "state", "1", "message", "ok"));
        });
    }

    /** What may be cashed out: the rebates of orders that may be withdrawn (4) or whose withdrawal failed (7). */
    private static long withdrawable(Backend b) {
        long sum = 0;
        for (Map<String, Object> o : rows(b, "wallet_orders"))
            if ("4".equals(o.get("orderState")) || "7".equals(o.get("orderState")))
                sum += Long.parseLong(String.valueOf(o.get("rebateAmount")));
        return sum;
    }

    // ------------------------------------------------------------ helpers

    private static List<Map<String, Object>> rows(Backend b, String table) {
        synchronized (b.table(table)) {
            return new ArrayList<>(b.table(table));
        }
    }

    /** The rows of the signed-in user (CommunityRoutes' token), with the rows that name no user. */
    private static List<Map<String, Object>> own(Backend b, Backend.Request r, String table) {
        Map<String, Object> me = CommunityRoutes.me(b, r);
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> row : rows(b, table))
            if (row.get("userId") == null || me == null || String.valueOf(me.get("userId")).equals(String.valueOf(row.get("userId"))))
                out.add(row);
        return out;
    }

    private static Object userId(Backend b, Backend.Request r) {
        Map<String, Object> me = CommunityRoutes.me(b, r);
        return me == null ? null : me.get("userId");
    }

    /** A PagingDataBean for 0-based page numbers ("pageIndex", "pageSize", 20 when not sent). */
    private static Map<String, Object> paging(List<Map<String, Object>> rows, Backend.Request r) {
        int index = r.param("pageIndex") == null ? 0 : Integer.parseInt(r.param("pageIndex"));
        int size = r.param("pageSize") == null ? 20 : Integer.parseInt(r.param("pageSize"));
        int from = Math.min(rows.size(), Math.max(0, index) * size);
        Map<String, Object> page = new LinkedHashMap<>();
        page.put("totalRows", rows.size());
        page.put("totalPages", (rows.size() + size - 1) / size);
        page.put("pageIndex", index);
        page.put("pageSize", size);
        page.put("list", new ArrayList<>(rows.subList(from, Math.min(rows.size(), from + size))));
        page.put("customParams", null);
        return page;
    }

    private static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> cast(Object o) {
        return (Map<String, Object>) o;
    }
}
