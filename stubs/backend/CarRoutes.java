// Part of the stand-in for the app's servers (see Backend): the car cloud and the car data endpoints.
// The car cloud carries commands to the car, which can't be had: it accepts each command, sets the car state the
// command asks for and reports that state; the data endpoints answer what their tables hold.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

final class CarRoutes {
    /** The car cloud's API root under the car host setting (Backend.startAndConfigure puts it under /car). */
    static final String CLOUD = "/car/app-0-8-jk/";
    /** The default car of the user a fresh server knows. */
    static final String VIN = "LSJA24U66MS000001";

    private static final String DATE = "yyyy-MM-dd HH:mm:ss";

    private CarRoutes() {
    }

    static void register(Backend b) {
        seed(b);
        registerCloud(b);
        registerData(b);
        registerMarketCloud(b);
    }

    // ------------------------------------------------------------------ the car cloud

    private static void registerCloud(Backend b) {
        // Every stored car is listed to any caller here, because the rows hold no owner, unlike a
        // real per-user vehicle list. The tests therefore see the seeded car for each sign-in and
        // empty car_vehicles to show a user with no car.
        b.route(CLOUD + "vehicle/userVehicle/vehicleList", r -> {
            List<Map<String, Object>> records = new ArrayList<>();
            boolean passwordSet = control(b, r) != null;
            for (Map<String, Object> v : rows(b, "car_vehicles")) {
                vinRoutes(b, String.valueOf(v.get("vin")));
                Map<String, Object> record = new LinkedHashMap<>(v);
                // the user's control password is set: type "2", as VehiclePwdActivity and CarAdapter read it
                if (passwordSet) record.put("passwordType", "2");
                records.add(record);
            }
            return Backend.car(map("records", records, "total", records.size()));
        });
        b.route(CLOUD + "vehicle/userVehicle/defaultVehicle", r -> {
            Map<String, Object> v = defaultVehicle(b);
            if (v == null) return Backend.carFail("100404", "暂无默认车辆");
            Map<String, Object> s = state(b, String.valueOf(v.get("vin")));
            return Backend.car(map("vin", v.get("vin"), "carNo", v.get("plateNum"), "engine", v.get("engineNum"),
                    "carModelType", v.get("vehicleModel"), "startupStatus", "0", "fuelLevel", "0",
                    "remainMileage", s.get("remainMileage"), "remainPower", s.get("remainPower"),
                    "remainChargeTime", "0", "totalMileage", s.get("totalMileage"), "chargeStatus", s.get("chargeStatus")));
        });
        b.route(CLOUD + "vehicle/userVehicle/editVehicle", r -> {
            Map<String, Object> v = b.find("car_vehicles", "vin", r.param("vin"));
            if (v == null) return Backend.carFail("100404", "车辆不存在");
            v.put("plateNum", r.param("plateNum"));
            return Backend.car(null);
        });
        b.route(CLOUD + "vehicle/instruct/controlInstructList", r -> Backend.car(map("lock", true,
                "airConditionCtrl", true, "charge", true, "window", true, "roof", true, "tailgate", true, "seat", true,
                "searchingCar", true, "beam", true)));
        b.route(CLOUD + "vehicle/userVehicle/dvehicleRealTimeState", r -> {
            if (b.find("car_vehicles", "vin", r.param("vin")) == null) return Backend.carFail("100404", "车辆不存在");
            return Backend.car(state(b, r.param("vin")));
        });
        b.route(CLOUD + "vehicle/userVehicle/postControlPassword", r -> {
            String pwd = r.param("password");
            if (pwd == null || pwd.isEmpty() || !pwd.equals(r.param("rePassword")))
                return Backend.carFail("100002", "两次输入的密码不一致");
            setControl(b, r, pwd);
            return Backend.car(null);
        });
        b.route(CLOUD + "vehicle/userVehicle/controlPasswordCheck", r -> {
            Map<String, Object> control = control(b, r);
            if (control == null) return Backend.carFail("100003", "未设置车控密码");
            if (!String.valueOf(control.get("password")).equals(r.param("password")))
                return Backend.carFail("100001", "车控密码错误");
            return Backend.car(null);
        });
        for (String code : new String[]{"lockInstruct", "windowControlInstruct", "tailGateControl", "findCarInstruct",
                "switchAirConditionInstruct", "heatSeatInstruct", "remoteBeam", "remoteCharge", "remoteMaxElectricCurrent",
                "remoteMaxElectricQuantity", "remoteOrderCharge", "remoteImmediateCharge"}) {
            b.route(CLOUD + "vehicle/instruct/" + code, r -> command(b, code, r));
        }
        // The certificate gateway of the car cloud: it issues no certificate without a certificate request (P10).
        b.route("/car/app-0-8-third-part-interface/tspReqpki/pki/cert/certapply", r -> {
            String p10 = r.param("p10");
            if (p10 == null || p10.isEmpty())
                return map("result_code", "1001", "result_msg", "证书申请缺少证书请求", "cert_sn", "");
            return map("result_code", "1003", "result_msg", "证书请求无法验证", "cert_sn", "");
        });
    }

