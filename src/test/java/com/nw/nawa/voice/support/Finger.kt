package com.nw.nawa.voice.support

import android.graphics.Rect
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.nw.nawa.voice.support.AppTestSupport.idleMain

/** The view a touch at window point ([x], [y]) reaches under [v]: topmost child first, the deepest clickable one. */
fun whoGets(v: View, x: Float, y: Float): View? {
    if (v.visibility != View.VISIBLE) return null
    if (v is ViewGroup) for (i in v.childCount - 1 downTo 0) {
        val c = v.getChildAt(i)
        val p = IntArray(2).also { c.getLocationInWindow(it) }
        if (c.visibility == View.VISIBLE && x >= p[0] && x < p[0] + c.width && y >= p[1] && y < p[1] + c.height) whoGets(c, x, y)?.let { return it }
    }
    return if (v.isClickable || v.isLongClickable) v else null
}

private fun idOf(v: View): String = try { v.resources.getResourceEntryName(v.id) } catch (e: Exception) { v.javaClass.simpleName }

private fun within(c: View, a: View): Boolean {
    var p: Any? = c
    while (p is View) { if (p === a) return true; p = p.parent }
    return false
}

private fun box(v: View) = IntArray(2).also { v.getLocationInWindow(it) }.let { Rect(it[0], it[1], it[0] + v.width, it[1] + v.height) }

/** "ok", or why a finger at [v]'s middle doesn't use it: not shown, no size, covered by another view, no word or picture. */
fun reach(v: View): String {
    if (!v.isShown) return "${idOf(v)} not shown"
    if (v.width == 0 || v.height == 0) return "${idOf(v)} size ${v.width}x${v.height}"
    val at = box(v)
    val g = whoGets(v.rootView, at.exactCenterX(), at.exactCenterY())
    val bare = (v is TextView && v.text.isNullOrBlank() && v.compoundDrawables.all { it == null } && v.background == null) ||
        (v is ImageView && v.drawable == null && v.background == null)
    return when {
        g == null -> "${idOf(v)} takes no touch at its middle"
        !(within(g, v) || within(v, g)) -> "${idOf(v)} covered by ${idOf(g)} (${g.javaClass.simpleName})"
        bare -> "${idOf(v)} has no word or picture"
        else -> "ok"
    }
}

/** As [reach], with an empty text whose hint shows (the hint says what it is) taken as worded. */
fun reachHinted(v: View): String =
    reach(v).takeUnless { it.endsWith("has no word or picture") && v is TextView && !v.hint.isNullOrBlank() } ?: "ok"

/** A finger's down and up sent through [v]'s window at its middle; whether the window took it. */
fun fingerTap(v: View): Boolean {
    val at = box(v)
    val t = SystemClock.uptimeMillis()
    val took = MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, at.exactCenterX(), at.exactCenterY(), 0)
        .let { e -> v.rootView.dispatchTouchEvent(e).also { e.recycle() } }
    MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, at.exactCenterX(), at.exactCenterY(), 0).let { e -> v.rootView.dispatchTouchEvent(e); e.recycle() }
    idleMain()
    return took
}

/** A finger's tap at [v]'s middle well after any earlier tap (the app ignores quick repeats); it must reach [v]. */
fun fingerTapLater(v: View) {
    org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2))
    org.junit.Assert.assertEquals("ok", reach(v))
    fingerTap(v)
}

/**
 * Pairs of shown, non-empty texts under [root] whose visible boxes cross (fields left out): the part of a text that its
 * list or pager clips away (a row scrolled half out, a page beside the window) covers nothing.
 */
fun overlaps(root: View): List<String> {
    val ts = ArrayList<Pair<TextView, Rect>>()
    fun walk(v: View) {
        if (!v.isShown) return
        val seen = Rect()
        if (v is TextView && !v.text.isNullOrBlank() && v.width > 0 && v !is EditText && v.getGlobalVisibleRect(seen)) ts.add(v to seen)
        if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
    }
    walk(root)
    val out = ArrayList<String>()
    for (i in ts.indices) for (j in i + 1 until ts.size) {
        val (a, ra) = ts[i]
        val (b, rb) = ts[j]
        if (Rect.intersects(ra, rb) && !within(a, b) && !within(b, a)) out.add("\"${a.text}\" | \"${b.text}\"")
    }
    return out
}

/** A finger put down at [v]'s middle, moved [dy] px down (up when negative) in steps and lifted, through [v]'s window. */
fun fingerDrag(v: View, dy: Float) = box(v).let { fingerDragAt(v.rootView, it.exactCenterX(), it.exactCenterY(), dy) }

/**
 * A finger put down at window point ([x], [y]), moved [dy] px down (up when negative) and [dx] px right (left when
 * negative) in steps and lifted, through [root]'s window.
 */
fun fingerDragAt(root: View, x: Float, y: Float, dy: Float, dx: Float = 0f) {
    val t = SystemClock.uptimeMillis()
    fun send(action: Int, ms: Long, part: Float) =
        MotionEvent.obtain(t, t + ms, action, x + dx * part, y + dy * part, 0).let { e -> root.dispatchTouchEvent(e); e.recycle() }
    send(MotionEvent.ACTION_DOWN, 0, 0f)
    for (i in 1..10) send(MotionEvent.ACTION_MOVE, 16L * i, i / 10f)
    send(MotionEvent.ACTION_UP, 180, 1f)
    idleMain()
}
