package activity.honor

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.image.loadImage
import app.image.loadScaledImage
import com.nw.nawa.voice.business.apprank.entity.AppRankEntity

/**
 * Fills the top three places of a new-user rank page: for each place the user's avatar, VIP medal,
 * name, gender, flag, wealth and charm levels and medal line; an empty place shows nothing.
 */
class NewUserTabDelegate(private val context: Context) {

    fun getContext(): Context = context

    fun bindTopUser(
        user: AppRankEntity?,
        avatar: View?,
        vipMedal: View?,
        name: View?,
        vipName: View?,
        sex: View?,
        flag: View?,
        wealth: View?,
        charm: View?,
        medal: View?,
        decor: View?
    ) {
        val shown = if (user != null) View.VISIBLE else View.INVISIBLE
        listOf(avatar, vipMedal, name, sex, flag, wealth, charm, medal, decor).forEach { it?.visibility = shown }
        vipName?.visibility = View.GONE
        user ?: return
        val vipLevel = user.vipInfo?.vipLevel ?: 0
        (avatar as? ImageView)?.loadImage(user.avatar, vipLevel)
        vipMedal?.visibility = if (vipLevel > 0) View.VISIBLE else View.GONE
        (name as? TextView)?.text = user.nick
        (sex as? ImageView)?.isSelected = user.gender == 1
        (flag as? ImageView)?.loadScaledImage(user.countryIcon)
        (wealth as? ImageView)?.loadScaledImage(user.experLevelPic)
        (charm as? ImageView)?.loadScaledImage(user.charmLevelPic)
        (medal as? TextView)?.text = user.diffValueStr
    }
}
