package app.click

import android.view.View

/** The tip over the message list that points to the user's family chat ([tipView]). */
class FamilyTipHolder(@JvmField val tipView: View)
