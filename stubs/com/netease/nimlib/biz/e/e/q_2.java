// Stand-in for the NetEase IM SDK (com.netease.nimlib, not served here): a request queue, under its
// compiled name; requests handed to it wait here, as no server takes them.
package com.netease.nimlib.biz.e.e;

import com.netease.nimlib.biz.e.a_2;

import java.util.ArrayList;
import java.util.List;

public class q_2 {
    public final List<a_2> pending = new ArrayList<>();
}
