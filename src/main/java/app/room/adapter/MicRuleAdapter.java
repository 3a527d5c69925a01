/*
 * Renders each mic-seat rule option as a tile. The tile shows either an auto-agree label or the
 * seat count, plus a wealth-level tag that appears only to users below that level. Each rule's
 * selection state sets the tile background and the text colour of both labels. The current user's
 * level is read from UserSession.currentUser at bind time, so only rows bound again after that
 * level changes show the new result.
 */
package app.room.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.adapter.BaseBindingAdapter;
import com.nw.nawa.voice.R;
import com.nw.nawa.voice.business.profile.entity.UserInfoEntity;
import com.nw.nawa.voice.business.room.entity.MicRuleEntity;

import app.util.ResourceUtils;
import app.session.UserSession;
import app.views.CombViews;
public final class MicRuleAdapter extends BaseBindingAdapter {

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position, Object item) {
        MicRuleViewHolder micRuleViewHolder = (MicRuleViewHolder) holder;
        MicRuleEntity micRuleEntity = (MicRuleEntity) item;
        if (micRuleEntity == null) return;
        CombViews view = micRuleViewHolder.binding;
        TextView tvCount = (TextView) view.titleText;
        TextView tvLevel = (TextView) view.levelText;
        String objectText;
        // Custom rules show the localized auto-agree string instead of a number. null is passed as
        // the format argument.
        if (micRuleEntity.getCanCustom()) {
            objectText = ResourceUtils.getString(R.string.sd_auto_agree, null);

        } else {
            objectText = String.valueOf(micRuleEntity.getMicNum());
        }
        tvCount.setText(objectText);
        // For example, a wealth level of 5 gives "(Lv.5)". The text is set even when the tag ends
        // up hidden.
        String objectText2 = "(Lv." + micRuleEntity.getWealthLevel() + ')';

        tvLevel.setText(objectText2);
        int visibility;
        // The level tag appears only when the rule requires a level and the user's experience
        // level is lower. A rule of 5 with a user at 3 shows it; a rule of 5 with a user at 5
        // hides it. With no signed-in user the level counts as 0, so any positive requirement
        // shows the tag.
        if (micRuleEntity.getWealthLevel() > 0) {
            UserInfoEntity current = UserSession.currentUser;
            int experLevel = current != null ? current.getExperLevel() : 0;
            visibility = micRuleEntity.getWealthLevel() > experLevel ? 0 : 8;

        } else {
            visibility = 8;
        }
        tvLevel.setVisibility(visibility);
        ((LinearLayout) view.container).setBackgroundResource(micRuleEntity.isSelect() ? R.mipmap.bg_mic_rule_checked : R.mipmap.bg_mic_rule_normal);
        ((TextView) view.titleText).setTextColor(ResourceUtils.getColor(micRuleEntity.isSelect() ? R.color.color_FF007AFF : R.color.color_FF222323));
        // The level tag takes the same selected or normal colour as the count label, so both
        // labels on a tile always match.
        tvLevel.setTextColor(ResourceUtils.getColor(micRuleEntity.isSelect() ? R.color.color_FF007AFF : R.color.color_FF222323));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(Context context, ViewGroup parent, int viewType) {
        return new MicRuleViewHolder(parent);
    }
}
