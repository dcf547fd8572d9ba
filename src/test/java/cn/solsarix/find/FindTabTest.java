package cn.solsarix.find;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import cn.solsarix.R;
import cn.solsarix.entity.FindArticleEntity;
import cn.solsarix.testing.AppStart;
import cn.solsarix.webview.InnerBrowser;

import static org.junit.Assert.assertEquals;

/**
 * Job 1, the discover tab: the recommend list with the quick entries, then the now, activities and videos tabs,
 * each from what the backend holds (a post just made by another user among them).
 */
@RunWith(RobolectricTestRunner.class)
public class FindTabTest {

    @Test
    public void recommendNowActivitiesAndVideos() {
        AppStart.backend();
        Community.signIn(1);
        // A post by user 2, made after user 1 signs in, must appear in the "此刻" tab below.
        Community.as(2, "/api/community/app/post/submit", "content", "江边骑行看日落");
        // The user lets the app locate; with no fix the activities list falls back to every city after 5 s.
        org.robolectric.Shadows.shadowOf(AppStart.app()).grantPermissions(
                android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION);
        // A bare FragmentActivity hosts the fragment, so only the fragment's own behaviour is
        // exercised.
        FragmentActivity home = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        home.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new FindFragment()).commitNow();
        Community.waitForText(home, "用户手册");
        // A quick entry holding an H5 link opens it in the in-app browser.
        Community.tap(home, "用户手册");
        Intent entry = AppStart.nextStarted();
        assertEquals(InnerBrowser.class.getName(), entry.getComponent().getClassName());
        // The entry's link is resolved against the API host and handed to the browser as the "url"
        // extra.
        assertEquals(System.getProperty("solsarix.api.host") + "/h5/pub/read.html?key=manual", entry.getStringExtra("url"));
        Community.waitForText(home, "我的第一次长途自驾");
        // Scrolled to its end, the list loads the next page, and each article shows once.
        RecyclerView list = Community.list(home.getWindow().getDecorView());
        // Reaching the last row triggers the next page. "没有更多了" shows once no page is left.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        Community.waitForText(home, "没有更多了");
        List<Object> ids = new ArrayList<>();
        for (Object row : ((FindAdapter) list.getAdapter()).getList())
            if (row instanceof FindArticleEntity) ids.add(((FindArticleEntity) row).getPostId());
        // A duplicate article makes the set smaller than the list, and the message lists the ids.
        assertEquals(ids.toString(), new HashSet<>(ids).size(), ids.size());

        View tabs = home.findViewById(R.id.find_tab_layout);
        Community.tapIn(tabs, "此刻");
        Community.waitForText(home, "江边骑行看日落");
        Community.tapIn(tabs, "活动");
        // Moves the clock past the 5 s wait, since no location fix arrives here.
        AppStart.advance(5000);
        Community.waitForText(home, "周末山地试驾");
        Community.tapIn(tabs, "视频");
        Community.waitForText(home, "如何使用自适应巡航");
    }

    @Test
    public void recreatedViewKeepsFourPages() {
        AppStart.backend();
        FragmentActivity home = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        FindFragment find = new FindFragment();
        home.getSupportFragmentManager().beginTransaction().add(android.R.id.content, find).commitNow();
        // Detaching and attaching destroys and rebuilds the fragment's view. The pager must come
        // back with four pages, neither doubled nor empty.
        home.getSupportFragmentManager().beginTransaction().detach(find).commitNow();
        home.getSupportFragmentManager().beginTransaction().attach(find).commitNow();
        assertEquals(4, ((ViewPager) find.requireView().findViewById(R.id.find_view_page)).getAdapter().getCount());
    }
}
