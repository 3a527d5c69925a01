/*
 * Completes one medal in a row's medal strip. It takes the bitmap loaded for that medal, wraps it
 * in an ImageSpan and lays the span over each occurrence of the medal's placeholder key in a
 * StyledText that all medals of the row share. The callback for the list's last index then posts a
 * task to the row's medal view. Kind values 0 to 12 each have their own branch, and any other
 * value takes the default branch. The kind decides how owner, entity and holder are cast and which
 * task is posted. MemberListAdapter creates one instance per medal with kind 0 and calls invoke
 * with the loaded bitmap, or with null when there is no picture URL.
 */
package app.room.level;

import app.task.SwitchTask;

import app.binding.MarqueeItemBinding;
import app.binding.UserMedalBinding;
import app.binding.ControlBarBinding;
import app.binding.SVipRankFragmentBinding;
import app.binding.AppRankItemBinding;
import app.binding.RankItemBinding;
import app.binding.UserInfoBinding;
import app.binding.NoticeItemBinding;
import app.binding.GiftItemHolder;
import app.binding.ItemUserBinding;

import app.handler.StyledText;
import app.handler.SeatAnimationTask;
import app.room2.TaskRunner;
import app.svip2.SVipRankAdapter;
import app.rank.ui2.TopThreeRankAdapter;
import app.rank.ui2.RankListAdapter;
import app.rank.ui2.MarqueeTextRunnable;
import app.task4.ActionRunnable;
import activity.honor.AppRankItemDelegate;
import activity.honor.NewUserTabDelegate;
import app.share2.ShareUserAdapter;
import app.ui.holder2.FamilyMemberAdapter;
import app.list.adapter.UserInfoDelegate;
import app.jalrinia.AppUtils;
import app.util.pair.UnitValue;
import svip.SVipRankFragment;
import app.text.HashCombiner;
import callback.ResultCallback;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.text.style.ImageSpan;

import com.nw.nawa.voice.business.apprank.entity.AppRankEntity;
import com.nw.nawa.voice.business.family.entity.FamilyMemberEntity;
import com.nw.nawa.voice.business.profile.entity.UserInfoEntity;
import com.nw.nawa.voice.business.room.room_level.entity.ItemMemberEntity;
import com.nw.nawa.voice.business.room.room_share.entity.ShareUserEntity;
import com.nw.nawa.voice.business.svip.entity.SVipRankEntity;
import com.nw.nawa.voice.weight.MarqueeTextView;

/**
 * Receives a loaded medal bitmap and puts it as an image span over the matching
 * "MEDAL" placeholder in the styled text; after the last medal the text is posted to the medal view.
 */
public final class MedalImageCallback implements ResultCallback {
    /**
     * Selects the branch of invoke. Values 0 to 12 each have their own casts, and any other value
     * falls to the default branch, which handles an SVIP rank row that takes its Context from a
     * fragment.
     */
    public final int kind;

    /**
     * Zero-based position of this medal in the entity's medal list. It builds the placeholder tag
     * and decides whether this callback is the one that posts the finished text: it posts only
     * when the index equals the list size minus one.
     */
    public final int medalIndex;

    /**
     * For kinds 0 to 10 this is the data item whose getMedalList gives the list size. For kind 11
     * and above it instead holds the adapter or fragment that supplies the Context.
     */
    public final Object entity;

    /**
     * For kinds 0 to 10 this is the adapter or delegate that supplies getContext. For kind 11 and
     * above it is the view binding whose medalView receives the posted task.
     */
    public final Object owner;

    /**
     * For kinds 0 to 10 this is the binding or view that owns the medal view. For kind 11 and
     * above it is the SVipRankEntity whose medal list size is checked.
     */
    public final Object holder;

    /**
     * Shared by every medal callback of one row, so each invocation adds its span to the same text
     * that the last index finally posts.
     */
    public final StyledText text;

