/*
 * Lets the user discover nearby people over Google Nearby Messages and return one to the caller.
 * onCreate builds this device's message from stored user data and sets up a MessageListener;
 * onStart subscribes and publishes, and onStop undoes both. Found and lost messages with three
 * comma-separated fields update foundPeople, and refreshList then shows up to five people in a
 * circle or six or more in a bottom-sheet list. A tap finishes with RESULT_OK and the person
 * string as the "person" extra, while chained view animations pulse in a loop until onDestroy
 * cancels them.
 */
package com.flutterwave.flybarter.features.nearby

import android.annotation.TargetApi
import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.Typeface
import android.graphics.drawable.InsetDrawable
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.flutterwave.flybarter.FlyBarterApp
import com.flutterwave.flybarter.R
import com.flutterwave.flybarter.data.repository.local.SharedPrefsRepository
import com.flutterwave.flybarter.uihelpers.adapters.ItemClickListener
import com.flutterwave.flybarter.uihelpers.adapters.NearbyPeopleAdapter
import com.flutterwave.flybarter.utilities.capitalizeWords
import com.flutterwave.flybarter.utilities.analytics.Constant
import com.flutterwave.flybarter.utilities.analytics.EventTracker
import com.google.android.gms.nearby.Nearby
import com.google.android.gms.nearby.messages.Message
import com.google.android.gms.nearby.messages.MessageListener
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.mixpanel.android.mpmetrics.MixpanelAPI
import com.squareup.picasso.Picasso
import de.hdodenhof.circleimageview.CircleImageView
import java.util.Random

class NearbyActivity : AppCompatActivity() {
    /**
     * Fallback avatar tints; one is picked at random for each person on every redraw of the
     * circle, so a person's colour can change between refreshes.
     */
    private val colors = listOf(
       "#ff5252", "#f06292", "#4a148c", "#512da8", "#3f51b5", "#1976d2", "#00695c",
       "#2e7d32", "#ff8f00", "#6d4c41", "#607d8b"
    )
    lateinit var messageListener: MessageListener
    /**
     * Each entry is the raw received string "name,mobile,avatar"; onFound keeps entries unique,
     * and removePerson swaps in a new list rather than editing this one.
     */
    var foundPeople = mutableListOf<String>()
    /**
     * onStop unpublishes this same object, so it has to be the one that onStart published.
     */
    private var message = Message("".toByteArray())

    /**
     * The adapter gets a copy of the list as it is now, as updatePeople clears the adapter's list
     * before refilling it. removePerson replaces foundPeople with a new list, so updateAdapter
     * must pass the current one.
     */
    val adapter by lazy { NearbyPeopleAdapter(foundPeople.toMutableList(), object: ItemClickListener {
        override fun onClick(view: View) {
            returnSelectedPerson(view)
        }
    }) }

    val bottomSheet by lazy { BottomSheetDialog(this) }

    val sharedPrefs by lazy { SharedPrefsRepository(this@NearbyActivity) }

    /**
     * Casts application to FlyBarterApp, so the first access throws ClassCastException if the app
     * class is anything else.
     */
    val analytics by lazy {
        val tracker = MixpanelAPI.getInstance(this@NearbyActivity, Constant.MIXPANEL_TOKEN)
        EventTracker(tracker, application as FlyBarterApp)
    }

    private fun updateAdapter() {
        adapter.updatePeople(foundPeople)
    }

    /**
     * Assigned in onCreate, before onStart subscribes, so it is ready when showDiscoveredPeople
     * attaches it to person views.
     */
    lateinit var onPersonClicked: View.OnClickListener

    /**
     * Requires exactly three fields: "Ada Obi,0801," splits into three with an empty avatar and
     * passes, while a name containing a comma gives four fields and is rejected.
     */
    private fun isValidPerson(person: String): Boolean {
        return person.split(",").size == 3
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_nearby)

        onPersonClicked = object: View.OnClickListener {
            override fun onClick(v: View?) {
                returnSelectedPerson(v)
            }
        }

