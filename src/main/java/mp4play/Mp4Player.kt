package mp4play

/** Plays MP4 (VAP) animations on an animation view. */
typealias Mp4Player = anim2.AnimPlayerHelper