    /** Routes whose path holds the VIN. */
    private static void vinRoutes(Backend b, String vin) {
        b.route(CLOUD + "vehicle/userVehicle/vehicleInfo/" + vin, r -> {
            Map<String, Object> v = b.find("car_vehicles", "vin", vin);
            return v == null ? Backend.carFail("100404", "车辆不存在") : Backend.car(v);
        });
    }

    /**
     * Sets the state the command asks for on the car and answers the task id; the task's result message is then
     * reported under vehicle/instruct/msg/{taskId}.
     */
    private static Object command(Backend b, String code, Backend.Request r) {
        String vin = r.param("vin");
        if (vin == null || vin.isEmpty()) {
            Map<String, Object> v = defaultVehicle(b);
            vin = v == null ? "" : String.valueOf(v.get("vin"));
        }
        if (b.find("car_vehicles", "vin", vin) == null) return Backend.carFail("100404", "车辆不存在");
        Map<String, Object> s = state(b, vin);
        String message;
        switch (code) {
            case "lockInstruct":
                boolean lock = bool(r.param("typeLockParam"));
                s.put("lockStatus", lock ? "1" : "0");
                message = lock ? "车辆已上锁" : "车辆已解锁";
                break;
            case "windowControlInstruct":
                boolean roof = "1".equals(r.param("windowType"));
                boolean open = roof ? "1".equals(r.param("roofStatus")) : "3".equals(r.param("windowStatus"));
                if (roof) s.put("roofWindowStatus", open ? "2" : "1");
                else for (String w : new String[]{"lfWindowStatus", "rfWindowStatus", "lrWindowStatus", "rrWindowStatus"})
                    s.put(w, open ? "2" : "1");
                message = (roof ? "天窗" : "车窗") + (open ? "已打开" : "已关闭");
                break;
            case "tailGateControl":
                boolean trunk = bool(r.param("typeTailgateParam"));
                s.put("trunkDoorStatus", trunk ? "2" : "1");
                message = trunk ? "后备箱已打开" : "后备箱已关闭";
                break;
            case "findCarInstruct":
                message = "车辆已鸣笛闪灯";
                break;
            case "switchAirConditionInstruct":
                boolean ac = bool(r.param("acSwitch"));
                s.put("airConditionStatus", ac ? "2" : "1");
                if (r.param("acTemperature") != null) s.put("acDriverC", r.param("acTemperature"));
                message = ac ? "空调已打开" : "空调已关闭";
                break;
            case "heatSeatInstruct":
                boolean heat = number(r.param("seatLevel")) > 0;
                s.put("1".equals(r.param("seatType")) ? "slaveHeat" : "masterHeat", heat ? "2" : "1");
                message = heat ? "座椅加热已打开" : "座椅加热已关闭";
                break;
            case "remoteBeam":
                // 0 switches a beam on, 1 switches it off
                boolean high = "0".equals(r.param("highBeam")), low = "0".equals(r.param("lowBeam"));
                s.put("highBeam", high ? "2" : "1");
                s.put("lowBeam", low || high ? "2" : "1");
                message = high || low ? "车灯已打开" : "车灯已关闭";
                break;
            case "remoteCharge":
                boolean charge = bool(r.param("remoteChargeReq"));
                s.put("chargeStatus", charge ? "3" : "1");
                message = charge ? "已开始充电" : "已停止充电";
                break;
            case "remoteImmediateCharge":
                s.put("rechargeType", "1");
                s.put("chargeStatus", "3");
                message = "已开启立即充电";
                break;
            case "remoteOrderCharge":
                s.put("rechargeType", "2");
                s.put("chargeStatus", "1");
                s.put("chargeStartTime", time(r.param("chargeStartTimeHour"), r.param("chargeStartTimeMinute")));
                s.put("chargeEndTime", time(r.param("chargeEndTimeHour"), r.param("chargeEndTimeMinute")));
                message = "预约充电设置成功";
                break;
            case "remoteMaxElectricCurrent":
                s.put("chargeMaxValue", r.param("maxElectricCurrent"));
                message = "充电电流设置成功";
                break;
            default: // remoteMaxElectricQuantity
                s.put("socMaxValue", r.param("maxElectricQuantity"));
                message = "充电上限设置成功";
        }
        s.put("receiveTime", new SimpleDateFormat(DATE, Locale.CHINA).format(System.currentTimeMillis()));
        String taskId = "T" + b.nextId(), car = vin;
        Map<String, Object> task = b.insert("car_tasks", map("taskId", taskId, "vin", car, "code", code, "message", message));
        b.route(CLOUD + "vehicle/instruct/msg/" + taskId, q -> Backend.car(map("content",
                map("data", map("taskId", taskId, "message", task.get("message"), "vin", car)))));
        return Backend.car(map("taskId", taskId));
    }

