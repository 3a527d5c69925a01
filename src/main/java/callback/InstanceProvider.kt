package callback

import app.agency.banner.AgencyBannerDelegate
import db.ListController

/**
 * Makes a fresh instance each time it is called; [kind] 7: the tracker of the rows a search page
 * shows (a [ListController]); 19: the pages of the gift board's agency banner (an [AgencyBannerDelegate]).
 */
class InstanceProvider(private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        7 -> ListController()
        19 -> AgencyBannerDelegate()
        else -> throw IllegalArgumentException("InstanceProvider kind $kind")
    }
}
