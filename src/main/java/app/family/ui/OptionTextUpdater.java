/*
 * After an option is applied, shows a success toast and writes the chosen option's label into a
 * card: mode 0 sets the approval text and any other mode sets the sort text.
 */
package app.family.ui;

import app.binding.FamilyCardBinding;
import app.util.pair.UnitValue;

import app.util.ResourceUtils;
import app.util.ToastUtils;

import com.nw.nawa.voice.R;
import com.nw.nawa.voice.business.room.entity.OptionEntity;

public final class OptionTextUpdater implements functions.Callback {
    public final int mode;
    public final FamilyCardBinding binding;
    public final OptionEntity option;

    @Override
    public final Object invoke() {
        switch (mode) {
            case 0:
                ToastUtils.show(R.string.operation_success);
                // Option id 0 picks chinese_approval; any other id, not just 1, picks
                // english_approval.
                binding.getApprovalText().setText(ResourceUtils.getString(option.getOptionId() == 0 ? R.string.chinese_approval : R.string.english_approval, null));
                break;
            default:
                ToastUtils.show(R.string.operation_success);
                // Here id 1 picks sort_activity and every other id picks sort_recommend.
                binding.getSortText().setText(ResourceUtils.getString(option.getOptionId() == 1 ? R.string.sort_activity : R.string.sort_recommend, null));
                break;
        }
        return UnitValue.INSTANCE;
    }

    public OptionTextUpdater(FamilyCardBinding familyCardBinding, OptionEntity optionEntity, int mode) {
        this.mode = mode;
        this.binding = familyCardBinding;
        this.option = optionEntity;
    }
}
