/*
 * Checks that help questions show answers fetched from the backend. Each test signs in, reaches
 * the FAQ screen through settings, and taps either a category and then a row in its list, or a
 * popular question shown directly. It then polls until the markdown view holds the answer's
 * heading.
 */
package com.flutterwave.flybarter.settings

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.flutterwave.flybarter.BackendRule
import com.flutterwave.flybarter.R
import com.flutterwave.flybarter.features.support.FAQActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class HelpTest {
    @get:Rule val app = BackendRule()

    /** Settings' "Help", signed in. */
    private fun openHelp(): FAQActivity {
        app.signIn()
        val settings = app.openSettings()
        settings.findViewById<View>(R.id.helpLay).performClick()
        // The cast fails the test if the activity handed back by next is not the FAQ screen.
        return app.next(settings) as FAQActivity
    }

    @Test
    fun anAccountQuestionFromHelpShowsItsAnswerFromTheBackendsGist() {
        val help = openHelp()
        help.findViewById<View>(R.id.accountLay).performClick()
        app.waitUntil { true }
        assertEquals("Account", help.findViewById<TextView>(R.id.titleTV).text.toString())
        val list = help.findViewById<RecyclerView>(R.id.faqRV)
        // RecyclerView only creates view holders during a layout pass, so the list is measured and
        // laid out by hand in a 1000 by 2000 box. Without this, the holder for position 1, the
        // second row, is null and the !! throws.
        list.measure(0, 0)
        list.layout(0, 0, 1000, 2000)
        list.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.root_container).performClick()

        assertTrue(app.waitUntil {
            // The safe calls make the poll return false while no markdown view exists yet, instead
            // of throwing.
            help.findViewById<TextView>(R.id.markdown_view)?.text?.contains("Changing your password or transaction PIN") == true
        })
        assertTrue(help.findViewById<TextView>(R.id.markdown_view).text.contains("old PIN"))
    }

    @Test
    fun aPopularQuestionOnTheHelpScreenShowsItsAnswerFromThePopularGist() {
        val help = openHelp()
        help.findViewById<View>(R.id.howSafeMoneyFAQLay).performClick()
        assertTrue(app.waitUntil {
            help.findViewById<TextView>(R.id.markdown_view)?.text?.contains("How safe is my money?") == true
        })
        assertTrue(help.findViewById<TextView>(R.id.markdown_view).text.contains("transaction PIN"))
    }
}
