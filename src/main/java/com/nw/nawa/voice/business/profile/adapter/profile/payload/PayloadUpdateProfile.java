/*
 * Empty class usable as a type-only token; @Keep stops the shrinker removing it.
 */
package com.nw.nawa.voice.business.profile.adapter.profile.payload;

import androidx.annotation.Keep;

@Keep
public final class PayloadUpdateProfile {
}
