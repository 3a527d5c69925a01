/*
 * On an environment radio change, shows a toast, posts a logout event, and after 2000 ms runs an
 * EnvRestartTask with the checked id and action 0, which stores the chosen environment and
 * restarts the app.
 */
package debug;

import app.util.ToastUtils;

import android.widget.RadioGroup;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.nw.nawa.voice.global.EventLoginOut;

import app.handler.MainHandlerQueue;

public final class EnvChangeListener implements RadioGroup.OnCheckedChangeListener {
    public final DebugFragment fragment;

    public EnvChangeListener(DebugFragment fragment) {
        this.fragment=fragment;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, final int checkedId) {
        //切换环境
        ToastUtils.show("等待数据清除和自动切换环境重启");
        LiveEventBus.get(EventLoginOut.class).post(new EventLoginOut());
        MainHandlerQueue helper=fragment.helper;
        EnvRestartTask task=new EnvRestartTask(checkedId,0);
        helper.handler.postDelayed(helper.enqueue(task),2000L);
    }
}
