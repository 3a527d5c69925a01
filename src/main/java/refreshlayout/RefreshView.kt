package refreshlayout

/** A pull-to-refresh layout, as its refresh and load-more listeners get it. */
typealias RefreshView = com.scwang.smart.refresh.layout.api.RefreshLayout
