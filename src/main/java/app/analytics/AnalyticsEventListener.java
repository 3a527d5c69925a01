/*
 * Reacts to measurement events in one of two ways, chosen by kind when the listener is built. With
 * kind 0 the target is a TargetView, and only event names in its name set are forwarded, after
 * optional renaming, with code 2. Any other kind treats the target as a ShopPropErrorCallback.
 * That branch forwards each event that has an origin and is not in the reserved registry, packed
 * with its name, timestamp and params, with code 3.
 */
package app.analytics;

import common.EggRankDialog;

import measurement.CaptureListenerBase;
import measurement.MeasurementEventListener;

import android.os.Bundle;

import com.google.android.gms.internal.measurement.I1_2;

import java.util.HashSet;

import connector.TargetView;

import vip.ShopPropErrorCallback;

public final class AnalyticsEventListener implements MeasurementEventListener {
    /**
     * Picks the branch in onEvent and also fixes the type that target is cast to, so a mismatched
     * pair fails with a ClassCastException.
     */
    public final int kind;
    public final Object target;

    public AnalyticsEventListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override // measurement.MeasurementEventListener
    public final void onEvent(long timestamp, Bundle params, String origin, String eventName) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                TargetView targetView = (TargetView) target;
                if (((HashSet) targetView.eventNames).contains(eventName)) {
                    Bundle syncTypeMap = new Bundle();
                    EggRankDialog eggRankDialog = ReservedEventRegistry.reservedEvents;
                    String n = CaptureListenerBase.lookupName(eventName, CaptureListenerBase.sourceNames, CaptureListenerBase.targetNames);
                    if (n != null) {
                        eventName = n;
                    }
                    syncTypeMap.putString("events", eventName);
                    ((I1_2) targetView.listener).s(2, syncTypeMap);
                    return;
                }
                return;
            default:
                ShopPropErrorCallback shopPropErrorCallback = (ShopPropErrorCallback) target;
                if (origin == null || ReservedEventRegistry.reservedEvents.contains(eventName)) {
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putString("name", eventName);
                bundle.putLong("timestampInMillis", timestamp);
                bundle.putBundle("params", params);
                ((I1_2) shopPropErrorCallback.callback).s(3, bundle);
                return;
        }
    }
}
