// Stand-in for NetEase's network diagnostics SDK (YXArtemis, shipped with the NetEase IM SDK; not
// served here): told when a diagnostics task has finished.
package com.netease.yunxin.artemis.Artemis;

public interface YXArtemisRunTaskCallback {
    void onCompleted(String taskSpecName);
}
