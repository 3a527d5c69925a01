package app.callbacks

import app.callback.CallbackInterface
import app.family.ui.FamilyTaskFragment
import app.util.ToastUtils
import com.nw.nawa.voice.business.family.entity.FamilyTaskEntity

/**
 * A page's request answer (code, data, message), by kind: 24 the family task info, which the
 * task page lists (a failure shows its message).
 */
class FragmentCallback(@JvmField val kind: Int, @JvmField val fragment: Any?) : CallbackInterface {
    override fun invoke(code: Any?, data: Any?, msg: Any?): Any? {
        when (kind) {
            24 -> {
                val page = fragment as FamilyTaskFragment
                page.dismissLoading()
                val task = data as FamilyTaskEntity?
                if (code == 200 && task != null) page.taskAdapter.submitList(listOf(task))
                else if (!(msg as String?).isNullOrEmpty()) ToastUtils.show(msg as String)
            }
        }
        return Unit
    }
}
