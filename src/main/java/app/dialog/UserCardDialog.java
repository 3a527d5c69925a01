/*
 * Builds and drives a draggable profile-card popup for one user, identified by userId. setupDialog
 * mirrors two images for right-to-left layouts and shows either the self controls or the
 * other-user controls, depending on UserSession.isSelf(userId). It also starts a user-info fetch
 * whose result goes to a ResultDispatcher, and attaches a ProfileActionListener to each tappable
 * view. updateFollowIcon turns the isFollowed and isFriend flags into one of four social-state
 * icons, and onDismissDialog stops and releases the profile PAG animation before the base
 * dismissal. userId has to be assigned before setupDialog runs, because both the self check and
 * the fetch read it.
 */
package app.dialog;

import app.binding.UserCardDialogBinding;

import android.content.Context;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import app.util.ResourceUtils;
import app.session.UserSession;
import app.topup.ResultDispatcher;
import app.tracking.ViewUtils;
import app.ui.base.BaseDragPopup;
import app.view.ViewFinder;
import app.view.ViewHelper;
import com.noober.background.view.BLTextView;
import com.noober.background.view.BLView;
import com.nw.nawa.voice.R;
import com.nw.nawa.voice.weight.GradientTextView;
import com.nw.nawa.voice.weight.MarqueeTextView;
import com.nw.nawa.voice.weight.headwear.HeadWearView;
import com.opensource.svgaplayer.SVGAImageView;

import org.libpag.PAGView;

/**
 * BaseDragPopup is parameterised with this layout's binding type, so getMViewBinding hands back a
 * UserCardDialogBinding without a cast.
 */
final public class UserCardDialog extends BaseDragPopup<UserCardDialogBinding> {

    /**
     * Id of the user the card shows. It is compared with the session user to choose self or
     * other-user controls, and it is passed to the info fetch. If it is never assigned, both of
     * those use 0.
     */
    public int userId;
    public static final int DEFAULT_MODE = 0;
    public String avatarUrl;
    /**
     * Within this class it is read only by updateFollowIcon, together with isFollowed, so a change
     * shows on screen only after that method runs.
     */
    public boolean isFriend;
    public String nickname;
    /**
     * Second flag read by updateFollowIcon; the icon table is described there.
     */
    public boolean isFollowed;

    public UserCardDialog(Context context) {
        super(context);
    }

    @Override
    public @NonNull String getLogTag() {
        return "UserCardDialog";
    }

    @Override
    public @LayoutRes int getImplLayoutId() {
        return R.layout._fragment_user_card_dialog;
    }

