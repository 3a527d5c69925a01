/*
 * Three-argument callback whose stored type picks the handler: 0 calls PhotosSelectManager.c and
 * any other value calls PhotosSelectManager.a, both with the same unpacked arguments.
 */
package com.luck.picture.lib.manager.photo;

import app.callback.CallbackInterface;

import java.util.List;

public final class c_2 implements CallbackInterface {
    public final int a;

    public c_2(int type) {
        this.a = type;
    }

    @Override // functions.CallbackInterface
    public final Object invoke(Object flag, Object first, Object second) {
        int type = this.a;
        // Unboxing needs a non-null Boolean; a null flag throws NullPointerException.
        boolean booleanValue = ((Boolean) flag).booleanValue();
        List list = (List) first;
        List otherList = (List) second;
        switch (type) {
            case 0:
                return PhotosSelectManager.c(booleanValue, list, otherList);
            default:
                return PhotosSelectManager.a(booleanValue, list, otherList);
        }
    }
}
