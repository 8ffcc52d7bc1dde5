/*
 * Wires the application's object graph in one constructor: each field is built from the five
 * constructor arguments or from fields assigned above it, so assignment order follows dependency
 * order. Most values are providers wrapped by ValueProviders.cached, and related ones are grouped
 * into ListPair sets consumed by *Init providers. The four overrides read only those providers.
 * The runtime state goes through a DelegateProvider whose target is attached at the very end, so
 * the flow runner can take as inputs the flow providers that already hold that delegate.
 */
package app.graph;

import java.util.Arrays;
import java.util.Collections;

import session.Sessions;
import settings.SettingsHolder;
import state.ExecutorSource;
import state.StateHolder;
import tokens.TokenSources;

public final class AppGraph2 extends GraphBase {
    /**
     * Supplies shared sources and configs throughout the constructor; appComponent is also read on
     * every createOutboundState and createInboundState call, through outputStateProvider.
     */
    public final RootComponent rootComponent;
    public final RenderComponents appComponent;
    /**
     * One StateHolder instance is shared by jobProvider, retryProvider and adapterFactory.
     */
    public final StateHolder stateHolder;
    /**
     * Built from the platform and handed to most providers below, from jobs to listeners, sessions
     * and the flow runner.
     */
    public final ContextHolder contextHolder;
    /**
     * Shared by jobProvider and retryProvider, so both are built over the same job factory.
     */
    public final ValueProvider jobFactory;
    public final ValueProvider jobProvider;
    /**
     * Holds jobProvider together with the appComponent main entries; schedulerProvider is built
     * over it, and both getSettings and the dispatcher read that provider.
     */
    public final ListPair mainSet;
    public final ValueProvider schedulerProvider;
    /**
     * A single provider over ExecutorSource.INSTANCE, reused by the loop, cache, store factory,
     * token, time, adapter source and cookie providers, and by the dispatcher.
     */
    public final ValueProvider executorProvider;
    public final ValueProvider loopProvider;
    public final TaskQueue taskQueue;
    public final TaskRunner taskRunner;
    public final ValueProvider workerProvider;
    public final SettingsReader settingsReader;
    public final SettingsWatcher settingsWatcher;
    /**
     * Shared by engineWrapper, cacheFactory, tokenWrapper, retryFactory and cookieFactory, which
     * all take it directly.
     */
    public final ValueProvider engineProvider;
    public final EngineWrapper engineWrapper;
    public final ListPair engineSet;
    public final ValueProvider engineInit;
    /**
     * serviceProvider and clientProvider are always passed as a pair, to dispatcherSet,
     * storeProvider, networkProvider and authProvider.
     */
    public final ValueProvider serviceProvider;
    public final ValueProvider clientProvider;
    public final ValueProvider dispatcherSet;
    public final ValueProvider cacheProvider;
    public final CacheFactoryImpl cacheFactory;
    public final ListPair cacheSet;
    public final ValueProvider cacheInit;
    public final ValueProvider storeProvider;
    public final ValueProvider storeFactory;
    public final ValueProvider tokenProvider;
    public final ValueProvider tokenSource;
    public final TokenHolder tokenHolder;
    public final ListPair tokenSet;
    public final ValueProvider tokenInit;
    public final ProviderFactory tokenFactory;
    public final TokenWrapperImpl tokenWrapper;
    public final ListPair interceptorSet;
    public final ValueProvider interceptorInit;
    public final ValueProvider clockProvider;
    public final ClockHolder clockHolder;
    public final ListPair clockSet;
    public final ValueProvider clockInit;
    public final ValueProvider timeProvider;
    public final ListPair timeSet;
    public final ValueProvider timeInit;
    public final ValueProvider retryProvider;
    public final RetryFactoryImpl retryFactory;
    public final ListPair retrySet;
    public final ValueProvider retryInit;
    public final ValueProvider adapterProvider;
    public final AdapterFactoryImpl adapterFactory;
    public final ValueProvider adapterSourceProvider;
    public final ListPair adapterSet;
    public final ValueProvider adapterInit;
    /**
     * Built from settingsHolder and passed to mainWrapper, sessionReporter, sessionController, the
     * session and flow providers, and the flow runner.
     */
    public final MainExecutor mainExecutor;
    public final MainWrapper mainWrapper;
    public final MainFactoryImpl mainFactory;
    public final ListPair mainFactorySet;
    public final ValueProvider mainProvider;
    public final ValueProvider networkProvider;
    public final ListPair networkSet;
    /**
     * Despite its name, this provider is built over NetworkSetImpl, and its value is cast to
     * NetworkState when the state sets are assembled.
     */
    public final ValueProvider schedulerType;
    public final ValueProvider cookieManager;
    public final CookieFactoryImpl cookieFactory;
    public final ListPair cookieSet;
    public final SchedulerSetWrapper schedulerSet;
    public final ValueProvider authProvider;
    public final ListPair authSet;
    public final ValueProvider authInit;
    public final ListenerWrapperImpl listenerWrapper;
    public final ListenerHolderImpl listenerHolder;
    public final ListPair listenerListSet;
    public final ListenerSetImpl listenerSet;
    public final DispatcherImpl dispatcher;
    public final LogFactoryImpl logFactory;
    public final MetricsFactoryImpl metricsFactory;
    public final ReportFactoryImpl reportFactory;
    public final ValueProvider sessionProvider;
    public final SessionHolder sessionHolder;
    public final ValueProvider sessionCache;
    public final SessionFactoryImpl sessionFactory;
    public final SessionConfigImpl sessionConfig;
    public final SessionReporterImpl sessionReporter;
    public final ValueProvider sessionWrapper;
    public final SessionController sessionController;
    /**
     * Created empty and handed out before its target exists; the target is set only at the end of
     * the constructor.
     */
    public final DelegateProvider runtimeStateProvider;
    public final ValueProvider sessionInit;
    public final ValueProvider lazyHolder;
    public final ValueProvider flowProvider;
    public final ValueProvider flowInit;
    public final ValueProvider flowFactory;
    public final FlowSetImpl flowSet;

