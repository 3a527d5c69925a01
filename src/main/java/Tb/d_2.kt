package Tb

/** The pull-to-refresh layout handed to refresh listeners, under the compiled name its callers use. */
@Suppress("ClassName")
typealias d_2 = com.scwang.smart.refresh.layout.api.RefreshLayout
