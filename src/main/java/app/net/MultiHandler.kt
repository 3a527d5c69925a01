/*
 * Serves many unrelated roles through a kind code and two untyped slots, primary and secondary,
 * whose types are fixed by the constructor that fills them. Each constructor fills the slots for
 * one role, such as colour/position pairs, a GL vertex buffer, a camera manager with its listener
 * registry, a live-data holder or a cross-process file lock. The methods for that role cast the
 * slots back, so calling a method on an instance built for another role throws ClassCastException.
 * The callback methods handle request errors, countdown ticks, camera configuration results and
 * capture aborts. The companion builds file-lock handlers and arrays of escaped JSON strings.
 */
package app.net

import A.I_2
import A.J0_2
import A.V_2
import C.l_2
import android.content.Context
import android.hardware.camera2.CameraAccessException
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraDevice
import android.hardware.camera2.CameraManager
import android.opengl.GLES20
import android.util.Log
import android.util.SparseIntArray
import androidx.camera.camera2.internal.compat.quirk.ExtraSupportedOutputSizeQuirk
import androidx.lifecycle.MutableLiveData
import api.callback.SwitchCallback
import app.anniversary2.AnniversaryDialog
import app.anniversary2.CelebrateRewardDialog
import app.binding.AnniversaryDialogBinding
import app.binding.CountdownBinding
import app.binding.FighterOpenBinding
import app.taltenor.ResponseCallback
import app.network.HttpManager
import app.timer.CountdownListener
import app.util.ResourceUtils
import app.wheel.WheelListener
import com.nw.nawa.voice.business.room.fighter.entity.FighterOpenMsgEntity
import java.io.File
import java.io.IOException
import java.io.RandomAccessFile
import java.nio.Buffer
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.nio.FloatBuffer
import java.nio.channels.FileChannel
import java.nio.channels.FileLock
import java.nio.channels.OverlappingFileLockException
import java.util.Collections
import java.util.concurrent.CancellationException
import java.util.concurrent.Executor
import ke.h_2
import ke.k
import z1.a_2
import com.nw.nawa.voice.R

