package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * The family settings page (R.layout.fragment_family_setting), as FamilySettingFragment looks its views up;
 * the getters give the views the names the family screens use for them.
 */
public final class FamilyCardBinding implements ViewBinding {
    public final androidx.constraintlayout.widget.ConstraintLayout rootView;
    public final androidx.constraintlayout.widget.ConstraintLayout firstPanel;
    public final com.noober.background.view.BLConstraintLayout secondPanel;
    public final androidx.constraintlayout.widget.ConstraintLayout thirdPanel;
    public final android.widget.FrameLayout loadingContainer;
    public final android.widget.ImageView firstArrow;
    public final android.widget.ImageView secondArrow;
    public final android.widget.ImageView thirdArrow;
    public final android.widget.ImageView fourthArrow;
    public final android.widget.ImageView fifthArrow;
    public final android.widget.ImageView sixthArrow;
    public final android.widget.ImageView seventhArrow;
    public final android.widget.ImageView eighthArrow;
    public final android.widget.ImageView ninthArrow;
    public final android.widget.ImageView backIcon;
    public final android.widget.ImageView extraIcon;
    public final android.widget.ImageView actionIcon;
    public final android.widget.LinearLayout firstRow;
    public final android.widget.LinearLayout secondRow;
    public final com.noober.background.view.BLLinearLayout thirdRow;
    public final android.widget.LinearLayout fourthRow;
    public final android.widget.LinearLayout fifthRow;
    public final android.widget.LinearLayout sixthRow;
    public final android.widget.LinearLayout seventhRow;
    public final androidx.recyclerview.widget.RecyclerView optionList;
    public final android.widget.TextView firstLabel;
    public final android.widget.TextView secondLabel;
    public final android.widget.TextView thirdLabel;
    public final android.widget.TextView fourthLabel;
    public final android.widget.TextView fifthLabel;
    public final android.widget.TextView sixthLabel;
    public final android.widget.TextView seventhLabel;

    public FamilyCardBinding(androidx.constraintlayout.widget.ConstraintLayout rootView, androidx.constraintlayout.widget.ConstraintLayout firstPanel, com.noober.background.view.BLConstraintLayout secondPanel, androidx.constraintlayout.widget.ConstraintLayout thirdPanel, android.widget.FrameLayout loadingContainer, android.widget.ImageView firstArrow, android.widget.ImageView secondArrow, android.widget.ImageView thirdArrow, android.widget.ImageView fourthArrow, android.widget.ImageView fifthArrow, android.widget.ImageView sixthArrow, android.widget.ImageView seventhArrow, android.widget.ImageView eighthArrow, android.widget.ImageView ninthArrow, android.widget.ImageView backIcon, android.widget.ImageView extraIcon, android.widget.ImageView actionIcon, android.widget.LinearLayout firstRow, android.widget.LinearLayout secondRow, com.noober.background.view.BLLinearLayout thirdRow, android.widget.LinearLayout fourthRow, android.widget.LinearLayout fifthRow, android.widget.LinearLayout sixthRow, android.widget.LinearLayout seventhRow, androidx.recyclerview.widget.RecyclerView optionList, android.widget.TextView firstLabel, android.widget.TextView secondLabel, android.widget.TextView thirdLabel, android.widget.TextView fourthLabel, android.widget.TextView fifthLabel, android.widget.TextView sixthLabel, android.widget.TextView seventhLabel) {
        this.rootView = rootView;
        this.firstPanel = firstPanel;
        this.secondPanel = secondPanel;
        this.thirdPanel = thirdPanel;
        this.loadingContainer = loadingContainer;
        this.firstArrow = firstArrow;
        this.secondArrow = secondArrow;
        this.thirdArrow = thirdArrow;
        this.fourthArrow = fourthArrow;
        this.fifthArrow = fifthArrow;
        this.sixthArrow = sixthArrow;
        this.seventhArrow = seventhArrow;
        this.eighthArrow = eighthArrow;
        this.ninthArrow = ninthArrow;
        this.backIcon = backIcon;
        this.extraIcon = extraIcon;
        this.actionIcon = actionIcon;
        this.firstRow = firstRow;
        this.secondRow = secondRow;
        this.thirdRow = thirdRow;
        this.fourthRow = fourthRow;
        this.fifthRow = fifthRow;
        this.sixthRow = sixthRow;
        this.seventhRow = seventhRow;
        this.optionList = optionList;
        this.firstLabel = firstLabel;
        this.secondLabel = secondLabel;
        this.thirdLabel = thirdLabel;
        this.fourthLabel = fourthLabel;
        this.fifthLabel = fifthLabel;
        this.sixthLabel = sixthLabel;
        this.seventhLabel = seventhLabel;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    public android.view.View getManagerView() { return firstPanel; }
    public android.view.View getManagerSettingView() { return secondPanel; }
    public android.view.View getMemberOnlyView() { return thirdPanel; }
    public android.widget.ImageView getOwnerDescArrow() { return firstArrow; }
    public android.widget.ImageView getOwnerEditView() { return secondArrow; }
    public android.widget.ImageView getOwnerJoinTypeArrow() { return thirdArrow; }
    public android.widget.ImageView getOwnerMuteArrow() { return fifthArrow; }
    public android.widget.ImageView getOwnerNoticeArrow() { return sixthArrow; }
    public android.widget.ImageView getOwnerTitleArrow() { return seventhArrow; }
    public android.widget.ImageView getCoverImage() { return extraIcon; }
    public android.widget.ImageView getIvMsgMute() { return actionIcon; }
    public android.widget.ImageView getNotifySwitch() { return actionIcon; }
    public android.widget.ImageView getMsgNotifySwitch() { return actionIcon; }
    public android.widget.TextView getDescText() { return firstLabel; }
    public android.widget.TextView getExitButton() { return secondLabel; }
    public android.widget.TextView getIdText() { return thirdLabel; }
    public android.widget.TextView getJoinTypeText() { return fourthLabel; }
    public android.widget.TextView getSortText() { return fourthLabel; }
    public android.widget.TextView getMemberCountText() { return fifthLabel; }
    public android.widget.TextView getMuteTypeText() { return sixthLabel; }
    public android.widget.TextView getApprovalText() { return sixthLabel; }
    public android.widget.TextView getTitleText() { return seventhLabel; }
}
