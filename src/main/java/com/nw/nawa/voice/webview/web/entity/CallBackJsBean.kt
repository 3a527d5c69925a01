/*
 * Pairs a required action name with an optional payload that defaults to null.
 */
package com.nw.nawa.voice.webview.web.entity

import androidx.annotation.Keep

@Keep
data class CallBackJsBean(
    val action: String,
    val data: Any? = null
)
