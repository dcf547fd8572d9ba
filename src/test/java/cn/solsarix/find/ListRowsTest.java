package cn.solsarix.find;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import cn.solsarix.entity.FindActivityEntity;
import cn.solsarix.find.activity.ActivityAdapter;
import cn.solsarix.find.video.VideoListActivity;
import cn.solsarix.testing.AppStart;
import cn.solsarix.user.UserInfoActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

/** The lists whose layouts give them their layout manager show their rows: another user's posts, a video's comments. */
@RunWith(RobolectricTestRunner.class)
public class ListRowsTest {

    @Test
    public void anotherUsersPageListsTheirPosts() {
        AppStart.backend();
        Community.signIn(2);
        Activity page = Community.start(UserInfoActivity.class, new Intent().putExtra("userId", 1));
        Community.waitForText(page, "从重庆到成都的一路风景。");
    }

    @Test
    public void aVideosDetailListsItsComments() {
        AppStart.backend();
        Community.signIn(1);
        Community.as(2, "/api/community/app/comment/submit", "objectType", "3", "objectId", "61", "content", "讲得很清楚");
        Activity list = Community.start(VideoListActivity.class, new Intent().putExtra("groupName", "用车课堂"));
        Community.tap(list, "如何使用自适应巡航");
        Community.waitForText(Community.follow(), "讲得很清楚");
    }

    /** A list with a header and the load-more footer (the activities tab): a next page goes in as new rows before
     * the footer, and a row replaced by its data position is that row. */
    @Test
    public void aNextPageGoesInBeforeTheFooter() {
        ActivityAdapter adapter = new ActivityAdapter();
        adapter.addHeader(new View(AppStart.app()));
        adapter.setLoadMoreEnable(true);
        adapter.addList(List.of(new FindActivityEntity(), new FindActivityEntity()));
        List<String> told = new ArrayList<>();
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                told.add("all");
            }

            @Override
            public void onItemRangeChanged(int start, int count) {
                told.add("changed " + start + "+" + count);
            }

            @Override
            public void onItemRangeInserted(int start, int count) {
                told.add("inserted " + start + "+" + count);
            }
        });
        adapter.addList(List.of(new FindActivityEntity()));
        FindActivityEntity first = new FindActivityEntity();
        adapter.replace(0, first);
        assertEquals(List.of("inserted 3+1", "changed 1+1"), told);
        assertSame(first, adapter.getItem(0));
    }

    /** The adapter's own list, edited and handed back, keeps its rows. */
    @Test
    public void theOwnListHandedBackKeepsItsRows() {
        ActivityAdapter adapter = new ActivityAdapter();
        adapter.setList(new ArrayList<>(List.of(new FindActivityEntity())));
        List<FindActivityEntity> own = adapter.getList();
        own.add(new FindActivityEntity());
        adapter.setList(own);
        assertEquals(2, adapter.getList().size());
    }
}
