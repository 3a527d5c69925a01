package app.valnoto.history

import app.adapter.BaseItemAdapter

/**
 * The pages of the lucky bag history dialog: one row per tab, each view type with its own binder
 * (registered by the dialog's maker).
 */
class ValnoToHistoryAdapter : BaseItemAdapter()
