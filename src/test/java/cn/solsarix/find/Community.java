package cn.solsarix.find;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import cn.elbedor.bean.UserEntity;
import cn.elbedor.zzkit.helper.UserManager;
import cn.elbedor.zzkit.helper.ZZUserHelper;
import cn.solsarix.testing.AppStart;
import cn.solsarix.testing.SignIn;

import static org.junit.Assert.assertNotNull;

/** What the community tests share: signing a seeded user in, and reaching the rows of a list. */
public final class Community {
    /**
     * Static helpers only.
     */
    private Community() {
    }

    /** Signs in as a user of the backend's users table (1 and 2 are seeded): a fresh token on both sides, on an app
     * past its start. */
    public static void signIn(int userId) {
        Map<String, Object> row = AppStart.backend().find("users", "userId", userId);
        assertNotNull("no user " + userId, row);
        // A user without a token gets a random one written into the backend row, so the app and
        // the backend hold the same value. as() does the same for the other user.
        if (row.get("token") == null) row.put("token", UUID.randomUUID().toString());
        String token = String.valueOf(row.get("token"));
        // The token is kept both here and in the saved user below, so both places the app reads
        // agree.
        ZZUserHelper.INSTANCE.saveToken(token, 86_400);
        UserEntity user = new UserEntity();
        user.setUserId(userId);
        user.setToken(token);
        user.setNickname(String.valueOf(row.get("nickname")));
        UserManager.INSTANCE.saveUser(user);
        SignIn.pastTheStart();
    }

