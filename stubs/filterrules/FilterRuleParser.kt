// Stand-in for the Facebook SDK's app-event internals (not served here), which
// app/room/background2/BackgroundTask runs as merged tasks: the reader of the server's filter
// rules: each key of the rules object becomes a rule.
package filterrules

import datafilter.DataFilterRules
import org.json.JSONObject

object FilterRuleParser {
    @JvmStatic
    fun parse(json: JSONObject) {
        for (key in json.keys()) DataFilterRules.getRules().add(key)
    }
}
