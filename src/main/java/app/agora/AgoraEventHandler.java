/*
 * Bridges RTC engine callbacks to the rest of the app. Each override first calls the superclass
 * handler and then does one or both of two things: it logs under the "AgoraManager" tag, or it
 * posts a typed event on LiveEventBus. Subscribers are keyed by event class, so the class passed
 * to LiveEventBus.get has to match the object posted. Mixing position, mixing end, per-speaker
 * volume, last-mile delay and token expiry become events. Connection state, errors and join
 * success are only logged.
 */
package app.agora;

import app.common.Logger2;

import androidx.datastore.preferences.protobuf.Q_2;

import app.json.JsonUtils;

import app.text.CommonUtils;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.pridera.other.agora.EventLastDelay;
import com.pridera.other.agora.EventPlayFinished;
import com.pridera.other.agora.EventPlayPositionChanged;
import com.pridera.other.agora.EventRenewToken;
import com.pridera.other.agora.EventVolume;

import io.agora.rtc2.IRtcEngineEventHandler;
import io.agora.rtc2.RtcEngine;

public final class AgoraEventHandler extends IRtcEngineEventHandler {
    @Override
    public final void onAudioMixingPositionChanged(long j) {
        super.onAudioMixingPositionChanged(j);
        EventPlayPositionChanged eventPlayPositionChanged = new EventPlayPositionChanged(j);
        LiveEventBus.get(EventPlayPositionChanged.class).post(eventPlayPositionChanged);
    }

    @Override
    public final void onAudioMixingStateChanged(int i2, int i3) {
        super.onAudioMixingStateChanged(i2, i3);
        Logger2.log(4, "AgoraManager", CommonUtils.buildTaggedString(i2, i3, "onAudioMixingStateChanged state=", " reason="));
        // Only reason codes 721 and 723 post EventPlayFinished. Any other reason is logged and
        // nothing is posted, whatever the state value.
        if (i3 == 721 || i3 == 723) {
            EventPlayFinished eventPlayFinished = new EventPlayFinished();
            LiveEventBus.get(EventPlayFinished.class).post(eventPlayFinished);
        }
    }

    @Override
    public final void onAudioVolumeIndication(IRtcEngineEventHandler.AudioVolumeInfo[] audioVolumeInfoArr, int i2) {
        super.onAudioVolumeIndication(audioVolumeInfoArr, i2);
        // A null speaker array is logged as "speakers=null" instead of being passed to the JSON
        // call. The check below guards the loop in the same way.
        Logger2.log(3, "AgoraManager", "onAudioVolumeIndication speakers=" + (audioVolumeInfoArr != null ? JsonUtils.toJson2(audioVolumeInfoArr) : null) + " totalVolume=" + i2);
        if (audioVolumeInfoArr != null) {
            // One EventVolume is posted per entry, so a report with three speakers yields three
            // separate posts. An empty array posts nothing.
            for (IRtcEngineEventHandler.AudioVolumeInfo audioVolumeInfo : audioVolumeInfoArr) {
                EventVolume eventVolume = new EventVolume(audioVolumeInfo.uid, audioVolumeInfo.volume);
                LiveEventBus.get(EventVolume.class).post(eventVolume);
            }
        }
    }

    @Override
    public final void onConnectionStateChanged(int i2, int i3) {
        super.onConnectionStateChanged(i2, i3);
        Logger2.log(4, "AgoraManager", CommonUtils.buildTaggedString(i2, i3, "onConnectionStateChanged state=", " reason="));
    }

    @Override
    public final void onError(int i2) {
        super.onError(i2);
        Logger2.logMessage("AgoraManager", Q_2.k(i2, "onError ", "=", RtcEngine.getErrorDescription(i2)));
    }

    @Override
    public final void onJoinChannelSuccess(String str, int i2, int i3) {
        super.onJoinChannelSuccess(str, i2, i3);
        // The channel name str is not logged; only uid and elapsed go into the message.
        Logger2.log(4, "AgoraManager", CommonUtils.buildTaggedString(i2, i3, "onJoinChannelSuccess uid=", " elapsed="));
    }

    @Override
    public final void onRtcStats(IRtcEngineEventHandler.RtcStats rtcStats) {
        super.onRtcStats(rtcStats);
        if (rtcStats != null) {
            int i2 = rtcStats.lastmileDelay;
            // A null stats object or a negative lastmileDelay posts nothing, so subscribers only
            // ever receive delays of zero or more.
            if (i2 >= 0) {
                EventLastDelay eventLastDelay = new EventLastDelay(i2);
                LiveEventBus.get(EventLastDelay.class).post(eventLastDelay);
            }
        }
    }

    @Override
    public final void onTokenPrivilegeWillExpire(String str) {
        super.onTokenPrivilegeWillExpire(str);
        Logger2.log(4, "AgoraManager onTokenPrivilegeWillExpire");
        // The expiring token str is not forwarded, because the event is built with no arguments.
        EventRenewToken eventRenewToken = new EventRenewToken();
        LiveEventBus.get(EventRenewToken.class).post(eventRenewToken);
    }
}
