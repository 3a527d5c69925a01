package app.valnoto.history

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import app.binding.LuckyBagChildBinding
import app.image.ImageLoader
import app.text.CommonUtils
import com.nw.nawa.voice.business.room.lucky_bag.entity.ValnoToHistoryEntity
import com.nw.nawa.voice.R

/**
 * The receivers of one red packet, shown when its history row is expanded (pages come from
 * ValnoToApi.fetchDetail through ListLoadCallback): each row shows the receiver's avatar and nick
 * and what they got, gold (type 1) with the coin icon, or the gift's image and count.
 */
class ChildItemAdapter : app.adapter.BaseListAdapter() {
    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup): ViewBinding =
        LuckyBagChildBinding.inflate(inflater, parent)

    override fun bindItem(binding: ViewBinding, position: Int, item: Any) {
        binding as LuckyBagChildBinding
        item as ValnoToHistoryEntity
        ImageLoader.loadAvatar(item.avatar, binding.avatar)
        binding.nick.text = item.nick.orEmpty()
        if (item.type == 1) {
            binding.icon.setImageResource(R.drawable.ic_coin)
            binding.value.text = item.amount.toString()
        } else {
            ImageLoader.loadScaledImage(item.giftUrl, binding.icon)
            CommonUtils.setTextWithNumber(item.num, binding.value, "x")
        }
    }
}
