/*
 * Holds theme settings as plain strings. Every field defaults to an empty string, so an instance
 * can be built with any subset of named arguments.
 */
package com.nw.nawa.voice.business.main.entity

import androidx.annotation.Keep

@Keep
data class AppThemeConfigEntity(
    val bottomNavBgUrl: String = "",
    val bottomTabCheckColor: String = "",
    val bottomTabUncheckColor: String = "",
    val discoveryCheckIcon: String = "",
    val discoveryUnCheckIcon: String = "",
    val homeCheckIcon: String = "",
    val homeUncheckIcon: String = "",
    val meCheckIcon: String = "",
    val meTopNavBgUrl: String = "",
    val meUncheckIcon: String = "",
    val msgCheckIcon: String = "",
    val msgUncheckIcon: String = "",
    val topNavBgUrl: String = "",

)
