/*
 * One object that serves as both a camera image engine and a media query filter. Each of its four
 * members delegates to a PhotosSelectManager nested type or to PhotosSelectManager.f, adding no
 * logic of its own.
 */
package com.luck.picture.lib.manager.photo;

import android.content.Context;
import android.widget.ImageView;

import com.luck.lib.camerax.CameraImageEngine;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnQueryFilterListener;

public final class e_2 implements CameraImageEngine, OnQueryFilterListener {
    /**
     * Static pass-throughs to PhotosSelectManager.ImageFileCompressEngine that return its results
     * unchanged.
     */
    public static boolean a(String str) {
        return PhotosSelectManager.ImageFileCompressEngine.a(str);
    }

    public static String b(String str) {
        return PhotosSelectManager.ImageFileCompressEngine.b(str);
    }

    @Override // com.luck.lib.camerax.CameraImageEngine
    public final void loadImage(Context context, String str, ImageView imageView) {
        PhotosSelectManager.MeOnCameraInterceptListener.a(context, str, imageView);
    }

    @Override // com.luck.picture.lib.interfaces.OnQueryFilterListener
    public final boolean onFilter(LocalMedia localMedia) {
        return PhotosSelectManager.f(localMedia);
    }
}
