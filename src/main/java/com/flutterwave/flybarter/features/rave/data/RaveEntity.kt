/*
 * Holds a UI item with an optional FrameLayout; each construction without an id draws a new
 * generateUuid() value, while copy() keeps the existing id.
 */
package com.flutterwave.flybarter.features.rave.data

import android.widget.FrameLayout

import com.flutterwave.flybarter.utilities.Utils

data class RaveEntity(val type: Int, val isChildVisible: Boolean, val text: String, val container: FrameLayout?, var isExpanded: Boolean = false, val id: String = Utils.helpers.generateUuid())
