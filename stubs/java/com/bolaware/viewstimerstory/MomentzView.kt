// Stand-in for the momentz story library (com.bolaware.viewstimerstory): one story page and its time on screen.
package com.bolaware.viewstimerstory

import android.view.View

data class MomentzView(val view: View, val durationInSeconds: Int)
