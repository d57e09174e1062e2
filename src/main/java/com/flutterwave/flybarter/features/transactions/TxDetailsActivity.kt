/*
 * Shows one transaction's details by observing LiveData on TxDetailsViewModel and writing each
 * value into views, while TransactionViewModel drives the repeat-transaction flow through the pin
 * screens. onCreate sets up transitions, the details list and click handlers, then registers
 * observers before asking the view model to refresh, so the first values reach observers that are
 * already attached. Sharing a receipt draws the main layout into a bitmap, writes it to an app
 * file, registers it with MediaStore only when storage permission is held, and sends it through a
 * chooser via a FileProvider URI. Category changes and related-payment history open bottom sheets,
 * and the nested listener classes route the user's choice back to the view model.
 */
package com.flutterwave.flybarter.features.transactions

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.ContentValues
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.InsetDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.text.SpannableString
import android.text.style.RelativeSizeSpan
import android.transition.Fade
import android.transition.Slide
import android.view.Gravity
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.Window
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.app.ActivityOptionsCompat
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.core.widget.TextViewCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.brandongogetap.stickyheaders.exposed.StickyHeaderHandler
import com.flutterwave.flybarter.R
import com.flutterwave.flybarter.ViewIds
import com.flutterwave.flybarter.data.Callbacks
import com.flutterwave.flybarter.data.model.TxViewData
import com.flutterwave.flybarter.data.model.requests.TxRequestBody
import com.flutterwave.flybarter.data.model.responses.TransferTagsResponse
import com.flutterwave.flybarter.data.model.responses.TransferTagsResponseData
import com.flutterwave.flybarter.data.model.responses.Tx2
import com.flutterwave.flybarter.features.security.EnterPinActivity
import com.flutterwave.flybarter.features.security.createpin.CreatePinActivity
import com.flutterwave.flybarter.features.success.SuccessActivity
import com.flutterwave.flybarter.uihelpers.LoadingDialog
import com.flutterwave.flybarter.uihelpers.adapters.DetailsAdapter
import com.flutterwave.flybarter.uihelpers.adapters.TagAdapter
import com.flutterwave.flybarter.uihelpers.adapters.TransactionsAdapter
import com.flutterwave.flybarter.utilities.Utils
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.squareup.picasso.Picasso
import me.grantland.widget.AutofitTextView
import pub.devrel.easypermissions.EasyPermissions
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStream
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Also acts as the EasyPermissions callback for the storage request and as the sticky-header data
 * source for the related-payments adapter.
 */
