package com.bumptech.glide;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

import tasks.CompletionSignal;

/**
 * Makes tasks (tasks.CompletionSignal) under the compiled name their callers use: j(result) is a
 * task already complete with result, f(executor, callable) runs callable on executor and completes
 * with what it returns or the exception it throws.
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
}
