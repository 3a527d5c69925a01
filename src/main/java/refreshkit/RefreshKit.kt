package refreshkit

/** The refresh layout's component types, under the names the UI startup imports. */
typealias HeaderView = com.scwang.smart.refresh.layout.api.RefreshHeader
typealias RefreshContainer = com.scwang.smart.refresh.layout.api.RefreshLayout
typealias LifecycleEvent = com.scwang.smart.refresh.layout.api.RefreshFooter
