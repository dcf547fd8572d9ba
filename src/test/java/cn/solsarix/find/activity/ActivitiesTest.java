package cn.solsarix.find.activity;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cn.solsarix.R;
import cn.solsarix.find.Community;
import cn.solsarix.testing.AppStart;

/**
 * Job 4: signing up for an activity shows the success dialog and turns the button to cancelling; the sign-up list
 * names the user; the appreciation list leads to an album's detail, where a like counts.
 */
@RunWith(RobolectricTestRunner.class)
public class ActivitiesTest {

    @Test
    public void signUpThenListsAndImageDetail() {
        AppStart.backend();
        Community.signIn(1);
        // The same id 31 is used for the sign-up list below.
        Activity detail = Community.start(ActivityDetailActivity.class, new Intent().putExtra("id", 31));
        Community.waitForText(detail, "周末山地试驾");
        Community.tap(detail, "立即报名");
        // The success dialog appears only after the server answers, so its text is awaited.
        AppStart.waitFor(() -> AppStart.texts(Community.dialog()).contains("报名成功"), 10_000);
        // After signing up, the same button offers cancelling.
        Community.waitForText(detail, "取消报名");

        Activity joined = Community.start(ActivitySignInfListActivity.class, new Intent().putExtra("activityId", 31));
        // The sign-up list must show the signed-in user's nickname.
        Community.waitForText(joined, "车主小赛");

        Activity albums = Community.start(ActivityAppreciateListActivity.class, null);
        Community.tap(albums, "南山试驾图集");
        Activity image = Community.follow();
        // "全部评论(0)" marks the album detail as loaded and without comments yet.
        Community.waitForText(image, "全部评论(0)");
        TextView praise = image.findViewById(R.id.praise_textView);
        praise.performClick();
        // The like count is shown on the same view that takes the tap.
        AppStart.waitFor(() -> "1".contentEquals(praise.getText()), 10_000);
    }
}
