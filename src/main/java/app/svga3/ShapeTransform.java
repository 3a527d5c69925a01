/*
 * Plain data with no behavior: a matrix, an item list, a style reference, an opacity and an extra
 * value, all public.
 */
package app.svga3;

import android.graphics.Matrix;

import com.google.android.gms.internal.measurement.A_2;

import java.util.List;

import pb.ShapeStyleData;

public final class ShapeTransform {
    public A_2 extra;
    public List items;
    public Matrix matrix;
    public ShapeStyleData styleRef;
    public double opacity;
}
