/*
 * Carries a payment outcome as a LiveEvent; the companion constants name the two result codes.
 */
package com.nw.nawa.voice.global

import androidx.annotation.Keep
import com.jeremyliao.liveeventbus.core.LiveEvent

// 支付结果

@Keep
data class EventPayResult(val result: Int) : LiveEvent {

	companion object {

		const val PAY_SUCCESS = 1 // 支付成功
		const val PAY_FAIL = -1 // 支付失败
	}
}
