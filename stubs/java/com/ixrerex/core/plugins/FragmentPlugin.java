// Stand-in for the identity-verification vendor SDK: a plugin that supplies a screen.
package com.ixrerex.core.plugins;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

public interface FragmentPlugin {

    Fragment getFragment(Bundle bundle);

    void preload(Context context);
}
