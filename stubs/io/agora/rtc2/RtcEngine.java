// Stand-in for the Agora RTC SDK (io.agora.rtc2, native, not served here). It keeps the engine's
// state (channel, role, mute flags, audio mixing) and reports joins and leaves to the event
// handler; no audio is captured or played on the JVM.
package io.agora.rtc2;

public class RtcEngine {
    private static RtcEngine instance;

    private final RtcEngineConfig config;
    private final IAudioEffectManager effectManager = new IAudioEffectManager();
    private String channel;
    private int uid;
    private int clientRole = Constants.CLIENT_ROLE_AUDIENCE;
    private boolean localAudioMuted;
    private boolean allRemoteAudioMuted;
    private final java.util.Set<Integer> mutedRemoteUids = new java.util.HashSet<>();
    private String mixingPath;
    private boolean mixingPaused;
    private int mixingPosition;
    private int mixingVolume = 100;
    private int recordingVolume = 100;
    private int volumeIndicationInterval;

    protected RtcEngine(RtcEngineConfig config) {
        this.config = config;
    }

    public static synchronized RtcEngine create(RtcEngineConfig config) throws Exception {
        if (config == null || config.mEventHandler == null) {
            throw new IllegalArgumentException("config and event handler are required");
        }
        if (instance == null) instance = new RtcEngine(config);
        return instance;
    }

    public static synchronized void destroy() {
        instance = null;
    }

    public static String getErrorDescription(int error) {
        return "error " + error;
    }

    private IRtcEngineEventHandler handler() {
        return config.mEventHandler;
    }

    public int setChannelProfile(int profile) {
        config.mChannelProfile = profile;
        return 0;
    }

    public int setClientRole(int role) {
        if (role != Constants.CLIENT_ROLE_BROADCASTER && role != Constants.CLIENT_ROLE_AUDIENCE) return -2;
        clientRole = role;
        return 0;
    }

    public int getClientRole() {
        return clientRole;
    }

    public int enableAudioVolumeIndication(int interval, int smooth, boolean reportVad) {
        volumeIndicationInterval = interval;
        return 0;
    }

    public int joinChannel(String token, String channelName, String optionalInfo, int uid) {
        if (channelName == null || channelName.isEmpty()) return -2;
        this.channel = channelName;
        this.uid = uid;
        handler().onJoinChannelSuccess(channelName, uid, 0);
        return 0;
    }

    public int leaveChannel() {
        if (channel == null) return 0;
        channel = null;
        handler().onLeaveChannel(new IRtcEngineEventHandler.RtcStats());
        return 0;
    }

    public String getChannel() {
        return channel;
    }

    public int renewToken(String token) {
        return token == null || token.isEmpty() ? -2 : 0;
    }

    public int muteLocalAudioStream(boolean muted) {
        localAudioMuted = muted;
        return 0;
    }

    public boolean isLocalAudioMuted() {
        return localAudioMuted;
    }

    public int muteRemoteAudioStream(int uid, boolean muted) {
        if (muted) mutedRemoteUids.add(uid); else mutedRemoteUids.remove(uid);
        return 0;
    }

    public int muteAllRemoteAudioStreams(boolean muted) {
        allRemoteAudioMuted = muted;
        return 0;
    }

    public boolean isRemoteAudioMuted(int uid) {
        return allRemoteAudioMuted || mutedRemoteUids.contains(uid);
    }

    public IAudioEffectManager getAudioEffectManager() {
        return effectManager;
    }

    public int startAudioMixing(String filePath, boolean loopback, int cycle, int startPos) {
        if (filePath == null || filePath.isEmpty() || !new java.io.File(filePath).exists()) return -1;
        mixingPath = filePath;
        mixingPaused = false;
        mixingPosition = Math.max(0, startPos);
        handler().onAudioMixingStateChanged(710, 0);
        return 0;
    }

    public int stopAudioMixing() {
        if (mixingPath == null) return -1;
        mixingPath = null;
        mixingPaused = false;
        mixingPosition = 0;
        handler().onAudioMixingStateChanged(713, 0);
        return 0;
    }

    public int pauseAudioMixing() {
        if (mixingPath == null) return -1;
        mixingPaused = true;
        handler().onAudioMixingStateChanged(711, 0);
        return 0;
    }

    public int resumeAudioMixing() {
        if (mixingPath == null) return -1;
        mixingPaused = false;
        handler().onAudioMixingStateChanged(710, 0);
        return 0;
    }

    public int setAudioMixingPosition(int position) {
        if (mixingPath == null) return -1;
        mixingPosition = position;
        handler().onAudioMixingPositionChanged(position);
        return 0;
    }

    public int adjustAudioMixingVolume(int volume) {
        mixingVolume = volume;
        return 0;
    }

    public int adjustRecordingSignalVolume(int volume) {
        recordingVolume = volume;
        return 0;
    }
}
