/*
 * Holds two untyped values, owner and payload, and casts them to different types depending on
 * which interface method runs. The frame callback passes owner, as a CameraResultWrapper, to
 * payload as a FrameListener. initialize reads owner as optional AppSettings and payload as a task
 * string. The click callbacks read a VipTagDelegate and a VipSubTabDelegate, and create reads a
 * ComponentDefinition and a trace section name. An instance only works for the methods matching
 * the values it was built with; any other call fails with a ClassCastException.
 */
package app.tracking

import android.app.Activity
import android.os.Trace
import android.view.View
import app.crash.CrashTracker
import app.dialogs.VipPreviewDialog
import app.event.dispatch.PopupHelper
import app.task.FrameListener
import app.task.FrameReader
import app.family.CameraResultWrapper
import app.dispatch2.DalvoTecItemBinding
import app.vip.VipSubTabDelegate
import app.vip.VipTagDelegate
import com.nw.nawa.voice.business.vip.entity.VipSubEntity
import app.util.ResourceUtils
import tasks.StartTask
import remote.AppSettings
import app.di.ComponentDefinition
import components.QualifiedProvider
import app.adapter.BaseBindingAdapter
import adapter.ItemAdapterListener
import sdk.AppInfo
import config.ConsentChecker

class ActionDispatcher(@JvmField val owner: Any, @JvmField val payload: Any) : QualifiedProvider, FrameListener, ItemAdapterListener,
    com.chad.library.adapter4.BaseQuickAdapter.OnItemClickListener<Any> {

    /**
     * The arguments are swapped so that owner is the ComponentDefinition and payload is the
     * section name, as create expects.
     */
    constructor(s: String, componentDefinition: ComponentDefinition) : this(componentDefinition, s)
    /**
     * The incoming reader is not forwarded; payload receives owner instead.
     */
    override fun onImageAvailable(event: FrameReader) {
        (payload as FrameListener).onImageAvailable(owner as CameraResultWrapper)
    }

    /**
     * Starts the codeless tracking task at most once per process, and only when AppSettings
     * enables codeless and the ConsentChecker flag is on. Each stage checks CrashTracker first and
     * records its own failures, so nothing thrown here reaches the caller. With null settings,
     * codelessEnabled is false and nothing is scheduled, though ConsentChecker is still
     * initialized.
     */
    fun initialize() {
        val appSettings = owner as AppSettings?
        val param = payload as String
        if (CrashTracker.isCrashed(AutoTracker::class.java)) {
            return
        }
        try {
            // Stays false when ConsentChecker was marked crashed or throws, and that alone blocks
            // the task.
            var consentListenerEnabled = false
            val codelessEnabled = appSettings?.codelessEnabled ?: false
            if (!CrashTracker.isCrashed(ConsentChecker::class.java)) {
                try {
                    ConsentChecker.instance.initialize()
                    consentListenerEnabled = ConsentChecker.flag.isEnabled()
                } catch (t: Throwable) {
                    CrashTracker.recordCrash(ConsentChecker::class.java, t)
                }
            }
            if (codelessEnabled && consentListenerEnabled) {
                val autoTracker = AutoTracker.instance
                if (!CrashTracker.isCrashed(autoTracker)) {
                    try {
                        // The static sent flag is set before execute, so if the executor throws,
                        // the failure is recorded and the start is never retried.
                        if (!AutoTracker.sent) {
                            AutoTracker.sent = true
                            AppInfo.getExecutor().execute(StartTask(param, 2))
                        }
                    } catch (t: Throwable) {
                        CrashTracker.recordCrash(autoTracker, t)
                    }
                }
            }
        } catch (t: Throwable) {
            CrashTracker.recordCrash(AutoTracker::class.java, t)
        }
    }

    /** A row click of the VipTagDelegate list (a BaseQuickAdapter): the same work as [onItemClick]. */
    override fun onClick(adapter: com.chad.library.adapter4.BaseQuickAdapter<Any, *>, view: View, position: Int) =
        showVipPreview(position)

    override fun onItemClick(adapter: BaseBindingAdapter, view: View, position: Int) = showVipPreview(position)

    /**
     * Shared by both click callbacks. A position with no entity does nothing; otherwise a preview
     * dialog is shown over the top activity with the tab's type and the entity's tag id. The !!
     * throws when no top activity exists.
     */
    private fun showVipPreview(position: Int) {
        val vipTagDelegate = owner as VipTagDelegate
        val vipSubTabDelegate = payload as VipSubTabDelegate
        val entity = vipTagDelegate.getItem(position) as VipSubEntity?
        entity ?: return
        val vipType = vipSubTabDelegate.tabType
        val tabTag = entity.tagId

        val activity: Activity = ResourceUtils.getTopActivity()!!
        val dialog = VipPreviewDialog(activity).apply {
            category = vipType
            selectedTagId = tabTag
        }
        PopupHelper.showPopupWithOptions(activity, dialog, false, false, false, 60)
    }

    /**
     * The finally block ends the trace section even when the factory throws, keeping begin and end
     * paired on this thread.
     */
    override fun create(e: DalvoTecItemBinding): Any? {
        val sectionName = payload as String
        val component = owner as ComponentDefinition
        try {
            Trace.beginSection(sectionName)
            return component.factory.create(e)
        } finally {
            Trace.endSection()
        }
    }
}
