package app.util

import app.login.GoogleLoginHelper

/** A count in short form: "999", "1.5K", "1.9M", capped at "1000M+". */
fun formatCount(count: Long): String = GoogleLoginHelper.formatCount(count)
