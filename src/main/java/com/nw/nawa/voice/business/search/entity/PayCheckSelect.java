/*
 * Empty class marked @Keep so code shrinking retains it; it holds no data.
 */
package com.nw.nawa.voice.business.search.entity;

import androidx.annotation.Keep;

@Keep
public final class PayCheckSelect {
}
