package com.nw.nawa.voice.global;

import androidx.annotation.Keep;

/**
 * 检查动画是否需要播放负载消息
 */
@Keep
public final class PayloadCheckSvgaPlay {
}