    /**
     * Fields are read through this. while the constructor runs, so moving an assignment below its
     * first use fails Java's definite-assignment check for final fields.
     */
    public AppGraph2(RootComponent rootComponent, RenderComponents appComponent, Platform platform, SettingsHolder settingsHolder, Bindings bindings) {
        this.rootComponent = rootComponent;
        this.appComponent = appComponent;
        this.stateHolder = new StateHolder();
        this.contextHolder = new ContextHolder(platform);
        this.jobFactory = ValueProviders.cached(new JobFactoryImpl(appComponent.jobSource, this.contextHolder, rootComponent.jobConfig, 0));
        this.jobProvider = ValueProviders.cached(new JobProviderImpl(this.stateHolder, this.jobFactory));
        // Reads ListPair's static state before the first set is built.
        int listState = ListPair.STATE;
        // The pattern used for every ListPair: the first list holds providers built in this graph,
        // and the second holds entry collections taken from appComponent.
        this.mainSet = new ListPair(Collections.singletonList(this.jobProvider), Arrays.asList(appComponent.mainBaseEntries, appComponent.mainExtraEntries));
        this.schedulerProvider = ValueProviders.cached(new ProviderWrapper(this.mainSet, 1));
        this.executorProvider = ValueProviders.cached(ExecutorSource.INSTANCE);
        this.loopProvider = ValueProviders.cached(new LoopProviderImpl(this.executorProvider, rootComponent.sharedProvider, 0));
        this.taskQueue = new TaskQueue(platform);
        this.taskRunner = new TaskRunner(platform);
        this.workerProvider = ValueProviders.cached(new WorkerProviderImpl(rootComponent.workerSource, rootComponent.clockSource, this.contextHolder, this.taskRunner, appComponent.workerConfig, 1));
        this.settingsReader = new SettingsReader(settingsHolder, 1);
        this.settingsWatcher = new SettingsWatcher(settingsHolder, 2);
        // The same Sessions.MANAGER instance goes to the cache, store, token, retry, network,
        // cookie and auth pieces below.
        SessionManager sessionManager = Sessions.MANAGER;
        // Takes workerProvider, settingsReader and settingsWatcher, which is why those three are
        // built first; appComponent.workerConfig also reaches workerProvider.
        this.engineProvider = ValueProviders.cached(new EngineProviderImpl(appComponent.scheduler, rootComponent.sharedProvider, rootComponent.authSource, this.taskQueue, this.contextHolder, appComponent.engineOptions, this.workerProvider, this.settingsReader, this.settingsWatcher, rootComponent.engineSource, appComponent.engineFlags, rootComponent.engineConfig, appComponent.workerConfig));
        this.engineWrapper = new EngineWrapper(this.engineProvider);
        this.engineSet = new ListPair(Arrays.asList(appComponent.engineEntry, this.loopProvider, this.engineWrapper), Arrays.asList(appComponent.engineBaseEntries, appComponent.engineExtraEntries));
        // adapterProvider is built over engineInit later on, so the engine chain has to exist
        // before the adapter chain.
        this.engineInit = ValueProviders.cached(new EngineInitImpl(this.engineSet, 1));

        this.serviceProvider = ValueProviders.cached(new ServiceProviderImpl(appComponent.scheduler, rootComponent.serviceSource, rootComponent.serviceExtraSource, this.taskQueue, this.contextHolder, rootComponent.workerSource));
        this.clientProvider = ValueProviders.cached(new ClientProviderImpl(appComponent.scheduler, rootComponent.serviceSource, this.taskQueue, this.contextHolder, rootComponent.workerSource, rootComponent.clientSource, appComponent.clientConfig));
        this.dispatcherSet = ValueProviders.cached(new ClientSetImpl(this.serviceProvider, this.clientProvider, 1));

        this.cacheProvider = ValueProviders.cached(new CacheProviderImpl(this.executorProvider, rootComponent.sharedProvider, 0));
        this.cacheFactory = new CacheFactoryImpl(this.engineProvider, sessionManager, 0);
        // Pulls in dispatcherSet and cacheFactory, so the service, client and engine providers
        // must already exist.
        this.cacheSet = new ListPair(Arrays.asList(appComponent.cacheEntry, appComponent.cacheExtraEntry, this.dispatcherSet, this.cacheProvider, this.cacheFactory), Arrays.asList(appComponent.cacheBaseEntries, appComponent.cacheExtraEntries));
        this.cacheInit = ValueProviders.cached(new CacheInitImpl(this.cacheSet, 1));

        this.storeProvider = ValueProviders.cached(new StoreProviderImpl(this.serviceProvider, sessionManager, this.clientProvider, 0));
        this.storeFactory = ValueProviders.cached(new StoreFactoryImpl(this.executorProvider, rootComponent.sharedProvider));

        this.tokenProvider = ValueProviders.cached(new TokenProviderImpl(this.executorProvider, rootComponent.sharedProvider, 0));
        this.tokenSource = ValueProviders.cached(TokenSources.INSTANCE);
        // tokenSource is used both here and, at the end of the constructor, as a direct input to
        // the flow runner.
        this.tokenHolder = new TokenHolder(this.tokenSource);
        this.tokenSet = new ListPair(Arrays.asList(this.tokenProvider, this.tokenHolder), Collections.singletonList(this.appComponent.tokenEntries));

        this.tokenInit = ValueProviders.cached(new TokenInitImpl(this.tokenSet, this.contextHolder, 1));
        this.tokenFactory = new TokenFactoryImpl(this.tokenInit, sessionManager, 1);
        this.tokenWrapper = new TokenWrapperImpl(this.engineProvider, sessionManager, 0);

        // Combines the store providers with the token pieces, so it has to follow both blocks.
        this.interceptorSet = new ListPair(Arrays.asList(this.appComponent.interceptorEntry, this.appComponent.interceptorExtraEntry, this.storeProvider, this.storeFactory, this.tokenFactory, this.tokenWrapper), Arrays.asList(this.appComponent.interceptorBaseEntries, this.appComponent.interceptorExtraEntries));
        this.interceptorInit = ValueProviders.cached(new InterceptorInit(this.interceptorSet, 0));

        this.clockProvider = ValueProviders.cached(new ClockProviderImpl(this.contextHolder, this.rootComponent.clockSource, 0));
        this.clockHolder = new ClockHolder(this.clockProvider);
        this.clockSet = new ListPair(Collections.singletonList(this.clockHolder), Collections.singletonList(this.appComponent.clockEntries));

        this.clockInit = ValueProviders.cached(new ClockSetImpl(this.clockSet, 1));

        this.timeProvider = ValueProviders.cached(new TimeProviderImpl(this.executorProvider, this.rootComponent.sharedProvider, 0));
        this.timeSet = new ListPair(Collections.singletonList(this.timeProvider), Collections.singletonList(this.appComponent.timeEntries));

        this.timeInit = ValueProviders.cached(new TimeSetImpl(this.timeSet, 2));

        this.retryProvider = ValueProviders.cached(new RetryProviderImpl(this.stateHolder, this.jobFactory, 1));
        this.retryFactory = new RetryFactoryImpl(this.engineProvider, sessionManager, 0);
        this.retrySet = new ListPair(Arrays.asList(this.appComponent.retryEntry, this.appComponent.retryExtraEntry, this.appComponent.retryFallbackEntry, this.appComponent.retryDefaultEntry, this.retryProvider, this.retryFactory), Arrays.asList(this.appComponent.retryBaseEntries, this.appComponent.retryExtraEntries, this.appComponent.retryFallbackEntries));
        this.retryInit = ValueProviders.cached(new RetrySetImpl(this.retrySet, 0));

        this.adapterProvider = ValueProviders.cached(new AdapterProviderImpl(this.engineInit, 0));
        this.adapterFactory = new AdapterFactoryImpl(this.stateHolder, this.adapterProvider, 1);
        this.adapterSourceProvider = ValueProviders.cached(new AdapterSourceImpl(this.executorProvider, this.rootComponent.sharedProvider, 2));
        this.adapterSet = new ListPair(Arrays.asList(this.adapterFactory, this.adapterSourceProvider), Collections.singletonList(this.appComponent.adapterEntries));
        this.adapterInit = ValueProviders.cached(new AdapterSetImpl(this.adapterSet, 0));

        this.mainExecutor = new MainExecutor(settingsHolder);
        this.mainWrapper = new MainWrapper(this.mainExecutor);
        this.mainFactory = new MainFactoryImpl(this.mainWrapper, this.rootComponent.sharedProvider);
        this.mainFactorySet = new ListPair(Collections.singletonList(this.mainFactory), Collections.singletonList(this.appComponent.mainFactoryEntries));
        this.mainProvider = ValueProviders.cached(new MainSetImpl(this.mainFactorySet));

        this.networkProvider = ValueProviders.cached(new ProviderSetImpl(this.serviceProvider, sessionManager, this.clientProvider, 1));
        // networkSet and authSet get an empty second list, so appComponent contributes no entries
        // to them.
        this.networkSet = new ListPair(Collections.singletonList(this.networkProvider), Collections.emptyList());
        this.schedulerType = ValueProviders.cached(new NetworkSetImpl(this.networkSet, 0));

        this.cookieManager = ValueProviders.cached(new CookieProviderImpl(this.executorProvider, this.rootComponent.sharedProvider));
        this.cookieFactory = new CookieFactoryImpl(this.engineProvider, sessionManager, 0);
        this.cookieSet = new ListPair(Arrays.asList(this.cookieManager, this.cookieFactory), Collections.singletonList(this.appComponent.cookieEntries));
        this.schedulerSet = new SchedulerSetWrapper(this.cookieSet);

        this.authProvider = ValueProviders.cached(new AuthProviderWrapper(this.serviceProvider, sessionManager, this.clientProvider, 1));
        this.authSet = new ListPair(Collections.singletonList(this.authProvider), Collections.emptyList());
        // Depends on schedulerSet, built over the cookie set, and on authSet, so the cookie block
        // must come first.
        this.authInit = ValueProviders.cached(new AuthInitImpl(this.schedulerSet, this.authSet, sessionManager, this.rootComponent.authSource, 0));

        this.listenerWrapper = new ListenerWrapperImpl(platform);
        this.listenerHolder = new ListenerHolderImpl(this.contextHolder, this.listenerWrapper, this.appComponent.listenerSource, this.taskRunner);
        this.listenerListSet = new ListPair(Collections.singletonList(this.appComponent.listenerEntry), Collections.singletonList(this.appComponent.listenerEntries));
        this.listenerSet = new ListenerSetImpl(this.listenerListSet);
        // Gathers schedulerProvider, retryInit, the listener pieces and executorProvider. The
        // dispatcher itself is only consumed by the flow runner at the end.
        this.dispatcher = new DispatcherImpl(this.taskQueue, this.contextHolder, this.schedulerProvider, this.retryInit, this.appComponent.listenerRegistry, this.listenerHolder, this.executorProvider, this.listenerSet);

        // The bindings object feeds these three factories and, below, sessionHolder,
        // sessionFactory and sessionConfig.
        this.logFactory = new LogFactoryImpl(bindings);
        this.metricsFactory = new MetricsFactoryImpl(bindings);
        this.reportFactory = new ReportFactoryImpl(bindings);
        // Reads interceptorInit, cacheInit and timeInit, the same providers the two state-set
        // methods read.
        this.sessionProvider = ValueProviders.cached(new SessionProviderImpl(this.logFactory, this.metricsFactory, this.reportFactory, this.interceptorInit, this.cacheInit, this.timeInit, this.appComponent.jobSource, this.contextHolder, this.rootComponent.sessionSettings, this.appComponent.tracker));
        this.sessionHolder = new SessionHolder(bindings, this.sessionProvider, 1);

        // Uses the same ProviderWrapper class as schedulerProvider, here over contextHolder
        // instead of mainSet.
        this.sessionCache = ValueProviders.cached(new ProviderWrapper(this.contextHolder, 2));
        this.sessionFactory = new SessionFactoryImpl(bindings, 1);
        this.sessionConfig = new SessionConfigImpl(bindings, 1);
        this.sessionReporter = new SessionReporterImpl(this.mainExecutor);
        this.sessionWrapper = ValueProviders.cached(new SessionWrapperImpl(this.sessionReporter, 1));
        this.sessionController = new SessionController(this.appComponent.sessionStore, this.appComponent.tracker, this.sessionCache, this.mainExecutor, this.sessionFactory, this.sessionConfig, this.rootComponent.sharedProvider, this.sessionWrapper);
        // Passed to the five providers below before it has a target. This lets FlowRunnerImpl take
        // those providers as inputs while they reach the runtime state through this one object.
        this.runtimeStateProvider = new DelegateProvider();
        this.sessionInit = ValueProviders.cached(new SessionInitImpl(this.listenerWrapper, this.runtimeStateProvider, this.mainExecutor, 1));
        this.lazyHolder = ValueProviders.cached(new LazyHolderImpl(this.listenerWrapper, this.runtimeStateProvider, this.mainExecutor, 2));
        this.flowProvider = ValueProviders.cached(new FlowProviderImpl(this.listenerWrapper, this.runtimeStateProvider, this.mainExecutor, 0));
        this.flowInit = ValueProviders.cached(new FlowInitImpl(this.runtimeStateProvider, this.mainExecutor, 0));
        // Also takes sessionController, so it must follow the session block.
        this.flowFactory = ValueProviders.cached(new FlowFactoryImpl(this.appComponent.scheduler, this.mainExecutor, this.sessionController, this.runtimeStateProvider));

        this.flowSet = new FlowSetImpl(this.appComponent.scheduler, this.appComponent.tracker);

        // The runtime state delegate is wired last, since the flow runner and its inputs depend on it.
        DelegateProvider.setDelegate(this.runtimeStateProvider, ValueProviders.cached(new FlowRunnerImpl(this.dispatcher, this.rootComponent.sharedProvider, this.mainExecutor, this.sessionHolder, this.sessionController, this.sessionCache, this.appComponent.flowConfig, this.sessionInit, this.lazyHolder, this.flowProvider, this.flowInit, this.flowFactory, this.flowSet, this.rootComponent.engineSource, this.rootComponent.sessionSettings, this.appComponent.scheduler, this.sessionWrapper, this.tokenSource, this.rootComponent.flowSource)));
    }

