package cn.solsarix.testing;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import backend.Backend;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app as Android would (the launcher intent from the manifest, after Robolectric has created the
 * Application), follows the activities it starts, and reads or draws the screen it reaches. Used by the start
 * command (RunApp) and by the tests that run from the start.
 */
public final class AppStart {
    /**
     * Shared by every test in the JVM. It is created lazily, under the class lock, in backend().
     */
    private static Backend backend;

    private AppStart() {
    }

    /** One backend replacement per JVM, started on first use; the app's host settings point at it. Each test's
     * first step, so it also hands the router this test's Application (see routerOnThisApp). */
    public static synchronized Backend backend() {
        // This runs on every call, not only the first, because each test has a fresh Application
        // while the backend stays the same.
        routerOnThisApp();
        if (backend == null) {
            try {
                backend = new Backend();
                backend.startAndConfigure();
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
        return backend;
    }

    /** ARouter keeps the Application of the first test that started it (init runs once a JVM), and would open
     * screens on that one; a fresh process has only this test's. */
    public static void routerOnThisApp() {
        try {
            // Reaches into the router's internal class by name, so a rename there shows up as the
            // IllegalStateException below.
            Field context = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext");
            context.setAccessible(true);
            // The field is static, so the target object is null.
            context.set(null, app());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** The MAIN/LAUNCHER activity, created, started and resumed. */
    public static Activity launch() {
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app().getPackageName());
        return start(main);
    }

    /** Starts the activity an intent resolves to (explicit, or by action and category as Android would). */
    @SuppressWarnings("unchecked")
    public static Activity start(Intent intent) {
        String name;
        // An explicit component is used as given. Otherwise the package manager resolves the
        // intent and the first match wins.
        if (intent.getComponent() != null) name = intent.getComponent().getClassName();
        else {
            List<ResolveInfo> found = app().getPackageManager().queryIntentActivities(intent, 0);
            if (found.isEmpty()) throw new IllegalStateException("no activity for " + intent);
            name = found.get(0).activityInfo.name;
            // The resolved class goes into a copy, so the activity gets an explicit intent and the
            // caller's intent is left unchanged.
            intent = new Intent(intent).setClassName(app(), name);
        }
        try {
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(name);
            // setup() takes the activity through create, start and resume. idle() then runs what
            // those steps posted to the main looper.
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(cls, intent).setup();
            idle();
            return controller.get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The first start asks for its permissions (the next activity asked for); refusing them still goes on. */
    public static void refusePermissions() {
        Activity ask = start(nextStarted());
        ShadowActivity.PermissionsRequest request = shadowOf(ask).getLastRequestedPermission();
        // One result per permission asked for, all of them denied.
        int[] refused = new int[request.requestedPermissions.length];
        Arrays.fill(refused, PackageManager.PERMISSION_DENIED);
        ask.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, refused);
    }

    /** The next activity the app asked for (and didn't get yet), or null. */
    public static Intent nextStarted() {
        // Takes the intent off the queue, so a second call returns the one after it, or null.
        return shadowOf(app()).getNextStartedActivity();
    }

    /** Waits (up to five seconds) for the next activity the app asks for, and takes it. */
    public static Intent awaitStarted() {
        // peek leaves the intent queued so that nextStarted can take it next.
        waitFor(() -> shadowOf(app()).peekNextStartedActivity() != null, 5000);
        return nextStarted();
    }

    public static void idle() {
        // Runs only what is already due. Delayed messages wait for advance().
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Moves the main looper's clock on, running what falls due (a splash delay, a timer). */
    public static void advance(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(millis, TimeUnit.MILLISECONDS);
    }

    /** Runs the main looper until the condition holds (answers from the backend arrive on other threads). */
    public static void waitFor(BooleanSupplier condition, long timeoutMillis) {
        long end = System.currentTimeMillis() + timeoutMillis;
        // The condition is checked before the deadline, so one that already holds returns at once,
        // even with a zero timeout.
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting");
            idle();
            try {
                // The sleep gives backend threads time to deliver. Idling before and after it runs
                // callbacks posted on either side of the sleep.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // Restores the interrupt flag before failing, so the runner still sees it.
                Thread.currentThread().interrupt();
                throw new AssertionError(e);
            }
            idle();
        }
    }

    /** The dialog on top, if one is showing. */
    public static Dialog showingDialog() {
        Dialog d = ShadowDialog.getLatestDialog();
        // The latest dialog may already be dismissed; only a showing one counts.
        return d != null && d.isShowing() ? d : null;
    }

    /** The texts of the visible TextViews (buttons included) under a view, in drawing order. */
    public static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        // INVISIBLE or GONE drops the whole subtree, children included.
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView) {
            CharSequence t = ((TextView) v).getText();
            // Empty texts are left out of the list.
            if (t != null && t.length() > 0) out.add(t.toString());
        }
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
    }

    /** Draws the activity's window, and the showing dialog over it, into a PNG. */
    public static void screenshot(Activity activity, File png) throws IOException {
        View decor = activity.getWindow().getDecorView();
        // At least 1x1, because createBitmap refuses a zero width or height, as happens with a
        // window not yet laid out.
        int w = Math.max(decor.getWidth(), 1), h = Math.max(decor.getHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        decor.draw(canvas);
        Dialog dialog = showingDialog();
        if (dialog != null && dialog.getWindow() != null) {
            View d = dialog.getWindow().getDecorView();
            // Black at alpha 0x80, about half opacity, dims the screen behind the dialog.
            canvas.drawColor(0x80000000);
            canvas.save();
            // Centres the dialog. For example, a 1080-wide window and an 800-wide dialog put it
            // 140 px from the left.
            canvas.translate((w - d.getWidth()) / 2f, (h - d.getHeight()) / 2f);
            d.draw(canvas);
            canvas.restore();
        }
        File dir = png.getAbsoluteFile().getParentFile();
        // Creates missing parent folders. A bare file name has no parent and is written in the
        // working directory.
        if (dir != null) dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality value of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
