/*
 * Shows a plan comparison screen as a RecyclerView list built from an ordered map of plan items: a
 * fixed header at row 0, two plan tabs at row 1, a monthly fee row at row 2, and one benefit row
 * for each later map entry. Each inner holder adds itself to the adapter's listener list when it
 * is created. A tab click or any bind then sends the chosen index to every live holder, and each
 * holder recolors its two columns to mark the active plan. The selected index is shared state: tab
 * clicks and setSelectedIndex write it, and every bind reads it.
 */
package com.flutterwave.flybarter.uihelpers.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.brandongogetap.stickyheaders.exposed.StickyHeaderHandler
import com.flutterwave.flybarter.R
import com.flutterwave.flybarter.ViewIds
import com.flutterwave.flybarter.data.Callbacks.OnSelectedPlanChangeListener
import com.flutterwave.flybarter.data.model.responses.HeaderPlanItem
import com.flutterwave.flybarter.data.model.responses.Plan
import com.flutterwave.flybarter.data.model.responses.PlanItem
import com.flutterwave.flybarter.data.model.responses.UserPlan
import com.flutterwave.flybarter.features.plans.PlansActivity

/**
 * The map's size sets the row count, so the map must hold one entry for each row, the header row
 * at position 0 included. Rows 1 and 2 are looked up by the fixed keys "PLAN_TABS" and "Monthly
 * Fee"; later rows are looked up by their position in insertion order.
 */
