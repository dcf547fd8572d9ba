/*
 * Exercises the settings and About screens opened from the mine tab. The settings test clears the
 * cache and expects 0.0KB, checks for updates with nothing newer and then with a seeded version,
 * removes that version, and logs out through the confirm dialog, expecting the session ended and
 * no network error toast. The About test checks the version line and that both agreement rows
 * start the web screen with the matching document key.
 */
package cn.solsarix.mine;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.LinkedHashMap;
import java.util.Map;

import cn.elbedor.zzkit.helper.ZZUserHelper;
import cn.solsarix.testing.AppStart;
import cn.solsarix.testing.SignIn;

import static cn.solsarix.mall.UiSteps.*;
import static org.junit.Assert.*;

/** Settings (the image cache, the update check against the published versions, log out) and About. */
@RunWith(RobolectricTestRunner.class)
public class SettingJobTest {

    @Test
    public void clearCacheCheckUpdateAndLogOut() {
        SignIn.as("13800000001", "车主", null);
        Activity setting = fromMineTab(R.id.setting_imageView);
        assertTrue(text(setting, R.id.txt_cache_size).endsWith("KB"));
        tap(setting, R.id.layout_clear_cache);
        assertEquals("缓存已清除", toast());
        assertEquals("0.0KB", text(setting, R.id.txt_cache_size));

        // Nothing newer is published: the check says so.
        AppStart.waitFor(() -> AppStart.backend().received.contains("POST /api/shared/app-version/query-new"), 5000);
        tap(setting, R.id.layout_check_update);
        AppStart.waitFor(() -> "已是最新版本".equals(toast()), 5000);
        Map<String, Object> version = new LinkedHashMap<>();
        version.put("sn", 77);
        version.put("name", "3.6.0");
        version.put("downloadUrl", "https://downloads.example/app.apk");
        version.put("forceUpdate", false);
        // With this row the next check finds a newer version, which the screen shows by making its
        // new-version marker visible.
        AppStart.backend().insert("app_versions", version);
        tap(setting, R.id.layout_check_update);
        AppStart.waitFor(() -> setting.findViewById(R.id.txt_new_version).getVisibility() == View.VISIBLE, 5000);

        // Removed before logging out so the seeded version does not remain in the backend.
        AppStart.backend().table("app_versions").remove(version);
        tap(setting, R.id.btn_quit_app);
        tapInDialog("退出");
        assertFalse(ZZUserHelper.INSTANCE.isLogin());
        assertTrue(setting.isFinishing());
        // the server answers the log out: no error toast
        AppStart.waitFor(() -> AppStart.backend().received.contains("POST /api/user/app/login/logout"), 5000);
        // The pause and idle let the logout answer, and any toast it causes, arrive before the
        // check; String.valueOf turns a missing toast into "null", so the check also passes when
        // no toast shows.
        sleep(300);
        AppStart.idle();
        assertFalse(String.valueOf(toast()).startsWith("网络错误"));
    }

    @Test
    public void aboutShowsTheVersionAndOpensTheAgreements() {
        SignIn.as("13800000001", "车主", null);
        Activity about = fromMineTab(R.id.about_our_layout);
        assertEquals("Ver 3.5.0", text(about, R.id.txt_version));
        tap(about, R.id.layout_agreement);
        Intent privacy = AppStart.nextStarted();
        assertEquals("cn.elbedor.ui.activity.ZZWebActivity", privacy.getComponent().getClassName());
        // Only the end of the url is compared, so whatever host comes before it passes.
        assertTrue(privacy.getStringExtra("url").endsWith("/h5/pub/read.html?key=privacy-agreement"));
        tap(about, R.id.layout_user_agreement);
        assertTrue(AppStart.nextStarted().getStringExtra("url").endsWith("/h5/pub/read.html?key=user-agreement"));
    }
}
