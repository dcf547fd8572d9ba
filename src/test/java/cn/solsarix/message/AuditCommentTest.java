package cn.solsarix.message;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cn.solsarix.find.Community;
import cn.solsarix.testing.AppStart;

/** Job 7: a refused comment's system message leads to its audit status and the failed comment's page with the reason. */
@RunWith(RobolectricTestRunner.class)
public class AuditCommentTest {

    @Test
    public void refusedCommentShowsItsReason() {
        AppStart.backend();
        Community.signIn(1);
        // User 1 submits, at objectType 0 on objectId 21, a comment the backend refuses.
        Community.as(1, "/api/community/app/comment/submit", "objectType", "0", "objectId", "21", "content", "这条评论有违规词");

        Activity system = Community.start(SystemMessageListActivity.class, null);
        Community.tap(system, "您的评论未通过审核");
        Activity status = Community.follow();
        Community.waitForText(status, "这条评论有违规词");
        Community.tap(status, "查看详情");
        // The failed comment's page shows the refusal reason.
        Community.waitForText(Community.follow(), "内容含有违规信息");
    }
}