    /**
     * Each call invokes get on ten providers; nine are built here and one comes from appComponent.
     * A result that is not of the cast type throws ClassCastException here.
     */
    @Override
    public final ResultSet createOutboundState() {
        return new ResultSet(
            (CacheState) this.cacheInit.get(),
            (TimeState) this.timeInit.get(),
            (InterceptorState) this.interceptorInit.get(),
            (EngineState) this.engineInit.get(),
            (RetryState) this.retryInit.get(),
            (OutputState) this.appComponent.outputStateProvider.get(),
            (AdapterState) this.adapterInit.get(),
            (MainState) this.mainProvider.get(),
            (NetworkState) this.schedulerType.get(),
            (AuthState) this.authInit.get()
        );
    }

    /**
     * Reads the same ten providers in the same order as createOutboundState; only the result type
     * differs.
     */
    @Override
    public final ResultSet2 createInboundState() {
        return new ResultSet2(
            (CacheState) this.cacheInit.get(),
            (TimeState) this.timeInit.get(),
            (InterceptorState) this.interceptorInit.get(),
            (EngineState) this.engineInit.get(),
            (RetryState) this.retryInit.get(),
            (OutputState) this.appComponent.outputStateProvider.get(),
            (AdapterState) this.adapterInit.get(),
            (MainState) this.mainProvider.get(),
            (NetworkState) this.schedulerType.get(),
            (AuthState) this.authInit.get()
        );
    }

    /**
     * schedulerProvider wraps mainSet, which holds jobProvider and the main entries; its value is
     * cast to SettingsHolder2.
     */
    @Override
    public final SettingsHolder2 getSettings() {
        return (SettingsHolder2) this.schedulerProvider.get();
    }

    /**
     * Goes through the DelegateProvider, so it yields the value of the cached FlowRunnerImpl
     * provider attached at the end of the constructor.
     */
    @Override
    public final RuntimeState getRuntimeState() {
        return (RuntimeState) this.runtimeStateProvider.get();
    }
}
