package cn.solsarix.arouter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.util.Base64;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.charset.StandardCharsets;

import cn.solsarix.R;
import cn.solsarix.find.Community;
import cn.solsarix.mall.UiSteps;
import cn.solsarix.testing.AppStart;
import cn.solsarix.testing.SignIn;

/** A link into the app: its route (here wrapped in "goto"), or, for a web address with no route, the degrade
 * service's fallback to the in-app browser. The router's interceptors hold a route until the start has run with
 * the privacy consent given. */
@RunWith(RobolectricTestRunner.class)
public class SchemeFilterTest {

    private static final String USER_PAGE = "seres://app/app/user/detail?userId=2";
    private static final String USER_INFO = "cn.solsarix.user.UserInfoActivity";

    private static Intent open(String wrapped) {
        // The wrapped route goes into goto as Base64 with NO_WRAP, so no line break ends up inside
        // the URI.
        String go = Base64.encodeToString(wrapped.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("seres://app/link?goto=" + go))
                .addCategory(Intent.CATEGORY_BROWSABLE).setPackage(AppStart.app().getPackageName());
        // The link's activity only forwards. It must finish itself, and the activity it starts is
        // the real target.
        Activity filter = AppStart.start(link);
        assertTrue(filter.isFinishing());
        return AppStart.awaitStarted();
    }

    /** The linked user's page, the route's userId handed over as an int. */
    private static Activity userPage(Intent started) {
        assertEquals(USER_INFO, started.getComponent().getClassName());
        // userId=2 from the route's query must arrive as an int extra. The 0 default would show if
        // it came as a string or not at all.
        assertEquals(2, started.getIntExtra("userId", 0));
        return AppStart.start(started);
    }

    @Test
    public void coldLinkWaitsForThePrivacyConsentAndTheStart() {
        AppStart.backend();
        Intent start = open(USER_PAGE);
        assertEquals("cn.solsarix.other.StartActivity", start.getComponent().getClassName());
        AppStart.start(start);
        // Refusing the privacy consent: even after 5 s nothing more starts, so the held route is
        // dropped.
        AppStart.showingDialog().findViewById(R.id.refuse_textView).performClick();
        UiSteps.sleep(500);
        AppStart.advance(5000);
        assertNull(AppStart.nextStarted());

        // Second cold link, this time with consent given.
        AppStart.start(open(USER_PAGE));
        AppStart.showingDialog().findViewById(R.id.agree_textView).performClick();
        // The start must go on even with permissions refused.
        AppStart.refusePermissions();
        AppStart.advance(5000);
        // The start opens the login (no one is signed in), then lets the held route go on: its screen comes last.
        AppStart.waitFor(() -> {
            Intent last = shadowOf(AppStart.app()).peekNextStartedActivity();
            return last.getComponent() != null && USER_INFO.equals(last.getComponent().getClassName());
        }, 5000);
        userPage(AppStart.nextStarted());
        assertEquals("cn.solsarix.user.login", AppStart.nextStarted().getAction());
    }

    @Test
    public void afterTheStartALinkOpensItsRouteAndAWebAddressWithoutOneFallsBackToTheBrowser() {
        SignIn.as("13800000013", "车主", "");
        // Goes home, then drains every start made on the way, so the next started activity belongs
        // to the link.
        UiSteps.startToHome();
        while (AppStart.nextStarted() != null) AppStart.idle();
        Community.waitForText(userPage(open(USER_PAGE)), "官方活动");

        // No route matches a web address, so it must land in the in-app browser with the address
        // as the url extra.
        Intent web = open("https://shop.example/goods/100");
        assertEquals("cn.solsarix.webview.InnerBrowser", web.getComponent().getClassName());
        assertEquals("https://shop.example/goods/100", web.getStringExtra("url"));
    }
}
