package app.tabs.adapter

import app.adapter.AdapterDelegate
import com.netease.yunxin.artemis.ArtemisTask.b_2

/** The rows of the first view type of a TabPageAdapter; clicks go to [clickCallback]. */
class FirstTabItemProvider(val clickCallback: b_2) : AdapterDelegate
