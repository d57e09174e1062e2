package com.flutterwave.flybarter.data.model

/**
 * Declaration order sets each constant's ordinal, so inserting or reordering constants shifts
 * ordinals.
 */
enum class CampaignTypes {
    END_RAPE,
    SEND_MONEY_TO_AFRICA
}
