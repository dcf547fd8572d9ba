/*
 * Signs in user 1 and hosts MeFragment alone in a bare FragmentActivity. The test waits for the
 * profile texts, taps today's sign-in, and expects the signed state and then the sign-in web page.
 * The publish entry must open the user's post list; each target is read from the next started
 * intent.
 */
package cn.solsarix.user;

import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import cn.solsarix.R;
import cn.solsarix.find.ActivityWebActivity;
import cn.solsarix.find.Community;
import cn.solsarix.testing.AppStart;

import static org.junit.Assert.assertEquals;

/** The mine tab: the signed-in user's profile, today's sign-in (then its page), and the user's posts. */
@RunWith(RobolectricTestRunner.class)
public class MeTabTest {

    @Test
    public void profileSignInAndPublishList() {
        AppStart.backend();
        Community.signIn(1);
        FragmentActivity home = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // commitNow attaches the fragment before the waits below, so its views exist at once.
        home.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new MeFragment()).commitNow();
        Community.waitForText(home, "爱车，爱生活");
        Community.waitForText(home, "车主小赛");

        Community.tap(home, "立即签到");
        Community.waitForText(home, "今日已签到");
        // The web page starts only after the sign-in request answers, so this check follows the
        // signed-state text.
        assertEquals(ActivityWebActivity.class.getName(), AppStart.nextStarted().getComponent().getClassName());
        home.findViewById(R.id.publish_layout).performClick();
        assertEquals(PublishListActivity.class.getName(), AppStart.nextStarted().getComponent().getClassName());
    }
}
