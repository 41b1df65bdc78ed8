// Stand-in for Play Core's Task. The Play Core stand-ins answer from local state before returning,
// so a Task here has already succeeded: success listeners get the result through their executor,
// and failure listeners are never called, as nothing here can fail.
package com.google.android.play.core.tasks;

import java.util.concurrent.Executor;

public class Task<ResultT> {

    private final ResultT result;

    public Task(ResultT result) {
        this.result = result;
    }

    public Task<ResultT> addOnSuccessListener(Executor executor, OnSuccessListener<? super ResultT> listener) {
        executor.execute(() -> listener.onSuccess(result));
        return this;
    }

    public Task<ResultT> addOnFailureListener(Executor executor, OnFailureListener listener) {
        return this;
    }
}
