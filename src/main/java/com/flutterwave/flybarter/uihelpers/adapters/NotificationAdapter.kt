package com.flutterwave.flybarter.uihelpers.adapters

import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.text.Html
import android.text.format.DateUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.RecyclerView
import com.flutterwave.flybarter.R
import com.flutterwave.flybarter.data.Callbacks
import com.flutterwave.flybarter.data.model.responses.Notification
import com.flutterwave.flybarter.utilities.Utils
import com.squareup.picasso.Picasso
import de.hdodenhof.circleimageview.CircleImageView
import java.util.Random

class NotificationAdapter(
  notifcations: List<Notification>,
  listener: Callbacks.OnNotificationActionsListener?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

  /**
   * Changed only through updateNotifications and updateNotificationAt. Every holder reads its item
   * from here by position at bind time.
   */
  var notifications: List<Notification> = notifcations
    private set
  var listener: Callbacks.OnNotificationActionsListener? = listener
    private set

  /**
   * Palette for the tinted placeholder circles. Every entry must be a #RRGGBB string that
   * Color.parseColor accepts, and any entry may be picked at random.
   */
  val avatarColors = listOf<String>(
    "#ff5252",
    "#f06292",
    "#4a148c",
    "#512da8",
    "#3f51b5",
    "#1976d2",
    "#00695c",
    "#2e7d32",
    "#ff8f00",
    "#6d4c41",
    "#607d8b"
  )

  override fun getItemCount(): Int = notifications.size

  /**
   * Maps each notification to a holder type. The same codes must appear in onCreateViewHolder and
   * onBindViewHolder, because bind casts the holder to the class chosen for its code. 100, 101,
   * 102 and 1021 are requests sent by me. 103, 104, 105, 1051 and 1052 are requests sent to me.
   * 106 is a plain notification. 0 is a request with no request data or an unrecognised status.
   */
  override fun getItemViewType(position: Int): Int {
    val notif: Notification = notifications[position]

    if (notif.isARequest) {
      if (notif.request == null) {
        // Code 0 has no case of its own in onCreateViewHolder or onBindViewHolder. It falls to
        // their else branches and binds as an OtherNotificationViewHolder.
        return 0
      }

      return if (notif.request!!.fromMe) {
        when (notif.request!!.status) {

          "Pending" -> {
            100
          }
          "Accepted" -> {
            101
          }
          "Declined" -> {
            102
          }
          "Cancelled" -> {
            1021
          }
          "Muted" -> {
            // An outgoing "Muted" request shares code 102 with "Declined", so it renders exactly
            // like a request the other side declined.
            102
          }
          else -> {
            0
          }
        }

      } else {
        when (notif.request!!.status) {

          "Pending" -> {
            103
          }
          "Accepted" -> {
            104
          }
          "Declined" -> {
            105
          }
          "Cancelled" -> {
            1051
          }
          "Muted" -> {
            // An incoming "Muted" request gets its own code and is rendered by BlockedViewHolder.
            1052
          }
          else -> {
            0
          }
        }
      }

    } else {
      return 106
    }
  }

  fun setAvatar(holder: RecyclerView.ViewHolder, notif: Notification, itemView: View, name: String) {
    // When an avatar value is present, the initials are cleared even if the value is empty and no
    // image loads. Only a null avatar gets the tinted circle and initials.
    if ((notif.request != null) && (notif.request!!.avatar != null)) {
      with(itemView.findViewById<TextView>(R.id.initialsTv)) {
        text = ""
      }

      // The literal text "null" is treated like an empty value. No image is loaded and the icon
      // keeps its current drawable.
      if (notif.request!!.avatar!!.isNotEmpty() && notif.request!!.avatar!! != "null") {
        val avatar: CircleImageView = itemView.findViewById(R.id.iconIv)

        Picasso.get()
          .load(
            notif.request!!.avatar
          )
          .into(avatar)
      }
    } else {
      Picasso.get().cancelRequest(itemView.findViewById<CircleImageView>(R.id.iconIv))
      val baseDrawable: Drawable? = ContextCompat.getDrawable(itemView.context, R.drawable.nearby_inner_circle_bg)

      baseDrawable?.let {
        // A new colour is drawn on every bind, so the same item can change colour when it is
        // rebound or scrolled back into view.
        val rand = Random()
        it.setColorFilter(
          Color.parseColor(
            avatarColors[rand.nextInt(avatarColors.size)]
          ),
          PorterDuff.Mode.SRC_IN
        )
        val avatar: CircleImageView = itemView.findViewById(R.id.iconIv)
        avatar.setImageDrawable(baseDrawable)
      }

      // Splits on whitespace and drops empty pieces. For example, "  mary ann smith " gives [MARY,
      // ANN, SMITH] and the initials "MA".
      val names = name.toUpperCase().split("\\s".toRegex()).filter { it.isNotEmpty() }
      // A one-word name gives one letter, and a blank name none.
      try {
        with(itemView.findViewById<TextView>(R.id.initialsTv)) {
          visibility = View.VISIBLE
          // Initials from the first two words of the name
          text = names.take(2).joinToString("") { it.first().toString() }
        }
      } catch (e: Exception) {
        e.printStackTrace()
      }
    }
  }

  fun styleStatusText(statusView: TextView) {
    // Styling is keyed on the text already in the view, lower-cased, so callers must set the label
    // text before calling. "Pending", "Blocked" and any other text fall to the amber default.
    val status: String = statusView.text.toString().toLowerCase()
    when (status) {
      "declined" -> {
        val statusBg: Drawable? = ContextCompat.getDrawable(statusView.context, R.drawable.red_bg_curved)
        statusView.setTextColor(Color.parseColor("#FF5454"))
        statusView.background = statusBg
      }

      "cancelled" -> {
        val statusBg: Drawable? = ContextCompat.getDrawable(statusView.context, R.drawable.red_bg_curved)
        statusView.setTextColor(Color.parseColor("#FF5454"))
        statusView.background = statusBg
      }

      "muted" -> {
        val statusBg: Drawable? = ContextCompat.getDrawable(statusView.context, R.drawable.red_bg_curved)
        statusView.setTextColor(Color.parseColor("#FF5454"))
        statusView.background = statusBg
      }

      "accepted" -> {
        val statusBg: Drawable? = ContextCompat.getDrawable(statusView.context, R.drawable.green_bg_curved)
        statusView.setTextColor(Color.parseColor("#32BF00"))
        statusView.background = statusBg
      }

      else -> {
        val statusBg: Drawable? = ContextCompat.getDrawable(statusView.context, R.drawable.light_accent_bg_curved)
        statusView.setTextColor(Color.parseColor("#F5A623"))
        statusView.background = statusBg
      }
    }
  }

  /**
   * Full refresh: every visible row is rebound and its view type is recomputed from the new list.
   */
  fun updateNotifications(notifcations: List<Notification>) {
    this.notifications = notifcations
    notifyDataSetChanged()
  }

  /**
   * Replaces the whole list but announces only one changed position. The new list must therefore
   * match the old one in size and order everywhere else.
   */
  fun updateNotificationAt(notifcations: List<Notification>, position: Int) {
    this.notifications = notifcations
    notifyItemChanged(position)
  }

  /**
   * The cast in each branch holds only while these codes match those in onCreateViewHolder. Code 0
   * and any other unlisted value land in else.
   */
  override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    when (holder.itemViewType) {
      100 -> {
        (holder as PendingRequestViewHolder).bind(position)
      }
      101 -> {
        (holder as AcceptedRequestViewHolder).bind(position)
      }
      102 -> {
        (holder as DeclinedByOtherViewHolder).bind(position)
      }
      1021 -> {
        (holder as CancelledRequestViewHolder).bind(position)
      }
      103 -> {
        (holder as IncomingPendingViewHolder).bind(position)
      }
      104 -> {
        (holder as IncomingAcceptedViewHolder).bind(position)
      }
      105 -> {
        (holder as IncomingDeclinedViewHolder).bind(position)
      }
      1051 -> {
        (holder as IncomingCancelledViewHolder).bind(position)
      }

      1052 -> {
        (holder as BlockedViewHolder).bind(position)
      }
      106 -> {
        (holder as OtherNotificationViewHolder).bind(position)
      }
      else -> {
        (holder as OtherNotificationViewHolder).bind(position)
      }
    }
  }

  /**
   * Every type inflates the same row layout. The holders differ only in which parts their init
   * shows or hides and in what bind writes.
   */
  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
    when (viewType) {
      100 -> {
        val view: View =
          LayoutInflater.from(parent.context)
            .inflate(R.layout.request_money_list_item, parent, false)
        return PendingRequestViewHolder(
          view
        )
      }
      101 -> {
        val view: View =
          LayoutInflater.from(parent.context)
            .inflate(R.layout.request_money_list_item, parent, false)
        return AcceptedRequestViewHolder(
          view
        )
      }
      102 -> {
        val view: View =
          LayoutInflater.from(parent.context)
            .inflate(R.layout.request_money_list_item, parent, false)
        return DeclinedByOtherViewHolder(
          view
        )
      }
      1021 -> {
        val view: View =
          LayoutInflater.from(parent.context)
            .inflate(R.layout.request_money_list_item, parent, false)
        return CancelledRequestViewHolder(
          view
        )
      }
      103 -> {
        val view: View =
          LayoutInflater.from(parent.context)
            .inflate(R.layout.request_money_list_item, parent, false)
        return IncomingPendingViewHolder(
          view
        )
      }
      104 -> {
        val view: View =
          LayoutInflater.from(parent.context)
            .inflate(R.layout.request_money_list_item, parent, false)
        return IncomingAcceptedViewHolder(
          view
        )
      }
      105 -> {
        val view: View =
          LayoutInflater.from(parent.context)
            .inflate(R.layout.request_money_list_item, parent, false)
        return IncomingDeclinedViewHolder(
          view
        )
      }
      1051 -> {
        val view: View =
          LayoutInflater.from(parent.context)
            .inflate(R.layout.request_money_list_item, parent, false)
        return IncomingCancelledViewHolder(
          view
        )
      }

      1052 -> {
        val view: View =
          LayoutInflater.from(parent.context)
            .inflate(R.layout.request_money_list_item, parent, false)
        return BlockedViewHolder(
          view
        )
      }
      106 -> {
        val view: View =
          LayoutInflater.from(parent.context)
            .inflate(R.layout.request_money_list_item, parent, false)

        return OtherNotificationViewHolder(
          view
        )
      }
      else -> {
        val view: View =
          LayoutInflater.from(parent.context)
            .inflate(R.layout.request_money_list_item, parent, false)

        return OtherNotificationViewHolder(
          view
        )
      }
    }
  }

  /**
   * Visibility set in init lasts for the holder's whole life. RecyclerView reuses a holder only
   * for items of the same view type, so every item of this type shows the same controls.
   */
  inner class OtherNotificationViewHolder(itemView: View) :
    RecyclerView.ViewHolder(itemView), View.OnClickListener {

    lateinit var notification: Notification

    init {
      with(itemView) {
        findViewById<Group>(R.id.buttonGroup)
          .visibility = View.GONE

        findViewById<TextView>(R.id.infoTV)
          .visibility = View.GONE
      }
    }

    fun bind(position: Int) {
      notification = notifications[position]

      with(itemView) {
        // When otherNotification is null, nothing in the row is written. The text and icon stay as
        // the layout or an earlier bind of this holder left them.
        notification.otherNotification?.run {
          findViewById<TextView>(R.id.mainTv)
            .text = pushMessage

          // The date string must fit the pattern, with milliseconds and a numeric zone offset such
          // as +0100. A minimum resolution of one second reports gaps under a minute in seconds.
          findViewById<TextView>(R.id.detailsTv)
            .text = DateUtils.getRelativeTimeSpanString(
              Utils.helpers.parseDateToMillis(notification.dateCreated, "yyyy-MM-dd'T'HH:mm:ss.SSSZ"),
              System.currentTimeMillis(), DateUtils.SECOND_IN_MILLIS)

          // Any message containing four asterisks in a row gets the card icon. All other messages
          // get the default icon.
          val drawableId =
            if (pushMessage.contains("****")) {
              R.drawable.card_notif_icon
            } else {
              R.drawable.default_push_notif_bg
            }

          val baseDrawable: Drawable? = ContextCompat.getDrawable(itemView.context, drawableId)
          baseDrawable?.let {
            val rand = Random()
            it.setColorFilter(
              Color.parseColor(
                avatarColors[rand.nextInt(avatarColors.size)]
              ),
              PorterDuff.Mode.SRC_IN
            )

            val avatar: CircleImageView = itemView.findViewById(R.id.iconIv)
            avatar.setImageDrawable(baseDrawable)
          }

        }
      }
    }

    override fun onClick(view: View?) {
    }
  }

  inner class PendingRequestViewHolder(itemView: View) :
    RecyclerView.ViewHolder(itemView), View.OnClickListener {

    lateinit var notification: Notification

    /**
     * Outgoing pending rows hide the accept and decline buttons and the status label. They show
     * the pending group, whose remind button is the only click target.
     */
    init {
      with(itemView) {
        findViewById<TextView>(R.id.infoTV)
          .visibility = View.GONE

        findViewById<Group>(R.id.pendingGroup)
          .visibility = View.VISIBLE

        findViewById<Group>(R.id.buttonGroup)
          .visibility = View.GONE

        findViewById<TextView>(R.id.remindPendingBtn)
          .setOnClickListener(this@PendingRequestViewHolder)
      }
    }

    fun bind(position: Int) {
      notification = notifications[position]

      with(itemView) {
        val currencySymbol =
          Utils.helpers.getCurrencySymbol(notification.request?.requesterCurrency)

        findViewById<TextView>(R.id.mainTv)
          .text = Html.fromHtml("You asked <b>${Utils.helpers.toTitleCase(notification.request?.name)}" +
              "</b> for <b>$currencySymbol${notification.request?.amount}</b>")

        val timeAgo =
          DateUtils.getRelativeTimeSpanString(
            Utils.helpers.parseDateToMillis(notification.dateCreated, "yyyy-MM-dd'T'HH:mm:ss.SSSZ"),
            System.currentTimeMillis(), DateUtils.SECOND_IN_MILLIS)

        findViewById<TextView>(R.id.detailsTv)
          .text = timeAgo

        // setAvatar runs only when the request has a name, since the name supplies the initials.
        // Without a name, the icon and initials are left as they were.
        notification.request?.name?.run {
          setAvatar(this@PendingRequestViewHolder, notification, itemView, this)
        }
      }
    }

    /**
     * Matches the clicked view's id against the remind button. When listener is null, the click
     * does nothing.
     */
    override fun onClick(view: View?) {
      with(itemView) {
        view?.let {
          when (view.id) {
            findViewById<TextView>(R.id.remindPendingBtn).id -> {
              listener?.onSetReminderClicked(notification)
            }
            else -> {}
          }
        }
      }
    }
  }

  inner class AcceptedRequestViewHolder(itemView: View) :
    RecyclerView.ViewHolder(itemView), View.OnClickListener {

    lateinit var notification: Notification

    /**
     * The accept and decline buttons are wired to this holder, but the button group is hidden and
     * onClick is empty, so taps on this row do nothing.
     */
    init {
      with(itemView) {
        findViewById<Button>(R.id.acceptBtn)
          .setOnClickListener(this@AcceptedRequestViewHolder)

        findViewById<Button>(R.id.declineBtn)
          .setOnClickListener(this@AcceptedRequestViewHolder)

        findViewById<Group>(R.id.buttonGroup)
          .visibility = View.GONE
      }
    }

    fun bind(position: Int) {
      notification = notifications[position]

      with(itemView) {
        val currencySymbol =
          Utils.helpers.getCurrencySymbol(notification.request?.requesterCurrency)

        findViewById<TextView>(R.id.mainTv)
          .text = Html.fromHtml("<b>${Utils.helpers.toTitleCase(notification.request?.name)}" +
              "</b> accepted your request of <b>$currencySymbol${notification.request?.amount}</b>")

        val timeAgo =
          DateUtils.getRelativeTimeSpanString(
            Utils.helpers.parseDateToMillis(notification.dateCreated, "yyyy-MM-dd'T'HH:mm:ss.SSSZ"),
            System.currentTimeMillis(), DateUtils.SECOND_IN_MILLIS)

        findViewById<TextView>(R.id.detailsTv)
          .text = timeAgo

        findViewById<TextView>(R.id.infoTV)
          .text = "Accepted"

        styleStatusText(findViewById<TextView>(R.id.infoTV))

        notification.request?.name?.run {
          setAvatar(this@AcceptedRequestViewHolder, notification, itemView, this)
        }
      }
    }

    override fun onClick(view: View?) {
    }
  }

  inner class DeclinedByOtherViewHolder(itemView: View) :
    RecyclerView.ViewHolder(itemView), View.OnClickListener {

    lateinit var notification: Notification

    init {
      with(itemView) {
        findViewById<Button>(R.id.acceptBtn)
          .setOnClickListener(this@DeclinedByOtherViewHolder)

        findViewById<Button>(R.id.declineBtn)
          .setOnClickListener(this@DeclinedByOtherViewHolder)

        findViewById<Group>(R.id.buttonGroup)
          .visibility = View.GONE
      }
    }

    fun bind(position: Int) {
      notification = notifications[position]

      with(itemView) {
        val currencySymbol =
          Utils.helpers.getCurrencySymbol(notification.request?.requesterCurrency)


        findViewById<TextView>(R.id.mainTv)
          .text = Html.fromHtml("You were declined by <b>${Utils.helpers.toTitleCase(notification.request?.name)}" +
              "</b> for a request of <b>$currencySymbol${notification.request?.amount}</b>")

        val timeAgo =
          DateUtils.getRelativeTimeSpanString(
            Utils.helpers.parseDateToMillis(notification.dateCreated, "yyyy-MM-dd'T'HH:mm:ss.SSSZ"),
            System.currentTimeMillis(), DateUtils.SECOND_IN_MILLIS)

        findViewById<TextView>(R.id.detailsTv)
          .text = timeAgo

        findViewById<TextView>(R.id.infoTV)
          .text = "Declined"

        styleStatusText(findViewById<TextView>(R.id.infoTV))

        notification.request?.name?.run {
          setAvatar(this@DeclinedByOtherViewHolder, notification, itemView, this)
        }
      }
    }

    override fun onClick(view: View?) {
    }
  }

  inner class CancelledRequestViewHolder(itemView: View) :
    RecyclerView.ViewHolder(itemView) {

    lateinit var notification: Notification

    init {
      with(itemView) {
        // Cancelled rows are display only: the status label is shown and this holder sets no click
        // listeners.
        findViewById<TextView>(R.id.infoTV)
          .visibility = View.VISIBLE

        findViewById<Group>(R.id.buttonGroup)
          .visibility = View.GONE
      }
    }

    fun bind(position: Int) {
      notification = notifications[position]

      with(itemView) {
        val currencySymbol =
          Utils.helpers.getCurrencySymbol(notification.request?.requesterCurrency)

        findViewById<TextView>(R.id.mainTv)
          .text = Html.fromHtml("You cancelled a request of <b>$currencySymbol${notification.request?.amount}</b> sent to <b>${Utils.helpers.toTitleCase(notification.request?.name)}</b>")

        val timeAgo =
          DateUtils.getRelativeTimeSpanString(
            Utils.helpers.parseDateToMillis(notification.dateCreated, "yyyy-MM-dd'T'HH:mm:ss.SSSZ"),
            System.currentTimeMillis(), DateUtils.SECOND_IN_MILLIS)

        findViewById<TextView>(R.id.detailsTv)
          .text = timeAgo

        findViewById<TextView>(R.id.infoTV)
          .text = "Cancelled"

        styleStatusText(findViewById<TextView>(R.id.infoTV))

        notification.request?.name?.run {
          setAvatar(this@CancelledRequestViewHolder, notification, itemView, this)
        }
      }
    }
  }

  inner class IncomingPendingViewHolder(itemView: View) :
    RecyclerView.ViewHolder(itemView), View.OnClickListener {

    lateinit var notification: Notification

    init {
      with(itemView) {
        findViewById<Button>(R.id.acceptBtn)
          .setOnClickListener(this@IncomingPendingViewHolder)

        findViewById<Button>(R.id.declineBtn)
          .setOnClickListener(this@IncomingPendingViewHolder)

        // The whole row is also a click target. A tap outside the two buttons reaches
        // onMainNotificationClicked.
        findViewById<ConstraintLayout>(R.id.container)
          .setOnClickListener(this@IncomingPendingViewHolder)

        findViewById<TextView>(R.id.infoTV)
          .visibility = View.GONE
      }
    }

    fun bind(position: Int) {
      notification = notifications[position]

      with(itemView) {
        val currencySymbol =
          Utils.helpers.getCurrencySymbol(notification.request?.requesterCurrency)


        findViewById<TextView>(R.id.mainTv)
          .text = Html.fromHtml("<b>${Utils.helpers.toTitleCase(notification.request?.name)}" +
              "</b> is asking you for <b>$currencySymbol${notification.request?.amount}</b>")

        val timeAgo =
          DateUtils.getRelativeTimeSpanString(
            Utils.helpers.parseDateToMillis(notification.dateCreated, "yyyy-MM-dd'T'HH:mm:ss.SSSZ"),
            System.currentTimeMillis(), DateUtils.SECOND_IN_MILLIS)

        findViewById<TextView>(R.id.detailsTv)
          .text = timeAgo

        styleStatusText(findViewById<TextView>(R.id.infoTV))

        notification.request?.name?.run {
          setAvatar(this@IncomingPendingViewHolder, notification, itemView, this)
        }
      }
    }

    /**
     * Each target forwards the notification bound most recently to this holder. Nothing happens
     * when listener is null.
     */
    override fun onClick(view: View?) {
      with(itemView) {
        view?.let {
          when (view.id) {
            findViewById<Button>(R.id.acceptBtn).id -> {
              listener?.onAccept(notification)
            }
            findViewById<Button>(R.id.declineBtn).id -> {
              listener?.onDecline(notification)
            }
            findViewById<ConstraintLayout>(R.id.container).id -> {
              listener?.onMainNotificationClicked(notification)
            }
            else -> {}
          }
        }
      }
    }
  }

  inner class IncomingAcceptedViewHolder(itemView: View) :
    RecyclerView.ViewHolder(itemView), View.OnClickListener {

    lateinit var notification: Notification

    init {
      with(itemView) {
        findViewById<TextView>(R.id.infoTV)
          .visibility = View.GONE

        findViewById<Group>(R.id.buttonGroup)
          .visibility = View.GONE
      }
    }

    fun bind(position: Int) {
      notification = notifications[position]

      with(itemView) {
        val currencySymbol =
          Utils.helpers.getCurrencySymbol(notification.request?.requesterCurrency)

        findViewById<TextView>(R.id.mainTv)
          .text = Html.fromHtml("You accepted a request of <b>$currencySymbol${notification.request?.amount}</b> from <b>${Utils.helpers.toTitleCase(notification.request?.name)}</b>")

        val timeAgo =
          DateUtils.getRelativeTimeSpanString(
            Utils.helpers.parseDateToMillis(notification.dateCreated, "yyyy-MM-dd'T'HH:mm:ss.SSSZ"),
            System.currentTimeMillis(), DateUtils.SECOND_IN_MILLIS)

        findViewById<TextView>(R.id.detailsTv)
          .text = timeAgo

        findViewById<TextView>(R.id.infoTV)
          .text = "Accepted"

        styleStatusText(findViewById<TextView>(R.id.infoTV))

        notification.request?.name?.run {
          setAvatar(this@IncomingAcceptedViewHolder, notification, itemView, this)
        }
      }
    }

    override fun onClick(view: View?) {
    }
  }

  inner class IncomingDeclinedViewHolder(itemView: View) :
    RecyclerView.ViewHolder(itemView), View.OnClickListener {

    lateinit var notification: Notification

    init {
      with(itemView) {
        findViewById<TextView>(R.id.infoTV)
          .visibility = View.GONE

        findViewById<Group>(R.id.buttonGroup)
          .visibility = View.GONE
      }
    }

    fun bind(position: Int) {
      notification = notifications[position]

      with(itemView) {
        val currencySymbol =
          Utils.helpers.getCurrencySymbol(notification.request?.requesterCurrency)

        findViewById<TextView>(R.id.mainTv)
          .text = Html.fromHtml(
          "You declined a request of <b>$currencySymbol${notification.request?.amount}" +
              "</b> from <b>${Utils.helpers.toTitleCase(notification.request?.name)}</b>")

        val timeAgo =
          DateUtils.getRelativeTimeSpanString(
            Utils.helpers.parseDateToMillis(notification.dateCreated, "yyyy-MM-dd'T'HH:mm:ss.SSSZ"),
            System.currentTimeMillis(), DateUtils.SECOND_IN_MILLIS)

        findViewById<TextView>(R.id.detailsTv)
          .text = timeAgo

        findViewById<TextView>(R.id.infoTV)
          .text = "Declined"

        styleStatusText(findViewById<TextView>(R.id.infoTV))

        notification.request?.name?.run {
          setAvatar(this@IncomingDeclinedViewHolder, notification, itemView, this)
        }
      }
    }

    override fun onClick(view: View?) {
    }
  }

  inner class IncomingCancelledViewHolder(itemView: View) :
    RecyclerView.ViewHolder(itemView) {

    lateinit var notification: Notification

    init {
      with(itemView) {
        findViewById<TextView>(R.id.infoTV)
          .visibility = View.VISIBLE

        findViewById<Group>(R.id.buttonGroup)
          .visibility = View.GONE
      }
    }

    fun bind(position: Int) {
      notification = notifications[position]

      with(itemView) {
        val currencySymbol =
          Utils.helpers.getCurrencySymbol(notification.request?.requesterCurrency)


        findViewById<TextView>(R.id.mainTv)
          .text =
          Html.fromHtml(
            "<b>${Utils.helpers.toTitleCase(notification.request?.name)}</b> cancelled a request of <b>$currencySymbol${notification.request?.amount}</b> they sent to you")

        val timeAgo =
          DateUtils.getRelativeTimeSpanString(
            Utils.helpers.parseDateToMillis(notification.dateCreated, "yyyy-MM-dd'T'HH:mm:ss.SSSZ"),
            System.currentTimeMillis(), DateUtils.SECOND_IN_MILLIS)

        findViewById<TextView>(R.id.detailsTv)
          .text = timeAgo

        findViewById<TextView>(R.id.infoTV)
          .text = "Cancelled"

        styleStatusText(findViewById<TextView>(R.id.infoTV))

        notification.request?.name?.run {
          setAvatar(this@IncomingCancelledViewHolder, notification, itemView, this)
        }
      }
    }
  }

  inner class BlockedViewHolder(itemView: View) :
    RecyclerView.ViewHolder(itemView), View.OnClickListener {

    lateinit var notification: Notification

    init {
      with(itemView) {
        findViewById<TextView>(R.id.infoTV)
          .visibility = View.GONE

        findViewById<Group>(R.id.buttonGroup)
          .visibility = View.GONE
      }
    }

    fun bind(position: Int) {
      notification = notifications[position]

      with(itemView) {
        val currencySymbol =
          Utils.helpers.getCurrencySymbol(notification.request?.requesterCurrency)

        findViewById<TextView>(R.id.mainTv)
          .text = Html.fromHtml(
          "You declined a request of <b>$currencySymbol${notification.request?.amount}" +
              "</b> from <b>${Utils.helpers.toTitleCase(notification.request?.name)}</b> and blocked them from sending you future requests.")

        val timeAgo =
          DateUtils.getRelativeTimeSpanString(
            Utils.helpers.parseDateToMillis(notification.dateCreated, "yyyy-MM-dd'T'HH:mm:ss.SSSZ"),
            System.currentTimeMillis(), DateUtils.SECOND_IN_MILLIS)

        findViewById<TextView>(R.id.detailsTv)
          .text = timeAgo

        findViewById<TextView>(R.id.infoTV)
          .text = "Blocked"

        styleStatusText(findViewById<TextView>(R.id.infoTV))

        notification.request?.name?.run {
          setAvatar(this@BlockedViewHolder, notification, itemView, this)
        }
      }
    }

    override fun onClick(view: View?) {
    }
  }
}