class PlansAdapter constructor(val plans: LinkedHashMap<String, PlanItem>,
                               private var selectedIndex: Int?,
                               private var userPlan: UserPlan?): RecyclerView.Adapter<RecyclerView.ViewHolder>(),
    StickyHeaderHandler {

    /**
     * Grows by one each time an inner holder is created, and all holders share it; nothing in this
     * class removes entries.
     */
    val listeners = mutableListOf<OnSelectedPlanChangeListener>()
    /**
     * Each faded variant repeats the same RGB digits with a 66 alpha prefix, so the unselected
     * column shows a see-through version of its color.
     */
    val activeColor = "#f5a623"
    val activeFadedColor = "#66f5a623"
    val inactiveColor = "#4a4a4a"
    val inactiveFadedColor = "#664a4a4a"

    fun addSelectedPlanListener(listener: OnSelectedPlanChangeListener) {
        listeners.add(listener)
    }


    /**
     * Gives the sticky-header library the map's values in the same order as the rows.
     */
    override fun getAdapterData(): List<*> = plans.values.toList()

    override fun getItemCount(): Int {
        return plans.size
    }

    /**
     * Only stores the index, since nothing here asks the list to redraw; rows pick it up on their
     * next bind.
     */
    fun setSelectedIndex(index: Int?) {
        selectedIndex = index
    }

    /**
     * Built once, on first access. Keys added to or removed from the map after that are not seen
     * here, while getItemCount still follows the live map.
     */
    val planKeys by lazy { plans.keys.toList() }

    // View types: 101 overall header, 201 plan tabs, 301 monthly fee, 401 other benefits
    override fun getItemViewType(position: Int): Int {
        // The type depends only on the position, never on the item. For a six-entry map, positions
        // 0, 1 and 2 give 101, 201 and 301, and positions 3 to 5 all give 401.
        return when {
            position == 0 -> 101
            position == 1 -> 201
            position == 2 -> 301
            else -> 401
        }
    }


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder.itemViewType) {
            101 -> (holder as PlansAdapter.OverallHeaderHolder).bindBackButton()
            201 -> (holder as PlansAdapter.PlanTabsHolder).bind(plans.get("PLAN_TABS") as HeaderPlanItem?)
            301 -> (holder as PlansAdapter.MonthlyFeeHolder).bind(plans.get("Monthly Fee"))
            // Benefit rows index the key snapshot by position, so position 4 binds the value
            // stored under the fifth key.
            401 -> (holder as PlansAdapter.PlanOtherHolder).bind(plans.get(planKeys[position]))
        }
        // Every bind replays the current selection to all registered holders, so a newly created
        // or recycled row gets the right colors. Nothing is sent until both selectedIndex and
        // userPlan are set. The Plan sent carries only the user plan's id and name, with empty
        // strings in its other three fields.
        listeners.forEach {
            if (selectedIndex != null && userPlan != null) {
                it?.onNewPlanSelected(Plan(userPlan!!.id, userPlan!!.name,"","",""), selectedIndex)
                it?.onNewPlanSelected(selectedIndex)
            }

        }
    }

    /**
     * Any type other than 101, 201 or 301 gets the benefit row layout. Creating an inner holder
     * also registers it as a listener through its init block.
     */
    override fun onCreateViewHolder(parent: ViewGroup, type: Int): RecyclerView.ViewHolder {
        lateinit var holder: RecyclerView.ViewHolder
        when(type) {
            101 -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.plans_overall_header_item, parent, false)
                holder =  OverallHeaderHolder(view)
            }
            201 -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.plans_titles_item, parent, false)
                holder =  PlanTabsHolder(view)
            }
            301 -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.monthly_plans_list_item, parent, false)
                holder =  MonthlyFeeHolder(view)
            }
            else -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.plan_other_list_item, parent, false)
                holder =  PlanOtherHolder(view)
            }
        }

        return holder
    }


    /**
     * Declared nested rather than inner, so it cannot reach the adapter's state and never joins
     * the listener list.
     */
    class OverallHeaderHolder(itemView: View) : RecyclerView.ViewHolder(itemView), View.OnClickListener {
        override fun onClick(view: View?) {
        }

        /**
         * One listener object is shared by every header row. It expects the clicked view's context
         * to be a PlansActivity, and the cast throws if it is not.
         */
        object BackClickListener : View.OnClickListener {
            override fun onClick(view: View?) {
                (view?.context as PlansActivity).finish()
            }

        }

        fun bindBackButton() {
            val backBtn = itemView.findViewById<ImageView>(ViewIds.backBtn)
            backBtn.setOnClickListener(BackClickListener)
        }
    }


    /**
     * Holds the two tab buttons. Clicks on them are where plan changes start, and the holder also
     * recolors itself when it hears of a new index.
     */
    inner class PlanTabsHolder(itemView: View) : RecyclerView.ViewHolder(itemView), View.OnClickListener, OnSelectedPlanChangeListener {

        /**
         * Stored at bind time so that a click can report which plan its tab stands for; it stays
         * null until bind runs.
         */
        private var headerPlan: HeaderPlanItem? = null

        /**
         * Registration and click wiring run once per created holder, not once per bind.
         */
        init {
            addSelectedPlanListener(this)
            itemView.findViewById<Button>(ViewIds.barterSecondBtn).setOnClickListener(this)
            itemView.findViewById<Button>(ViewIds.barterFirstBtn).setOnClickListener(this)
        }

        /**
         * A null item leaves the buttons with whatever text they already had.
         */
        fun bind(item: HeaderPlanItem?) {
            headerPlan = item
            item?.let{
                itemView.findViewById<Button>(ViewIds.barterFirstBtn).text = item.plans.first?.barterplan
                itemView.findViewById<Button>(ViewIds.barterSecondBtn).text = item.plans.second?.barterplan
            }
        }

        /**
         * Finds the clicked view by looking both buttons up again. The first button reports index
         * 0 with the first plan and the second reports index 1 with the second plan, and every
         * listener, this holder included, recolors itself.
         */
        override fun onClick(view: View?) {
            when(view) {
                itemView.findViewById<Button>(ViewIds.barterFirstBtn) -> listeners.forEach {
                    it?.onNewPlanSelected(headerPlan?.plans?.first, 0)
                    it?.onNewPlanSelected(0)
                    // Assigned inside the loop, so it is set once per listener to the same value,
                    // and it stays unchanged when the list is empty.
                    selectedIndex = 0
                }
                itemView.findViewById<Button>(ViewIds.barterSecondBtn) -> listeners.forEach {
                    it?.onNewPlanSelected(headerPlan?.plans?.second, 1)
                    it?.onNewPlanSelected(1)
                    selectedIndex = 1
                    }
            }
        }

        /**
         * Index 0 shows the first tab's underline and brightens its text while fading the second
         * tab; index 1 does the reverse. A null or any other value leaves the tabs as they were.
         */
        override fun onNewPlanSelected(plan: Plan?, planIndex: Int?) {
             when (planIndex) {
                0 -> {
                    itemView.findViewById<View>(ViewIds.lineTab1).visibility = View.VISIBLE
                    itemView.findViewById<View>(ViewIds.lineTab2).visibility = View.INVISIBLE
                    itemView.findViewById<Button>(ViewIds.barterFirstBtn).setTextColor(activeColor.toColor())
                    itemView.findViewById<Button>(ViewIds.barterSecondBtn).setTextColor(activeFadedColor.toColor())
                }
                1 -> {
                    itemView.findViewById<View>(ViewIds.lineTab1).visibility = View.INVISIBLE
                    itemView.findViewById<View>(ViewIds.lineTab2).visibility = View.VISIBLE
                    itemView.findViewById<Button>(ViewIds.barterFirstBtn).setTextColor(activeFadedColor.toColor())
                    itemView.findViewById<Button>(ViewIds.barterSecondBtn).setTextColor(activeColor.toColor())
                }
            }
        }

        override fun onNewPlanSelected(planIndex: Int?) {

        }

    }

    inner class MonthlyFeeHolder(itemView: View) : RecyclerView.ViewHolder(itemView), OnSelectedPlanChangeListener {

        init {
            addSelectedPlanListener(this)
        }

        /**
         * Both label views get the same benefit name; only the two values differ between the
         * columns.
         */
        fun bind(item: PlanItem?) {
            item?.let{
                itemView.findViewById<TextView>(ViewIds.monthlyFeeTv).text = item.planBenefit1?.value
                itemView.findViewById<TextView>(ViewIds.monthlyFee2Tv).text = item.planBenefit2?.value
                itemView.findViewById<TextView>(ViewIds.monthlyLabelTv).text = item.benefitName
                itemView.findViewById<TextView>(ViewIds.monthlyLabel2Tv).text = item.benefitName
            }
        }

        /**
         * Colors three views in each column: fee, currency and label. The chosen column takes the
         * active color and the other column takes its faded form.
         */
        override fun onNewPlanSelected(plan: Plan?, planIndex: Int?) {
            when (planIndex) {
                0 -> {
                    itemView.findViewById<TextView>(ViewIds.monthlyFeeTv).setTextColor(activeColor.toColor())
                    itemView.findViewById<TextView>(ViewIds.currencyTv).setTextColor(activeColor.toColor())
                    itemView.findViewById<TextView>(ViewIds.monthlyLabelTv).setTextColor(activeColor.toColor())

                    itemView.findViewById<TextView>(ViewIds.monthlyFee2Tv).setTextColor(activeFadedColor.toColor())
                    itemView.findViewById<TextView>(ViewIds.currency2Tv).setTextColor(activeFadedColor.toColor())
                    itemView.findViewById<TextView>(ViewIds.monthlyLabel2Tv).setTextColor(activeFadedColor.toColor())
                }
                1 -> {
                    itemView.findViewById<TextView>(ViewIds.monthlyFeeTv).setTextColor(activeFadedColor.toColor())
                    itemView.findViewById<TextView>(ViewIds.currencyTv).setTextColor(activeFadedColor.toColor())
                    itemView.findViewById<TextView>(ViewIds.monthlyLabelTv).setTextColor(activeFadedColor.toColor())

                    itemView.findViewById<TextView>(ViewIds.monthlyFee2Tv).setTextColor(activeColor.toColor())
                    itemView.findViewById<TextView>(ViewIds.currency2Tv).setTextColor(activeColor.toColor())
                    itemView.findViewById<TextView>(ViewIds.monthlyLabel2Tv).setTextColor(activeColor.toColor())
                }
            }
        }

        override fun onNewPlanSelected(planIndex: Int?) {
        }
    }

    inner class PlanOtherHolder(itemView: View) : RecyclerView.ViewHolder(itemView), OnSelectedPlanChangeListener {
        init {
            addSelectedPlanListener(this)
        }

        fun bind(item: PlanItem?) {
            item?.let{
                itemView.findViewById<TextView>(ViewIds.titleLabelTV).text = item.benefitName
                // Benefit ids "4" and "5" are formatted with formatPercentage and every other id
                // with formatCurrency. A null value sets null text, which leaves the view empty.
                if (item.benefitId == "4" || item.benefitId == "5") {
                    itemView.findViewById<TextView>(ViewIds.firstBenefitTv).text = item.planBenefit1?.value?.formatPercentage()
                    itemView.findViewById<TextView>(ViewIds.secondBenefitTv).text = item.planBenefit2?.value?.formatPercentage()

                } else {
                    itemView.findViewById<TextView>(ViewIds.firstBenefitTv).text = item.planBenefit1?.value?.formatCurrency()
                    itemView.findViewById<TextView>(ViewIds.secondBenefitTv).text = item.planBenefit2?.value?.formatCurrency()
                }
            }

        }

        /**
         * Uses the gray pair instead of the orange pair that the tab and fee rows use.
         */
        override fun onNewPlanSelected(plan: Plan?, planIndex: Int?) {
            when(planIndex) {
                0 -> {
                    itemView.findViewById<TextView>(ViewIds.firstBenefitTv).setTextColor(inactiveColor.toColor())
                    itemView.findViewById<TextView>(ViewIds.secondBenefitTv).setTextColor(inactiveFadedColor.toColor())
                }
                1 -> {
                    itemView.findViewById<TextView>(ViewIds.firstBenefitTv).setTextColor(inactiveFadedColor.toColor())
                    itemView.findViewById<TextView>(ViewIds.secondBenefitTv).setTextColor(inactiveColor.toColor())
                }
            }
        }

        override fun onNewPlanSelected(planIndex: Int?) {

        }
    }
}
