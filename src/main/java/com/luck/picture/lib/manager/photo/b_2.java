/*
 * Captures nine selection settings at construction and, when invoked with a list, forwards them
 * and that list to PhotosSelectManager.b. Because the fields are final, the settings stay fixed
 * for the life of the callback.
 */
package com.luck.picture.lib.manager.photo;

import app.function.BinaryOperation;
import callback.ResultCallback;

import androidx.fragment.app.FragmentActivity;

import java.util.List;

public final class b_2 implements ResultCallback {
    public final BinaryOperation a;
    public final FragmentActivity b;
    public final float d;
    public final float e;
    public final int h;
    public final boolean i;
    public final boolean g;
    public final boolean c;
    public final List f;

    /**
     * Parameters land in the fields out of declaration order: single goes to c, maxCount to h,
     * showCamera to g and compress to i. Match the fields by this mapping, not by position.
     */
    public b_2(FragmentActivity fragment, boolean single, int maxCount, boolean showCamera, float maxSize, float minSize, boolean compress, List selectedMedia, BinaryOperation callback) {
        this.a = callback;
        this.b = fragment;
        this.c = single;
        this.h = maxCount;
        this.g = showCamera;
        this.d = maxSize;
        this.e = minSize;
        this.f = selectedMedia;
        this.i = compress;
    }

    @Override // functions.ResultCallback
    public final Object invoke(Object obj) {
        boolean compress = this.i;
        // The argument must be a List, or this cast throws ClassCastException.
        List list = (List) obj;
        return PhotosSelectManager.b(this.a, this.b, this.c, this.d, this.e, this.f, this.g, this.h, compress, list);
    }
}
