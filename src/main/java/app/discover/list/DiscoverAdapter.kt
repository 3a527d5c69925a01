package app.discover.list

import app.adapter.BaseItemAdapter

/**
 * The pages of the find screen, one per tab: the discover page's delegate is registered with
 * addItemType, and itemTypeResolver tells the type of each page.
 */
class DiscoverAdapter : BaseItemAdapter()
