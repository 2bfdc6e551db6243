// Stand-in for com.google.android.gms.tasks.Tasks (Play services tasks, not served): makes an
// already failed task. Its listeners are called on the main looper, as the real ones are.
package com.google.android.gms.tasks;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public final class Tasks {
    private Tasks() {
    }

    public static <TResult> Task<TResult> forException(Exception exception) {
        return new FailedTask<>(exception);
    }

    private static final class FailedTask<TResult> extends Task<TResult> {
        private final Exception exception;
        private final Handler mainHandler = new Handler(Looper.getMainLooper());

        FailedTask(Exception exception) {
            this.exception = exception;
        }

        @Override
        public boolean isSuccessful() {
            return false;
        }

        @Override
        public Exception getException() {
            return exception;
        }

        /**
         * The activity argument is ignored here, so the listener still runs after that activity
         * stops, whereas Play services removes activity-scoped listeners in onStop.
         */
        @Override
        public Task<TResult> addOnCompleteListener(Activity activity, final OnCompleteListener<TResult> listener) {
            final Task<TResult> task = this;
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    listener.onComplete(task);
                }
            });
            return this;
        }

        @Override
        public Task<TResult> addOnFailureListener(Activity activity, final OnFailureListener listener) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    listener.onFailure(exception);
                }
            });
            return this;
        }
    }
}