class TxDetailsActivity : AppCompatActivity(), EasyPermissions.PermissionCallbacks,
    StickyHeaderHandler {

    /**
     * ViewModelProviders.of(this) scopes the instance to this activity, so it survives
     * configuration changes and is created on first access.
     */
    val viewModel: TxDetailsViewModel by lazy {
        ViewModelProviders.of(this).get(TxDetailsViewModel::class.java)
    }

    /**
     * Separate view model for the pin check and resubmission of a recurring transaction; its
     * events are observed in observeViewModel.
     */
    val pinViewModel: TransactionViewModel by lazy {
        ViewModelProviders.of(this).get(TransactionViewModel::class.java)
    }

    private val storagePermission = Manifest.permission.WRITE_EXTERNAL_STORAGE
    /**
     * Passed to EasyPermissions and echoed back in the permission callbacks; those callbacks share
     * the screenshot whatever the code is.
     */
    private val permissionRequestCode = 23
    /**
     * Set by createImageFile to the absolute path of the last file it created.
     */
    private var picturePath: String = ""

    /**
     * The two pin request codes let onActivityResult tell which pin screen returned.
     */
    private val createPinRequestCode = 909
    private val enterPinRequestCode = 908

    /**
     * Shared by the share flow and both view models' loading flags, so whichever flag changes last
     * decides whether it shows.
     */
    val loadingDialog by lazy {
        LoadingDialog(this)
    }

    /**
     * File.createTempFile inserts generated characters between prefix and suffix, so two shares in
     * the same second still get distinct files. If getExternalFilesDir returns null,
     * createTempFile falls back to the default temporary directory.
     */
    @Throws(IOException::class)
    private fun createImageFile(): File {
        // Create an image file name
        val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(Date())
        val storageDir: File? = getExternalFilesDir(Environment.DIRECTORY_PICTURES)
        return File.createTempFile(
            getString(R.string.app_name) + timeStamp + "_.png", /* prefix */
            ".jpg", /* suffix */
            storageDir /* directory */
        ).apply {
            picturePath = absolutePath
        }
    }

    /**
     * Starts empty; the details observer fills it with label/value pairs.
     */
    val detailsAdapter by lazy {
        DetailsAdapter(emptyList())
    }

    /**
     * Order matters: the bitmap is drawn first, the file is created and given a content URI, and
     * only then is the bitmap written into that file, so the chooser receives a URI to a file that
     * already holds the image. Loading was switched on by shareReceipt and is switched off on both
     * the success and the failure path.
     */
    private fun shareScreenshot() {
        try {
            findViewById<ConstraintLayout>(ViewIds.mainLay).apply {
                val bitmap = captureView(this)
                val imageFile = createImageFile()
                // getUriForFile throws IllegalArgumentException if no FileProvider with this
                // authority covers the file's directory; the catch below handles that.
                val photoURI: Uri = FileProvider.getUriForFile(
                    this@TxDetailsActivity, "$packageName.fileprovider",
                    imageFile
                )


                saveBitmapToGallery(bitmap, imageFile)

                val share = Intent().apply {
                    action = Intent.ACTION_SEND
                    putExtra(Intent.EXTRA_STREAM, photoURI)
                    type = "image/png"
                }
                startActivity(
                    Intent.createChooser(
                        share,
                        "Share to"
                    )
                )
                // Runs once the chooser has been launched, not when sharing finishes, because
                // startActivity returns at once.
                viewModel.isLoading.value = false
            }

        } catch (ex: Exception) {
            // Catches any exception from capture, file creation, URI lookup or the launch, so the
            // user simply sees the spinner stop.
            ex.printStackTrace()
            viewModel.isLoading.value = false

        }

    }


    /**
     * The view must already be laid out: with a width or height of zero, createBitmap throws
     * IllegalArgumentException. ARGB_8888 uses four bytes per pixel, so a 1080 by 1920 layout
     * needs 1080 × 1920 × 4 = 8,294,400 bytes.
     */
    fun captureView(view: View): Bitmap {
        val bitmap = Bitmap.createBitmap(
            view.width,
            view.height,
            Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(bitmap)
        view.draw(canvas)
        return bitmap
    }

    /**
     * Returns true once the PNG is written, whether or not the MediaStore entry was added, and
     * false on a file error.
     */
    private fun saveBitmapToGallery(bitmap: Bitmap, imageFile: File): Boolean {
        try {
            val os: OutputStream = FileOutputStream(imageFile)
            // use closes the stream even when compress or the MediaStore insert throws.
            os.use {
            // PNG is lossless, so Android ignores the quality argument of 100 for this format.
            bitmap.compress(
                Bitmap.CompressFormat.PNG,
                100,
                os
            )
            // Without storage permission the image stays only in the app-specific directory and is
            // not indexed for the gallery.
            if (EasyPermissions.hasPermissions(this, storagePermission)) {
                val values = ContentValues()
                values.put(MediaStore.Images.Media.TITLE, imageFile.name)
                values.put(MediaStore.Images.Media.DESCRIPTION, imageFile.name)
                values.put(MediaStore.Images.Media.DATE_TAKEN, System.currentTimeMillis())
                values.put(
                    MediaStore.Images.ImageColumns.BUCKET_ID,
                    imageFile.toString().lowercase(Locale.US).hashCode()
                )
                values.put(
                    MediaStore.Images.ImageColumns.BUCKET_DISPLAY_NAME,
                    imageFile.name.lowercase(Locale.US)
                )
                // "_data" is the raw file-path column, pointing the new MediaStore row at the file
                // just written.
                values.put("_data", imageFile.absolutePath)
                contentResolver.insert(
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    values
                )
            }

            }
            return true
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return false
    }

    /**
     * Every observer is bound to this activity's lifecycle, so it stops when the activity is
     * destroyed and receives the latest value again when it becomes active.
     */
    private fun observeViewModel() {
        viewModel.selectedTxResult.observe(this, Observer<Tx2> {
        })

        // Prefills the note box with the saved note; saving goes back through onNoteEntered.
        viewModel.note.observe(this, Observer {
            it?.let {
                findViewById<EditText>(ViewIds.notesEt).setText(it)
            }
        })

        // Single place for error toasts; pin errors are forwarded here below.
        viewModel.errorMessage.observe(this, Observer {
            it?.let {
                Toast.makeText(this, it, Toast.LENGTH_SHORT).show()
            }
        })

        viewModel.title.observe(this, Observer {
            it?.let {
                findViewById<AutofitTextView>(ViewIds.actionTv).text = it
            }
        })

        viewModel.direction.observe(this, Observer {
            it?.let {
                // Only the exact value "C" gives the green header; any other non-null value gives
                // red.
                if (it == "C") {
                    findViewById<ConstraintLayout>(ViewIds.topLay).setBackgroundColor(
                        ContextCompat.getColor(this, R.color.greenSuccess2)
                    )
                } else {
                    findViewById<ConstraintLayout>(ViewIds.topLay).setBackgroundColor(
                        ContextCompat.getColor(this, R.color.redError)
                    )
                }
            }
        })

        // Only a true value starts the screen; the pin it returns arrives in onActivityResult
        // under createPinRequestCode.
        pinViewModel.createPinEvent.observe(this, Observer {
            if (it == true) {
                startActivityForResult(
                    Intent(this@TxDetailsActivity, CreatePinActivity::class.java),
                    createPinRequestCode
                )
            }
        })

        // Same pattern as pin creation, using enterPinRequestCode.
        pinViewModel.pinEntryEvent.observe(this, Observer {
            if (it == true) {
                startActivityForResult(
                    Intent(this@TxDetailsActivity, EnterPinActivity::class.java),
                    enterPinRequestCode
                )
            }
        })

        pinViewModel.errorMessage.observe(this, Observer {
            it?.let {
                // Copying into viewModel.errorMessage reuses that observer's toast instead of
                // showing a second one.
                viewModel.errorMessage.value = it
            }
        })

        pinViewModel.loading.observe(this, Observer {
            it?.let {
                if (it) {
                    loadingDialog.show()
                } else {
                    loadingDialog.dismiss()
                }
            }

        })

        // Each non-null message opens SuccessActivity with the text in the "msg" extra.
        pinViewModel.message.observe(this, Observer {
            it?.let { msg ->
                Intent(this@TxDetailsActivity, SuccessActivity::class.java)
                    .also {
                        it.putExtra("msg", msg)
                        startActivity(it)

                    }
            }
        })

        viewModel.date.observe(this, Observer {
            it?.let {
                // The date fills the toolbar title and the fee below fills its subtitle.
                supportActionBar?.setTitle(it)
            }
        })

        viewModel.amount.observe(this, Observer {
            it?.let {
                // Everything after the first dot is shrunk to 40%. For "1,250.75", indexOfDecimal
                // is 5, so characters 6 to 8 ("75") are smaller. With no dot, indexOf gives -1 and
                // the span starts at 0, shrinking the whole amount.
                val indexOfDecimal = it.indexOf(".")
                val spannableString = SpannableString(it)
                spannableString.setSpan(
                    RelativeSizeSpan(0.4f),
                    indexOfDecimal + 1,
                    it.length,
                    0
                ) // set size
                findViewById<TextView>(ViewIds.amountTv).text = spannableString
            }
        })

        viewModel.isRecurring.observe(this, Observer {
            it?.let {
                if (it) {
                    // Shows or hides the retry icon and label together through one Group.
                    findViewById<Group>(ViewIds.retryTxGroup).setVisibility(View.VISIBLE)
                } else {
                    findViewById<Group>(ViewIds.retryTxGroup).setVisibility(View.GONE)
                }
            }

        })

        viewModel.responseMessage.observe(this, Observer {
            it?.let {
                Toast.makeText(this, it, Toast.LENGTH_SHORT).show()
            }
        })

        viewModel.fee.observe(this, Observer {
            it?.let {
                supportActionBar?.setSubtitle(it)

            }
        })

        viewModel.counterparty.observe(this, Observer {
            it?.let {
                findViewById<TextView>(ViewIds.itemTv).text = it
            }
        })

        viewModel.details.observe(this, Observer {
            it?.let {
                // Null values become empty strings so the adapter only ever gets non-null text.
                detailsAdapter.setDetails(it.map { d -> d.first to (d.second ?: "") })
                detailsAdapter.notifyDataSetChanged()
            }
        })

        viewModel.tag.observe(this, Observer {
            it?.let {
                findViewById<TextView>(ViewIds.categoryTv).text = it

            }
        })

        viewModel.narration.observe(this, Observer {
            it?.let {
                // Both a null and an empty narration hide the remarks text and its divider
                // together, so no divider is left without text.
                if (it.isNotEmpty()) {
                    findViewById<TextView>(ViewIds.remarksTv).text = it
                    findViewById<TextView>(ViewIds.remarksTv).setVisibility(View.VISIBLE)
                    findViewById<View>(ViewIds.divider1).setVisibility(View.VISIBLE)
                } else {
                    findViewById<TextView>(ViewIds.remarksTv).setVisibility(View.GONE)
                    findViewById<View>(ViewIds.divider1).setVisibility(View.GONE)
                }
            } ?: run {
                findViewById<TextView>(ViewIds.remarksTv).setVisibility(View.GONE)
                findViewById<View>(ViewIds.divider1).setVisibility(View.GONE)
            }

        })

        viewModel.avatar.observe(this, Observer {
            it?.let {
                // Picasso loads the image asynchronously and cancels the request if the ImageView
                // is reused for another load.
                Picasso.get().load(it).into(findViewById<ImageView>(ViewIds.mainIv))
            }
        })

        viewModel.initials.observe(this, Observer {
            it?.let {
                findViewById<TextView>(ViewIds.initialsTv).text = it
            }
        })

        viewModel.isLoading.observe(this, Observer {
            it?.let {
                if (it)
                    loadingDialog.show()
                else
                    loadingDialog.dismiss()
            }
        })

        viewModel.noteDialogVisible.observe(this, Observer {
            it?.let {
                if (it) {

                    // The scene-transition bundle is only passed from Lollipop on, matching the
                    // window transitions set up in onCreate.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {

                        // Opens a new instance of this same activity rather than a dialog.
                        startActivity(
                            Intent(this, TxDetailsActivity::class.java),
                            ActivityOptionsCompat.makeSceneTransitionAnimation(this).toBundle()
                        )
                    } else {
                        startActivity(
                            Intent(this, TxDetailsActivity::class.java)
                        )
                    }
                }
                // Clearing the value to null stops a redelivered true, for example after rotation,
                // from opening the screen again.
                viewModel.noteDialogVisible.value = null
            }
        })

        viewModel.selectedTag.observe(this, Observer {
            it?.let {
                findViewById<TextView>(ViewIds.categoryTv).text = it.name

                // The tag's imageUrl is appended to a fixed base path, so it must be a relative
                // name, not a full URL.
                Picasso.get().load("https://assets.example/images/" + it.imageUrl)
                    .into(findViewById<ImageView>(ViewIds.categoryIv))

            }
        })

        // A named observer class is used here so the tag sheet code can reach the activity's view
        // model through its activity field.
        viewModel.transferTagsResponse.observe(this, TagListObserver(this))

        viewModel.txViewItems.observe(this, Observer {

            it?.let {

                // A non-empty list opens a bottom sheet; an empty one shows a toast and hides the
                // history button instead.
                if (it.isNotEmpty()) {
                    val attrs = intArrayOf(android.R.attr.listDivider)
                    val a = obtainStyledAttributes(attrs)
                    val divider =
                        ContextCompat.getDrawable(
                            this@TxDetailsActivity,
                            R.drawable.divider
                        )
                    // The divider is inset from the left by R.dimen._20dp, so rows after the first
                    // are separated by a line that starts indented.
                    val inset = InsetDrawable(
                        divider,
                        resources.getDimensionPixelSize(R.dimen._20dp),
                        0,
                        0,
                        0
                    )
                    // TypedArrays are pooled and must be recycled after use.
                    a.recycle()
                    val dividerDecorator =
                        DividerItemDecoration(this@TxDetailsActivity, DividerItemDecoration.VERTICAL).apply {
                            setDrawable(inset)
                        }

                    BottomSheetDialog(this).apply {
                        val dialogView = LayoutInflater.from(this@TxDetailsActivity)
                            .inflate(R.layout.related_payments_lay, null, false).apply {
                                findViewById<RecyclerView>(ViewIds.relatedRecycler).addItemDecoration(
                                    dividerDecorator
                                )

                                findViewById<RecyclerView>(ViewIds.relatedRecycler).layoutManager =
                                    LinearLayoutManager(this@TxDetailsActivity)
                                // The same lazily built adapter is attached to each new sheet's
                                // RecyclerView, and its txData is replaced every time, so only the
                                // latest list shows.
                                findViewById<RecyclerView>(ViewIds.relatedRecycler).adapter = relatedAdapter
                                relatedAdapter.txData = it
                                relatedAdapter.notifyDataSetChanged()
                            }
                        setContentView(dialogView)
                    }.show()


                } else {
                    Toast.makeText(
                        this@TxDetailsActivity,
                        "You don't have any history with this type of transaction",
                        Toast.LENGTH_SHORT
                    ).show()
                    // INVISIBLE rather than GONE keeps the button's space in the layout.
                    findViewById<Button>(ViewIds.historyBtn).visibility = View.INVISIBLE

                }
            }

        })


    }

    /**
     * Loading is turned on before the permission check; shareScreenshot turns it off whether it is
     * called directly here or from the permission callbacks.
     */
    private fun shareReceipt() {
        viewModel.isLoading.value = true
        if (EasyPermissions.hasPermissions(this, storagePermission)) {
            shareScreenshot()
        } else {
            EasyPermissions.requestPermissions(
                this,
                getString(R.string.app_name) + " needs this permission to save your receipts on your phone",
                permissionRequestCode,
                storagePermission
            )
        }

    }

    /**
     * The lint suppression covers the transition calls made inside the SDK check.
     */
    @SuppressLint("NewApi")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.apply {
                // Window features must be requested before setContentView, or Android throws an
                // exception; this is why the transitions come first.
                requestFeature(Window.FEATURE_CONTENT_TRANSITIONS)
                val slideTransition = Slide()
                val fadeTransition = Fade()
                slideTransition.duration = 500
                slideTransition.setSlideEdge(Gravity.BOTTOM)
                // The same Fade instance serves as both enter and exit transition, so the duration
                // set just after assignment applies to both.
                enterTransition = fadeTransition
                fadeTransition.duration = 350
                exitTransition = fadeTransition
            }
        }
        setContentView(R.layout.activity_tx_details)

        setSupportActionBar(findViewById<Toolbar>(ViewIds.toolbar))
        findViewById<Toolbar>(ViewIds.toolbar).setNavigationOnClickListener { onBackPressed() }

        findViewById<TextView>(ViewIds.amountTv).apply {
            // Uniform auto-size lets long amounts shrink to fit instead of wrapping.
            TextViewCompat.setAutoSizeTextTypeWithDefaults(this, TextViewCompat.AUTO_SIZE_TEXT_TYPE_UNIFORM)
        }

        obtainStyledAttributes(intArrayOf(android.R.attr.listDivider)).apply {
            val divider =
                findViewById<RecyclerView>(ViewIds.detailsRecycler).run {
                    ContextCompat.getDrawable(
                        context,
                        R.drawable.divider
                    )
                }
            val inset = InsetDrawable(
                divider,
                this@TxDetailsActivity.resources.getDimensionPixelSize(R.dimen._20dp),
                0,
                0,
                0
            )
            recycle()
            val dividerDecorator =
                DividerItemDecoration(this@TxDetailsActivity, DividerItemDecoration.VERTICAL).apply {
                    setDrawable(inset)
                }

            // Added only once, in onCreate, so the details list never gets duplicate dividers.
            findViewById<RecyclerView>(ViewIds.detailsRecycler).addItemDecoration(
                dividerDecorator
            )

        }


        findViewById<RecyclerView>(ViewIds.detailsRecycler).apply {
            layoutManager = LinearLayoutManager(this@TxDetailsActivity)
            adapter = detailsAdapter
        }

        findViewById<Button>(ViewIds.changeCategoryBtn).setOnClickListener {
           // The result arrives through transferTagsResponse and opens the category sheet.
           viewModel.loadTransferTags()
        }

        findViewById<Button>(ViewIds.historyBtn).setOnClickListener {
            // The result arrives through txViewItems and opens the history sheet or hides the
            // button.
            viewModel.loadRelatedPayments()
        }

        findViewById<Button>(ViewIds.saveNoteBtn).setOnClickListener {
            // The keyboard is hidden before saving so it does not cover any toast that follows.
            Utils.hideKeyboard(this@TxDetailsActivity)
            findViewById<EditText>(ViewIds.notesEt).text.toString().also {
                viewModel.onNoteEntered(it)
            }
        }

        findViewById<ImageView>(ViewIds.repeatTxIconIV).setOnClickListener {

            // Forwards to the label's click handler so the icon and the text trigger the same pin
            // check.
            findViewById<TextView>(ViewIds.retryTxTV).performClick()
        }

        findViewById<TextView>(ViewIds.retryTxTV).setOnClickListener {

            // Decides between the create-pin and enter-pin events, which the observers turn into
            // activity launches.
            pinViewModel.checkTransactionPin()
        }

        // Observers are registered before refreshSelectedTx so the values it publishes are
        // rendered straight away.
        observeViewModel()

        viewModel.refreshSelectedTx()

    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_tx_details, menu)
        // Inflates the share action, which onOptionsItemSelected handles.
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.action_share -> {
                // Returns true to mark the share item as handled; other items go to the default
                // handling.
                shareReceipt()
                true
            }

            else -> {
                super.onOptionsItemSelected(item)
            }
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // EasyPermissions reads the result and calls onPermissionsGranted or onPermissionsDenied
        // on this activity.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }

    override fun onPermissionsGranted(requestCode: Int, perms: MutableList<String>) {
        // Sharing proceeds and the MediaStore row is added, since the permission is now held.
        shareScreenshot()
    }

    override fun onPermissionsDenied(requestCode: Int, perms: MutableList<String>) {
        // Sharing still proceeds; saveBitmapToGallery then skips the MediaStore step because the
        // permission check fails.
        shareScreenshot()
    }

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        // Both pin screens return the pin in the "pin" extra and lead to the same submission; a
        // cancelled result or a missing extra does nothing.
        if (requestCode == enterPinRequestCode && resultCode == Activity.RESULT_OK) {
            data?.getStringExtra("pin")?.let {

                pinViewModel.submitTransaction(it)
            }
        } else if (requestCode == createPinRequestCode && resultCode == Activity.RESULT_OK) {
            data?.getStringExtra("pin")?.let {

                pinViewModel.submitTransaction(it)
            }
        }
    }

    /**
     * Builds a category bottom sheet from each non-null tag response, using the same layout and
     * inset divider as the history sheet.
     */
    class TagListObserver(private val activity: TxDetailsActivity) : Observer<TransferTagsResponse> {
        override fun onChanged(it: TransferTagsResponse?) {
            it?.let {

                val attrs = intArrayOf(android.R.attr.listDivider)
                val a = activity.obtainStyledAttributes(attrs)
                val divider = a.run {
                    ContextCompat.getDrawable(activity, R.drawable.divider)
                }
                val inset = InsetDrawable(divider, activity.resources.getDimensionPixelSize(R.dimen._20dp), 0, 0, 0)
                a.recycle()
                val dividerDecorator =
                    DividerItemDecoration(activity, DividerItemDecoration.VERTICAL).apply {
                        setDrawable(inset)
                    }

                // The dialog@ label lets the listener receive the BottomSheetDialog itself rather
                // than the inflated view inside the nested apply.
                BottomSheetDialog(activity).apply dialog@{
                    val dialogView = LayoutInflater.from(activity)
                        .inflate(R.layout.related_payments_lay, null, false).apply {
                            findViewById<RecyclerView>(ViewIds.relatedRecycler).addItemDecoration(
                                dividerDecorator
                            )

                            findViewById<RecyclerView>(ViewIds.relatedRecycler).layoutManager =
                                LinearLayoutManager(activity)
                            // A fresh TagAdapter is made per response, so every sheet lists only
                            // that response's tags.
                            findViewById<RecyclerView>(ViewIds.relatedRecycler).adapter = TagAdapter(
                                it.data, TagSelectedListener(this@dialog,
                                    this@TagListObserver
                                )
                            )
                        }

                    // Title and content are set before show() so the sheet appears complete.
                    setTitle("Select a category")
                    setContentView(dialogView)
                }.show()
            }

        }

        /**
         * Holds the sheet so it can close it once a tag is picked, and reaches the view model
         * through the outer observer's activity.
         */
        class TagSelectedListener(
            private val bottomSheet: BottomSheetDialog,
            private val observer: TagListObserver
        ) : Callbacks.OnTagSelectedListener {
            override fun onTagSelected(tag: TransferTagsResponseData, label: String?) {
                // The label argument is not used; the view model receives only the tag, and its
                // selectedTag observer updates the category views.
                observer.activity.viewModel.onTagSelected(tag)
                bottomSheet.dismiss()
            }
        }
    }

    /**
     * Passed to TransactionsAdapter only because its constructor requires one; neither overload
     * acts on the call.
     */
    class DateIntervalSelectedListener :
        Callbacks.OnTxDateIntervalSelecterListener {
        override fun OnTxDateIntervalSelected(txRequestBody: TxRequestBody, interval: String) {
        }

        override fun OnTxDateIntervalSelected(
            txRequestBody: TxRequestBody,
            interval: String,
            index: Int
        ) {
        }

    }

    /**
     * Likewise passed only to meet the adapter's constructor; the callback does nothing here.
     */
    class SubscriptionsSelectedListener :
        Callbacks.OnSubscriptionsSelecterListener {
        override fun OnSubscriptionsSelected() {
        }

    }

    /**
     * A separate inflation of the related-payments layout, used only to give the adapter's
     * constructor a RecyclerView; the sheets inflate their own copies.
     */
    val historyView: View by lazy {
        LayoutInflater.from(this).inflate(R.layout.related_payments_lay, null, false)
    }


    /**
     * Created on first access, which is the first non-empty history result, and then reused by
     * every history sheet.
     */
    val relatedAdapter by lazy {
        TransactionsAdapter(
            historyView.findViewById(ViewIds.relatedRecycler), "", null,
            mutableListOf(),
            mutableListOf(),
            DateIntervalSelectedListener(),
            SubscriptionsSelectedListener(),
            object : Callbacks.OnTxSelecterListener {
                override fun OnTxSelected(data: TxViewData?) {
                    // A tapped row with transactions hands them to the view model; a null row or
                    // null txs is ignored.
                    data?.txs?.let { viewModel.selectTransaction(it) }

                }
            }
        )
    }

    /**
     * Gives the sticky-header library the adapter's current list with the header item first. With
     * pageIndex 0, three transactions and a header, it returns four items with the header at index
     * 0; any other page index uses tagData the same way.
     */
    override fun getAdapterData(): List<*> {
        return if (relatedAdapter.pageIndex == 0) {
            val list: MutableList<Any?> = relatedAdapter.txData.toMutableList()
            relatedAdapter.headerItem?.txData?.let { list.add(0, it) }
            list
        } else {
            val list: MutableList<Any?> = relatedAdapter.tagData.toMutableList()
            relatedAdapter.headerItem?.tagData?.let { list.add(0, it) }
            list
        }
    }


}
