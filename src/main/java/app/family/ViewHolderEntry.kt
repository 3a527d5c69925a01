package app.family

import android.view.View
import com.jeremyliao.liveeventbus.LiveEventBus
import com.nw.nawa.voice.business.family.entity.FamilyMemberEntity
import com.nw.nawa.voice.global.EventOpenUserProfile

/** A tap on one of the three top members of the family rank ([position] 0 to 2) opens their profile. */
class ViewHolderEntry(private val member: FamilyMemberEntity, private val position: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        LiveEventBus.get(EventOpenUserProfile::class.java).post(EventOpenUserProfile(member.uid))
    }
}
