/*
 * Binds mission rows for a RecyclerView: each Mission is shown as its name, its prize rule name,
 * its progress count and an optional limit, all in one TaskSummaryViewHolder built from the parent
 * view.
 */
package app.room.level;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.task.RoomViewBinding;
import com.nw.nawa.voice.business.room.room_level.entity.Mission;
import com.nw.nawa.voice.business.room.room_level.entity.MissionPrizeRule;
import app.adapter.BaseBindingAdapter;
public final class MissionAdapter extends BaseBindingAdapter {
    /**
     * 将对象绑定到 ViewHolder 指定位置（最终核心绑定）
     *
     * @param holder   数据绑定 ViewHolder
     * @param position 数据位置
     * @param item     数据信息
     */
    @Override
    public void bindMission(RecyclerView.ViewHolder holder, int position, Object item) {
        // The holder must be the TaskSummaryViewHolder from createViewHolder, or the cast throws;
        // a null item leaves the row as it was.
        TaskSummaryViewHolder taskSummaryViewHolder = (TaskSummaryViewHolder) holder;
        Mission mission = (Mission) item;
        if (null == mission) {
            return;
        }
        RoomViewBinding binding = taskSummaryViewHolder.binding;
        TextView textView = (TextView) binding.getBinding();
        TextView textView2 = (TextView) binding.getFlag();
        textView.setText(mission.getI18MissionName());
        TextView textView3 = (TextView) binding.getQueue();
        MissionPrizeRule missionPrizeRule = mission.getMissionPrizeRule();
        String str = "";
        // A missing rule and a rule without a name both show an empty string rather than null.
        if (missionPrizeRule == null || (str = missionPrizeRule.getI18RuleName()) == null) {
            str = "";
        }
        textView3.setText(str);
        ((TextView) binding.getGuard()).setText(String.valueOf((int) mission.getPrizeProgressNum()));
        textView2.setText("/" + ((int) mission.getPrizeLimitMaxNum()));
        // When the mission has no prize limit, the limit view is set to GONE rather than
        // INVISIBLE, so it takes up no space.
        textView2.setVisibility(mission.getPrizeLimitFlag() ? View.VISIBLE : View.GONE);
    }

    /**
     * 将布局视图创建数据绑定 ViewHolder
     *
     * @param context   上下文
     * @param parent    父级自定义布局视图
     * @param viewType  类型
     */
    @Override
    public RecyclerView.ViewHolder createViewHolder(Context context, ViewGroup parent, int viewType) {
        // Context and viewType are not used; every row gets the same holder type.
        return new TaskSummaryViewHolder(parent);
    }
}
