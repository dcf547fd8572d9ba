package cn.solsarix.other;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.util.Arrays;

import cn.solsarix.sdk.base.utils.SPUtil;
import cn.solsarix.testing.AppStart;

/** The start: with consent stored, no privacy dialog; the permission request, then the splash delay, then login. */
@RunWith(RobolectricTestRunner.class)
public class StartActivityTest {

    @Test
    public void laterStartWithConsentGoesPastTheSplashToLogin() {
        AppStart.backend();
        SPUtil.INSTANCE.setValue("KEY_PRIVACY_AGREEMENT", 3);
        Activity start = AppStart.launch();
        assertNull(AppStart.showingDialog());

        // The first start asks for its permissions; refusing them still goes on.
        Activity ask = AppStart.start(AppStart.nextStarted());
        ShadowActivity.PermissionsRequest request = shadowOf(ask).getLastRequestedPermission();
        int[] refused = new int[request.requestedPermissions.length];
        Arrays.fill(refused, PackageManager.PERMISSION_DENIED);
        ask.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, refused);

        AppStart.advance(5000);
        Intent next = AppStart.nextStarted();
        assertEquals("cn.solsarix.user.login", next.getAction());
        assertTrue(start.isFinishing());
    }
}
