// Stand-in for the NetEase IM SDK (com.netease.nimlib, not served here): the local database, under its
// compiled name. The stand-in keeps no database files, so a removal is only noted.
package com.netease.nimlib.database;

import android.content.Context;

public final class a_2 {
    private a_2() {
    }

    public static void c(Context context, String path, g_2 remover) {
        synchronized (remover.paths) {
            remover.paths.add(path);
        }
    }
}
