// Stand-in for com.lzy.widget:ninegridview (not served): one picture of the grid.
package com.lzy.ninegrid;

import java.io.Serializable;

public class ImageInfo implements Serializable {
    public String thumbnailUrl;
    public String bigImageUrl;
    /** The picture is the cover of a video: the grid marks it with a play sign. */
    public boolean hasVideo;
}
