package app.home.newuser

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.viewbinding.ViewBinding
import app.binding.FragmentNewUserBinding
import app.common.Logger2
import app.dialogs.NavClickListener
import app.home2.HomeTabPagerAdapter
import app.lifecycle.LifecycleBinder
import app.medal.TabStyleBinder
import app.network.HttpManager
import app.params.HashCombiner
import app.session.UserSession
import app.task.RequestSigner
import app.topup.ResultDispatcher
import app.ui.base.BindingFragment
import app.util.ResourceUtils
import com.google.android.material.tabs.TabLayout
import com.jeremyliao.liveeventbus.LiveEventBus
import com.nw.nawa.voice.R
import com.nw.nawa.voice.business.home.entity.HomeNewTabEntity
import com.nw.nawa.voice.business.home.entity.HomeTopNewUserRankEntity
import com.nw.nawa.voice.business.home.event.EventReqUpdateTopNewUser
import com.nw.nawa.voice.business.home.event.EventUpdateHomeCountry
import com.nw.nawa.voice.business.profile.entity.RegionInfoVO
import com.nw.nawa.voice.global.EventOnMyUserInfoChange
import net.rentarex.HttpRequestFactory
import region.RegionDialog
import androidx.viewpager2.widget.ViewPager2

/**
 * The "new users" page of the home screen: the top three new users of the wealth, charm and room
 * ranks over two tabs, the newest rooms and the rooms of the chosen country. Tapping the country tab
 * again opens the region picker ([regionDialog]).
 */
class NewUserFragment : BindingFragment<FragmentNewUserBinding>() {
    val tabEntities: ArrayList<HomeNewTabEntity> = ArrayList()

    /** The region picker while it is open. */
    var regionDialog: RegionDialog? = null

    val tabSelectedListener: TabStyleBinder = TabStyleBinder(18, this)
    val pageChangeCallback: TabSelectSyncListener = TabSelectSyncListener(this)

    override fun getLogTag(): String = "NewUserF"

    override fun createBinding(inflater: LayoutInflater): ViewBinding = FragmentNewUserBinding.inflate(inflater, null, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = this.binding ?: return
        tabEntities.clear()
        tabEntities.add(HomeNewTabEntity(HomeNewTabEntity.TAB_NEW, ResourceUtils.getString(R.string.home_tab_newest)))
        tabEntities.add(HomeNewTabEntity(HomeNewTabEntity.TAB_COUNTRY, ResourceUtils.getString(R.string.home_tab_country)))

        val tabLayout = binding.tabLayout
        fillHomeTabs(tabLayout, tabEntities.map { it.tabName })
        tabLayout.addOnTabSelectedListener(tabSelectedListener)

        binding.pager.apply {
            orientation = ViewPager2.ORIENTATION_HORIZONTAL
            registerOnPageChangeCallback(pageChangeCallback)
            adapter = HomeTabPagerAdapter(this@NewUserFragment, tabEntities)
            setCurrentItem(0, false)
        }

        // The region of the signed-in user names the country tab until another one is picked.
        UserSession.currentUser?.regionInfoVO?.let { showRegion(it) }
        updateLevelUpVisibility()
        requestNewUserHead()
        // Each rank's head opens the new users' ranking on that rank's page (17 wealth, 18 charm, 19 room).
        listOf(binding.moneyAvatar1, binding.moneyAvatar2, binding.moneyAvatar3).forEach { it.setOnClickListener(NavClickListener(17)) }
        listOf(binding.charmAvatar1, binding.charmAvatar2, binding.charmAvatar3).forEach { it?.setOnClickListener(NavClickListener(18)) }
        listOf(binding.roomAvatar1, binding.roomAvatar2, binding.roomAvatar3).forEach { it?.setOnClickListener(NavClickListener(19)) }

        // MineEventObserver takes any event; its kind tells which one it is given.
        @Suppress("UNCHECKED_CAST")
        LiveEventBus.get(EventOnMyUserInfoChange::class.java).observe(viewLifecycleOwner, MineEventObserver(this, 0) as Observer<EventOnMyUserInfoChange>)
        LiveEventBus.get(EventReqUpdateTopNewUser::class.java).observe(viewLifecycleOwner, MineEventObserver(this, 1) as Observer<EventReqUpdateTopNewUser>)
        LiveEventBus.get(EventUpdateHomeCountry::class.java).observe(viewLifecycleOwner, MineEventObserver(this, 2) as Observer<EventUpdateHomeCountry>)
    }

    /** The level-up entry shows while the signed-in user is still a new user. */
    fun updateLevelUpVisibility() {
        val levelUp = binding?.levelUp ?: return
        levelUp.visibility = if (UserSession.currentUser?.newUser == true) View.VISIBLE else View.GONE
    }

    /** Loads the top three new users of each rank into the header avatars. */
    fun requestNewUserHead() {
        val binding = this.binding ?: return
        val params = HashCombiner.create(0, false)
        HttpManager.prepare(false)
        RequestSigner.sign(params, HttpManager.baseParams, params, "sn")
        Logger2.log(4, "HttpManager", "\u8bf7\u6c42GET=/index/newUserHead")
        val request = HttpRequestFactory.get("/index/newUserHead")
        request.prepare()
        request.param.add(HttpManager.encodeParams(params), "data")
        val show = ResultDispatcher(18, binding)
        LifecycleBinder.bind(request.toObservable(HomeTopNewUserRankEntity::class.java), viewLifecycleOwner)
            .subscribe({ value: Any? -> show(value) }, { error: Throwable ->
                HttpManager.handleRequestError("/index/newUserHead", error, null)
            })
    }

    /** Names the country tab after the chosen region. */
    fun showRegion(region: RegionInfoVO?) {
        val code = region?.simpleCode ?: return
        val tab = binding?.tabLayout?.getTabAt(HomeNewTabEntity.TAB_COUNTRY) ?: return
        tab.customView?.findViewById<TextView>(R.id.tv_content)?.text = code
    }
}

/**
 * Puts one home tab view per name into [tabLayout], in place of its tabs; the first starts
 * selected: bold, in the selected colour, with its indicator.
 */
internal fun fillHomeTabs(tabLayout: TabLayout, names: List<String>) {
    tabLayout.removeAllTabs()
    names.forEachIndexed { index, name ->
        val tab = tabLayout.newTab()
        val tabView = LayoutInflater.from(tabLayout.context).inflate(R.layout.item_home_new_tab, null)
        tabView.findViewById<TextView>(R.id.tv_content)?.apply {
            paint.isFakeBoldText = index == 0
            setTextColor(ResourceUtils.getColor(if (index == 0) R.color.text_dark else R.color.text_grey))
            text = name
        }
        tabView.findViewById<View>(R.id.view_line)?.visibility = if (index == 0) View.VISIBLE else View.INVISIBLE
        tab.setCustomView(tabView)
        tab.setTag(index)
        tabLayout.addTab(tab)
    }
}
