package cn.solsarix.search;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import cn.solsarix.R;
import cn.solsarix.find.Community;
import cn.solsarix.testing.AppStart;

import java.util.List;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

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
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // the post row shows the post's text
        Community.waitForText(search, "从重庆到成都的一路风景");
        first.pause().stop().destroy();

        Activity again = Community.start(SearchActivity.class, null);
        ViewGroup history = again.findViewById(R.id.history);
        AppStart.waitFor(() -> AppStart.texts(history).contains("自驾"), 10_000);
    }

    /** A result tab the system restores (after the app was ended) searches its own word and type again. */
    @Test
    public void tabKeepsWordAndTypeWhenRestored() {
        AppStart.backend();
        Community.signIn(1);
        ActivityController<FragmentActivity> host = Robolectric.buildActivity(FragmentActivity.class).setup();
        host.get().getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, SearchFragment.Companion.getFragment("自驾", "POST")).commitNow();
        Community.waitForText(host.get(), "从重庆到成都的一路风景");
        Bundle saved = new Bundle();
        host.pause().stop().saveInstanceState(saved).destroy();

        View again = Robolectric.buildActivity(FragmentActivity.class).setup(saved).get().getWindow().getDecorView();
        AppStart.advance(500); // the list pulls itself to refresh once it is on the window
        AppStart.waitFor(() -> Community.list(again) != null, 10_000);
        // the word's posts; an empty word in all types would show videos and users first
        List<String> shown = AppStart.texts(again);
        assertTrue(shown.stream().anyMatch(t -> t.contains("从重庆到成都的一路风景")));
        assertFalse(shown.stream().anyMatch(t -> t.contains("自适应巡航") || t.contains("车主小赛")));
    }
}
