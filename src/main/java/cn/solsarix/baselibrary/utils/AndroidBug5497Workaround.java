package cn.solsarix.baselibrary.utils;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Keeps a screen's input fields above the soft keyboard where adjustResize has no effect (a
 * translucent status bar): the content is resized to the part of the window the keyboard leaves
 * visible.
 */
public class AndroidBug5497Workaround {

    public static void assistActivity(Activity activity) {
        new AndroidBug5497Workaround(activity);
    }

    private final View child;
    private final FrameLayout.LayoutParams params;
    private int usableHeightPrevious;

    private AndroidBug5497Workaround(Activity activity) {
        FrameLayout content = activity.findViewById(android.R.id.content);
        child = content.getChildAt(0);
        params = (FrameLayout.LayoutParams) child.getLayoutParams();
        child.getViewTreeObserver().addOnGlobalLayoutListener(this::possiblyResizeChildOfContent);
    }

    private void possiblyResizeChildOfContent() {
        Rect r = new Rect();
        child.getWindowVisibleDisplayFrame(r);
        int usableHeightNow = r.bottom - r.top;
        if (usableHeightNow == usableHeightPrevious) return;
        int usableHeightSansKeyboard = child.getRootView().getHeight();
        int heightDifference = usableHeightSansKeyboard - usableHeightNow;
        // More than a quarter of the screen hidden means the keyboard is up.
        params.height = heightDifference > usableHeightSansKeyboard / 4
                ? usableHeightSansKeyboard - heightDifference : FrameLayout.LayoutParams.MATCH_PARENT;
        child.requestLayout();
        usableHeightPrevious = usableHeightNow;
    }
}
