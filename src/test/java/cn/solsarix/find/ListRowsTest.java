package cn.solsarix.find;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cn.solsarix.find.video.VideoListActivity;
import cn.solsarix.testing.AppStart;
import cn.solsarix.user.UserInfoActivity;

/** The lists whose layouts give them their layout manager show their rows: another user's posts, a video's comments. */
@RunWith(RobolectricTestRunner.class)
public class ListRowsTest {

    @Test
    public void anotherUsersPageListsTheirPosts() {
        AppStart.backend();
        Community.signIn(2);
        // Signed in as user 2, the page shown is user 1's, so the rows come from another user's
        // posts.
        Activity page = Community.start(UserInfoActivity.class, new Intent().putExtra("userId", 1));
        Community.waitForText(page, "从重庆到成都的一路风景。");
    }

    @Test
    public void aVideosDetailListsItsComments() {
        AppStart.backend();
        Community.signIn(1);
        // User 2 files the comment against the video that the list below opens.
        Community.as(2, "/api/community/app/comment/submit", "objectType", "3", "objectId", "61", "content", "讲得很清楚");
        Activity list = Community.start(VideoListActivity.class, new Intent().putExtra("groupName", "用车课堂"));
        Community.tap(list, "如何使用自适应巡航");
        // follow() starts the detail screen that the tap asked for.
        Community.waitForText(Community.follow(), "讲得很清楚");
    }
}
