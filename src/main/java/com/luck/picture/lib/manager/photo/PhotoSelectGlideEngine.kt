/*
 * Implements the picture library's ImageEngine with Glide, turning each load call into a bitmap
 * request tied to the given context. Every load method first asks
 * ActivityCompatHelper.assertValidRequest about the context and does nothing when it is refused.
 * The load methods differ only in sizing and transforms: album covers are small and rounded, grid
 * cells are center-cropped squares, and plain loads keep the source size or use the caller's
 * dimensions. One shared instance is handed out by the companion factory.
 */
package com.luck.picture.lib.manager.photo

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners

import android.content.Context
import android.widget.ImageView

import com.luck.picture.lib.R
import com.luck.picture.lib.engine.ImageEngine
import com.luck.picture.lib.utils.ActivityCompatHelper

/**
 * @描述: Media loading engine.
 */
class PhotoSelectGlideEngine private constructor() : ImageEngine {
    companion object {
        /**
         * Returns the same instance on every call, since the private constructor leaves this as
         * the only way to get one.
         */
        fun createGlideEngine(): PhotoSelectGlideEngine {
            return InstanceHolder.instance
        }
    }

    object InstanceHolder {
        val instance = PhotoSelectGlideEngine()
    }

    override fun loadAlbumCover(context: Context, url: String, imageView: ImageView) {
        if (ActivityCompatHelper.assertValidRequest(context)) {
            // The 180x180 target is scaled by sizeMultiplier 0.5, so the cover is decoded at about
            // 90x90 before the center crop and 8-pixel corner rounding.
            val request = Glide.with(context)
                .asBitmap()
                .load(url)
                .override(180, 180)
                .sizeMultiplier(0.5f)
                .transform(CenterCrop(), RoundedCorners(8))
                .placeholder(R.drawable.ps_ic_placeholder)
            request.into(imageView)
        }
    }

    override fun loadGridImage(context: Context, url: String, imageView: ImageView) {
        if (ActivityCompatHelper.assertValidRequest(context)) {
            val request = Glide.with(context)
                .asBitmap()
                .load(url)
                .override(200, 200)
                .centerCrop()
            request.into(imageView)
        }
    }

    override fun loadImage(context: Context, url: String, imageView: ImageView) {
        if (ActivityCompatHelper.assertValidRequest(context)) {
            val request = Glide.with(context)
                .asBitmap()
                .load(url)
            request.into(imageView)
        }
    }

    /**
     * Pause and resume skip the context check and act on all Glide requests tied to that context.
     */
    override fun pauseRequests(context: Context) {
        Glide.with(context).pauseRequests()
    }

    override fun resumeRequests(context: Context) {
        Glide.with(context).resumeRequests()
    }

    override fun loadImage(
        context: Context,
        imageView: ImageView,
        url: String,
        width: Int,
        height: Int,
    ) {
        if (ActivityCompatHelper.assertValidRequest(context)) {
            val request = Glide.with(context)
                .asBitmap()
                .load(url)
                .override(width, height)
            request.into(imageView)
        }
    }
}
