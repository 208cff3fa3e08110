// Stand-in of Google Play services' Task (not served here): a result that completes once and
// then calls its complete listeners.
package com.google.android.gms.tasks;

import java.util.ArrayList;
import java.util.List;

public class Task<TResult> {
    private final List<OnCompleteListener<TResult>> listeners = new ArrayList<>();
    private boolean complete;
    private TResult result;
    private Exception exception;

    public boolean isSuccessful() {
        return complete && exception == null;
    }

    public TResult getResult() {
        // Returns the stored result even when the task failed or has not completed, while Play
        // services' Task throws instead.
        return result;
    }

    public Exception getException() {
        return exception;
    }

    public Task<TResult> addOnCompleteListener(OnCompleteListener<TResult> listener) {
        synchronized (this) {
            if (!complete) {
                listeners.add(listener);
                return this;
            }
        }
        listener.onComplete(this);
        return this;
    }

    /** Completes with a result, or with a failure when exception is not null (stand-in only). */
    public void complete(TResult result, Exception exception) {
        synchronized (this) {
            this.complete = true;
            this.result = result;
            this.exception = exception;
        }
        for (OnCompleteListener<TResult> listener : listeners) {
            listener.onComplete(this);
        }
    }
}
