/*
 * A callback pair for wristband selection changes; each method receives the affected Wristband.
 */
package com.flutterwave.flybarter.uihelpers.adapters

import com.flutterwave.flybarter.data.model.responses.Wristband

interface WristbandListener {

    fun onWristbandSelected(selectedWristband: Wristband)
    fun onWristbandDeselected(deselectedWristband: Wristband)

}
