package cn.elbedor.zzkit;

/**
 * Receives the soft keyboard height together with the screen orientation it was measured in, so
 * landscape and portrait values can be kept apart.
 */
public interface KeyboardHeightObserver {

    /**
     * @param height      键盘高度
     * @param orientation 屏幕方向 Configuration.ORIENTATION_LANDSCAPE，Configuration.ORIENTATION_PORTRAIT
     */
    void onKeyboardHeightChanged(int height, int orientation);
}
