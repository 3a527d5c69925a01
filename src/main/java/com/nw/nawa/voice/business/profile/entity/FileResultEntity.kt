/*
 * Holds details of a file, and every field except the Int fileSize may be null.
 */
package com.nw.nawa.voice.business.profile.entity

import androidx.annotation.Keep

@Keep
data class FileResultEntity(
        val fileMd5: String?,
        val fileName: String?,
        val filePath: String?,
        val fileSize: Int,
        val fileType: String?,
        val url: String?
)
