// Stand-in for AgentWeb's FileCompressor (com.just.agentweb.filechooser, not served): holds the
// engines that compress files the page picks.
package com.just.agentweb.filechooser;

import android.net.Uri;
import android.webkit.ValueCallback;

import java.util.concurrent.CopyOnWriteArrayList;

public final class FileCompressor {
    private static final FileCompressor INSTANCE = new FileCompressor();
    private final CopyOnWriteArrayList<FileCompressEngine> engines = new CopyOnWriteArrayList<>();

    public interface FileCompressEngine {
        void compressFile(Uri[] uris, ValueCallback<Uri[]> callback);
    }

    public static FileCompressor getInstance() {
        return INSTANCE;
    }

    public void registerFileCompressEngine(FileCompressEngine engine) {
        if (engine != null && !engines.contains(engine)) {
            engines.add(engine);
        }
    }

    public void unregisterFileCompressEngine(FileCompressEngine engine) {
        engines.remove(engine);
    }

    /** Hands the picked files to the last registered engine, or back unchanged without one. */
    public void compressFile(Uri[] uris, ValueCallback<Uri[]> callback) {
        if (engines.isEmpty()) {
            callback.onReceiveValue(uris);
        } else {
            engines.get(engines.size() - 1).compressFile(uris, callback);
        }
    }
}
