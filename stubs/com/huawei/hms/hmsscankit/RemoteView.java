// Stand-in for the Huawei scan kit's camera scanning view (a camera; com.huawei.hms:scan is not served): a plain view that reads the code a run or test holds up with show().
package com.huawei.hms.hmsscankit;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.widget.FrameLayout;

import com.huawei.hms.ml.scan.HmsScan;

public class RemoteView extends FrameLayout {

    private static String shownCode;
    private static RemoteView resumed;

    /** Holds a code in front of the camera: a resumed view reads it now, the next one to resume reads it then. */
    public static void show(String code) {
        shownCode = code;
        if (resumed != null) resumed.read();
    }

    private final boolean continuouslyScan;
    private OnResultCallback callback;
    private boolean light;

    private RemoteView(Builder builder) {
        super(builder.context);
        continuouslyScan = builder.continuouslyScan;
        setBackgroundColor(Color.BLACK);
    }

    public void setOnResultCallback(OnResultCallback callback) {
        this.callback = callback;
    }

    public void switchLight() {
        light = !light;
    }

    public boolean getLightStatus() {
        return light;
    }

    public void onCreate(Bundle savedInstanceState) {
    }

    public void onStart() {
    }

    public void onResume() {
        resumed = this;
        if (shownCode != null) post(this::read);
    }

    public void onPause() {
        if (resumed == this) resumed = null;
    }

    public void onStop() {
    }

    public void onDestroy() {
        if (resumed == this) resumed = null;
    }

    private void read() {
        String code = shownCode;
        if (code == null || resumed != this || callback == null) return;
        if (!continuouslyScan) shownCode = null;
        callback.onResult(new HmsScan[]{new HmsScan(code)});
    }

    public static class Builder {
        private Activity context;
        private boolean continuouslyScan = true;

        public Builder setContext(Activity context) {
            this.context = context;
            return this;
        }

        public Builder setBoundingBox(Rect rect) {
            return this;
        }

        public Builder setContinuouslyScan(boolean continuouslyScan) {
            this.continuouslyScan = continuouslyScan;
            return this;
        }

        /**
         * Formats are ignored here, so any shown text is read; the kit reports only the formats it
         * was given.
         */
        public Builder setFormat(int format, int... otherFormats) {
            return this;
        }

        public RemoteView build() {
            return new RemoteView(this);
        }
    }
}
