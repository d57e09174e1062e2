/*
 * Reads configuration from a Firebase Realtime Database: send-money settings, terms text, feature
 * flags, update info and two key values, each from a fixed child path under the root reference.
 * Every method attaches a single-value listener, so one result arrives asynchronously per call and
 * the listener is then dropped. The lambda-based fetches turn a cancelled read into null and
 * otherwise pass the snapshot converted to the expected type. The two key reads report through
 * Callbacks.RetrieveKeyCallback instead, sending an ErrorBody on cancellation. Apart from the
 * lazily created root reference, no state is shared between calls.
 */
package com.flutterwave.flybarter.data

import android.content.Context
import com.flutterwave.flybarter.data.model.NFCFeatureFlag
import com.flutterwave.flybarter.data.model.UpdateInfo
import com.flutterwave.flybarter.data.model.responses.SendMoneyConfig
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ValueEventListener

/**
 * A class that provides access to firebase for content and retrieval of configuration data,
 * content, and keys
 *
 * */
class FirebaseReqManager(val context: Context) {

    /**
     * Resolved on first access, so the database instance is not obtained until a fetch runs, and
     * all fetches share this root reference.
     */
    val mDatabase by lazy {
        FirebaseDatabase.getInstance().reference
    }

    fun fetchSendMoneyConfig(interactor: (SendMoneyConfig?) -> Unit) {
        mDatabase.child("send_money_configs").addListenerForSingleValueEvent(object : ValueEventListener {
            override fun onCancelled(error: DatabaseError) {
                interactor.invoke(null)
            }

            override fun onDataChange(snapshot: DataSnapshot) {
                // getValue maps the stored fields onto SendMoneyConfig, and an absent node yields
                // null, the same value a cancelled read gives, so callers cannot tell the two
                // apart.
                interactor.invoke(snapshot.getValue(SendMoneyConfig::class.java))
            }
        })
    }

    fun fetchTermsUrl(interactor: (String?) -> Unit) {
        mDatabase.child("text_dump").child("t_and_c").addListenerForSingleValueEvent(object : ValueEventListener {
            override fun onCancelled(error: DatabaseError) {
                interactor.invoke(null)
            }

            override fun onDataChange(snapshot: DataSnapshot) {
                interactor.invoke(snapshot.getValue(String::class.java))
            }
        })
    }

    fun retrieveRaveSecKey(callback: Callbacks.RetrieveKeyCallback) {
        // Reads the path keys/rave/live/seckey, and retrieveRaveSecKeyStaff differs only in
        // reading the staff branch.
        mDatabase.child("keys")
            .child("rave")
            .child("live")
            .child("seckey")
            .addListenerForSingleValueEvent(object : ValueEventListener {
                override fun onCancelled(error: DatabaseError) {
                    callback.onError(ErrorBody(error.message))
                }

                override fun onDataChange(snapshot: DataSnapshot) {
                    // No type conversion happens here: whatever is stored is turned into text, and
                    // for an absent node the value is null, whose toString() is the literal text
                    // null rather than an error.
                    callback.onKeyReceived(snapshot.value.toString())
                }
            })
    }

    fun retrieveRaveSecKeyStaff(callback: Callbacks.RetrieveKeyCallback) {
        mDatabase.child("keys")
            .child("rave")
            .child("staff")
            .child("seckey")
            .addListenerForSingleValueEvent(object : ValueEventListener {
                override fun onCancelled(error: DatabaseError) {
                    callback.onError(ErrorBody(error.message))
                }

                override fun onDataChange(snapshot: DataSnapshot) {
                    callback.onKeyReceived(snapshot.value.toString())
                }
            })
    }

    fun fetchNfcStatus(interactor: (NFCFeatureFlag?) -> Unit) {
        mDatabase.child("feature_flags").child("nfc_dongle").child("countries")
            .addListenerForSingleValueEvent(object : ValueEventListener {
                override fun onCancelled(error: DatabaseError) {
                    interactor.invoke(null)
                }

                override fun onDataChange(snapshot: DataSnapshot) {
                    interactor.invoke(snapshot.getValue(NFCFeatureFlag::class.java))
                }
            })
    }

    fun fetchAppUpdates(interactor: (UpdateInfo?) -> Unit) {
        mDatabase.child("update_info").addListenerForSingleValueEvent(object : ValueEventListener {
            override fun onCancelled(error: DatabaseError) {
                interactor.invoke(null)
            }

            override fun onDataChange(snapshot: DataSnapshot) {
                interactor.invoke(snapshot.getValue(UpdateInfo::class.java))
            }
        })
    }

    fun fetchAdvocacyCampaign(interactor: (Boolean?) -> Unit) {
        mDatabase.child("feature_flags").child("advocacy_campaign")
            .addListenerForSingleValueEvent(object : ValueEventListener {
                override fun onCancelled(error: DatabaseError) {
                    interactor.invoke(null)
                }

                override fun onDataChange(snapshot: DataSnapshot) {
                    // A missing flag node arrives as null, which callers must handle separately
                    // from false.
                    interactor.invoke(snapshot.getValue(Boolean::class.java))
                }
            })
    }
}
