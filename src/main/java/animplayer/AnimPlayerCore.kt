package animplayer

/** The player behind an animation view. */
typealias AnimPlayerCore = com.tencent.qgame.animplayer.AnimPlayer