    // ------------------------------------------------------------------ car data on the app server

    private static void registerData(Backend b) {
        b.route("/api/seres-config/vehicle/shanghai/vehicleColorInfo", r -> Backend.car(map("vehicleColorName", "湛海蓝", "vehicleColorCode", "CC07")));
        b.route("/api/rights/app/image/search/images", r -> {
            Map<String, Object> gallery = new LinkedHashMap<>();
            for (String group : new String[]{"header", "outers", "inners", "others"}) gallery.put(group, new ArrayList<>());
            String vehicle = r.param("vehicleCode") == null ? "SF5" : r.param("vehicleCode");
            for (Map<String, Object> image : rows(b, "car_gallery"))
                if (vehicle.equals(image.get("vehicleCode")))
                    list(gallery.get(String.valueOf(image.get("group")))).add(withImageUrl(r, image));
            return Backend.value(gallery);
        });
        b.route("/api/shared/region/get-cities", r -> Backend.value(rows(b, "car_regions")));
        // The service ports of a city; experience centres (marked expCenter) when the caller asks for them, those of a
        // service tag (tagIds) when it names one. Both the Retrofit and the ZZApi callers read this.
        b.route("/api/shared/app/service-port/search", r -> {
            double lng = number(r.param("lng")), lat = number(r.param("lat"));
            String city = r.param("cityCode"), tag = r.param("tagId");
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> store : rows(b, "car_service_ports")) {
                if ("true".equals(r.param("expCenter")) && !Boolean.TRUE.equals(store.get("expCenter"))) continue;
                if (tag != null && !Arrays.asList(String.valueOf(store.get("tagIds")).split(",")).contains(tag)) continue;
                if (city != null && !city.isEmpty() && !"0".equals(city) && !city.equals(String.valueOf(store.get("cityCode")))) continue;
                Map<String, Object> item = new LinkedHashMap<>(store);
                if (lng != 0 || lat != 0)
                    item.put("distance", String.format(Locale.US, "%.1fkm", distanceKm(lat, lng, number(store.get("lat")), number(store.get("lng")))));
                out.add(item);
            }
            if (lng != 0 || lat != 0) out.sort((x, y) -> Double.compare(number(String.valueOf(x.get("distance")).replace("km", "")),
                    number(String.valueOf(y.get("distance")).replace("km", ""))));
            Map<String, Object> answer = Backend.value(out);
            answer.put("data", out);
            return answer;
        });
        b.route("/api/shared/app/service-port/search-deliverable-stores", r -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> port : rows(b, "car_service_ports"))
                if (Boolean.TRUE.equals(port.get("deliverable")) && (r.param("cityCode") == null || "0".equals(r.param("cityCode"))
                        || r.param("cityCode").equals(port.get("cityCode"))))
                    out.add(map("dealerCode", port.get("dealerCode"), "name", port.get("name"), "address", port.get("address")));
            return Backend.value(out);
        });
        // A submitted wish is kept as the user's (ServiceRoutes answers their latest); both the Retrofit and the ZZApi callers read this.
        b.route("/api/mall/app/wish/submit", r -> {
            Map<String, Object> wish = new LinkedHashMap<>(r.params);
            Map<String, Object> me = CommunityRoutes.me(b, r);
            wish.put("userId", me == null ? null : me.get("userId"));
            Map<String, Object> answer = Backend.value(b.insert("car_wishes", wish).get("id"));
            answer.put("data", answer.get("value"));
            return answer;
        });
        b.route("/api/shared/location/get-city", r -> {
            double lat = number(r.param("lat")), lng = number(r.param("lng"));
            Map<String, Object> best = null;
            double bestKm = Double.MAX_VALUE;
            for (Map<String, Object> province : rows(b, "car_regions"))
                for (Map<String, Object> city : list(province.get("children"))) {
                    double km = distanceKm(lat, lng, number(city.get("lat")), number(city.get("lng")));
                    if (km < bestKm) {
                        bestKm = km;
                        best = city;
                    }
                }
            return best == null ? Backend.valueFail("404", "未找到城市") : Backend.value(map("cityCode", best.get("code"), "cityName", best.get("name")));
        });
        // The versions (this part's four-wheel drive, ServiceRoutes' two-wheel drive); both the Retrofit and the ZZApi callers read this answer.
        b.route("/api/mall/app/car/get-sf5-version-details", r -> {
            Map<String, Object> version = b.find("car_versions", "productCode", r.param("productCode"));
            if (version == null) return Backend.valueFail("404", "车型版本不存在");
            Map<String, Object> answer = Backend.value(version);
            answer.put("data", version);
            return answer;
        });
        // The IoT data service, reached through the app server; it answers its own envelope as text.
        b.route("/api/mall/ev-iot-data/call", r -> {
            JsonObject json = json(r.param("jsonData"));
            String path = String.valueOf(r.param("path"));
            if (path.endsWith("/listVehicleSectionLocationApp")) {
                JsonObject p = json.getAsJsonObject("params");
                List<Map<String, Object>> trips = new ArrayList<>();
                long from = seconds(p.get("startTime").getAsString()), to = seconds(p.get("endTime").getAsString());
                for (Map<String, Object> trip : rows(b, "car_trips")) {
                    long start = (long) number(trip.get("startTime"));
                    if (p.get("vin").getAsString().equals(trip.get("vin")) && start >= from && start <= to) trips.add(trip);
                }
                trips.sort((x, y) -> Long.compare((long) number(y.get("startTime")), (long) number(x.get("startTime"))));
                int current = json.get("current").getAsInt(), size = json.get("pageSize").getAsInt();
                Map<String, Object> page = Backend.page(trips, current, size);
                page.put("pagination", map("total", trips.size(), "pageSize", size, "current", current));
                return Backend.value(Backend.GSON.toJson(Backend.resp(List.of(page))));
            }
            if (path.endsWith("/listHistoryLocationNoPageApp")) {
                long from = seconds(json.get("startTime").getAsString()), to = seconds(json.get("endTime").getAsString());
                List<Map<String, Object>> points = new ArrayList<>();
                double max = 0, sum = 0;
                for (Map<String, Object> point : rows(b, "car_track_points")) {
                    long ts = (long) number(point.get("ts"));
                    if (json.get("vin").getAsString().equals(point.get("vin")) && ts >= from && ts <= to) {
                        points.add(point);
                        max = Math.max(max, number(point.get("speed")));
                        sum += number(point.get("speed"));
                    }
                }
                points.sort((x, y) -> Long.compare((long) number(x.get("ts")), (long) number(y.get("ts"))));
                Map<String, Object> data = map("maxSpeed", max, "avgSpeed", points.isEmpty() ? 0 : sum / points.size(), "list", points);
                return Backend.value(Backend.GSON.toJson(Backend.resp(List.of(data))));
            }
            return Backend.valueFail("404", "no such data path: " + path);
        });
        b.route("/api/shared/app/pick-car/query-order", r -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> order : rows(b, "car_pick_orders"))
                if (r.param("pickUpOrder") == null || r.param("pickUpOrder").equals(order.get("pickUpOrder"))) out.add(order);
            return Backend.value(out);
        });
        b.route("/api/shared/app/pick-car/cancel-order", r -> {
            Map<String, Object> order = b.find("car_pick_orders", "pickUpOrder", r.param("pickUpOrder"));
            if (order == null) return Backend.valueFail("404", "订单不存在");
            order.put("appOrderStatus", "已取消");
            order.put("cancelReason", r.param("cancelReason"));
            return Backend.value(true);
        });
    }

    // ------------------------------------------------------------------ the dealers' booking service (marketcloud)

    private static void registerMarketCloud(Backend b) {
        b.route("/api/mall/mktcloud/call", r -> {
            String path = String.valueOf(r.param("path"));
            Map<String, String> query = new LinkedHashMap<>();
            int q = path.indexOf('?');
            if (q >= 0) {
                for (String pair : path.substring(q + 1).split("&")) {
                    int i = pair.indexOf('=');
                    if (i > 0) query.put(pair.substring(0, i), pair.substring(i + 1));
                }
                path = path.substring(0, q);
            }
            JsonObject json = json(r.param("jsonData"));
            Object resp;
            switch (path) {
                case "/mktcloud/lead/v1/car/service/reservation/type/get":
                    resp = rows(b, "car_service_types");
                    break;
                case "/mktcloud/lead/v1/car/service/dealer/search":
                    resp = dealers(b, json);
                    break;
                case "/mktcloud/lead/v1/car/service/reservation/resource/search":
                    resp = slots(b, query.get("dealerCode"));
                    break;
                case "/mktcloud/lead/v1/car/service/reservation/create": {
                    Map<String, Object> dealer = b.find("car_service_ports", "dealerCode", str(json, "dealerCode"));
                    if (dealer == null) return text(b, mktFail("10001", "门店不存在"));
                    Map<String, Object> slot = slot(b, str(json, "dealerCode"), str(json, "appointmentDate"), str(json, "timeSlot"));
                    if (slot == null || number(slot.get("lastReservationNum")) <= 0)
                        return text(b, mktFail("10002", "该时段已约满，请重新选择"));
                    Map<String, Object> row = new LinkedHashMap<>();
                    for (String k : json.keySet()) row.put(k, json.get(k).isJsonNull() ? null : json.get(k).getAsString());
                    row.put("serviceType", (int) number(row.get("serviceType")));
                    row.put("appointmentSource", 40);
                    row.put("reservationNo", "R" + b.nextId());
                    row.put("reservationStatus", 10);
                    row.put("dealerName", dealer.get("name"));
                    row.put("dealerPhone", dealer.get("phone"));
                    row.put("customerAddr", dealer.get("address"));
                    row.put("createTime", new SimpleDateFormat(DATE, Locale.CHINA).format(System.currentTimeMillis()));
                    resp = b.insert("car_reservations", row);
                    break;
                }
                case "/mktcloud/lead/v1/car/service/reservation/get": {
                    List<String> vins = new ArrayList<>();
                    JsonArray list = json.has("vinList") ? json.getAsJsonArray("vinList") : new JsonArray();
                    for (JsonElement e : list) vins.add(e.getAsString());
                    List<Map<String, Object>> out = new ArrayList<>();
                    for (Map<String, Object> row : rows(b, "car_reservations")) if (vins.contains(String.valueOf(row.get("vin")))) out.add(row);
                    resp = out;
                    break;
                }
                case "/mktcloud/lead/v1/car/service/reservation/cancel": {
                    Map<String, Object> row = b.find("car_reservations", "reservationNo", str(json, "reservationNo"));
                    if (row == null) return text(b, mktFail("10003", "预约单不存在"));
                    row.put("reservationStatus", 50);
                    row.put("cancelReason", str(json, "cancelReason"));
                    resp = row;
                    break;
                }
                default:
                    return text(b, mktFail("404", "no such service: " + path));
            }
            return text(b, Backend.resp(resp));
        });
    }

    private static List<Map<String, Object>> dealers(Backend b, JsonObject json) {
        List<Map<String, Object>> out = new ArrayList<>();
        double lng = json.has("longitude") ? json.get("longitude").getAsDouble() : 0;
        double lat = json.has("latitude") ? json.get("latitude").getAsDouble() : 0;
        for (Map<String, Object> port : rows(b, "car_service_ports")) {
            if (json.has("provinceCode") && !json.get("provinceCode").getAsString().equals(port.get("provinceCode"))) continue;
            if (json.has("cityCode") && !json.get("cityCode").getAsString().equals(port.get("cityCode"))) continue;
            Map<String, Object> dealer = map("dealerCode", port.get("dealerCode"), "displayName", port.get("name"), "address", port.get("address"));
            if (lng > 0 && lat > 0) {
                double km = distanceKm(lat, lng, number(port.get("lat")), number(port.get("lng")));
                if (km > (json.has("distance") ? json.get("distance").getAsDouble() : Double.MAX_VALUE)) continue;
                dealer.put("distance", km);
            }
            out.add(dealer);
        }
        if (lng > 0 && lat > 0) out.sort((x, y) -> Double.compare(number(x.get("distance")), number(y.get("distance"))));
        return out;
    }

    /** The next seven days' booking periods of a dealer, each with the places left. */
    private static List<Map<String, Object>> slots(Backend b, String dealerCode) {
        List<Map<String, Object>> days = new ArrayList<>();
        Calendar day = Calendar.getInstance();
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        for (int i = 0; i < 7; i++) {
            day.add(Calendar.DAY_OF_MONTH, 1);
            String date = format.format(day.getTime());
            List<Map<String, Object>> periods = new ArrayList<>();
            for (String period : new String[]{"09:00-11:00", "14:00-16:00"}) {
                int taken = 0;
                for (Map<String, Object> row : rows(b, "car_reservations"))
                    if (String.valueOf(dealerCode).equals(row.get("dealerCode")) && date.equals(row.get("appointmentDate"))
                            && period.equals(row.get("timeSlot")) && number(row.get("reservationStatus")) != 50) taken++;
                periods.add(map("timePeriod", period, "lastReservationNum", Math.max(0, SLOT_PLACES - taken)));
            }
            days.add(map("reservationDate", date, "reservationPeriod", periods));
        }
        return days;
    }

    private static final int SLOT_PLACES = 3;

    private static Map<String, Object> slot(Backend b, String dealerCode, String date, String period) {
        for (Map<String, Object> day : slots(b, dealerCode))
            if (day.get("reservationDate").equals(date))
                for (Map<String, Object> p : list(day.get("reservationPeriod"))) if (p.get("timePeriod").equals(period)) return p;
        return null;
    }

    private static Map<String, Object> mktFail(String code, String msg) {
        Map<String, Object> m = Backend.resp(null);
        m.put("success", false);
        m.put("msgCode", code);
        m.put("msg", msg);
        return m;
    }

    /** The proxied service's own envelope travels as text in the app server's value. */
    private static Object text(Backend b, Map<String, Object> envelope) {
        return Backend.value(Backend.GSON.toJson(envelope));
    }

    // ------------------------------------------------------------------ what a fresh server holds

    private static void seed(Backend b) {
        b.insert("car_vehicles", map("vin", VIN, "vehicleBrand", "SERES", "vehicleConfig", "SF5 四驱性能版", "vehicleModel", "SF5",
                "isDefault", "1", "certificationStatus", "2", "passwordType", "0", "plateNum", "渝A·D12345", "engineNum", "E2021000001",
                "vehicleColorCode", "CC07", "vehicleColorName", "湛海蓝", "blueToothActivatedState", "0", "carImg", ""));
        vinRoutes(b, VIN);
        long now = System.currentTimeMillis() / 1000;
        b.insert("car_states", map("vin", VIN, "lockStatus", "1", "lfWindowStatus", "1", "rfWindowStatus", "1",
                "lrWindowStatus", "1", "rrWindowStatus", "1", "roofWindowStatus", "1", "trunkDoorStatus", "1",
                "airConditionStatus", "1", "acDriverC", "26.0", "masterHeat", "1", "slaveHeat", "1", "highBeam", "1", "lowBeam", "1",
                "handBreakStatus", "4", "chargeStatus", "1", "rechargeType", "1", "chargeMaxValue", "36", "socMaxValue", "90",
                "chargeStartTime", "22:00", "chargeEndTime", "06:00", "remainPower", "80", "remainMileage", "420",
                "totalMileage", "12345.6", "thisAvgPowCurrent", "13.2", "thisAvgFuelConsum", "0.0",
                "lfPressuer", "2.5", "rfPressuer", "2.5", "lrPressuer", "2.6", "rrPressuer", "2.2",
                "gpsValid", true, "lng", "106.551557", "lat", "29.563009",
                "receiveTime", new SimpleDateFormat(DATE, Locale.CHINA).format(now * 1000)));
        // two trips of the default car, the last hours before the server started, with their tracks
        for (int i = 0; i < 2; i++) {
            long end = now - 3600L * (1 + 3 * i), start = end - 1800;
            b.insert("car_trips", map("vin", VIN, "startTime", start, "endTime", end, "mileage", 18.5 + i,
                    "startMileage", 12300.0 + 20 * i, "endMileage", 12318.5 + 20 * i, "stime", new SimpleDateFormat(DATE, Locale.CHINA).format(start * 1000),
                    "startFormattedaddress", "重庆市渝北区金开大道", "startLatitude", 29.60, "startLongitude", 106.50,
                    "endFormattedaddress", "重庆市渝中区解放碑", "endLatitude", 29.56, "endLongitude", 106.58));
            for (int k = 0; k <= 6; k++)
                b.insert("car_track_points", map("vin", VIN, "ts", start + 300L * k, "latitude", 29.60 - 0.04 * k / 6,
                        "longitude", 106.50 + 0.08 * k / 6, "speed", 30 + 5 * k, "valid", true));
        }
        b.insert("car_regions", map("code", "500000", "name", "重庆市", "children", List.of(
                map("code", "500100", "name", "重庆市", "lat", 29.56, "lng", 106.55))));
        b.insert("car_regions", map("code", "110000", "name", "北京市", "children", List.of(
                map("code", "110100", "name", "北京市", "lat", 39.90, "lng", 116.40))));
        b.insert("car_regions", map("code", "510000", "name", "四川省", "children", List.of(
                map("code", "510100", "name", "成都市", "lat", 30.57, "lng", 104.07))));
        b.insert("car_regions", map("code", "440000", "name", "广东省", "children", List.of(
                map("code", "440100", "name", "广州市", "lat", 23.13, "lng", 113.26),
                map("code", "440300", "name", "深圳市", "lat", 22.54, "lng", 114.06))));
        b.insert("car_service_ports", map("dealerCode", "D500101", "name", "重庆渝北体验中心", "address", "重庆市渝北区金开大道88号",
                "provinceCode", "500000", "cityCode", "500100", "lng", 106.52, "lat", 29.61, "phone", "023-60000001",
                "openTime", "09:00-18:00", "tagIds", "81", "expCenter", true, "deliverable", true, "kfName", "小赛", "kfSay", "欢迎到店体验"));
        b.insert("car_service_ports", map("dealerCode", "D500102", "name", "重庆解放碑服务中心", "address", "重庆市渝中区民族路188号",
                "provinceCode", "500000", "cityCode", "500100", "lng", 106.58, "lat", 29.56, "phone", "023-60000002",
                "openTime", "09:00-18:00", "tagIds", "82", "expCenter", false, "deliverable", true));
        b.insert("car_service_ports", map("dealerCode", "D110101", "name", "北京朝阳体验中心", "address", "北京市朝阳区建国路99号",
                "provinceCode", "110000", "cityCode", "110100", "lng", 116.46, "lat", 39.91, "phone", "010-60000003",
                "openTime", "09:00-18:00", "tagIds", "81", "expCenter", true, "deliverable", true));
        String[][] types = {{"10", "汽车美容"}, {"20", "钣金喷漆"}, {"30", "常规保养"}, {"40", "一般维修"}, {"50", "保修"}};
        for (String[] t : types) b.insert("car_service_types", map("code", Integer.parseInt(t[0]), "desc", t[1]));
        b.insert("car_pick_orders", map("pickUpOrder", "P20210001", "appOrderStatus", "已下单", "userName", "车主",
                "userPhone", "13800000000", "address", "重庆市渝北区金开大道1号", "appointmentDate", "2021-06-01 10:00",
                "ceoCreateTime", "2021-05-30 09:12:00", "dealerName", "重庆渝北体验中心", "dealerCityName", "重庆市",
                "advisiorName", "王顾问", "advisiorPhone", "023-60000001", "vinCode", VIN, "vehPlate", "渝A·D12345", "takeType", 1));
        // the four-wheel-drive version (ServiceRoutes adds the two-wheel-drive one): colours (1), trim (2), hub (3), skus
        List<Map<String, Object>> attrs = List.of(
                map("attrIndex", 1, "attrValueIndex", 1, "attrName", "外饰颜色", "attrValue", "湛海蓝", "attrExtPrice", 0.0, "iconKey", "images/attr/c7.png", "mainKey", "images/car/c7.png", "defaultSelect", true),
                map("attrIndex", 1, "attrValueIndex", 2, "attrName", "外饰颜色", "attrValue", "冰川白", "attrExtPrice", 3000.0, "iconKey", "images/attr/c2.png", "mainKey", "images/car/c2.png", "defaultSelect", false),
                map("attrIndex", 2, "attrValueIndex", 1, "attrName", "内饰颜色", "attrValue", "曜石黑", "attrExtPrice", 0.0, "iconKey", "images/attr/t1.png", "mainKey", "images/car/t1.png", "defaultSelect", true),
                map("attrIndex", 3, "attrValueIndex", 1, "attrName", "轮毂", "attrValue", "20英寸轮毂", "attrExtPrice", 0.0, "iconKey", "images/attr/h1.png", "mainKey", "images/car/h1.png", "defaultSelect", true));
        List<Map<String, Object>> skus = new ArrayList<>();
        for (int color = 1; color <= 2; color++)
            skus.add(map("skuCode", "SF5-4WD-C" + color, "skuName", "四驱版" + color, "price", 0.0, "settlementPrice", color == 1 ? 216800.0 : 219800.0,
                    "arrts", List.of(map("attrIndex", 1, "attrValueIndex", color), map("attrIndex", 2, "attrValueIndex", 1), map("attrIndex", 3, "attrValueIndex", 1))));
        b.insert("car_versions", map("productCode", "SF5-4WD", "code", "SF5-4WD", "name", "四驱超性能版", "basePrice", 216800.0,
                "jsonFeatures", "[\"四驱\",\"百公里加速3.5秒\"]", "stepIconKeys", "images/car/c7.png",
                "materielBaseCode", "SF5", "attrData", attrs, "skuData", skus, "extraProducts", List.of()));
        String[][] gallery = {{"outers", "1", "外观"}, {"inners", "2", "内饰"}, {"others", "3", "细节"}};
        int id = 1;
        for (String[] g : gallery)
            for (int i = 1; i <= 3; i++)
                b.insert("car_gallery", map("imageId", id++, "vehicleId", 1, "vehicleCode", "SF5", "group", g[0],
                        "imageTypeId", Integer.parseInt(g[1]), "imageTypeName", g[2], "image", "seres/app/gallery/" + g[0] + i + ".jpg"));
    }

    // ------------------------------------------------------------------ helpers

    /** The control password row of the user the car cloud's request names, or null. */
    static Map<String, Object> control(Backend b, Backend.Request r) {
        return b.find("car_control", "userId", cloudUser(b, r));
    }

    /** Sets the user's control password, in place of their old one. */
    static void setControl(Backend b, Backend.Request r, String password) {
        Object user = cloudUser(b, r);
        List<Map<String, Object>> control = b.table("car_control");
        synchronized (control) {
            control.removeIf(c -> String.valueOf(c.get("userId")).equals(String.valueOf(user)));
        }
        b.insert("car_control", map("userId", user, "password", password));
    }

    /** The user by the session's tspToken (header "token"), or by the app token that the app's JSON calls send instead. */
    private static Object cloudUser(Backend b, Backend.Request r) {
        String token = r.headers.get("token");
        Map<String, Object> user = token == null || token.isEmpty() ? CommunityRoutes.me(b, r) : b.find("users", "tspToken", token);
        return user == null ? null : user.get("userId");
    }

    private static Map<String, Object> defaultVehicle(Backend b) {
        for (Map<String, Object> v : rows(b, "car_vehicles")) if ("1".equals(v.get("isDefault"))) return v;
        return null;
    }

    /** The live state of a car; a car the server has not seen yet starts from a blank state. */
    private static Map<String, Object> state(Backend b, String vin) {
        Map<String, Object> s = b.find("car_states", "vin", vin);
        return s != null ? s : b.insert("car_states", map("vin", vin));
    }

    private static Map<String, Object> withImageUrl(Backend.Request r, Map<String, Object> image) {
        Map<String, Object> out = new LinkedHashMap<>(image);
        out.put("imageUrl", "http://" + r.headers.getOrDefault("host", "localhost") + "/img/" + image.get("image"));
        return out;
    }

    private static List<Map<String, Object>> rows(Backend b, String table) {
        List<Map<String, Object>> t = b.table(table);
        synchronized (t) {
            return new ArrayList<>(t);
        }
    }

    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> list(Object o) {
        return o instanceof List ? (List<Map<String, Object>>) o : new ArrayList<>();
    }

    static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    private static JsonObject json(String text) {
        try {
            JsonElement e = text == null ? null : JsonParser.parseString(text);
            return e != null && e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
        } catch (RuntimeException e) {
            return new JsonObject();
        }
    }

    private static String str(JsonObject json, String key) {
        return json.has(key) && !json.get(key).isJsonNull() ? json.get(key).getAsString() : null;
    }

    private static boolean bool(String s) {
        return "true".equalsIgnoreCase(s) || "1".equals(s);
    }

    private static double number(Object o) {
        try {
            return o == null ? 0 : Double.parseDouble(String.valueOf(o));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static String time(String hour, String minute) {
        return String.format(Locale.US, "%02d:%02d", (int) number(hour), (int) number(minute));
    }

    private static long seconds(String date) {
        try {
            return new SimpleDateFormat(DATE, Locale.CHINA).parse(date).getTime() / 1000;
        } catch (ParseException e) {
            return 0;
        }
    }

    private static double distanceKm(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1), dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }
}
