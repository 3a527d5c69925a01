/*
 * Passes audio player events on to the owning ChatFragment. Each event is logged with the
 * fragment's current playingPosition, and that same position is then marked as playing on prepare
 * and as not playing on completion, error or interrupt. The listener keeps no state of its own, so
 * the row it updates is whatever playingPosition holds when the event arrives.
 */
package app.chat2;

import app.common.Logger2;

import strings.HashCombiner;

import com.netease.nimlib.sdk.media.player.OnPlayListener;

public final class ChatPlayListener implements OnPlayListener {
    public final ChatFragment owner;

    public ChatPlayListener(final ChatFragment self2) {
        owner = self2;
    }

    @Override
    public void onCompletion() {
        final ChatFragment self2 = owner;
        Logger2.log(3, "ChatF", new Object[]{
            HashCombiner.prefixed(self2.playingPosition, "onCompletion pos=")});
        self2.updateAudioPlaying(self2.playingPosition, false);
    }

    @Override
    public void onError(final String msgLog) {
        final ChatFragment self2 = owner;
        Logger2.debug("ChatF", new Object[]{"onError " + msgLog + " pos=" + self2.playingPosition});
        self2.updateAudioPlaying(self2.playingPosition, false);
    }

    @Override
    public void onInterrupt() {
        final ChatFragment self2 = owner;
        Logger2.debug("ChatF", new Object[]{
            HashCombiner.prefixed(self2.playingPosition, "onInterrupt pos=")});
        self2.updateAudioPlaying(self2.playingPosition, false);
    }

    /**
     * Progress ticks are ignored, so the playing flag changes only on prepare, completion, error
     * and interrupt.
     */
    @Override
    public void onPlaying(final long maxScrollDistance) {
    }

    @Override
    public void onPrepared() {
        final ChatFragment self2 = owner;
        Logger2.log(3, "ChatF", new Object[]{
            HashCombiner.prefixed(self2.playingPosition, "onPrepared pos=")});
        self2.updateAudioPlaying(self2.playingPosition, true);
    }
}
