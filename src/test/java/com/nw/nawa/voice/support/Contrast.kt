package com.nw.nawa.voice.support

import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.graphics.ColorUtils

/** A shape's or a plain colour's fill; null for a picture, whose colours can't be read here. */
private fun fillOf(d: Drawable?): Int? = when (val c = d?.current) {
    is GradientDrawable -> c.color?.defaultColor
    is ColorDrawable -> c.color
    else -> null
}

/** [d]'s fill, or for a picture (a plain placeholder) the colour of its middle pixel. */
private fun pictureOf(d: Drawable?): Int? = fillOf(d) ?: (d?.current as? BitmapDrawable)?.bitmap?.let { it.getPixel(it.width / 2, it.height / 2) }

/** The colour [v] draws its words or picture in: a text's colour, an image's tint or its shape's fill; null for a picture. */
fun inkOf(v: View): Int? = when (v) {
    is TextView -> v.currentTextColor
    is ImageView -> v.imageTintList?.defaultColor ?: fillOf(v.drawable)
    else -> null
}

/**
 * The opaque colour behind [v]'s middle: its own background, else that of the topmost shown view drawn before it over
 * that point (a background, or an image's fill), down to the window's; null where none is found. With [pictures], a
 * picture (a placeholder) counts too, by its middle pixel.
 */
fun backdropOf(v: View, pictures: Boolean = false): Int? {
    val fill: (Drawable?) -> Int? = if (pictures) ::pictureOf else ::fillOf
    fill(v.background)?.takeIf { Color.alpha(it) == 255 }?.let { return it }
    val box = Rect().also { v.getGlobalVisibleRect(it) }
    var found: Int? = null
    fun walk(x: View): Boolean {
        if (x === v) return true
        if (x.visibility != View.VISIBLE) return false
        val r = Rect()
        if (x.getGlobalVisibleRect(r) && r.contains(box.centerX(), box.centerY())) {
            (fill(x.background)?.takeIf { Color.alpha(it) == 255 }
                ?: (x as? ImageView)?.let { it.imageTintList?.defaultColor ?: fill(it.drawable) }?.takeIf { Color.alpha(it) == 255 })
                ?.let { found = it }
        }
        if (x is ViewGroup) for (i in 0 until x.childCount) if (walk(x.getChildAt(i))) return true
        return false
    }
    walk(v.rootView)
    return found
}

/** How [v]'s words or picture stand out from what lies behind it (WCAG ratio); 0 where either colour can't be read. */
fun contrastOf(v: View): Double {
    val ink = inkOf(v) ?: return 0.0
    val back = backdropOf(v) ?: return 0.0
    return ColorUtils.calculateContrast(ink, back)
}

/**
 * The opaque colour [v] is drawn on inside [popup]: the plain background of [v] or of its nearest parent up to
 * [popup] that has one; null where there is none (the page and the dim behind show through).
 */
fun backdropOf(v: View, popup: View): Int? {
    var p: Any? = v
    while (p is View) {
        val c = fillOf(p.background)
        if (c != null && Color.alpha(c) == 255) return c
        if (p === popup) return null
        p = p.parent
    }
    return null
}

/** The contrast ratio of [text]'s words (their colour blended on the backdrop) to its backdrop in [popup]; 0 without one. */
fun contrastOn(text: TextView, popup: View): Double {
    val bg = backdropOf(text, popup) ?: return 0.0
    return ColorUtils.calculateContrast(text.currentTextColor, bg)
}

/** [v]'s backdrop where a tint (src_in) shows whatever picture it has in the tint's colour for its state; else [backdropOf]. */
fun tintedBackdropOf(v: View): Int? = v.background?.let { v.backgroundTintList?.getColorForState(v.drawableState, 0) } ?: backdropOf(v)

/** The words of a tab row's tabs (each its custom view's first text) that read under 4.5:1 on their backdrop, or whose boldness isn't the tab's pick. */
fun unreadOrMisstyledTabs(tabs: com.google.android.material.tabs.TabLayout): List<String> = (0 until tabs.tabCount).mapNotNull { i ->
    val t = (tabs.getTabAt(i)!!.customView as ViewGroup).getChildAt(0) as TextView
    val back = tintedBackdropOf(t)
    val bold = t.typeface?.style == android.graphics.Typeface.BOLD
    if (back == null || ColorUtils.calculateContrast(t.currentTextColor, back) < 4.5 || bold != tabs.getTabAt(i)!!.isSelected) "${t.text} ${Integer.toHexString(t.currentTextColor)} on ${back?.let(Integer::toHexString)} bold=$bold sel=${tabs.getTabAt(i)!!.isSelected} vsel=${t.isSelected}" else null
}

/** "words ink on backdrop" where [w]'s words read under 4.5:1 on what is drawn behind them ([backdropOf] with pictures); null where they read. */
fun unreadOnScreen(w: TextView): String? {
    val under = backdropOf(w, pictures = true)
    return if (under != null && ColorUtils.calculateContrast(w.currentTextColor, under) >= 4.5) null
    else "${w.text} ${Integer.toHexString(w.currentTextColor)} on ${under?.let(Integer::toHexString)}"
}

/** The words shown in [popup] (not those clipped out of sight) that read under 4.5:1 on their backdrop there ([contrastOn]), each as "words ink on backdrop". */
fun unreadWords(popup: View, v: View = popup): List<String> = when {
    !v.isShown || !v.getGlobalVisibleRect(Rect()) -> emptyList()
    v is ViewGroup -> (0 until v.childCount).flatMap { unreadWords(popup, v.getChildAt(it)) }
    v is TextView && v.text.isNotEmpty() && contrastOn(v, popup) < 4.5 ->
        listOf("${v.text} ${Integer.toHexString(v.currentTextColor)} on ${backdropOf(v, popup)?.let(Integer::toHexString)}")
    else -> emptyList()
}
