/*
 * Gathers app-wide helpers in one singleton: integer parsing from raw bytes, compact number
 * formatting, reading a build counter from a file, placing a loading overlay over a layout,
 * turning deep-link strings into LiveEventBus events, and building and showing a date wheel picker
 * bound to an ActionDispatcher. The methods do not call each other. They share only the object's
 * mutable fields. datePicker keeps the most recently built picker, and the two tick counters are
 * advanced and reset by HeartbeatTask on each timer run.
 */
package app.event.dispatch

import app.regex.StringUtils
import app.util.DateFormatUtil
import app.common.Logger2
import app.util.ResourceUtils
import app.misc.ReferrerGiftHandler
import app.overlay.OverlayUtils
import app.overlay.OverlayView
import app.picker.DateWheelPicker
import app.picker.PickerDate
import app.entry.ActionDispatcher
import app.jalrinia.AppUtils
import app.session.UserSession
import com.jeremyliao.liveeventbus.LiveEventBus
import com.nw.nawa.voice.R
import com.nw.nawa.voice.global.EventClickEnterRoom
import com.nw.nawa.voice.global.EventOpenNewWeb
import com.nw.nawa.voice.global.EventOpenSvipRank
import com.nw.nawa.voice.global.EventOpenTopUp
import com.nw.nawa.voice.global.EventOpenVipF
import android.content.Context
import android.graphics.Typeface
import android.net.Uri
import android.util.DisplayMetrics
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.RelativeLayout
import android.widget.ScrollView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.NestedScrollingChild
import androidx.core.view.NestedScrollingParent
import androidx.core.view.ScrollingView
import androidx.fragment.app.FragmentContainerView
import java.io.BufferedReader
import java.io.FileInputStream
import java.io.IOException
import java.io.InputStreamReader
import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.text.ParseException
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.Timer

object AppHelper {
    /**
     * Holds the picker built by the most recent showDatePicker call; it is replaced on every call
     * before show() runs.
     */
    var datePicker: DateWheelPicker? = null
    /**
     * Counts HeartbeatTask runs spent in a room since the last in-room report; HeartbeatTask
     * resets it to 0 once it has reached 20.
     */
    var heartbeatTicks = 0
    var heartbeatTimer: Timer? = null
    var heartbeatTask: HeartbeatTask? = null
    /**
     * Counts consecutive HeartbeatTask runs with a room open but no connection; it goes back to 0
     * whenever the connection is up or after a leave event is posted.
     */
    var leaveCheckTicks = 0
    val lock = TopThreeViewHolder()

    /**
     * Scans forward from index from for the first run of ASCII digits on the current line and
     * returns it as an Int. It returns -1 when a newline byte or the end of the array comes first.
     * For the bytes of "cpu  123 45\n" and from = 0, it skips to index 5 and returns 123.
     */
    fun parseFirstInt(bytes: ByteArray, from: Int): Int {
        var start = from
        while (start < bytes.size) {
            // Byte 10 is '\n', so the search never crosses into the next line.
            if (bytes[start] == 10.toByte()) break
            if (Character.isDigit(bytes[start].toInt())) {
                var end = start
                // end stops at the first non-digit or at the array end, so the bytes from start up
                // to end are exactly the digit run.
                while (end < bytes.size && Character.isDigit(bytes[end].toInt())) end++
                return String(bytes, start, end - start).toInt()
            }
            start++
        }
        return -1
    }

    /**
     * Shortens a number with a K, M or B suffix, truncating instead of rounding. 1234567.0 picks
     * bucket 2, divides to 1.234567 and, being above 10000, keeps two digits to give "1.23M".
     * 1500.0 keeps one digit and gives "1.5K". 999.96 stays in bucket 0 and gives "999.9".
     */
    @JvmStatic fun formatCompactNumber(value: Double): String {
        val suffixes = arrayOf("", "K", "M", "B")
        val defaultDigits = 1
        val divisors = intArrayOf(1, 1000, 1000000, 1000000000)
        var bucket = 3
        // Walks down from billions to the largest divisor not above the absolute value; anything
        // below 1, including 0, ends in bucket 0 with no suffix.
        while (true) {
            if (kotlin.math.abs(value) >= divisors[bucket]) break
            bucket--
            if (bucket < 0) { bucket = 0; break }
        }
        var digits = defaultDigits
        // Only values above 10000 get a second decimal, so -20000.0 keeps one digit and formats as
        // "-20K".
        if (value > 10000.0) digits = 2
        var converted = (value / divisors[bucket])
        // The optional '#' digits drop trailing zeros, so 2000.0 gives "2K". English symbols keep
        // the decimal separator a dot whatever the device locale.
        val nf = DecimalFormat("0." + "#".repeat(digits), DecimalFormatSymbols.getInstance(Locale.ENGLISH))
        // DOWN truncates toward zero, so 1999.0 becomes 1.999 and shows as "1.9K" rather than
        // "2K".
        nf.roundingMode = RoundingMode.DOWN
        val formatted = nf.format(converted)
        return formatted + suffixes[bucket]
    }

