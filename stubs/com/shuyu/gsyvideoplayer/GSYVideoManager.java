// Stand-in for GSYVideoPlayer (not served): the one playing video, handed on to the served ExoPlayer.
package com.shuyu.gsyvideoplayer;

import android.content.Context;
import android.net.Uri;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.shuyu.gsyvideoplayer.model.VideoOptionModel;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import java.util.ArrayList;
import java.util.List;

public class GSYVideoManager {
    private static final GSYVideoManager INSTANCE = new GSYVideoManager();

    private SimpleExoPlayer player;
    private StandardGSYVideoPlayer view;
    private int playPosition = -1;
    private List<VideoOptionModel> optionModelList = new ArrayList<>();

    public static GSYVideoManager instance() {
        return INSTANCE;
    }

    public static void releaseAllVideos() {
        INSTANCE.release();
    }

    /** Leaves the full-screen state of the playing video; true when there was one. */
    public static boolean backFromWindowFull(Context context) {
        StandardGSYVideoPlayer current = INSTANCE.view;
        if (current != null && current.isIfCurrentIsFullscreen()) {
            current.quitFullscreen();
            return true;
        }
        return false;
    }

    public int getPlayPosition() {
        return playPosition;
    }

    public void setPlayPosition(int playPosition) {
        this.playPosition = playPosition;
    }

    public List<VideoOptionModel> getOptionModelList() {
        return optionModelList;
    }

    public void setOptionModelList(List<VideoOptionModel> optionModelList) {
        this.optionModelList = optionModelList;
    }

    public long getCurrentPosition() {
        return player == null ? 0 : player.getCurrentPosition();
    }

    public long getDuration() {
        return player == null ? 0 : Math.max(0, player.getDuration());
    }

    public int getBufferedPercentage() {
        return player == null ? 0 : player.getBufferedPercentage();
    }

    /** Starts a video for a player view, stopping the one that played before. */
    public void prepare(StandardGSYVideoPlayer view, String url, Player.Listener listener) {
        release();
        this.view = view;
        // A fresh ExoPlayer for each video, where GSYVideoPlayer plays through IJKPlayer by
        // default; the option list kept above never reaches this player.
        player = new SimpleExoPlayer.Builder(view.getContext()).build();
        player.addListener(listener);
        player.setVideoTextureView(view.getTextureView());
        player.setMediaItem(MediaItem.fromUri(Uri.parse(url == null ? "" : url)));
        player.prepare();
        player.play();
    }

    public boolean isPlayerOf(StandardGSYVideoPlayer view) {
        return player != null && this.view == view;
    }

    public void pause() {
        if (player != null) player.pause();
    }

    public void resume() {
        if (player != null) player.play();
    }

    public void seekTo(long position) {
        if (player != null) player.seekTo(position);
    }

    public void release() {
        StandardGSYVideoPlayer old = view;
        view = null;
        if (player != null) {
            player.release();
            player = null;
        }
        if (old != null) old.onReleased();
    }
}
