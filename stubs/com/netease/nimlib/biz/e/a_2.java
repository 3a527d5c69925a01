// Stand-in for the NetEase IM SDK (com.netease.nimlib, not served here): a request to the IM server,
// under its compiled name.
package com.netease.nimlib.biz.e;

public class a_2 {
}
