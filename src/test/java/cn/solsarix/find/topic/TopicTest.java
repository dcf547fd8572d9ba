/*
 * Checks that a topic's detail screen, opened by the topic's name, shows the topic's description
 * and also a post submitted under that topic.
 */
package cn.solsarix.find.topic;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cn.solsarix.find.Community;
import cn.solsarix.testing.AppStart;

/** Job 3, topic detail: the topic's description and a post made under it. */
@RunWith(RobolectricTestRunner.class)
public class TopicTest {

    @Test
    public void topicShowsItsPosts() {
        AppStart.backend();
        Community.signIn(1);
        // The post is submitted with topicIds 12 before the detail screen starts, so it is already
        // on the backend when the screen loads.
        Community.as(2, "/api/community/app/post/submit", "content", "冬天先开暖风再出发", "topicIds", "12");
        Activity topic = Community.start(TopicDetailActivity.class, new Intent().putExtra("name", "用车心得"));
        Community.waitForText(topic, "说说你的用车故事");
        Community.waitForText(topic, "冬天先开暖风再出发");
    }
}
