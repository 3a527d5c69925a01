// Stand-in for NetEase's network diagnostics SDK (YXArtemis; not served here): an HTTP probe task.
// Its request's outcome comes back through a ProbeHttpListener (ArtemisTask.b_2), which sets mCode
// and sends the report; this stand-in's run only stamps the start.
package com.netease.yunxin.artemis.ArtemisTask;

import com.netease.yunxin.artemis.Artemis.YXArtemisRunTaskCallback;
import com.netease.yunxin.artemis.Artemis.c_2;

public class YXArtemisHttp extends c_2 {
    public long startMill;
    public String url;

    public YXArtemisHttp(String taskSpecName, String appKey, String intervalMLSecond, int taskType,
            String userDefineData, String property, YXArtemisRunTaskCallback callback, String url) {
        super(taskSpecName, appKey, intervalMLSecond, taskType, userDefineData, property, callback);
        this.url = url;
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
