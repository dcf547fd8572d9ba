/*
 * Carries playback state between two player instances through one static slot: savePlayState
 * stores the snapshot that saveState returns, and clonePlayState copies it into another player,
 * doing nothing until a snapshot has been saved.
 */
package cn.solsarix.find.video.switchplay;

import cn.solsarix.find.video.DanmakuVideoPlayer;

/**
 * 从播放控件外面可以改变一部分播放的行为方式
 */
public class SwitchUtil {

    private static DanmakuVideoPlayer sSwitchVideo;

    /**
     * 保存播放的状态
     */
    public static void savePlayState(DanmakuVideoPlayer danmakuVideoPlayer) {
        sSwitchVideo = danmakuVideoPlayer.saveState();
    }

    /**
     * 恢复播放的状态
     */
    public static void clonePlayState(DanmakuVideoPlayer newDanmakuVideoCpmate) {
        if (sSwitchVideo == null) {
            return;
        }
        newDanmakuVideoCpmate.cloneState(sSwitchVideo);
    }

}
