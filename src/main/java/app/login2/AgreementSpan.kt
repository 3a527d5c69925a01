/*
 * Renders and handles one clickable link in the login agreement text. A linkType of 0 opens the
 * service web page and any other value opens the privacy page. Both kinds are drawn underlined in
 * the same resource color, and LoginFragment attaches one of each type.
 */
package app.login2

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import app.country.ActionHolder
import app.util.ResourceUtils

class AgreementSpan(val fragment: LoginFragment, val linkType : Int) : ClickableSpan() {

        override fun onClick(widget: View) {
            when (linkType) {
                0 -> {
                    ActionHolder.showWebPage(fragment, "service.html", null)

                }
                else -> {
                    ActionHolder.showWebPage(fragment, "privacy.html", null)

                }
            }


        }

        override fun updateDrawState(ds: TextPaint) {
            when (linkType) {
                0 -> {
                    // The superclass styling is applied first, so the color and underline set next
                    // override its defaults.
                    super.updateDrawState(ds)
                    ds.color = ResourceUtils.getColor(2131099870)
                    ds.isUnderlineText = true
                }
                else -> {
                    super.updateDrawState(ds)
                    ds.color = ResourceUtils.getColor(2131099870)
                    ds.isUnderlineText = true
                }
            }


        }}
