package com.bumptech.glide;

import android.view.View;
import android.widget.PopupMenu;

import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

import tasks.CompletionSignal;

/**
 * Makes tasks (tasks.CompletionSignal) under the compiled name their callers use: j(result) is a
 * task already complete with result, f(executor, callable) runs callable on executor and completes
 * with what it returns or the exception it throws; o(anchor, values, callback) drops a menu of
 * values under anchor and hands the one picked to callback.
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
        PopupMenu menu = new PopupMenu(anchor.getContext(), anchor);
        for (int i = 0; i < values.size(); i++) {
            menu.getMenu().add(0, i, i, String.valueOf(values.get(i)));
        }
        menu.setOnMenuItemClickListener(item -> {
            listener.invoke(values.get(item.getItemId()));
            return true;
        });
        menu.show();
    }
}
