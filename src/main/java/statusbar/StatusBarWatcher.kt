package statusbar

import app.ui.base.BaseActivity

/** Keeps [host]'s status bar height in step with the window's stable top inset. */
class StatusBarWatcher(@JvmField val host: BaseActivity)
