/*
 * Applies image and tint attributes to one ImageView. loadFromAttributes reads the styled
 * attributes once, loads a drawable only when the view has none, and sets the tint list and mode
 * when those attributes are present. applyImageTint later re-tints the current drawable from the
 * imageTint field. loadFromAttributes sets neither imageTint nor tintMode, so callers must fill
 * them.
 */
package app.binding.apply;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

import androidx.core.view.ViewCompat;

import app.client.FollowEventHandler;
import app.compat.DrawableResources;
import app.styleable.Styleables;

/**
 * ImageView 图片与色调属性的辅助类
 */
public final class ImageViewHelper {

    public FollowEventHandler imageTint;

    public int tintMode = 0;

    public final ImageView view;

    public ImageViewHelper(ImageView view) {
        this.view = view;
    }

    /**
     * 解析并应用图片与色调属性
     */
    public final void loadFromAttributes(AttributeSet statusCode, int path) {
        ImageView imageView = view;
        Context context = imageView.getContext();
        int[] enabledState = Styleables.imageViewAttrs;
        AnimTrack animTrack = AnimTrack.obtain(context, statusCode, enabledState, path);
        TypedArray typedArray = (TypedArray) animTrack.array;
        ViewCompat.saveAttributeDataForStyleable(imageView, imageView.getContext(), enabledState, statusCode, (TypedArray) animTrack.array, path, 0);
        try {
            Drawable resultDrawable = imageView.getDrawable();
            if (resultDrawable == null) {
                // Index 1 is read as a resource id, and -1 means unset. This branch runs only when
                // the view has no drawable, so a drawable already on the view is never replaced.
                int image = typedArray.getResourceId(1, -1);
                if (image != -1) {
                    resultDrawable = DrawableResources.getDrawable(imageView.getContext(), image);
                    if (resultDrawable != null) {
                        imageView.setImageDrawable(resultDrawable);
                    }
                }
            }
            if (resultDrawable != null) {
                // fixDrawable runs on whatever drawable is present, whether it came from the view
                // or from the attribute.
                TintHelper.fixDrawable(resultDrawable);
            }

            if (typedArray.hasValue(2)) {
                imageView.setImageTintList(animTrack.getColorStateList(2));
            }
            if (typedArray.hasValue(3)) {
                // Index 3 is read as an int with -1 as its default, then mapped by parseTintMode
                // with null as its second argument.
                imageView.setImageTintMode(TintHelper.parseTintMode(typedArray.getInt(3, -1), null));
            }
        } finally {
            // The obtained attributes are recycled even when a step above throws.
            animTrack.recycle();
        }
    }

    /**
     * 应用图片色调
     */
    public final void applyImageTint() {
        ImageView imageView = view;
        Drawable imagesDrawable = imageView.getDrawable();
        if (imagesDrawable != null) {
            TintHelper.fixDrawable(imagesDrawable);
        }
        if (imagesDrawable != null) {
            FollowEventHandler originColor = imageTint;
            if (originColor != null) {
                DrawableTinter.tintDrawable(imagesDrawable, originColor, imageView.getDrawableState());
            }
        }
    }

}
