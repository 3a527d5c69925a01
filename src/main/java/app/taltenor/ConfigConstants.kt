package app.taltenor

import app.web.WebPageHelper
import params.ParamMap

/** The app's help center: one web page, opened on the topic a game asks for. */
object ConfigConstants {
    /** The help center's web page path. */
    const val HELP_CENTER_PAGE = "#/helpCenter"

    /** Opens the help center on [type] (a HelpCenterEntity topic). */
    @JvmStatic
    fun gotoHelpWeb(type: Int) {
        WebPageHelper.openPage(null, HELP_CENTER_PAGE, ParamMap.of("type" to type))
    }
}
