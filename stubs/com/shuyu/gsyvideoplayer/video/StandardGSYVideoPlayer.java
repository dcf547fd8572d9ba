// Stand-in for GSYVideoPlayer (not served): a player view (video surface, cover, start button, title, back
// and full-screen buttons) whose playback is done by the served ExoPlayer through GSYVideoManager.
package com.shuyu.gsyvideoplayer.video;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.exoplayer2.Player;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;
import com.shuyu.gsyvideoplayer.listener.GSYVideoProgressListener;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;

public class StandardGSYVideoPlayer extends FrameLayout {
    public static final int CURRENT_STATE_NORMAL = 0;
    public static final int CURRENT_STATE_PREPAREING = 1;
    public static final int CURRENT_STATE_PLAYING = 2;
    public static final int CURRENT_STATE_PAUSE = 5;
    public static final int CURRENT_STATE_AUTO_COMPLETE = 6;
    public static final int CURRENT_STATE_ERROR = 7;

    private final TextureView textureView;
    private final FrameLayout thumbLayout;
    private final ImageView startButton;
    private final TextView titleTextView;
    private final ImageView backButton;
    private final ImageView fullscreenButton;
    private int enlargeImageRes;
    private int shrinkImageRes;
    private int currentState = CURRENT_STATE_NORMAL;
    private boolean full;
    private boolean prepared;
    private int playPosition = -1;
    private String url;
    private GSYSampleCallBack callBack;
    private GSYVideoProgressListener progressListener;

    private final Runnable progress = new Runnable() {
        @Override
        public void run() {
            GSYVideoManager manager = GSYVideoManager.instance();
            if (currentState != CURRENT_STATE_PLAYING || !manager.isPlayerOf(StandardGSYVideoPlayer.this)) return;
            long position = manager.getCurrentPosition(), duration = manager.getDuration();
            if (progressListener != null)
                progressListener.onProgress(duration > 0 ? position * 100 / duration : 0, manager.getBufferedPercentage(), position, duration);
            postDelayed(this, 300);
        }
    };

    private final Player.Listener playerListener = new Player.Listener() {
        @Override
        public void onPlaybackStateChanged(int state) {
            if (state == Player.STATE_READY && !prepared) {
                prepared = true;
                setState(CURRENT_STATE_PLAYING);
                if (callBack != null) callBack.onPrepared(url);
            } else if (state == Player.STATE_ENDED) {
                setState(CURRENT_STATE_AUTO_COMPLETE);
                if (callBack != null) callBack.onAutoComplete(url);
            }
        }
    };

    public StandardGSYVideoPlayer(Context context) {
        this(context, null);
    }

    public StandardGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        int size = Math.round(40 * context.getResources().getDisplayMetrics().density);
        textureView = new TextureView(context);
        addView(textureView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        thumbLayout = new FrameLayout(context);
        addView(thumbLayout, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        startButton = new ImageView(context);
        startButton.setImageResource(android.R.drawable.ic_media_play);
        startButton.setOnClickListener(v -> clickStart());
        addView(startButton, new LayoutParams(size, size, Gravity.CENTER));
        backButton = new ImageView(context);
        addView(backButton, new LayoutParams(size, size, Gravity.TOP | Gravity.START));
        titleTextView = new TextView(context);
        titleTextView.setTextColor(Color.WHITE);
        LayoutParams titleParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, size, Gravity.TOP | Gravity.START);
        titleParams.leftMargin = size;
        addView(titleTextView, titleParams);
        fullscreenButton = new ImageView(context);
        addView(fullscreenButton, new LayoutParams(size, size, Gravity.BOTTOM | Gravity.END));
    }

    public TextureView getTextureView() {
        return textureView;
    }

    public TextView getTitleTextView() {
        return titleTextView;
    }

    public ImageView getBackButton() {
        return backButton;
    }

    public ImageView getFullscreenButton() {
        return fullscreenButton;
    }

    public ImageView getStartButton() {
        return startButton;
    }

    public void setEnlargeImageRes(int res) {
        enlargeImageRes = res;
        if (!full) fullscreenButton.setImageResource(res);
    }

    public void setShrinkImageRes(int res) {
        shrinkImageRes = res;
        if (full) fullscreenButton.setImageResource(res);
    }

    public void setGSYVideoProgressListener(GSYVideoProgressListener listener) {
        progressListener = listener;
    }

    public void setVideoAllCallBack(GSYSampleCallBack callBack) {
        this.callBack = callBack;
    }

