/*
 * A single Path created at class load and shared by every caller.
 */
package app.svga3;

import android.graphics.Path;

public abstract class SharedPaths {
    public static final Path sharedPath = new Path();
}
