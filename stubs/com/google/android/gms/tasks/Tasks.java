// Stand-in for Google Play services' com.google.android.gms.tasks.Tasks: makes completed Tasks and
// awaits them.
package com.google.android.gms.tasks;

import java.util.concurrent.ExecutionException;

/**
 * Task utility methods.
 */
public final class Tasks {

    private Tasks() { }

    public static <TResult> Task<TResult> forResult(TResult result) {
        return new Task<>(result, null);
    }

    public static <TResult> Task<TResult> forException(Exception e) {
        return new Task<>(null, e);
    }

    /**
     * Returns the result of the Task, or throws an ExecutionException wrapping its failure.
     */
    public static <TResult> TResult await(Task<TResult> task) throws ExecutionException, InterruptedException {
        if (!task.isSuccessful()) {
            throw new ExecutionException(task.getException());
        }
        return task.getResult();
    }
}
