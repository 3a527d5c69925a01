package listeners2;

import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import androidx.fragment.app.Fragment;

import app.floating3.PermissionResultHandler;

/**
 * Headless AndroidX fragment that asks for the overlay (draw over other apps) permission: a page
 * event opens the system's settings page for this app, and its result goes to the event's handler.
 */
public class PermissionSupportFragment extends Fragment implements PageListener {
    private static final int REQUEST_OVERLAY = 0x7f01;
    private PermissionResultHandler handler;

    @Override
    public void onPageEvent(String event, PermissionResultHandler handler) {
        if (Settings.canDrawOverlays(requireContext())) {
            handler.onResult(true);
            return;
        }
        this.handler = handler;
        Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                Uri.parse("package:" + requireContext().getPackageName()));
        startActivityForResult(intent, REQUEST_OVERLAY);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_OVERLAY || handler == null) return;
        PermissionResultHandler h = handler;
        handler = null;
        h.onResult(Settings.canDrawOverlays(requireContext()));
    }
}