    /**
     * Argument order differs from field order: text comes first and kind last. Callers must put
     * owner, entity and holder where their kind's branch casts them from.
     */
    public MedalImageCallback(StyledText text, int medalIndex, Object owner, Object entity, Object holder, int kind) {
        this.kind = kind;
        this.text = text;
        this.medalIndex = medalIndex;
        this.owner = owner;
        this.entity = entity;
        this.holder = holder;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (kind) {
            // Room member row: MemberListAdapter supplies the Context, ItemMemberEntity gives the
            // medal count, and a GiftItemHolder owns the medal view.
            case 0:
                Bitmap bitmap = (Bitmap) obj;
                MemberListAdapter memberAdapter = (MemberListAdapter) owner;
            ItemMemberEntity memberEntity = (ItemMemberEntity) this.entity;
            StyledText styledText = text;
            GiftItemHolder giftItemHolder = (GiftItemHolder) holder;
            if (bitmap != null) {
                // The tag is "MEDAL" followed by the index, so index 2 gives "MEDAL2". It is
                // passed to appendTag before the span search runs.
                String markStr = kotlin.jvm.internal.Intrinsics.stringPlus("MEDAL", medalIndex);
                StyledText styledText2 = text;
                styledText2.appendTag(markStr);
                // The third argument, 1, is ImageSpan.ALIGN_BASELINE, so the medal image sits on
                // the text baseline.
                ImageSpan imageSpan = new ImageSpan(memberAdapter.getContext(), bitmap, 1);
                // The search key comes from HashCombiner.combine of the index and "MEDAL", not
                // from markStr. The emptiness check matters: with an empty key, indexOf would keep
                // returning the start position, the position would never advance, and the loop
                // would not end.
                String startFlag = HashCombiner.combine(medalIndex, "MEDAL");
                if (!TextUtils.isEmpty(startFlag)) {
                    int i = 0;
                    // Scans left to right. Each hit at i gets the span over [i, i + key length),
                    // and the next search starts just past that hit. For example, a 6-character
                    // key found at 3 and 10 is spanned over 3..9 and 10..16; the next indexOf
                    // returns -1 and the loop stops.
                    do {
                        int searchFrom = i;
                        // The text is converted to a String on each pass and searched from the
                        // position that follows the previous hit.
                        i = styledText.toString().indexOf(String.valueOf(startFlag), searchFrom);
                        if (i != -1) {
                            int endFlag = i + String.valueOf(startFlag).length();
                            // This is true whenever the key is non-empty, which the check above
                            // already ensures, so no zero-length span is set.
                            if (i < endFlag) {
                                styledText.setSpan(imageSpan, i, endFlag, styledText.spanFlags);
                            }
                            // Advancing by the whole key length means a key repeated back to back
                            // is matched once per copy, never at overlapping positions.
                            i += String.valueOf(startFlag).length();
                        }
                    } while (i != -1);
                }
                int i2 = medalIndex;
                // Only the callback for the last list position posts, decided by index rather than
                // by which bitmap finished loading last. With three medals only index 2 posts, and
                // only if its own bitmap is non-null.
                if (i2 == memberEntity.getMedalList().size() - 1) {
                    ((MarqueeTextView) giftItemHolder.medalView).post(new SwitchTask(16, giftItemHolder, styledText));
                }
            }
            return UnitValue.INSTANCE;
            // User-list row: the same steps, with a UserInfoEntity for the count and a
            // GiftItemBinding3 whose medal view receives a SwitchTask.
            case 1:
                Bitmap bitmap2 = (Bitmap) obj;
                app.room.userlist.UserInfoAdapter userInfoAdapter = (app.room.userlist.UserInfoAdapter) owner;
            UserInfoEntity entity2 = (UserInfoEntity) entity;
            StyledText styledText3 = text;
            app.binding.GiftItemBinding3 userMedalBinding = (app.binding.GiftItemBinding3) holder;
            if (bitmap2 != null) {
                String markStr2 = kotlin.jvm.internal.Intrinsics.stringPlus("MEDAL", medalIndex);
                StyledText styledText4 = text;
                styledText4.appendTag(markStr2);
                // The Context comes from the userlist UserInfoAdapter. Kinds 1, 8 and 9 each cast
                // owner to a different class with this simple name, from different packages.
                ImageSpan imageSpan2 = new ImageSpan(userInfoAdapter.getContext(), bitmap2, 1);
                String startFlag2 = HashCombiner.combine(medalIndex, "MEDAL");
                if (!TextUtils.isEmpty(startFlag2)) {
                    int i3 = 0;
                    do {
                        int searchFrom = i3;
                        i3 = styledText3.toString().indexOf(String.valueOf(startFlag2), searchFrom);
                        if (i3 != -1) {
                            int endFlag2 = i3 + String.valueOf(startFlag2).length();
                            if (i3 < endFlag2) {
                                styledText3.setSpan(imageSpan2, i3, endFlag2, styledText3.spanFlags);
                            }
                            i3 += String.valueOf(startFlag2).length();
                        }
                    } while (i3 != -1);
                }
                int i4 = medalIndex;
                // With two medals in the UserInfoEntity, only index 1 posts.
                if (i4 == entity2.getMedalList().size() - 1) {
                    ((MarqueeTextView) userMedalBinding.medalView).post(new SwitchTask(17, userMedalBinding, styledText3));
                }
            }
            return UnitValue.INSTANCE;
            // Top-three rank row: TopThreeRankAdapter supplies the Context, and the last medal
            // posts the rank package's MarqueeTextRunnable instead of a SwitchTask.
            case 2:
                Bitmap bitmap3 = (Bitmap) obj;
                TopThreeRankAdapter topThreeAdapter = (TopThreeRankAdapter) owner;
            AppRankEntity entity3 = (AppRankEntity) entity;
            StyledText styledText5 = text;
            RankItemBinding rankItemBinding = (RankItemBinding) holder;
            if (bitmap3 != null) {
                String markStr3 = kotlin.jvm.internal.Intrinsics.stringPlus("MEDAL", medalIndex);
                StyledText styledText6 = text;
                styledText6.appendTag(markStr3);
                ImageSpan imageSpan3 = new ImageSpan(topThreeAdapter.getContext(), bitmap3, 1);
                String startFlag3 = HashCombiner.combine(medalIndex, "MEDAL");
                if (!TextUtils.isEmpty(startFlag3)) {
                    int i5 = 0;
                    do {
                        int searchFrom = i5;
                        i5 = styledText5.toString().indexOf(String.valueOf(startFlag3), searchFrom);
                        if (i5 != -1) {
                            int endFlag3 = i5 + String.valueOf(startFlag3).length();
                            if (i5 < endFlag3) {
                                styledText5.setSpan(imageSpan3, i5, endFlag3, styledText5.spanFlags);
                            }
                            i5 += String.valueOf(startFlag3).length();
                        }
                    } while (i5 != -1);
                }
                int i6 = medalIndex;
                // The count comes from AppRankEntity, the same entity type that kinds 3 to 5 use.
                if (i6 == entity3.getMedalList().size() - 1) {
                    ((MarqueeTextView) rankItemBinding.medalView).post(new MarqueeTextRunnable(rankItemBinding, styledText5, 0));
                }
            }
            return UnitValue.INSTANCE;
            // Regular rank list row. It uses the same AppRankEntity and RankItemBinding types as
            // kind 2 but posts a SwitchTask.
            case 3:
                Bitmap bitmap4 = (Bitmap) obj;
                RankListAdapter rankListAdapter = (RankListAdapter) owner;
            AppRankEntity entity4 = (AppRankEntity) entity;
            StyledText styledText7 = text;
            RankItemBinding rankItemBinding2 = (RankItemBinding) holder;
            if (bitmap4 != null) {
                String markStr4 = kotlin.jvm.internal.Intrinsics.stringPlus("MEDAL", medalIndex);
                StyledText styledText8 = text;
                styledText8.appendTag(markStr4);
                ImageSpan imageSpan4 = new ImageSpan(rankListAdapter.getContext(), bitmap4, 1);
                String startFlag4 = HashCombiner.combine(medalIndex, "MEDAL");
                if (!TextUtils.isEmpty(startFlag4)) {
                    int i7 = 0;
                    do {
                        int searchFrom = i7;
                        i7 = styledText7.toString().indexOf(String.valueOf(startFlag4), searchFrom);
                        if (i7 != -1) {
                            int endFlag4 = i7 + String.valueOf(startFlag4).length();
                            if (i7 < endFlag4) {
                                styledText7.setSpan(imageSpan4, i7, endFlag4, styledText7.spanFlags);
                            }
                            i7 += String.valueOf(startFlag4).length();
                        }
                    } while (i7 != -1);
                }
                int i8 = medalIndex;
                if (i8 == entity4.getMedalList().size() - 1) {
                    ((MarqueeTextView) rankItemBinding2.medalView).post(new SwitchTask(22, rankItemBinding2, styledText7));
                }
            }
            return UnitValue.INSTANCE;
            // Rank item delegate row. The binding's medalView is posted to without a
            // MarqueeTextView cast and receives an ActionRunnable.
            case 4:
                Bitmap bitmap5 = (Bitmap) obj;
                AppRankItemDelegate rankItemDelegate = (AppRankItemDelegate) owner;
            AppRankEntity entity5 = (AppRankEntity) entity;
            StyledText spanTxt = text;
            AppRankItemBinding appRankItemBinding = (AppRankItemBinding) holder;
            if (bitmap5 != null) {
                String markStr5 = kotlin.jvm.internal.Intrinsics.stringPlus("MEDAL", medalIndex);
                StyledText styledText10 = text;
                styledText10.appendTag(markStr5);
                ImageSpan imageSpan5 = new ImageSpan(rankItemDelegate.getContext(), bitmap5, 1);
                String startFlag5 = HashCombiner.combine(medalIndex, "MEDAL");
                if (!TextUtils.isEmpty(startFlag5)) {
                    int i9 = 0;
                    do {
                        int searchFrom = i9;
                        i9 = spanTxt.toString().indexOf(String.valueOf(startFlag5), searchFrom);
                        if (i9 != -1) {
                            int endFlag5 = i9 + String.valueOf(startFlag5).length();
                            if (i9 < endFlag5) {
                                spanTxt.setSpan(imageSpan5, i9, endFlag5, spanTxt.spanFlags);
                            }
                            i9 += String.valueOf(startFlag5).length();
                        }
                    } while (i9 != -1);
                }
                int i10 = medalIndex;
                if (i10 == entity5.getMedalList().size() - 1) {
                    appRankItemBinding.medalView.post(new ActionRunnable(7, appRankItemBinding, spanTxt));
                }
            }
            return UnitValue.INSTANCE;
            // Here holder is the MarqueeTextView itself, not a binding. The task posted is the
            // activity.honor MarqueeTextRunnable, which shares its simple name with the class kind
            // 2 uses.
            case 5:
                Bitmap bitmap6 = (Bitmap) obj;
                NewUserTabDelegate newUserDelegate = (NewUserTabDelegate) owner;
            AppRankEntity entity6 = (AppRankEntity) entity;
            StyledText styledText11 = text;
            // Because holder is the view itself, the post goes straight to it instead of to a
            // binding field.
            MarqueeTextView marqueeTextView = (MarqueeTextView) holder;
            if (bitmap6 != null) {
                String markStr6 = kotlin.jvm.internal.Intrinsics.stringPlus("MEDAL", medalIndex);
                StyledText styledText12 = text;
                styledText12.appendTag(markStr6);
                ImageSpan imageSpan6 = new ImageSpan(newUserDelegate.getContext(), bitmap6, 1);
                String startFlag6 = HashCombiner.combine(medalIndex, "MEDAL");
                if (!TextUtils.isEmpty(startFlag6)) {
                    int i11 = 0;
                    do {
                        int searchFrom = i11;
                        i11 = styledText11.toString().indexOf(String.valueOf(startFlag6), searchFrom);
                        if (i11 != -1) {
                            int endFlag6 = i11 + String.valueOf(startFlag6).length();
                            if (i11 < endFlag6) {
                                styledText11.setSpan(imageSpan6, i11, endFlag6, styledText11.spanFlags);
                            }
                            i11 += String.valueOf(startFlag6).length();
                        }
                    } while (i11 != -1);
                }
                int i12 = medalIndex;
                if (i12 == entity6.getMedalList().size() - 1) {
                    marqueeTextView.post(new activity.honor.MarqueeTextRunnable(marqueeTextView, styledText11, 1));
                }
            }
            return UnitValue.INSTANCE;
            // Share-user row: ShareUserEntity gives the list size, and a MarqueeItemBinding's
            // medal view receives an ActionRunnable.
            case 6:
                Bitmap bitmap7 = (Bitmap) obj;
                ShareUserAdapter shareUserAdapter = (ShareUserAdapter) owner;
            ShareUserEntity entity7 = (ShareUserEntity) entity;
            StyledText styledTxt = text;
            MarqueeItemBinding marqueeItemBinding2 = (MarqueeItemBinding) holder;
            if (bitmap7 != null) {
                String markStr7 = kotlin.jvm.internal.Intrinsics.stringPlus("MEDAL", medalIndex);
                StyledText styledText14 = text;
                styledText14.appendTag(markStr7);
                ImageSpan imageSpan7 = new ImageSpan(shareUserAdapter.getContext(), bitmap7, 1);
                String startFlag7 = HashCombiner.combine(medalIndex, "MEDAL");
                if (!TextUtils.isEmpty(startFlag7)) {
                    int i13 = 0;
                    do {
                        int searchFrom = i13;
                        i13 = styledTxt.toString().indexOf(String.valueOf(startFlag7), searchFrom);
                        if (i13 != -1) {
                            int endFlag7 = i13 + String.valueOf(startFlag7).length();
                            if (i13 < endFlag7) {
                                styledTxt.setSpan(imageSpan7, i13, endFlag7, styledTxt.spanFlags);
                            }
                            i13 += String.valueOf(startFlag7).length();
                        }
                    } while (i13 != -1);
                }
                int i14 = medalIndex;
                if (i14 == entity7.getMedalList().size() - 1) {
                    marqueeItemBinding2.medalView.post(new ActionRunnable(12, marqueeItemBinding2, styledTxt));
                }
            }
            return UnitValue.INSTANCE;
            // Family member row. It uses the same MarqueeItemBinding type as kind 6 but posts a
            // SeatAnimationTask.
            case 7:
                Bitmap bitmap8 = (Bitmap) obj;
                FamilyMemberAdapter familyMemberAdapter = (FamilyMemberAdapter) owner;
            FamilyMemberEntity entity8 = (FamilyMemberEntity) entity;
            StyledText styledText15 = text;
            MarqueeItemBinding marqueeItemBinding3 = (MarqueeItemBinding) holder;
            if (bitmap8 != null) {
                String markStr8 = kotlin.jvm.internal.Intrinsics.stringPlus("MEDAL", medalIndex);
                StyledText styledText16 = text;
                styledText16.appendTag(markStr8);
                ImageSpan imageSpan8 = new ImageSpan(familyMemberAdapter.getContext(), bitmap8, 1);
                String startFlag8 = HashCombiner.combine(medalIndex, "MEDAL");
                if (!TextUtils.isEmpty(startFlag8)) {
                    int i15 = 0;
                    do {
                        int searchFrom = i15;
                        i15 = styledText15.toString().indexOf(String.valueOf(startFlag8), searchFrom);
                        if (i15 != -1) {
                            int endFlag8 = i15 + String.valueOf(startFlag8).length();
                            if (i15 < endFlag8) {
                                styledText15.setSpan(imageSpan8, i15, endFlag8, styledText15.spanFlags);
                            }
                            i15 += String.valueOf(startFlag8).length();
                        }
                    } while (i15 != -1);
                }
                int i16 = medalIndex;
                if (i16 == entity8.getMedalList().size() - 1) {
                    marqueeItemBinding3.medalView.post(new SeatAnimationTask(2, marqueeItemBinding3, styledText15));
                }
            }
            return UnitValue.INSTANCE;
            // Control bar row: the count comes from a UserInfoEntity as in kind 1, and the
            // ControlBarBinding's medal view receives a SeatAnimationTask.
            case 8:
                Bitmap bitmap9 = (Bitmap) obj;
                app.holder2.UserInfoAdapter controlUserAdapter = (app.holder2.UserInfoAdapter) owner;
            UserInfoEntity entity9 = (UserInfoEntity) entity;
            StyledText styledText17 = text;
            ControlBarBinding controlBarBinding = (ControlBarBinding) holder;
            if (bitmap9 != null) {
                String markStr9 = kotlin.jvm.internal.Intrinsics.stringPlus("MEDAL", medalIndex);
                StyledText styledText18 = text;
                styledText18.appendTag(markStr9);
                ImageSpan imageSpan9 = new ImageSpan(controlUserAdapter.getContext(), bitmap9, 1);
                String startFlag9 = HashCombiner.combine(medalIndex, "MEDAL");
                if (!TextUtils.isEmpty(startFlag9)) {
                    int i17 = 0;
                    do {
                        int searchFrom = i17;
                        i17 = styledText17.toString().indexOf(String.valueOf(startFlag9), searchFrom);
                        if (i17 != -1) {
                            int endFlag9 = i17 + String.valueOf(startFlag9).length();
                            if (i17 < endFlag9) {
                                styledText17.setSpan(imageSpan9, i17, endFlag9, styledText17.spanFlags);
                            }
                            i17 += String.valueOf(startFlag9).length();
                        }
                    } while (i17 != -1);
                }
                int i18 = medalIndex;
                if (i18 == entity9.getMedalList().size() - 1) {
                    ((MarqueeTextView) controlBarBinding.medalView).post(new SeatAnimationTask(10, controlBarBinding, styledText17));
                }
            }
            return UnitValue.INSTANCE;
            // User row from the app.adapter package: the ItemUserBinding's medal view is posted to
            // directly with a SeatAnimationTask.
            case 9:
                Bitmap bitmap10 = (Bitmap) obj;
                app.adapter.UserInfoAdapter userListAdapter = (app.adapter.UserInfoAdapter) owner;
            UserInfoEntity entity10 = (UserInfoEntity) entity;
            StyledText styledText19 = text;
            ItemUserBinding itemUserBinding = (ItemUserBinding) holder;
            if (bitmap10 != null) {
                String markStr10 = kotlin.jvm.internal.Intrinsics.stringPlus("MEDAL", medalIndex);
                StyledText styledText20 = text;
                styledText20.appendTag(markStr10);
                ImageSpan imageSpan10 = new ImageSpan(userListAdapter.getContext(), bitmap10, 1);
                String startFlag10 = HashCombiner.combine(medalIndex, "MEDAL");
                if (!TextUtils.isEmpty(startFlag10)) {
                    int i19 = 0;
                    do {
                        int searchFrom = i19;
                        i19 = styledText19.toString().indexOf(String.valueOf(startFlag10), searchFrom);
                        if (i19 != -1) {
                            int endFlag10 = i19 + String.valueOf(startFlag10).length();
                            if (i19 < endFlag10) {
                                styledText19.setSpan(imageSpan10, i19, endFlag10, styledText19.spanFlags);
                            }
                            i19 += String.valueOf(startFlag10).length();
                        }
                    } while (i19 != -1);
                }
                int i20 = medalIndex;
                if (i20 == entity10.getMedalList().size() - 1) {
                    itemUserBinding.medalView.post(new SeatAnimationTask(19, itemUserBinding, styledText19));
                }
            }
            return UnitValue.INSTANCE;
            // User info delegate row. The UserInfoBinding's medalView is cast to MarqueeTextView
            // before the SeatAnimationTask is posted.
            case 10:
                Bitmap bitmap11 = (Bitmap) obj;
                UserInfoDelegate userInfoDelegate = (UserInfoDelegate) owner;
            UserInfoEntity entity11 = (UserInfoEntity) entity;
            StyledText styledText21 = text;
            UserInfoBinding userInfoBinding = (UserInfoBinding) holder;
            if (bitmap11 != null) {
                String markStr11 = kotlin.jvm.internal.Intrinsics.stringPlus("MEDAL", medalIndex);
                StyledText styledText22 = text;
                styledText22.appendTag(markStr11);
                ImageSpan imageSpan11 = new ImageSpan(userInfoDelegate.getContext(), bitmap11, 1);
                String startFlag11 = HashCombiner.combine(medalIndex, "MEDAL");
                if (!TextUtils.isEmpty(startFlag11)) {
                    int i21 = 0;
                    do {
                        int searchFrom = i21;
                        i21 = styledText21.toString().indexOf(String.valueOf(startFlag11), searchFrom);
                        if (i21 != -1) {
                            int endFlag11 = i21 + String.valueOf(startFlag11).length();
                            if (i21 < endFlag11) {
                                styledText21.setSpan(imageSpan11, i21, endFlag11, styledText21.spanFlags);
                            }
                            i21 += String.valueOf(startFlag11).length();
                        }
                    } while (i21 != -1);
                }
                int i22 = medalIndex;
                if (i22 == entity11.getMedalList().size() - 1) {
                    ((MarqueeTextView) userInfoBinding.medalView).post(new SeatAnimationTask(21, userInfoBinding, styledText21));
                }
            }
            return UnitValue.INSTANCE;
            // From here the field roles shift: owner is the NoticeItemBinding, entity the
            // SVipRankAdapter and holder the SVipRankEntity. The text field is also used directly,
            // without the second alias that the earlier kinds create.
            case 11:
                Bitmap bitmap12 = (Bitmap) obj;
            NoticeItemBinding noticeItemBinding = (NoticeItemBinding) owner;
            SVipRankAdapter sVipRankAdapter = (SVipRankAdapter) entity;
            SVipRankEntity sVipRankEntity = (SVipRankEntity) holder;
            StyledText styledText23 = text;
            if (bitmap12 != null) {
                String markStr12 = kotlin.jvm.internal.Intrinsics.stringPlus("MEDAL", medalIndex);
                // appendTag runs before the try, so a Throwable from it is not caught by the block
                // below.
                styledText23.appendTag(markStr12);
                // Span creation, the search and the post sit inside this try. Any Throwable from
                // them goes to AppUtils.failure instead of leaving invoke.
                try {
                    ImageSpan imageSpan12 = new ImageSpan(sVipRankAdapter.getContext(), bitmap12, 1);
                    int startFlag12 = medalIndex;
                    // Unlike kinds 0 to 10, the key here is plain concatenation and equals the
                    // tag. Index 3 gives "MEDAL3", six characters, and every occurrence of it gets
                    // the span.
                    String str = "MEDAL" + startFlag12;
                    if (!TextUtils.isEmpty(str)) {
                        int i23 = 0;
                        do {
                            int searchFrom = i23;
                            i23 = styledText23.toString().indexOf(String.valueOf(str), searchFrom);
                            if (i23 != -1) {
                                int endFlag12 = i23 + String.valueOf(str).length();
                                if (i23 < endFlag12) {
                                    styledText23.setSpan(imageSpan12, i23, endFlag12, styledText23.spanFlags);
                                }
                                i23 += String.valueOf(str).length();
                            }
                        } while (i23 != -1);
                    }
                    int i24 = startFlag12;
                    // The count comes from the SVipRankEntity held in holder. With one medal,
                    // index 0 is both the first and the posting callback.
                    if (i24 == sVipRankEntity.getMedalList().size() - 1) {
                        ((MarqueeTextView) noticeItemBinding.medalView).post(new TaskRunner(9, noticeItemBinding, styledText23));
                    }
                } catch (Throwable th) {
                    AppUtils.failure(th);
                }
            }
            return UnitValue.INSTANCE;
            // SVIP rank fragment row: owner is an SVipRankFragmentBinding, entity the fragment
            // itself, and holder the rank entity.
            case 12:
                Bitmap bitmap13 = (Bitmap) obj;
            SVipRankFragmentBinding sVipRankFragmentBinding = (SVipRankFragmentBinding) owner;
            SVipRankFragment sVipRankFragment = (SVipRankFragment) entity;
            SVipRankEntity sVipRankEntity2 = (SVipRankEntity) holder;
            StyledText styledText24 = text;
            if (bitmap13 != null) {
                String markStr13 = kotlin.jvm.internal.Intrinsics.stringPlus("MEDAL", medalIndex);
                styledText24.appendTag(markStr13);
                try {
                    // requireContext throws IllegalStateException when the fragment is not
                    // attached. That lands in the catch, so this medal gets no span and nothing is
                    // posted.
                    ImageSpan imageSpan13 = new ImageSpan(sVipRankFragment.requireContext(), bitmap13, 1);
                    int startFlag13 = medalIndex;
                    String str2 = "MEDAL" + startFlag13;
                    if (!TextUtils.isEmpty(str2)) {
                        int i25 = 0;
                        do {
                            int searchFrom = i25;
                            i25 = styledText24.toString().indexOf(String.valueOf(str2), searchFrom);
                            if (i25 != -1) {
                                int endFlag13 = i25 + String.valueOf(str2).length();
                                if (i25 < endFlag13) {
                                    styledText24.setSpan(imageSpan13, i25, endFlag13, styledText24.spanFlags);
                                }
                                i25 += String.valueOf(str2).length();
                            }
                        } while (i25 != -1);
                    }
                    int i26 = startFlag13;
                    if (i26 == sVipRankEntity2.getMedalList().size() - 1) {
                        // The binding's medalView receives the TaskRunner without a
                        // MarqueeTextView cast.
                        sVipRankFragmentBinding.medalView.post(new TaskRunner(14, sVipRankFragmentBinding, styledText24));
                    }
                } catch (Throwable th3) {
                    AppUtils.failure(th3);
                }
            }
            return UnitValue.INSTANCE;
            // Any kind other than 0 to 12. It uses a NoticeItemBinding as in kind 11 but takes the
            // Context from an SVipRankFragment as in kind 12, and builds its TaskRunner with a
            // different first argument.
            default:
                Bitmap bitmap14 = (Bitmap) obj;
            NoticeItemBinding noticeItemBinding2 = (NoticeItemBinding) owner;
            SVipRankFragment sVipRankFragment2 = (SVipRankFragment) entity;
            SVipRankEntity sVipRankEntity3 = (SVipRankEntity) holder;
            StyledText styledText25 = text;
            if (bitmap14 != null) {
                String markStr14 = kotlin.jvm.internal.Intrinsics.stringPlus("MEDAL", medalIndex);
                styledText25.appendTag(markStr14);
                try {
                    ImageSpan imageSpan14 = new ImageSpan(sVipRankFragment2.requireContext(), bitmap14, 1);
                    int startFlag14 = medalIndex;
                    String str3 = "MEDAL" + startFlag14;
                    if (!TextUtils.isEmpty(str3)) {
                        int i27 = 0;
                        do {
                            int searchFrom = i27;
                            i27 = styledText25.toString().indexOf(String.valueOf(str3), searchFrom);
                            if (i27 != -1) {
                                int endFlag14 = i27 + String.valueOf(str3).length();
                                if (i27 < endFlag14) {
                                    styledText25.setSpan(imageSpan14, i27, endFlag14, styledText25.spanFlags);
                                }
                                i27 += String.valueOf(str3).length();
                            }
                        } while (i27 != -1);
                    }
                    int i28 = startFlag14;
                    if (i28 == sVipRankEntity3.getMedalList().size() - 1) {
                        ((MarqueeTextView) noticeItemBinding2.medalView).post(new TaskRunner(15, noticeItemBinding2, styledText25));
                    }
                } catch (Throwable th5) {
                    // Failures are reported, not rethrown, so the method still returns
                    // UnitValue.INSTANCE for this medal.
                    AppUtils.failure(th5);
                }
            }
            return UnitValue.INSTANCE;
        }
    }
}
