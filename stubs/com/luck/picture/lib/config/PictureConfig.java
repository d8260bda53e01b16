// Replacement of the unserved library PictureSelector 2.x: request code constants.
package com.luck.picture.lib.config;

public final class PictureConfig {
    public static final int CHOOSE_REQUEST = 188;
}
