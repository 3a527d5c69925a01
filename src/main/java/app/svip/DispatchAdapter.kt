/*
 * Wraps one small behavior, chosen by an integer kind, around a single untyped payload, so one
 * class can serve as a value consumer, a credential-manager callback and a future callback. Each
 * constructor sets kind and fills payload with the object that later calls cast it back to: a
 * response callback, an app metadata Bundle, an AnonymousIdentity, a quirk lookup result, a
 * JpegMetadataFix, an activity or a credential continuation. The callback methods then branch on
 * kind or cast payload directly, so each kind must be paired with the payload type its methods
 * expect, or the casts throw ClassCastException. The image methods turn a captured packet into an
 * ImagePacket with encoded bytes, Exif and geometry, and close the source ImageProxy afterwards.
 */
package app.svip

import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.graphics.Matrix
import android.graphics.Rect
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.util.Size

import androidx.camera.camera2.internal.compat.quirk.AeFpsRangeLegacyQuirk
import androidx.camera.camera2.internal.compat.quirk.ExtraSupportedSurfaceCombinationsQuirk
import androidx.camera.core.internal.compat.quirk.IncorrectJpegMetadataQuirk
import androidx.credentials.CredentialManagerCallback
import androidx.credentials.CredentialProvider
import androidx.exifinterface.media.ExifInterface
import androidx.fragment.app.FragmentActivity

import app.chat.ResultHandler
import androidx.camera.core.internal.utils.ImageUtil.CodecFailedException
import app.context.CredentialContinuation
import androidx.credentials.GetCredentialResponse
import app.credential.FrameworkCredentialProvider
import androidx.credentials.exceptions.GetCredentialException
import androidx.camera.camera2.internal.compat.quirk.DeviceQuirks
import androidx.camera.core.impl.utils.Exif
import app.factory.ResultCallback
import androidx.camera.core.impl.utils.futures.FutureCallback
import androidx.camera.core.ImageCaptureException
import androidx.camera.core.ImageProxy
import androidx.camera.core.internal.utils.ImageUtil
import app.collections.ListUtils
import app.jpeg.JpegMetadataFix
import app.logging.LoggingConfig
import app.medal.BadgeWearCallback
import app.medal.MedalLoadCallback
import app.medal2.MedalSpaceUpdater
import app.network.HttpManager
import java.lang.Runnable
import app.packet.ImagePacket
import app.pipeline.JpegInput
import app.room.callback.ResponseDispatcher
import app.rx.ValueConsumer
import androidx.camera.core.impl.Quirks
import app.vap.AnonymousIdentity
import app.vip.BannerSwitchCallback
import notice.chat.NoticeResponseHandler
import java.io.ByteArrayInputStream
import java.io.IOException
import java.io.InputStream
import java.nio.ByteBuffer
import java.util.Arrays
import java.util.Objects

/**
 * kind is fixed at construction and picks the branch taken by accept, onSuccess and onFailure.
 * payload is mutable and is never checked against kind, so a mismatch shows up only as a cast
 * failure when a callback fires.
 */
