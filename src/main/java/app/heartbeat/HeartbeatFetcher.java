package app.heartbeat;

import tasks.CompletionSignal;

/** Takes the recorded heartbeats, encoded for a request header. */
public interface HeartbeatFetcher {
    CompletionSignal fetchHeartbeats();
}
