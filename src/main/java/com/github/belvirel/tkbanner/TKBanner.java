/*
 * A RelativeLayout around one full-size TKBannerViewPager. setData copies the models, records the
 * item layout and installs a new PagerAdapter. For each page, that adapter inflates a view, passes
 * it to the Adapter to fill and routes its clicks to the item-click listener. Auto play is a
 * single Runnable that reposts itself: setData and setAutoPlayAble(false) cancel it, setData
 * restarts it when auto play is on and there are at least two models, and detaching from the
 * window cancels it. The Adapter is read when a page is built, but the click listener is read at
 * click time.
 */
package com.github.belvirel.tkbanner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * 轮播图：每条数据用同一个条目布局，由 Adapter 填充；多于一条时按间隔自动翻页，末页之后回到第一页。
 */
public class TKBanner extends RelativeLayout {

    public interface Adapter<T> {
        void fillBannerItem(TKBanner banner, View view, T model, int position);
    }

    public interface OnBannerItemClickListener<T> {
        void onBannerItemClick(TKBanner banner, T model, int position);
    }

    private final TKBannerViewPager viewPager;
    /**
     * This is the banner's own copy of the caller's list; the pager adapter and the auto-play
     * runnable both read its size.
     */
    private final List<Object> models = new ArrayList<>();
    private int itemLayoutId;
    private Adapter<Object> adapter;
    private OnBannerItemClickListener<Object> onBannerItemClickListener;
    /**
     * Milliseconds between page turns; a new value applies from the next repost.
     */
    private int autoPlayInterval = 3000;
    private boolean autoPlayAble = true;
    private final Runnable autoPlay = new Runnable() {
        @Override
        public void run() {
            if (models.size() > 1) {
                // Wraps to page 0 after the last one: with 3 models, page 2 goes to (2+1)%3 = 0.
                viewPager.setCurrentItem((viewPager.getCurrentItem() + 1) % models.size());
                // The loop ends only through removeCallbacks, or when a run finds fewer than two
                // models.
                postDelayed(this, autoPlayInterval);
            }
        }
    };

    public TKBanner(Context context) {
        this(context, null);
    }

    public TKBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new TKBannerViewPager(context);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public int getAutoPlayInterval() {
        return autoPlayInterval;
    }

    public void setAutoPlayInterval(int autoPlayInterval) {
        this.autoPlayInterval = autoPlayInterval;
    }

    public boolean isAutoPlayAble() {
        return autoPlayAble;
    }

    /** With false the banners only turn by hand. */
    public void setAutoPlayAble(boolean autoPlayAble) {
        this.autoPlayAble = autoPlayAble;
        // Turning auto play back on does not restart the loop; only the next setData does.
        if (!autoPlayAble) removeCallbacks(autoPlay);
    }

    @SuppressWarnings("unchecked")
    public <T> void setAdapter(Adapter<T> adapter) {
        // The cast is unchecked, so callers must keep T matching the models they pass to setData.
        this.adapter = (Adapter<Object>) adapter;
    }

    @SuppressWarnings("unchecked")
    public <T> void setOnBannerItemClickListener(OnBannerItemClickListener<T> listener) {
        this.onBannerItemClickListener = (OnBannerItemClickListener<Object>) listener;
    }

    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        // Removes every listener already on the pager, so the given one is the only one left.
        viewPager.clearOnPageChangeListeners();
        viewPager.addOnPageChangeListener(listener);
    }

    /** The number of banners. */
    public int getRealCount() {
        return models.size();
    }

    public void setData(@LayoutRes int layoutId, List<?> models) {
        this.itemLayoutId = layoutId;
        // Null models leave the banner empty: getCount returns 0 and auto play is not started.
        this.models.clear();
        if (models != null) this.models.addAll(models);
        // A new adapter on each call makes the pager rebuild all its pages from the new list.
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return TKBanner.this.models.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                // Inflated with attachToRoot false so that layout params come from the container;
                // the view is added by hand below.
                View view = LayoutInflater.from(getContext()).inflate(itemLayoutId, container, false);
                // The click listener captures model and position, so a click reports the page as
                // it was built.
                Object model = TKBanner.this.models.get(position);
                if (adapter != null) adapter.fillBannerItem(TKBanner.this, view, model, position);
                view.setOnClickListener(new DebouncingOnClickListener() {
                    @Override
                    public void doClick(@NonNull View v) {
                        if (onBannerItemClickListener != null)
                            onBannerItemClickListener.onBannerItemClick(TKBanner.this, model, position);
                    }
                });
                container.addView(view);
                return view;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                // The object is the view returned by instantiateItem, and isViewFromObject
                // compares the two by identity.
                container.removeView((View) object);
            }
        });
        // Cancels any queued run first so that two loops never overlap.
        removeCallbacks(autoPlay);
        if (autoPlayAble && this.models.size() > 1) postDelayed(autoPlay, autoPlayInterval);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops the reposting loop so that no callback runs after the view leaves the window.
        removeCallbacks(autoPlay);
        super.onDetachedFromWindow();
    }
}
