/*
 * Adds no members to NoticeChatAdapter, so it behaves exactly like its parent.
 */
package app.notice;

public final class NoticeChatItemAdapter extends NoticeChatAdapter {
}
