/*
 * Shows one deal product: a swipeable image list with dot indicators, its name, description,
 * discounted price with currency symbol, remaining stock, a quantity spinner and a bag button.
 * onCreate sets the layout, subscribes to the view model's LiveData streams and wires the clicks.
 * onResume passes the "deal_product" intent extra to selectDeal, which feeds the selected-deal
 * observer that fills the screen. The add button sends the spinner's choice to submitQuantity, and
 * a cart event opens ShoppingBagActivity with the cart response and closes this screen. Every view
 * is reached through getCachedView, which keeps each findViewById result in a map keyed by id.
 */
package com.flutterwave.flybarter.features.shop.deals

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Spinner
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.PagerSnapHelper

import com.flutterwave.flybarter.R
import com.flutterwave.flybarter.ViewIds
import com.flutterwave.flybarter.data.model.responses.DataImage
import com.flutterwave.flybarter.data.model.responses.DealsProductItem
import com.flutterwave.flybarter.features.shop.shoppingbag.ShoppingBagActivity
import com.flutterwave.flybarter.uihelpers.LoadingDialog
import com.flutterwave.flybarter.uihelpers.adapters.ProductImageAdapter
import com.flutterwave.flybarter.utilities.Utils
import com.flutterwave.flybarter.utilities.observeNonNull

class DealProductDetailActivity : AppCompatActivity() {
    /**
     * Each stream is observed with this activity as lifecycle owner, so updates arrive only while
     * it is started and the observers are dropped when it is destroyed; this is called once from
     * onCreate.
     */
    private fun observeViewModel() {
        viewModel.apply {
            getSelectedDeal().observe(this@DealProductDetailActivity, Observer {
                it?.let { product ->
                    // Attached once: a second snap helper on the same list throws.
                    if ((getCachedView(ViewIds.productImageRV) as RecyclerView).onFlingListener == null) PagerSnapHelper().attachToRecyclerView(
                        getCachedView(ViewIds.productImageRV) as RecyclerView
                    )

                    (getCachedView(ViewIds.productImageRV) as RecyclerView).apply {
                        // Each emission builds a new horizontal layout manager and adapter, so the
                        // list shows the latest deal's images rather than the earlier set.
                        layoutManager = LinearLayoutManager(
                            this@DealProductDetailActivity,
                            LinearLayoutManager.HORIZONTAL, false
                        )
                        // A null image list becomes an empty one so the adapter always gets a
                        // list.
                        val list = product.images ?: arrayListOf<DataImage>()

                        adapter = ProductImageAdapter(list)
                    }

                    (getCachedView(ViewIds.productNameTV) as TextView).text = product.productName
                    (getCachedView(ViewIds.productDescTV) as TextView).text = product.description
                    (getCachedView(ViewIds.priceTV) as TextView).text =
                        "${Utils.helpers.getCurrencyInfoById(product.currencyId).first} ${Utils.helpers.formatMoney(
                            product.discountPrice
                        )}"

                    (getCachedView(ViewIds.quantityTV) as TextView).text =
                        "Only ${product.overallQuantity.toInt()} left"

                    // The last dot index is the image count minus one: 3 images give 2 (three
                    // dots), an empty list gives -1 (no dots), and a null list gives 1 - 1 = 0
                    // (one dot).
                    setupImagePager((product.images?.size ?: 1) - 1)
                }
            })

            // A null limit becomes 0, which leaves the spinner with no items.
            getLimitPerQuantity().observe(this@DealProductDetailActivity, Observer {
                setupQuantitySpinner(it?.toInt() ?: 0)
            })

            // The count and its group are shown only for non-null values; nothing here hides the
            // group again.
            getCartCount().observe(this@DealProductDetailActivity, Observer {
                it?.let {
                    (getCachedView(ViewIds.cartCountTv) as TextView).text = it
                    (getCachedView(ViewIds.cartGroup) as Group).visibility = View.VISIBLE
                }
            })

