package scan

import android.provider.MediaStore
import app.util.ResourceUtils
import com.nw.nawa.voice.business.room.music.entity.ScanMusicEntity
import scanner.MusicScanner

/**
 * A task run off the main thread, chosen by [kind]: 22 reads the device's music from the media
 * store into MusicScanner.scannedSongs and returns that list.
 */
class ScanTask(@JvmField val kind: Int) : () -> Any? {
    override fun invoke(): Any? {
        when (kind) {
            22 -> {
                val projection = arrayOf(
                    MediaStore.Audio.Media.TITLE,
                    MediaStore.Audio.Media.ARTIST,
                    MediaStore.Audio.Media.ALBUM,
                    MediaStore.Audio.Media.DATA,
                    MediaStore.Audio.Media.DURATION,
                    MediaStore.Audio.Media.SIZE
                )
                val cursor = ResourceUtils.getApp().contentResolver.query(
                    MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, projection,
                    MediaStore.Audio.Media.IS_MUSIC + " != 0", null, MediaStore.Audio.Media.TITLE
                )
                cursor?.use {
                    while (it.moveToNext()) {
                        MusicScanner.scannedSongs.add(
                            ScanMusicEntity(
                                it.getString(0), it.getString(1), it.getString(2), it.getString(3),
                                it.getInt(4), it.getLong(5), false
                            )
                        )
                    }
                }
                return ArrayList(MusicScanner.scannedSongs)
            }
            else -> throw IllegalArgumentException("ScanTask kind $kind")
        }
    }
}