    @Override
    public final void setupDialog() {
        // The base setup runs first. If the binding fetched next is null, no view is configured,
        // no listener is attached and no fetch starts.
        super.setupDialog();
        // Fetched once and reused, so every view below comes from the same binding instance.
        UserCardDialogBinding viewBinding = getMViewBinding();
        if (viewBinding != null) {
            View layoutPersonal = viewBinding.ivOtherUserAction;
            View layoutSelf = viewBinding.tvSelfAction;
            Group groupFunction = viewBinding.groupFunction;
            // In right-to-left layouts the two flippable images are mirrored horizontally by
            // rotating them 180 degrees about the Y axis. The left-to-right branch writes 0
            // explicitly, so the rotation is set in both cases instead of keeping whatever value
            // the view held.
            if (ResourceUtils.isLtr()) {
                viewBinding.ivFlippableFirst.setRotationY(0.0F);
                viewBinding.ivFlippableSecond.setRotationY(0.0F);
            } else {
                viewBinding.ivFlippableFirst.setRotationY(180.0F);
                viewBinding.ivFlippableSecond.setRotationY(180.0F);
            }
            // Both marquee text and detail text get the same helper setup. The secondary PAG view
            // is mirrored for right-to-left through the helper rather than through the rotation
            // used above.
            ViewHelper.setup(viewBinding.tvMarquee);
            ViewHelper.setup(viewBinding.tvDetail);
            ViewHelper.mirrorForRtl(viewBinding.pagSecondary);
            // On the viewer's own card, the other-user action and the whole function group are
            // hidden and only the self action is tappable, so listeners 3 through 7 are never
            // attached. For anyone else it is the reverse, and the self action gets no listener.
            if (UserSession.isSelf(userId)) {
                layoutPersonal.setVisibility(View.GONE);
                layoutSelf.setVisibility(View.VISIBLE);
                groupFunction.setVisibility(View.GONE);
                // The second ProfileActionListener argument selects which action runs. Across this
                // method the values 0 through 9 are each used exactly once, so a new handler needs
                // an unused value.
                ViewUtils.setClickListener(layoutSelf, null, new ProfileActionListener(this, 0), 3);
            } else {
                layoutPersonal.setVisibility(View.VISIBLE);
                layoutSelf.setVisibility(View.GONE);
                groupFunction.setVisibility(View.VISIBLE);
                ViewUtils.setClickListener(layoutPersonal, null, new ProfileActionListener(this, 3), 3);
                ViewUtils.setClickListener(viewBinding.ivSocialState, null, new ProfileActionListener(this, 4), 3);
                ViewUtils.setClickListener(viewBinding.ivQuickAction, null, new ProfileActionListener(this, 5), 3);
                ViewUtils.setClickListener(viewBinding.ivCornerAction, null, new ProfileActionListener(this, 6), 3);
                ViewUtils.setClickListener(viewBinding.ivExtraAction, null, new ProfileActionListener(this, 7), 3);
            }
            // The fetch runs for both self and other users, after the branch above has set
            // visibility, and it delivers to a ResultDispatcher holding this dialog. Its numeric
            // arguments are passed through as given.
            UserSession.fetchUserInfo(this, userId, 2, new ResultDispatcher(15, this));
            // These four listeners are attached after the branch whatever the mode, so the footer
            // action, head wear view, top action and bottom action respond on every card.
            ViewUtils.setClickListener(viewBinding.tvFooterAction, null, new ProfileActionListener(this, 8), 3);
            ViewUtils.setClickListener(viewBinding.headWearView, null, new ProfileActionListener(this, 9), 3);
            ViewUtils.setClickListener(viewBinding.ivTopAction, null, new ProfileActionListener(this, 1), 3);
            ViewUtils.setClickListener(viewBinding.tvBottomAction, null, new ProfileActionListener(this, 2), 3);
        }
    }

    @Override
    public final void onDismissDialog() {
        // When the binding is null, the PAG cleanup is skipped but the base dismissal below still
        // runs.
        UserCardDialogBinding userCardDialogBinding = getMViewBinding();
        if (userCardDialogBinding != null) {
            // stop is called before freeCache, so the animation is no longer playing when its
            // cache is released.
            PAGView pagSymbol = userCardDialogBinding.pagSymbol;
            if (pagSymbol != null) {
                pagSymbol.stop();
            }
            if (pagSymbol != null) {
                pagSymbol.freeCache();
            }
        }
        // The base dismissal comes last, after the PAG view has been stopped and freed.
        super.onDismissDialog();
    }

    /**
     * Followed and friend gives social_both, followed and not friend gives social_doing, not
     * followed but friend gives social_came_true, and neither gives social_not. For example,
     * isFollowed true with isFriend false fails the first test and matches the second, so
     * social_doing is shown. Nothing changes when the binding is null.
     */
    public final void updateFollowIcon() {
        UserCardDialogBinding binding = getMViewBinding();
        if (binding != null) {
            ImageView ivPersonal = binding.ivSocialState;
            ivPersonal.setImageResource(isFollowed && isFriend ? R.drawable._icon_user_card_social_both : isFollowed && !isFriend ? R.drawable._icon_user_card_social_doing :
                    !isFollowed && isFriend ? R.drawable._icon_user_card_social_came_true : R.drawable._icon_user_card_social_not);
        }
    }

