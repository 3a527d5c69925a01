/*
 * Builds the pieces of a form-style HTTP call: a query URL, and a body that is URL-encoded or
 * multipart depending on whether mediaType is set. Entries in fields go into the URL query and
 * also into the body, while parts holds ready-made multipart parts. HttpCallHandler sets eventInfo
 * before it asks for the wrapped body, so progress reporting only works when that assignment
 * happens first.
 */
package net.rentarex

import network.ResponseConverters
import network.UrlUtils
import app.transfer.TransferMonitor
import wrappers.MonitoredRequestBody
import request.QueryParam
import java.util.UUID

/**
 * 含多个表单参数的请求体构造类
 */
class FormRequestBuilder(
    url: String,
    method: Int
) : BaseRequestBuilder(url, method) {
    /**
     * The list is untyped, but every entry is cast to QueryParam when read, and entries whose
     * value is null are left out of the body.
     */
    var fields: ArrayList<Any?>? = null
    /**
     * A non-null value selects a multipart body, and its type must be multipart or the require
     * check in createBody throws IllegalArgumentException.
     */
    var mediaType: okhttp3.MediaType? = null
    /**
     * Read only for multipart bodies: each entry must be an okhttp3 MultipartBody.Part, and these
     * are appended after the parts built from fields.
     */
    var parts: ArrayList<Any?>? = null
    var eventInfo: TransferMonitor? = null

    /**
     * Common queryParams come first, then fields. HttpCallHandler uses this URL as the retry cache
     * key when none is set, so body fields also shape that key.
     */
    public override fun buildUrl(): String {
        val params = ArrayList<Any?>()
        val commonQueryParams = queryParams
        val fields = fields
        if (commonQueryParams != null) {
            params.addAll(commonQueryParams)
        }
        if (fields != null) {
            params.addAll(fields)
        }
        val cleanedParams = ResponseConverters.stripIgnoredEntries(params)
        return UrlUtils.buildUrl(url, cleanedParams as List<QueryParam>?).toString()
    }

    override fun createWrappedBody(): okhttp3.RequestBody {
        var body = createBody()
        if (this.eventInfo != null) {
            body = MonitoredRequestBody(body, this.eventInfo!!)
        }
        return body
    }

    override fun createBody(): okhttp3.RequestBody {
        val mediaType = this.mediaType
        if (mediaType != null) {
            val fields = this.fields
            val parts = this.parts
            // A new random boundary is made on each call, so two builds from the same builder give
            // different bodies.
            val boundary = UUID.randomUUID().toString()
            val boundaryEnded = okio.ByteString.EMPTY
            val boundaryValue = okio.ByteString.Companion.run { boundary.encodeUtf8() }
            val mixedMediaType = okhttp3.MultipartBody.MIXED
            val multipartParts = ArrayList<okhttp3.MultipartBody.Part>()
            require("multipart" == mediaType.type) { "multipart != $mediaType" }
            if (fields != null) {
                for (o in fields) {
                    val queryParam = o as QueryParam
                    val value = queryParam.value
                    // Null values are skipped. For example, fields a=1 and b=null give one part,
                    // named a.
                    if (value == null) continue
                    val name = queryParam.name
                    val valueStr = value.toString()
                    val fieldName = name
                    // With no file name, each part is a plain form-data field and not a file
                    // upload.
                    val content: String? = null
                    val requestBody = okhttp3.RequestBody.Companion.run { valueStr.toRequestBody(null) }
                    multipartParts.add(okhttp3.MultipartBody.Part.createFormData(fieldName, content, requestBody))
                }
            }
            if (parts != null) {
                for (o in parts) {
                    val multipartPart = o as okhttp3.MultipartBody.Part
                    multipartParts.add(multipartPart)
                }
            }
            // Throws IllegalStateException when nothing is left, for example when every field
            // value is null and parts is empty or null.
            check(!multipartParts.isEmpty()) { "Multipart body must have at least one part." }
            return okhttp3.MultipartBody.Builder(boundaryValue.utf8()).setType(mediaType).also { b -> multipartParts.forEach { b.addPart(it) } }.build()
        }
        val fields = this.fields
        val names: MutableList<String?> = ArrayList<String?>()
        val values: MutableList<String?> = ArrayList<String?>()
        if (fields != null) {
            for (o in fields) {
                val queryParam = o as QueryParam
                val value = queryParam.value ?: continue
                names.add(queryParam.name)
                values.add(value.toString())
            }
        }
        // names and values grow together, so index i pairs them. A field with a null name but a
        // non-null value throws at the !!.
        return okhttp3.FormBody.Builder().also { b -> names.indices.forEach { b.add(names[it]!!, values[it]!!) } }.build()
    }

    override fun toString(): String {
        // Query params are appended only to absolute URLs, and a relative path is shown unchanged.
        val fullPath =
            url.let { if (it.startsWith("http")) UrlUtils.buildUrl(url, queryParams).toString() else it }
        return "FormParam{url = $fullPath bodyParam = $fields}"
    }
}
