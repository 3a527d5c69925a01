// Stand-in for the NetEase IM SDK (com.netease.nimlib, not served here): the push connection's settings,
// under their compiled name.
package com.netease.nimlib.push.a.c;

public class b_2 {
}