    /**
     * Reads only the first line of the file, expects it to be "0-" followed by digits, and returns
     * that number plus one, so "0-41" yields 42. Any other first line, an empty file or an
     * IOException yields -1. Other throwables close the stream and propagate.
     */
    fun readNextBuildNumber(path: String): Int {
        var nextBuild = -1
        var fis: FileInputStream? = null
        try {
            fis = FileInputStream(path)
            val br = BufferedReader(InputStreamReader(fis))
            val line = br.readLine()
            br.close()
            if (line != null && line.matches(Regex("0-[\\d]+$"))) {
                // substring(2) drops the "0-" prefix that the regex has already guaranteed.
                val currentNumber = line.substring(2).toInt()
                nextBuild = currentNumber + 1
            }
        } catch (e: IOException) {
            if (fis != null) try { fis.close() } catch (ex: IOException) { /* ignore */ }
            return -1
        } catch (t: Throwable) {
            if (fis != null) try { fis.close() } catch (ex: IOException) { /* ignore */ }
            throw t
        }
        // br.close() above already closed the underlying stream through the reader chain, so this
        // second close only matters as a guard, and any error from it is ignored.
        try { fis!!.close() } catch (e: IOException) { /* ignore */ }
        return nextBuild
    }

    /**
     * Places an OverlayView over layout and returns it wrapped in a ReferrerGiftHandler. Scrolling
     * layouts do not get the overlay as a plain child. Instead it goes beside them in their
     * parent, or, when there is no usable parent, their content is moved into a new FrameLayout
     * inside them. Any other FrameLayout just gets the overlay added on top.
     */
    fun attachLoadingOverlay(layout: FrameLayout): ReferrerGiftHandler {
        val overlayView: OverlayView
        // && binds tighter than ||, so the test is: a ScrollView, or a view that is both
        // ScrollingView and NestedScrollingChild, or one that is both NestedScrollingParent and
        // NestedScrollingChild.
        if (layout is ScrollView || layout is ScrollingView && layout is NestedScrollingChild || layout is NestedScrollingParent && layout is NestedScrollingChild) {
            // A FragmentContainerView parent is treated like having no parent and sends the layout
            // to the in-place branch below.
            if (layout.parent is ViewGroup && layout.parent !is FragmentContainerView) {
                val parent = layout.parent as ViewGroup
                if (OverlayUtils.constraintSupported && parent is ConstraintLayout) {
                    val constraintLayout = parent
                    overlayView = OverlayView(constraintLayout.context)
                    val lp = ConstraintLayout.LayoutParams(layout.layoutParams)
                    // Pinning all four edges to the layout's id makes the sibling overlay cover
                    // the scrolling view's bounds; this needs the layout to carry an id.
                    lp.topToTop = layout.id
                    lp.bottomToBottom = layout.id
                    lp.leftToLeft = layout.id
                    lp.rightToRight = layout.id
                    constraintLayout.addView(overlayView, lp)
                } else if (parent is RelativeLayout) {
                    val relativeLayout = parent
                    overlayView = OverlayView(relativeLayout.context)
                    val lp = layout.layoutParams as RelativeLayout.LayoutParams
                    // The overlay gets a copy of the layout's RelativeLayout rules, so it occupies
                    // the same area as the layout.
                    relativeLayout.addView(overlayView, RelativeLayout.LayoutParams(lp))
                    OverlayUtils.attach(overlayView, layout)
                } else {
                    // The layout must leave its parent before it can be added to the new
                    // FrameLayout, because an Android view can have only one parent. The wrapper
                    // then takes the layout's old params, so the parent sizes it as it sized the
                    // layout.
                    parent.removeView(layout)
                    val frameLayout = FrameLayout(layout.context)
                    parent.addView(frameLayout, layout.layoutParams)
                    // -1 is MATCH_PARENT, so both the layout and the overlay fill the wrapper.
                    frameLayout.addView(layout, -1, -1)
                    overlayView = OverlayView(layout.context)
                    frameLayout.addView(overlayView, -1, -1)
                    OverlayUtils.attach(overlayView, layout)
                }
            } else {
                val frameLayout = FrameLayout(layout.context)
                frameLayout.setLayoutParams(ViewGroup.LayoutParams(-1, -1))
                var screenHeight = 0
                if (layout is ScrollView || layout is ScrollingView) {
                    // A ScrollView allows only one direct child, and that child is what gets moved
                    // into the FrameLayout.
                    if (layout.childCount != 1) {
                        throw IllegalStateException("the ScrollView does not have one direct child")
                    }
                    val child = layout.getChildAt(0)
                    layout.removeView(child)
                    frameLayout.addView(child)
                    val windowManager = layout.context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
                    val metrics = DisplayMetrics()
                    windowManager.defaultDisplay.getMetrics(metrics)
                    // Sizing the overlay to one screen height makes it one screen tall instead of
                    // stretching to the full content height.
                    screenHeight = metrics.heightPixels
                } else if (layout is NestedScrollingParent && layout is NestedScrollingChild) {
                    // With two children only the second one (index 1) is moved. With one or no
                    // child nothing moves, and the FrameLayout is added empty.
                    if (layout.childCount == 2) {
                        val child = layout.getChildAt(1)
                        layout.removeView(child)
                        frameLayout.addView(child)
                    } else if (layout.childCount > 2) {
                        throw IllegalStateException("the view is not refresh layout? view = $layout")
                    }
                } else {
                    throw IllegalStateException("the view does not have parent, view = $layout")
                }
                layout.addView(frameLayout)
                overlayView = OverlayView(layout.context)
                // screenHeight stays 0 outside the ScrollView path, and then the overlay takes the
                // FrameLayout's default params.
                if (screenHeight > 0) {
                    frameLayout.addView(overlayView, ViewGroup.LayoutParams(-1, screenHeight))
                } else {
                    frameLayout.addView(overlayView)
                }
            }
        } else {
            // Non-scrolling FrameLayouts take the overlay directly as a full-size child. Because
            // it is added last, it is drawn above the existing children.
            overlayView = OverlayView(layout.context)
            layout.addView(overlayView, -1, -1)
        }
        return ReferrerGiftHandler(overlayView)
    }

