// Stand-in for the Google VR panorama widget (a native VR renderer, not served): shows the loaded panorama flat.
package com.google.vr.sdk.widgets.pano;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

public class VrPanoramaView extends FrameLayout {

    public static class Options {
        public static final int TYPE_MONO = 1;
        public static final int TYPE_STEREO_OVER_UNDER = 2;

        public int inputType = TYPE_MONO;
    }

    private final ImageView image;
    private boolean rendering = true;

    public VrPanoramaView(Context context) {
        this(context, null);
    }

    public VrPanoramaView(Context context, AttributeSet attrs) {
        super(context, attrs);
        image = new ImageView(context);
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(image, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** The panorama is shown as it is, without projection. */
    public void loadImageFromBitmap(Bitmap bitmap, Options options) {
        // options is ignored, so an over-under stereo image shows both halves stacked in one
        // picture, where the library splits them between the eyes.
        image.setImageBitmap(bitmap);
    }

    public void setStereoModeButtonEnabled(boolean enabled) {
    }

    public void setFullscreenButtonEnabled(boolean enabled) {
    }

    public void setInfoButtonEnabled(boolean enabled) {
    }

    public void setTouchTrackingEnabled(boolean enabled) {
    }

    public void setFlingingEnabled(boolean enabled) {
    }

    public void setPureTouchTracking(boolean enabled) {
    }

    public void setTransitionViewEnabled(boolean enabled) {
    }

    public void pauseRendering() {
        rendering = false;
    }

    public void resumeRendering() {
        rendering = true;
    }

    public void shutdown() {
        rendering = false;
        image.setImageDrawable(null);
    }
}
