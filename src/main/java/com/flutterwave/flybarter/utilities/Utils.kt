/*
 * Collects app-wide helpers in a companion object: showing and hiding views and the keyboard,
 * phone-number parsing with libphonenumber, card, money and date formatting, and lookup tables
 * between currencies, countries and calling codes. Most helpers are stateless and can be called in
 * any order; the only shared state is the lazily assigned PhoneNumberUtil that getRegionForNumber
 * writes before reading. Notification data flows through splitNotifications, which formats amounts
 * with formatMoney and orders results with the two date comparators, and both comparators rely on
 * parseDateToMillis. The one instance method, getNotificationsCount, runs splitNotifications on a
 * background dispatcher and compares a cached response with a fresh one.
 */
package com.flutterwave.flybarter.utilities

import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.os.Build
import android.os.Environment
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.TextView
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import androidx.fragment.app.Fragment

import com.flutterwave.flybarter.R
import com.flutterwave.flybarter.data.CountryPhoneCodeToCountryShortNameMap
import com.flutterwave.flybarter.data.ErrorBody
import com.flutterwave.flybarter.data.enums.RetriableTx
import com.flutterwave.flybarter.data.model.requests.DeviceInfo
import com.flutterwave.flybarter.data.model.responses.Notification
import com.flutterwave.flybarter.data.model.responses.NotificationsResponse
import com.flutterwave.flybarter.data.model.responses.RequestNotification
import com.flutterwave.flybarter.data.model.responses.Tx2
import com.flutterwave.flybarter.data.repository.local.SharedPrefsRepository
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.iid.FirebaseInstanceId
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import io.michaelrocks.libphonenumber.android.NumberParseException
import io.michaelrocks.libphonenumber.android.PhoneNumberUtil
import io.michaelrocks.libphonenumber.android.Phonenumber

import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.math.BigDecimal
import java.math.RoundingMode
import java.text.DecimalFormatSymbols
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.UUID

import kotlin.math.min
import kotlin.math.pow

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The only member that needs an instance is the suspending getNotificationsCount; every other
 * helper lives in the companion object and is reached without constructing Utils.
 */
class Utils {

