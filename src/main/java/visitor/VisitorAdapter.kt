/*
 * Binds VisitorEntity rows for one of two lists, chosen by the constructor's viewType: 1 picks the
 * visitor count, visit time and icon, and any other value picks the like fields. From the eleventh
 * row on, users below level 3 see the row blurred and the gender icon hidden. Rows are also
 * grouped by day: getGroupDate2 formats each item's groupDate, and isFirstInGroup compares
 * neighbouring rows. VisitorItemDecoration uses both to place and draw date headers.
 */
package visitor

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.adapter.BaseBindingAdapter
import app.session.UserSession
import app.image.ImageLoader
import app.util.DateFormatUtil
import app.util.ResourceUtils
import app.util.twoDigits
import com.nw.nawa.voice.business.visitor.entity.VisitorEntity
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class VisitorAdapter(
    private val viewType: Int
) : BaseBindingAdapter() {

    /**
     * Created lazily and reused for every groupDate lookup.
     */
    private val dateFormat by lazy {
        SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
    }

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return VisitorViewHolder(parent)
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        item: Any?
    ) {
        (holder as VisitorViewHolder).apply {
            // Items of other types leave the holder as it was.
            if (item !is VisitorEntity) return

            views.apply {
                ImageLoader.loadPlaceholderImage(item.avatar, ivAvatar)

                tvNick.apply {
                    text = item.nick
                }

                tvId.apply {
                    text = "ID:" + item.appNoStr
                }
                // position > 9 means index 10 onward, so the first ten rows stay visible to every
                // level.
                if (position>9 && UserSession.getUserLevel() < 3) {
                    ivGender.visibility = View.GONE
                } else {
                    ivGender.apply {
                        setImageResource(
                            if (item.gender == 1) {
                                2131231305
                            } else {
                                2131231306
                            }
                        )
                        visibility = View.VISIBLE
                    }
                }

                ivType.apply {
                    setImageResource(
                        if (viewType == 1) {
                            2131231603
                        } else {
                            2131231334
                        }
                    )
                }

                tvNum.apply {
                    val number = if (viewType == 1) {
                        item.visitorNum
                    } else {
                        item.likeNum
                    }
                    // Counts above 99 are capped; for example, 150 shows "99+" and 42 shows "42".
                    text = ResourceUtils.getString(2131952630, if (number > 99) "99+" else number.toString())
                }

                tvTime.apply {
                    val time = if (viewType == 1) {
                        item.lastVisitorTime
                    } else {
                        item.lastLikeTime
                    }
                    val cur = Calendar.getInstance()
                    val cal = Calendar.getInstance()
                    cal.timeInMillis = time

                    val year = cal.get(Calendar.YEAR)
                    val month = cal.get(Calendar.MONTH)
                    val day = cal.get(Calendar.DAY_OF_MONTH)

                    val hour = cal.get(Calendar.HOUR_OF_DAY)
                    // Hours 0 to 11 become "AM h" and 12 to 23 become "PM h-12", with 0 and 12 shown as 12.
                    // For example, 15:05 shows "PM 3:05" and 12:30 shows "PM 12:30".
                    val meridiem = if(hour < 12 && hour >= 0) {
                        "AM ${if (hour == 0) 12 else hour}"
                    } else {
                        "PM ${if (hour == 12) 12 else hour - 12}"
                    }
                    val minute = cal.get(Calendar.MINUTE)

                    // 当天只显示时间，其余显示日期
                    val date = if (year == cur.get(Calendar.YEAR)) {
                        if (month == cur.get(Calendar.MONTH)) {
                            when (cur.get(Calendar.DAY_OF_MONTH) - day) {
                                0 -> {
                                    "$meridiem:${minute.twoDigits()}"
                                }

                                else -> {
                                    "$year-${(month + 1).twoDigits()}-${day.twoDigits()}"
                                }
                            }
                        } else {
                            "$year-${(month + 1).twoDigits()}-${day.twoDigits()}"
                        }
                    } else {
                        "$year-${(month + 1).twoDigits()}-${day.twoDigits()}"
                    }

                    text = ResourceUtils.getString(2131952181, date)
                }

                // runCatching keeps a blur setup failure from stopping the bind.
                runCatching {
                    if (position>9 && UserSession.getUserLevel() < 3) {
                        blurView.setBlurEnabled(true)
                        blurView.setupWith(clContent).setBlurRadius(4f)
                    } else {

                        // Blur must be switched off explicitly, because recycled holders may have
                        // had it on.
                        blurView.setBlurEnabled(false)
                    }
                }
            }
        }
    }

    fun getGroupDate2(position: Int): String {
        // Out-of-range positions give "". For example, -1 (no layout position) or one past the end
        // both yield an empty string.
        return if (items.size > position && position > -1) {
            DateFormatUtil.format((items[position] as VisitorEntity).groupDate, dateFormat)
        } else {
            ""
        }
    }

    /**
     * For group dates [A, A, B], positions 0, 1 and 2 give true, false and true. One past the end
     * compares "" with the last date and gives true.
     */
    fun isFirstInGroup(position: Int): Boolean {
        if (position == 0) {
            return true
        }
        val curData = getGroupDate2(position)
        val preData = getGroupDate2(position - 1)
        return !curData.equals(preData)
    }
}
