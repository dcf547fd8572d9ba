package cn.solsarix.story;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cn.solsarix.find.Community;
import cn.solsarix.find.post.LongContentWebActivity;
import cn.solsarix.testing.AppStart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

/** Job 8, car owner stories: the recommended stories, from what the backend holds, open as long articles. */
@RunWith(RobolectricTestRunner.class)
public class StoriesTest {

    @Test
    public void recommendedStoriesOpenAsArticles() {
        AppStart.backend();
        Community.signIn(2);
        Activity stories = Community.start(RecommendStoryActivity.class, null);
        Community.tap(stories, "我的第一次长途自驾");
        // Tapping a story starts the long article screen. Only the intent is checked; the article
        // is not followed.
        assertEquals(LongContentWebActivity.class.getName(), AppStart.nextStarted().getComponent().getClassName());
        // The owner under a banner shows their own stories.
        Community.tap(stories, "车主小赛");
        Activity owner = Community.follow();
        assertEquals(CarOwnerInfoActivity.class, owner.getClass());
        // The owner's stories load after start.
        Community.waitForText(owner, "我的第一次长途自驾");
        // The stories are shown in a list.
        assertNotNull(Community.list(owner.getWindow().getDecorView()));
    }
}
