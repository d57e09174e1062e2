/*
 * Shows one saved card read-only and reports the user's actions on it to the host activity.
 * Factory.create packs the card fields into the arguments Bundle, onCreate unpacks them into the
 * fields, and onCreateView copies them into the toolbar, text fields and default switch. Toggling
 * the switch and pressing the remove button go through CardActionListener, which the host must
 * implement when the fragment attaches; onDetach drops that reference, so later callbacks do
 * nothing.
 */
package com.flutterwave.flybarter.features.savedcards

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.SwitchCompat
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import com.flutterwave.flybarter.R
import com.flutterwave.flybarter.ViewIds
import com.flutterwave.flybarter.data.model.SavedCardsAndAccount

class AddSavedCardFragment : Fragment() {

  private var listener: CardActionListener? = null
  /**
   * Stays null when no arguments were given, and then the switch keeps its layout state.
   */
  private var isDefault: Boolean? = null
  lateinit var cardType: String
  lateinit var cardNo: String
  private var cvv: String? = null
  private var expiry: String? = null
  lateinit var cardId: String
  private lateinit var rootView: View

  override fun onAttach(context: Context) {
    super.onAttach(context)
    // A host that does not implement CardActionListener makes attaching fail with a
    // RuntimeException.
    if (context is CardActionListener) {
      listener = context
    } else {
      throw RuntimeException("$context must implement OnFragmentInteractionListener")
    }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // These keys must match the ones written by Factory.create exactly, including the space in "id
    // key".
    arguments?.let {
      cardType = it.getString("card_type_key").toString()
      cardNo = it.getString("card_no_key").toString()
      cvv = it.getString("cvv_no_key").toString()
      expiry = it.getString("expiry_no_key").toString()
      isDefault = it.getBoolean("is_default_key")
      cardId = it.getString("id key").toString()
    }
  }

  override fun onCreateView(
      inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
  ): View? {
    rootView = inflater.inflate(R.layout.fragment_add_save_cards, container, false)
    if (arguments != null) {
      rootView.findViewById<Toolbar>(ViewIds.toolbar).title = cardType
      rootView.findViewById<AppCompatEditText>(ViewIds.cardNoET).setText(cardNo)
      rootView.findViewById<AppCompatEditText>(ViewIds.cvvET).setText(cvv)
      rootView.findViewById<AppCompatEditText>(ViewIds.expiryET).setText(expiry)
      // The switch is set before its listener is attached below, so restoring isDefault=true
      // checks it without calling onDefaultChanged.
      if (isDefault != null) {
        rootView.findViewById<SwitchCompat>(ViewIds.isDefaultSwitch).isChecked = isDefault!!
      }
    }
    // CVV and expiry are filled above but hidden, so only the card number shows.
    rootView.findViewById<AppCompatEditText>(ViewIds.cvvET).visibility = View.GONE
    rootView.findViewById<AppCompatEditText>(ViewIds.expiryET).visibility = View.GONE

    // Forwards the new checked state with this card's id; tapping an unchecked switch sends
    // onDefaultChanged(cardId, true).
    rootView.findViewById<SwitchCompat>(ViewIds.isDefaultSwitch).setOnCheckedChangeListener { _, default ->
      if (default) listener?.onDefaultChanged(cardId, true) else listener?.onDefaultChanged(cardId, false)
    }

    val textList = listOf(rootView.findViewById<AppCompatEditText>(ViewIds.cardNoET),
        rootView.findViewById(ViewIds.cvvET),
        rootView.findViewById(ViewIds.expiryET))
    textList.forEach { disableEditText(it) }

    rootView.findViewById<Toolbar>(ViewIds.toolbar).setNavigationOnClickListener { activity?.onBackPressed() }

    rootView.findViewById<Button>(ViewIds.removeCardBtn).setOnClickListener {
      // Only cardId is filled in; the other constructor arguments are empty strings, so the card
      // is identified by its id alone.
      listener?.onCardRemoveRequested(SavedCardsAndAccount("", "", cardId, ""))
    }
    return rootView
  }

  override fun onDetach() {
    super.onDetach()
    listener = null
  }

  interface CardActionListener {
    fun onDefaultChanged(cardId: String, default: Boolean)
    fun onCardRemoveRequested(savedCard: SavedCardsAndAccount)
  }

  /**
   * Blocks focus and clicks on the field and greys its text, leaving the text itself unchanged.
   */
  fun disableEditText(editText: EditText) {
    editText.isFocusable = false
    editText.isFocusableInTouchMode = false
    editText.isClickable = false
    editText.setTextColor(Color.parseColor("#CECECE"))
  }

  override fun onDestroyView() {
    super.onDestroyView()
  }

  companion object Factory {
    /**
     * Every card field, cvv and expiry included, is stored as an argument so it is still there
     * when the framework recreates the fragment.
     */
    fun create(
        title: String,
        cardNo: String,
        cvv: String,
        expiry: String,
        isDefault: Boolean,
        cardId: String,
    ): AddSavedCardFragment {
      val fragment = AddSavedCardFragment()
      val args = Bundle()
      args.putString("card_type_key", title)
      args.putString("card_no_key", cardNo)
      args.putString("cvv_no_key", cvv)
      args.putString("expiry_no_key", expiry)
      args.putBoolean("is_default_key", isDefault)
      args.putString("id key", cardId)
      fragment.arguments = args
      return fragment
    }
  }
}