    // Looks up every view of the layout; a missing required view ends in a NullPointerException naming its ID.
    @Override
    public UserCardDialogBinding getViewBinding() {
        // Lookups run in a fixed order against the popup's view, each nested inside the success of
        // the one before. Only the first missing view is detected, and the views after it are
        // never searched.
        View popupImplView = getPopupImplView();
        // Holds the value reported if the next lookup fails, and it is reassigned just before each
        // lookup. The error names this literal, not the R.id used for the search, so a new lookup
        // needs its own assignment with the matching literal.
        int id = 2131361995;
        ConstraintLayout clContent = (ConstraintLayout) ViewFinder.findChildViewById(R.id.cl_content, popupImplView);
        if (clContent != null) {
            id = 2131362220;
            // group_function is the Group that setupDialog hides on the viewer's own card and
            // shows otherwise; a Group's visibility applies to the views it references.
            Group groupFunction = (Group) ViewFinder.findChildViewById(R.id.group_function, popupImplView);
            if (groupFunction != null) {
                id = 2131362223;
                Group groupInfo = (Group) ViewFinder.findChildViewById(R.id.group_info, popupImplView);
                if (groupInfo != null) {
                    id = 2131362224;
                    Group groupExtra = (Group) ViewFinder.findChildViewById(R.id.group_more, popupImplView);
                    if (groupExtra != null) {
                        id = 2131362236;
                        HeadWearView headWearView = (HeadWearView) ViewFinder.findChildViewById(R.id.head_wear_view, popupImplView);
                        if (headWearView != null) {
                        id = 2131362290;
                        ImageView ivCornerAction = (ImageView) ViewFinder.findChildViewById(R.id.iv_card_corner, popupImplView);
                        if (ivCornerAction != null) {
                        id = 2131362334;
                        ImageView ivBackdrop = (ImageView) ViewFinder.findChildViewById(R.id.iv_backdrop, popupImplView);
                        if (ivBackdrop != null) {
                        id = 2131362347;
                        // Some views, like this one, are only checked for presence and are not
                        // passed to the binding constructor. Removing them from the layout still
                        // makes construction fail.
                        if ((ImageView) ViewFinder.findChildViewById(R.id.iv_bg_card, popupImplView) != null) {
                        id = 2131362359;
                        if ((ImageView) ViewFinder.findChildViewById(R.id.iv_card_bg, popupImplView) != null) {
                        id = 2131362391;
                        ImageView ivDecoration = (ImageView) ViewFinder.findChildViewById(R.id.iv_card_decor, popupImplView);
                        if (ivDecoration != null) {
                        id = 2131362401;
                        ImageView ivFrame = (ImageView) ViewFinder.findChildViewById(R.id.iv_charm_level, popupImplView);
                        if (ivFrame != null) {
                        id = 2131362427;
                        ImageView ivTopAction = (ImageView) ViewFinder.findChildViewById(R.id.iv_corner_action, popupImplView);
                        if (ivTopAction != null) {
                        id = 2131362429;
                        ImageView ivOverlay = (ImageView) ViewFinder.findChildViewById(R.id.iv_cover_overlay, popupImplView);
                        if (ivOverlay != null) {
                        id = 2131362433;
                        if ((ImageView) ViewFinder.findChildViewById(R.id.iv_level_icon_bg, popupImplView) != null) {
                        id = 2131362434;
                        if ((ImageView) ViewFinder.findChildViewById(R.id.iv_level_icon_frame, popupImplView) != null) {
                        id = 2131362435;
                        ImageView ivBadge = (ImageView) ViewFinder.findChildViewById(R.id.iv_level_icon_2, popupImplView);
                        if (ivBadge != null) {
                        id = 2131362436;
                        if ((ImageView) ViewFinder.findChildViewById(R.id.iv_level_icon_2_bg, popupImplView) != null) {
                        id = 2131362437;
                        ImageView ivEmblem = (ImageView) ViewFinder.findChildViewById(R.id.iv_level_icon_3, popupImplView);
                        if (ivEmblem != null) {
                        id = 2131362485;
                        ImageView ivSocialState = (ImageView) ViewFinder.findChildViewById(R.id.iv_social_state, popupImplView);
                        // iv_social_state is the icon that updateFollowIcon changes and that the
                        // action-4 listener is attached to for other users.
                        if (ivSocialState != null) {
                        id = 2131362553;
                        ImageView ivFlippableFirst = (ImageView) ViewFinder.findChildViewById(R.id.iv_flippable_first, popupImplView);
                        if (ivFlippableFirst != null) {
                        id = 2131362560;
                        // Binding field names differ from the layout IDs: iv_option becomes
                        // ivOtherUserAction, the view setupDialog shows for other users. Search by
                        // the ID when tracing a view.
                        ImageView ivOtherUserAction = (ImageView) ViewFinder.findChildViewById(R.id.iv_option, popupImplView);
                        if (ivOtherUserAction != null) {
                        id = 2131362561;
                        ImageView ivQuickAction = (ImageView) ViewFinder.findChildViewById(R.id.iv_quick_action, popupImplView);
                        if (ivQuickAction != null) {
                        id = 2131362598;
                        if ((ImageView) ViewFinder.findChildViewById(R.id.iv_line_mark, popupImplView) != null) {
                        id = 2131362622;
                        ImageView ivMark = (ImageView) ViewFinder.findChildViewById(R.id.iv_mark, popupImplView);
                        if (ivMark != null) {
                        id = 2131362648;
                        ImageView ivIcon = (ImageView) ViewFinder.findChildViewById(R.id.iv_mic, popupImplView);
                        if (ivIcon != null) {
                        id = 2131362664;
                        ImageView ivExtraAction = (ImageView) ViewFinder.findChildViewById(R.id.iv_message, popupImplView);
                        if (ivExtraAction != null) {
                        id = 2131362669;
                        ImageView ivSymbol = (ImageView) ViewFinder.findChildViewById(R.id.iv_gender, popupImplView);
                        if (ivSymbol != null) {
                        id = 2131362711;
                        ImageView ivFlippableSecond = (ImageView) ViewFinder.findChildViewById(R.id.iv_flippable_second, popupImplView);
                        if (ivFlippableSecond != null) {
                        id = 2131362742;
                        ImageView ivTagFirst = (ImageView) ViewFinder.findChildViewById(R.id.iv_tag_first, popupImplView);
                        if (ivTagFirst != null) {
                        id = 2131362743;
                        ImageView ivTagSecond = (ImageView) ViewFinder.findChildViewById(R.id.iv_vip_id, popupImplView);
                        if (ivTagSecond != null) {
                        id = 2131362744;
                        ImageView ivTagThird = (ImageView) ViewFinder.findChildViewById(R.id.iv_vip_medal, popupImplView);
                        if (ivTagThird != null) {
                        id = 2131362749;
                        ImageView ivIndicator = (ImageView) ViewFinder.findChildViewById(R.id.iv_indicator, popupImplView);
                        if (ivIndicator != null) {
                        id = 2131362755;
                        ImageView ivHint = (ImageView) ViewFinder.findChildViewById(R.id.iv_wealth_level, popupImplView);
                        if (ivHint != null) {
                        id = 2131362904;
                        LinearLayout llTags = (LinearLayout) ViewFinder.findChildViewById(R.id.ll_tags, popupImplView);
                        if (llTags != null) {
                        id = 2131362928;
                        LinearLayout llDetails = (LinearLayout) ViewFinder.findChildViewById(R.id.ll_detail, popupImplView);
                        if (llDetails != null) {
                        id = 2131363100;
                        // pag_cp_profile becomes pagSymbol, the PAG view that onDismissDialog
                        // stops and frees; pag_vip becomes pagSecondary, which setupDialog mirrors
                        // for right-to-left.
                        PAGView pagSymbol = (PAGView) ViewFinder.findChildViewById(R.id.pag_cp_profile, popupImplView);
                        if (pagSymbol != null) {
                        id = 2131363113;
                        PAGView pagSecondary = (PAGView) ViewFinder.findChildViewById(R.id.pag_vip, popupImplView);
                        if (pagSecondary != null) {
                        id = 2131363143;
                        ProgressBar progressBar = (ProgressBar) ViewFinder.findChildViewById(R.id.progress_bar, popupImplView);
                        if (progressBar != null) {
                        id = 2131363347;
                        HorizontalScrollView scrollTags = (HorizontalScrollView) ViewFinder.findChildViewById(R.id.scroll_tags, popupImplView);
                        if (scrollTags != null) {
                        id = 2131363378;
                        SVGAImageView svgaEffect = (SVGAImageView) ViewFinder.findChildViewById(R.id.svga_vip, popupImplView);
                        if (svgaEffect != null) {
                        id = 2131363514;
                        TextView tvLabel = (TextView) ViewFinder.findChildViewById(R.id.tv_cp_label, popupImplView);
                        if (tvLabel != null) {
                        id = 2131363515;
                        TextView tvCaption = (TextView) ViewFinder.findChildViewById(R.id.tv_cp_caption, popupImplView);
                        if (tvCaption != null) {
                        id = 2131363517;
                        TextView tvSubtitle = (TextView) ViewFinder.findChildViewById(R.id.tv_cp_subtitle, popupImplView);
                        if (tvSubtitle != null) {
                        id = 2131363581;
                        GradientTextView tvName = (GradientTextView) ViewFinder.findChildViewById(R.id.tv_name, popupImplView);
                        if (tvName != null) {
                        id = 2131363625;
                        TextView tvNote = (TextView) ViewFinder.findChildViewById(R.id.tv_note, popupImplView);
                        if (tvNote != null) {
                        id = 2131363626;
                        MarqueeTextView tvMarquee = (MarqueeTextView) ViewFinder.findChildViewById(R.id.tv_marquee_2, popupImplView);
                        if (tvMarquee != null) {
                        id = 2131363639;
                        // tv_self_action is the only view that setupDialog makes tappable on the
                        // viewer's own card.
                        BLTextView tvSelfAction = (BLTextView) ViewFinder.findChildViewById(R.id.tv_self_action, popupImplView);
                        if (tvSelfAction != null) {
                        id = 2131363644;
                        GradientTextView tvSubName = (GradientTextView) ViewFinder.findChildViewById(R.id.tv_nickname, popupImplView);
                        if (tvSubName != null) {
                        id = 2131363778;
                        if ((TextView) ViewFinder.findChildViewById(R.id.tv_cp_days, popupImplView) != null) {
                        id = 2131363835;
                        TextView tvStatus = (TextView) ViewFinder.findChildViewById(R.id.tv_status, popupImplView);
                        if (tvStatus != null) {
                        id = 2131363837;
                        MarqueeTextView tvMarqueeSecond = (MarqueeTextView) ViewFinder.findChildViewById(R.id.tv_marquee_second, popupImplView);
                        if (tvMarqueeSecond != null) {
                        id = 2131363842;
                        TextView tvCount = (TextView) ViewFinder.findChildViewById(R.id.tv_total, popupImplView);
                        if (tvCount != null) {
                        id = 2131363855;
                        TextView tvValue = (TextView) ViewFinder.findChildViewById(R.id.tv_user_info_1, popupImplView);
                        if (tvValue != null) {
                        id = 2131363856;
                        TextView tvDescription = (TextView) ViewFinder.findChildViewById(R.id.tv_user_info_2, popupImplView);
                        if (tvDescription != null) {
                        id = 2131363864;
                        TextView tvStatFirst = (TextView) ViewFinder.findChildViewById(R.id.tv_user_stat_1, popupImplView);
                        if (tvStatFirst != null) {
                        id = 2131363865;
                        TextView tvStatSecond = (TextView) ViewFinder.findChildViewById(R.id.tv_user_stat_2, popupImplView);
                        if (tvStatSecond != null) {
                        id = 2131363866;
                        TextView tvDetail = (TextView) ViewFinder.findChildViewById(R.id.tv_user_detail, popupImplView);
                        if (tvDetail != null) {
                        id = 2131363867;
                        TextView tvStatThird = (TextView) ViewFinder.findChildViewById(R.id.tv_user_stat_3, popupImplView);
                        if (tvStatThird != null) {
                        id = 2131363868;
                        TextView tvStatFourth = (TextView) ViewFinder.findChildViewById(R.id.tv_user_stat_4, popupImplView);
                        if (tvStatFourth != null) {
                        id = 2131363869;
                        // tv_user_bottom_action and tv_user_footer_action become tvBottomAction
                        // and tvFooterAction, which receive listeners in both modes.
                        TextView tvBottomAction = (TextView) ViewFinder.findChildViewById(R.id.tv_user_bottom_action, popupImplView);
                        if (tvBottomAction != null) {
                        id = 2131363870;
                        TextView tvFooterAction = (TextView) ViewFinder.findChildViewById(R.id.tv_user_footer_action, popupImplView);
                        if (tvFooterAction != null) {
                        id = 2131363871;
                        TextView tvStatFifth = (TextView) ViewFinder.findChildViewById(R.id.tv_user_stat_5, popupImplView);
                        if (tvStatFifth != null) {
                        id = 2131363949;
                        View viewDecorFirst = ViewFinder.findChildViewById(R.id.view_decor, popupImplView);
                        if (viewDecorFirst != null) {
                        id = 2131363952;
                        View viewDecorSecond = ViewFinder.findChildViewById(R.id.view_decor_second, popupImplView);
                        if (viewDecorSecond != null) {
                        id = 2131363956;
                        View viewDecorThird = ViewFinder.findChildViewById(R.id.view_decor_third, popupImplView);
                        if (viewDecorThird != null) {
                        id = 2131363957;
                        View viewDecorFourth = ViewFinder.findChildViewById(R.id.view_exchange_line, popupImplView);
                        if (viewDecorFourth != null) {
                        id = 2131363967;
                        View viewDecorFifth = ViewFinder.findChildViewById(R.id.view_decor_fifth, popupImplView);
                        if (viewDecorFifth != null) {
                        id = 2131363993;
                        if ((BLView) ViewFinder.findChildViewById(R.id.view_card_bottom, popupImplView) != null) {
                        // The root view is cast to ConstraintLayout, so the layout's root must be
                        // one. Arguments follow the constructor's order, and presence-only views
                        // such as iv_bg_card, tv_cp_days and view_card_bottom are left out.
                        return new UserCardDialogBinding((ConstraintLayout) popupImplView,
                                clContent, groupFunction, groupInfo, groupExtra, headWearView,
                                ivCornerAction, ivBackdrop, ivDecoration, ivFrame, ivTopAction,
                                ivOverlay, ivBadge, ivEmblem, ivSocialState, ivFlippableFirst,
                                ivOtherUserAction, ivQuickAction, ivMark, ivIcon, ivExtraAction,
                                ivSymbol, ivFlippableSecond, ivTagFirst, ivTagSecond, ivTagThird,
                                ivIndicator, ivHint, llTags, llDetails,
                                pagSymbol, pagSecondary, progressBar, scrollTags, svgaEffect,
                                tvLabel, tvCaption, tvSubtitle, tvName, tvNote,
                                tvMarquee, tvSelfAction, tvSubName, tvStatus, tvMarqueeSecond,
                                tvCount, tvValue, tvDescription, tvStatFirst, tvStatSecond,
                                tvDetail, tvStatThird, tvStatFourth, tvBottomAction, tvFooterAction,
                                tvStatFifth, viewDecorFirst, viewDecorSecond, viewDecorThird, viewDecorFourth,
                                viewDecorFifth);
                        }
                        }
                        }
                        }
                        }
                        }
                        }
                        }
                        }
                        }
                        }
                        }
                        }
                        }
                        }
                        }
                        }
                        }
                        }
                        }
                        }
                        }
                        }
                        }
                        }
                        }
                        }
                        }
                        }
                        }
                        }
                        }
                        }
                        }
                        }
                        }
                        }
                        }
                        }
                        }
                        }
                        }
                        }
                        }
                        }
                        }
                        }
                        }
                        }
                        }
                        }
                        }
                        }
                        }
                        }
                        }
                        }
                        }
                        }
                        }
                        }
                        }
                        }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null. id then holds the literal set just before
        // that lookup, and getResourceName turns it into the resource name shown in the message.
        // For example, if iv_backdrop is absent, every view before it is found, id is reassigned
        // right before the backdrop search, and that value is named.
        String resourceName = popupImplView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

}
