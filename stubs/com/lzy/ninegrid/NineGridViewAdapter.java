// Stand-in for com.lzy.widget:ninegridview (not served): hands the grid its pictures.
package com.lzy.ninegrid;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds only the list; the library's adapter also has onImageItemClick and generateImageView
 * hooks.
 */
public class NineGridViewAdapter {
    protected final Context context;
    private final List<ImageInfo> imageInfo;

    public NineGridViewAdapter(Context context, List<ImageInfo> imageInfo) {
        this.context = context;
        this.imageInfo = imageInfo == null ? new ArrayList<>() : imageInfo;
    }

    public List<ImageInfo> getImageInfo() {
        return imageInfo;
    }
}
