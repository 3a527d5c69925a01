package app.paging

/** The fans list's paging: the page the last request asked for (from 1). */
object PageState {
    @JvmField var pageNo: Int = 1
}
