package com.google.android.gms.internal.ads;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.FutureTask;

import unnamed.AdFuture;

// Stand-in for an obfuscated Google Mobile Ads internal type (future helpers): tasks run on the given executor.
public final class yp {
    static final class Task<V> extends FutureTask<V> implements AdFuture<V> {
        Task(Callable<V> callable) {
            super(callable);
        }
    }

    public static <V> AdFuture<V> i(Callable<V> task, Executor executor) {
        Task<V> future = new Task<>(task);
        executor.execute(future);
        return future;
    }

    public static <V> AdFuture<V> b(V value) {
        Task<V> future = new Task<>(() -> value);
        future.run();
        return future;
    }

    // ya carries no step of its own here, so the chained future completes with null once the
    // input is done.
    public static <I, O> AdFuture<O> m(AdFuture<I> input, ya<I, O> function, Executor executor) {
        Task<O> future = new Task<>(() -> {
            input.get();
            return null;
        });
        executor.execute(future);
        return future;
    }
}
