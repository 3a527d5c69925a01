/*
 * Binds LudoRecordEntity rows that show up to four player avatars, the record time and the gold
 * joined. bindItem first sorts the entity's user list in place, largest diffMoneyNum first, so the
 * first avatar slot gets the top value. It then fills slots 0 to 3 with getOrNull, so a game with
 * fewer players passes null data to the empty slots.
 */
package voice.room.adapter

import app.binding.LudoRecordBinding
import app.image.loadImage
import app.adapter.BaseBindingAdapter
import app.ui.applyRipple
import app.util2.format
import com.nw.nawa.voice.business.room.ludo.entity.LudoRecordEntity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import java.text.SimpleDateFormat

class LudoRecordAdapter : BaseBindingAdapter() {

    /**
     * lazy waits until the first row binds to create the formatter, then reuses that one instance
     * for every row, for example producing 03-07 14:05.
     */
    private val dateFormat = lazy { SimpleDateFormat("MM-dd HH:mm") }

    override fun createBinding(
        layoutInflater: LayoutInflater,
        parent: ViewGroup
    ): ViewBinding {
        return LudoRecordBinding.inflate(layoutInflater, parent, false)
    }

    override fun bindItem(binding: ViewBinding, position: Int, item: Any?) {
        binding as LudoRecordBinding
        val data = item as LudoRecordEntity
        binding.backgroundImage.applyRipple()

        data.userList?.apply {
            if(size > 1) {
                // This sorts the entity's own list, descending: diffMoneyNum values 5, -2, 10
                // become 10, 5, -2.
                sortWith { a, b -> b.diffMoneyNum.compareTo(a.diffMoneyNum) }
            }
            val user0 = getOrNull(0)
            binding.avatar1.loadImage(data = user0?.avatar, vipLevel = user0?.vipLevel)
            val user1 = getOrNull(1)
            binding.avatar2.loadImage(data = user1?.avatar, vipLevel = user1?.vipLevel)
            val user2 = getOrNull(2)
            binding.avatar3.loadImage(data = user2?.avatar, vipLevel = user2?.vipLevel)
            val user3 = getOrNull(3)
            binding.avatar4.loadImage(data = user3?.avatar, vipLevel = user3?.vipLevel)
        }
        binding.timeText.text = data.createTime.format(dateFormat.value)
        binding.goldText.text = "${data.joinGoldNum}"
    }

}
