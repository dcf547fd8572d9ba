// Part of the stand-in for the app's servers (see Backend): the endpoints of the app core and the start.
package backend;

import java.awt.image.BufferedImage;
import java.awt.image.DataBufferInt;
import java.io.ByteArrayOutputStream;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

import javax.imageio.ImageIO;

final class BaseRoutes {
    private static final Random RANDOM = new Random();

    private BaseRoutes() {
    }

    static void register(Backend backend) {
        // H5 pages the in-app browser and the privacy links open.
        backend.route("/h5/pub/read.html", r -> "<html><head><title>" + r.param("key") + "</title></head><body>" + r.param("key") + "</body></html>");

        // Sign-in by SMS: a code is issued per phone (table "sms") and used up by the sign-in.
        backend.route("/api/user/app/login/send-login-sms", r -> {
            String phone = r.param("phone");
            if (phone == null || phone.isEmpty()) return Backend.zzFail("400", "请输入手机号");
            backend.table("sms").removeIf(row -> phone.equals(row.get("phone")));
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("phone", phone);
            row.put("code", String.format("%06d", RANDOM.nextInt(1000000)));
            backend.insert("sms", row);
            Map<String, Object> answer = Backend.zz(null);
            answer.put("message", "验证码已发送");
            return answer;
        });
        backend.route("/api/user/app/login/login-by-sms", r -> {
            String phone = r.param("phone");
            Map<String, Object> sms = backend.find("sms", "phone", phone);
            if (sms == null || !String.valueOf(sms.get("code")).equals(r.param("captcha")))
                return Backend.zzFail("201", "验证码错误，请重新输入");
            backend.table("sms").remove(sms);
            Map<String, Object> user = userByPhone(backend, phone);
            String openId = r.param("openId");
            if (openId != null && !openId.isEmpty()) {
                // Binding a WeChat account: its nickname and picture become the user's, once.
                Map<String, Object> weixin = backend.find("weixin", "openId", openId);
                if (weixin != null) weixin.put("phone", phone);
                if (user.get("nickname") == null && r.param("nickname") != null && !r.param("nickname").isEmpty()) {
                    user.put("nickname", r.param("nickname"));
                    user.put("imageKey", r.param("imageKey"));
                }
            }
            return Backend.zz(Map.of("session", newSession(user)));
        });
        // Log out: the token the request carries names the user no more.
        backend.route("/api/user/app/login/logout", r -> {
            Map<String, Object> user = CommunityRoutes.me(backend, r);
            if (user != null) user.remove("token");
            return Backend.zz(null);
        });
        // WeChat sign-in: the authorisation code names a WeChat account; one without a bound phone
        // is answered with its WeChat profile, for the bind-phone screen.
        backend.route("/api/user/app/login/login-by-weixin-auth-code", r -> {
            String openId = "openid-" + r.param("authCode");
            Map<String, Object> weixin = backend.find("weixin", "openId", openId);
            if (weixin == null) {
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("openId", openId);
                row.put("unionId", "union-" + r.param("authCode"));
                row.put("nickname", "微信用户");
                row.put("imageKey", null);
                row.put("phone", null);
                weixin = backend.insert("weixin", row);
            }
            Map<String, Object> answer = new LinkedHashMap<>();
            if (weixin.get("phone") == null) {
                Map<String, Object> weixinUser = new LinkedHashMap<>(weixin);
                weixinUser.remove("phone");
                weixinUser.remove("id");
                answer.put("session", null);
                answer.put("weixinUser", weixinUser);
            } else {
                answer.put("session", newSession(userByPhone(backend, (String) weixin.get("phone"))));
            }
            return Backend.zz(answer);
        });
        // The profile a first sign-in completes, for the user whose token the request carries.
        backend.route("/api/user/app/login/update-avatar-and-nickname", r -> {
            Map<String, Object> user = backend.find("users", "token", r.headers.get("appaccesstoken"));
            if (user == null) return Backend.zzFail("401", "请先登录");
            user.put("nickname", r.param("nickname"));
            user.put("imageKey", r.param("avatarImageKey"));
            return Backend.zz(null);
        });
        // The image host: an uploaded file (CommunityRoutes keeps them) as it was sent, any other key a plain grey picture.
        backend.route("/img/", r -> {
            Map<String, Object> image = backend.find("images", "key", r.path.substring("/img/".length()));
            if (image != null) return image.get("bytes");
            BufferedImage grey = new BufferedImage(200, 100, BufferedImage.TYPE_INT_RGB);
            Arrays.fill(((DataBufferInt) grey.getRaster().getDataBuffer()).getData(), 0xDDDDDD);
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            ImageIO.write(grey, "png", png);
            return png.toByteArray();
        });
        // The user's agreement to a privacy statement version.
        backend.route("/api/shared/app/privacy-statement/sys-sign", r -> {
            Map<String, Object> sign = new LinkedHashMap<>();
            sign.put("body", r.body);
            backend.insert("privacy_signs", sign);
            return Backend.value(null);
        });
        backend.route("/api/user/app/point/add-for-daily-share", r -> {
            Map<String, Object> share = new LinkedHashMap<>(r.params);
            backend.insert("shares", share);
            return Backend.zz(null);
        });
        // The first post, like, comment, follow, share or avatar earns points once per user and rule code.
        backend.route("/api/user/app/point/add-for-first-rule", r -> {
            Map<String, Object> user = CommunityRoutes.me(backend, r);
            if (user == null) return Backend.zzFail("401", "请先登录");
            synchronized (backend.table("points")) {
                for (Map<String, Object> p : backend.table("points"))
                    if (String.valueOf(user.get("userId")).equals(String.valueOf(p.get("userId"))) && String.valueOf(r.param("code")).equals(p.get("code")))
                        return Backend.zz(null);
            }
            Map<String, Object> point = new LinkedHashMap<>();
            point.put("time", System.currentTimeMillis());
            point.put("content", "首次奖励");
            point.put("amount", 10);
            point.put("userId", user.get("userId"));
            point.put("code", r.param("code"));
            backend.insert("points", point);
            return Backend.zz(null);
        });
    }

    /** The user with this phone, made on first sign-in without a nickname (the profile is still to complete). */
    private static Map<String, Object> userByPhone(Backend backend, String phone) {
        Map<String, Object> user = backend.find("users", "phone", phone);
        if (user != null) return user;
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("userId", (int) backend.nextId());
        row.put("phone", phone);
        row.put("nickname", null);
        row.put("imageKey", null);
        row.put("cloudUserId", "cloud-" + phone);
        return backend.insert("users", row);
    }

    /** A fresh token for the user, and the session the app keeps. */
    private static Map<String, Object> newSession(Map<String, Object> user) {
        user.put("token", UUID.randomUUID().toString());
        user.put("cloudToken", UUID.randomUUID().toString());
        user.put("tspToken", UUID.randomUUID().toString());
        Map<String, Object> session = new LinkedHashMap<>(user);
        session.remove("id");
        return session;
    }
}
