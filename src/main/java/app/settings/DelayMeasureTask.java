/*
 * Measures round-trip latency to one server URL for the domain-switch screen, using this class for
 * two stages. The first constructor creates a mode-0 task: invoke pings url, computes the
 * milliseconds elapsed since startTime, and posts a mode-1 task built with the second constructor
 * through MainThreadPoster. In mode 1, startTime holds the measured delay rather than a start
 * time. invoke stores that delay in the fragment's probeTime field chosen by url, shows it in the
 * matching latency TextView and recolours it. It then logs all three probe times.
 */
package app.settings;

import binding.SwitchDomainBinding;

import app.common.Logger2;
import app.util.MainThreadPoster;

import app.json.AppDispatchers;

import app.network.HttpManager;

import app.util.pair.SafeLazy;
import app.util.pair.UnitValue;

import app.text.CommonUtils;

import params.ParamMap;

import android.widget.TextView;

import androidx.core.view.W_2;

import callback.Callback;

public final class DelayMeasureTask implements Callback {
    public final SwitchDomainFragment page;
    /**
     * In mode 0 this is the epoch milliseconds when the probe began. In mode 1 it is the measured
     * delay in milliseconds.
     */
    public final long startTime;
    public final String url;
    /**
     * 0 means measure and 1 means display. The value is fixed by which constructor was used.
     */
    public final int mode;

    public DelayMeasureTask(String str, long startTime, SwitchDomainFragment page) {
        this.mode = 0;
        this.url = str;
        this.startTime = startTime;
        this.page = page;
    }

    @Override // app.function.Callback
    public final Object invoke() {
        int currentMode = this.mode;
        UnitValue result = UnitValue.INSTANCE;

        long startTime = this.startTime;
        String url = this.url;
        SwitchDomainFragment fragment = this.page;
        switch (currentMode){
            case 0:
                try {
                    ParamMap commonParams = HttpManager.commonParams;
                    HttpManager.pingServer(this.url);
                    // For example, a startTime of 1000 and a current time of 1250 give a delay of
                    // 250, which travels to the display stage.
                    long currentTime = System.currentTimeMillis() - startTime;
                    // The (fragment, url, long) argument order selects the mode-1 constructor. The
                    // (String, long, fragment) order would start another measurement instead.
                    DelayMeasureTask innerTask = new DelayMeasureTask(this.page, this.url, currentTime);
                    SafeLazy lazy = AppDispatchers.mainDispatcher;
                    MainThreadPoster.post(new W_2(innerTask, 2));
                } catch (Exception exc) {
                    Logger2.error(exc);
                }
                return result;

            default:
                SwitchDomainBinding switchDomainBinding = fragment.binding;
                // With a null binding, nothing is updated or logged.
                if (switchDomainBinding != null) {
                    TextView latency = switchDomainBinding.latencyText1;
                    TextView latency2 = switchDomainBinding.latencyText2;
                    TextView latency3 = switchDomainBinding.latencyText3;
                    // The URL is matched exactly. The service-a api and preview URLs both fill row
                    // 1, service-b and staging2 fill row 2, and an unmatched URL changes no row
                    // but is still logged.
                    switch (url) {
                        case "https://apiv2.service-a.example":
                            fragment.probeTime3 = startTime;
                            latency3.setText(startTime + " ms");
                            SwitchDomainFragment.setLatencyColor(latency3, fragment.probeTime3);
                            break;
                        case "https://api.service-b.example":
                        case "https://staging2.service-c.example":
                            fragment.probeTime2 = startTime;
                            latency2.setText(startTime + " ms");
                            SwitchDomainFragment.setLatencyColor(latency2, fragment.probeTime2);
                            break;
                        case "https://api.service-a.example":
                        case "https://staging1.service-c.example":
                            fragment.probeTime1 = startTime;
                            latency.setText(startTime + " ms");
                            SwitchDomainFragment.setLatencyColor(latency, fragment.probeTime1);
                            break;
                        case "https://preview.service-a.example":
                            fragment.probeTime1 = startTime;
                            latency.setText(startTime + " ms");
                            SwitchDomainFragment.setLatencyColor(latency, fragment.probeTime1);
                            break;
                    }
                    // The log line always reports all three probe times, including rows not
                    // updated by this call.
                    Object[] objArr = new Object[1];
                    long time1 = fragment.probeTime1;
                    long time2 = fragment.probeTime2;
                    long time3 = fragment.probeTime3;
                    StringBuilder sb = CommonUtils.INSTANCE.newBuilderWithLong(time1, "liveDelayTime=delay:", " ms , chatDelayTime=delay:");
                    sb.append(time2);
                    sb.append(" ms , tengxunDelayTime=delay:");
                    sb.append(time3);
                    sb.append(" ms");
                    objArr[0] = sb.toString();
                    Logger2.log(4, "SwitchDomainF", objArr);

                }
                return result;
        }

    }

    public DelayMeasureTask(SwitchDomainFragment fragment, String url, long time) {
        this.mode = 1;
        this.page = fragment;
        this.url = url;
        this.startTime = time;
    }
}
