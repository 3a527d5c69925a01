/*
 * Callback whose invoke just returns the result of PhotosSelectManager.d().
 */
package com.luck.picture.lib.manager.photo;

public final class a_2 implements functions.Callback {
    @Override // functions.Callback
    public final Object invoke() {
        return PhotosSelectManager.d();
    }
}
