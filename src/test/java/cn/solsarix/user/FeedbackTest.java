/*
 * Checks the feedback screen's input rules and its submission to the backend's feedback table,
 * then checks the image picker's selection count. Toasts are read with ShadowToast. The feedback
 * list is held from the start, so its size shows whether a submit went through.
 */
package cn.solsarix.user;

import android.Manifest;
import android.widget.EditText;

import com.luck.picture.lib.config.PictureSelectionConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

import cn.elbedor.ui.activity.ZZChooseActivity;
import cn.solsarix.R;
import cn.solsarix.find.Community;
import cn.solsarix.testing.AppStart;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Job 8, feedback: no text, or a phone that is no mobile number, is refused; a good one reaches the backend. */
@RunWith(RobolectricTestRunner.class)
public class FeedbackTest {

    @Test
    public void refusedUntilTextAndPhoneHold() {
        AppStart.backend();
        Community.signIn(1);
        FeedbackActivity feedback = Community.start(FeedbackActivity.class, null);
        List<Map<String, Object>> sent = AppStart.backend().table("feedback");
        // Taken before any tap, so the refused submits can be shown to add no row.
        int before = sent.size();
        Community.tap(feedback, "提交");
        // Empty content is refused first, before the phone is looked at.
        assertEquals("请输入反馈内容", ShadowToast.getTextOfLatestToast());

        ((EditText) feedback.findViewById(R.id.reason_editText)).setText("导航偶尔卡顿");
        ((EditText) feedback.findViewById(R.id.contact_phone_edit_text)).setText("12345");
        Community.tap(feedback, "提交");
        // "12345" is refused as a phone number, and the table size is still what it was before.
        assertEquals("请输入正确的电话号码", ShadowToast.getTextOfLatestToast());
        assertEquals(before, sent.size());

        ((EditText) feedback.findViewById(R.id.contact_phone_edit_text)).setText("13800000000");
        Community.tap(feedback, "提交");
        // A valid text and phone finish the screen; the new row is the list's last.
        AppStart.waitFor(feedback::isFinishing, 10_000);
        assertEquals("导航偶尔卡顿", sent.get(sent.size() - 1).get("content"));
        assertEquals("13800000000", sent.get(sent.size() - 1).get("phone"));
    }

    /** A picker built without a count still lets one image be chosen. */
    @Test
    public void aPickerWithoutACountTakesOneImage() {
        // Storage and camera permissions are granted first, so the picker can start.
        shadowOf(AppStart.app()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        AppStart.backend();
        Community.signIn(1);
        FeedbackActivity feedback = Community.start(FeedbackActivity.class, null);
        // The builder's intent is started as a real activity; the picker's shared config then
        // allows exactly one image.
        ZZChooseActivity.Companion.builder(feedback, 2, 0, ZZChooseActivity.TYPE_IMAGE, ZZChooseActivity.SELECT_BOTH).start();
        AppStart.start(AppStart.nextStarted());
        assertEquals(1, PictureSelectionConfig.getInstance().maxSelectNum);
    }
}