    /**
     * What another user does on the server meanwhile: a form request to the backend with that user's token
     * (the same token the app keeps when the user is also signed in there). Answers the response body.
     */
    public static String as(int userId, String path, String... params) {
        Map<String, Object> row = AppStart.backend().find("users", "userId", userId);
        assertNotNull("no user " + userId, row);
        if (row.get("token") == null) row.put("token", UUID.randomUUID().toString());
        StringBuilder form = new StringBuilder();
        // Params are key/value pairs. A trailing key without a value is dropped, and no params
        // send an empty body.
        for (int i = 0; i + 1 < params.length; i += 2) {
            if (form.length() > 0) form.append('&');
            form.append(URLEncoder.encode(params[i], StandardCharsets.UTF_8)).append('=')
                    .append(URLEncoder.encode(params[i + 1], StandardCharsets.UTF_8));
        }
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(System.getProperty("solsarix.api.host") + path).openConnection();
            c.setRequestMethod("POST");
            c.setDoOutput(true);
            c.setRequestProperty("APPACCESSTOKEN", String.valueOf(row.get("token")));
            c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            c.getOutputStream().write(form.toString().getBytes(StandardCharsets.UTF_8));
            // HttpURLConnection throws on an error status when the body is read, and that surfaces
            // as IllegalStateException, failing the test.
            return new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Starts a screen of the app as its callers do (an explicit intent), with the router on this test's app. */
    public static <T extends Activity> T start(Class<T> screen, Intent extras) {
        cn.solsarix.mall.UiSteps.routerOnThisApp();
        // Null extras start from an empty intent. setClass replaces any component already set on
        // the given intent.
        Intent intent = (extras == null ? new Intent() : extras).setClass(AppStart.app(), screen);
        return screen.cast(AppStart.start(intent));
    }

    /** The first RecyclerView under a view whose adapter holds at least one row, or null. */
    public static RecyclerView list(View root) {
        // Only shown lists count, so lists on hidden pages are skipped. Children are searched in
        // order, and the first match wins.
        if (root instanceof RecyclerView && ((RecyclerView) root).getAdapter() != null
                && ((RecyclerView) root).getAdapter().getItemCount() > 0 && root.isShown()) return (RecyclerView) root;
        if (root instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                RecyclerView found = list(((ViewGroup) root).getChildAt(i));
                if (found != null) return found;
            }
        return null;
    }

    /** Waits for a text to show under the screen's window. */
    public static void waitForText(Activity screen, String text) {
        View decor = screen.getWindow().getDecorView();
        try {
            // A text not yet on screen may sit further down a list, so each poll also scrolls the
            // lists. The failure message lists the texts that do show.
            AppStart.waitFor(() -> shows(decor, text) || reveal(decor, text), 10_000);
        } catch (AssertionError e) {
            throw new AssertionError("no " + text + " in " + AppStart.texts(decor), e);
        }
    }

    /** Waits for a text to leave the screen. */
    public static void waitForGone(Activity screen, String text) {
        View decor = screen.getWindow().getDecorView();
        try {
            AppStart.waitFor(() -> !shows(decor, text), 10_000);
        } catch (AssertionError e) {
            throw new AssertionError(text + " still in " + AppStart.texts(decor), e);
        }
    }

    private static boolean shows(View root, String text) {
        // Substring match: a view showing a longer text that contains this text counts.
        return AppStart.texts(root).stream().anyMatch(t -> t.contains(text));
    }

    /** Scrolls the lists under a view row by row, as one looks down a list, until a text shows. */
    private static boolean reveal(View root, String text) {
        // Every shown list is scrolled one position at a time, idling after each step, until the
        // text appears. Lists are left where the search stopped.
        List<RecyclerView> lists = new ArrayList<>();
        collectLists(root, lists);
        for (RecyclerView rv : lists) {
            int n = rv.getAdapter() == null ? 0 : rv.getAdapter().getItemCount();
            for (int i = 0; i < n; i++) {
                rv.scrollToPosition(i);
                AppStart.idle();
                if (shows(root, text)) return true;
            }
        }
        return false;
    }

    private static void collectLists(View v, List<RecyclerView> out) {
        // A hidden view is skipped together with everything under it.
        if (!v.isShown()) return;
        if (v instanceof RecyclerView) out.add((RecyclerView) v);
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collectLists(((ViewGroup) v).getChildAt(i), out);
    }

    /**
     * Taps what shows a text as a finger would: the innermost view around the text that listens for
     * clicks (a button, a title, a row of a list).
     */
    public static void tap(Activity screen, String text) {
        waitForText(screen, text);
        tapIn(screen.getWindow().getDecorView(), text);
    }

    /** The same under a view (a dialog's or a popup's content). */
    public static void tapIn(View root, String text) {
        AppStart.waitFor(() -> find(root, text) != null, 10_000);
        // Walks up from the matched text to the nearest ancestor with a click listener. It fails
        // if none up to the root has one.
        for (View v = find(root, text); v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            if (v.hasOnClickListeners()) {
                v.performClick();
                AppStart.idle();
                return;
            }
        }
        throw new AssertionError("nothing to tap at " + text);
    }

    /** The row of the list that shows a text (to reach its buttons). */
    public static View rowOf(Activity screen, String text) {
        waitForText(screen, text);
        // Climbs to the direct child of a RecyclerView. The assertion fails when the text is not
        // inside a list.
        View v = find(screen.getWindow().getDecorView(), text);
        while (v != null && !(v.getParent() instanceof RecyclerView)) v = (View) v.getParent();
        assertNotNull("no row shows " + text, v);
        return v;
    }

    /** The content of the popup window shown last. */
    public static View popup() {
        android.widget.PopupWindow popup = org.robolectric.Shadows.shadowOf(AppStart.app()).getLatestPopupWindow();
        assertNotNull("no popup", popup);
        return popup.getContentView();
    }

    /** The content of the dialog on top. */
    public static View dialog() {
        AppStart.waitFor(() -> AppStart.showingDialog() != null, 10_000);
        // The wait guarantees a dialog, so the second lookup is not null.
        return AppStart.showingDialog().getWindow().getDecorView();
    }

    /** The "value" a backend answer carries (an id). */
    public static String value(String answer) {
        // Takes the first "value" key, quoted or not, and stops at a quote, comma or brace. For
        // example, {"value":"17"} and {"value":17} both give 17.
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("\"value\"\\s*:\\s*\"?([^\",}]*)").matcher(answer);
        if (!m.find()) throw new AssertionError("no value in " + answer);
        return m.group(1);
    }

    private static View find(View v, String text) {
        // Hidden views and their subtrees never match.
        if (!v.isShown()) return null;
        if (v instanceof TextView && ((TextView) v).getText() != null && ((TextView) v).getText().toString().contains(text)) return v;
        if (v instanceof ViewGroup)
            for (int i = ((ViewGroup) v).getChildCount() - 1; i >= 0; i--) {
                View found = find(((ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        return null;
    }

    /** The activity the app asks for next, started. */
    public static Activity follow() {
        return AppStart.start(AppStart.awaitStarted());
    }
}
