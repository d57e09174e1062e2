/*
 * Holds one attendee record as Gson reads it from JSON, with each property bound to a capitalized
 * key by its SerializedName annotation. Records arrive inside RaveEventAttendeeSearchResult.items,
 * which RaveEventAttendeeResponse wraps together with a code and a message.
 */
package com.flutterwave.flybarter.features.rave.alpha.data.checkIn

import com.google.gson.annotations.SerializedName

/**
 * Gson matches fields by key, not by constructor order, so properties can be reordered freely, but
 * a renamed JSON key needs its annotation changed. Dates come twice, as raw createdAt and
 * updatedAt strings and as separate Text strings, and none are parsed here.
 */
data class RaveEventAttendee(
    @SerializedName("Name")
    val name: String,
    @SerializedName("FirstName")
    val firstName: String,
    @SerializedName("LastName")
    val lastName: String,
    @SerializedName("Email")
    val email: String,
    @SerializedName("Mobile")
    val mobile: String,
    @SerializedName("GenderId")
    val genderId: Int,
    @SerializedName("AgeGroupId")
    val ageGroupId: Int,
    @SerializedName("AccessCode")
    val accessCode: String,
    @SerializedName("Token")
    val token: String,
    @SerializedName("TicketTypeId")
    val ticketTypeId: Int,
    @SerializedName("Image")
    val image: String,
    @SerializedName("TicketTypeName")
    val ticketTypeName: String,
    @SerializedName("TicketTypeCode")
    val ticketTypeCode: String,
    @SerializedName("TicketTypePrice")
    val ticketTypePrice: Double,
    @SerializedName("EpisodeId")
    val episodeId: Int,
    @SerializedName("EpisodeName")
    val episodeName: String,
    @SerializedName("EpisodeSlug")
    val episodeSlug: String,
    @SerializedName("EpisodeStatus")
    val episodeStatus: Int,
    @SerializedName("Id")
    val id: Int,
    @SerializedName("RecordStatus")
    val recordStatus: Int,
    @SerializedName("CreatedAt")
    val createdAt:  String,
    @SerializedName("UpdatedAt")
    val updatedAt:  String,
    @SerializedName("RecordStatusText")
    val recordStatusText: String,
    @SerializedName("CreatedAtText")
    val createdAtText: String,
    @SerializedName("UpdatedAtText")
    val updatedAtText: String
)
