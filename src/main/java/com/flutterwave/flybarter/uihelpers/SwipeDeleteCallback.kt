/*
 * Handles left swipes on RecyclerView rows and paints a red strip with a delete icon, or the word
 * "Cancel", in the space a row uncovers as it slides. Dragging is off, some item view types cannot
 * be swiped, and subclasses still supply onSwiped. The icon, its intrinsic size, the background
 * drawable and a clearing paint are made once in the constructor and reused on every onChildDraw
 * frame.
 */
package com.flutterwave.flybarter.uihelpers

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.flutterwave.flybarter.R

abstract class SwipeDeleteCallback(private val context: Context, private val showCancelText : Boolean = false) :
    ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT) {

    /**
     * The icon and its size are nullable because getDrawable can return null; the drawing code
     * then falls back to zero coordinates.
     */
    private val deleteIcon: Drawable?
    private val iconWidth: Int?
    private val iconHeight: Int?
    private val background: ColorDrawable
    private val backgroundColor: Int
    private val clearPaint: Paint

    init {
        deleteIcon = ContextCompat.getDrawable(context, R.drawable.ic_delete_white_15dp)
        iconWidth = deleteIcon?.intrinsicWidth
        iconHeight = deleteIcon?.intrinsicHeight
        background = ColorDrawable()
        backgroundColor = Color.parseColor("#f44336")
        // CLEAR mode erases pixels rather than painting over them, which removes the red strip
        // when a swipe is cancelled.
        clearPaint = Paint().apply { xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR) }
    }

    private fun clearRect(c: Canvas?, left: Float, top: Float, right: Float, bottom: Float) {
        c?.drawRect(left, top, right, bottom, clearPaint)
    }

    override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
        // these view types cannot be swiped
        try {
            if (viewHolder.itemViewType == 101
                || viewHolder.itemViewType == 102
                || viewHolder.itemViewType == 104
                || viewHolder.itemViewType == 105
                || viewHolder.itemViewType == 106
                || viewHolder.itemViewType == 1021
                || viewHolder.itemViewType == 1051
                || viewHolder.itemViewType == 103
            ) {
                // Zero movement flags mean these rows can be neither swiped nor dragged.
                return 0
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return super.getMovementFlags(recyclerView, viewHolder)

    }

    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ): Boolean {
        // Returning false means no row is ever reordered.
        return false
    }

    override fun onChildDraw(
        c: Canvas,
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        dX: Float,
        dY: Float,
        actionState: Int,
        isCurrentlyActive: Boolean
    ) {
        val itemView: View = viewHolder.itemView
        val itemHeight = itemView.bottom - itemView.top

        // dX of zero while the user is not touching means the row is back in place after a
        // cancelled swipe.
        val isCanceled = dX == 0f && !isCurrentlyActive

        if (isCanceled) {
            clearRect(
                c,
                itemView.right + dX,
                itemView.top.toFloat(),
                itemView.right.toFloat(),
                itemView.bottom.toFloat()
            )
            super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive)
            return
        }

        background.color = backgroundColor
        // dX is negative on a left swipe, so right + dX to right covers exactly the space
        // uncovered; at dX = -120 the strip is 120 pixels wide.
        background.setBounds(
            itemView.right + dX.toInt(),
            itemView.top,
            itemView.right,
            itemView.bottom
        )
        background.draw(c)

        val deleteIconTop: Int
        val deleteIconMargin: Int
        val deleteIconBottom: Int
        if(iconHeight != null) {
            // This centres the icon vertically: a row 100 tall with an icon 30 tall gives top =
            // row top + 35, and the same 35 becomes the right margin.
            deleteIconTop = itemView.top + (itemHeight - iconHeight) / 2
            deleteIconMargin = (itemHeight - iconHeight) / 2
             deleteIconBottom = deleteIconTop + iconHeight
        }else{
            deleteIconTop = 0
            deleteIconBottom = 0
            deleteIconMargin = 0
        }

        val deleteIconLeft: Int
        val deleteIconRight: Int
        if(iconWidth != null) {
            // The icon sits against the right edge, inset by the same margin used vertically.
            deleteIconLeft = itemView.right - deleteIconMargin - iconWidth
            deleteIconRight = itemView.right - deleteIconMargin
        }else{
            deleteIconLeft = 0
            deleteIconRight = 0
        }

        //display cancel text instead of the icon
        if(showCancelText){
            val paint = Paint().apply {
                color = Color.WHITE
                style = Paint.Style.FILL
                // This converts 16 density-independent units to pixels, rounded by adding 0.5; at
                // density 2 this gives 32.5.
                textSize = 16 * itemView.context.resources.displayMetrics.density + 0.5f
            }
            // The text starts 50 pixels left of where the icon would be, with its baseline at the
            // icon's bottom edge.
            c.drawText("Cancel", (deleteIconLeft - IconMargin).toFloat(), deleteIconBottom.toFloat(),paint)
        }else {

            deleteIcon?.setBounds(
                deleteIconLeft,
                deleteIconTop,
                deleteIconRight,
                deleteIconBottom
            )
            deleteIcon?.draw(c)
        }

        // The base class moves the row by dX after the background has been drawn beneath it.
        super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive)
    }

    companion object{
        const val IconMargin = 50
    }

}
