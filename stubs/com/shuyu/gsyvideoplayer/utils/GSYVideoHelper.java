// Stand-in for GSYVideoPlayer (not served): one player view moved between the rows of a list; a row shows
// its cover until its start button puts the player into it.
package com.shuyu.gsyvideoplayer.utils;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import java.util.HashMap;
import java.util.Map;

public class GSYVideoHelper {

    public static class GSYVideoHelperBuilder extends GSYVideoOptionBuilder {
    }

    private final StandardGSYVideoPlayer player;
    private final Map<String, ViewGroup> containers = new HashMap<>();
    private GSYVideoHelperBuilder builder = new GSYVideoHelperBuilder();
    private int playPosition = -1;
    private String playTag = "";

    public GSYVideoHelper(Context context, StandardGSYVideoPlayer player) {
        this.player = player;
    }

    public void addVideoPlayer(int position, View cover, String tag, ViewGroup container, View playBtn) {
        containers.put(tag + position, container);
        boolean playingHere = position == playPosition && tag.equals(playTag);
        if (playingHere && player.getParent() == container) {
            playBtn.setVisibility(View.INVISIBLE);
            return;
        }
        if (player.getParent() == container) container.removeView(player);
        container.removeAllViews();
        if (cover.getParent() instanceof ViewGroup) ((ViewGroup) cover.getParent()).removeView(cover);
        container.addView(cover, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        playBtn.setVisibility(View.VISIBLE);
    }

    public void setPlayPositionAndTag(int playPosition, String playTag) {
        this.playPosition = playPosition;
        this.playTag = playTag;
    }

    public void startPlay() {
        ViewGroup container = containers.get(playTag + playPosition);
        if (container == null) return;
        detach();
        container.removeAllViews();
        container.addView(player, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        player.setPlayPosition(playPosition);
        builder.build(player);
        player.startPlayLogic();
    }

    public void releaseVideoPlayer() {
        detach();
        if (GSYVideoManager.instance().isPlayerOf(player)) GSYVideoManager.instance().release();
        playPosition = -1;
        playTag = "";
        player.setPlayPosition(-1);
    }

    private void detach() {
        if (player.getParent() instanceof ViewGroup) ((ViewGroup) player.getParent()).removeView(player);
    }

    public boolean backFromFull() {
        if (!player.isIfCurrentIsFullscreen()) return false;
        player.quitFullscreen();
        return true;
    }

    public boolean isFull() {
        return player.isIfCurrentIsFullscreen();
    }

    public int getPlayPosition() {
        return playPosition;
    }

    public StandardGSYVideoPlayer getGsyVideoPlayer() {
        return player;
    }

    public GSYVideoHelperBuilder getGsyVideoOptionBuilder() {
        return builder;
    }

    public void setGsyVideoOptionBuilder(GSYVideoHelperBuilder builder) {
        this.builder = builder;
    }
}
