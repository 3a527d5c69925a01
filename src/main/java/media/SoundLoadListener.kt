package media

import android.media.SoundPool

/** Marks a sound as playable once the pool has loaded it. */
class SoundLoadListener private constructor() : SoundPool.OnLoadCompleteListener {
    override fun onLoadComplete(soundPool: SoundPool, sampleId: Int, status: Int) {
        if (status == 0) SoundPlayer.loaded.add(sampleId)
    }

    companion object {
        @JvmField
        val INSTANCE = SoundLoadListener()
    }
}
