/*
 * Keeps the family creation form in step with two text fields: after each edit it stores the text
 * in the fragment, shows a character counter and asks the fragment to refresh the submit state.
 * Mode 0 handles the introduction, counting out of 50 in announcementCount; any other mode handles
 * the name, counting out of 30 in introCount. No work is done before or during an edit, and a null
 * Editable is ignored.
 */
package app.family.ui;

import android.text.Editable;
import android.text.TextWatcher;

import app.binding.FamilyCreateBinding;

public final class LengthLimitWatcher implements TextWatcher {
    public final FamilyCreateBinding binding;
    public final int mode;
    public final FamilyCreateFragment owner;

    public LengthLimitWatcher(FamilyCreateFragment familyCreateFragment, FamilyCreateBinding familyCreateBinding, int mode) {
        this.mode = mode;
        this.owner = familyCreateFragment;
        this.binding = familyCreateBinding;
    }

    private final void dispatchAfterNoop(int start, int count, int after, CharSequence sequence) {
    }

    private final void dispatchBeforeNoop(int start, int count, int after, CharSequence sequence) {
    }

    private final void dispatchChangedNoop(int start, int count, int after, CharSequence sequence) {
    }

    private final void dispatchExtraNoop(int start, int count, int after, CharSequence sequence) {
    }

    @Override
    public final void afterTextChanged(Editable s) {
        switch (this.mode) {
            case 0:
                if (s != null) {
                    String text = s.toString();
                    FamilyCreateFragment familyCreateFragment = this.owner;
                    familyCreateFragment.setIntroduction(text);
                    // The count comes from the value read back through getIntroduction, so it
                    // shows what the fragment stored, e.g. 12 characters show as 12/50. Text is
                    // not shortened here.
                    this.binding.announcementCount.setText(familyCreateFragment.getIntroduction().length() + "/50");
                    // updateSubmitState runs after the setter, so it sees the new value.
                    familyCreateFragment.updateSubmitState();
                    return;
                }
                return;
            default:
                if (s != null) {
                    String text2 = s.toString();
                    FamilyCreateFragment familyCreateFragment2 = this.owner;
                    familyCreateFragment2.setName(text2);
                    this.binding.introCount.setText(familyCreateFragment2.getName().length() + "/30");
                    familyCreateFragment2.updateSubmitState();
                    return;
                }
                return;
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
        switch (this.mode) {
        }
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        switch (this.mode) {
        }
    }
}
