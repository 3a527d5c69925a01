/*
 * Routes many unrelated callbacks through one object: each interface method casts the
 * constructor's target and arg to the types its branch expects, then forwards them to adapters,
 * dialogs, stores or static helpers. For most methods the kind value picks the branch, and any
 * kind without its own case falls into that method's else branch. Some methods, such as a, d,
 * apply_2 and recordPurchase, ignore kind and always use the same casts. target and arg must match
 * the cast types of the branch that runs, or a ClassCastException is thrown when the callback
 * fires.
 */
package app.entry

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.os.Build
import android.os.SystemClock
import android.view.View

import app.billing.PurchaseResult
import app.billing.PurchaseResultCallback
import app.common.ResponseCallback
import app.country.ActionHolder
import app.binding.FragmentScanMusicBinding
import app.binding.GiftPagerBinding
import debug.DebugFragment
import app.extra.ExtraSettingFragment
import app.music.scan.ScanMusicFragment
import app.net.FamilyApi
import app.room.online.OnlinePeopleDialog
import app.holder2.UserInfoAdapter
import search.SearchFragment
import app.adapter.FamilyAdapter
import app.adapter.FamilySearchDelegate
import app.adapter.UserSearchDelegate
import app.settings.AboutUsFragment
import app.settings.ClearCacheFragment
import app.settings.ResetPasswordFragment
import app.settings.SettingAccountFragment
import app.settings.SettingFragment
import app.settings.SwitchDomainFragment
import adapter.SettingAdapter
import app.share2.MessageListAdapter

import com.google.firebase.FirebaseCommonRegistrar
import com.jeremyliao.liveeventbus.LiveEventBus
import com.pridera.gpay.CopyPurchase
import com.netease.nimlib.biz.c.j.o_2
import com.netease.nimlib.report.z_2
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.netease.nimlib.sdk.msg.model.IMMessage
import com.netease.nimlib.sdk.msg.model.SessionAckInfo
import com.nw.nawa.voice.business.family.entity.FamilyEntity
import com.nw.nawa.voice.business.profile.entity.UserInfoEntity
import com.nw.nawa.voice.business.room.music.entity.MusicSelectPayload
import com.nw.nawa.voice.business.room.music.entity.ScanMusicEntity
import com.nw.nawa.voice.business.setting.entity.SettingEntity
import com.nw.nawa.voice.database.entity.SearchHistoryDBEntity
import com.nw.nawa.voice.global.EventEnterRoom
import com.nw.nawa.voice.global.EventOpenUserProfile

import java.util.concurrent.CountDownLatch
import java.util.concurrent.Semaphore
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicReference

/**
 * Shared implementation of several callbacks; [kind] selects the branch each callback runs.
 */
