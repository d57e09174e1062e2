/*
 * Shows saved-card settings: an auto-charge switch, which starts from the value passed to
 * newInstance, and a row that opens the saved cards list. Switch changes and row taps are
 * forwarded to a host that must implement SettingsListener. The toolbar's navigation icon triggers
 * the activity's back handling.
 */
package com.flutterwave.flybarter.features.savedcards

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.SwitchCompat
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import com.flutterwave.flybarter.R
import com.flutterwave.flybarter.ViewIds

class SavedCardsSettingsFragment : androidx.fragment.app.Fragment() {
    interface SettingsListener {
        fun onSavedCardsClicked()
        fun onAutoChargeChanged(isChecked: Boolean)
    }

    companion object Factory {
        fun newInstance(isChargeDefault: Boolean): SavedCardsSettingsFragment {
            val savedCardsFragment = SavedCardsSettingsFragment()
            savedCardsFragment.arguments = Bundle().apply {
                // onViewCreated reads this key to set the switch's starting position.
                putBoolean("is on charge card default", isChargeDefault)
            }
            return savedCardsFragment
        }
    }

    private var listener: SettingsListener? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is SavedCardsSettingsFragment.SettingsListener) {
            listener = context
        } else {
            throw RuntimeException("$context must implement OnFragmentInteractionListener")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_saved_cards_settings, container, false)
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The initial state is set before the change listener is attached, so restoring it does
        // not send onAutoChargeChanged to the host.
        arguments?.let {
            view.findViewById<SwitchCompat>(ViewIds.autoChargeSwitch).isChecked = it.getBoolean("is on charge card default")
        }
        // Each later toggle reaches the host. After onDetach clears the listener, the switch still
        // moves but the host is not told.
        view.findViewById<SwitchCompat>(ViewIds.autoChargeSwitch).setOnCheckedChangeListener { _, isChecked -> listener?.onAutoChargeChanged(isChecked) }
        view.findViewById<ConstraintLayout>(ViewIds.savedAndCardsListLay).setOnClickListener { listener?.onSavedCardsClicked() }

        view.findViewById<Toolbar>(ViewIds.toolbar).setNavigationOnClickListener { requireActivity().onBackPressed() }
    }
}
