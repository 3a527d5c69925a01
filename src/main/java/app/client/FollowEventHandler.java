package app.client;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;

/**
 * The tint an image view asks for: a colour list and a blend mode, each with a flag telling
 * whether it was given.
 */
public final class FollowEventHandler {
    public ColorStateList tintList;
    public PorterDuff.Mode tintMode;
    public boolean hasTintList;
    public boolean hasTintMode;
}
