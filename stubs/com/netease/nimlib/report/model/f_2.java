// Stand-in for the NetEase IM SDK (com.netease.nimlib, not served here): an event report's model, under
// its compiled name.
package com.netease.nimlib.report.model;

public class f_2 {
}
