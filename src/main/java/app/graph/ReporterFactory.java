/*
 * Builds a Reporter on each get call from a new LoggerWrapper, a Context, a scheduler and an int
 * taken from the three injected providers, plus the shared NodeManagers instance.
 */
package app.graph;

import android.content.Context;

import java.util.concurrent.ScheduledExecutorService;

import checks.Checks;

public final class ReporterFactory implements ValueFactory {
    public final ValueProvider contextProvider;
    public final ValueProvider executorProvider;
    public final ValueProvider configProvider;

    public ReporterFactory(ValueProvider contextProvider,
                           ValueProvider executorProvider,
                           ValueProvider configProvider) {
        this.contextProvider = contextProvider;
        this.executorProvider = executorProvider;
        this.configProvider = configProvider;
    }

    @Override
    public final Object get() {
        // A new LoggerWrapper is created on every call, so two Reporters returned here never share
        // one.
        LoggerWrapper loggerWrapper = new LoggerWrapper();
        // contextProvider and configProvider are cast to ContextSource and IntProvider rather than
        // read through get, so other provider types throw ClassCastException.
        Context context = ((ContextSource) contextProvider).getContext();
        ScheduledExecutorService scheduler = (ScheduledExecutorService) executorProvider.get();
        NodeManager nodeManager = NodeManagers.INSTANCE;

        Checks.check(nodeManager);
        int offset = ((IntProvider) configProvider).get();

        return new Reporter(loggerWrapper, context, scheduler, nodeManager, offset);
    }
}
