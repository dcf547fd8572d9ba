package cn.solsarix.mall;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import cn.solsarix.home.HomeActivity;
import cn.solsarix.testing.AppStart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** Taps and reads on the screens of the mall and mine tests. */
public final class UiSteps {
    private UiSteps() {
    }

    /** The visible TextView under root whose text is exactly this, or null. */
    public static TextView byText(View root, String text) {
        // A hidden view is skipped with everything under it.
        if (root.getVisibility() != View.VISIBLE) return null;
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) return (TextView) root;
        if (root instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                // Depth-first, so the first match in child order wins.
                TextView found = byText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        return null;
    }

    /** The list row (RecyclerView child) a view is in. */
    public static View rowOf(View view) {
        while (!(view.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) view = (View) view.getParent();
        return view;
    }

    /** Taps a view and lets the main looper run; waits out the app's 400 ms double-tap guard first. */
    public static void tap(View view) {
        assertNotNull(view);
        // 20 ms over the 400 ms guard, so back-to-back taps never land inside it.
        sleep(420);
        view.performClick();
        AppStart.idle();
    }

    public static void tap(Activity activity, int id) {
        tap(activity.findViewById(id));
    }

    /** The dialog shown last that is still showing (a loading dialog may have come and gone after it). */
    public static Dialog topDialog() {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        // Searches from the newest down.
        for (int i = shown.size() - 1; i >= 0; i--)
            if (shown.get(i).isShowing()) return shown.get(i);
        return null;
    }

    /** Taps the text in the dialog on top (a picker's option, a button). */
    public static void tapInDialog(String text) {
        Dialog dialog = topDialog();
        assertNotNull("no dialog", dialog);
        // byText gives null when the text is absent; tap's assertNotNull then fails with it.
        tap(byText(dialog.getWindow().getDecorView(), text));
    }

    /** Picks an option in the picker dialog and confirms it. */
    public static void pick(String option) {
        tapInDialog(option);
        tapInDialog("确定");
    }

    public static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    public static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Starts the activity the app asks for next (once an answer it waits for has come). */
    public static Activity follow() {
        return AppStart.start(AppStart.awaitStarted());
    }

    /** Taps a view whose picker is built once its data has come (a tap before that does nothing), until the picker shows. */
    public static void tapUntilPicker(View view) {
        // Each round taps again. The picker is told from other dialogs by its "确定" button. Gives
        // up after 5 s.
        AppStart.waitFor(() -> {
            tap(view);
            Dialog dialog = topDialog();
            return dialog != null && byText(dialog.getWindow().getDecorView(), "确定") != null;
        }, 5000);
    }

    /** Shows a tab of the home (a fragment of its pager) in an activity of its own; returns its view. */
    public static View showTab(Fragment tab) {
        // A bare FragmentActivity hosts the tab, so the tab loads without home around it.
        FragmentActivity home = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // commitNow makes the tab's view exist before requireView below.
        home.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        AppStart.idle();
        return tab.requireView();
    }

    /** The signed-in user starts the app from its launcher; the screens it opens are followed to home. */
    public static HomeActivity startToHome() {
        // Must come before launch, or routing would use an earlier test's Application.
        routerOnThisApp();
        Activity activity = AppStart.launch();
        // At most five screens lie between launch and home. Each step moves the clock 5 s so timed
        // screens move on.
        for (int step = 0; step < 5 && !(activity instanceof HomeActivity); step++) {
            AppStart.advance(5000);
            Intent next = AppStart.nextStarted();
            if (next != null) activity = AppStart.start(next);
        }
        // The message names the screen reached if home never was.
        assertTrue(String.valueOf(activity), activity instanceof HomeActivity);
        return (HomeActivity) activity;
    }

    /** From the start to home, then a tab tapped: the page it shows. What home's opening asked to start is let go. */
    public static View homeTab(HomeActivity.Tab tab) {
        HomeActivity home = startToHome();
        tap(home.binding.homeTabLayout.getView(tab.getValue()));
        ViewPager pager = home.binding.homeViewPager;
        assertEquals(tab.getValue(), pager.getCurrentItem());
        while (AppStart.nextStarted() != null) AppStart.idle();
        return home.getSupportFragmentManager().findFragmentByTag("android:switcher:" + pager.getId() + ":" + tab.getValue()).requireView();
    }

    /** Taps an entry of home's mine tab (a signed-in user's) and starts the screen it opens. */
    public static Activity fromMineTab(int entry) {
        tap(homeTab(HomeActivity.Tab.ME).findViewById(entry));
        return follow();
    }

    /** ARouter keeps the Application of the test that started it first; hands it this test's, as a fresh process would. */
    public static void routerOnThisApp() {
        AppStart.routerOnThisApp();
    }

    public static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            // Keeps the interrupt flag set instead of dropping it.
            Thread.currentThread().interrupt();
        }
    }
}
