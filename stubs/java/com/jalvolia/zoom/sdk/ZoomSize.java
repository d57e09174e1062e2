// Stand-in for the identity-verification vendor SDK (face scan): a width and height in dp.
package com.jalvolia.zoom.sdk;

public class ZoomSize {

    public final int width;
    public final int height;

    public ZoomSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
