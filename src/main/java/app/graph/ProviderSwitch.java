/*
 * Produces one of several objects from a single source, chosen by the id given at construction.
 */
package app.graph;

import android.content.Context;

import session.SessionStore;

public final class ProviderSwitch implements ProviderFactory {
    public final int providerId;
    public final Object providerSource;

    @Override
    public final Object provide() {
        // Ids 0 and 1 create a new object on every call. Any id other than 0, 1 or 2 treats the
        // source as a ParserHolder, and a source of the wrong type fails with ClassCastException.
        switch (providerId) {
            case 0:
                return new SessionStore();
            case 1:
                Context context = (Context) ((ValueProvider) providerSource).provide();
                return new ContextHolder(context);
            case 2:
                RemoteFlags remoteFlags = (RemoteFlags) ((FlagSource) providerSource).flags;
                // A null flags field falls back to a new DefaultFlags; either way the binding uses
                // the background executor.
                if (remoteFlags != null) {
                    return new ListenerBinding(remoteFlags, ListenerExecutors.backgroundExecutor);
                } else {
                    return new ListenerBinding(new DefaultFlags(), ListenerExecutors.backgroundExecutor);
                }
            default:
                ParserHolder parser = (ParserHolder) providerSource;
                return parser.value;
        }
    }

    public ProviderSwitch(Object source, int id) {
        this.providerId = id;
        this.providerSource = source;
    }
}
