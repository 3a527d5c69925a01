/*
 * Runs when a medal or title badge bitmap has loaded and turns the badge's placeholder text inside
 * a shared StyledText into an image span. kind 0 handles medals and the medal marquee; any other
 * kind handles titles and the title marquee. index is the badge's position in the matching list on
 * userInfo. When the callback for the last index runs, it puts builder into the marquee view and
 * posts MarqueeSelectRunnable, so the selection happens after the text is set.
 */
package app.dialog;

import callback.ResultCallback;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.text.style.ImageSpan;

import app.binding.UserCardDialogBinding;

import app.handler.StyledText;

import com.nw.nawa.voice.business.profile.entity.UserInfoEntity;
import com.nw.nawa.voice.weight.MarqueeTextView;

import app.util.pair.UnitValue;

import app.text.HashCombiner;

public final class BadgeSpanCallback implements ResultCallback {

    public final int kind;
    public final StyledText builder;
    public final int index;
    public final UserCardDialog host;
    public final UserInfoEntity userInfo;
    public final UserCardDialogBinding binding;

    public BadgeSpanCallback(final StyledText builder,
                             final int index,
                             final UserCardDialog host,
                             final UserInfoEntity userInfo,
                             final UserCardDialogBinding binding,
                             final int kind) {
        this.kind = kind;
        this.builder = builder;
        this.index = index;
        this.host = host;
        this.userInfo = userInfo;
        this.binding = binding;
    }

    @Override
    public final Object invoke(final Object obj) {
        final Bitmap user;
        switch (kind) {
            case 0 -> {
                user = (Bitmap) obj;
                // A null bitmap leaves builder and the view untouched, but the callback still
                // returns UnitValue.INSTANCE.
                if (user != null) {
                    final int index = this.index;
                    builder.addKey("MEDAL" + index);
                    // The third argument, 1, is ImageSpan's baseline alignment.
                    final ImageSpan imageSpan = new ImageSpan(host.getContext(), user, 1);
                    // The search text comes from HashCombiner.combine with the index and the key
                    // prefix, and every occurrence of it in builder gets this span.
                    final var matterData = HashCombiner.combine(index, "MEDAL");
                    // The emptiness check is needed: with zero-length text, indexOf would keep
                    // returning the same position and the loop would never advance.
                    if (!TextUtils.isEmpty(matterData)) {
                        int index2 = 0;
                        while (index2 != -1) {
                            index2 = builder.toString().indexOf(matterData.toString(),
                                                                index2);
                            if (index2 == -1) {
                                break;
                            }
                            final int n = matterData.length() + index2;
                            if (index2 < n) {
                                builder.setSpan(imageSpan, index2, n, builder.spanFlags);
                            }
                            // Moving past the whole match starts the next search after it, so
                            // overlapping occurrences are not spanned.
                            index2 += matterData.length();
                        }
                    }

                    // Only the callback whose index is the last medal position sets the text on
                    // the view.
                    if (index == userInfo.getMedalList().size() - 1) {
                        final MarqueeTextView medalText = binding.medalMarquee;
                        medalText.setText(builder);
                        medalText.post(new MarqueeSelectRunnable(medalText, 0));
                    }
                }
                return UnitValue.INSTANCE;
            }
            default -> {
                // The title branch repeats the medal steps with the TITLE prefix, the title list
                // and the title marquee.
                user = (Bitmap) obj;
                if (user != null) {
                    final int index = this.index;
                    builder.addKey("TITLE" + index);
                    final ImageSpan imageSpan = new ImageSpan(host.getContext(), user, 1);
                    final var matterData = HashCombiner.combine(index, "TITLE");
                    if (!TextUtils.isEmpty(matterData)) {
                        int index2 = 0;
                        while (index2 != -1) {
                            index2 = builder.toString().indexOf(matterData.toString(), index2);
                            if (index2 == -1) {
                                break;
                            }
                            final int n = matterData.length() + index2;
                            if (index2 < n) {
                                builder.setSpan(imageSpan, index2, n, builder.spanFlags);
                            }
                            index2 += matterData.length();
                        }
                    }

                    if (index == userInfo.getTitleList().size() - 1) {
                        final MarqueeTextView titleText = binding.titleMarquee;
                        titleText.setText(builder);
                        titleText.post(new MarqueeSelectRunnable(titleText, 1));
                    }
                }
                return UnitValue.INSTANCE;
            }
        }
    }
}
