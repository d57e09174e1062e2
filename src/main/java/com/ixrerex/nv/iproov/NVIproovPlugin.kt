/*
 * Plugs the iproov capture screen in as a fragment; getFragment forwards the optional bundle, and
 * preload does nothing.
 */
package com.ixrerex.nv.iproov

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.ixrerex.core.plugins.FragmentPlugin
import com.ixrerex.nv.iproov.view.fragment.NVIproovFragment

class NVIproovPlugin : FragmentPlugin {
    override fun getFragment(bundle: Bundle?): Fragment = NVIproovFragment.newInstance(bundle)

    override fun preload(context: Context) {}
}
