package com.pridera.common.glide

import I4.b_2

import android.content.Context

import com.bumptech.glide.e_2

class MyGlideConfig : b_2() {
    override fun a(context: Context, builder: e_2) {
        // The L makes the last multiply Long, giving 10,737,418,240, which exceeds Int's
        // 2,147,483,647 maximum.
        builder.i = O1.e_2(context, 10*1024 * 1024 *1024L)
    }
}
