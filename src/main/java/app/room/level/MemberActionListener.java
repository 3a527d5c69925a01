/*
 * Handles child clicks in the room member list, with actionType choosing between asking to confirm
 * a member's removal and opening a dialog for that member's uid; both paths read the item from the
 * adapter held here, not from the adapter passed in.
 */
package app.room.level;

import android.view.View;

import app.util2.AppUtils;
import com.nw.nawa.voice.business.room.room_level.entity.ItemMemberEntity;
import app.util.ResourceUtils;
import app.adapter.BaseBindingAdapter;
import recycler.ItemChildClickListener;
import app.dialog.DialogUtils;

/**
 * 房间成员列表的点击监听器：确认移除成员，或按成员 uid 打开对话框
 */
public final class MemberActionListener implements ItemChildClickListener {
    public final int actionType;
    public final MemberListAdapter adapter;

    public MemberActionListener(MemberListAdapter adapter, int actionType) {
        this.actionType = actionType;
        this.adapter = adapter;
    }

    /**
     * 成员列表按钮点击事件
     *
     * @param adapter  适配器
     * @param view     子视图布局
     * @param position 列表数据下标
     */
    @Override
    public void onItemClick(BaseBindingAdapter adapter, View view, int position) {
        switch (actionType) {
            case 0:
                // Positions at or past the end of the list are ignored, so a click on a stale row
                // does nothing.
                if (this.adapter.items.size() > position) {
                    ItemMemberEntity item = (ItemMemberEntity) this.adapter.items.get(position);
                    //显示确认对话框
                    DialogUtils.showConfirm(ResourceUtils.getString(2131952650, null), ResourceUtils.getString(2131952649, null), null, ResourceUtils.getString(2131952646, null), new ActionTask(position, 0, item, this.adapter), 52);
                    break;
                }
                return;
            default:
                // Any actionType other than 0 takes this path.
                if (this.adapter.items.size() > position) {
                    AppUtils.showPayDialog(((ItemMemberEntity) this.adapter.items.get(position)).getUid());
                    return;
                }
                return;
        }
    }
}
