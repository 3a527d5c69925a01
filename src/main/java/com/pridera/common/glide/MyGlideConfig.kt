/*
 * Glide app module that replaces the default disk cache with one in the app's internal cache
 * directory.
 */
package com.pridera.common.glide

import com.bumptech.glide.module.AppGlideModule

import android.content.Context

import com.bumptech.glide.GlideBuilder
import com.bumptech.glide.load.engine.cache.InternalCacheDiskCacheFactory

class MyGlideConfig : AppGlideModule() {
    override fun applyOptions(context: Context, builder: GlideBuilder) {
        // 10*1024*1024 fits in an Int (10,485,760), and the final 1024L widens the product to
        // Long: 10,737,418,240 bytes, or 10 GiB.
        builder.setDiskCache(InternalCacheDiskCacheFactory(context, 10*1024 * 1024 *1024L))
    }
}
