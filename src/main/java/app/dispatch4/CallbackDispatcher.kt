/*
 * Routes callbacks from several listener interfaces to one wrapped target, with the integer kind
 * choosing what accept does. The target has a different expected type on each path. Requests,
 * uploads, pull-to-refresh, window insets and the socket flush each cast it to the type that path
 * needs. Upload success and failure both build a JSON summary of the file task and hand it to the
 * same reporting call. Only the insets path keeps state between calls, in the lastInsets field.
 */
package app.dispatch4

import app.executor2.SerialExecutorThread
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import org.json.JSONObject
import java.net.URL

/**
 * 回调分发器
 *
 * 整合多个回调接口实现。通过 [kind] 字段区分回调语义，将对应方法调用
 * 委派至持有的 [target] 对象执行实际逻辑。
 *
 * @property kind  回调类型标识，用于区分不同场景下的方法实现
 * @property target 实际执行业务逻辑的对象
 */
class CallbackDispatcher(
    val kind: Int,
    val target: Any?,
) : Qc.b_2<Any?>,
    app.http.HttpCallback,
    OnRefreshLoadMoreListener,
    androidx.core.view.OnApplyWindowInsetsListener {

    /**
     * 按 [kind] 处理请求结果：错误统一上报，成功结果以 200 转发给 [target]。
     */
    override fun accept(obj: Any?) {
        // The kind picks both how obj is read and the type target is cast to, so the creator must
        // pair them: a wrong pairing throws ClassCastException here. Any kind not listed falls to
        // the last branch and forwards obj with code 200 to a SwitchCallback.
        when (kind) {
            // Error kinds like this one treat obj as a Throwable and pass it, with a fixed request
            // path, to handleRequestError, which reports back through target.
            0 -> {
                val error = obj as Throwable
                app.network.HttpManager.handleRequestError(
                    "/hd/aladdin-lamp/draw",
                    error,
                    target as app.chat.ResultHandler,
                )
            }

            3 -> {
                val error = obj as Throwable
                app.network.HttpManager.handleRequestError(
                    "/lottery/plantBean",
                    error,
                    target as app.animation.LambdaDispatcher,
                )
            }

            // These success kinds forward obj unchanged with code 200 and an empty message string.
            4,
            6,
            8,
            13,
            19,
            21,
            23,
            26,
                -> {
                (target as app.callback.CallbackInterface).invoke(200, obj, "")
            }

            5 -> {
                val error = obj as Throwable
                app.network.HttpManager.handleRequestError(
                    "/lottery/beanRecordList",
                    error,
                    target as api.callback.SwitchCallback,
                )
            }

            7 -> {
                val error = obj as Throwable
                app.network.HttpManager.handleRequestError(
                    "/egg/rank",
                    error,
                    target as api.callback.SwitchCallback,
                )
            }

            9 -> {
                val error = obj as Throwable
                app.network.HttpManager.handleRequestError(
                    "/game/h5List",
                    error,
                    target as notice.chat.NoticeResponseHandler,
                )
            }

            // Same 200 forwarding as above, but the target type is specific to this kind.
            10 -> {
                (target as app.room.ui3.RoomGameLaunchCallback).invoke(200, obj, "")
            }

            14 -> {
                val error = obj as Throwable
                app.network.HttpManager.handleRequestError(
                    "/family/checkChatContent",
                    error,
                    target as app.factory.ResultCallback,
                )
            }

            // Kinds 15 and 28 forward success to a NoticeResponseHandler, while kinds 9 and 25
            // send errors to that same handler type.
            15,
            28,
                -> {
                (target as notice.chat.NoticeResponseHandler).invoke(200, obj, "")
            }

            16 -> {
                val error = obj as Throwable
                app.network.HttpManager.handleRequestError(
                    "/family/getMyApply",
                    error,
                    target as api.callback.SwitchCallback,
                )
            }

            17 -> {
                val error = obj as Throwable
                app.network.HttpManager.handleRequestError(
                    "/family/apply/userList",
                    error,
                    target as api.callback.SwitchCallback,
                )
            }

            18 -> {
                val error = obj as Throwable
                app.network.HttpManager.commonParams
                app.network.HttpManager.handleRequestError(
                    "/family/info",
                    error,
                    target as app.net.FamilyCallback,
                )
            }

            20 -> {
                val error = obj as Throwable
                app.network.HttpManager.handleRequestError(
                    "/family/member/list",
                    error,
                    target as app.quanofen.PageLoadCallback,
                )
            }

            22 -> {
                val error = obj as Throwable
                app.network.HttpManager.handleRequestError(
                    "/family/member/roomList",
                    error,
                    target as api.callback.SwitchCallback,
                )
            }

            24 -> {
                val error = obj as Throwable
                app.network.HttpManager.handleRequestError(
                    "/family/auditApply",
                    error,
                    target as api.callback.SwitchCallback,
                )
            }

            25 -> {
                val error = obj as Throwable
                app.network.HttpManager.handleRequestError(
                    "/family/kickOutFamily",
                    error,
                    target as notice.chat.NoticeResponseHandler,
                )
            }

            27 -> {
                val error = obj as Throwable
                app.network.HttpManager.handleRequestError(
                    "/family/member/rank",
                    error,
                    target as api.callback.SwitchCallback,
                )
            }

            else -> {
                (target as api.callback.SwitchCallback).invoke(200, obj, "")
            }
        }
    }

    /**
     * 上报上传成功结果。
     */
    override fun onSuccess(
        code: Int,
        url: URL?,
        bytes: ByteArray?,
    ) {
        val yxArtemisFile = target as com.netease.yunxin.artemis.ArtemisTask.YXArtemisFile
        // The timestamp is taken before the JSON is built, so cost_time measures from the task
        // start to the arrival of this callback.
        val currentTimeMillis = System.currentTimeMillis()
        val jsonObject1 = JSONObject()

        // The message is the response body decoded as a String, an empty string if bytes is null,
        // or null if any step of building the JSON threw.
        val message =
            try {
                yxArtemisFile.mCode = code
                jsonObject1.put("code", code)
                jsonObject1.put("objectName", yxArtemisFile.objectName)
                jsonObject1.put("bucket", yxArtemisFile.bucket)
                // The storage type is mapped by enum ordinal. Ordinals 0 to 2 give a name and any
                // other ordinal gives an empty type string.
                val jsonObject2 = jsonObject1.put("type", when (yxArtemisFile.storageType.ordinal) {
                    0 -> "nos"
                    1 -> "aws"
                    2 -> "oss"
                    else -> ""
                })
                // For example, with startMill 1000 and the current time 1450, cost_time is 450.
                jsonObject2.put("cost_time", currentTimeMillis - yxArtemisFile.startMill)
                jsonObject1.put("file_size", yxArtemisFile.fileSize)
                bytes?.let { String(it) } ?: ""
            } catch (th: Throwable) {
                // If an exception is thrown, keys already put stay in jsonObject1, so a partly
                // filled summary can still be reported.
                null
            }

        // The report is sent even when building the summary failed.
        com.netease.yunxin.artemis.Artemis.f_2
            .a()
            .b(yxArtemisFile, message, jsonObject1.toString(), yxArtemisFile.mReportAddr)
    }

    override fun onRefresh(event: RefreshLayout) {
        // Refresh passes true to loadData and load-more passes false, so the flag tells the
        // fragment which gesture started the load.
        val likeFragment = target as app.like.ui.LikeFragment
        likeFragment.loadData(true)
    }

    /**
     * This field is read and written only by onApplyWindowInsets. It holds the last insets applied
     * to the toolbar layout, or null when that layout does not fit system windows.
     */
    private var lastInsets: androidx.core.view.WindowInsetsCompat? = null

    /**
     * 处理窗口边距变化，把 WindowInsets 传入 CollapsingToolbarLayout。
     */
    override fun onApplyWindowInsets(
        view: android.view.View,
        windowInsetsCompat: androidx.core.view.WindowInsetsCompat,
    ): androidx.core.view.WindowInsetsCompat {
        val collapsingToolbarLayout = target as com.google.android.material.appbar.CollapsingToolbarLayout
        // Insets are kept only when the layout fits system windows. Otherwise null is stored, so
        // toggling that flag also counts as a change.
        val value = if (androidx.core.view.ViewCompat.getFitsSystemWindows(collapsingToolbarLayout)) {
            windowInsetsCompat
        } else {
            null
        }
        // Kotlin != uses equals, so insets equal to the last ones cause no extra relayout. Only a
        // real change triggers requestLayout.
        if (lastInsets != value) {
            lastInsets = value
            collapsingToolbarLayout.requestLayout()
        }
        // It returns a copy with the system window insets marked consumed instead of passing the
        // incoming insets through unchanged.
        return windowInsetsCompat.consumeSystemWindowInsets()
    }

    /**
     * 忽略回调异常。
     */
    override fun onException(th: Throwable) { }

    override fun onLoadMore(event: RefreshLayout) {
        val likeFragment = target as app.like.ui.LikeFragment
        likeFragment.loadData(false)
    }

    /**
     * 上报上传失败结果。
     */
    override fun onError(
        code: Int,
        bytes: ByteArray?,
    ) {
        // This mirrors onSuccess, but the body goes into the JSON as failed_msg and a fixed
        // task_failed message is reported.
        val yxArtemisFile = target as com.netease.yunxin.artemis.ArtemisTask.YXArtemisFile
        val currentTimeMillis = System.currentTimeMillis()
        val jsonObject = JSONObject()

        // Any exception while filling the JSON is swallowed, so the keys put before it remain and
        // the report below still runs.
        try {
            yxArtemisFile.mCode = code
            jsonObject.put("code", code)
            jsonObject.put("objectName", yxArtemisFile.objectName)
            jsonObject.put("bucket", yxArtemisFile.bucket)
            val jsonObject2 = jsonObject.put(
                "type",
                when (yxArtemisFile.storageType.ordinal) {
                    0 -> "nos"
                    1 -> "aws"
                    2 -> "oss"
                    else -> ""
                },
            )
            jsonObject2.put("cost_time", currentTimeMillis - yxArtemisFile.startMill)
            jsonObject.put("file_size", yxArtemisFile.fileSize)
            // If bytes is null, this puts a null value for failed_msg.
            jsonObject.put("failed_msg", bytes?.let { String(it) })
        } catch (th: Throwable) {
        }

        com.netease.yunxin.artemis.Artemis.f_2
            .a()
            .b(yxArtemisFile, "task_failed", jsonObject.toString(), yxArtemisFile.mReportAddr)
    }

    /**
     * 将收到的文本与二进制消息交给处理器，然后发送队列中的下一个数据包。
     */
    fun flushPending(args: Array<Any?>) {
        // target must be an engine.io client Socket here. Callers pass the packets to send as
        // args.
        val engine = target as io.socket.engineio.client.Socket
        // Each String or ByteArray is written in array order. Elements of any other type,
        // including null, are skipped silently.
        for (o in args) when (o) {
            is String -> engine.write(o)
            is ByteArray -> engine.write(o)
        }
    }
}
