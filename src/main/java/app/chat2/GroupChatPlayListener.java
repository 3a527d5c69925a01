/*
 * Passes audio player events on to the owning GroupChatFragment through setAudioPlaying, using the
 * fragment's playingPosition as read when each event arrives. Prepare sets that position to
 * playing, while completion, error and interrupt clear it. Every event is logged under the group
 * tag before the update is made.
 */
package app.chat2;

import groupchat.GroupChatFragment;

import app.common.Logger2;

import strings.HashCombiner;

import com.netease.nimlib.sdk.media.player.OnPlayListener;

public final class GroupChatPlayListener implements OnPlayListener {
    public final GroupChatFragment owner;

    public GroupChatPlayListener(final GroupChatFragment self3) {
        owner = self3;
    }

    @Override
    public void onCompletion() {
        final GroupChatFragment self3 = owner;
        Logger2.log(3, "GroupChatF", new Object[]{
            HashCombiner.prefixed(self3.playingPosition, "onCompletion pos=")});
        self3.setAudioPlaying(self3.playingPosition, false);
    }

    @Override
    public void onError(final String msgLog) {
        final GroupChatFragment self3 = owner;
        // The player's own error text is included in the log line, next to the position that was
        // being played.
        Logger2.debug("GroupChatF", new Object[]{"onError " + msgLog + " pos=" + self3.playingPosition});
        self3.setAudioPlaying(self3.playingPosition, false);
    }

    @Override
    public void onInterrupt() {
        final GroupChatFragment self3 = owner;
        Logger2.debug("GroupChatF", new Object[]{
            HashCombiner.prefixed(self3.playingPosition, "onInterrupt pos=")});
        self3.setAudioPlaying(self3.playingPosition, false);
    }

    /**
     * Playback progress changes nothing, so only the four other events update the playing state.
     */
    @Override
    public void onPlaying(final long maxScrollDistance) {
    }

    @Override
    public void onPrepared() {
        final GroupChatFragment self3 = owner;
        Logger2.log(3, "GroupChatF", new Object[]{
            HashCombiner.prefixed(self3.playingPosition, "onPrepared pos=")});
        self3.setAudioPlaying(self3.playingPosition, true);
    }
}