    public void setThumbImageView(View view) {
        thumbLayout.removeAllViews();
        if (view.getParent() instanceof ViewGroup) ((ViewGroup) view.getParent()).removeView(view);
        thumbLayout.addView(view, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /**
     * Empty here, unlike GSYVideoPlayer, where this flag turns the player's swipe gestures for
     * seeking, volume and brightness on or off.
     */
    public void setIsTouchWiget(boolean isTouchWiget) {
    }

    public boolean setUp(String url, String title) {
        this.url = url;
        titleTextView.setText(title);
        return true;
    }

    /** The player that shows the video now (this one: full screen is shown in place). */
    public StandardGSYVideoPlayer getCurrentPlayer() {
        return this;
    }

    public GSYVideoManager getGsyVideoManager() {
        return GSYVideoManager.instance();
    }

    public int getPlayPosition() {
        return playPosition;
    }

    public void setPlayPosition(int playPosition) {
        this.playPosition = playPosition;
    }

    public int getCurrentState() {
        return currentState;
    }

    public boolean isInPlayingState() {
        return currentState == CURRENT_STATE_PREPAREING || currentState == CURRENT_STATE_PLAYING || currentState == CURRENT_STATE_PAUSE;
    }

    public boolean isRotateWithSystem() {
        return true;
    }

    public boolean isIfCurrentIsFullscreen() {
        return full;
    }

    public void startPlayLogic() {
        prepared = false;
        setState(CURRENT_STATE_PREPAREING);
        GSYVideoManager.instance().setPlayPosition(playPosition);
        GSYVideoManager.instance().prepare(this, url, playerListener);
    }

    private void clickStart() {
        switch (currentState) {
            case CURRENT_STATE_PLAYING:
                onVideoPause();
                if (callBack != null) callBack.onClickStop(url);
                break;
            case CURRENT_STATE_PAUSE:
                onVideoResume(false);
                break;
            default:
                if (callBack != null) callBack.onClickStartIcon(url);
                startPlayLogic();
        }
    }

    public void onVideoPause() {
        if (currentState == CURRENT_STATE_PLAYING && GSYVideoManager.instance().isPlayerOf(this)) {
            GSYVideoManager.instance().pause();
            setState(CURRENT_STATE_PAUSE);
        }
    }

    /**
     * The seek argument is ignored, unlike GSYVideoPlayer, which seeks back to the saved position
     * when it is true.
     */
    public void onVideoResume(boolean seek) {
        if (currentState == CURRENT_STATE_PAUSE && GSYVideoManager.instance().isPlayerOf(this)) {
            GSYVideoManager.instance().resume();
            setState(CURRENT_STATE_PLAYING);
        }
    }

    public void seekTo(long position) {
        if (GSYVideoManager.instance().isPlayerOf(this)) GSYVideoManager.instance().seekTo(position);
    }

    public void onVideoReset() {
        if (GSYVideoManager.instance().isPlayerOf(this)) GSYVideoManager.instance().release();
        else setState(CURRENT_STATE_NORMAL);
    }

    /** Told by the manager when its video is stopped. */
    public void onReleased() {
        setState(CURRENT_STATE_NORMAL);
    }

    /** Full screen is shown in place: the view fills its window and the button turns to "shrink". */
    public StandardGSYVideoPlayer startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        // The context, actionBar and statusBar arguments are ignored and no bar is hidden, unlike
        // GSYVideoPlayer, which adds a second player to the window, hides the bars as flagged and
        // returns that player.
        if (!full) {
            full = true;
            fullscreenButton.setImageResource(shrinkImageRes);
            if (callBack != null) callBack.onEnterFullscreen(url);
        }
        return this;
    }

    public void quitFullscreen() {
        if (full) {
            full = false;
            fullscreenButton.setImageResource(enlargeImageRes);
            if (callBack != null) callBack.onQuitFullscreen(url);
        }
    }

    public void onConfigurationChanged(Activity activity, Configuration newConfig, OrientationUtils orientationUtils,
                                       boolean hideActionBar, boolean hideStatusBar) {
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) startWindowFullscreen(activity, hideActionBar, hideStatusBar);
        else quitFullscreen();
    }

    private void setState(int state) {
        currentState = state;
        startButton.setImageResource(state == CURRENT_STATE_PLAYING ? android.R.drawable.ic_media_pause : android.R.drawable.ic_media_play);
        thumbLayout.setVisibility(state == CURRENT_STATE_PLAYING || state == CURRENT_STATE_PAUSE ? View.INVISIBLE : View.VISIBLE);
        removeCallbacks(progress);
        if (state == CURRENT_STATE_PLAYING) post(progress);
    }
}
