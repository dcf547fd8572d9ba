package cn.solsarix.user;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cn.solsarix.R;
import cn.solsarix.find.Community;
import cn.solsarix.friend.FriendListActivity;
import cn.solsarix.testing.AppStart;

/**
 * Job 8: on another user's page one follows and (after confirming) unfollows; a friend request sent from there
 * reaches that user's message tab, is agreed to, and each then stands in the other's friend list.
 */
@RunWith(RobolectricTestRunner.class)
public class PeopleTest {

    @Test
    public void followUnfollowAndFriendRequestAgreed() {
        AppStart.backend();
        Community.signIn(1);
        Activity page = Community.start(UserInfoActivity.class, new Intent().putExtra("userId", 2));
        Community.waitForText(page, "官方活动");
        Community.tap(page, "关注TA");
        Community.waitForText(page, "已关注");
        Community.tap(page, "已关注");
        // Unfollowing asks for confirmation first; only the dialog's 确定 undoes the follow.
        Community.tapIn(Community.dialog(), "确定");
        Community.waitForText(page, "关注TA");

        Community.tap(page, "加好友");
        View ask = Community.dialog();
        ((EditText) ask.findViewById(R.id.zz_input_editText)).setText("我是车主小赛");
        Community.tapIn(ask, "发送好友申请");
        // The request has to be in the backend before user 2 signs in, or the message tab has
        // nothing to show.
        AppStart.waitFor(() -> !AppStart.backend().table("friendRequests").isEmpty(), 10_000);

        // The same app switches to user 2; user 1 stays the request's sender in the backend.
        Community.signIn(2);
        Activity messages = Community.start(UserMessageActivity.class, null);
        Community.tap(messages, "我是车主小赛");
        Activity request = Community.follow();
        Community.tap(request, "同意");
        AppStart.waitFor(request::isFinishing, 10_000);
        // User 2's friend list shows user 1's nickname once the request is agreed to.
        Community.waitForText(Community.start(FriendListActivity.class, null), "车主小赛");
    }
}
