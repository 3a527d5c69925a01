/*
 * Bundles many unrelated single-method callbacks into one class and chooses the behaviour for each
 * interface from the integer a given at construction, so one instance serves as one callback. Each
 * override switches on a, and the same code means different things in different overrides; a code
 * that an override does not list falls into its else branch instead of failing. Casts on incoming
 * Any? arguments throw ClassCastException when the wrong type arrives. The companion function b
 * does not use a and converts billing purchases for the payment listener.
 */
package com.netease.nimlib.session.b

import android.app.Activity
import android.content.Intent
import android.database.sqlite.SQLiteDatabase
import android.hardware.camera2.TotalCaptureResult
import android.net.Uri
import android.util.Base64
import android.view.View
import androidx.arch.core.util.Function
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import billing.PayResult
import com.android.billingclient.api.Purchase
import com.google.firebase.datatransport.TransportRegistrar
import com.google.firebase.installations.FirebaseInstallationsRegistrar
import com.luck.picture.lib.interfaces.OnCallbackListener
import com.pridera.gpay.CopyPurchase
import com.netease.nimlib.sdk.msg.model.IMMessage
import com.netease.nimlib.session.IMMessageImpl
import com.netease.yunxin.artemis.Artemis.YXArtemis
import com.netease.yunxin.artemis.Artemis.YXArtemisRunTaskCallback
import com.nw.nawa.voice.business.family.entity.FamilyTabEntity
import com.nw.nawa.voice.business.room.lucky_bag.entity.ValnoToHistoryTabEntity
import com.nw.nawa.voice.business.room.lucky_bag.entity.ValnoToTabEntity
import com.nw.nawa.voice.business.search.entity.SearchTabEntity
import com.yalantis.ucrop.UCropActivity
import com.yalantis.ucrop.UCropMultipleActivity
import components.DependencyContainer
import core.CaptureDefaults
import events.EventDispatch
import events.StateInfo
import events.StateListener
import factory.ComponentCreator
import functions.ValueConsumer
import lifecycle.Releasable
import payment.PaymentManager
import priority.PriorityMapper
import store.StoreFunction
import tabdata.TabInfo
import tabmodel.TabModel
import app.adapterkit.ItemTypeResolver
import transport.TransportContexts
import app.util.ResourceUtils
import app.report.ErrorReporter
import app.util.ToastUtils

/**
 * 将同一条件下使用的一组函数结合在一起实现的类
 */
