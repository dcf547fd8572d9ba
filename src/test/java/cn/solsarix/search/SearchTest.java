package cn.solsarix.search;

import android.app.Activity;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import cn.solsarix.R;
import cn.solsarix.find.Community;
import cn.solsarix.testing.AppStart;

/** Job 6: a word finds what the backend holds (a post, a topic), and is kept as history for the next search. */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {

    @Test
    public void wordFindsPostAndStaysInHistory() {
        AppStart.backend();
        Community.signIn(1);
        ActivityController<SearchActivity> first = Robolectric.buildActivity(SearchActivity.class).setup();
        Activity search = first.get();
        EditText input = search.findViewById(R.id.input);
        input.setText("自驾");
        // The editor action stands for the keyboard's search key.
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // the post row shows the post's text
        Community.waitForText(search, "从重庆到成都的一路风景");
        // The first screen is destroyed before the second starts, so the history must come from
        // what the search stored, not from a live screen.
        first.pause().stop().destroy();

        Activity again = Community.start(SearchActivity.class, null);
        ViewGroup history = again.findViewById(R.id.history);
        // The history loads after start, hence the wait.
        AppStart.waitFor(() -> AppStart.texts(history).contains("自驾"), 10_000);
    }
}
