package media

import android.media.SoundPool
import java.util.concurrent.ConcurrentHashMap

/**
 * The app's sound effects: one SoundPool; [load] loads a sound under the app's id, and it plays
 * once it is loaded ([play]).
 */
object SoundPlayer {
    @JvmField
    @Volatile
    var soundPool: SoundPool? = null

    /** App sound id by pool sample id. */
    @JvmField
    val samples = ConcurrentHashMap<Int, Int>()

    /** Pool sample ids that have finished loading. */
    @JvmField
    val loaded: MutableSet<Int> = ConcurrentHashMap.newKeySet()

    /**
     * The gift reward sounds' ids (each loads gift_reward.mp3): the ids between the combo sound
     * (100086) and the lucky wheel's (100091).
     */
    @JvmField
    val rewardIds = listOf(100087, 100088, 100089, 100090)

    /** Loads the sound file at [path] under [id]; false when there is no pool. */
    @JvmStatic
    fun load(id: Int, path: String): Boolean {
        val pool = soundPool ?: return false
        val sampleId = pool.load(path, 1)
        samples[sampleId] = id
        return true
    }

    /** Plays the sound loaded under [id], if it has finished loading. */
    @JvmStatic
    fun play(id: Int): Boolean {
        val pool = soundPool ?: return false
        val sampleId = samples.entries.firstOrNull { it.value == id && it.key in loaded }?.key ?: return false
        return pool.play(sampleId, 1f, 1f, 1, 0, 1f) != 0
    }
}
