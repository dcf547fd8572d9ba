/*
 * Switches off the like notices in the interaction message settings and checks that a second
 * settings screen shows the switch off. Before reopening, the test waits until the backend's
 * messageConfigsOff table holds a row, so the second screen loads after the change has reached the
 * server and not while the request may still be on its way.
 */
package cn.solsarix.message;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cn.elbedor.vendor.view.zcw.togglebutton.ToggleButton;
import cn.solsarix.R;
import cn.solsarix.find.Community;
import cn.solsarix.testing.AppStart;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Job 7, interaction message settings: a kind switched off stays off when the settings open again. */
@RunWith(RobolectricTestRunner.class)
public class InteractSettingTest {

    @Test
    public void likeNoticesSwitchedOff() {
        AppStart.backend();
        Community.signIn(1);
        Activity settings = Community.start(InteractMsgSettingActivity.class, null);
        // The row is found by its label text and the toggle inside it by id; the assertion below
        // fixes the starting state as on, so the click is known to turn it off.
        ToggleButton likes = Community.rowOf(settings, "点赞").findViewById(R.id.focus_toggle);
        assertTrue(likes.isToggleOn());
        likes.performClick();
        AppStart.waitFor(() -> !AppStart.backend().table("messageConfigsOff").isEmpty(), 10_000);

        Activity again = Community.start(InteractMsgSettingActivity.class, null);
        assertFalse(((ToggleButton) Community.rowOf(again, "点赞").findViewById(R.id.focus_toggle)).isToggleOn());
    }
}
