package cn.solsarix.testing;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

import cn.elbedor.bean.UserEntity;
import cn.elbedor.zzkit.helper.UserManager;
import cn.elbedor.zzkit.helper.ZZUserHelper;
import cn.solsarix.CarApplication;
import cn.solsarix.arouter.interceptor.AppStartInterceptor;
import cn.solsarix.sdk.base.utils.SPUtil;
import cn.solsarix.util.PrivacyUtilKt;

/**
 * A signed-in user, kept as the app keeps one after its login (OneKeyUtil.loginSuccess: the token in ZZUserHelper,
 * the session in UserManager), on a device past its first start: the privacy consent stored as the dialog's Agree
 * stores it, and the first start's permission request made (the splash's "first" flag). The backend replacement
 * knows the user by phone and the fresh token. The application, already created, then runs what its start runs
 * with consent stored (CarApplication.init), and the router knows the app has started (pastTheStart).
 */
public final class SignIn {
    private SignIn() {
    }

    public static UserEntity as(String phone, String nickname, String imageKey) {
        // A phone that is already known reuses its row, so signing the same phone in again keeps
        // its userId.
        Map<String, Object> row = AppStart.backend().find("users", "phone", phone);
        if (row == null) {
            row = new LinkedHashMap<>();
            row.put("userId", (int) AppStart.backend().nextId());
            row.put("phone", phone);
            row.put("cloudUserId", "cloud-" + phone);
            row = AppStart.backend().insert("users", row);
        }
        row.put("nickname", nickname);
        row.put("imageKey", imageKey);
        // Fresh tokens on every call, replacing any earlier session's tokens in the row.
        row.put("token", UUID.randomUUID().toString());
        row.put("tspToken", UUID.randomUUID().toString());
        UserEntity session = new UserEntity();
        session.setUserId(((Number) row.get("userId")).intValue());
        session.setCloudUserId((String) row.get("cloudUserId"));
        session.setPhone(phone);
        session.setNickname(nickname);
        session.setImageKey(imageKey);
        session.setToken((String) row.get("token"));
        session.setTspToken((String) row.get("tspToken"));
        // Consent and the router's start flag are set before init(), which runs the start work
        // only when consent is stored.
        pastTheStart();
        // first=false marks the first start's permission request as already made, so the splash
        // skips it.
        AppStart.app().getSharedPreferences("start", 0).edit().putBoolean("first", false).apply();
        ZZUserHelper.INSTANCE.saveToken(session.getToken(), ZZUserHelper.DEFAULT_EXPIRE_TIME);
        UserManager.saveUser(session);
        ((CarApplication) AppStart.app()).init();
        return session;
    }

    /** A signed-in user's app is past its start: the privacy consent stored as the dialog's Agree stores it, and the
     * start's word to the router interceptors that it has run (AppStartInterceptor.appStart), so a route opened
     * from a screen goes on at once instead of waiting for a start. */
    public static void pastTheStart() {
        SPUtil.INSTANCE.setValue(PrivacyUtilKt.KEY_PRIVACY_AGREEMENT, PrivacyUtilKt.PRIVACY_VERSION);
        AppStartInterceptor.Companion.appStart();
    }
}
