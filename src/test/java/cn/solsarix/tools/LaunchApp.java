package cn.solsarix.tools;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.Arrays;

import cn.solsarix.testing.AppStart;
import cn.solsarix.testing.SignIn;

/**
 * The start (run by RunApp, not by surefire): the app from its launcher, the screens it opens followed until it
 * settles, then the screen it reached printed (activity, visible texts) and drawn into a PNG.
 * Properties: run.activity (start this activity instead of the launcher), run.screenshot (the PNG's path),
 * run.login (a phone number: that user is signed in before the start, so it goes on to the home screen).
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchApp {

    @Test
    public void start() throws Exception {
        // The backend comes first so the app's host settings point at it before anything calls
        // out.
        AppStart.backend();
        String phone = System.getProperty("run.login", "");
        // The nickname is 用户 plus the phone's last four digits. A shorter number is used whole, so
        // 123 gives 用户123.
        if (!phone.isEmpty()) System.out.println("[start] signed in: " + SignIn.as(phone, "用户" + phone.substring(Math.max(0, phone.length() - 4)), null));
        String name = System.getProperty("run.activity", "");
        Activity activity = name.isEmpty() ? AppStart.launch()
                : AppStart.start(new Intent().setClassName(AppStart.app(), name.startsWith(".") ? "cn.solsarix" + name : name));
        System.out.println("[start] " + activity.getClass().getName());
        // At most ten hops, so screens that keep starting one another still let the run end.
        for (int step = 0; step < 10; step++) {
            // Six seconds per hop lets splash delays and timers fall due before checking what was
            // started.
            AppStart.advance(6000);
            Intent next = AppStart.nextStarted();
            if (next == null) break;
            // The system's permission dialog opens over the app: named, not followed.
            if ("android.content.pm.action.REQUEST_PERMISSIONS".equals(next.getAction())) {
                System.out.println("[start] the system asks for " + Arrays.toString(next.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES")));
                break;
            }
            Activity started = AppStart.start(next);
            System.out.println("[start] -> " + started.getClass().getName());
            // An activity with no view of its own (a permission helper) leaves the screen below it in sight.
            if (((ViewGroup) started.findViewById(android.R.id.content)).getChildCount() > 0) activity = started;
        }
        // Drains whatever the last start posted before the screen is read.
        AppStart.idle();
        System.out.println("Screen: " + activity.getClass().getName());
        System.out.println("Texts:  " + AppStart.texts(activity.getWindow().getDecorView()));
        Dialog dialog = AppStart.showingDialog();
        if (dialog != null) {
            System.out.println("Dialog: " + dialog.getClass().getName());
            System.out.println("Texts:  " + AppStart.texts(dialog.getWindow().getDecorView()));
        }
        String png = System.getProperty("run.screenshot", "");
        if (!png.isEmpty()) {
            AppStart.screenshot(activity, new File(png));
            System.out.println("PNG:    " + png);
        }
    }
}
