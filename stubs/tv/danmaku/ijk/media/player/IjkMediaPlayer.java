// Stand-in for ijkplayer (not served, a native player): only the option category the code names; playback is
// done by the GSYVideoPlayer stand-in on ExoPlayer.
package tv.danmaku.ijk.media.player;

/**
 * Private here, unlike ijkplayer, whose IjkMediaPlayer constructor is public.
 */
public final class IjkMediaPlayer {
    public static final int OPT_CATEGORY_PLAYER = 4;

    private IjkMediaPlayer() {
    }
}
