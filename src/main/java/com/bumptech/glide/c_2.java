package com.bumptech.glide;

import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;

import app.popup.PopupConfig;
import app.report.ErrorReporter;
import app.taltenor.ValnoToNumDialog;
import host.HostActivity;

import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

import tasks.CompletionSignal;

/**
 * Makes tasks (tasks.CompletionSignal) under the compiled name their callers use: j(result) is a
 * task already complete with result, f(executor, callable) runs callable on executor and completes
 * with what it returns or the exception it throws; o(anchor, values, callback) shows the lucky
 * bag's number picker (ValnoToNumDialog) at anchor with values and hands the one picked to callback.
 */
public final class c_2 {
    private c_2() {
    }

    public static <T> CompletionSignal<T> j(T result) {
        CompletionSignal<T> task = new CompletionSignal<>();
        task.trySetResult(result);
        return task;
    }

    public static <T> CompletionSignal<T> f(Executor executor, Callable<T> callable) {
        CompletionSignal<T> task = new CompletionSignal<>();
        executor.execute(() -> {
            try {
                task.trySetResult(callable.call());
            } catch (Exception e) {
                task.trySetException(e);
            }
        });
        return task;
    }

    public static void o(View anchor, List<Integer> values, callback.ResultCallback listener) {
        if (values == null || values.isEmpty()) {
            return;
        }
        Context context = anchor.getContext();
        while (!(context instanceof HostActivity) && context instanceof ContextWrapper) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        HostActivity activity = context instanceof HostActivity ? (HostActivity) context : ErrorReporter.getTopActivity();
        if (activity == null) {
            return;
        }
        ValnoToNumDialog dialog = new ValnoToNumDialog(activity);
        dialog.numList = values;
        dialog.onNumSelected = listener;
        PopupConfig config = new PopupConfig();
        config.anchor = anchor;
        config.outsideDismiss = true;
        dialog.setPopupConfig(config);
        dialog.show();
    }
}
