package cn.solsarix.mall;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.shadows.ShadowToast;

import cn.solsarix.testing.AppStart;

import static org.junit.Assert.assertNotNull;

/** Taps and reads on the screens of the mall and mine tests. */
public final class UiSteps {
    private UiSteps() {
    }

    /** The visible TextView under root whose text is exactly this, or null. */
    public static TextView byText(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) return null;
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) return (TextView) root;
        if (root instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = byText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        return null;
    }

    /** Taps a view and lets the main looper run; waits out the app's 400 ms double-tap guard first. */
    public static void tap(View view) {
        assertNotNull(view);
        sleep(420);
        view.performClick();
        AppStart.idle();
    }

    public static void tap(Activity activity, int id) {
        tap(activity.findViewById(id));
    }

    /** Taps the text in the dialog on top (a picker's option, a button). */
    public static void tapInDialog(String text) {
        Dialog dialog = AppStart.showingDialog();
        assertNotNull("no dialog", dialog);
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

    /** Starts the activity the app asked for last. */
    public static Activity follow() {
        Intent next = AppStart.nextStarted();
        assertNotNull("nothing started", next);
        return AppStart.start(next);
    }

    public static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
