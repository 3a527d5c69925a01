/*
 * Serves as a callback function for the music list fragment, and its behaviour depends on kind.
 * Kind 0 receives the stored music entities, marks the one that is playing, replaces the
 * fragment's full list and shows the result. Any other kind receives the play state, updates the
 * play button icon and resets each adapter row's playing flag to match. Both kinds read
 * MusicPlayer.currentMusic and match entries by path.
 */
package app.music.scan

import com.nw.nawa.voice.database.entity.MusicDBEntity

class MusicListCallback(
    val fragment: MusicListFragment,
    val kind: Int
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                val data = value as List<MusicDBEntity>?
                val list = fragment.musicList
                // A null or empty emission keeps the previous musicList, but showMusicList still
                // receives it, so the empty view is shown.
                if (data != null && data.isNotEmpty()) {
                    val currentList = data
                    // Playing flags are marked only while the state is 1 (playing); a paused or
                    // stopped player leaves the stored flags as they arrived.
                    if (MusicPlayer.playState.value == 1) {
                        val currentMusic = MusicPlayer.currentMusic.value
                        if (currentMusic != null) {
                            data.forEach {
                                // Entries are matched by path, not by identity. The matching entry
                                // becomes true and every other entry false.
                                it.isPlaying = currentMusic.path == it.path
                            }
                        }
                    }
                    // Because currentList refers to data itself, the flags set above are carried
                    // into musicList.
                    list.clear()
                    list.addAll(currentList)
                }
                fragment.showMusicList(data)
            }
            else -> {
                val state = value as Int
                val binding = fragment.binding
                if (binding != null) {
                    // State 1 selects the first icon and every other state selects the second.
                    binding.ivPlayState.setImageResource(if (state == 1) 2131231406 else 2131231407)
                }
                val currentMusic = MusicPlayer.currentMusic.value
                fragment.adapter.items.forEachIndexed { index, item ->
                    val musicItem = item as MusicDBEntity
                    // A row counts as playing only when its path equals the current music path and
                    // the state is 1. With state 0, every row becomes false.
                    val isCurrentPlaying = (currentMusic?.path == musicItem.path) && state == 1
                    // Only rows whose flag changes are updated and redrawn, so an unchanged list
                    // causes no notifications.
                    if (musicItem.isPlaying != isCurrentPlaying) {
                        // Adapter items and musicList entries may be separate objects, so entries
                        // with the same path in the full list are updated too. This keeps a later
                        // filterMusic from restoring stale flags.
                        fragment.musicList.forEach {
                            if (it.path == musicItem.path) it.isPlaying = isCurrentPlaying
                        }
                        musicItem.isPlaying = isCurrentPlaying
                        fragment.adapter.notifyItemChanged(index)
                    }
                }
            }
        }
    }
}
