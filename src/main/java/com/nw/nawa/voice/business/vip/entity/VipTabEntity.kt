/*
 * Describes one VIP tab by id and display name, with a purchase entity that may be null and can be
 * replaced after construction.
 */
package com.nw.nawa.voice.business.vip.entity

import androidx.annotation.Keep

@Keep
data class VipTabEntity(
		val tabId: Int,
		val tabName: String,
		var vipBuyEntity: VipBuyEntity?
)
{// kt 类似于 java 的 static 关键字
	/**
	 * Tab ids for the VIP levels run from 0 to 7.
	 */
	companion object {

		// tabId
		const val TAB_VIP1: Int = 0
		const val TAB_VIP2: Int = 1
		const val TAB_VIP3: Int = 2
		const val TAB_VIP4: Int = 3
		const val TAB_VIP5: Int = 4
		const val TAB_VIP6: Int = 5
		const val TAB_VIP7: Int = 6
		const val TAB_VIP8: Int = 7
	}
}
