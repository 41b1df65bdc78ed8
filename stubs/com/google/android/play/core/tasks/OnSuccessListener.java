// Stand-in for Play Core's OnSuccessListener: called with a Task's result.
package com.google.android.play.core.tasks;

public interface OnSuccessListener<ResultT> {
    void onSuccess(ResultT result);
}
