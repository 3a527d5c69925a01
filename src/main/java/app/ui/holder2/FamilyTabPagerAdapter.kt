package app.ui.holder2

import app.adapter.BaseItemAdapter

/**
 * The pages of the family detail screen, one per tab: each tab type's delegate is registered with
 * addItemType, and itemTypeResolver tells the type of each page.
 */
class FamilyTabPagerAdapter : BaseItemAdapter()
