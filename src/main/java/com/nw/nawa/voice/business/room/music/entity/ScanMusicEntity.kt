/*
 * Holds one scanned audio file's tags, path, duration, size and a mutable selection flag.
 */
package com.nw.nawa.voice.business.room.music.entity

import androidx.annotation.Keep

@Keep
data class ScanMusicEntity(
    // 歌曲标题
    val title: String?,

    // 歌手名称
    val singer: String?,

    // 专辑名称
    val album: String?,

    // 文件路径
    val path: String?,

    // 总时长
    val duration: Int,

    // 文件大小
    val size: Long,

    //是否选中
    var isSelect:Boolean,
){


    /**
     * 描述：显示标题
     */
    fun getShowTitle():String{
        // Null fields render as the text "null", e.g. title "A", singer null gives "A-null".
        return "$title" + "-" + "$singer"
    }

}
