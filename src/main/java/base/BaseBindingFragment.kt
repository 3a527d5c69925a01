package base

import app.ui.base.BindingFragment

/** The binding page under the name some pages import: the same class as [BindingFragment]. */
typealias BaseBindingFragment<VB> = BindingFragment<VB>
