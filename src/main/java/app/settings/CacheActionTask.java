/*
 * Callback whose mode selects one step of the clear-cache screen. Modes 1 and 2 hand a
 * SwitchAction(21, ...) to AppDispatchers.execute. That action pairs an AppInitFactory (23 or 22)
 * with a follow-up CacheActionTask on the same binding, in mode 0 or mode 3 respectively. Mode 0
 * clears every WebView cache, sets cacheSizeText to "0MB" and shows a toast. Mode 3 sets
 * temporaryStorageText and shows the same toast.
 */
package app.settings;

import databinding.FragmentClearCacheBinding;

import app.util.ResourceUtils;
import app.util.ToastUtils;

import com.just.agentweb.AgentWebUtils;

import app.taltenor.AppInitFactory;

import app.json.AppDispatchers;

import app.dispatch.SwitchAction;

import app.util.pair.UnitValue;

import callback.Callback;

public final class CacheActionTask implements Callback {
    public final FragmentClearCacheBinding binding;
    public final int mode;

    public CacheActionTask(FragmentClearCacheBinding viewbinderB, int mode) {
        this.mode = mode;
        this.binding = viewbinderB;
    }

    @Override
    public final Object invoke() {
        switch (mode) {
            case 0:
                AgentWebUtils.clearWebViewAllCache(ResourceUtils.getApp());
                binding.cacheSizeText.setText("0MB");
                ToastUtils.show(2131951819);
                break;
            case 1:
                AppInitFactory appInitFactory = new AppInitFactory(23);
                // The follow-up writes to this same binding's views, so both tasks share one
                // FragmentClearCacheBinding.
                CacheActionTask task = new CacheActionTask(binding,0);
                AppDispatchers.execute(new SwitchAction(21, appInitFactory, task));
                break;
            case 2:
                AppInitFactory appInitFactory2 = new AppInitFactory(22);
                CacheActionTask task2 = new CacheActionTask(binding,3);
                AppDispatchers.execute(new SwitchAction(21, appInitFactory2, task2));
                break;
            default:
                // Mode 3 clears nothing here; it only resets temporaryStorageText and shows the same
                // toast as mode 0.
                binding.temporaryStorageText.setText("0MB");
                ToastUtils.show(2131951819);
                break;
        }
        return UnitValue.INSTANCE;
    }
}
