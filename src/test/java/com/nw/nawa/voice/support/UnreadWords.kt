package com.nw.nawa.voice.support

import android.view.View
import android.view.ViewGroup
import android.widget.TextView

/** The words shown in [popup] (not those clipped out of sight) that read under 4.5:1 on their backdrop there ([contrastOn]), each as "words ink on backdrop". */
fun unreadWords(popup: View, v: View = popup): List<String> = when {
    !v.isShown || !v.getGlobalVisibleRect(android.graphics.Rect()) -> emptyList()
    v is ViewGroup -> (0 until v.childCount).flatMap { unreadWords(popup, v.getChildAt(it)) }
    v is TextView && v.text.isNotEmpty() && contrastOn(v, popup) < 4.5 ->
        listOf("${v.text} ${Integer.toHexString(v.currentTextColor)} on ${backdropOf(v, popup)?.let(Integer::toHexString)}")
    else -> emptyList()
}
