/*
 * Signs in user 2 and opens the profile editor. The test waits for the stored nickname to load,
 * checks that an empty nickname is refused with a toast, and then saves. The save is read back
 * from the users row once the editor finishes: a gender click sequence of male then female must
 * store 2.
 */
package cn.solsarix.user;

import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import cn.elbedor.ui.activity.ZZTitleActivity;
import cn.solsarix.R;
import cn.solsarix.find.Community;
import cn.solsarix.testing.AppStart;

import static org.junit.Assert.assertEquals;

/**
 * Job 8, editing one's profile: it opens with what is stored, refuses an empty nickname and saves a new signature
 * and the gender chosen last.
 */
@RunWith(RobolectricTestRunner.class)
public class EditUserInfoTest {

    @Test
    public void emptyNicknameRefusedThenSignatureSaved() {
        AppStart.backend();
        Community.signIn(2);
        ZZTitleActivity<?> edit = (ZZTitleActivity<?>) Community.start(EditUserInfoActivity.class, null);
        // The editor fills its fields asynchronously, so the stored nickname is waited for before
        // any field is changed.
        Community.waitForText(edit, "官方活动");
        EditText nickname = edit.findViewById(R.id.nickname_editText);
        nickname.setText("");
        edit.getFunctionTextView().performClick();
        assertEquals("请输入昵称", ShadowToast.getTextOfLatestToast());

        nickname.setText("官方活动");
        ((EditText) edit.findViewById(R.id.signature_editText)).setText("每周都有新活动");
        edit.findViewById(R.id.male_radioButton).performClick();
        // Only the last radio clicked counts, and the female button must end up stored as gender
        // 2.
        edit.findViewById(R.id.female_radioButton).performClick();
        edit.getFunctionTextView().performClick();
        // Saving goes through a request; the editor finishes only after it succeeds, so the row is
        // read after that.
        AppStart.waitFor(edit::isFinishing, 10_000);
        assertEquals("每周都有新活动", AppStart.backend().find("users", "userId", 2).get("signature"));
        assertEquals(2, ((Number) AppStart.backend().find("users", "userId", 2).get("gender")).intValue());
    }
}
