// Stand-in for the identity-verification vendor SDK: debug image dumps; the stand-in keeps no dump folder and does nothing.
package com.ixrerex.nv.utils;

import android.graphics.Bitmap;

public final class NetverifyLogUtils {

    private NetverifyLogUtils() {
    }

    public static void dumpImageInSubfolder(Bitmap bitmap, String subfolder, Bitmap.CompressFormat format, int quality, String name) {
    }
}
