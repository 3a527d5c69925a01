package app.event.dispatch

import com.nw.nawa.voice.business.room.music.entity.ScanMusicEntity

/** The audio files found by the last device scans (ObjectFactory kind 22 appends to [musicList]). */
object ScanResultStore {
    @JvmField val musicList = ArrayList<ScanMusicEntity>()
}
