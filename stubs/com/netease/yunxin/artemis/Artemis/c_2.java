// Stand-in for NetEase's network diagnostics SDK (YXArtemis; not served here): the base of a
// diagnostics task. run() runs the probe (taskRun), builds and sends its report (aggregateResult),
// cleans up (finishTask) and tells the callback.
package com.netease.yunxin.artemis.Artemis;

public abstract class c_2 {
    public final String taskSpecName;
    public final String appKey;
    public final String intervalMLSecond;
    public final int taskType;
    public final String userDefineData;
    public final String property;
    public final YXArtemisRunTaskCallback callback;
    /** The probe's result code: 0 success; the task sets it. */
    public int mCode;
    /** Where the report goes (f_2.c when the task names none). */
    public String mReportAddr;

    protected c_2(String taskSpecName, String appKey, String intervalMLSecond, int taskType,
            String userDefineData, String property, YXArtemisRunTaskCallback callback) {
        this.taskSpecName = taskSpecName;
        this.appKey = appKey;
        this.intervalMLSecond = intervalMLSecond;
        this.taskType = taskType;
        this.userDefineData = userDefineData;
        this.property = property;
        this.callback = callback;
        this.mReportAddr = f_2.c;
    }

    public abstract void taskRun();

    public abstract void aggregateResult();

    public abstract void finishTask();

    public void run() {
        YXArtemis.started(taskSpecName);
        try {
            taskRun();
            aggregateResult();
        } finally {
            finishTask();
            if (callback != null) {
                callback.onCompleted(taskSpecName);
            } else {
                YXArtemis.a(taskSpecName);
            }
        }
    }
}
