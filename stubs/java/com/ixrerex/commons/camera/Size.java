// Stand-in for the identity-verification vendor SDK: an image size.
package com.ixrerex.commons.camera;

public class Size {

    public final int width;
    public final int height;

    public Size(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
