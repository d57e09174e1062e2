/*
 * Describes one image record linked to an event episode, as Gson reads it from JSON whose keys are
 * capitalized, such as DocUrl and EpisodeId.
 */
package com.flutterwave.flybarter.features.rave.alpha.data.eventDetails

import com.google.gson.annotations.SerializedName

/**
 * Timestamps and record status come both raw and as ready-made text; dates stay strings, and
 * isDefault and docSort are only carried, not applied.
 */
data class RaveEventImages(

        @SerializedName("Name")
        val name: String,

        @SerializedName("DocId")
        val docId: Int,

        @SerializedName("IsDefault")
        val isDefault: Boolean,

        @SerializedName("DocSort")
        val docSort: Int,

        @SerializedName("DocUrl")
        val docUrl: String,

        @SerializedName("EpisodeId")
        val episodeId: Int,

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
