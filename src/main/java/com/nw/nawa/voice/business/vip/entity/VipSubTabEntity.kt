package com.nw.nawa.voice.business.vip.entity

import androidx.annotation.Keep

@Keep
data class VipSubTabEntity(
		val tabId: Int,
		val tabName: String,
		val fartherTag: Int
)
{// kt 类似于 java 的 static 关键字
	/**
	 * TAB_REWARD and TAB_PRIVILEGE are the two tabId values for VIP sub-tabs.
	 */
	companion object {
		const val TAB_REWARD: Int = 0
		const val TAB_PRIVILEGE: Int = 1
	}
}