    /**
     * Matches the link by case-sensitive prefix and posts one LiveEventBus event for the matching
     * screen. Null, empty and unmatched links post nothing. Any exception inside, such as a
     * missing or non-numeric roomUid, is logged and swallowed.
     */
    @JvmStatic fun routeDeepLink(url: String?) {
        if (url == null || url.isEmpty()) return
        try {
            if (url.startsWith("audioRoom/room", false)) {
                val uri = Uri.parse(url)
                // A missing parameter becomes the text "null", which fails toInt and lands in the
                // outer catch, so no room event is posted.
                val roomUid = uri.getQueryParameter("roomUid").toString().toInt()
                val message = EventClickEnterRoom(roomUid)
                LiveEventBus.get(EventClickEnterRoom::class.java).post(message)
                return
            }
            if (url.startsWith("user/userPurse", false)) {
                val message = EventOpenTopUp(false)
                LiveEventBus.get(EventOpenTopUp::class.java).post(message)
                return
            }
            if (url.startsWith("pay/cardPay", false)) {
                val message = EventOpenTopUp(true)
                LiveEventBus.get(EventOpenTopUp::class.java).post(message)
                return
            }
            if (url.startsWith("user/vipHome", false)) {
                val uri = Uri.parse("https://$url")
                val tabIndex = try {
                    uri.getQueryParameter("defaultIndex").toString().toInt()
                } catch (e: Exception) {
                    Logger2.error(e)
                    -1
                }
                // -1 marks a missing or unparseable defaultIndex. So "user/vipHome" alone opens
                // the tab from UserSession.getVipTabIndex(), while "user/vipHome?defaultIndex=2"
                // opens tab 2.
                val message = EventOpenVipF(if (tabIndex == -1) UserSession.getVipTabIndex() else tabIndex)
                LiveEventBus.get(EventOpenVipF::class.java).post(message)
            } else if (url.startsWith("svip/rank", false)) {
                val year = StringUtils.substringAfterText(url, "svip/rank?year=")
                val message = EventOpenSvipRank(year)
                LiveEventBus.get(EventOpenSvipRank::class.java).post(message)
            } else if (url.startsWith("web", false)) {
                val startInd = StringUtils.indexOfText(url, "uri=", 0, 6)
                // Adding 4 skips the characters of "uri=", so "web?uri=abc" posts "abc".
                // Everything after the marker is kept as is.
                val webUrl = url.substring(startInd + 4)
                val message = EventOpenNewWeb(webUrl)
                LiveEventBus.get(EventOpenNewWeb::class.java).post(message)
            }
        } catch (e: Exception) {
            Logger2.error(e)
        }
    }

