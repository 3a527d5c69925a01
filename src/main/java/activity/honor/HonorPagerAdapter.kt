package activity.honor

import app.adapter.BaseItemAdapter
import app.adapterkit.ItemTypeResolver

/**
 * The pages of the new-user honor screen: each tab type's delegate is registered with
 * addItemType, and [itemTypeListener] tells the type of each page.
 */
class HonorPagerAdapter : BaseItemAdapter() {
    var itemTypeListener: ItemTypeResolver?
        get() = itemTypeResolver
        set(value) {
            itemTypeResolver = value
        }
}
