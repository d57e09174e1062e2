/*
 * Holds one social link record tied to an episode by its id, as Gson reads it from JSON whose keys
 * are the capitalized names in the SerializedName annotations.
 */
package com.flutterwave.flybarter.features.rave.alpha.data.eventDetails

import com.google.gson.annotations.SerializedName

/**
 * As a data class, two instances with equal fields compare equal and share a hash code. Each
 * Text-suffixed field is read from its own key, apart from the raw RecordStatus, CreatedAt and
 * UpdatedAt values.
 */
data class RaveEventSocialLinks(
    @SerializedName("Name")
    val name: String,
    @SerializedName("SocialLink")
    val socialLink: String,
    @SerializedName("SocialLinkTypeId")
    val socialLinkTypeId: Int,
    @SerializedName("EpisodeId")
    val episodeId: Int,
    @SerializedName("SocialLinkTypeName")
    val socialLinkTypeName: String,
    @SerializedName("SocialLinkTypeDetail")
    val socialLinkTypeDetail: String,
    @SerializedName("SocialLinkTypeFull")
    val socialLinkTypeFull: String,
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
