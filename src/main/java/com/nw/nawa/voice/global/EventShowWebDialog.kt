/*
 * Bus event asking to show a web page in a dialog, with optional parameters.
 */
package com.nw.nawa.voice.global

import params.ParamMap

import app.util.ResourceUtils

import androidx.annotation.Keep

import com.jeremyliao.liveeventbus.core.LiveEvent

import com.nw.nawa.voice.R

/**
 * Default height is 80% of screen height, e.g. 2000 px gives 1600; webBgColor is a color resource
 * id.
 */
@Keep
data class EventShowWebDialog @JvmOverloads constructor(val webUrl: String?,
                              val params: ParamMap<String, Any?>? = null,
                              val webHeight: Int = (ResourceUtils.getScreenHeight() * 0.8F).toInt(),
                              val webBgColor: Int = R.color.white) : LiveEvent
