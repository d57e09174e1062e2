// Stand-in for anko-commons: bundleOf builds a Bundle from key-value pairs (androidx core's bundleOf does it).
package org.jetbrains.anko

import android.os.Bundle

fun bundleOf(vararg params: Pair<String, Any?>): Bundle = androidx.core.os.bundleOf(*params)
