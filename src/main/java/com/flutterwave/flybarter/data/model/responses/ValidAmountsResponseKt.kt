/*
 * Holds validation type codes and two built-in transfer amount ranges. JvmName makes Java callers
 * reach these members through ValidAmountsResponseKt rather than the default
 * ValidAmountsResponseKtKt.
 */
@file:JvmName("ValidAmountsResponseKt")

package com.flutterwave.flybarter.data.model.responses

const val VALIDATION_TYPE_SEND_MONEY = "SM"
const val VALIDATION_TYPE_CARD_FUNDING = "CF"
const val VALIDATION_TYPE_CARD_CREATION = "CC"

/**
 * This type value marks the ranges below, which are built in code rather than parsed.
 */
const val VALIDATION_TYPE_HARD_CODED = "VALIDATION_TYPE_HARD_CODED"

/**
 * The range is built on first read and then reused, with string bounds from 2 to 500.
 */
val NG_USER_USD_TO_NGN_TRANSFER_RANGE by lazy{
    ValidAmountsResponseRange(
    type = VALIDATION_TYPE_HARD_CODED,
    minimumAmount = "2",
    maximumAmount = "500"
)}

/**
 * This range follows the same pattern, with bounds from 50 to 2000.
 */
val NG_USER_USD_DOM_TRANSFER_RANGE by lazy{
    ValidAmountsResponseRange(
    type = VALIDATION_TYPE_HARD_CODED,
    minimumAmount = "50",
    maximumAmount = "2000"
)}
