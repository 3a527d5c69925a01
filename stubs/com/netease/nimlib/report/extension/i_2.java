// Stand-in for the NetEase IM SDK (com.netease.nimlib, not served here): an extension of an event report,
// under its compiled name.
package com.netease.nimlib.report.extension;

public class i_2 {
}
