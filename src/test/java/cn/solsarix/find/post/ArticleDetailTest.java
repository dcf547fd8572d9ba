/*
 * Drives a post's detail screen under Robolectric against the test backend from
 * AppStart.backend(), then checks both the screen and that backend's tables. The first test seeds
 * a post and a comment as user 2 while user 1 is signed in. It then likes the post, comments,
 * deletes that comment and reports user 2's comment, all through the UI. The second test calls
 * PostDetailApi directly and waits for its asynchronous callback. Each test calls
 * AppStart.backend() and Community.signIn before opening any screen or sending any request.
 */
package cn.solsarix.find.post;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import cn.elbedor.ui.activity.TResult;
import cn.elbedor.zzkit.zzapi.IApiResult;
import cn.elbedor.zzkit.zzapi.ZZData;
import cn.solsarix.api.PostDetailApi;
import cn.solsarix.R;
import cn.solsarix.find.Community;
import cn.solsarix.testing.AppStart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Job 3: a post's detail; a like, a comment of one's own (then deleted), and a report of another's comment
 * with its screenshot reach the backend and show on the page.
 */
@RunWith(RobolectricTestRunner.class)
public class ArticleDetailTest {

    @Test
    public void likeCommentDeleteAndReport() throws Exception {
        AppStart.backend();
        Community.signIn(1);
        // Community.value takes the post id out of the submit answer as a string; it goes as text
        // to the comment request and, parsed to an int, into the intent.
        String postId = Community.value(Community.as(2, "/api/community/app/post/submit", "content", "南山的晚霞真美"));
        // The comment is written as user 2, so the signed-in user 1 sees it as someone else's and
        // can report it later; it is found again by its text.
        Community.as(2, "/api/community/app/comment/submit", "objectType", "0", "objectId", postId, "content", "欢迎来玩");

        Activity detail = Community.start(ArticleDetailActivity.class,
                new Intent().putExtra("postId", Integer.parseInt(postId)).putExtra("type", 0));
        // Waiting for the post's text means the detail has loaded before the like button is
        // clicked.
        Community.waitForText(detail, "南山的晚霞真美");
        detail.findViewById(R.id.praise_textView).performClick();
        // The like is checked in the backend's postLikes table, not on screen; the wait ends when
        // exactly one row holds this post id, or after 10 000 ms.
        AppStart.waitFor(() -> rows("postLikes", "postId", postId) == 1, 10_000);

        // Tapping the prompt opens a reply dialog; its input and its send button are looked up in
        // that dialog, not in the activity.
        Community.tap(detail, "说点什么吧");
        ((EditText) Community.dialog().findViewById(R.id.bottom_reply)).setText("我也去过");
        Community.tapIn(Community.dialog(), "发送");
        // The own comment's more icon opens a popup; delete then asks in a dialog, and waitForGone
        // waits until the row has left the page.
        Community.rowOf(detail, "我也去过").findViewById(R.id.comment_more_imageView).performClick();
        Community.tapIn(Community.popup(), "删除");
        Community.tapIn(Community.dialog(), "确定");
        Community.waitForGone(detail, "我也去过");

        Community.rowOf(detail, "欢迎来玩").findViewById(R.id.comment_more_imageView).performClick();
        Community.tapIn(Community.popup(), "举报");
        Activity report = Community.follow();
        ((EditText) report.findViewById(R.id.reason_edit_text)).setText("广告");
        // The screenshot is a three-byte temp file; only its path is used, posted on the default
        // EventBus as a TResult before the commit click.
        File shot = File.createTempFile("shot", ".png");
        Files.write(shot.toPath(), new byte[]{1, 2, 3});
        TResult picked = new TResult();
        picked.setImagePaths(new ArrayList<>(List.of(shot.getPath())));
        EventBus.getDefault().post(picked);
        report.findViewById(R.id.commit_textView).performClick();
        AppStart.waitFor(report::isFinishing, 10_000);
        // The last row of the reports table is the report just filed, read after the report screen
        // has finished.
        Map<String, Object> filed = AppStart.backend().table("reports").get(AppStart.backend().table("reports").size() - 1);
        assertEquals("广告", filed.get("content"));
    }

    /** The post detail request answers the post. */
    @Test
    public void postDetailRequestAnswersThePost() {
        AppStart.backend();
        Community.signIn(1);
        String postId = Community.value(Community.as(2, "/api/community/app/post/submit", "content", "嘉陵江边的夜景"));
        // The AtomicReference carries the answer out of the callback to the waiting test; both
        // branches set it, so a failure also ends the wait and shows up as "failed: " plus the
        // message.
        AtomicReference<String> answer = new AtomicReference<>();
        new PostDetailApi().request(Map.of("postId", postId), new IApiResult() {
            @Override
            public void succeed(String message, ZZData data) {
                answer.set(data.getDataString());
            }

            @Override
            public void failed(String reason, String message, ZZData data) {
                answer.set("failed: " + message);
            }
        });
        AppStart.waitFor(() -> answer.get() != null, 10_000);
        assertTrue(answer.get(), answer.get().contains("嘉陵江边的夜景"));
    }

    /**
     * Counts the rows of a backend table whose field, turned into text with String.valueOf, equals
     * value; for example a row whose postId is the Integer 7 matches the value "7".
     */
    private static int rows(String table, String field, String value) {
        return (int) AppStart.backend().table(table).stream().filter(r -> value.equals(String.valueOf(r.get(field)))).count();
    }
}