    /**
     * Builds a fresh date wheel picker limited to 1970-01-01 through today. It preselects
     * currentDate when that parses as yyyy-MM-dd, and 2000-01-01 otherwise. It then styles the
     * dialog, hands target to the picker and shows it. Nothing is shown when there is no top
     * activity.
     */
    fun showDatePicker(currentDate: String?, target: ActionDispatcher) {
        datePicker = null
        if (datePicker == null) {
            val activity = ResourceUtils.getTopActivity() ?: return
            val todayDate = PickerDate.from(Calendar.getInstance())
            var selectedDate = PickerDate()
            selectedDate.year = 2000
            selectedDate.month = 1
            selectedDate.day = 1
            // Any failure here is passed to AppUtils.failure and leaves selectedDate at the
            // 2000-01-01 default. This includes an unparseable date, whose null result makes
            // setting cal.time throw.
            try {
                if (currentDate != null && currentDate.length != 0) {
                    val dateFormat = DateFormatUtil.getFormat("yyyy-MM-dd")
                    val date: Date? = try {
                        dateFormat.parse(currentDate)
                    } catch (e: ParseException) {
                        e.printStackTrace()
                        null
                    }
                    val cal = Calendar.getInstance()
                    cal.time = date
                    selectedDate = PickerDate.from(cal)
                }
            } catch (t: Throwable) {
                AppUtils.failure(t)
            }
            val picker = DateWheelPicker(activity).apply {
                wheelLayout.setAtmosphericEnabled(true)
                wheelLayout.setCurtainEnabled(true)
                wheelLayout.setCurtainColor(ResourceUtils.getColor(R.color.subview_background_secondary))
                wheelLayout.setCyclicEnabled(false)
                wheelLayout.setIndicatorEnabled(false)
                wheelLayout.setSelectedTextBold(true)
                wheelLayout.setSelectedTextColor(ResourceUtils.getColor(R.color.base_layer_primary))
                wheelLayout.setSelectedTextSize(ResourceUtils.dp2px(18.0f).toFloat())
                wheelLayout.setTextColor(ResourceUtils.getColor(R.color.subview_text_main))
                wheelLayout.setTextSize(ResourceUtils.dp2px(17.0f).toFloat())
                wheelLayout.setDateMode(0)
                val start = PickerDate().apply {
                    year = 1970
                    month = 1
                    day = 1
                }
                // The end bound copies today's year, month and day, so dates after today cannot be
                // selected.
                val end = PickerDate().apply {
                    val y = todayDate.year
                    val m = todayDate.month
                    val d = todayDate.day
                    year = y
                    month = m
                    day = d
                }
                wheelLayout.setRange(start, end, selectedDate)
                wheelLayout.setResetWhenLinkage(false)

                // The divider view is created on demand before its background is set.
                if (this.divider == null)
                    this.divider = View(this.context)
                this.divider!!.setBackgroundResource(R.drawable.line_shape_divider)
                this.topLineView.visibility = View.GONE
                this.titleView.setTextColor(ResourceUtils.getColor(R.color.base_layer_primary))
                this.titleView.setTypeface(Typeface.defaultFromStyle(1))
                this.titleView.setTextSize(16.0f)
                this.titleView.setText(ResourceUtils.getString(R.string.remind_title, null))
                this.cancelView.visibility = View.GONE
                this.messageView.setTextColor(ResourceUtils.getColor(R.color.base_title_secondary))
                this.messageView.setTextSize(14.0f)
                this.messageView.setText(ResourceUtils.getString(R.string.submit_success, null))
                this.rootView.setBackgroundResource(R.color.bg_common_lined_dialog)
                val cLayoutParams = this.contentView.layoutParams
                // Fixes the content width at 300 dp converted to pixels; at density 3.0 that is
                // 900 px.
                cLayoutParams.width = (300 * this.contentView.resources.displayMetrics.density).toInt()
                this.contentView.setLayoutParams(cLayoutParams)


                this.pickerTarget = target
            }
            datePicker = picker
        }
        datePicker?.show()
    }
}
