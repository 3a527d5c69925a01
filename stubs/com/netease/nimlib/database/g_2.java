// Stand-in for the NetEase IM SDK (com.netease.nimlib, not served here): the list of local databases
// to remove, under its compiled name.
package com.netease.nimlib.database;

import java.util.ArrayList;
import java.util.List;

public class g_2 {
    public final List<String> paths = new ArrayList<>();
}
