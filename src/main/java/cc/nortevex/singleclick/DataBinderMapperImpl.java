/*
 * Empty subclass of LinearBarcodeWriter whose static block creates a SparseIntArray and discards
 * it.
 */
package cc.nortevex.singleclick;

import android.util.SparseIntArray;

import app.util4.LinearBarcodeWriter;

public class DataBinderMapperImpl extends LinearBarcodeWriter {

    static {
        new SparseIntArray(0);
    }

    public DataBinderMapperImpl() {
    }

}
