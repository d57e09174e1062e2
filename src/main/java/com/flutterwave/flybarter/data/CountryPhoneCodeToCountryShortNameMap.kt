package com.flutterwave.flybarter.data

import io.michaelrocks.libphonenumber.android.MetadataLoader
import io.michaelrocks.libphonenumber.android.PhoneNumberUtil

/**
 * Calling code to region codes (234 to ["NG"]), read from the phone number library's own table.
 * Only that table is used, so no metadata is loaded.
 */
object CountryPhoneCodeToCountryShortNameMap {
    val countryCodeToRegionCodeMap: Map<Int, List<String>> by lazy {
        val util = PhoneNumberUtil.createInstance(MetadataLoader { null })
        util.supportedCallingCodes.associateWith { util.getRegionCodesForCountryCode(it) }
    }
}