/** Holds two values whose meaning depends on [kind]. */
open class MultiHandler(
    private val kind: Int,
    @JvmField var primary: Any?,
    @JvmField var secondary: Any?,
) : Qc.b_2<Any?>, CountdownListener, WheelListener, D.c_2<Any?> {

    /**
     * Takes the two values in secondary-then-primary order and stores each in its own slot, so
     * callers can keep that argument order.
     */
    constructor(kind: Int, secondary: Any?, primary: Any?, swapped: Boolean) : this(kind, primary, secondary)

    constructor(kind: Int) : this(kind, null, null) {
        // Kind 11 leaves both slots null, and kind 22 starts with an empty SparseIntArray. Any
        // other kind gets an 8-float array and a matching direct FloatBuffer of 8 × 4 = 32 bytes,
        // enough for four two-component points.
        when (kind) {
            11 -> {}
            22 -> {
                this.primary = SparseIntArray()
                this.secondary = w3.e_2.e
            }
            else -> {
                val vertices = FloatArray(8)
                this.primary = vertices
                // A direct buffer in native byte order is what glVertexAttribPointer can read from
                // client memory. put leaves the position at 8, which is why fillBuffer and
                // setupVertexAttrib reset it to 0 before use.
                this.secondary =
                    ByteBuffer.allocateDirect(vertices.size * 4)
                        .order(ByteOrder.nativeOrder())
                        .asFloatBuffer()
                        .put(vertices)
            }
        }
    }

    constructor(source: I_2) : this(13, source, null) {
        // postValue sets the initial value asynchronously on the main thread, so an observer
        // attached right after construction may not see it yet.
        val liveData = MutableLiveData<Any?>()
        this.secondary = liveData
        liveData.postValue(y.d_2(5, null))
    }

    constructor(context: Context, c: s.v_2) : this(14, null, c) {
        // Kind 14 keeps the system CameraManager in primary and the registry in secondary. The
        // registry's b field is passed to CameraManager with each open and register call, and its
        // a field serves as the lock and the listener-to-wrapper map.
        this.primary = context.getSystemService("camera") as CameraManager
    }

    constructor(value: String) : this(16, null, null) {
        this.primary = u.a_2.a.c(ExtraSupportedOutputSizeQuirk::class.java)
        val holder = C1.h_2()
        holder.a = value
        this.secondary = holder
    }

    constructor(colors: ArrayList<*>, positions: ArrayList<*>) : this(2, null, null) {
        // colors[i] is paired with positions[i]. positions must be at least as long as colors, and
        // every element must be an Int or a Float respectively, or the access or cast throws.
        val size = colors.size
        val ints = IntArray(size)
        val floats = FloatArray(size)
        for (i in 0 until size) {
            ints[i] = colors[i] as Int
            floats[i] = positions[i] as Float
        }
        this.primary = ints
        this.secondary = floats
    }

    /**
     * Two colours sit at positions 0 and 1, and the three-colour form below adds the centre colour
     * at 0.5.
     */
    constructor(startColor: Int, endColor: Int) : this(2, intArrayOf(startColor, endColor), floatArrayOf(0.0f, 1.0f))

    constructor(startColor: Int, centerColor: Int, endColor: Int) : this(2, intArrayOf(startColor, centerColor, endColor), floatArrayOf(0.0f, 0.5f, 1.0f))

    override fun accept(p1: Any?) {
        // Kinds 0, 1 and the default all report p1 as a request error for the url in primary; they
        // differ only in the callback type expected in secondary. Kind 4 instead expects a Long.
        when (kind) {
            0, 1 -> {
                val error = p1 as Throwable
                val primaryUrl = this.primary as String
                val callback = this.secondary as SwitchCallback
                HttpManager.handleRequestError(primaryUrl, error, callback)
            }

            4 -> {
                val remainingSeconds = p1 as Long
                val binding = this.primary as FighterOpenBinding
                val openMsg = this.secondary as FighterOpenMsgEntity
                // Shows openDuration minus the received value, so with an openDuration of 30 and a
                // value of 12 the text reads "(18s)".
                binding.countdownText.text =
                    "(" + (openMsg.openDuration - remainingSeconds) + "s)"
            }

            else -> {
                val error = p1 as Throwable
                val primaryUrl = this.primary as String
                val callback = this.secondary as ResponseCallback
                HttpManager.handleRequestError(primaryUrl, error, callback)
            }
        }
    }

    @Throws(s.a_2::class)
    fun getCameraCharacteristics2(cameraId: String): CameraCharacteristics {
        // A CameraAccessException is rethrown wrapped in s.a_2, the exception type declared by
        // @Throws.
        try {
            return (this.primary as CameraManager).getCameraCharacteristics(cameraId)
        } catch (e: CameraAccessException) {
            throw s.a_2(e)
        }
    }

    @Throws(s.a_2::class)
    fun getEmptyCameraIds(): Set<*> {
        return Collections.EMPTY_SET
    }

    override fun onFinish() {
        // Kind 5 finishes an AnniversaryDialog held in secondary; every other kind expects a
        // CelebrateRewardDialog there.
        when (kind) {
            5 -> (this.secondary as AnniversaryDialog).onFinish()
            else -> (this.secondary as CelebrateRewardDialog).onFinish()
        }
    }

    @Throws(s.a_2::class)
    fun openCameraDevice(cameraId: String, executor: Executor, callback: CameraDevice.StateCallback) {
        // The state callback is wrapped together with the executor before opening the camera, and
        // registry.b is passed as openCamera's handler argument.
        val deviceStateWrapper = r.q_2(executor, callback)
        val registry = this.secondary as s.v_2
        try {
            (this.primary as CameraManager).openCamera(cameraId, deviceStateWrapper, registry.b)
        } catch (e: CameraAccessException) {
            throw s.a_2(e)
        }
    }

    fun registerAvailabilityCallback2(
        executor: l_2,
        listener: r.r_2
    ) {
        val registry = this.secondary as s.v_2
        // The wrapper for a listener is looked up and created under the registry lock. Registering
        // the same listener twice therefore passes the same wrapper object to CameraManager.
        val availabilityCallback: s.q_2 =
            synchronized(registry.a) {
                (registry.a.get(listener) as s.q_2?) ?: s.q_2(executor, listener).also {
                    registry.a.put(listener, it)
                }
            }
        (this.primary as CameraManager).registerAvailabilityCallback(availabilityCallback, registry.b)
    }

    fun releaseLock() {
        // The lock is released before its channel is closed. An IOException from either step is
        // logged and not rethrown, so callers cannot tell that it happened.
        try {
            (this.secondary as FileLock).release()
            (this.primary as FileChannel).close()
        } catch (e: IOException) {
            Log.e("CrossProcessLock", "encountered error while releasing, ignoring", e)
        }
    }

    fun fillBuffer(array: FloatArray) {
        val floatBuffer = this.secondary as FloatBuffer
        (floatBuffer as Buffer).position(0)
        floatBuffer.put(array)
    }

    fun setupVertexAttrib(index: Int) {
        (this.secondary as Buffer).position(0)
        // The pointer is read from the buffer's current position, so the reset above is required.
        // Each vertex has 2 tightly packed floats with no normalisation, and the attribute array
        // is then enabled for drawing.
        GLES20.glVertexAttribPointer(
            index,
            2,
            GLES20.GL_FLOAT,
            false,
            0,
            this.secondary as FloatBuffer
        )
        GLES20.glEnableVertexAttribArray(index)
    }

    /**
     * A listener that was never registered yields a null wrapper, and nothing is passed on to
     * unregister.
     */
    fun unregisterAvailabilityCallback2(callback: CameraManager.AvailabilityCallback?) {
        val wrapper = callback?.let { cb ->
            (this.secondary as s.v_2).let { registry ->
                synchronized(registry.a) { registry.a.remove(cb) as s.q_2? }
            }
        }
        wrapper?.let {
            synchronized(it.c) {
                it.d = true
            }
        }
        (this.primary as CameraManager).unregisterAvailabilityCallback(wrapper ?: return)
    }

    override fun n(error: Throwable) {
        // Kind 12 reacts to a failed camera configuration; every other kind aborts a pending
        // capture request.
        when (kind) {
            12 -> {
                var config: J0_2? = null
                // For a V_2 error the first config whose surface list contains the error's surface
                // is chosen, and if none matches nothing is posted.
                if (error is V_2) {
                    val impl = this.secondary as r.v_2
                    val surface = error.a
                    for (candidate in impl.a.d() as Collection<J0_2>) {
                        if (candidate.b().contains(surface)) {
                            config = candidate
                            break
                        }
                    }
                    if (config != null) {
                        val impl2 = this.secondary as r.v_2
                        val executor = android.support.v4.media.session.a_2.m()
                        val outputSurface = config.f
                        if (outputSurface != null) {
                            impl2.t("Posting surface closed", Throwable())
                            executor.execute(r.p_2(0, outputSurface, config))
                        }
                    }
                } else if (error is CancellationException) {
                    (this.secondary as r.v_2).t("Unable to configure camera cancelled", null)
                } else {
                    val impl = this.secondary as r.v_2
                    // E is called only when H equals 9. The log line and the identity check on l
                    // run for every non-V_2, non-cancellation error.
                    if (impl.H == 9) {
                        impl.E(9, y.e_2(4, error), true)
                    }
                    ee.l_2.g("Camera2CameraImpl", "Unable to configure camera " + impl, error)
                    // This is an identity comparison, not equals, so D runs only when impl.l is
                    // the very object held in primary.
                    if (impl.l === (primary as i.d_2)) {
                        impl.D()
                    }
                }
            }

            else -> {
                W4.k0_2.a()
                val requestId = this.primary as z.k
                val node = this.secondary as ma.a_2
                val currentRequestId = node.a as z.k?
                if (requestId === currentRequestId) {
                    ee.l_2.v("CaptureNode", "request aborted, id=" + (node.a as z.k).a)
                    val wrapper = node.e as i7.a_2?
                    if (wrapper != null) {
                        wrapper.c = null
                    }
                    node.a = null
                }
            }
        }
    }

    override fun onTick(millisUntilFinished: Long) {
        when (kind) {
            // Kind 5 shows truncated whole seconds in parentheses, so 9,999 ms reads "(9s)". Other
            // kinds format the seconds into the localized countdown string.
            5 -> {
                (this.primary as AnniversaryDialogBinding).countdownText.text = "(" + (millisUntilFinished / 1000) + "s)"
            }
            else -> {
                (this.primary as CountdownBinding).countdownText.text =
                    ResourceUtils.getString(R.string.platform_countdown_left, (millisUntilFinished / 1000).toString() + "s")
            }
        }
    }

    override fun onSuccess(result: Any?) {
        when (kind) {
            // Kind 12 calls F(10) only when both state checks hold. Other kinds ignore the result,
            // which must be null or a Void.
            12 -> {
                result as Void?
                val impl = this.secondary as r.v_2
                if (impl.p.a == 2 && impl.H == 9) {
                    (this.secondary as r.v_2).F(10)
                }
            }
            else -> {
                result as Void?
            }
        }
    }

    override fun toString(): String {
        return when (kind) {
            // Kind 17 prints the file from primary and the metadata from secondary, and always
            // prints null for the other four fields.
            17 -> {
                "OutputFileOptions{" +
                    "mFile=" + (this.primary as File) +
                    ", mContentResolver=" + null +
                    ", mSaveCollection=" + null +
                    ", mContentValues=" + null +
                    ", mOutputStream=" + null +
                    ", mMetadata=" + (this.secondary as G.b_2) +
                    "}"
            }
            else -> super.toString()
        }
    }

    companion object {

        /**
         * Opens and locks the "generatefid.lock" file in the files directory of [context].
         *
         * @return null if the lock could not be acquired; otherwise a handler holding
         *         the [FileChannel] and the [FileLock].
         */
        @JvmStatic
        fun openFileLock(context: Context): MultiHandler? {
            var lock: FileLock? = null
            var channel: FileChannel? = null
            try {
                val file = File(context.filesDir, "generatefid.lock")
                channel = RandomAccessFile(file, "rw").channel
                // FileChannel.lock blocks until the exclusive lock is free, so a process already
                // holding it makes this call wait.
                lock = channel.lock()
                return MultiHandler(7, channel, lock)
            } catch (e: Throwable) {
                // Only IOException, Error and OverlappingFileLockException are logged and turned
                // into a null result; any other throwable propagates.
                if (e !is IOException && e !is Error && e !is OverlappingFileLockException) {
                    throw e
                }
                Log.e("CrossProcessLock", "encountered error while creating and acquiring the lock, ignoring", e)
                // Whatever was acquired is released in reverse order, each step guarded so a
                // second failure does not replace the null return.
                try {
                    lock?.release()
                } catch (ignored: IOException) {
                }
                try {
                    channel?.close()
                } catch (ignored: IOException) {
                }
                return null
            }
        }

        @JvmStatic
        fun toJsonStringArray(vararg strings: String): MultiHandler {
            try {
                // Each string is wrapped in double quotes (character 34) and copied in runs.
                // Characters below 128 that have an entry in the replacement table, plus U+2028
                // and U+2029, are replaced by escapes; every other character passes through
                // unchanged.
                val jsonStrings = arrayOfNulls<k>(strings.size)
                val buffer = h_2()
                for (i in strings.indices) {
                    val s: String = strings[i]
                    val replacements = a_2.e
                    buffer.S(34)
                    // last marks the start of the pending unescaped run, which is flushed before
                    // each replacement. For example, a five-character string with a replacement
                    // only at index 2 copies indices 0–1, writes the escape, sets last to 3, and
                    // copies indices 3–4 after the loop.
                    var last = 0
                    val length = s.length
                    for (j in 0 until length) {
                        val c: Char = s[j]
                        val replacement: String = if (c.code < 128) {
                            replacements[c.code] ?: continue
                        } else if (c.code == 8232) {
                            "\\u2028"
                        } else if (c.code == 8233) {
                            "\\u2029"
                        } else {
                            continue
                        }
                        if (last < j) {
                            buffer.Z(last, j, s)
                        }
                        buffer.a0(replacement)
                        last = j + 1
                    }
                    if (last < length) {
                        buffer.Z(last, length, s)
                    }
                    buffer.S(34)
                    buffer.readByte()
                    jsonStrings[i] = buffer.g(buffer.b)
                }
                // Stores a copy of the input array together with the encoded forms. An IOException
                // from the buffer is rethrown as an AssertionError.
                return MultiHandler(21, strings.clone(), ke.b_2.g(jsonStrings))
            } catch (e: IOException) {
                throw AssertionError(e)
            }
        }
    }
}
