package com.nw.nawa.voice.support

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.TextView

/**
 * The opaque colour [v] is drawn on inside [popup]: the plain background of [v] or of its nearest parent up to
 * [popup] that has one; null where there is none (the page and the dim behind show through).
 */
fun backdropOf(v: View, popup: View): Int? {
    var p: Any? = v
    while (p is View) {
        val c = when (val d = p.background) {
            is ColorDrawable -> d.color
            is GradientDrawable -> d.color?.defaultColor
            else -> null
        }
        if (c != null && Color.alpha(c) == 255) return c
        if (p === popup) return null
        p = p.parent
    }
    return null
}

/** The contrast ratio of [text]'s words (their colour blended on the backdrop) to its backdrop in [popup]; 0 without one. */
fun contrastOn(text: TextView, popup: View): Double {
    val bg = backdropOf(text, popup) ?: return 0.0
    val fg = text.currentTextColor
    val a = Color.alpha(fg) / 255.0
    fun lum(r: Double, g: Double, b: Double) = listOf(r, g, b)
        .map { val c = it / 255; if (c <= 0.03928) c / 12.92 else Math.pow((c + 0.055) / 1.055, 2.4) }
        .let { 0.2126 * it[0] + 0.7152 * it[1] + 0.0722 * it[2] }
    fun mix(f: (Int) -> Int) = f(fg) * a + f(bg) * (1 - a)
    val words = lum(mix(Color::red), mix(Color::green), mix(Color::blue))
    val back = lum(Color.red(bg).toDouble(), Color.green(bg).toDouble(), Color.blue(bg).toDouble())
    return (maxOf(words, back) + 0.05) / (minOf(words, back) + 0.05)
}
