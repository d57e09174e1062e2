/*
 * Shows the screen for naming a new virtual card and hands the typed name on to
 * ChooseCardFragment. onCreateView inflates the layout, sends the toolbar's navigation icon to the
 * activity's back handling, and attaches CreateCardClickListener to the button. On a click, the
 * listener reads the name field and replaces the content of chooseCardContainer through the
 * activity's fragment manager.
 */
package com.flutterwave.flybarter.features.virtualcards.addcard

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import com.flutterwave.flybarter.R
import com.flutterwave.flybarter.ViewIds

class VirtualCardFragment : Fragment() {

    /**
     * Set in onCreateView; reading it before that throws UninitializedPropertyAccessException.
     */
    lateinit var rootView: View

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {

        rootView = inflater.inflate(R.layout.fragment_virtual_card, container, false)
        val toolbar = rootView.findViewById<Toolbar>(ViewIds.toolbar)
        toolbar.setNavigationOnClickListener {
            activity?.onBackPressed()
        }

        val button = rootView.findViewById<Button>(ViewIds.virtualCardBtn)
        button.setOnClickListener(CreateCardClickListener(rootView, this))

        return rootView
    }

    /**
     * Click listener for create card button
     * check name input and navigate to choose card screen
     */
    class CreateCardClickListener(
        private val anchor: View,
        private val virtualCardFragment: VirtualCardFragment
    ) : View.OnClickListener {

        override fun onClick(view: View?) {
            // The search starts at the top of the anchor's view hierarchy, so the field is found
            // anywhere in the window, not only under the anchor.
            val inputField = anchor.rootView.findViewById<EditText>(ViewIds.cardNameET)
            // Surrounding spaces are dropped, so "  Travel  " is passed on as "Travel".
            val cardName = inputField.text.toString().trim()

            val chooseCardFragment = ChooseCardFragment()
            val bundle = Bundle().apply {
                putString("cardname", cardName)
            }

            chooseCardFragment.arguments = bundle

            // If the fragment is no longer attached, its activity is null and the click does
            // nothing. The transaction goes on the back stack, so a back press undoes the replace
            // and shows this screen again.
            virtualCardFragment.activity?.supportFragmentManager?.let {
                it.beginTransaction().apply {
                    addToBackStack("")
                    replace(
                        R.id.chooseCardContainer,
                        chooseCardFragment
                    )
                    commit()
                }
            }
        }
    }


    override fun onDestroyView() {
        super.onDestroyView()
    }
}
