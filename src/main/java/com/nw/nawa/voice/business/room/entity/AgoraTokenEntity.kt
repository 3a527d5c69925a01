/*
 * Holds a nullable Agora token string, so readers must handle null.
 */
package com.nw.nawa.voice.business.room.entity

import androidx.annotation.Keep

@Keep
data class AgoraTokenEntity(val token: String?)
