/*
 * Holds a callback, an activity, a flag and two floats, then on invoke passes them with the
 * received list to PhotosSelectManager.e.
 */
package com.luck.picture.lib.manager.photo;

import app.function.BinaryOperation;
import callback.ResultCallback;

import androidx.fragment.app.FragmentActivity;

import java.util.List;

public final class d_2 implements ResultCallback {
    public final BinaryOperation a;
    public final FragmentActivity b;
    public final float e;
    public final boolean c;
    public final float d;

    /**
     * Here the fields follow the parameters in order: single to c, width to d and height to e,
     * with callback stored in a.
     */
    public d_2(FragmentActivity fragment, boolean single, float width, float height, BinaryOperation callback) {
        this.a = callback;
        this.b = fragment;
        this.c = single;
        this.d = width;
        this.e = height;
    }

    @Override // functions.ResultCallback
    public final Object invoke(Object obj) {
        float height = this.e;
        // The argument must be a List, or this cast throws ClassCastException.
        List list = (List) obj;
        return PhotosSelectManager.e(this.a, this.b, this.c, this.d, height, list);
    }
}
