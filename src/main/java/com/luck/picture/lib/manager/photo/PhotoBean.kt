/*
 * Immutable record of one image: its path, file and pixel width and height.
 */
package com.luck.picture.lib.manager.photo

import androidx.annotation.Keep
import java.io.File

@Keep
data class PhotoBean(
    val path: String,
    val file: File,
    val width: Int,
    val height: Int,
)
