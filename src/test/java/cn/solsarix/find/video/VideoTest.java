/*
 * Walks from a video group's list to one video's detail screen and checks that tapping the like
 * button there shows a count of 1.
 */
package cn.solsarix.find.video;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cn.solsarix.find.Community;
import cn.solsarix.testing.AppStart;

/** Job 5: a video group's list leads to a video's detail, where a like counts. */
@RunWith(RobolectricTestRunner.class)
public class VideoTest {

    @Test
    public void groupListDetailAndLike() {
        AppStart.backend();
        Community.signIn(1);
        Activity list = Community.start(VideoListActivity.class, new Intent().putExtra("groupName", "用车课堂"));
        // Another title in the same list is waited for first, so the list has loaded before a row
        // is tapped.
        Community.waitForText(list, "充电小知识");
        Community.tap(list, "如何使用自适应巡航");
        // follow starts the screen the tap asked to open, which gives the detail activity.
        Activity detail = Community.follow();
        Community.waitForText(detail, "如何使用自适应巡航");
        Community.tap(detail, "点赞");
        Community.waitForText(detail, "1");
    }
}
