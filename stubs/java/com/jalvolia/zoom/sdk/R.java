// Stand-in for the identity-verification vendor SDK (face scan): the SDK built-in images, mapped to framework drawables.
package com.jalvolia.zoom.sdk;

public final class R {

    private R() {
    }

    public static final class drawable {

        public static final int zoom_internal_camera = android.R.drawable.ic_menu_camera;
        public static final int zoom_internal_ideal = android.R.drawable.ic_menu_gallery;

        private drawable() {
        }
    }
}