    /**
     * The companion is named helpers, so Java-style callers reach it as Utils.helpers; its lists
     * and maps are read-only after class loading.
     */
    companion object helpers {
        /**
         * Assigned only inside getRegionForNumber, which replaces it on every call before use; any
         * other read before that first call would throw because the property is lateinit.
         */
        private lateinit var phoneNumberUtil: PhoneNumberUtil
        /**
         * Holds the 19 euro-area codes that getCountriesForCurrency returns for EUR, in the same
         * order, followed by ten more codes, for 29 entries in all.
         */
        val countries = listOf(
            "AT", /*Austria*/
            "BE", /*Belgium*/
            "CY", /*Cyprus*/
            "EE", /*Estonia*/
            "FI", /*Finland*/
            "FR", /*France*/
            "DE", /*Germany*/
            "GR", /*Greece*/
            "IE", /*Ireland*/
            "IT", /*Italy*/
            "LV", /*Latvia*/
            "LT", /*Lithuania*/
            "LU", /*Luxembourg*/
            "MT", /*Malta*/
            "NL", /*Netherlands*/
            "PT", /*Portugal*/
            "SK", /*Slovakia*/
            "SI", /*Slovenia*/
            "ES", /*Spain*/
            "NG",
            "US",
            "TZ",
            "ZA",
            "ZM",
            "RW",
            "KE",
            "GB",
            "GH",
            "UG"
        )
        /**
         * Keys are calling codes as digit strings without a leading plus, and values are
         * two-letter region codes; CI and CM appear here even though they are absent from
         * countries.
         */
        private val countryCodeToCountry = mapOf(
            Pair("234", "NG"),
            Pair("256", "UG"),
            Pair("255", "TZ"),
            Pair("250", "RW"),
            Pair("260", "ZM"),
            Pair("254", "KE"),
            Pair("233", "GH"),
            Pair("225", "CI"),
            Pair("237", "CM"),
            Pair("27", "ZA"),
            Pair("1", "US"),
            Pair("44", "GB")
        )

        /**
         * Builds up to two uppercase letters: the first letter of each string when both are
         * present, or the first two letters of whichever one is non-empty. For example, "ada" and
         * "lovelace" give "AL", while "" and "lovelace" give "LO".
         */
        fun initials(firstString: String, secondString: String): String {

            return when {
                firstString.isEmpty() && secondString.isEmpty() -> {
                    return ""
                }
                firstString.isEmpty() -> {
                    (secondString.take(2)).toUpperCase()
                }
                secondString.isEmpty() -> {
                    firstString.take(2).toUpperCase()
                }
                else -> {
                    "" + firstString.first().toUpperCase() + secondString.first().toUpperCase()
                }
            }
        }


        /**
         * Returns the private calling-code map itself as a read-only Map, so callers see the same
         * twelve entries.
         */
        fun getCountryCodeMap(): Map<String, String> = countryCodeToCountry

        /**
         * The checks run in priority order: transactionType first, then productName, then the
         * presence of a bank name. A transaction typed "Airtime" that also carries a bankName is
         * therefore classified as AIRTIME, not BANK_TRANSFER.
         */
        fun classifyTransaction(tx: Tx2): RetriableTx {
            // A null transactionType skips this when block and falls through to the productName
            // check.
            when (tx.transactionType?.toLowerCase()) {
                "send money" -> return RetriableTx.SEND_MONEY
                "airtime" -> return RetriableTx.AIRTIME
            }

            when (tx.productName.toLowerCase()) {
                "bills payment" -> return RetriableTx.BILLS_PAYMENT
            }

            // Any non-null bank name counts, including an empty string.
            if (tx.bankName != null)
                return RetriableTx.BANK_TRANSFER

            return RetriableTx.UNKNOWN
        }

        fun hide(view: View) {
            view.visibility = View.GONE
        }


        /**
         * Null entries in the list are skipped, so callers can pass views that may not have been
         * inflated yet.
         */
        fun hideAll(views: List<View?>) {
            for (view in views) {
                view?.visibility = View.GONE
            }
        }


        /**
         * Exceptions from the service lookup or the hide call are printed and swallowed, so a
         * failed hide never propagates to the caller.
         */
        fun hideKeyboard(activity: Activity) {
            try {
                val inputMethodManager = activity.getSystemService(
                    Activity.INPUT_METHOD_SERVICE
                ) as InputMethodManager

                // When nothing has focus, a freshly created View stands in so the token lookup has
                // a receiver instead of dereferencing null.
                inputMethodManager.hideSoftInputFromWindow(
                    (activity.currentFocus ?: View(activity)).windowToken,
                    0
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }


        /**
         * Uses the fragment's root view token instead of an activity focus.
         */
        fun hideKeyboardForFragment(fragment: Fragment) {
            try {
                // If the fragment has no view, the chain yields null and the cast to
                // InputMethodManager throws; the catch below absorbs that, so the call does
                // nothing.
                val inputMethodManager: InputMethodManager =
                    fragment.view?.context?.getSystemService(
                        Activity.INPUT_METHOD_SERVICE
                    ) as InputMethodManager

                inputMethodManager.hideSoftInputFromWindow(fragment.view?.rootView?.windowToken, 0)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }


        /**
         * Mirrors classifyTransaction's order of checks, but it answers only yes or no and accepts
         * one extra transactionType string that classifyTransaction does not map.
         */
        fun isSupportedTransaction(tx: Tx2): Boolean {
            when (tx.transactionType?.toLowerCase()) {
                "balance topup(remove all this bracket to activate wallet funding too)", "send money", "airtime" -> return true
            }

            when (tx.productName.toLowerCase()) {
                "bills payment" -> return true
            }

            if (tx.bankName != null)
                return true

            return false
        }


        /**
         * getApplicationInfo throws NameNotFoundException when the package is absent, and that
         * exception is turned into false here.
         */
        fun isPackageInstalled(context: Context, packageName: String): Boolean {
            return try {
                context.packageManager.getApplicationInfo(packageName, 0)
                true
            } catch (e: PackageManager.NameNotFoundException) {
                false
            }
        }


        fun hasCameraPermission(context: Context): Boolean {
            return ContextCompat.checkSelfPermission(
                context,
                android.Manifest.permission.CAMERA
            ) ==
                    PackageManager.PERMISSION_GRANTED
        }


        /**
         * Requires the whole string to match the platform email pattern, not just a substring of
         * it.
         */
        fun isValidEmail(email: String?) =
            android.util.Patterns.EMAIL_ADDRESS.matcher(email).matches()


        /**
         * The match is case-sensitive, so "ngn" returns false.
         */
        fun isNigerianCurrency(currency: String?) = currency == "NGN"


        /**
         * A new PhoneNumberUtil is created on every call instead of reusing the companion field.
         */
        fun formatPhoneE164(context: Context, phone: String, countryCode: String): String? {
            // Get an instance of PhoneNumberUtil.
            val phoneUtil = PhoneNumberUtil.createInstance(context)
            // Returns null in two cases: when the text cannot be parsed for the given region, and
            // when it parses but fails libphonenumber's validity check.
            try {
                // Parse input phone number
                val number: Phonenumber.PhoneNumber = phoneUtil.parse(phone, countryCode)

                // Check if the number is valid
                var phoneString: String? = null
                if (phoneUtil.isValidNumber(number)) {
                    phoneString = phoneUtil.format(number, PhoneNumberUtil.PhoneNumberFormat.E164)
                }

                return phoneString

            } catch (e: NumberParseException) {
                // an unparseable number has no E164 form
            }

            return null
        }


        /**
         * Takes one of three paths based on the first character. A leading "0" is parsed against
         * the region and returned in E.164 form, "+" numbers are parsed as international, and
         * anything else is parsed with a "+" prepended. The last two paths return the input
         * exactly as given, not reformatted, and only when skipRegionCheck is set or the parsed
         * calling code maps to a list that contains region.
         */
        fun normalizePhoneNumber(
            phoneUtil: PhoneNumberUtil,
            number: String?,
            region: String?,
            skipRegionCheck: Boolean = false
        ): String? {
            // For example, "08031234567" with region "NG" is parsed as a national number and
            // returned as "+2348031234567".
            if (startsWithZero(number)) {
                try {
                    val numberProto: Phonenumber.PhoneNumber = phoneUtil.parse(number, region)

                    val phoneString = phoneUtil.format(numberProto, PhoneNumberUtil.PhoneNumberFormat.E164)

                    if (phoneString.isNullOrEmpty()) {
                        return null
                    } else {
                        return phoneString
                    }

                } catch (e: Exception) {
                    e.printStackTrace()
                }
            } else if (startsWithPlus(number)) {
                try {
                    // Attempt parsing with no region, assuming fully-qualified phone number with country code
                    val numberProto: Phonenumber.PhoneNumber = phoneUtil.parse(number, "")
                    val countryCode = numberProto.countryCode

                    // When the region check is skipped, a successful parse is the only
                    // requirement.
                    if (skipRegionCheck)
                        return number

                    // Looks up the regions that share the parsed calling code; a null region or an
                    // unknown code both lead to null.
                    val regions = CountryPhoneCodeToCountryShortNameMap.countryCodeToRegionCodeMap[countryCode]
                    if (regions != null && regions.contains(region)) {
                        return number
                    }
                    return null

                } catch (exception: NumberParseException) {
                    exception.printStackTrace()
                    return null
                } catch (e: Exception) {
                    e.printStackTrace()
                    return null
                }

            } else {
                // The "+" is added only for parsing; a successful result is the original digits
                // without the plus, e.g. "2348031234567" stays as is.
                try {
                    // Attempt parsing with no region, assuming fully-qualified phone number with country code
                    val numberProto: Phonenumber.PhoneNumber = phoneUtil.parse("+$number", "")
                    val countryCode = numberProto.countryCode

                    if (skipRegionCheck)
                        return number

                    val regions = CountryPhoneCodeToCountryShortNameMap.countryCodeToRegionCodeMap[countryCode]
                    if (regions != null && regions.contains(region)) {
                        return number
                    }
                    return null

                } catch (exception: NumberParseException) {
                    exception.printStackTrace()
                    return null
                } catch (e: Exception) {
                    e.printStackTrace()
                    return null
                }

            }
            return null
        }


        /**
         * Uses the platform's PHONE pattern, which is looser than libphonenumber validation and
         * accepts separators such as spaces and dashes.
         */
        fun isValidPhone(number: String): Boolean {
            return android.util.Patterns.PHONE.matcher(number).matches()
        }


        /**
         * Removes at most one zero, so "007" becomes "07".
         */
        fun removeLeadingZero(value: String): String {
            return if (value.startsWith("0")) value.removeRange(0, 1) else value
        }


        /**
         * Null and empty input return false instead of failing on substring.
         */
        fun startsWithZero(s: String?): Boolean {
            return if (s.isNullOrEmpty()) {
                false
            } else {
                s.substring(0, 1) == "0"
            }
        }

        fun startsWithPlus(s: String?): Boolean {
            return if (s.isNullOrEmpty()) {
                false
            } else {
                s.substring(0, 1) == "+"
            }
        }

        /**
         * Strips all whitespace, then joins groups of four digits with two spaces. For example,
         * "123456" gives "1234  56". A length that is a multiple of four leaves two trailing
         * spaces, because the final substring is empty.
         */
        fun formatCardNumber(cardNo: String): String {
            var result = ""

            val cardNumber = cardNo.replace("\\s".toRegex(), "")
            val cardLen = cardNumber.length
            val chunks = cardLen / 4
            val remaining = cardLen % 4

            for (i in 0 until chunks) {
                result += cardNumber.substring((i * 4), (i * 4) + 4) + "  "
            }

            // The remainder is 0 to 3 characters taken from the end, so this substring never runs
            // past the string.
            result += cardNumber.substring((chunks * 4), (chunks * 4) + remaining)

            return result
        }


        /**
         * Each "*" becomes "1" so masked digits still satisfy digit-class patterns, and spaces are
         * removed so formatted numbers match as well.
         */
        private fun matchesCardPattern(pattern: String, maskedCardNo: String): Boolean {
            val cardNo = maskedCardNo.replace("*", "1").replace(" ", "")
            val r = java.util.regex.Pattern.compile(pattern)
            val m = r.matcher(cardNo)
            return m.find()
        }


        /**
         * LinkedHashMap keeps insertion order, so Visa is tried first and Amex last, and the first
         * matching brand wins. An empty string means no pattern matched.
         */
        fun detectCardType(maskedCardNo: String): String {
            val cards = LinkedHashMap<String, String>()
            cards["Visa"] = "^4[0-9]{2,12}(?:[0-9]{3})?$"
            // This is checked before Verve, so a number starting 51 to 55 reports Master Card even
            // when it would also match the Verve pattern.
            cards["Master Card"] = "^5[1-5][0-9]{1,14}$"
            // The first three digits may be any mix of 5, 0 and 6, so a prefix such as 506 that
            // fails the Master Card pattern falls through to here.
            cards["Verve"] = "^([506]{3})([0-9]{1,16})$"
            cards["Amex"] = "^3[47][0-9]{1,13}$"

            for ((key, value) in cards) {
                if (matchesCardPattern(value, maskedCardNo))
                    return key
            }

            return ""
        }


        /**
         * Scales, rounds half up to a whole number, then scales back, so 3.14159 with 2 decimals
         * goes 314.159, then 314, then "3.14". Double.toString drops trailing zeros, so 2.5 stays
         * "2.5" rather than "2.50", and a null value gives "".
         */
        fun roundToDecimals(value: Double?, decimals: Int): String {
            if (value == null) {
                return ""
            }
            val multiplier = 10.0.pow(decimals.toDouble())
            return (Math.round(value.times(multiplier)) / multiplier).toString()
        }


        /**
         * Decodes twice: the first pass reads only the dimensions, and the second decodes pixels
         * at a reduced size.
         */
        fun decodeSampledBitmap(path: String): Bitmap {
            val options = BitmapFactory.Options()
            options.inJustDecodeBounds = true
            BitmapFactory.decodeFile(path, options)

            val width = options.outWidth
            val height = options.outHeight
            // Integer division picks a factor that keeps the smaller side at least about 400
            // pixels. For example, a 4000x3000 image gives factors 10 and 7, and the minimum of 7
            // is used.
            val sampleSizeW = width / 400
            val sampleSizeH = height / 400
            var sampleSize = min(sampleSizeW, sampleSizeH)

            options.inJustDecodeBounds = false
            // Images smaller than 400 pixels on a side produce 0 here, which BitmapFactory treats
            // as no downsampling.
            options.inSampleSize = sampleSize
            options.inPurgeable = true

            return BitmapFactory.decodeFile(path, options)
        }


        fun showToast(context: Context, message: String) {
            Toast.makeText(context, message, Toast.LENGTH_LONG).show()
        }

        fun show(view: View) {
            view.visibility = View.VISIBLE
        }

        fun showAll(views: List<View?>) {
            for (view in views) {
                view?.visibility = View.VISIBLE
            }
        }


        /**
         * The snackbar stays up until its action is tapped; tapping runs the supplied action first
         * and then dismisses. The returned Snackbar lets callers dismiss it themselves.
         */
        fun View.showSnackbar(message: String, actionText: String = "OK", action: () -> Unit = {}): Snackbar {
            val snackbar = Snackbar.make(this, message, Snackbar.LENGTH_INDEFINITE)
            snackbar.setAction(actionText) {
                action()
                snackbar.dismiss()
            }

            // Raises the text line limit so long messages wrap instead of being truncated.
            val view = snackbar.view.findViewById<TextView>(R.id.snackbar_text)
            view.maxLines = 10
            snackbar.show()
            return snackbar
        }

        /**
         * Non-extension form for callers without the extension in scope; it uses the default "OK"
         * label and an action that does nothing.
         */
        fun showSnackbar(view: View, message: String) = view.showSnackbar(message)

        fun enableViews(views: List<View>) = views.forEach { it.isEnabled = true }

        fun disableViews(views: List<View>) = views.forEach { it.isEnabled = false }

        /**
         * Empties every EditText in the fragment's view; a fragment without a view is left alone.
         */
        fun clearViews(fragment: Fragment) {
            val views = mutableListOf(fragment.view ?: return)
            // Walks the view tree breadth-first, using the list as a queue, and clears each
            // EditText it reaches at any depth.
            while (views.isNotEmpty()) {
                val view = views.removeAt(0)
                if (view is EditText) view.setText("")
                if (view is ViewGroup) for (i in 0 until view.childCount) views.add(view.getChildAt(i))
            }
        }


        /**
         * Lowercases each space-separated word and uppercases its first letter, then drops the
         * leading space the fold adds. For example, "hello WORLD" gives "Hello World", and null
         * gives "".
         */
        fun toTitleCase(s: String?): String {
            return s?.split(" ")?.fold("", { acc, curr ->
                "$acc ${curr.toLowerCase().capitalize()}"
            })?.substringAfter(" ") ?: ""
        }


        /**
         * Any object is rendered with toString and then formatted with two decimals and rounding
         * down.
         */
        fun formatAmount(value: Any?): String {
            return formatMoney(value?.toString())
        }


        /**
         * Commas are removed before parsing, so already-formatted input is accepted; "1,234.5"
         * becomes "1,234.50". Null or empty input always gives "0.00", whatever decimals is.
         */
        fun formatMoney(value: String?, decimals: Int = 2, roundingUp: RoundingMode = RoundingMode.DOWN): String {
            if (value == null || value.isEmpty())
                return "0.00"

            return try {
                val bd = BigDecimal.valueOf(value.replace(",", "").toDouble())
                // With the default RoundingMode.DOWN, "1234.567" gives "1,234.56".
                return String.format(Locale.US, "%,.${decimals}f", bd.setScale(decimals, roundingUp))
            } catch (exception: NumberFormatException) {
                // Non-numeric input is returned unchanged instead of being replaced by zero.
                exception.printStackTrace()
                value
            }
        }


        /**
         * Falls back to a generic message when Gson throws on malformed JSON.
         */
        fun parseErrorBody(error: String?): ErrorBody {
            return try {
                val errorToken = object : TypeToken<ErrorBody>() {}
                (Gson().fromJson(error, errorToken.type))
            } catch (exception: Exception) {
                exception.printStackTrace()
                ErrorBody("An error occurred while executing this request.")
            }
        }


        /**
         * Compresses at JPEG quality 20 into memory, then writes the bytes to a file in the app
         * cache named with the current millisecond. A null bitmap still produces an empty file.
         */
        fun saveBitmapToCache(bitmap: Bitmap?, activity: Activity): File? {
            val bytes = ByteArrayOutputStream()
            bitmap?.compress(Bitmap.CompressFormat.JPEG, 20, bytes)
            try {
                val f = File(
                    activity.baseContext.cacheDir,
                    "Barter_" + System.currentTimeMillis()
                )
                val fo = FileOutputStream(f)
                try {
                    fo.write(bytes.toByteArray())
                    fo.flush()
                } finally {
                    fo.close()
                }
                return f
            } catch (e: IOException) {
                e.printStackTrace()
                return null
            }
        }


        /**
         * Returns two lists. The first holds every displayable notification, and the second holds
         * those awaiting action: all named sent requests and only received requests whose status
         * is exactly "Pending". Both are sorted newest first.
         */
        fun splitNotifications(notificationsResponse: NotificationsResponse): Pair<List<Notification>, List<Notification>> {
            val totalNotifications = arrayListOf<Notification>()
            val pendingNotifications = arrayListOf<Notification>()

            // add sent notifications
            if (notificationsResponse.sent != null) {
                for (item in notificationsResponse.sent!!) {

                    val reqNotif = RequestNotification(
                        fromMe = true,
                        avatar = item.requestedFromAvatar,
                        name = item.requestedFromName,
                        requesterCurrency = item.requesterCurrency,
                        requestedFromCurrency = item.requestedFromCurrency,
                        amount = formatMoney(item.amount),
                        status = item.status,
                        id = item.id,
                        userId = item.userId,
                        requestedFrom = item.requestedFrom
                    )

                    // Replacing "Z" with "+0000" turns a UTC suffix into an offset that the Z
                    // pattern letter in the comparators' format can read; the result then goes to
                    // toApiDateString only when it is exactly 24 characters long.
                    var dateCreated = item.dateCreated.replace("Z", "+0000")

                    if (dateCreated.length == 24)
                        dateCreated = toApiDateString(dateCreated)

                    // A request with no counterpart name is dropped from both lists.
                    if (reqNotif.name != null) {
                        totalNotifications.add(
                            Notification(dateCreated, reqNotif, isARequest = true, otherNotification = null)
                        )
                        pendingNotifications.add(
                            Notification(dateCreated, reqNotif, isARequest = true, otherNotification = null)
                        )
                    }
                }
            }


            // add received notifications
            if (notificationsResponse.received != null) {
                for (item in notificationsResponse.received!!) {

                    val reqNotif = RequestNotification(
                        fromMe = false,
                        avatar = item.requesterAvatar,
                        name = item.requesterName,
                        requesterCurrency = item.requesterCurrency,
                        requestedFromCurrency = item.requestedFromCurrency,
                        amount = formatMoney(item.amount),
                        status = item.status,
                        id = item.id,
                        userId = item.userId,
                        requestedFrom = item.requestedFrom
                    )

                    var dateCreated = item.dateCreated.replace("Z", "+0000")

                    if (dateCreated.length == 24)
                        dateCreated = toApiDateString(dateCreated)

                    if (reqNotif.name != null) {
                        totalNotifications.add(
                            Notification(
                                dateCreated,
                                reqNotif,
                                isARequest = true,
                                otherNotification = null
                            )
                        )
                        // The comparison is case-sensitive, so "pending" would not be counted.
                        if (reqNotif.status == "Pending")
                            pendingNotifications.add(
                                Notification(
                                    dateCreated,
                                    reqNotif,
                                    isARequest = true,
                                    otherNotification = null
                                )
                            )
                    }
                }
            }


            // add other notifications
            if (notificationsResponse.otherNotifications != null) {
                for (item in notificationsResponse.otherNotifications) {
                    var dateCreated = item.dateCreated.replace("Z", "+0000")

                    if (dateCreated.length == 24)
                        dateCreated = toApiDateString(dateCreated)

                    // Other notifications with a blank push message are skipped, and none of them
                    // are ever added to the pending list.
                    if (item.pushMessage.trim().isNotEmpty()) {
                        val notification =
                            Notification(dateCreated, null, isARequest = false, otherNotification = item)
                        totalNotifications.add(notification)
                    }
                }
            }


            // Lists with zero or one element are already in order, so sorting is skipped.
            if (totalNotifications.size > 1)
                totalNotifications.sortWith(NotificationDateComparatorA())

            if (pendingNotifications.size > 1)
                pendingNotifications.sortWith(NotificationDateComparatorB())

            return Pair(totalNotifications, pendingNotifications)
        }


        /**
         * Parses with the device locale. A failure, or an input that yields no date, returns the
         * current time, so unparseable entries sort as if created now.
         */
        fun parseDateToMillis(dateFrom: String, fromFormat: String): Long {
            val inputFormat = SimpleDateFormat(fromFormat, Locale.getDefault())

            return try {
                val newDate = inputFormat.parse(dateFrom)
                newDate!!.time
            } catch (e: Exception) {
                e.printStackTrace()
                System.currentTimeMillis()
            }
        }


        /**
         * The US grouping separator is a comma, which has no special meaning as a regex, so
         * "1,234.50" becomes "1234.50".
         */
        fun removeGroupingSeparators(formattedMoney: String): String {
            val separator = DecimalFormatSymbols(Locale.US).groupingSeparator.toString()
            return formattedMoney.replace(separator.toRegex(), "")
        }


        /**
         * Serializes with Gson, passing a type built from T in place of the value's runtime class.
         */
        fun <T> toJson(o: T): String {
            val funcType = object : TypeToken<T>() {}.type
            return Gson().toJson(o, funcType)
        }


        /**
         * createTempFile adds a random part between the prefix and ".jpg", so two calls within the
         * same second still get distinct names. If getExternalFilesDir returns null, the file goes
         * to the default temp directory.
         */
        @Throws(IOException::class)
        fun createImageFile(context: Context): File {
            // Create a unique image file name
            val timeStamp = SimpleDateFormat(
                "yyyyMMdd_HHmmss",
                Locale.getDefault()
            ).format(Date())
            val imageFileName = "JPEG_" + timeStamp + "_"
            val storageDir: File? = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES)

            return File.createTempFile(
                imageFileName,
                /* prefix */
                ".jpg",
                /* suffix */
                storageDir /* directory */
            )
        }


        /**
         * Multiplies by the display density and rounds, so 16dp at density 2.0 gives 32px; if the
         * density cannot be read, the dp value is returned unchanged.
         */
        fun dpToPx(context: Context, dp: Int): Int {
            val density = context.resources
                ?.displayMetrics
                ?.density
            return if (density != null) Math.round(dp.toFloat() * density) else dp
        }


        /**
         * Stretches the dialog's internal sheet to the full screen height, then forces the
         * expanded state so the sheet opens fully. A dialog without that view is left unchanged.
         */
        fun expandBottomSheet(dialog: BottomSheetDialog) {
            val bottomSheetInternal = dialog.findViewById<FrameLayout>(R.id.design_bottom_sheet)

            var layoutParams = bottomSheetInternal?.layoutParams
            layoutParams?.height = Resources.getSystem().displayMetrics.heightPixels
            bottomSheetInternal?.layoutParams = layoutParams


            bottomSheetInternal?.let {
                val behavior: BottomSheetBehavior<*> = BottomSheetBehavior.from(it)
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
            }
        }


        /**
         * "NG" and any unlisted code, including null, return the same pair of codes; only "UG" is
         * handled separately.
         */
        fun getBillerCodes(countryCode2Letter: String?): Pair<String, String> {

            return when (countryCode2Letter) {
                "NG" -> Pair("AT099", "BIL099")
                "UG" -> {
                    if ("live".contains("live")) {
                        // live mode
                        Pair("AT276", "BIL153")
                    } else // staging mode
                        Pair("AT148", "BIL134")
                }
                else -> Pair("AT099", "BIL099")
            }
        }


        /**
         * Combines the build manufacturer and model, the SDK level, and the stored device id and
         * serial with the current messaging token.
         */
        fun getDeviceInfo(repo: SharedPrefsRepository): DeviceInfo {
            val firebaseTokenObj = FirebaseInstanceId.getInstance()
            // deviceToken carries the messaging token, or an empty string when none is available.
            val firebaseToken = firebaseTokenObj.token ?: ""

            return DeviceInfo(
                deviceName = "${Build.MANUFACTURER} ${Build.MODEL}",
                deviceToken = firebaseToken,
                deviceId = repo.fetchDeviceId(),
                os = "android",
                osVersion = Build.VERSION.SDK_INT.toString(),
                serialNumber = repo.fetchSerialNo()
            )
        }


        /**
         * Parses and formats with the device locale; if parsing fails, the input string is
         * returned unchanged.
         */
        fun reformatDate(dateFrom: String, fromFormat: String, toFormat: String): String {
            val inputFormat = SimpleDateFormat(fromFormat, Locale.getDefault())
            val resultFormat = SimpleDateFormat(toFormat, Locale.getDefault())

            return try {
                val newDate = inputFormat.parse(dateFrom)
                return resultFormat.format(newDate!!)
            } catch (e: Exception) {
                e.printStackTrace()
                dateFrom
            }
        }


        /**
         * Compares year and day-of-year with today and with a calendar moved back one day, so
         * "Yesterday" is still detected across a year boundary. Parsing reads a "yyyy-MM-dd"
         * prefix, and anything that is neither today nor yesterday, or fails to parse, is returned
         * unchanged.
         */
        fun formatRelativeDate(date: String): String {
            val sdf = SimpleDateFormat("yyyy-MM-dd")

            try {

                val theDate = sdf.parse(date)
                val theCalendar = Calendar.getInstance()!!
                theCalendar.time = theDate!!
                val todayCalendar = Calendar.getInstance()!!
                val yesterdayCalendar = Calendar.getInstance()!!
                yesterdayCalendar.add(Calendar.DATE, -1)

                return when {
                    theCalendar.get(Calendar.YEAR) == todayCalendar.get(Calendar.YEAR) &&
                            theCalendar.get(Calendar.DAY_OF_YEAR) == todayCalendar.get(
                        Calendar.DAY_OF_YEAR
                    ) -> {
                        "Today"
                    }

                    theCalendar.get(Calendar.YEAR) == yesterdayCalendar.get(Calendar.YEAR) &&
                            theCalendar.get(Calendar.DAY_OF_YEAR) == yesterdayCalendar.get(
                        Calendar.DAY_OF_YEAR
                    ) -> {
                        "Yesterday"
                    }

                    else -> {
                        date
                    }
                }
            } catch (e: ParseException) {
                e.printStackTrace()
            }

            return date
        }


        fun generateUuid(): String {
            return UUID.randomUUID().toString()
        }

        /**
         * Picks whichever of white or black has the higher contrast ratio against the color. If
         * the contrast calculation throws, for example on a translucent color, it falls back to
         * luminance, choosing black above 0.5 and white otherwise.
         */
        fun getContrastColor(color: Int): Int {
            val white = Color.WHITE
            val dark = Color.BLACK

            try {
                return if (ColorUtils.calculateContrast(white, color) > ColorUtils.calculateContrast(dark, color)) white else dark
            } catch (e: Exception) {
                // fall back to the luminance of the color
                if (ColorUtils.calculateLuminance(color) > 0.5)
                    return dark

                return white
            }
        }

        /**
         * Unknown or null currencies fall back to the US list.
         */
        fun getCountriesForCurrency(currency: String?): List<String> {
            return when (currency) {
                "NGN" -> listOf("NG")
                "EUR" -> listOf("AT", "BE", "CY", "EE", "FI", "FR", "DE", "GR", "IE", "IT", "LV", "LT", "LU", "MT", "NL", "PT", "SK", "SI", "ES")
                "GBP" -> listOf("GS", "GB")
                "UGX" -> listOf("UG")
                "TZS" -> listOf("TZ")
                "RWF" -> listOf("RW")
                "KES" -> listOf("KE")
                "GHS" -> listOf("GH")
                "USD" -> listOf("US")
                "ZMW" -> listOf("ZM")
                "ZAR" -> listOf("ZA")
                "XOF" -> listOf("CI", "BJ") // CFA
                "XAF" -> listOf("CM") // CFA
                else -> listOf("US")
            }
        }

        /**
         * EUR maps to "EU", which getCurrencyForCountry maps back to "EUR", so that pair
         * round-trips; unknown codes give "US".
         */
        fun getCountryForCurrency(currency: String?): String {
            return when (currency) {
                "NGN" -> "NG"
                "EUR" -> "EU"
                "GBP" -> "GB"
                "UGX" -> "UG"
                "TZS" -> "TZ"
                "RWF" -> "RW"
                "KES" -> "KE"
                "GHS" -> "GH"
                "USD" -> "US"
                "ZMW" -> "ZM"
                "ZAR" -> "ZA"
                "XOF" -> "CI" // CFA
                "XAF" -> "CM" // CFA
                else -> "US"
            }
        }


        /**
         * Adds a "+" if missing and parses without a default region, so the leading digits must be
         * a calling code. The region returned is libphonenumber's main region for that code, for
         * example "US" for 1; a parse failure gives null.
         */
        fun getRegionForNumber(number: String, context: Context): String? {
            // Overwrites the shared lateinit field on every call, which guarantees it is set
            // before the parse below.
            phoneNumberUtil = PhoneNumberUtil.createInstance(context)
            var num = number
            if (!num.startsWith("+"))
                num = "+" + num

            var numberProto: Phonenumber.PhoneNumber? = null
            try {
                numberProto = phoneNumberUtil.parse(num, null)
            } catch (e: NumberParseException) {
                // an unparseable number has no region
            }

            return if (numberProto != null) {
                phoneNumberUtil.getRegionCodeForCountryCode(numberProto.countryCode)
            } else
                null
        }


        /**
         * Input with a "+" is fully parsed and resolved to a region. Other input is stripped to
         * digits, and its first three, two and then one digits are each tried as a calling code,
         * returning the first region found. For example, "2348031234567" resolves to "NG" on the
         * three-digit attempt. Any exception, including input shorter than the prefix length,
         * returns null.
         */
        fun getCountryFromPhone(context: Context, phone: String?): String? {
            try {
                if (phone == null || !phone.startsWith("+")) {
                    if (phone != null) {
                        val dialingCode = phone
                            .replace("[^0-9]".toRegex(), "")

                        // try calling codes of three, two and then one digit
                        for (i in 3 downTo 1) {
                            // A new PhoneNumberUtil is created on each loop iteration.
                            val phoneUtil = PhoneNumberUtil.createInstance(context)

                            // The probe number carries only a calling code and the raw input, so
                            // the answer depends on that code alone; a null answer moves on to a
                            // shorter prefix.
                            phoneUtil.getRegionCodeForNumber(
                                Phonenumber.PhoneNumber().apply {
                                    setRawInput(dialingCode)
                                    setCountryCode(dialingCode.substring(0, i).toInt())
                                    setCountryCodeSource(Phonenumber.PhoneNumber.CountryCodeSource.FROM_NUMBER_WITHOUT_PLUS_SIGN)
                                }
                            )?.run { return this }
                        }
                    }
                    return null
                }
                // region: phone starts with plus sign '+'
                else {
                    val phoneUtil = PhoneNumberUtil.createInstance(context)

                    return phoneUtil.getRegionCodeForNumber(
                        phoneUtil.parse(phone, null)
                    )
                }
                // endregion
            }
            catch (exception: Exception) {
                return null
            }
        }

        /**
         * "EU" is accepted alongside the individual euro-area codes, and anything unlisted,
         * including null, becomes "USD".
         */
        fun getCurrencyForCountry(country: String?): String {
            return when (country) {
                "NG" -> "NGN"
                "US" -> "USD"
                "AT", "BE", "CY", "EE", "FI", "FR", "DE", "GR", "EU", "IE", "IT", "LV", "LT", "LU", "MT", "NL", "PT", "SK", "SI", "ES" -> "EUR"
                "GB" -> "GBP"
                "KE" -> "KES"
                "UG" -> "UGX"
                "TZ" -> "TZS"
                "ZA" -> "ZAR"
                "ZM" -> "ZMW"
                "GH" -> "GHS"
                "RW" -> "RWF"
                "CI" -> "XOF"
                "BJ" -> "XOF"
                "CM" -> "XAF"
                else -> "USD"
            }
        }

        /**
         * Keys are numeric strings; an unknown id returns a pair of empty strings, so callers
         * should test for empty values rather than null.
         */
        fun getCurrencyInfoById(value: String): Pair<String, String> {
            return when (value) {
                "1" -> Pair("₦", "NGN")
                "2" -> Pair("KSh", "KES")
                "3" -> Pair("GH₵", "GHS")
                "4" -> Pair("$", "USD")
                "5" -> Pair("€", "EUR")
                "6" -> Pair("R", "ZAR")
                "7" -> Pair("£", "GBP")
                "9" -> Pair("USh", "UGX")
                "10" -> Pair("TSh", "TZS")
                "137" -> Pair("RW", "RWF")
                "162" -> Pair("ZK", "ZMW")
                "164" -> Pair("CFA", "XOF")
                else -> Pair("", "")
            }
        }

        /**
         * Unknown codes are returned as given, so a null input stays null; the RWF symbol carries
         * a leading space.
         */
        fun getCurrencySymbol(currency: String?): String? {
            return when (currency) {
                "NGN" -> "₦"
                "KES" -> "KSh"
                "UGX" -> "USh"
                "TZS" -> "TSh"
                "ZAR" -> "R"
                "USD" -> "$"
                "EUR" -> "€"
                "GBP" -> "£"
                "GHS" -> "GH₵"
                "ZMW" -> "ZK"
                "RWF" -> " FRw"
                "XOF" -> "CFA"
                "XAF" -> "FCFA"
                else -> currency
            }
        }

        /**
         * Uses the device's default time zone and the same "yyyy-MM-dd" pattern that
         * formatRelativeDate parses.
         */
        fun getTodayDate(): String {
            val dateFormat = SimpleDateFormat("yyyy-MM-dd")
            val calendar = Calendar.getInstance()
            return dateFormat.format(calendar.time)
        }

        /**
         * Returns only the first character uppercased, not the whole word, so "naira" gives "N".
         */
        fun capitalize(string: String): String {
            return if (string.isNotEmpty())
                string.first().toString().toUpperCase()
            else
                ""
        }

        fun formatValue(s: String?) = s ?: ""
    }


    /**
     * Parses dates in the format produced by splitNotifications' "+0000" rewrite. Because a's date
     * is compared as the second operand, the order is reversed, putting newer notifications first.
     */
    class NotificationDateComparatorA<T> : Comparator<T> {
        override fun compare(a: T, b: T): Int {
            var notificationA = a as Notification
            var notificationB = b as Notification

            val aDate = parseDateToMillis(
                notificationB.dateCreated,
                "yyyy-MM-dd'T'HH:mm:ss.SSSZ"
            )

            val bDate = parseDateToMillis(
                notificationA.dateCreated,
                "yyyy-MM-dd'T'HH:mm:ss.SSSZ"
            )

            return aDate.compareTo(bDate)
        }
    }

    /**
     * Behaves the same as NotificationDateComparatorA, ordering the pending list newest first.
     */
    class NotificationDateComparatorB<T> : Comparator<T> {
        override fun compare(a: T, b: T): Int {
            var notificationA = a as Notification
            var notificationB = b as Notification

            val aDate = parseDateToMillis(
                notificationB.dateCreated,
                "yyyy-MM-dd'T'HH:mm:ss.SSSZ"
            )

            val bDate = parseDateToMillis(
                notificationA.dateCreated,
                "yyyy-MM-dd'T'HH:mm:ss.SSSZ"
            )

            return aDate.compareTo(bDate)
        }
    }


    // region suspending functions

    suspend fun getNotificationsCount(
        cachedNotifications: NotificationsResponse,
        freshNotifications: NotificationsResponse?
    ) = withContext(Dispatchers.Default) {

        // Only the combined, sorted list is used on both sides; the pending lists are ignored.
        val cachedCount = splitNotifications(cachedNotifications).first

        // A null fresh response makes the whole block evaluate to null.
        freshNotifications?.let {
            val freshCount = splitNotifications(it).first

            try {
                // Finds where the newest fresh notification sits in the cached list, i.e. how many
                // cached entries precede it. If it is absent, indexOf gives -1, which is clamped
                // to 0. An empty fresh list makes first() throw, and the catch turns that into
                // null.
                Math.max(
                    0,
                    cachedCount.indexOf(
                        freshCount.first()
                    )
                )
            } catch (exception: Exception) {
                null
            }
        }
    }

    // endregion

}