class h_2(@JvmField val a: Int) : com.netease.nimlib.p.f_2.b_2,
    YXArtemisRunTaskCallback, OnApplyWindowInsetsListener, StoreFunction, ComponentCreator, EventDispatch,
    OnCallbackListener<Any?>, ItemTypeResolver, ValueConsumer, Function<Any?, Any?> {

    /**
     * Code 4 goes to UCropActivity.f; every other code, including codes meant for other
     * interfaces, goes to UCropMultipleActivity.f.
     */
    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat = when (a) {
        4 -> UCropActivity.f(v, insets)
        else -> UCropMultipleActivity.f(v, insets)
    }

    /**
     * Shares an image URI with the first of two fixed package names that is installed, so when
     * both are present the first wins; with neither, a toast is shown and nothing starts. A null
     * arg passes the install check but throws at url!! inside runCatching, which ends in the
     * not-supported toast.
     */
    override fun onCall(arg: Any?) {
        val url = arg as String?
        val app = when {
            ResourceUtils.isAppInstalled("com.whatsapp") -> "com.whatsapp"
            ResourceUtils.isAppInstalled("com.whatsapp.w4b") -> "com.whatsapp.w4b"
            else -> null
        }
        if (app.isNullOrEmpty()) {
            ToastUtils.show(com.nw.nawa.voice.R.string.only_support_pic_share)
            return
        }
        // Any exception from building or starting the intent, such as ActivityNotFoundException,
        // becomes a toast, a printed stack trace and an error report instead of propagating.
        runCatching {
            val intent = Intent().apply {
                action = Intent.ACTION_SEND
                putExtra(Intent.EXTRA_STREAM, Uri.parse(url!!))
                type = "image/*"
                `package` = app
            }
            // The top activity is used only while the app is in the foreground and one is
            // available; otherwise the application context is used.
            val context = if (ResourceUtils.isAppForeground()) {
                ResourceUtils.getTopActivity() ?: ResourceUtils.getApp()
            } else {
                ResourceUtils.getApp()
            }
            // Android requires FLAG_ACTIVITY_NEW_TASK when an activity is started from a
            // non-activity context, so the flag is added whenever the fallback application context
            // was chosen.
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
            true
        }.onFailure { t ->
            ToastUtils.show(com.nw.nawa.voice.R.string.not_support_send)
            t.printStackTrace()
            ErrorReporter.report(t)
        }
    }

    /**
     * Passes the task name unchanged to YXArtemis.a; a is not consulted.
     */
    override fun onCompleted(taskSpecName: String?) {
        YXArtemis.a(taskSpecName)
    }

    /**
     * Code 0 casts to IMMessage, while code 1 and all other codes cast to IMMessageImpl; only code
     * 1 returns IMMessageImpl.toStringSimple's result.
     */
    override fun transform(arg: Any?): Any? = when (a) {
        0 -> c_2.d(arg as IMMessage?)
        1 -> IMMessageImpl.toStringSimple(arg as IMMessageImpl?)
        else -> c_2.l(arg as IMMessageImpl?)
    }

    override fun dispatch(
        listener: StateListener,
        state: StateInfo?,
        is_dynamic_title_icon_token: Boolean
    ) {
        // Codes 8 to 11 map to start, update, complete and cancel, and any other code, such as 0,
        // resets the listener; only the first three pass state along.
        when (a) {
            8 -> listener.onStarted(state)
            9 -> listener.onUpdated(state)
            10 -> listener.onCompleted(state)
            11 -> listener.onCancelled()
            else -> listener.onReset()
        }
    }

    /**
     * Releases the argument whatever a is; a null or non-Releasable argument throws
     * ClassCastException.
     */
    override fun accept(o: Any?) {
        (o as Releasable).release()
    }

    /**
     * Code 15 reads the database, 23 always yields true, 24 always yields null, 26 tests a list,
     * and every other code yields false; null passes the nullable casts in 23, 24 and else.
     */
    override fun apply(any: Any?): Any? = when (a) {
        15 -> {
            // The join with events keeps only transport contexts referenced by at least one event,
            // and distinct removes repeats when several events share one context; columns 1 to 3
            // are read below and _id is not.
            val cursor = (any as SQLiteDatabase).rawQuery(
                "SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts" +
                        " AS t, events AS e WHERE e.context_id = t._id", arrayOf<String>()
            )
            val list = ArrayList<Any?>()
            try {
                while (cursor.moveToNext()) {
                    val builder = TransportContexts.builder()
                    builder.setBackendName(cursor.getString(1))
                    builder.priority = PriorityMapper.valueOf(cursor.getInt(2))
                    val extras = cursor.getString(3)
                    // A null extras column stays null; a non-null one is Base64 text and is
                    // decoded back to bytes.
                    builder.extras = if (extras == null) null else Base64.decode(extras, Base64.DEFAULT)
                    list.add(builder.build())
                }
            } finally {
                // Closing in finally releases the cursor even when decoding or building throws
                // partway through the rows.
                cursor.close()
            }
            list
        }
        23 -> {
            any as Void?
            true
        }
        24 -> {
            any as TotalCaptureResult?
            null
        }
        // True when any element equals true; an empty list gives false.
        26 -> (any as List<*>).contains(true)
        else -> {
            any as TotalCaptureResult?
            CaptureDefaults.mode
            false
        }
    }

    /**
     * Returns the tabId of the item at position, cast to the entity type for the code; code 21
     * only checks the cast and always returns 0, and an out-of-range position throws
     * IndexOutOfBoundsException.
     */
    override fun getItemTypeId(position: Int, data: List<*>): Int = when (a) {
        7 -> (data[position] as TabInfo).tabId
        13 -> (data[position] as FamilyTabEntity).tabId
        16 -> (data[position] as ValnoToTabEntity).tabId
        17 -> (data[position] as ValnoToHistoryTabEntity).tabId
        21 -> {
            data[position] as TabModel
            0
        }
        else -> (data[position] as SearchTabEntity).tabId
    }

    /**
     * Code 6 delegates to TransportRegistrar.a and every other code to
     * FirebaseInstallationsRegistrar.a.
     */
    override fun create(container: DependencyContainer): Any? = when (a) {
        6 -> TransportRegistrar.a(container)
        else -> FirebaseInstallationsRegistrar.a(container)
    }

    companion object {
        /**
         * Copies each Purchase into a CopyPurchase and passes the list with the result code and
         * message to the current purchase listener; with no listener nothing happens, and a null
         * list is passed on as null.
         */
        @JvmStatic
        fun b(result: PayResult, list: List<*>?) {
            val listener = PaymentManager.purchaseListener
            if (listener != null) {
                listener.onPurchaseResult(result.code, result.message, list?.map { item ->
                    val purchase = item as Purchase
                    // A null orderId becomes an empty string, and the profile id is null when
                    // accountIdentifiers is null.
                    CopyPurchase(
                        purchase.orderId ?: "",
                        purchase.purchaseToken,
                        purchase.purchaseState,
                        purchase.originalJson,
                        purchase.signature,
                        purchase.products,
                        purchase.accountIdentifiers?.obfuscatedProfileId,
                        purchase.isAcknowledged
                    )
                })
            }
        }
    }
}
