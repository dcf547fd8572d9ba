package cn.solsarix.find.post;

import android.app.Activity;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import cn.elbedor.ui.activity.ZZTitleActivity;
import cn.solsarix.R;
import cn.solsarix.find.Community;
import cn.solsarix.testing.AppStart;
import cn.solsarix.user.PublishListActivity;

import static org.junit.Assert.assertEquals;

/**
 * Job 2: an empty post is refused with the box's hint; a post with a topic picked from the topic dialog is
 * published and shows in the author's publish list.
 */
@RunWith(RobolectricTestRunner.class)
public class PublishTest {

    @Test
    public void emptyRefusedThenPostWithTopicShowsInPublishList() throws InterruptedException {
        // The returned backend is not used here; the call comes before sign-in and before the row
        // count is read.
        AppStart.backend();
        Community.signIn(1);
        // Counted before any tap, so the empty-post check can show that nothing was added.
        int before = AppStart.backend().table("posts").size();
        ZZTitleActivity<?> publish = (ZZTitleActivity<?>) Community.start(ActivityPublishActivity.class, null);
        publish.getFunctionTextView().performClick();
        // Lets the main looper run the click's work before the toast is read.
        AppStart.idle();
        assertEquals("分享你的新鲜事…", ShadowToast.getTextOfLatestToast());
        assertEquals(before, AppStart.backend().table("posts").size());

        ((EditText) publish.findViewById(R.id.content_edit_text)).setText("周末带家人去郊外");
        Community.tap(publish, "#话题");
        Community.tapIn(Community.dialog(), "自驾游");
        Community.waitForText(publish, "#自驾游#");
        // The publish button drops a second tap within 400 ms of the first (OnShakeClickListener).
        Thread.sleep(400);
        publish.getFunctionTextView().performClick();
        // The screen finishing shows that the submit was answered; the wait gives up after 10
        // seconds.
        AppStart.waitFor(publish::isFinishing, 10_000);
        // The post just published is taken to be the last row of the table.
        Map<String, Object> post = AppStart.backend().table("posts").get(AppStart.backend().table("posts").size() - 1);
        // String.valueOf lets the check hold whether the column keeps a number or a string.
        assertEquals("11", String.valueOf(post.get("topicIds")));

        Activity mine = Community.start(PublishListActivity.class, null);
        Community.waitForText(mine, "周末带家人去郊外");
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast()); // the first post's reward is answered: no error toast
    }
}
