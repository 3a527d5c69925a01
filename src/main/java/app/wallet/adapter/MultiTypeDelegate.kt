package app.wallet.adapter

import app.adapter.BaseItemAdapter
import app.adapterkit.ItemTypeResolver

/**
 * A list of several page types (the wallet's tab pages): each type's delegate is registered with
 * register, and [typeFactory] tells the type of each page.
 */
class MultiTypeDelegate : BaseItemAdapter() {
    var typeFactory: ItemTypeResolver?
        get() = itemTypeResolver
        set(value) {
            itemTypeResolver = value
        }
}
