package com.luck.picture.lib.manager.photo

import T1.A_2
import T1.h_2

import android.content.Context
import android.widget.ImageView

import com.luck.picture.lib.R
import com.luck.picture.lib.engine.ImageEngine
import com.luck.picture.lib.utils.ActivityCompatHelper

/**
 * @描述: Media loading engine.
 */
class PhotoSelectGlideEngine private constructor() : ImageEngine {
    /**
     * Every call returns the same shared instance, and the private constructor blocks any other.
     */
    companion object {
        fun createGlideEngine(): PhotoSelectGlideEngine {
            return InstanceHolder.instance
        }
    }

    /**
     * The holder object is initialized on first access, so the instance is created once and
     * lazily.
     */
    object InstanceHolder {
        val instance = PhotoSelectGlideEngine()
    }

    override fun loadAlbumCover(context: Context, url: String, imageView: ImageView) {
        // When assertValidRequest rejects the context, nothing is loaded and the view is left
        // untouched.
        if (ActivityCompatHelper.assertValidRequest(context)) {
            // Album covers pass a fixed 180 by 180 here; grid cells pass 200 by 200.
            val request = com.bumptech.glide.b_2.b(context).b(context)
                .b()
                .T(url)
                .s(180, 180)
                .k()
                .z()
                .G(h_2(), A_2())
                .t(R.drawable.ps_ic_placeholder)
            request.N(imageView)
        }
    }

    override fun loadGridImage(context: Context, url: String, imageView: ImageView) {
        if (ActivityCompatHelper.assertValidRequest(context)) {
            val request = com.bumptech.glide.b_2.b(context)
                .b(context)
                .b()
                .T(url)
                .s(200, 200)
                .c()
                .k()
            request.N(imageView)
        }
    }

    override fun loadImage(context: Context, url: String, imageView: ImageView) {
        if (ActivityCompatHelper.assertValidRequest(context)) {
            val request = com.bumptech.glide.b_2.b(context)
                .b(context)
                .b()
                .T(url)
                .k()
            request.N(imageView)
        }
    }

    /**
     * Unlike the load methods, pause and resume skip the assertValidRequest check.
     */
    override fun pauseRequests(context: Context) {
        com.bumptech.glide.b_2.b(context).b(context).d()
    }

    override fun resumeRequests(context: Context) {
        com.bumptech.glide.b_2.b(context).b(context).e()
    }

    /**
     * The caller's width and height take the place of the fixed sizes used elsewhere.
     */
    override fun loadImage(
        context: Context,
        imageView: ImageView,
        url: String,
        width: Int,
        height: Int,
    ) {
        if (ActivityCompatHelper.assertValidRequest(context)) {
            val request = com.bumptech.glide.b_2.b(context)
                .b(context)
                .b()
                .T(url)
                .s(width, height)
                .k()
            request.N(imageView)
        }
    }
}
