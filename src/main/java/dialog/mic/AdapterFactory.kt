package dialog.mic

import app.list.ItemTypeRegistry
import app.chat2.ChatManager
import app.list.EmojiAdapter

/**
 * Makers of lazily made values and small callbacks, by kind (the number each caller passes):
 * 21: the group chat's message adapter; 22: its emoji adapter; 23: its long-press menu options (filled by app.medal.MultiCallback kind 23);
 * 24: takes the family's admin list (a List) into ChatManager.familyManagers.
 * 3: the room background list's adapter (DalvoTecFragment).
 * 6-8, 13-15, 25, 26: the home pages' tab fragments (HomeMinePagerAdapter, HomeTabPagerAdapter); 13-15 get tabId 0-2.
 * 1, 2: the bill filter's income/expense and account chips (VelveVikDialog).
 * The kinds of other screens go into the same switches.
 */
class AdapterFactory(private val kind: Int) : () -> Any?, (Any?) -> Any? {
    override fun invoke(): Any? = when (kind) {
        1, 2 -> app.bill.ui.VelveVikAdapter()
        3 -> app.room.adapter.RoomBackgroundAdapter()
        21 -> ItemTypeRegistry()
        22 -> EmojiAdapter()
        23 -> ArrayList<com.nw.nawa.voice.business.room.entity.OptionEntity>()
        6 -> app.home.newuser.MineFragment()
        7 -> app.home.newuser.PopularPageFragment()
        8 -> app.home.newuser.NewUserFragment()
        13, 14, 15 -> app.home.HomeTabFragment().apply { arguments = android.os.Bundle().apply { putInt("tabId", kind - 13) } }
        25 -> app.home2.HomeNewFragment()
        26 -> app.home2.NewCountryFragment()
        else -> throw IllegalStateException("AdapterFactory: kind $kind makes nothing")
    }

    override fun invoke(value: Any?): Any? {
        when (kind) {
            24 -> ChatManager.familyManagers = (value as List<*>?) ?: emptyList<Any?>()
            else -> throw IllegalStateException("AdapterFactory: kind $kind takes no value")
        }
        return Unit
    }
}
