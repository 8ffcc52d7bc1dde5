/*
 * Builds a new ServiceClient on every get call by reading a host, Android Context, string,
 * settings and state from five providers and config values from the sixth, then passing all six to
 * the client. The factory stores no result, so each call asks its providers again.
 */
package app.graph;

import android.content.Context;

public final class ServiceFactory implements ValueFactory {
   public final ValueProvider hostProvider;
   public final ValueProvider contextProvider;
   public final ValueProvider stringProvider;
   public final ValueProvider settingsProvider;
   public final ValueProvider stateProvider;
   public final ValueProvider configProvider;

   public ServiceFactory(ValueProvider hostProvider, ValueProvider contextProvider, ValueProvider stringProvider, ValueProvider settingsProvider, ValueProvider stateProvider, ValueProvider configProvider) {
      this.hostProvider = hostProvider;
      this.contextProvider = contextProvider;
      this.stringProvider = stringProvider;
      this.settingsProvider = settingsProvider;
      this.stateProvider = stateProvider;
      this.configProvider = configProvider;
   }

   @Override
   public Object get() {
      ServiceHost host = (ServiceHost)this.hostProvider.get();
      Context context = (Context)this.contextProvider.get();
      String value = (String)this.stringProvider.get();
      ServiceSettings settings = (ServiceSettings)this.settingsProvider.get();
      ServiceState state = (ServiceState)this.stateProvider.get();
      // configProvider is cast to Config itself rather than asked for get, so the object supplied
      // here must be a Config.
      ConfigValues values = ((Config)this.configProvider).values();
      return new ServiceClient(host, context, value, settings, state, values);
   }
}
