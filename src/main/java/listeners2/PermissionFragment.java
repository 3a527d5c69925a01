package listeners2;

import android.app.Fragment;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import app.floating3.PermissionResultHandler;

/**
 * Headless framework fragment (for activities that are not FragmentActivity) that asks for the
 * overlay permission: a page event opens the system's settings page for this app, and its result
 * goes to the event's handler.
 */
public class PermissionFragment extends Fragment implements PageListener {
    private static final int REQUEST_OVERLAY = 0x7f01;
    private PermissionResultHandler handler;

    @Override
    public void onPageEvent(String event, PermissionResultHandler handler) {
        if (Settings.canDrawOverlays(getActivity())) {
            handler.onResult(true);
            return;
        }
        this.handler = handler;
        Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                Uri.parse("package:" + getActivity().getPackageName()));
        startActivityForResult(intent, REQUEST_OVERLAY);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_OVERLAY || handler == null) return;
        PermissionResultHandler h = handler;
        handler = null;
        h.onResult(Settings.canDrawOverlays(getActivity()));
    }
}
