package com.flutterwave.flybarter.data.model.responses

/**
 * IsDefault stays null when not given, which is distinct from false.
 */
data class SavedCard(val Source :String?, val AccountNumber :String?, val MaskedPan :String?, val Id :String, val IsDefault :Boolean? = null)
