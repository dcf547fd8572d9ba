package cn.solsarix.other;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cn.solsarix.CarApplication;
import cn.solsarix.R;
import cn.solsarix.sdk.base.utils.SPUtil;
import cn.solsarix.testing.AppStart;

/** The start: the privacy dialog on a first start (agree, refuse), or none with consent stored; then the
 * permission request, the splash delay and login. */
@RunWith(RobolectricTestRunner.class)
public class StartActivityTest {

    /** The start screen of a first start, its privacy dialog showing its text, init not run yet. */
    private static Activity firstStart() {
        AppStart.backend();
        Activity start = AppStart.launch();
        Dialog dialog = AppStart.showingDialog();
        assertTrue(dialog instanceof AppPrivacyDialog);
        WebView content = dialog.findViewById(R.id.content_textView);
        assertTrue(shadowOf(content).getLastLoadData().data.contains("示例汽车隐私协议"));
        // A null location manager shows that the application's init has not run while the dialog
        // waits for consent.
        assertNull(CarApplication.Companion.getINSTANCE().getAMapLocationManager());
        assertFalse(start.isFinishing());
        return start;
    }

    @Test
    public void firstStartAgreeRunsInitAndGoesOnToLogin() {
        firstStart();
        AppStart.showingDialog().findViewById(R.id.agree_textView).performClick();
        // Agreeing stores 3 under the consent key. A start that finds 3 shows no dialog (see the
        // last test).
        assertEquals(3, SPUtil.INSTANCE.getValue("KEY_PRIVACY_AGREEMENT", 0));
        assertNotNull(CarApplication.Companion.getINSTANCE().getAMapLocationManager());
        // Refused permissions still lead on to login, so the start does not depend on them.
        AppStart.refusePermissions();
        // Five seconds on the screen's clock cover the splash delay before login is started.
        AppStart.advance(5000);
        assertEquals("cn.solsarix.user.login", AppStart.nextStarted().getAction());
    }

    @Test
    public void firstStartRefuseClosesWithoutInit() {
        Activity start = firstStart();
        AppStart.showingDialog().findViewById(R.id.refuse_textView).performClick();
        assertTrue(start.isFinishing());
        AppStart.advance(5000);
        assertNull(AppStart.nextStarted());
        // Refusing stores nothing: the key stays at its default 0, so the dialog is shown again on
        // the next start.
        assertEquals(0, SPUtil.INSTANCE.getValue("KEY_PRIVACY_AGREEMENT", 0));
        assertNull(CarApplication.Companion.getINSTANCE().getAMapLocationManager());
        assertNull(AppStart.showingDialog());
    }

    @Test
    public void laterStartWithConsentGoesPastTheSplashToLogin() {
        AppStart.backend();
        // Consent is stored as the agree button stores it (3), so the start shows no privacy
        // dialog.
        SPUtil.INSTANCE.setValue("KEY_PRIVACY_AGREEMENT", 3);
        Activity start = AppStart.launch();
        assertNull(AppStart.showingDialog());
        AppStart.refusePermissions();
        AppStart.advance(5000);
        // One-key sign-in reports itself unavailable (no carrier here): the start falls back to the login screen.
        Intent next = AppStart.nextStarted();
        assertEquals("cn.solsarix.user.login", next.getAction());
        assertTrue(start.isFinishing());
    }
}
