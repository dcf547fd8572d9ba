// Stand-in for Umeng share (not served): a share service. The share is handed over here and reported
// started and done to its callback, as the platform would after sending; nothing leaves the machine.
package com.umeng.socialize;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.BaseMediaObject;

public class ShareAction {
    private SHARE_MEDIA platform;
    private BaseMediaObject media;
    private UMShareListener callback;

    public ShareAction(Activity activity) {
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction withMedia(BaseMediaObject media) {
        this.media = media;
        return this;
    }

    public ShareAction setCallback(UMShareListener callback) {
        this.callback = callback;
        return this;
    }

    public SHARE_MEDIA getPlatform() {
        return platform;
    }

    public BaseMediaObject getMedia() {
        return media;
    }

    /**
     * Nothing is sent here, whereas the real ShareAction hands the content to the chosen
     * platform's app.
     */
    public void share() {
        if (callback == null) return;
        UMShareListener listener = callback;
        SHARE_MEDIA to = platform;
        listener.onStart(to);
        new Handler(Looper.getMainLooper()).post(() -> listener.onResult(to));
    }
}
