// Stand-in for Google Play services' com.google.android.gms.tasks.Task: a completed result or
// failure, as the stand-ins for sign-in and messaging hand back. Made through Tasks.
package com.google.android.gms.tasks;

/**
 * Represents an asynchronous operation; every stand-in Task is already complete.
 */
public class Task<TResult> {

    private final TResult result;
    private final Exception exception;

    Task(TResult result, Exception exception) {
        this.result = result;
        this.exception = exception;
    }

    public boolean isSuccessful() {
        return exception == null;
    }

    /**
     * Gets the result; for a failed Task, throws a RuntimeException whose cause is its exception
     * (the real library throws its RuntimeExecutionException).
     */
    public TResult getResult() {
        if (exception != null) {
            throw new RuntimeException(exception);
        }
        return result;
    }

    public Exception getException() {
        return exception;
    }
}
