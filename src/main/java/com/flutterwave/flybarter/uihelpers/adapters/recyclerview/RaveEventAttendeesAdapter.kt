/*
 * Lists event attendees with name, email, ticket type, ticket date, check-in status and access
 * code. updateAttendees replaces the whole list and animates only the differences found by
 * RaveAttendeeDiffCallback. showOrderId is fixed at construction and decides, for every row,
 * whether the order-id group is shown.
 */
package com.flutterwave.flybarter.uihelpers.adapters.recyclerview

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.flutterwave.flybarter.R
import com.flutterwave.flybarter.RaveAttendeeDiffCallback
import com.flutterwave.flybarter.ViewIds
import com.flutterwave.flybarter.features.rave.alpha.data.checkIn.RaveEventAttendee
import com.flutterwave.flybarter.utilities.Utils

class RaveEventAttendeesAdapter(private val attendees :MutableList<RaveEventAttendee>,  val showOrderId: Boolean): RecyclerView.Adapter<RaveEventAttendeesAdapter.AttendeeViewHolder>() {

    override fun getItemCount(): Int {
        return attendees.size
    }

    override fun onBindViewHolder(holder: AttendeeViewHolder, position: Int) {
        holder.bind(attendees[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AttendeeViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.checkedin_list_item,parent,false)
        return AttendeeViewHolder(view)
    }

    /**
     * The diff is computed before attendees is cleared, because the callback receives the live
     * list; clearing it first would compare against nothing. An empty newList removes every row.
     */
    fun updateAttendees(newList :List<RaveEventAttendee>){
         val diffUtil = DiffUtil.calculateDiff( RaveAttendeeDiffCallback(attendees,  newList ))
         attendees.clear()
         attendees.addAll(newList)
        diffUtil.dispatchUpdatesTo(this)
    }


 inner class AttendeeViewHolder(itemView: View): RecyclerView.ViewHolder(itemView) {
     fun bind(attendee: RaveEventAttendee) {
         // First and last name are joined by a single space.
         itemView.findViewById<TextView>(ViewIds.nameTV).text = "${attendee.firstName} ${attendee.lastName}"
         itemView.findViewById<TextView>(ViewIds.emailTV).text = attendee.email
         itemView.findViewById<TextView>(ViewIds.ticketTypeTV).text = attendee.ticketTypeName
         // Parses createdAt with the first pattern, which expects a literal T and a trailing Z,
         // and rewrites it as day/month/year.
         itemView.findViewById<TextView>(ViewIds.ticketDateTV).text = Utils.reformatDate(attendee.createdAt, "yyyy-MM-dd'T'HH:mm:ss'Z'","dd/MM/yyyy")
         // A recordStatus of 1 shows a green dot; any other value, including 0, shows red.
         itemView.findViewById<View>(ViewIds.checkedInIndicator).background = if(attendee.recordStatus == 1) ContextCompat.getDrawable(itemView.context,R.drawable.circle_solid_green) else ContextCompat.getDrawable(itemView.context,R.drawable.circle_solid_red)
         itemView.findViewById<TextView>(ViewIds.orderIdTV).text = attendee.accessCode
         // The Group shows or hides all of its member views together, and GONE also frees the
         // space they take.
         itemView.findViewById<Group>(ViewIds.orderIdGRoup).run { visibility = if(showOrderId) View.VISIBLE else View.GONE }
     }

     }
 }
