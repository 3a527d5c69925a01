/*
 * Builds an object on each call to invoke, chosen by the kind fixed at construction, so one
 * Callback class can serve as many lazy factories; EggResultDialog uses kind 1 through
 * LazyFactory. Most kinds return a newly constructed adapter, binder or helper. Kinds 4 and 5
 * return coroutine scopes. Kinds 9, 16 and 22 perform an action and return UnitValue.INSTANCE.
 */
package app.egg;

import app.agora.AgoraManager;
import app.animation.BannerAnimator;
import app.context.CoroutineLauncher;
import app.dispatch.Dispatcher;
import app.room.game.BeanPrizeAdapter;
import app.room.game.BeanRecordAdapter;
import app.room.game.BeanUserAdapter;
import app.room.game.EggPrizeAdapter;
import app.room.game.EggRecordAdapter;
import app.room.game.TitleAdapter;
import callback.Callback;
import callback.ResultCallback;
import app.gif.GifCompressHelper;
import app.gif.GifCompressOptions;
import app.gif.GifEncoder;
import app.gif.GifInfoProvider;
import app.holder2.VipAvatarAdapter;
import app.valnoto.history.ValnoToGiftItemBinder;
import app.valnoto.ui.GiftItemDelegate;
import app.valnoto.ui.NumberChipDelegate;
import app.tracking.ViewUtils;
import app.ui.holder2.FamilyGroupAdapter;
import app.ui.holder2.FamilyHeaderAdapter;
import app.ui.holder2.FamilyMemberAdapter;
import app.util.pair.UnitValue;
import app.util.ToastUtils;

import com.tencent.mmkv.MMKV;

public final class ServiceFactory
implements Callback {
    /**
     * Selects the branch in invoke and is fixed for the life of the factory.
     */
    public final int kind;

    public ServiceFactory(int n) {
        this.kind = n;
    }

    /**
     * Each call re-runs the branch, so constructing kinds yield a fresh object every time; callers
     * that need one shared instance must keep the result, as a lazy holder does.
     */
    @Override
    public final Object invoke() {
        int kind = this.kind;
        UnitValue unit = UnitValue.INSTANCE;
        switch (kind) {
            // Any kind not listed, including negatives and values above 28, returns a
            // BannerAnimator, the same as kinds 26 to 28.
            default: {
                return new BannerAnimator();
            }
            case 28: {
                return new BannerAnimator();
            }
            case 27: {
                return new BannerAnimator();
            }
            case 26: {
                return new BannerAnimator();
            }
            case 25: {
                // Kinds 23 and 25 build the same adapter and differ only in the boolean passed:
                // true for 23, false for 25.
                return new FamilyMemberAdapter(false);
            }
            case 24: {
                return new FamilyHeaderAdapter();
            }
            case 23: {
                return new FamilyMemberAdapter(true);
            }
            case 22: {
                // Shows a toast and returns the unit value, so the caller gets no object.
                ToastUtils.show(2131951812);
                return unit;
            }
            case 21: {
                return new ValnoToGiftItemBinder();
            }
            case 20: {
                return MMKV.f();
            }
            case 19: {
                return new VipAvatarAdapter();
            }
            case 18: {
                return new GiftItemDelegate();
            }
            case 17: {
                return new NumberChipDelegate();
            }
            case 16: {
                // Calls AgoraManager.initRtcEngine on the calling thread and returns the unit
                // value.
                AgoraManager.initRtcEngine();
                return unit;
            }
            case 15: {
                return new FamilyGroupAdapter();
            }
            case 14: {
                // Kinds 13 and 14 both return a new BeanPrizeAdapter, just as kinds 1 and 2 both
                // return a new EggPrizeAdapter.
                return new BeanPrizeAdapter();
            }
            case 13: {
                return new BeanPrizeAdapter();
            }
            case 12: {
                return new BeanRecordAdapter();
            }
            case 11: {
                return new BeanUserAdapter();
            }
            case 10: {
                return new TitleAdapter();
            }
            case 9: {
                // The callback is a static that may be unset; when it is null nothing is called,
                // otherwise it receives GifCompressHelper.getTempPath(). The unit value is
                // returned in both cases.
                kotlin.jvm.functions.Function1 resultCallback = GifCompressHelper.callback;
                if (resultCallback != null) {
                    resultCallback.invoke(GifCompressHelper.getTempPath());
                }
                return unit;
            }
            case 8: {
                return new GifInfoProvider();
            }
            case 7: {
                // Default compression options: 320 × 240 pixels at a frame rate of 24.
                GifCompressOptions gifCompressOptions = new GifCompressOptions();
                gifCompressOptions.width = 320;
                gifCompressOptions.height = 240;
                gifCompressOptions.frameRate = 24;
                return gifCompressOptions;
            }
            case 6: {
                return new GifEncoder();
            }
            case 5: {
                // A SupervisorJob with no parent, so one failing child coroutine does not cancel
                // its siblings or the scope.
                kotlinx.coroutines.CompletableJob scopeHandle = kotlinx.coroutines.SupervisorKt.SupervisorJob(null);
                // reading the field initializes the dispatcher holder
                kotlinx.coroutines.CoroutineDispatcher defaultDispatcher = kotlinx.coroutines.Dispatchers.getDefault();
                // Kinds 4 and 5 differ only in the dispatcher passed in: Dispatchers.IO here,
                // Dispatchers.Main in kind 4.
                return kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(scopeHandle.plus(kotlinx.coroutines.Dispatchers.getIO()));
            }
            case 4: {
                kotlinx.coroutines.CompletableJob scopeHandle = kotlinx.coroutines.SupervisorKt.SupervisorJob(null);
                // reading the field initializes the dispatcher holder
                kotlinx.coroutines.CoroutineDispatcher defaultDispatcher = kotlinx.coroutines.Dispatchers.getDefault();
                return kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(scopeHandle.plus(kotlinx.coroutines.Dispatchers.getMain()));
            }
            case 3: {
                // A new Gson on every call; callers share one only by keeping the result.
                return new com.google.gson.Gson();
            }
            case 2: {
                return new EggPrizeAdapter();
            }
            case 1: {
                return new EggPrizeAdapter();
            }
            case 0: {
                return new EggRecordAdapter();
            }
        }
    }
}
