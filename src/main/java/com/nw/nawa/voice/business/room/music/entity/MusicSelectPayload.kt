package com.nw.nawa.voice.business.room.music.entity

import androidx.annotation.Keep

/**
 * 音乐选歌参数
 */
@Keep
data class MusicSelectPayload(var isSelect:Boolean = false){

}