            // The cart response goes to the bag screen under "shopping_bag_cart_key", and finish()
            // removes this screen from the back stack, so going back from the bag does not return
            // here.
            getCartEvent().observeNonNull(this@DealProductDetailActivity) {
                it?.let { cartResponse ->
                    Intent(this@DealProductDetailActivity, ShoppingBagActivity::class.java).apply {
                        putExtra("shopping_bag_cart_key", cartResponse)
                    }.also { startActivity(it) }
                    finish()
                }
            }


            getErrorMessage().observe(this@DealProductDetailActivity, Observer {
                it?.let { Toast.makeText(this@DealProductDetailActivity, it, Toast.LENGTH_LONG).show() }
            })

            getLoading().observe(this@DealProductDetailActivity, Observer {
                it?.let {
                    if (it) loadingDialog.show()
                    else loadingDialog.dismiss()
                }
            })

            // A success message replaces the price text rather than showing a toast.
            getSuccessMessage().observe(this@DealProductDetailActivity, Observer {
                it?.let {
                    (getCachedView(ViewIds.priceTV) as TextView).text = it
                }
            })

            // True turns the button red with "Remove from bag" and leaves the spinner and its
            // label as they are; false shows both again with the yellow background.
            getInCart().observe(this@DealProductDetailActivity, Observer {
                it?.let {
                    if (it) {
                        (getCachedView(ViewIds.addToBagBtn) as Button).text = "Remove from bag"
                        (getCachedView(ViewIds.addToBagBtn) as Button).background =
                            ContextCompat.getDrawable(
                                this@DealProductDetailActivity, R.drawable.standard_red_button
                            )
                    } else {
                        (getCachedView(ViewIds.addToBagBtn) as Button).text = "Add to bag"
                        (getCachedView(ViewIds.quantitySpinner) as Spinner).visibility =
                            View.VISIBLE
                        (getCachedView(ViewIds.quantityLabelTV) as TextView).visibility =
                            View.VISIBLE
                        (getCachedView(ViewIds.addToBagBtn) as Button).background =
                            ContextCompat.getDrawable(
                                this@DealProductDetailActivity,
                                R.drawable.standard_yellow_btn_bg
                            )
                    }
                }
            })
        }
    }


    /**
     * Rebuilds the dots for indexes 0..lastIndex and hooks a scroll listener that resizes them
     * once scrolling stops.
     */
    private fun setupImagePager(lastIndex: Int) {

        val indicators = arrayListOf<ImageView>()
        // Every resume selects the deal again, so the old dots go first.
        (getCachedView(ViewIds.pageIndicatorViewLay) as LinearLayout).removeAllViews()
        if (lastIndex >= 0) {
            for (i in 0..lastIndex) {
                indicators.add(ImageView(this))
                indicators[i].setImageDrawable(
                    ContextCompat.getDrawable(
                        this,
                        R.drawable.small_dot_indicator
                    )
                )
                (getCachedView(ViewIds.pageIndicatorViewLay) as LinearLayout).addView(
                    indicators[i]
                )
            }
        }


        // The previous listener is removed first, so only the listener bound to the current dots
        // list stays on the list; a stale one would still hold the earlier dots, which are no
        // longer shown.
        dotScrollListener?.let {
            (getCachedView(ViewIds.productImageRV) as RecyclerView).removeOnScrollListener(it)
        }
        (getCachedView(
            ViewIds.productImageRV
        ) as RecyclerView).addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Waiting for the idle state means the dots change once per page after the snap
                // settles, not on every scroll frame.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    updateDotIndicators(
                        lastIndex,
                        indicators
                    )
                }
            }
        }.also { dotScrollListener = it })

        // Sizes the dots once straight away so the first one is large before any swipe.
        updateDotIndicators(lastIndex, indicators)
    }

    /**
     * Created on first use and scoped to this activity through ViewModelProviders, so it outlives
     * configuration changes.
     */
    val viewModel: DealProductDetailsViewModel by lazy {
        ViewModelProviders.of(this).get(DealProductDetailsViewModel::class.java)
    }

    val loadingDialog: LoadingDialog by lazy {
        LoadingDialog(this)
    }

    /**
     * Fills the spinner with 1..maxQuantity, e.g. 3 gives [1, 2, 3] and 0 gives an empty list,
     * then selects the first entry.
     */
    private fun setupQuantitySpinner(maxQuantity: Int) {

        val quantityList = arrayListOf<Int>()
        for (i in 1..maxQuantity) {
            quantityList.add(i)
        }
        ArrayAdapter(this, R.layout.spinner_item_main, quantityList).apply {
            setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
            (getCachedView(ViewIds.quantitySpinner) as Spinner).adapter = this
            (getCachedView(ViewIds.quantitySpinner) as Spinner).setSelection(0)
        }
    }

    /**
     * Makes the dot at the first visible position large and the rest small, all with the same end
     * margin.
     */
    private fun updateDotIndicators(lastIndex: Int, indicators: ArrayList<ImageView>) {
        val layoutManager =
            (getCachedView(ViewIds.productImageRV) as RecyclerView).layoutManager as LinearLayoutManager
        // findFirstVisibleItemPosition returns -1 when nothing is laid out, so it is clamped to 0
        // and the first dot is marked.
        val firstItem = Math.max(layoutManager.findFirstVisibleItemPosition(), 0)
        val selectedSize = Utils.helpers.dpToPx(this, 12)
        val unselectedSize = Utils.helpers.dpToPx(this, 8)
        val margin = Utils.helpers.dpToPx(this, 5)
        if (lastIndex >= 0) {
            for (i in 0..lastIndex) {
                // For example, with lastIndex 2 and the second image in view, firstItem is 1: dot
                // 1 gets 12dp and the large drawable, dots 0 and 2 get 8dp and the small one, each
                // with a 5dp end margin.
                if (firstItem == i) {
                    indicators[firstItem].layoutParams = LinearLayout.LayoutParams(
                        selectedSize,
                        selectedSize
                    ).apply {
                        marginEnd = margin
                    }
                    indicators[firstItem].setImageDrawable(
                        ContextCompat.getDrawable(
                            this, R.drawable.big_dot_indicator
                        )
                    )
                } else {
                    indicators[i].layoutParams = LinearLayout.LayoutParams(
                        unselectedSize,
                        unselectedSize
                    ).apply {
                        marginEnd = margin
                    }
                    indicators[i].setImageDrawable(
                        ContextCompat.getDrawable(this, R.drawable.small_dot_indicator)
                    )
                }
            }
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout must be set before observeViewModel and the click setup, because both reach
        // views through findViewById.
        setContentView(R.layout.activity_deal_product_detail)
        observeViewModel()
        (getCachedView(ViewIds.backbtnIV) as ImageView).setOnClickListener {
            onBackPressed()
        }

        (getCachedView(ViewIds.addToBagBtn) as Button).setOnClickListener {
            // The selected value is sent as text, e.g. the spinner's 2 becomes "2".
            viewModel.submitQuantity((getCachedView(ViewIds.quantitySpinner) as Spinner).selectedItem.toString())
        }

        (getCachedView(ViewIds.shoppingBagIV) as ImageView).setOnClickListener {
            viewModel.openCart()
        }

        (getCachedView(ViewIds.cartCountTv) as TextView).setOnClickListener {
            viewModel.openCart()
        }
    }

    /**
     * The deal is selected again on each resume, which re-fires the selected-deal observer; this
     * is why setupImagePager clears the old dots first.
     */
    override fun onResume() {
        super.onResume()
        intent.getParcelableExtra<DealsProductItem?>("deal_product")?.let { dealProduct ->
            viewModel.selectDeal(dealProduct)
        }
    }

    /**
     * Kept so setupImagePager can remove the listener it added last time.
     */
    private var dotScrollListener: RecyclerView.OnScrollListener? = null

    /**
     * Created on the first lookup and holds each view by its id.
     */
    private var viewCache: HashMap<Int, View?>? = null

    // Looks a view up by id once and keeps it for later calls.
    fun getCachedView(id: Int): View? {
        if (viewCache == null) {
            viewCache = HashMap()
        }
        // A missing or null entry leads to a fresh findViewById, so a null is looked up again on
        // the next call rather than kept.
        var view = viewCache!![id]
        if (view == null) {
            view = findViewById(id)
            viewCache!![id] = view
        }
        return view
    }
}
