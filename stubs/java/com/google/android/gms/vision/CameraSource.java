// Stand-in for Mobile Vision (Play services, a camera device): no camera can be had, so start() opens
// nothing and no frame ever reaches the detector.
package com.google.android.gms.vision;

import android.content.Context;
import android.view.SurfaceHolder;
import java.io.IOException;

public class CameraSource {
    private CameraSource() {
    }

    public CameraSource start(SurfaceHolder surfaceHolder) throws IOException {
        return this;
    }

    public void stop() {
    }

    public void release() {
        stop();
    }

    public static class Builder {
        public Builder(Context context, Detector<?> detector) {
        }

        public Builder setAutoFocusEnabled(boolean autoFocusEnabled) {
            return this;
        }

        public Builder setRequestedPreviewSize(int width, int height) {
            return this;
        }

        public CameraSource build() {
            return new CameraSource();
        }
    }
}
