/*
 * Collects a statement type, a start and end date and, for card statements, a card, then checks
 * them and passes them to the view model's statementRequested. onCreate asks the view model to
 * load card summaries and observes its LiveData. Messages become toasts, the loading flag shows or
 * hides a dialog, and card summaries fill the card popup menu. The statement result opens a dialog
 * that either closes the screen or clears the form for another request. The date fields open
 * DatePickerFragment, which starts at the field's current text.
 */
package com.flutterwave.flybarter.features.generatestatement

import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.PopupMenu
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.flutterwave.flybarter.R
import com.flutterwave.flybarter.uihelpers.LoadingDialog
import kotlinx.android.synthetic.main.activity_generate_statement.*

class GenerateStatementActivity : AppCompatActivity() {

    private val viewModel by lazy {
        ViewModelProviders.of(this)[GenerateStatementViewModel::class.java]
    }

    private val loadingDialog by lazy { LoadingDialog(this) }

    // Assigned in onCreate; the card summaries observer refills its items whenever the view model
    // posts a new list.
    lateinit var cardsMenu: PopupMenu

    private fun observeViewModel() {

        viewModel.message.observe(this, Observer {
            it ?: return@Observer
            Toast.makeText(this, it, Toast.LENGTH_LONG).show()

        })

        viewModel.loading.observe(this, Observer {
            it ?: return@Observer
            if (it) loadingDialog.show()
            else loadingDialog.dismiss()
        })

        viewModel.cardSummaries.observe(this, Observer {
            it ?: return@Observer
            // Removing group 1 first makes a new list replace the old items instead of being
            // appended. Each item gets its list index as id and index + 1 as order.
            cardsMenu.menu.removeGroup(1)
            //Add menu items to cardsMenu
            it.forEachIndexed { index, s ->
                cardsMenu.menu.add(1, index, index + 1, s)
            }
        })

        viewModel.statementMessage.observe(this, Observer {
            it ?: return@Observer
            val dialog = AlertDialog.Builder(this).apply {
                setMessage(it)
                // OKAY closes the activity, while REQUEST ANOTHER clears all four fields and hides
                // the card field again.
                setPositiveButton("OKAY") { dialog, which ->
                    finish()
                }.setNegativeButton("REQUEST ANOTHER") { dialog, which ->
                    statementTypeET.setText("")
                    startDateET.setText("")
                    endDateET.setText("")
                    cardET.setText("")
                    cardET.visibility = View.GONE
                }
                // The dialog cannot be dismissed without choosing one of its two buttons.
                setCancelable(false)
            }
            dialog.show()
        })

    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_generate_statement)
        viewModel.loadCardSummaries()
        // LiveData delivers values only once the activity is started, so cardsMenu, assigned
        // further down in onCreate, is set before the card summaries observer uses it.
        observeViewModel()

        backBtn.setOnClickListener {
            onBackPressed()
        }

        val generateStatementTypes = resources.getStringArray(R.array.generate_statement_type)

        val generateStatementTypeMenu = PopupMenu(this, statementTypeET).apply {
            generateStatementTypes.forEachIndexed { index, item ->
                menu.add(1, index, index + 1, item)
            }
        }

        generateStatementTypeMenu.setOnMenuItemClickListener { item ->
            item ?: return@setOnMenuItemClickListener false
            // The tag keeps the item's index in the generate_statement_type array.
            statementTypeET.tag = item.itemId
            statementTypeET.setText(item.title)

            // A title that contains "card" in any case counts as a card statement. The enter
            // button repeats this test, so both must stay the same.
            val isCardStatement = item.title.toString().toLowerCase().contains("card")

            if (isCardStatement) {
                cardET.apply {
                    visibility = View.VISIBLE
                }
            } else {
                cardET.apply {
                    visibility = View.GONE
                }
            }

            return@setOnMenuItemClickListener true
        }


        cardsMenu = PopupMenu(this, cardET).apply {

            setOnMenuItemClickListener { item ->
                item ?: return@setOnMenuItemClickListener false
                // The tag keeps the summary's index in the list from the view model.
                cardET.tag = item.itemId
                cardET.setText(item.title)

                return@setOnMenuItemClickListener true
            }
        }


        statementTypeET.setOnClickListener(ShowMenuClickListener(generateStatementTypeMenu))

        cardET.setOnClickListener { cardsMenu.show() }

        // Non-empty text is split on "/" into day, month and year, the form DatePickerFragment
        // both reads and writes. Empty text sends no arguments, so the picker starts at today.
        startDateET.setOnClickListener {
            it ?: return@setOnClickListener
            val newFragment = DatePickerFragment()
            val currentDate = (it as EditText).text.toString().trim()
            if(currentDate.isNotEmpty()){
                val bundle = Bundle()
                bundle.putStringArray("date_array_key",currentDate.split("/").toTypedArray())
                newFragment.arguments = bundle
            }
            newFragment.setEditText(it)
            newFragment.show(supportFragmentManager.beginTransaction(), "datePicker")
        }

        // This works the same as the start date field, but it writes into the end date field.
        endDateET.setOnClickListener {
            it ?: return@setOnClickListener
            val newFragment = DatePickerFragment()
            val currentDate = (it as EditText).text.toString().trim()
            if(currentDate.isNotEmpty()){
                val bundle = Bundle()
                bundle.putStringArray("date_array_key",currentDate.split("/").toTypedArray())
                newFragment.arguments = bundle
            }
            newFragment.setEditText(it)
            newFragment.show(supportFragmentManager.beginTransaction(), "datePicker")
        }

        enterBtn.setOnClickListener {

            // Old errors are cleared first, so only fields that still fail show an error.
            statementTypeET.error = null
            startDateET.error = null
            endDateET.error = null
            cardET.error = null

            val statementType = statementTypeET.text.toString().trim()
            val startDate = startDateET.text.toString().trim()
            val endDate = endDateET.text.toString().trim()
            val card = cardET.text.toString().trim()

            // Every check runs instead of stopping at the first failure, so each empty field is
            // marked. Each requestFocus overrides the one before, so focus lands on the last
            // failing field, in the order type, start, end, card.
            var isValid = true

            if (statementType.isEmpty()) {
                isValid = false
                statementTypeET.error = "Statement Type can't be empty"
                statementTypeET.requestFocus()
            }

            if (startDate.isEmpty()) {
                isValid = false
                startDateET.error = "Start date can't be empty"
                startDateET.requestFocus()
            }

            if (endDate.isEmpty()) {
                isValid = false
                endDateET.error = "End date can't be empty"
                endDateET.requestFocus()
            }

            // This test is read from the field's text at submit time, so a card entered earlier is
            // ignored once a non-card type is chosen.
            val isCardStatement = statementTypeET.text.toString().toLowerCase().contains("card")

            if (isCardStatement && card.isEmpty()) {
                isValid = false
                cardET.error = "Card can't be empty"
                cardET.requestFocus()
            }

            // If "with " is absent the whole card text is sent. A non-card statement or an empty
            // card field sends null.
            if (isValid) {
                // Only the part of the card entry after "with " is sent
                viewModel.statementRequested(
                    startDate,
                    endDate,
                    statementType,
                    if(isCardStatement && card.isNotEmpty()) card.substringAfter("with ") else null
                )
            }


        }


    }
}
