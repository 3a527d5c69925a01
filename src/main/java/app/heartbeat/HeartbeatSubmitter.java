package app.heartbeat;

/** Records a heartbeat of the app's SDKs for today. */
public interface HeartbeatSubmitter {
    void submitHeartbeats();
}
