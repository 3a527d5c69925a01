/*
 * Handles a click on a family card, with the behaviour chosen by the action code given to the
 * constructor. Codes 0 and 1 open an option dialog over the owner's ownerOptions or memberOptions,
 * passing an OptionUpdateAction with code 0 or 2. Any other code flips the mute icon and posts an
 * open-mute or off-mute request for owner.selectedIndex. That request is tied to the owner's view
 * lifecycle, and its outcome goes to an OptionUpdateAction with code 1 through a SwitchCallback.
 */
package app.family.ui

import android.view.View
import api.callback.SwitchCallback
import app.binding.FamilyCardBinding
import app.common.Logger2
import app.dispatch4.CallbackDispatcher
import app.request.RequestHelper
import app.instrument.InstrumentHelper
import app.net.ErrorHandler
import app.network.HttpManager
import app.task.RequestSigner
import app.collection.MapUtils
import net.rentarex.HttpRequestFactory

class FamilyActionClickListener(val owner: FamilySettingFragment, val binding: FamilyCardBinding, val action: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when(action) {
            0 -> {
                // The OptionUpdateAction code differs from the card action code: action 0 passes
                // 0, and action 1 passes 2.
                InstrumentHelper.showOptionDialog(owner.ownerOptions, OptionUpdateAction(owner, binding, 0))
            }
            1 -> {
                InstrumentHelper.showOptionDialog(owner.memberOptions, OptionUpdateAction(owner, binding, 2))
            }
            else -> {
                owner.showLoading(true)
                // The icon is flipped before its state is read on the next lines. For example, an
                // unselected icon becomes selected, and the request goes to "/family/openMsgMute".
                binding.ivMsgMute.isSelected = !binding.ivMsgMute.isSelected
                val viewLifecycleOwner = owner.viewLifecycleOwner
                val familyId = owner.selectedIndex
                val selected = binding.ivMsgMute.isSelected
                val callback = OptionUpdateAction(owner, binding, 1)
                // The new selection state decides whether muting is switched on or off.
                val path = if (selected) "/family/openMsgMute" else "/family/offMsgMute"
                val params = MapUtils.paramsOf("familyId" to familyId)
                val handler = SwitchCallback(10, callback)
                HttpManager.prepare(false)
                // Signing comes after HttpManager.prepare and before the request is built, and it
                // merges HttpManager.commonParams with the familyId entry under the key "sn".
                RequestSigner.sign(params, HttpManager.commonParams, params, "sn")
                Logger2.log(4, "HttpManager", "\u8bf7\u6c42POST=" + path)
                // Success goes to CallbackDispatcher and failure to ErrorHandler, and both wrap
                // the same SwitchCallback; the error handler also receives the path.
                app.text.CommonUtils.subscribeWithLifecycle(HttpRequestFactory.post(path), params, Any::class.java, false, viewLifecycleOwner)
                    .subscribe(CallbackDispatcher(29, handler), ErrorHandler(1, path, handler))
            }
        }
    }
}
