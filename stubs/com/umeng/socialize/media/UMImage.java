// Stand-in for Umeng share (not served): a picture to share, from an address, a resource or a file.
package com.umeng.socialize.media;

import android.content.Context;

import java.io.File;

public class UMImage extends BaseMediaObject {
    private final Object source;

    public UMImage(Context context, String url) {
        super(url);
        source = url;
    }

    public UMImage(Context context, int resource) {
        super(null);
        source = resource;
    }

    public UMImage(Context context, File file) {
        super(file == null ? null : file.getPath());
        source = file;
    }

    public Object getSource() {
        return source;
    }
}
