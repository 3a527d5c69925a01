package app.tabs.adapter

import app.adapter.BaseItemAdapter

/**
 * A tab page list: one row per TabInfo, each view type with its own provider (registered by the
 * list's maker, kind 1 of app.action.LambdaDispatcher).
 */
class TabPageAdapter : BaseItemAdapter()
