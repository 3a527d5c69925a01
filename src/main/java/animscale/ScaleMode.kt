package animscale

/** How a VAP video fits its view (VAP's ScaleType, under the name the players use). */
typealias ScaleMode = com.tencent.qgame.animplayer.util.ScaleType