class ActionDispatcher(
    val kind: Int,
    val target: Any?,
    val arg: Any?
) : app.adapter.BaseBindingAdapter.OnItemClickListener, com.netease.nimlib.p.f_2.b_2, com.netease.nimlib.push.net.lbs.a_2.a_3, k3.b_2, j3.f_2, D.a_2, X.j,
    O4.e_2, A.f0_2 {

    /**
     * Ignores both kind and value: target, cast to the observer type, is passed into the callback
     * held in arg.
     */
    override fun a(value: A.g0_2) {
        val observer = target as y.f0_2
        val callback = arg as A.f0_2
        callback.a(observer)
    }

    /**
     * Kinds 17 and 18 return futures built from target and arg; any other kind treats input as the
     * list of resolved surfaces and turns it into a result.
     */
    override fun apply(input: Any?): H4.b_2 {
        when (kind) {
            17 -> {

                val session = target as i.d_2
                val surface: A.W_2 = arg as A.h0_2
                session.a()
                surface.a()
                return session.l()
            }

            18 -> {

                val control = target as app.room2.L_2
                val source = arg as X.l_2
                // Three seconds becomes 3000 ms, which is passed with the control's executor c
                // into the wrapped future.
                val toMillis = TimeUnit.SECONDS.toMillis(3L)
                val executor = control.c
                return y2.j.d(D.f_2(source, executor, toMillis, 0))
            }

            else -> {

                val session = target as app.room2.s0
                val surfaces = arg as ArrayList<*>
                val list = input as List<*>
                // The session and the raw results are logged before validation, so a failure below
                // can be matched to its session.
                ee.l_2.e("SyncCaptureSessionBase", "[$session] getSurface done with results: $list")
                // There are three outcomes. An empty list fails with IllegalArgumentException. A
                // list containing a null fails and names the surface at the first null's index, so
                // results [s0, null] report surfaces[1]. Otherwise the list itself becomes the
                // success value.
                val result: D.m_2 = if (list.isEmpty()) {
                    D.m_2(1, IllegalArgumentException("Unable to open capture session without surfaces"))
                } else if (list.contains(null)) {
                    // Relies on surfaces and list sharing order and length, because the index of
                    // the first null in list selects the surface.
                    D.m_2(1, A.V_2("Surface closed", surfaces[list.indexOf(null)] as A.W_2))
                } else {
                    D.k.c(list)
                }
                return result
            }
        }
    }

    /**
     * Each branch hands completer to work that finishes it later, or stores it, and returns a
     * label string naming the operation.
     */
    override fun b(completer: X.i_2): Any {
        when (kind) {
            19 -> {

                val control = target as app.room2.L_2
                val reference = arg as AtomicReference<*>
                // The control, reference and completer go into a runnable on the executor from
                // m(), so this method returns the label without doing that work itself.
                android.support.v4.media.session.a_2.m().execute(z_2(control, reference, completer, 3))
                return "OnScreenFlashStart"
            }

            20 -> {

                val control = target as r.i0_2
                val action = arg as Y3.U_2
                // The completer is handed to work queued on control.b rather than used on this
                // thread.
                control.b.execute(z_2(control, completer, action, 4))
                return "startFocusAndMetering"
            }

            27 -> {

                val cameraX = target as y.t_2
                val context = arg as Context
                val executor = cameraX.d
                // The start time is taken before scheduling, so the queued initialization receives
                // the moment of the request rather than the moment it starts running.
                val elapsedRealtime = SystemClock.elapsedRealtime()
                executor.execute(y.s_2(cameraX, context, executor, 1, completer, elapsedRealtime))
                return "CameraX initInternal"
            }

            else -> {

                // The completer is only stored into the AtomicReference from arg, overwriting any
                // earlier value, so whoever holds that reference completes it later.
                val request = target as y.m0
                (arg as AtomicReference<Any?>).set(completer)
                // The request's hash code is part of the label so that separate recreations can be
                // told apart.
                return "SurfaceRequest-surface-recreation(" + request.hashCode() + ")"
            }
        }
    }

    /**
     * Kind picks which list was clicked; every kind without its own case is treated as the
     * scan-music list.
     */
    override fun onItemClick(adapter: app.adapter.BaseBindingAdapter, view: View, position: Int) {
        when (kind) {
            0 -> {

                // Kind 0 hands the whole click to the share dialog's static handler.
                RoomShareDialog.onRecentItemClick(
                    target as MessageListAdapter,
                    arg as RoomShareDialog,
                    adapter,
                    view,
                    position
                )
            }

            11 -> {

                val userAdapter = target as UserInfoAdapter
                val dialog = arg as OnlinePeopleDialog
                // When no item is found, neither the request nor the dismissal happens.
                val item = userAdapter.getItem(position) as UserInfoEntity?
                if (item != null) {
                    // The dialog closes only when dismissOnClick is true, and it closes even if
                    // pendingRequest is null.
                    dialog.pendingRequest?.invoke(item.uid, item.roleType)
                    if (dialog.dismissOnClick) {
                        dialog.dismiss()
                    }
                }
            }

            13 -> {

                val fragment = target as SearchFragment
                val binding = arg as GiftPagerBinding
                val history = fragment.getHistoryAdapter().getItem(position) as SearchHistoryDBEntity?
                if (history != null) {
                    val word = history.word
                    // query is set before the text field, so setSelection puts the cursor after
                    // the word. For "hello", the cursor lands at 5.
                    fragment.query = word
                    binding.etSearch.setText(word)
                    binding.etSearch.setSelection(fragment.query.length)
                    // The search runs once both the stored query and the field show the history
                    // word.
                    fragment.search()
                }
            }

            14 -> {

                val delegate = target as FamilySearchDelegate
                val familyAdapter = arg as FamilyAdapter
                val host = delegate.presenter
                // Focus is cleared even when getOrNull finds nothing for an out-of-range position,
                // and in that case nothing else happens.
                host.clearSearchFocus()
                val entity = familyAdapter.items.getOrNull(position) as FamilyEntity?
                if (entity != null) {
                    // Loading is shown before the request, and a ResponseCallback built with kind
                    // 26 and the delegate receives the reply.
                    host.showLoading(true)
                    FamilyApi.getFamilyInfo(host, entity.familyOwnerId, ResponseCallback(26, delegate))
                }
            }

            15 -> {

                val delegate = target as UserSearchDelegate
                val userAdapter = arg as app.adapter.UserInfoAdapter
                delegate.host.clearSearchFocus()
                val entity = userAdapter.items.getOrNull(position) as UserInfoEntity?
                if (entity != null) {
                    // Kinds 15 and 16 differ only in the event posted: this one carries the uid
                    // for entering a room, the next one for opening a profile.
                    LiveEventBus.get(EventEnterRoom::class.java).post(EventEnterRoom(entity.uid))
                }
            }

            16 -> {

                val delegate = target as UserSearchDelegate
                val userAdapter = arg as app.adapter.UserInfoAdapter
                delegate.host.clearSearchFocus()
                val entity = userAdapter.items.getOrNull(position) as UserInfoEntity?
                if (entity != null) {
                    LiveEventBus.get(EventOpenUserProfile::class.java)
                        .post(EventOpenUserProfile(entity.uid))
                }
            }

            22 -> {

                val settingAdapter = target as SettingAdapter
                val fragment = arg as SettingFragment
                val item = settingAdapter.getItem(position) as SettingEntity?
                if (item != null) {
                    // Only tags 0–6, 9 and 10 have branches, so items with tags 7, 8 or any other
                    // value do nothing when clicked.
                    when (item.tag) {
                        0 -> {
                            fragment.startFragment(DebugFragment())
                        }

                        1 -> {
                            fragment.startFragment(SettingAccountFragment())
                        }

                        2 -> {
                            fragment.startFragment(ResetPasswordFragment())
                        }

                        3 -> {
                            fragment.startFragment(ClearCacheFragment())
                        }

                        4 -> {
                            fragment.startFragment(AboutUsFragment())
                        }

                        5 -> {
                            // Tags 5 and 6 open web pages by file name instead of pushing a
                            // fragment.
                            ActionHolder.showWebPage(fragment, "privacy.html", null)
                        }

                        6 -> {
                            ActionHolder.showWebPage(fragment, "service.html", null)
                        }

                        9 -> {
                            fragment.startFragment(SwitchDomainFragment())
                        }

                        10 -> {
                            fragment.startFragment(ExtraSettingFragment())
                        }
                    }
                }
            }

            else -> {

                val fragment = target as ScanMusicFragment
                val binding = arg as FragmentScanMusicBinding
                // A click on a position at or beyond the current item count is ignored.
                if (fragment.getAdapter().items.size > position) {
                    val entity = fragment.getAdapter().items[position] as ScanMusicEntity
                    entity.isSelect = !entity.isSelect
                    // The payload carries the new selection state, so the adapter can rebind just
                    // that part of the row.
                    fragment.getAdapter().notifyItemChanged(position, MusicSelectPayload(entity.isSelect))
                    // "Select all" is on only when no entry is left unselected
                    binding.selectAllIcon.isSelected =
                        fragment.getAdapter().items.firstOrNull { !(it as ScanMusicEntity).isSelect } == null
                    // This runs last, once the entry and the select-all icon already reflect the
                    // toggle.
                    fragment.updateSelectionState()
                }
            }
        }
    }

    /**
     * Ignores kind: target is the library name, and the extractor's a field chooses which value
     * becomes the version. Missing data gives an empty string, never null.
     */
    override fun d(container: Eb.e_2): Any {
        val libraryName = target as String
        val extractor = arg as A5.b_2
        val context = container.a(Context::class.java) as Context
        val version: String
        // Branches 17 and 18 read the app's target and minimum SDK, 19 reports a device form
        // factor, and any other value reports the installer.
        when (extractor.a) {
            17 -> {

                val applicationInfo = context.applicationInfo
                version = if (applicationInfo != null) applicationInfo.targetSdkVersion.toString() else ""
            }

            18 -> {

                val applicationInfo = context.applicationInfo
                version = if (applicationInfo != null) applicationInfo.minSdkVersion.toString() else ""
            }

            19 -> {

                // The checks run in order, so a device with several features reports the first
                // match. The embedded feature is only queried on API 26 or higher.
                val sdkInt = Build.VERSION.SDK_INT
                version = if (context.packageManager.hasSystemFeature("android.hardware.type.television")) {
                    "tv"
                } else if (context.packageManager.hasSystemFeature("android.hardware.type.watch")) {
                    "watch"
                } else if (context.packageManager.hasSystemFeature("android.hardware.type.automotive")) {
                    "auto"
                } else if (sdkInt >= 26 && context.packageManager.hasSystemFeature("android.hardware.type.embedded")) {
                    "embedded"
                } else {
                    ""
                }
            }

            else -> {

                // getInstallerPackageName returns null when no installer is recorded, and that
                // case yields an empty version.
                val installerPackageName = context.packageManager
                    .getInstallerPackageName(context.packageName)
                version = if (installerPackageName != null) FirebaseCommonRegistrar.a(installerPackageName) else ""
            }
        }
        // The library name and the derived version are returned together as the produced
        // component.
        return app.version.LibraryVersion(libraryName, version)
    }

    /**
     * Both branches write through the uploader's stores and return null.
     */
    override fun e(): Any? {
        when (kind) {
            8 -> {

                val uploader = target as G6.s3_2
                val eventIds = arg as Iterable<*>
                val eventStore = uploader.d as j3.h_2
                // The DELETE is only built and run when at least one id exists, so an empty batch
                // never touches the database.
                if (eventIds.iterator().hasNext()) {
                    val sql = "DELETE FROM events WHERE _id in " + j3.h_2.x(eventIds)
                    eventStore.a().compileStatement(sql).execute()
                }
                return null
            }

            else -> {

                val uploader = target as G6.s3_2
                // Each entry maps a name to an integer count, recorded against INVALID_PAYLOD. For
                // example, {"x": 3} records 3 under "x".
                for (entry in (arg as HashMap<*, *>).entries) {
                    val metricsStore = uploader.j as j3.c_2
                    val count = (entry.value as Int).toLong()
                    val key = entry.key as String
                    (metricsStore as j3.h_2).o(count, f3.c_2.INVALID_PAYLOD, key)
                }
                return null
            }
        }
    }

    /**
     * Ignores kind: the result's code and message go to the callback in target together with the
     * token of the purchase in arg.
     */
    fun recordPurchase(result: PurchaseResult) {
        val callback = target as PurchaseResultCallback
        val purchase = arg as CopyPurchase
        callback.onResult(result.code, result.message, purchase.purchaseToken)
    }

    /**
     * Kind 2 pairs the shared Boolean array with a Semaphore, and every other kind pairs it with a
     * CountDownLatch; both pass the reported value to static helpers.
     */
    override fun onObtainedSupportive(supported: Boolean?) {
        when (kind) {
            2 -> {
                com.netease.nimlib.push.net.lbs.a_2.f(target as Array<Boolean>, arg as Semaphore, supported)
            }

            else -> {
                com.netease.nimlib.push.net.lbs.a_2.b(target as Array<Boolean>, arg as CountDownLatch, supported)
            }
        }
    }

    /**
     * Each branch casts target, arg and input to the types its static helper takes and returns
     * that helper's result unchanged.
     */
    override fun transform(input: Any?): Any? {
        when (kind) {
            1 -> {
                return o_2.e(target as String, arg as SessionTypeEnum, input as SessionAckInfo)
            }

            4 -> {
                return com.netease.nimlib.session.b.c_2.n(target as Set<*>, arg as ArrayList<*>, input as IMMessage)
            }

            else -> {
                return com.netease.nimlib.session.b.c_2.m(
                    target as com.netease.nimlib.session.b.d_2,
                    arg as ArrayList<*>,
                    input as com.netease.nimlib.session.b.d_2
                )
            }
        }
    }

    // Loads events for the context, topping up from the other priorities, then attaches their metadata
    override fun apply_2(obj: Any?): Any {
        val eventStore = target as j3.h_2
        val transportContext = arg as c3.i_2
        val database = obj as SQLiteDatabase
        val config = eventStore.d
        // The first query is capped at config.b rows, and the list is mutable so later batches can
        // be appended to it.
        val events = eventStore.n(database, transportContext, config.b) as ArrayList<Any?>
        for (priority in Z2.c_2.values()) {
            // The context's own priority is skipped because its events were loaded above.
            if (priority != transportContext.c) {
                // With a limit of 10 and 7 events so far, the next priority is asked for at most
                // 3. Once the limit is reached, the loop stops.
                val remaining = config.b - events.size
                if (remaining <= 0) {
                    break
                }
                events.addAll(eventStore.n(database, transportContext.b(priority), remaining))
            }
        }
        val metadata = HashMap<Long, MutableSet<j3.g_2>>()
        // Builds the IN clause from the loaded ids. For example, ids 4, 9 and 12 give event_id IN
        // (4,9,12), with commas only between ids.
        val builder = StringBuilder("event_id IN (")
        for (index in 0 until events.size) {
            builder.append((events[index] as j3.b_2).a)
            if (index < events.size - 1) {
                builder.append(',')
            }
        }
        builder.append(')')
        val cursor = database.query(
            "event_metadata", arrayOf("event_id", "name", "value"), builder.toString(),
            null, null, null, null
        )
        // The cursor is closed in finally, so an exception while reading rows still releases it.
        try {
            while (cursor.moveToNext()) {
                val eventId = cursor.getLong(0)
                // Rows are grouped into one set per event id, created on first sight of that id.
                var set = metadata[eventId]
                if (set == null) {
                    set = HashSet()
                    metadata[eventId] = set
                }
                set.add(j3.g_2(cursor.getString(1), cursor.getString(2)))
            }
        } finally {
            cursor.close()
        }
        val iterator = events.listIterator()
        while (iterator.hasNext()) {
            val event = iterator.next() as j3.b_2
            val eventId = event.a
            // Events with no metadata rows stay in the list unchanged.
            if (!metadata.containsKey(eventId)) {
                continue
            }
            // A builder from event.c receives every name/value pair. The rebuilt event then
            // replaces the element through the iterator, keeping its id, its b value and its
            // position.
            val eventBuilder = event.c.c()
            for (entry in metadata[eventId]!!) {
                eventBuilder.b(entry.a, entry.b)
            }
            iterator.set(j3.b_2(eventId, event.b, eventBuilder.e()))
        }
        return events
    }
}
