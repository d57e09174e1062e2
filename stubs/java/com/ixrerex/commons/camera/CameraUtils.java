// Stand-in for the identity-verification vendor SDK: writes a captured frame to a file.
package com.ixrerex.commons.camera;

import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public final class CameraUtils {

    private CameraUtils() {
    }

    /**
     * Compresses the bitmap into the file. The vendor encrypts the file with the session key; the
     * stand-in stores it plain.
     */
    public static boolean saveBitmap(Bitmap bitmap, File file, Bitmap.CompressFormat format, int quality, String sessionKey) {
        try (FileOutputStream out = new FileOutputStream(file)) {
            return bitmap.compress(format, quality, out);
        } catch (IOException e) {
            return false;
        }
    }
}
