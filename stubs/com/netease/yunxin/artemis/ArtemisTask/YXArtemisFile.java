// Stand-in for NetEase's network diagnostics SDK (YXArtemis; not served here): a file upload probe
// task; the upload's outcome (app.dispatch4.CallbackDispatcher) sets mCode and sends the report.
package com.netease.yunxin.artemis.ArtemisTask;

import com.netease.yunxin.artemis.Artemis.YXArtemisRunTaskCallback;
import com.netease.yunxin.artemis.Artemis.c_2;

public class YXArtemisFile extends c_2 {
    public enum StorageType { NOS, AWS, OSS }

    public long startMill;
    public String objectName;
    public String bucket;
    public long fileSize;
    public StorageType storageType = StorageType.NOS;

    public YXArtemisFile(String taskSpecName, String appKey, String intervalMLSecond, int taskType,
            String userDefineData, String property, YXArtemisRunTaskCallback callback) {
        super(taskSpecName, appKey, intervalMLSecond, taskType, userDefineData, property, callback);
    }

    @Override
    public void taskRun() {
        startMill = System.currentTimeMillis();
    }

    @Override
    public void aggregateResult() {
    }

    @Override
    public void finishTask() {
    }
}
