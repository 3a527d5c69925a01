/*
 * Grid layout manager whose onLayoutChildren catches any Throwable raised by the standard layout
 * pass and logs it through Logger2 instead of letting it propagate.
 */
package com.nw.nawa.voice.weight;

import app.common.Logger2;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.util.pair.ResultKt;
import app.util.pair.UnitValue;

import app.jalrinia.AppUtils;

public class SafeGridLayoutManager extends GridLayoutManager {

    public SafeGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }

    public SafeGridLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public final void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        Object result;
        // Success is recorded as UnitValue.INSTANCE and failure as AppUtils.failure(e).
        // exceptionOrNull yields a throwable only in the failure case, so a failed pass ends
        // quietly with whatever layout super reached.
        try {
            super.onLayoutChildren(recycler, state);
            result = UnitValue.INSTANCE;
        } catch (Throwable e) {
            result = AppUtils.failure(e);
        }
        Throwable error = ResultKt.exceptionOrNull(result);
        if (error != null) {
            Logger2.log(error);
        }
    }
}
