package scanner

import com.nw.nawa.voice.business.room.music.entity.ScanMusicEntity
import java.util.concurrent.atomic.AtomicBoolean

/** The device music scan's shared state: whether a scan runs, and the songs the last scan found. */
object MusicScanner {
    /** Set while a scan runs, so a second screen does not start another one. */
    @JvmField
    val isScanning = AtomicBoolean(false)

    @JvmField
    val scannedSongs = ArrayList<ScanMusicEntity>()
}
