/*
 * Forwards LiveData events to a NewUserFragment. The constructor's eventType decides which event
 * class each value is cast to and which fragment method runs.
 */
package app.home.newuser

import androidx.lifecycle.Observer
import com.nw.nawa.voice.business.home.event.EventReqUpdateTopNewUser
import com.nw.nawa.voice.business.home.event.EventUpdateHomeCountry
import com.nw.nawa.voice.global.EventOnMyUserInfoChange

class MineEventObserver : Observer<Any?> {

    val eventType: Int
    val fragment: NewUserFragment

    constructor(fragment: NewUserFragment, eventType: Int) {
        this.eventType = eventType
        this.fragment = fragment
    }

    override fun onChanged(value: Any?) {
        when (eventType) {
            0 -> {
                val event = value as EventOnMyUserInfoChange
                fragment.updateLevelUpVisibility()
            }
            1 -> {
                val event = value as EventReqUpdateTopNewUser
                fragment.requestNewUserHead()
            }
            else -> {
                // Type 2 and any other type expect EventUpdateHomeCountry; a null data field is
                // ignored rather than passed to showRegion.
                val event = value as EventUpdateHomeCountry
                if (event.data != null) {
                    fragment.showRegion(event.data)
                }
            }
        }
    }
}