        analytics.trackNearbyFriendsClicked()

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) startAnimations()

        // A back press finishes without setResult, so the caller gets the default canceled result
        // rather than a person.
        findViewById<ImageButton>(R.id.closeBtn).setOnClickListener(object: View.OnClickListener {
            override fun onClick(v: View?) {
                onBackPressed()
            }
        })

        // Publishing (in onStart) happens only when user data is stored. Without it, this device
        // can still discover others but stays invisible to them.
        sharedPrefs.fetchUserData()?.apply { 
            // Field order must match the reader: name at index 0, mobile at 1, avatar at 2; a
            // comma inside any field breaks the three-way split.
            message = Message("${firstName} ${lastName},${mobileNumber},${avatar}".toByteArray())
        }

        messageListener = object : MessageListener() {
            override fun onLost(lostMessage: Message?) {
                super.onLost(lostMessage)
                lostMessage?.apply {
                    // Kotlin's String(ByteArray) decodes UTF-8, matching toByteArray on the
                    // publishing side.
                    val personStr = String(content)
                    val log = "Lost: "+String(content)
                    if(isValidPerson(personStr)) {
                        // removePerson does nothing for a string that was never added, so a lost
                        // message for an unseen person leaves the list unchanged.
                        removePerson(personStr)
                        refreshList()
                    }
                }
            }

            override fun onFound(foundMessage: Message?) {
                super.onFound(foundMessage)

                foundMessage?.apply {
                    if (!content.toString().isEmpty()) {
                        val personStr = String(content)
                        val log = "Found: "+String(content)

                        // Repeated found events for the same string, including two devices
                        // publishing identical text, yield a single entry.
                        if (isValidPerson(personStr) && !foundPeople.contains(personStr)) {
                            foundPeople.add(personStr)
                            refreshList()
                        }
                    }
                }
            }
        }
    }

    /**
     * The isInitialized check keeps a call made before onCreate from throwing
     * UninitializedPropertyAccessException.
     */
    fun subscribe() {
        if (this::messageListener.isInitialized)
            Nearby.getMessagesClient(this@NearbyActivity).subscribe(messageListener)
    }

    override fun onStart() {
        super.onStart()
        subscribe()
        if (message.content.isNotEmpty())
            Nearby.getMessagesClient(this@NearbyActivity).publish(message).addOnSuccessListener(
                NoOpSuccessListener
            ).addOnFailureListener(FailureLogger)
    }

    override fun onStop() {
        // Unpublishing and unsubscribing here stops Nearby work while the screen is hidden;
        // onStart registers both again on return.
        Nearby.getMessagesClient(this@NearbyActivity).unpublish(message)
        Nearby.getMessagesClient(this@NearbyActivity).unsubscribe(messageListener)
        super.onStop()
    }

    override fun onDestroy() {
        // withEndAction runs only when an animation completes normally, so cancelling here keeps
        // the end actions from restarting the loop after destroy.
        listOf(R.id.bubble1, R.id.bubble2, R.id.bubble3, R.id.coreIv, R.id.line1, R.id.line2, R.id.line3)
            .forEach { findViewById<View>(it).animate().cancel() }
        super.onDestroy()
    }

    /**
     * One cycle: the bubbles start at 0, 300 and 600 ms and run 1500 ms each; bubble2 ending near
     * 1800 ms starts the lines, and bubble3 ending near 2100 ms restarts everything.
     */
    private fun startAnimations() {
        animateCore()
        animateBubble1()
        animateBubble2()
        animateBubble3()
    }

    private fun animateBubble1() {
        // Grows to five times its size while fading out, then snaps back to full size and opacity
        // for the next pulse.
        findViewById<View>(R.id.bubble1).animate().scaleY(5f).scaleX(5f).setDuration(1500)
           .alpha(0f).withEndAction {
               findViewById<View>(R.id.bubble1).scaleX = 1f
               findViewById<View>(R.id.bubble1).scaleY = 1f
               findViewById<View>(R.id.bubble1).alpha = 1f
           }
    }

    private fun animateBubble2() {
        findViewById<View>(R.id.bubble2).animate().scaleY(5f).scaleX(5f).setDuration(1500).setStartDelay(300)
            .alpha(0f).withEndAction {
                findViewById<View>(R.id.bubble2).scaleX = 1f
                findViewById<View>(R.id.bubble2).scaleY = 1f
                findViewById<View>(R.id.bubble2).alpha = 1f

                animateLines()
            }
    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    private fun animateBubble3() {
        findViewById<View>(R.id.bubble3).animate().scaleY(5f).scaleX(5f).setDuration(1500).setStartDelay(600)
            .alpha(0f).withEndAction {
                findViewById<View>(R.id.bubble3).scaleX = 1f
                findViewById<View>(R.id.bubble3).scaleY = 1f
                findViewById<View>(R.id.bubble3).alpha = 1f

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) startAnimations()
            }
    }

    private fun animateCore () {
        // Scales up 1.2 times over 350 ms, then returns to normal after a 50 ms delay.
        findViewById<ImageView>(R.id.coreIv).animate().scaleY(1.2f).scaleX(1.2f).setDuration(350).withEndAction {
            findViewById<ImageView>(R.id.coreIv).animate().scaleY(1f).scaleX(1f).setDuration(350).setStartDelay(50).withEndAction(NoOpRunnable)
        }
    }

    private fun animateLines() {
        // Each line grows threefold while fading in and is then hidden; line2 and line1 reset to
        // 1.3 and 1.5 times rather than 1, so the three start the next cycle at different sizes.
        findViewById<ImageView>(R.id.line3).animate().scaleY(3f).scaleX(3f).setDuration(1500)
            .alpha(1f).withEndAction {
                findViewById<ImageView>(R.id.line3).scaleX = 1f
                findViewById<ImageView>(R.id.line3).scaleY = 1f
                findViewById<ImageView>(R.id.line3).alpha = 0f
            }

        findViewById<ImageView>(R.id.line2).animate().scaleY(3f).scaleX(3f).setDuration(1500).setStartDelay(300)
            .alpha(1f).withEndAction {
                findViewById<ImageView>(R.id.line2).scaleX = 1.3f
                findViewById<ImageView>(R.id.line2).scaleY = 1.3f
                findViewById<ImageView>(R.id.line2).alpha = 0f
            }

        findViewById<ImageView>(R.id.line1).animate().scaleY(3f).scaleX(3f).setDuration(1500).setStartDelay(600)
            .alpha(1f).withEndAction {
                findViewById<ImageView>(R.id.line1).scaleX = 1.5f
                findViewById<ImageView>(R.id.line1).scaleY = 1.5f
                findViewById<ImageView>(R.id.line1).alpha = 0f
            }
    }

    private fun dismissSheet() {
        bottomSheet.dismiss()
    }

    private fun showDiscoveredPeople() {
        if (foundPeople.size == 1) findViewById<TextView>(R.id.foundCountTv).text = "Found 1 person near you!"
        else findViewById<TextView>(R.id.foundCountTv).text = "Found ${foundPeople.size} people near you!"

        // The whole circle is rebuilt on each call, with new view ids for the anchor and for every
        // person.
        findViewById<ConstraintLayout>(R.id.discoveredLay).removeAllViews()

        // Centre anchor that the discovered people are placed around
        val centreAnchor = View(this@NearbyActivity).apply {
            id = View.generateViewId()
        }

        val set = ConstraintSet().apply {
            constrainWidth(centreAnchor.id, ConstraintLayout.LayoutParams.WRAP_CONTENT)
            constrainHeight(centreAnchor.id, ConstraintLayout.LayoutParams.WRAP_CONTENT)

            connect(centreAnchor.id, ConstraintSet.LEFT, ConstraintSet.PARENT_ID, ConstraintSet.LEFT)
            connect(centreAnchor.id, ConstraintSet.RIGHT, ConstraintSet.PARENT_ID, ConstraintSet.RIGHT)

            connect(centreAnchor.id, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)
            connect(centreAnchor.id, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM)
        }

        findViewById<ConstraintLayout>(R.id.discoveredLay).addView(centreAnchor)
        set.applyTo(findViewById<ConstraintLayout>(R.id.discoveredLay))

        // Incremented before use, so person one sits at 60 degrees and person five at 300;
        // refreshList sends six or more people to the sheet, so angles never pass 300.
        var index = 0

        for (person in foundPeople) {
            index++

            val personAttrs = person.split(",")

             LinearLayout(this@NearbyActivity).apply {
                orientation = LinearLayout.VERTICAL
                id = View.generateViewId()

                var imageView = View(this@NearbyActivity)

                // Index 2 is the avatar field: a non-empty value gets a round image, and an empty
                // one gets a TextView for initials.
                if (personAttrs[2].isNotEmpty()) {
                    CircleImageView(this@NearbyActivity).apply {
                        id = View.generateViewId()
                        imageView = this
                        borderWidth = 6
                        borderColor = Color.WHITE
                    }
                } else {
                    TextView(this@NearbyActivity).apply {
                        id = View.generateViewId()
                        imageView = this
                        setTextColor(Color.WHITE)
                        gravity = Gravity.CENTER
                        setTextSize(TypedValue.COMPLEX_UNIT_SP, 18f)
                    }
                }

                // TextView has no addView, so these calls go to the enclosing LinearLayout, adding
                // the avatar first and the name below it.
                val nameView = TextView(this@NearbyActivity).apply {
                    id = View.generateViewId()
                    setTextColor(Color.WHITE)
                    setTypeface(null, Typeface.BOLD)

                    addView(imageView)
                    addView(this)
                }.apply {
                    text = personAttrs[0].capitalizeWords()
                }

                this@NearbyActivity.findViewById<ConstraintLayout>(R.id.discoveredLay).addView(this)

                // The casts to LinearLayout.LayoutParams hold because both children were added to
                // the LinearLayout above, which gave them that params type.
                with(nameView) {
                    layoutParams = (layoutParams as LinearLayout.LayoutParams).apply {
                        width = resources.getDimensionPixelSize(R.dimen._85dp)
                    }

                    ellipsize = TextUtils.TruncateAt.END
                    maxLines = 1
                }

                with(imageView.layoutParams as LinearLayout.LayoutParams) {
                    height = resources.getDimensionPixelSize(R.dimen._57dp)
                    width = resources.getDimensionPixelSize(R.dimen._57dp)
                }

                // Reassigning the params makes the view pick up the width and height changed in
                // place above; editing the fields alone does not trigger a new layout.
                imageView.layoutParams = imageView.layoutParams

                if (personAttrs[2].isNotEmpty()) {
                    Picasso.get().load(personAttrs[2]).into(imageView as CircleImageView)
                } else {
                    ContextCompat.getDrawable(this@NearbyActivity, R.drawable.nearby_inner_circle_bg)?.run {
                        setColorFilter(Color.parseColor(colors[Random().nextInt(colors.size)]), PorterDuff.Mode.SRC_IN)
                        // Initials come from the first two non-empty words of the raw name: "Ada
                        // Obi Okoro" splits with an empty entry, which is dropped, giving "AO".
                        val words = personAttrs[0].split("\\s".toRegex()).toMutableList()
                        words.removeAll{i -> i.isEmpty()}

                        (imageView as TextView).apply {
                            text = words.take(2).joinToString("") { w -> w.first().toString() }
                            background = this@run
                        }
                    }
                }

                isClickable = true
                tag = person
                setOnClickListener(onPersonClicked)
            }.apply personLayout@{

                val personConstraints = ConstraintSet().apply {
                    constrainWidth(this@personLayout.id, ConstraintLayout.LayoutParams.WRAP_CONTENT)
                    constrainHeight(this@personLayout.id, ConstraintLayout.LayoutParams.WRAP_CONTENT)

                    // Placed 350 pixels from the anchor, at an angle measured clockwise from the
                    // top.
                    constrainCircle(this@personLayout.id, centreAnchor.id, 350, index * 60f)
                }

                personConstraints.applyTo(this@NearbyActivity.findViewById<ConstraintLayout>(R.id.discoveredLay))
            }
        }
    }

    /**
     * Filtering drops every entry equal to person and keeps the rest in order.
     */
    private fun removePerson(person: String) {
        if(foundPeople.contains(person)) {
            foundPeople = foundPeople.filter { p -> p != person }.toMutableList()
            refreshList()
        }
    }

    /**
     * Zero people clears the circle and the count text, one to five show the circle, and six or
     * more use the sheet; a sixth arrival opens the sheet, and dropping back to five dismisses it
     * and redraws the circle.
     */
    private fun refreshList() {
        if (foundPeople.size > 0) {
            if (foundPeople.size >= 6) {
                (if (bottomSheet.isShowing) { updateAdapter() } else showPersonPicker())
            } else {
                dismissSheet()
                showDiscoveredPeople()
            }
        }
        else {
            findViewById<ConstraintLayout>(R.id.discoveredLay).removeAllViews()
            findViewById<TextView>(R.id.foundCountTv).text = ""
            dismissSheet()
        }
    }

    /**
     * New sheet content is inflated on each call, but it reuses the single lazy adapter, which is
     * refreshed first.
     */
    private fun showPersonPicker() {
        updateAdapter()
        LayoutInflater.from(this).inflate(R.layout.select_neaby_people_lay, null, false).apply {
            findViewById<RecyclerView>(R.id.recycler).layoutManager = LinearLayoutManager(this@NearbyActivity)

            with(findViewById<RecyclerView>(R.id.recycler).context) {
                DividerItemDecoration(this@NearbyActivity, DividerItemDecoration.VERTICAL).apply {
                    val drawable = ContextCompat.getDrawable(this@with, R.drawable.divider)
                    val inset = resources.getDimensionPixelSize(R.dimen._20dp)

                    setDrawable(InsetDrawable(drawable, inset, 0, 0, 0))
                }
            }.let {
                findViewById<RecyclerView>(R.id.recycler).addItemDecoration(it)
            }

            with(findViewById<RecyclerView>(R.id.recycler)) {
                // Inside with(RecyclerView), a bare adapter means the RecyclerView property, so
                // the qualified name is needed to pick the activity's adapter.
                adapter = this@NearbyActivity.adapter
            }
        }.also {
            bottomSheet.apply {
                setContentView(it)
                show()
            }
        }
    }

    private fun returnSelectedPerson(v: View?) {
        v?.apply {
            // For circle views the tag is set in showDiscoveredPeople; the caller receives it
            // unparsed as the "person" extra.
            val person = tag.toString()

            Intent().apply {
                putExtra("person", person)
            }.let {
                setResult(Activity.RESULT_OK, it)
                finish()
            }
        }
    }
}
