// Stand-in for the 7moor customer-service SDK (not served): its image loader, handing on to Glide.
package com.m7.imkfsdk.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

public class GlideUtil {
    public static void loadImage(Context context, int placeholder, String path, ImageView view) {
        Glide.with(context).load(path).placeholder(placeholder).error(placeholder).into(view);
    }
}
