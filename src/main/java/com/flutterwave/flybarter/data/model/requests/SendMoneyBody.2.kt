/*
 * Holds the transfer-type code string for domiciliary transfers as a top-level constant.
 */
package com.flutterwave.flybarter.data.model.requests

val DOMICILIARY_TRANSFER_TYPE = "DT"
