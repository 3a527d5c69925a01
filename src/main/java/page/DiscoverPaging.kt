package page

/**
 * Paging state of the discover list (DiscoverPageAdapter): a refresh sets [pageNo] to 1 and each
 * load-more adds one.
 */
object DiscoverPaging {
    @JvmField
    var pageNo = 1
}
