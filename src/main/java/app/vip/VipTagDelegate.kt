/*
 * Binds a VipSubEntity tag into a VipBuyViewHolder for one fixed level. The level chooses the card
 * background and, for some tags, the icon, while tagId chooses the subtitle, the name text and the
 * icon. Each lookup is a when table over fixed numeric ids with a fallback branch, so an unknown
 * tagId still binds, with an empty name and the fallback icon. The holder is created from the
 * parent alone.
 */
package app.vip

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.util.ResourceUtils
import com.nw.nawa.voice.business.vip.entity.VipSubEntity
import vip.VipUtils

/**
 * level is fixed per instance and used by every bind of this instance.
 */
class VipTagDelegate(val level: Int) : k2.k<Any, androidx.recyclerview.widget.RecyclerView.ViewHolder>() {
    override fun l(holder: RecyclerView.ViewHolder, position: Int, item: Any?) {
        val room = holder as VipBuyViewHolder
        // A null item returns before any view is touched, so a recycled holder keeps its previous
        // contents.
        val tag = item as VipSubEntity? ?: return
        val binding = room.binding
        val contentView = binding.rootView
        val nameText = binding.nameText
        // Levels 0 to 6 each have their own background id; any other level, including 7 and
        // negatives, takes the else id, even though the icon tables below do have a level 7 entry.
        val bgRes = when (level) {
            0 -> 2131232137
            1 -> 2131232138
            2 -> 2131232139
            3 -> 2131232140
            4 -> 2131232141
            5 -> 2131232142
            6 -> 2131232143
            else -> 2131232144
        }
        contentView.setBackgroundResource(bgRes)
        // The subtitle comes from the tagId through VipUtils.getVipName, not from the level.
        binding.subtitleText.text = VipUtils.getVipName(tag.tagId)
        // The name text is shown only when type is 1, but it is still filled in below when hidden.
        nameText.visibility = if (tag.type == 1) View.VISIBLE else View.GONE

        // tagIds 1 to 29 each map to their own string; any other tagId gives an empty name.
        val content = when (tag.tagId) {
            1 -> ResourceUtils.getString(2131952799, null)
            2 -> ResourceUtils.getString(2131952983, null)
            3 -> ResourceUtils.getString(2131952982, null)
            4 -> ResourceUtils.getString(2131952986, null)
            5 -> ResourceUtils.getString(2131952985, null)
            6 -> ResourceUtils.getString(2131952796, null)
            7 -> ResourceUtils.getString(2131952987, null)
            8 -> ResourceUtils.getString(2131952524, null)
            9 -> ResourceUtils.getString(2131952521, null)
            10 -> ResourceUtils.getString(2131952513, null)
            11 -> ResourceUtils.getString(2131952756, null)
            12 -> ResourceUtils.getString(2131952527, null)
            13 -> ResourceUtils.getString(2131952525, null)
            14 -> ResourceUtils.getString(2131952523, null)
            15 -> ResourceUtils.getString(2131952514, null)
            16 -> ResourceUtils.getString(2131952762, null)
            17 -> ResourceUtils.getString(2131952522, null)
            18 -> ResourceUtils.getString(2131952516, null)
            19 -> ResourceUtils.getString(2131952966, null)
            20 -> ResourceUtils.getString(2131952515, null)
            21 -> ResourceUtils.getString(2131951826, null)
            22 -> ResourceUtils.getString(2131952518, null)
            23 -> ResourceUtils.getString(2131952526, null)
            24 -> ResourceUtils.getString(2131952520, null)
            25 -> ResourceUtils.getString(2131952519, null)
            26 -> ResourceUtils.getString(2131952517, null)
            27 -> ResourceUtils.getString(2131952129, null)
            28 -> ResourceUtils.getString(2131951742, null)
            29 -> ResourceUtils.getString(2131952809, null)
            else -> ""
        }

        nameText.text = content

        val avatar = binding.avatar
        // tagIds 2 to 7 pick an icon by level 0 to 7, falling back to the same id as the outer
        // else for any other level; tagId 1 asks VipUtils; every other listed tagId has one icon
        // for all levels.
        val iconRes = when (tag.tagId) {
            27 -> 2131232240
            21 -> 2131232233
            5 -> {
                when (level) {
                    0 -> 2131232153
                    1 -> 2131232154
                    2 -> 2131232155
                    3 -> 2131232156
                    4 -> 2131232157
                    5 -> 2131232158
                    6 -> 2131232159
                    7 -> 2131232160
                    else -> 2131231974
                }
            }

            22 -> 2131232238
            7 -> {
                when (level) {
                    0 -> 2131232312
                    1 -> 2131232313
                    2 -> 2131232314
                    3 -> 2131232315
                    4 -> 2131232316
                    5 -> 2131232317
                    6 -> 2131232318
                    7 -> 2131232319
                    else -> 2131231974
                }
            }

            4 -> {
                when (level) {
                    0 -> 2131232292
                    1 -> 2131232293
                    2 -> 2131232294
                    3 -> 2131232295
                    4 -> 2131232296
                    5 -> 2131232297
                    6 -> 2131232298
                    7 -> 2131232299
                    else -> 2131231974
                }
            }

            6 -> {
                when (level) {
                    0 -> 2131232169
                    1 -> 2131232170
                    2 -> 2131232171
                    3 -> 2131232172
                    4 -> 2131232173
                    5 -> 2131232174
                    6 -> 2131232175
                    7 -> 2131232176
                    else -> 2131231974
                }
            }

            3 -> {
                when (level) {
                    0 -> 2131232216
                    1 -> 2131232217
                    2 -> 2131232218
                    3 -> 2131232219
                    4 -> 2131232220
                    5 -> 2131232221
                    6 -> 2131232222
                    7 -> 2131232223
                    else -> 2131231974
                }
            }

            20 -> 2131232236
            17 -> 2131232247
            19 -> 2131232235
            25 -> 2131232239
            15 -> 2131232245
            18 -> 2131232253
            23 -> 2131232249
            14 -> 2131232248
            8 -> 2131232244
            12 -> 2131232252
            13 -> 2131232246
            9 -> 2131232242
            10 -> 2131232232
            // The level is shifted by one before the lookup; for example level 0 requests medal 1.
            1 -> VipUtils.getVipMedalRes(level + 1)
            11 -> 2131232250
            28 -> 2131232243
            24 -> 2131232241
            16 -> 2131232251
            29 -> 2131232234
            26 -> 2131232237
            2 -> {
                when (level) {
                    0 -> 2131232224
                    1 -> 2131232225
                    2 -> 2131232226
                    3 -> 2131232227
                    4 -> 2131232228
                    5 -> 2131232229
                    6 -> 2131232230
                    7 -> 2131232231
                    else -> 2131231974
                }
            }

            else -> 2131231974
        }
        avatar.setImageResource(iconRes)
    }

    /**
     * Only parent is used; context and viewType do not affect the holder.
     */
    override fun n(context: Context, parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return VipBuyViewHolder(parent)
    }
}
