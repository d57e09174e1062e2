/*
 * Hosts CardDetailsFragment and passes the card position and card details from the launching
 * intent on as the fragment's arguments.
 */
package com.flutterwave.flybarter.features.virtualcards.carddetails

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.flutterwave.flybarter.R
import com.flutterwave.flybarter.data.model.responses.CardsResponseData

class CardDetailsActivity : AppCompatActivity() {

    private val cardDetailsFragment = CardDetailsFragment()
    private val args = Bundle()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_card_details)

        // The position defaults to 0 when the extra is absent.
        val cardPosition = intent.getIntExtra("card position", 0)
        args.putInt("card position", cardPosition)
        val cardDetails = intent.getParcelableExtra<CardsResponseData>("card details key")

        // With no card details extra, no fragment is added and the container stays empty. The
        // replace runs on every onCreate, recreation included, so each run puts in this activity's
        // new fragment instance.
        cardDetails?.let { cardUnwrapped ->
            args.putParcelable("card details key", cardUnwrapped)

            cardDetailsFragment.apply {
                arguments = args
                supportFragmentManager
                        .beginTransaction()
                        .apply {
                            replace(R.id.cardDetailsContainer, cardDetailsFragment)
                        }.commit()
            }
        }
    }

}