class DispatchAdapter : ValueConsumer<Any?>, CredentialManagerCallback<GetCredentialResponse, GetCredentialException>,
    FutureCallback<Void?> {
    val kind: Int
    var payload: Any? = null

    constructor(kind: Int, payload: Any?) {
        this.kind = kind
        this.payload = payload
    }

    /**
     * Kind 8 loads the app's own metadata Bundle and falls back to Bundle.EMPTY when the package
     * declares none, so getSessionsEnabled never casts a null. Every other kind gets an
     * AnonymousIdentity built with a null key.
     */
    constructor(context: Context, kind: Int) {
        this.kind = kind
        when (kind) {
            8 -> {
                val metaData = context.packageManager.getApplicationInfo(context.packageName, 128).metaData
                payload = metaData ?: Bundle.EMPTY
            }
            else -> payload = AnonymousIdentity(context, null)
        }
    }

    /**
     * Kind is forced to 6, and the given key goes to AnonymousIdentity, unlike the kind-based
     * constructor, which passes null.
     */
    constructor(context: Context, key: String?) {
        kind = 6
        payload = AnonymousIdentity(context, key)
    }

    /**
     * Kind 7 leaves payload null. Any other kind stores the device-wide
     * ExtraSupportedSurfaceCombinationsQuirk, which is null when the device has no such quirk.
     */
    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            7 -> {}
            else -> payload = DeviceQuirks.getAll().get(ExtraSupportedSurfaceCombinationsQuirk::class.java)
                as ExtraSupportedSurfaceCombinationsQuirk?
        }
    }

    /**
     * Kind 21 wraps the given quirks in a JpegMetadataFix for convertRawToJpeg. Any other kind
     * stores the target AE FPS range from AeFpsRangeLegacyQuirk, or null when that quirk is
     * absent.
     */
    constructor(quirks: Quirks, kind: Int) {
        this.kind = kind
        when (kind) {
            21 -> payload = JpegMetadataFix(quirks)
            else -> {
                val quirk = quirks.get(AeFpsRangeLegacyQuirk::class.java) as AeFpsRangeLegacyQuirk?
                payload = if (quirk == null) null else quirk.targetAeFpsRange
            }
        }
    }

    /**
     * Fails the stored continuation with the credential exception, but only when canResume reports
     * true; onResult is the matching success path.
     */
    override fun onError(e: GetCredentialException) {
        val ar = payload as CredentialContinuation<GetCredentialResponse>
        if (ar.canResume()) {
            ar.resumeWith(Result.failure(e))
        }
    }

    /**
     * Routes the received value by kind. Kinds 0, 12, 16 and 19 hand it straight to their callback
     * with status 200 and an empty message. The other kinds cast it to Throwable and pass it to
     * HttpManager.handleRequestError with the request path of the failing call, and any unlisted
     * kind falls to the /user/vip/list branch.
     */
    override fun accept(throwable: Any?) {
        when (kind) {
            0 -> (payload as ResponseDispatcher).invoke(200, throwable, "")
            14 -> HttpManager.handleRequestError("/medal/newlyList", throwable as Throwable, payload as ResponseDispatcher)
            15 -> HttpManager.handleRequestError("/medal/getSpaceDetail", throwable as Throwable, payload as MedalSpaceUpdater)
            16 -> (payload as BadgeWearCallback).invoke(200, throwable, "")
            17 -> HttpManager.handleRequestError("/user/banner/switch/getSwitchByUidAndType", throwable as Throwable, payload as ResultCallback)
            18 -> HttpManager.handleRequestError("/user/setting/get", throwable as Throwable, payload as ResultHandler)
            19 -> (payload as BannerSwitchCallback).invoke(200, throwable, "")
            12 -> (payload as MedalLoadCallback).invoke(200, throwable, "")
            13 -> HttpManager.handleRequestError("/medal/getUserMedalFiledList", throwable as Throwable, payload as ResponseDispatcher)
            else -> HttpManager.handleRequestError("/user/vip/list", throwable as Throwable, payload as NoticeResponseHandler)
        }
    }

    private fun ignoreError(e: Throwable) {}

    override fun onFailure(e: Throwable) {
        // Only kind 10 owns an ImageProxy here, and it closes it on failure. Its onSuccess does
        // nothing.
        if (kind == 10) {
            (payload as ImageProxy).close()
        }
    }

    override fun onResult(result: GetCredentialResponse) {
        val ar = payload as CredentialContinuation<GetCredentialResponse>
        if (ar.canResume()) {
            ar.resumeWith(Result.success(result))
        }
    }

    /**
     * Every kind other than 10 expects payload to be a Runnable and runs it when the future
     * succeeds.
     */
    override fun onSuccess(result: Void?) {
        when (kind) {
            10 -> {}
            else -> (payload as Runnable).run()
        }
    }

    /**
     * On API 34 and above, the framework provider built on the stored activity wins when it is
     * available; otherwise the OEM lookup is used only when isSystem is true, and null is returned
     * when it is false. At API 33 and below the OEM lookup is used directly.
     */
    @Throws(PackageManager.NameNotFoundException::class)
    fun findCredentialProvider(isSystem: Boolean): CredentialProvider? {
        if (Build.VERSION.SDK_INT >= 34) {
            val system = FrameworkCredentialProvider(payload as FragmentActivity)
            return if (system.isAvailableOnDevice()) {
                system
            } else {
                if (isSystem) findOemCredentialProvider() else null
            }
        } else if (Build.VERSION.SDK_INT > 33) {
            return null
        } else {
            return findOemCredentialProvider()
        }
    }

    /**
     * Returns null rather than false when the metadata has no firebase_sessions_enabled entry, so
     * callers can tell an absent setting from an explicit false. payload must be the Bundle from
     * the kind 8 constructor.
     */
    fun getSessionsEnabled(): Boolean? {
        val bundle = payload as Bundle
        if (bundle.containsKey("firebase_sessions_enabled")) {
            return bundle.getBoolean("firebase_sessions_enabled")
        }
        return null
    }

    /**
     * Events reach the AnonymousIdentity only while LoggingConfig reports logging enabled;
     * otherwise they are dropped.
     */
    fun logEvent(eventName: String, bundle: Bundle?) {
        if (LoggingConfig.isEnabled()) {
            (payload as AnonymousIdentity).logEvent(eventName, bundle)
        }
    }

    /**
     * Dispatches on the packet's image format: 256 and 4101 copy the plane bytes through
     * convertRawToJpeg, 35 is encoded through convertYuvToJpeg, and any other value throws
     * IllegalArgumentException. The finally block closes the source ImageProxy in every case,
     * including the throwing ones, so both converters must finish reading its planes before they
     * return.
     */
    @Throws(Exception::class)
    fun processImageRequest(input: Any?): Any? {
        // A null input fails at the !! with NullPointerException before any image is touched.
        val req = input as JpegInput?
        val image = req!!.packet
        val format: Int = image.format
        val imageProxy = image.data as ImageProxy
        return try {
            when (format) {
                256, 4101 -> convertRawToJpeg(
                    req,
                    format
                )
                35 -> convertYuvToJpeg(
                    req
                )
                else -> throw IllegalArgumentException(
                    "Unexpected format: " + format
                )
            }
        } finally {
            imageProxy.close()
        }
    }

    /**
     * Copies plane 0 of the captured image into a byte array. When the JpegMetadataFix holds an
     * IncorrectJpegMetadataQuirk, the array may be trimmed to begin at a start-of-image marker.
     * The packet keeps the input's format, size, crop, rotation, transform and capture result
     * unchanged.
     */
    fun convertRawToJpeg(input: JpegInput, format: Int): ImagePacket {
        var jpegBytes: ByteArray
        val image = input.packet
        val corrector = payload as JpegMetadataFix
        val jpegImageProxy: ImageProxy = image.data as ImageProxy
        val imageRotationFix: IncorrectJpegMetadataQuirk? = corrector.quirk as IncorrectJpegMetadataQuirk?
        var exifOffset = 0
        if (imageRotationFix != null) {
            val dataBuffer: ByteBuffer = jpegImageProxy.planes[0].buffer
            // capacity sizes the full copy, while the trimmed copy below ends at limit.
            val dataBufferLength = dataBuffer.capacity()
            jpegBytes = ByteArray(dataBufferLength)
            dataBuffer.rewind()
            dataBuffer.get(jpegBytes)
            // Both cursors start at 2, so the marker walk and the fallback search skip the first
            // two bytes.
            var searchIndex = 2
            var startOfImage = 2

            while (true) {
                // Walk the marker segments; reaching start-of-scan keeps the whole buffer
                if (startOfImage + 4 <= dataBufferLength && jpegBytes[startOfImage] == 0xFF.toByte()) {
                    // A marker other than start-of-scan is skipped by its segment length.
                    // Start-of-scan falls through to the copy with exifOffset still 0, which keeps
                    // bytes 0 up to limit.
                    if (jpegBytes[startOfImage + 1] != 0xDA.toByte()) {
                        // The segment length is big-endian and counts its own two length bytes.
                        // For example, bytes 0x00 0x10 give 16, and the cursor moves 18 past the
                        // marker start.
                        val payloadLength = ((jpegBytes[startOfImage + 2].toInt() and 0xFF) shl 8) or
                            (jpegBytes[startOfImage + 3].toInt() and 0xFF)
                        startOfImage += payloadLength + 2
                        continue
                    }
                } else {
                    // Otherwise search for the start-of-image marker
                    while (true) {
                        val next = searchIndex + 1
                        // No marker pair is found before the last byte, so exifOffset becomes -1
                        // and the untrimmed array is kept.
                        if (next >= dataBufferLength) {
                            exifOffset = -1
                            break
                        }
                        if (jpegBytes[searchIndex] == 0xFF.toByte() && jpegBytes[next] == 0xD8.toByte()) {
                            // For example, a marker pair at indices 7 and 8 sets exifOffset to 7,
                            // and the copy below drops the first 7 bytes.
                            exifOffset = searchIndex
                            break
                        }
                        searchIndex = next
                    }
                    if (exifOffset == -1) {
                        break
                    }
                }
                // Reached either after a start-of-scan hit (offset 0) or after a found
                // start-of-image marker. The break means the outer loop performs this copy at most
                // once.
                jpegBytes = Arrays.copyOfRange(jpegBytes, exifOffset, dataBuffer.limit())
                break
            }
        }
        else {
            // Without the quirk, the plane is copied whole, from position 0 to capacity, with no
            // marker inspection.
            val dataBuffer: ByteBuffer = jpegImageProxy.planes[0].buffer
            jpegBytes = ByteArray(dataBuffer.capacity())
            dataBuffer.rewind()
            dataBuffer.get(jpegBytes)
        }

        val exif = image.exif
        // Exif must be present; a null here throws NullPointerException before the packet is
        // built.
        Objects.requireNonNull(exif)
        return ImagePacket(
            jpegBytes,
            exif,
            format,
            image.size,
            image.cropRect,
            image.rotationDegrees,
            image.sensorToBufferTransform,
            image.captureResult
        )
    }

    companion object {
        @JvmStatic
        @Throws(ImageCaptureException::class)
        fun convertYuvToJpeg(input: JpegInput): ImagePacket {
            val imageProxy = input.packet
            val jpegImageProxy = imageProxy.data as ImageProxy
            val cropRect: Rect = imageProxy.cropRect
            val bytes: ByteArray
            try {
                bytes = ImageUtil.yuvImageToJpegByteArray(
                    jpegImageProxy,
                    cropRect,
                    input.jpegQuality,
                    imageProxy.rotationDegrees
                )
            } catch (e: CodecFailedException) {
                throw ImageCaptureException(1, "Failed to encode the image to JPEG.", e)
            }
            val exifInfo: Exif
            exifInfo = try {
                val inputStream: InputStream = ByteArrayInputStream(bytes)
                Exif.createFromInputStream(inputStream)
            } catch (e: IOException) {
                throw ImageCaptureException(0, "Failed to extract Exif from YUV-generated JPEG", e)
            }
            // The crop is already applied by the encoder. For example, a crop of
            // (100,50)-(740,530) yields size 640x480 and crop rect (0,0,640,480).
            val size = Size(cropRect.width(), cropRect.height())
            val rect = Rect(0, 0, cropRect.width(), cropRect.height())
            val rotationDegrees = imageProxy.rotationDegrees
            val sensorToBufferTransformMatrix = imageProxy.sensorToBufferTransform
            // The output format is fixed at 256, whatever the input format was.
            val format = 256
            // The sensor-to-buffer transform is copied into a new Matrix, then shifted by the
            // negative crop origin so it maps into the cropped buffer. With the crop above, it
            // translates by (-100,-50).
            val matrix2 = Matrix(sensorToBufferTransformMatrix)
            matrix2.postTranslate(
                -cropRect.left.toFloat(),
                -cropRect.top.toFloat()
            )
            val captureResult = imageProxy.captureResult
            return ImagePacket(
                bytes,
                exifInfo,
                format,
                size,
                rect,
                rotationDegrees,
                matrix2,
                captureResult
            )
        }
    }

    /**
     * Collects the class names declared under androidx.credentials.CREDENTIAL_PROVIDER_KEY in the
     * metadata of the app's own services. Each class is instantiated by reflection with the
     * activity as its Context, and the one that reports itself available is kept. If a second
     * available provider turns up, the lookup returns null; classes that fail to load or construct
     * are skipped.
     */
    @Throws(PackageManager.NameNotFoundException::class)
    fun findOemCredentialProvider(): CredentialProvider? {
        val context = payload as FragmentActivity
        val p = ArrayList<String>()
        val manager = context.packageManager
        val packageInfo: PackageInfo = manager.getPackageInfo(
            context.packageName,
            PackageManager.GET_META_DATA or PackageManager.GET_SERVICES
        )
        val services = packageInfo.services
        if (services != null) {
            for (serviceInfo in services) {
                val metadata = serviceInfo.metaData
                if (metadata != null) {
                    val oemCredentialProviderClassName =
                        metadata.getString("androidx.credentials.CREDENTIAL_PROVIDER_KEY") as String?
                    if (oemCredentialProviderClassName != null) {
                        p.add(oemCredentialProviderClassName)
                    }
                }
            }
        }
        // An empty list means no service declared a provider, so null is returned without any
        // reflection.
        val availableProviders = ListUtils.toList(p)
        if (availableProviders.isEmpty()) {
            return null
        }
        var provider: CredentialProvider? = null
        for (providerString in availableProviders) {
            try {
                val constructor = Class.forName(providerString).getConstructor(
                    Context::class.java
                )
                val oemCredentialProvider = constructor.newInstance(context) as CredentialProvider
                val available = oemCredentialProvider.isAvailableOnDevice()
                if (available) {
                    if (provider == null) {
                        provider = oemCredentialProvider
                    } else {
                        Log.i(
                            "CredProviderFactory",
                            "Only one active OEM CredentialProvider allowed"
                        )
                        return null
                    }
                } else {
                    continue
                }
            } catch (e: Throwable) {
            }
        }
        return provider
    }
}
