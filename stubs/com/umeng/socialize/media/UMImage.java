// Plain stand-in for the share service UMeng U-Share: an image to share, by url or path.
package com.umeng.socialize.media;

import android.content.Context;

public class UMImage {
    /**
     * Only SCALE here; U-Share also offers QUALITY.
     */
    public enum CompressStyle { SCALE }

    public CompressStyle compressStyle;
    private final String imageUrl;

    public UMImage(Context context, String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getImageUrl() {
        return imageUrl;
    }
}
