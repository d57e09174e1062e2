/*
 * Lists the user's NFC cards and routes each action through NfcViewModel and child screens tied to
 * request codes. fetchNfc fills nfcCards, which builds the RecyclerView adapter, and a swipe is
 * passed to the adapter's onWristbandClicked. Adapter selection callbacks call checkPinStatus or
 * loadWristband. hasPin opens the enter-PIN screen (198) and requiresPin opens the create-PIN
 * screen (199), and a returned PIN goes to onPinSet. A bands emission opens DeleteNfcCardsActivity
 * (993), whose RESULT_OK triggers recheckPinStatus, and a successful add (611) refetches the list.
 */
package com.flutterwave.flybarter.features.nfc

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.TypedArray
import android.graphics.drawable.Drawable
import android.graphics.drawable.InsetDrawable
import android.os.Bundle
import android.view.View
import android.widget.ImageButton
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.flutterwave.flybarter.R
import com.flutterwave.flybarter.ViewIds
import com.flutterwave.flybarter.data.model.responses.GenericResponse
import com.flutterwave.flybarter.data.model.responses.NfcResponse
import com.flutterwave.flybarter.data.model.responses.Wristband
import com.flutterwave.flybarter.features.nfc.addnfccard.EnterNfcCardActivity
import com.flutterwave.flybarter.features.security.EnterPinActivity
import com.flutterwave.flybarter.features.security.createpin.CreatePinActivity
import com.flutterwave.flybarter.uihelpers.HorizontalDividerDecoration
import com.flutterwave.flybarter.uihelpers.LoadingDialog
import com.flutterwave.flybarter.uihelpers.adapters.recyclerview.NfcRecyclerAdapter
import com.flutterwave.flybarter.uihelpers.adapters.WristbandListener

class NfcIdsListActivity : AppCompatActivity() {
    /**
     * Obtained lazily from ViewModelProviders scoped to this activity, so the same instance
     * survives configuration changes; it is first created when observeViewModel reads it.
     */
    val viewModel: NfcViewModel by lazy {
        ViewModelProviders.of(this).get(NfcViewModel::class.java)
    }

    val loadingDialog: LoadingDialog by lazy { LoadingDialog(this) }

    private fun observeViewModel() {
        // A null error is ignored, and any non-null message is shown as a short toast as is.
        viewModel.error.observe(this, Observer {
            if (it != null) {
                Toast.makeText(this, it, Toast.LENGTH_SHORT).show()
            }
        })

        viewModel.loading.observe(this, Observer {
            if (it != null) {
                if (it) {
                    loadingDialog.show()
                } else {
                    loadingDialog.dismiss()
                }
            }
        })

        // True hides the list, shows the empty message and clicks the add link in code, which
        // opens EnterNfcCardActivity for request 611 at once. False shows the list and the add
        // link.
        viewModel.empty.observe(this, Observer { empty ->
            if (empty != null) {
                when (empty) {
                    true -> {
                        findViewById<TextView>(ViewIds.addAnotherNFCtv).performClick()
                        findViewById<TextView>(ViewIds.emptyStateTV).visibility = View.VISIBLE
                        findViewById<RecyclerView>(ViewIds.recyclerView).visibility = View.GONE
                    }
                    else -> {
                        findViewById<TextView>(ViewIds.addAnotherNFCtv).visibility = View.VISIBLE
                        findViewById<TextView>(ViewIds.emptyStateTV).visibility = View.INVISIBLE
                        findViewById<RecyclerView>(ViewIds.recyclerView).visibility = View.VISIBLE
                    }
                }
                // The container was hidden in onCreate and appears only after the first non-null
                // empty value, so the layout is not seen before the list state is known.
                findViewById<NestedScrollView>(ViewIds.container).visibility = View.VISIBLE

            }
        })

        // Observing keeps this LiveData active, while the emitted results are ignored.
        viewModel.removeResults.observe(this, NoOpListObserver())

        viewModel.hasPin.observe(this, Observer {
            if (it != null && it) {
                startActivityForResult(Intent(this, EnterPinActivity::class.java),
                    198)
            }
        })

        // Any non-null value opens CreatePinActivity, false included, whereas hasPin needs true.
        viewModel.requiresPin.observe(this, Observer {
            if (it != null) {
                startActivityForResult(Intent(this, CreatePinActivity::class.java),
                    199)
            }
        })

        viewModel.bands.observe(this, Observer {
            if (it != null) {
                Intent(this, DeleteNfcCardsActivity::class.java).apply {
                    putExtra("nfc ID KEY", it)
                    // The value goes under the same extra key that DeleteNfcCardsActivity reads,
                    // and request 993 links its result to recheckPinStatus.
                    startActivityForResult(this, 993)

                }
            }
        })

        viewModel.nfcCards.observe(this, NfcListObserver())
    }

