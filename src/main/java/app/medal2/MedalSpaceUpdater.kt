package app.medal2

import app.callback.CallbackInterface
import com.nw.nawa.voice.business.medal.entity.MedalSpaceListEntity

/** Receives the medal space detail request's result: (code, data, message), handed on to [block]. */
class MedalSpaceUpdater(private val block: (Int, MedalSpaceListEntity?, String) -> Unit) : CallbackInterface {
    override fun invoke(code: Any?, data: Any?, msg: Any?): Any? = block(code as Int, data as MedalSpaceListEntity?, msg as String? ?: "")
}
