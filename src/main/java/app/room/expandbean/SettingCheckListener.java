package app.room.expandbean;

import android.widget.CompoundButton;

import app.util4.LinearBarcodeWriter;

/**
 * Writes the checked state straight into the static LinearBarcodeWriter.enabled. Nothing else
 * is stored.
 */
public final class SettingCheckListener implements CompoundButton.OnCheckedChangeListener {
    @Override
    public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
        // 保存勾选状态
        LinearBarcodeWriter.enabled = isChecked;
    }
}
