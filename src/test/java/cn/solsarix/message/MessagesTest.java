package cn.solsarix.message;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cn.solsarix.find.Community;
import cn.solsarix.testing.AppStart;
import cn.solsarix.user.UserMessageActivity;

/**
 * Job 7: a refused post and a new follower reach the message tab; the system message leads to its audit status
 * and the failed post's page with the reason, and the interaction list names the follower.
 */
@RunWith(RobolectricTestRunner.class)
public class MessagesTest {

    @Test
    public void refusedPostAndFollowerShowInMessages() {
        AppStart.backend();
        Community.signIn(1);
        // User 1's post is refused, which sends a system message.
        Community.as(1, "/api/community/app/post/submit", "content", "这是违规的内容");
        // User 2 follows user 1, which makes an interaction message.
        Community.as(2, "/api/user/app/fans/subscribe", "userId", "1");

        Activity messages = Community.start(UserMessageActivity.class, null);
        Community.waitForText(messages, "互动消息");
        Community.tap(messages, "系统消息");
        Activity system = Community.follow();
        Community.tap(system, "您的动态未通过审核");
        Activity status = Community.follow();
        Community.waitForText(status, "这是违规的内容");
        Community.tap(status, "查看详情");
        Activity failed = Community.follow();
        Community.waitForText(failed, "内容含有违规信息");

        // The message tab stays open beneath the screens started from it.
        Community.tap(messages, "互动消息");
        Activity interactions = Community.follow();
        Community.waitForText(interactions, "官方活动");
    }
}
