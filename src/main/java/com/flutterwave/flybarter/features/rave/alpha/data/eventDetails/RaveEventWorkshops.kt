/*
 * Gson maps the capitalised JSON keys onto camel-case properties through @SerializedName. Start,
 * finish and record timestamps stay raw strings. Each *Text field is read as its own string from
 * the payload and is not computed from its numeric or timestamp counterpart.
 */
package com.flutterwave.flybarter.features.rave.alpha.data.eventDetails

import com.google.gson.annotations.SerializedName

/**
 * Gson fills fields reflectively, so a key absent from the JSON leaves that property null despite
 * its non-null Kotlin type.
 */
data class RaveEventWorkshops(
        @SerializedName("Name")
        val name: String,
        @SerializedName("Code")
        val code: String,
        @SerializedName("EpisodeId")
        val episodeId: Int,
        @SerializedName("StartTime")
        val startTime: String,
        @SerializedName("FinishTime")
        val finishTime: String,
        @SerializedName("EpisodeAddressId")
        val episodeAddressId: Int,
        @SerializedName("Id")
        val id: Int,
        @SerializedName("RecordStatus")
        val recordStatus: Int,
        @SerializedName("CreatedAt")
        val createdAt: String,
        @SerializedName("UpdatedAt")
        val updatedAt: String,
        @SerializedName("RecordStatusText")
        val recordStatusText: String,
        @SerializedName("CreatedAtText")
        val createdAtText: String,
        @SerializedName("UpdatedAtText")
        val updatedAtText: String
)
