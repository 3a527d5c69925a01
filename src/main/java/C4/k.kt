package C4

import android.view.View

/** Holds the view d whose alpha a fade animation (AnimatorUpdateHandler kind 1) drives. */
class k(val d: View)