    inner class NfcListObserver : Observer<List<NfcResponse>> {
        /**
         * Guards the one-time RecyclerView setup, so that later card lists do not add extra
         * dividers, layout managers or swipe helpers.
         */
        private var listDecorated = false

        override fun onChanged(cards: List<NfcResponse>?) {
            if (cards != null) {

                val mLayoutManager = LinearLayoutManager(this@NfcIdsListActivity)
                val attrs = intArrayOf(android.R.attr.listDivider)
                val a: TypedArray = obtainStyledAttributes(attrs)
                val divider: Drawable? = ContextCompat.getDrawable(this@NfcIdsListActivity,
                    R.drawable.divider)
                val inset = 0
                val insetDivider = InsetDrawable(divider, inset, 0, inset, 0)
                a.recycle()
                if (!listDecorated) {
                    val itemDecoration =
                        HorizontalDividerDecoration(insetDivider)
                    findViewById<RecyclerView>(ViewIds.recyclerView).addItemDecoration(itemDecoration)

                    findViewById<RecyclerView>(ViewIds.recyclerView).layoutManager = mLayoutManager

                    val itemTouchHelper =
                        ItemTouchHelper(NfcSwipeDeleteCallback(this@NfcIdsListActivity))
                    itemTouchHelper.attachToRecyclerView(findViewById<RecyclerView>(ViewIds.recyclerView))
                    listDecorated = true
                }

                // A new adapter is built for every non-null card list and replaces the previous
                // one whole.
                findViewById<RecyclerView>(ViewIds.recyclerView).adapter =
                    NfcRecyclerAdapter(cards, WristbandActionListener())
            }
        }

        inner class NfcSwipeDeleteCallback(
            context: Context,
        ) : com.flutterwave.flybarter.uihelpers.SwipeDeleteCallback(context) {


            /**
             * A swipe in either direction goes to the adapter's onWristbandClicked with the row's
             * current adapter position.
             */
            override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
                (findViewById<RecyclerView>(ViewIds.recyclerView).adapter as NfcRecyclerAdapter).onWristbandClicked(
                    viewHolder.adapterPosition)
            }

        }

        inner class WristbandActionListener : WristbandListener {
            /**
             * Selecting a wristband starts the PIN check for it, while deselecting asks the view
             * model to load it.
             */
            override fun onWristbandSelected(wristband: Wristband) {
                viewModel.checkPinStatus(wristband)
            }

            override fun onWristbandDeselected(wristband: Wristband) {
                viewModel.loadWristband(wristband)
            }

        }
    }

    private class NoOpListObserver : Observer<List<GenericResponse>> {
        override fun onChanged(t: List<GenericResponse>?) {

        }
    }

    /**
     * Only RESULT_OK is acted on. 198 and 199 both pass the returned pin extra to onPinSet, 611
     * refetches after an add, and 993 rechecks the PIN status after a delete is confirmed.
     * Cancellations and missing pins do nothing.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (resultCode == Activity.RESULT_OK && requestCode == 198) {
            data?.getStringExtra("pin")?.let {
                viewModel.onPinSet(it)
            }
        } else if (resultCode == Activity.RESULT_OK && requestCode == 199) {
            data?.getStringExtra("pin")?.let {
                viewModel.onPinSet(it)
            }
        } else if (resultCode == Activity.RESULT_OK && requestCode == 611) {
            viewModel.fetchNfc()
        } else if (resultCode == Activity.RESULT_OK && requestCode == 993) {
            viewModel.recheckPinStatus()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_nfc_ids_list)

        findViewById<NestedScrollView>(ViewIds.container).visibility = View.INVISIBLE
        findViewById<TextView>(ViewIds.addAnotherNFCtv).setOnClickListener {
            val newIntent = Intent(this, EnterNfcCardActivity::class.java).apply {
                putExtra("type", "Add NFC Card")
            }
            startActivityForResult(newIntent, 611)
        }

        findViewById<ImageButton>(ViewIds.backBtn).setOnClickListener {
            onBackPressed()
        }

        observeViewModel()

        viewModel.fetchNfc()
    }

    override fun onResume() {
        super.onResume()
        // Redraws the existing rows when the screen returns without refetching, and does nothing
        // before an adapter is set.
        findViewById<RecyclerView>(ViewIds.recyclerView).adapter?.notifyDataSetChanged()
    }
}
