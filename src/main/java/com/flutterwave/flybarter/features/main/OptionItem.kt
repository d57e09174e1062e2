/*
 * Describes rows of an options list as a title plus an icon resource, with the subclass telling
 * the list how to draw each row. Fintech partner rows always use the blue bank icon and also carry
 * the partner they stand for.
 */
package com.flutterwave.flybarter.features.main

import com.flutterwave.flybarter.R
import com.flutterwave.flybarter.data.model.responses.FintechPartner

sealed class OptionItem(val title: String, val iconRes: Int) {

    class Heading(title: String, iconRes: Int) : OptionItem(title, iconRes)
    class Subheading(title: String, iconRes: Int) : OptionItem(title, iconRes)
    class PlainItem(title: String, iconRes: Int) : OptionItem(title, iconRes)
    class Footer(title: String, iconRes: Int) : OptionItem(title, iconRes)
    class FintechPartnerItem(title: String, val partner: FintechPartner) : OptionItem(title,
        R.drawable.ic_bank_blue_bg)

}
