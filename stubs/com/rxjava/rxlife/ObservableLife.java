/*
 * Stand-in for RxLife's lifecycle-bound observable: subscribe(onNext, onError) delivers the
 * value or the error on the main thread, and nothing once the owner is destroyed.
 */
package com.rxjava.rxlife;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Action;
import io.reactivex.rxjava3.functions.Consumer;

public final class ObservableLife<T> {
    private final Observable<T> upstream;
    private final LifecycleOwner owner;
    private final Handler main = new Handler(Looper.getMainLooper());

    ObservableLife(Observable<T> upstream, LifecycleOwner owner) {
        this.upstream = upstream;
        this.owner = owner;
    }

    public Disposable subscribe(Consumer<? super T> onNext, Consumer<? super Throwable> onError) {
        Disposable disposable = upstream.subscribe(
                value -> deliver(() -> onNext.accept(value)),
                error -> deliver(() -> onError.accept(error)));
        owner.getLifecycle().addObserver((LifecycleEventObserver) (source, event) -> {
            if (event == Lifecycle.Event.ON_DESTROY) {
                disposable.dispose();
            }
        });
        return disposable;
    }

    private void deliver(Action action) {
        main.post(() -> {
            if (owner.getLifecycle().getCurrentState() == Lifecycle.State.DESTROYED) {
                return;
            }
            try {
                action.run();
            } catch (Throwable t) {
                // An exception from onNext escapes here on the main looper and never reaches
                // onError, unlike RxJava lambda subscribers, which pass it to onError.
                throw new RuntimeException(t);
            }
        });
    }
}
