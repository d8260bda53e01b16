// Replacement of the unserved library PictureSelector 2.x: the media kinds that can be picked.
package com.luck.picture.lib.config;

public final class PictureMimeType {
    public static int ofImage() {
        return 1;
    }
}
