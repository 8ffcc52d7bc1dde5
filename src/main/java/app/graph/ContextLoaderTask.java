/*
 * Starts an asynchronous context load by submitting to the task runner a ContextLoadCallable built
 * around this task, so the callable can reach the stored runner, context and config.
 */
package app.graph;

import android.content.Context;

public final class ContextLoaderTask implements AsyncLoader {
    public final TaskRunner taskRunner;
    public final Context appContext;
    public final ServerConfig configHolder;

    public ContextLoaderTask(TaskRunner runner, Context context, ServerConfig provider) {
        this.taskRunner = runner;
        this.appContext = context;
        this.configHolder = provider;
    }

    @Override
    public final TaskFuture loadContextAsync() {
        return this.taskRunner.submit(new ContextLoadCallable(this));
    }

    /**
     * Returns a fixed constant, whatever the stored fields hold.
     */
    @Override
    public final int getVersionCode() {
        return 35;
    }
}
