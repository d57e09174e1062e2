// Stand-in for the identity-verification vendor SDK: the SDK's data directory.
package com.ixrerex.core.environment;

import android.content.Context;

import java.io.File;

public final class Environment {

    private Environment() {
    }

    public static File getDataDirectory(Context context) {
        File directory = new File(context.getFilesDir(), "ixrerex");
        directory.mkdirs();
        return directory;
    }
}
