package debug;

import app.text.HashCombiner;

import java.util.List;

import app.util.pair.SafeLazy;

import app.crash.CrashTracker;

import app.handler.EmptyList;

import com.nw.nawa.voice.R;

import prefs.PreferenceStore;

import app.util.ResourceUtils;

/**
 * When action is 0, the environment chosen by checkedId is stored and the app restarts. Any other
 * action does nothing here.
 */
public final class EnvRestartTask implements Runnable {
    public final int action;
    public final int checkedId;

    public EnvRestartTask(int checkedId, final int action) {
        this.action=action;
        this.checkedId=checkedId;
    }

    @Override
    public void run() {
        switch (action) {
            case 0:
                // store the chosen environment and restart the app
                List<?> list= EmptyList.items;
                SafeLazy store=PreferenceStore.store;
                // This flag is cleared on every switch. If checkedId matches none of the three
                // ids, APP_ENV keeps its old value but the app still restarts.
                PreferenceStore.put(Boolean.FALSE,"SET_DOMAIN_BY_USER");
                if(checkedId==R.id.online_test){
                    PreferenceStore.put(0,"APP_ENV");
                }else if(checkedId==R.id.local_test){
                    PreferenceStore.put(2,"APP_ENV");
                }else if(checkedId==R.id.local_develop){
                    PreferenceStore.put(1,"APP_ENV");
                }
                ResourceUtils.restart(true);
                return;
            default:
                // The served facebook-core flushes its own app-event queue (this kind ran that
                // internal flush); nothing here creates a kind other than 0.
                return;
        }
    }
}
