/*
 * Walks the help manuals from the list screen. It opens the user manual's contents, expands the
 * first chapter, and searches it for a word, checking that the sections give way to hits. It then
 * opens one section's article.
 */
package cn.solsarix.support;

import android.app.Activity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cn.solsarix.R;
import cn.solsarix.find.Community;
import cn.solsarix.testing.AppStart;

import static org.junit.Assert.assertTrue;

/** Job 9: the manuals list opens a manual's contents, an article of it, and the search within it. */
@RunWith(RobolectricTestRunner.class)
public class HelpTest {

    @Test
    public void manualContentsArticleAndSearch() {
        AppStart.backend();
        Activity manuals = Community.start(UserHelperListActivity.class, null);
        Community.tap(manuals, "用户手册");
        Activity contents = Community.follow();
        Community.tap(contents, "1 驾驶");
        Community.waitForText(contents, "1.2 驻车");

        EditText search = contents.findViewById(R.id.search_editText);
        search.setText("挂挡");
        // The search is sent as an Enter key-down after the text is set.
        search.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        // the row of a hit shows the article's opening
        Community.waitForText(contents, "踩下制动踏板");
        View decor = contents.getWindow().getDecorView();
        // Once hits show, no visible text still names the 1.2 section, so the chapter list has
        // been replaced by the results.
        assertTrue(AppStart.texts(decor).stream().noneMatch(t -> t.contains("1.2 驻车")));

        Community.tap(contents, "1.1 启动车辆");
        Activity article = Community.follow();
        Community.waitForText(article, "1.1 启动车辆");
    }
}
