/*
 * Holds one notice message, including per-language notice content as JSON text. transformMap
 * parses a JSON string into a map of NoticeContentEntity by key and stores it in i18nJsonMap,
 * which stays at its constructor value until then.
 */
package com.nw.nawa.voice.business.notice_chat.entity

import androidx.annotation.Keep

import app.json.JsonUtils

import app.report.ErrorReporter

import app.common.Logger2

import app.jalrinia.AppUtils

import com.google.gson.reflect.TypeToken

import com.google.gson.Gson

import java.lang.reflect.Type

@Keep
data class NoticeMsgEntity(
    val id: Int = 0,
    val startTime: Long = 0L,
    val i18nJson: String? = "",
    var i18nJsonMap: Map<String, NoticeContentEntity>? = null,
    val landingPageUrl: String? = "",
    val langList: List<String>? = null,
    val noticeContent: String? = "",
    val noticeTitle: String? = "",
    val noticeType: Int = 0,
    val skipType: Int = 0,
    val skipUri: String? = ""
) {
    /**
     * Replaces i18nJsonMap with the result of parsing json; a null json is parsed as the empty
     * string.
     */
    fun transformMap(json: String?) {
        try {
            val source = json ?: ""
            // Gson needs a TypeToken to keep the generic map type at runtime.
            val type: Type = object : TypeToken<Map<String, NoticeContentEntity>>() {}.type

            // Parse failures are logged and reported, leaving the map empty
            val result: Any? = try {
                val gson: Gson = JsonUtils.gson
                gson.fromJson(source, TypeToken.get(type))
            } catch (e: Exception) {
                Logger2.error(e)
                val message = "解析报错 json=$source"
                Logger2.error(message)
                ErrorReporter.report(message)
                null
            }
            @Suppress("UNCHECKED_CAST")
            i18nJsonMap = result as Map<String, NoticeContentEntity>?
        } catch (e: Throwable) {
            // Anything thrown outside the inner parse goes to AppUtils.handleError, and
            // i18nJsonMap keeps its previous value.
            AppUtils.handleError(e)
        }
    }
}
