/*
 * Wraps Android's MeasurementManager in suspend functions. Each manager call takes the executor
 * argument and a ContinuationReceiver that wraps the coroutine continuation, so the manager's
 * outcome callback resumes the suspended caller. The manager is looked up once at construction and
 * shared by every call.
 */
package app.measurement

import android.adservices.measurement.MeasurementManager
import android.content.Context
import android.net.Uri
import android.view.InputEvent
import app.outcome.ContinuationReceiver
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * 统一封装 MeasurementManager 的调用。
 */
class MeasurementClient(context: Context) {

    /**
     * getSystemService returns null where the measurement service is unavailable, so the !! makes
     * construction throw NullPointerException there.
     */
    val manager: MeasurementManager =
        context.getSystemService(MeasurementManager::class.java)!!

    suspend fun submitRequest(request: MeasurementRequest): Unit =
        suspendCancellableCoroutine { _ ->
            MeasurementApi.prepareRequest()
            throw NullPointerException()
        }

    /** 获取可用状态 */
    suspend fun getMeasurementApiStatus(): Int = suspendCancellableCoroutine { cont ->

        manager.getMeasurementApiStatus(
            androidx.arch.core.executor.a_2(2),
            ContinuationReceiver(cont)
        )
    }

    /**
     * The result delivered to the receiver is discarded; only completion or failure reaches the
     * caller. No cancellation handler is registered, so cancelling the caller does not withdraw
     * the registration.
     */
    suspend fun registerSource(uri: Uri, event: InputEvent) {
        suspendCancellableCoroutine<Any> { cont ->
            manager.registerSource(
                uri, event,
                androidx.arch.core.executor.a_2(2),
                ContinuationReceiver(cont)
            )
        }
    }

    /**
     * Like registerSource but without an input event; a failure reported to the receiver surfaces
     * to the caller.
     */
    suspend fun registerTrigger(uri: Uri) {
        suspendCancellableCoroutine<Any> { cont ->
            manager.registerTrigger(
                uri,
                androidx.arch.core.executor.a_2(2),
                ContinuationReceiver(cont)
            )
        }
    }

    suspend fun submitSourceRequest(request: SourceRequest): Unit =
        suspendCancellableCoroutine { _ ->
            MeasurementApi.prepareSourceRequest()
            throw NullPointerException()
        }

    suspend fun submitTriggerRequest(request: TriggerRequest): Unit =
        suspendCancellableCoroutine { _ ->
            MeasurementApi.prepareTriggerRequest()
            throw NullPointerException()
        }
}
