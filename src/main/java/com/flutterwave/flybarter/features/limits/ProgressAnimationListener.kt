package com.flutterwave.flybarter.features.limits

import android.animation.ObjectAnimator
import android.os.CountDownTimer
import android.os.Handler
import android.view.View
import android.view.ViewTreeObserver
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import com.flutterwave.flybarter.ViewIds
import com.flutterwave.flybarter.utilities.Utils
import kotlin.math.roundToLong

/**
 * Runs once, after the first layout. The bar's max is set to its own pixel width, so progress
 * values and the icon's X translation use the same units.
 */
class ProgressAnimationListener(private val view: View) : ViewTreeObserver.OnGlobalLayoutListener {

    override fun onGlobalLayout() {

        //initialize the current balance
        val currentBalance = "50000"
        view.findViewById<TextView>(ViewIds.textIndicatorTV).text =
            "₦${Utils.formatMoney(currentBalance, 0)}"

        //get the start position (X translation) of the progressIcon
        val progressIconStartX = view.findViewById<ImageView>(ViewIds.progressIconIv).x

        //get the width of the progress bar view (that is the max width the progress icon can translate)
        val progressViewWidth = view.findViewById<ProgressBar>(ViewIds.progressBar).width

        //set the max value of the progressbar
        view.findViewById<ProgressBar>(ViewIds.progressBar).max = progressViewWidth

        //set the current progress value (using the start position as value)
        view.findViewById<ProgressBar>(ViewIds.progressBar)
            .setProgress(progressIconStartX.toInt() + 10)

        //Simulate the animation
        val handler = Handler()
        // Handler() binds to this thread's looper, the main thread in a layout callback. The
        // animation begins one second after layout.
        handler.postDelayed({

            //Get the final X position of the progress Icon
            val progressIconEndX = progressViewWidth * 0.8

            //Set final progress value
            val progress = progressIconEndX + 10

            //Animate the progressIcon's translation
            ObjectAnimator.ofFloat(
                view.findViewById(ViewIds.progressIconIv),
                "translationX",
                progressIconEndX.toFloat() - progressIconStartX
            ).apply {
                // The three animators and the timer all last 2000 ms, so they finish together.
                duration = 2000
                start()
            }

            //Animate the progressBar's progress
            ObjectAnimator.ofInt(
                view.findViewById(ViewIds.progressBar),
                "progress",
                view.findViewById<ProgressBar>(ViewIds.progressBar).progress,
                progress.toInt()
            ).apply {
                duration = 2000
                start()
            }

            //Animate the textIndicator's translation
            ObjectAnimator.ofFloat(
                view.findViewById(ViewIds.textIndicatorTV),
                "translationX",
                progressIconEndX.toFloat() - progressIconStartX
            ).apply {
                duration = 2000
                start()
            }

            //CountDown timer to increase the text progress
            val timer = object : CountDownTimer(2000, 200) {
                override fun onTick(millisUntilFinished: Long) {
                    val increment = 50000.0
                    // Ticks come every 200 ms. With 1000 ms left, rise = 0.5 × 50000 = 25000, so
                    // 75000 is shown.
                    val rise = ((2000.0 - millisUntilFinished) / 2000.0) * increment
                    val nextBalance = (50000 + rise).roundToLong()
                    view.findViewById<TextView>(ViewIds.textIndicatorTV).text = "₦${Utils.formatMoney(nextBalance.toString(), 0)}"
                }

                // The last tick may fall short of the full rise, so the final amount is set
                // explicitly.
                override fun onFinish() {
                    view.findViewById<TextView>(ViewIds.textIndicatorTV).text =
                        "₦${Utils.formatMoney("100000", 0)}"
                }
            }
            timer.start()

        }, 1000)


        // Removed on the first call so later layout passes don't restart the animation. Removal
        // happens before the delayed block runs.
        view.viewTreeObserver.removeOnGlobalLayoutListener(this)
    }
}
