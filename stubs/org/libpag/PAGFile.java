// Stand-in for libpag's PAGFile (org.libpag): PAG's decoder is native and does not run on the JVM
// here, so a "loaded" file only records its path; PAGView draws nothing for it.
package org.libpag;

import android.os.Handler;
import android.os.Looper;

import java.io.File;

public class PAGFile {
    /** Hears when an asynchronous load ends: with the file, or with null when it can't be read. */
    public interface LoadListener {
        void onLoad(PAGFile file);
    }

    private final String path;

    private PAGFile(String path) {
        this.path = path;
    }

    public String path() {
        return path;
    }

    /** No composition is decoded here, so the file has no size: 0. */
    public int width() {
        return 0;
    }

    public int height() {
        return 0;
    }

    /** The file at [path], or null when there is no readable file there. */
    public static PAGFile Load(String path) {
        if (path == null || path.isEmpty()) return null;
        File file = new File(path);
        return file.isFile() && file.canRead() ? new PAGFile(path) : null;
    }

    /** Loads on a worker thread and hands the result to the listener on the main thread. */
    public static void LoadAsync(final String path, final LoadListener listener) {
        new Thread(() -> {
            final PAGFile file = Load(path);
            if (listener == null) return;
            Looper main = Looper.getMainLooper();
            if (main != null) {
                new Handler(main).post(() -> listener.onLoad(file));
            } else {
                listener.onLoad(file);
            }
        }, "PAGFile-load").start();
    }
}
