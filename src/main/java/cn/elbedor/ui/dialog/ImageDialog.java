/*
 * Full-screen black dialog built in code: a ViewPager fills the window and a counter sits above
 * the bottom edge. The current page is kept in position, which both setPosition and swipes update,
 * and showIndex renders it as a counter. Path and position may be set before onCreate; they are
 * then only stored and applied once the pager exists.
 */
package cn.elbedor.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows pictures full screen, one page each, starting at the given position; the page number is
 * shown at the bottom and a tap closes it.
 */
public class ImageDialog extends Dialog {
    private List<String> path;
    private int position;
    private ViewPager pager;
    private TextView indexText;

    public ImageDialog(Context context, List<String> path) {
        super(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        // A null list becomes an empty one, so getCount and showIndex never see null.
        this.path = path == null ? new ArrayList<>() : path;
    }

    public List<String> getPath() {
        return path;
    }

    public void setPath(List<String> path) {
        this.path = path == null ? new ArrayList<>() : path;
        // A new adapter makes the pager build every page again from the new list.
        if (pager != null) pager.setAdapter(new ImagePagerAdapter());
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
        // Passing false jumps straight to the page without a scroll animation.
        if (pager != null) pager.setCurrentItem(position, false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout root = new FrameLayout(getContext());
        root.setBackgroundColor(Color.BLACK);
        pager = new ViewPager(getContext());
        root.addView(pager, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        indexText = new TextView(getContext());
        indexText.setTextColor(Color.WHITE);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        // 32dp converted to pixels; at density 2.0 this gives 64 px.
        lp.bottomMargin = (int) (32 * getContext().getResources().getDisplayMetrics().density);
        root.addView(indexText, lp);
        setContentView(root);
        Window window = getWindow();
        if (window != null) window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int index) {
                // Keeps position in step with swipes, so getPosition and the counter both report
                // the page on screen.
                position = index;
                showIndex();
            }
        });
        pager.setAdapter(new ImagePagerAdapter());
        // The adapter is set before setCurrentItem so there are pages to move to. showIndex is
        // called directly so the counter is filled even if no page change is reported.
        pager.setCurrentItem(position, false);
        showIndex();
    }

    private void showIndex() {
        // The counter is 1-based: position 0 of 5 pictures reads "1/5", and an empty list shows
        // nothing.
        indexText.setText(path.isEmpty() ? "" : (position + 1) + "/" + path.size());
    }

    private final class ImagePagerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return path.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            // Each page's key object is its ImageView itself, so an identity check is enough.
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int index) {
            ImageView image = new ImageView(container.getContext());
            image.setScaleType(ImageView.ScaleType.FIT_CENTER);
            // Tapping any picture closes the whole dialog.
            image.setOnClickListener(v -> dismiss());
            container.addView(image, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            Glide.with(container.getContext()).load(path.get(index)).into(image);
            return image;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int index, @NonNull Object object) {
            // The key returned by instantiateItem is the view, so it can be removed directly.
            container.removeView((View) object);
        }
    }
}
