package app.entitycallbacks

import app.callback.CallbackInterface
import app.family.ui.FamilyApplyListFragment
import app.util.ToastUtils

/**
 * The answer (code, data, message) to an action on one row's entity, by kind: 1 an apply of the
 * family apply list was audited, so its row leaves the list.
 */
class EntityActionCallback(@JvmField val kind: Int, @JvmField val fragment: Any?, @JvmField val entity: Any?) : CallbackInterface {
    override fun invoke(code: Any?, data: Any?, msg: Any?): Any? {
        when (kind) {
            1 -> {
                val page = fragment as FamilyApplyListFragment
                page.dismissLoading()
                if (code == 200) page.memberAdapter.remove(entity)
                else if (!(msg as String?).isNullOrEmpty()) ToastUtils.show(msg as String)
            }
        }
        return Unit
    }
}
