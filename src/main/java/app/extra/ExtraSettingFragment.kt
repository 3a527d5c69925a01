package app.extra

import android.view.LayoutInflater
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import app.binding.RoomBlackListBinding
import app.network.HttpManager
import app.room.adapter.UserCardAdapter
import app.ui.base.BindingFragment
import app.util.ResourceUtils
import app.util.ToastUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.nw.nawa.voice.R
import com.nw.nawa.voice.business.profile.entity.UserInfoEntity
import com.nw.nawa.voice.global.EventOpenUserProfile

/**
 * The user's blacklist (the settings entry TAG_BLACK_LIST): the users blocked, from
 * /user/blacklist/list, one card each, and their number; a tap opens that user's profile, where
 * the block can be lifted. Pulling the list down loads it again.
 */
class ExtraSettingFragment : BindingFragment<RoomBlackListBinding>() {
    private val adapter = UserCardAdapter()

    override fun getLogTag(): String = "BlackListF"

    override fun createBinding(inflater: LayoutInflater): ViewBinding = RoomBlackListBinding.inflate(inflater, null, false)

    override fun initViews() {
        val b = binding ?: return
        b.root.findViewById<TextView>(R.id.tv_title)?.text = ResourceUtils.getString(R.string.setting_blacklist, null)
        b.rvData.layoutManager = LinearLayoutManager(b.rvData.context)
        b.rvData.adapter = adapter
        b.refreshLoad.setEnableLoadMore(false)
        b.refreshLoad.setOnRefreshListener { load() }
        b.ivBack.setOnClickListener { pop() }
        adapter.setOnItemClickListener { _, _, position ->
            val user = adapter.getItem(position) as UserInfoEntity?
            if (user != null) {
                LiveEventBus.get(EventOpenUserProfile::class.java).post(EventOpenUserProfile(user.uid))
            }
        }
        load()
    }

    private fun load() {
        HttpManager.request(false, "/user/blacklist/list", emptyMap(), Array<UserInfoEntity>::class.java) { code, data, msg ->
            binding?.refreshLoad?.finishRefresh()
            if (code == 200) {
                val users = (data as Array<*>?)?.toList() ?: emptyList<Any>()
                adapter.submitList(users)
                binding?.tvTitle?.text = users.size.toString()
            } else if (msg.isNotEmpty()) {
                ToastUtils.show(msg)
            }
        }
    }
}
