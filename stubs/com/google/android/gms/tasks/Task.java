// Stand-in for Play services' Task. The stand-ins that return one (FirebaseMessaging) finish their
// work before returning, so a Task here has already succeeded: it holds the result and hands it to
// each success listener through the listener's executor.
package com.google.android.gms.tasks;

import java.util.concurrent.Executor;

public class Task<TResult> {

    private final TResult result;

    public Task(TResult result) {
        this.result = result;
    }

    public Task<TResult> addOnSuccessListener(Executor executor, OnSuccessListener<? super TResult> listener) {
        executor.execute(() -> listener.onSuccess(result));
        return this;
    }
}
