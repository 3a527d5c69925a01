/*
 * Pair of sign flags; @Keep stops shrinkers from renaming these fields.
 */
package com.nw.nawa.voice.business.home.sign

import androidx.annotation.Keep

@Keep
data class CheckSign(val signFlag: Boolean, val signSwitch: Boolean)
