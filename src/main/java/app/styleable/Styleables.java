package app.styleable;

/** Attribute sets the views read from their XML. */
public final class Styleables {
    private Styleables() {
    }

    /** An image view's image and tint: android:src, srcCompat, tint, tintMode (in this order). */
    public static final int[] imageViewAttrs = androidx.appcompat.R.styleable.AppCompatImageView;
}
