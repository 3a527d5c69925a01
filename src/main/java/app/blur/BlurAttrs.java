/*
 * Single-element attribute array listing R.attr.blurImage, shared through a static field.
 */
package app.blur;

import com.nw.nawa.voice.R;

public abstract class BlurAttrs {
    public static final int[] attrs = {R.attr.blurImage};
}
