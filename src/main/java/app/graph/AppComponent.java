/*
 * Builds and wires an object graph of factories and providers in one constructor, then exposes a
 * few of the results through overridden getters. Inputs come from the AppGraph, the render,
 * platform, scope and context modules, and static holders for settings, clock and executor. Each
 * factory receives fields assigned above it, so the statement order follows dependencies, and most
 * results are wrapped with Memoized.provider before being stored. Related listeners are grouped
 * into ListPair instances that feed notifier factories, and those notifiers then feed later
 * factories such as the callback, request builder, alerts and feed. One DelegateProvider is
 * created empty, handed to several providers and bound only at the end.
 */
package app.graph;

import binding.Registry;
import binding.SharedStateFactory;
import checks.Checks;
import executors.ExecutorHolder;
import session.Scope;
import settings.SettingsHolder;
import support.SupportStateFactory;
import timing.ClockHolder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Every field is a public final set once in the constructor; the getters below only read them.
 */
public final class AppComponent extends BaseComponent {
    public final AppGraph appGraph;

    /**
     * Holds the render module passed to the constructor; createSnapshot reads platformDetails from
     * its root.
     */
    public final RenderComponents config;

    /**
     * Created here rather than passed in; the same instance goes to registryListener,
     * registryWatcher and downloader_grandtask, so all three receive one registry.
     */
    public final Registry registry;

    /**
     * Also kept for createSnapshot, which reads deviceInfo from it; the module itself feeds
     * activityObserver, receiverObserver and consent.
     */
    public final Scope scope;

    /**
     * Also kept for createSnapshot, which reads hostInfo from it.
     */
    public final AppContext context;

    /**
     * Shared input of clockStore and sessionStore.
     */
    public final ValueProvider telemetryExporter;

    /**
     * Stored unwrapped and passed to many later factories, including platformInfo, settingsStore,
     * adapterRegistry, configStore, callback, requestBuilder and alerts.
     */
    public final PlatformFactory platform;

    public final ContextInfoFactory contextInfo;

    public final ValueProvider platformInfo;

    public final RequestInfoFactory requestInfo;

    public final ValueProvider requestStore;

    public final ValueProvider settingsStore;

    public final ValueProvider deviceStore;

    public final ValueProvider clockStore;

    public final ValueProvider sessionStore;

    public final ValueProvider sessionMonitor;

    public final ValueProvider adapterRegistry;

    public final ValueProvider registryListener;

    /**
     * Pairs registryListener, its only single provider, with two render-module groups and
     * sessionMonitor; startNotifier wraps it and callback consumes that notifier.
     */
    public final ListPair startListeners;

    public final ValueProvider startNotifier;

    /**
     * Built from the SharedStateFactory singleton; the click, impression, swipe, view, pause,
     * completion and interaction trackers and callback all receive this same provider.
     */
    public final ValueProvider sharedState;

    public final ValueProvider clickTracker;

    /**
     * Unwrapped factory over platformModule; the constructor aliases it as cacheFactory for
     * configStore, renderProbe and renderMonitor, and callback gets it directly.
     */
    public final CacheFactory cache;

    public final TransportFactory transport;

    public final ValueProvider fetchTransport;

    public final ActivityObserverFactory activityObserver;

    public final ReceiverObserverFactory receiverObserver;

    public final ValueProvider configStore;

    public final ConfigCellFactory configcell;

    public final ListPair configPhases;

    public final ValueProvider phaseNotifier;

    public final ValueProvider renderProbe;

    public final ValueProvider renderMonitor;

    public final ValueProvider renderWatcher;

    public final ValueProvider impressionTracker;

    public final LifecycleListenerFactory lifecycleListener;

    public final ListPair impressionListeners;

    public final ValueProvider impressionNotifier;

    public final ValueProvider sessionWatcher;

    public final ValueProvider renderTimer;

    public final ValueProvider swipeTracker;

    public final ValueProvider viewTracker;

    public final ValueProvider supportState;

    public final LoadTaskFactory loadTask;

    public final ListPair viewListeners;

    public final ValueProvider viewNotifier;

    /**
     * A DeviceStoreFactory built from viewNotifier and executor; it is added to the ad event
     * hooks, so ad event listeners include a consumer of view notifications.
     */
    public final DeviceStoreFactory remote_value_setter;

    public final LoadRelayFactory loadRelay;

    public final ConsentFactory consent;

    public final ValueProvider consentStore;

    public final ConsentRelayFactory consentRelay;

    public final ListPair adEventListeners;

    public final ValueProvider adEventNotifier;

    public final ValueProvider controllerSource;

    public final ControllerExceptionFactory controller_exception;

    public final ListPair controllerListeners;

    public final ValueProvider controllerNotifier;

    public final ValueProvider pauseTracker;

    public final ListPair pauseListeners;

    public final ValueProvider pauseNotifier;

    public final ValueProvider registryWatcher;

    public final EventRelayFactory eventRelay;

    public final ListPair eventListeners;

    public final ValueProvider eventNotifier;

    public final ValueProvider phaseBridge;

    public final DownloaderTaskFactory downloader_grandtask;

    public final ValueProvider completionTracker;

    public final ListPair completionListeners;

    public final ValueProvider completionNotifier;

    public final ListPair closeListeners;

    public final ValueProvider closeNotifier;

    public final ValueProvider renderObserver;

    public final ListPair renderListeners;

    public final ValueProvider renderNotifier;

    public final ValueProvider interactionTracker;

    /**
     * An InteractionRelayFactory over configStore and executor; it becomes the second interaction
     * hook after interactionTracker.
     */
    public final InteractionRelayFactory fencheHashMap;

    public final ListPair interactionListeners;

    /**
     * Wraps interactionListeners and is consumed only by privacyNotifier, together with
     * privacyListeners.
     */
    public final PrivacyOperatorFactory privacyOperator;

    public final ValueProvider privacyObserver;

    public final ListPair privacyListeners;

    public final ValueProvider privacyNotifier;

    public final FinderHelpMapperFactory finder_help_mapper;

    public final FinderHandlerFactory finderHandler;

    public final ListPair callbackListeners;

    public final CallbackHandlerFactory callbackHandler;

    public final CallbackFactory callback;

    public final AttributeControllerFactory boolean_attr_value_controller;

    public final ValueProvider attributeRelay;

    public final ValueProvider sessionRelay;

    public final ListPair sessionListeners;

    public final ValueProvider sessionNotifier;

    public final ValueProvider requestBuilder;

    public final InternalerFactory internaler;

    public final ValueProvider settingsTracker;

    public final ValueProvider settingsMonitor;

    public final InputLevelFactory inpLevel;

    public final RecentsFactory recents;

    public final LocationFilterFactory loc_filter;

    public final ValueProvider locationProvider;

    public final FileMetadataFactory full_file_metadata;

    /**
     * Created unbound; encryptionSource, encryptionMonitor, encryptionWatcher, encryptionTracker
     * and snapshotProvider receive it before it is bound, and getRegistry reads through it.
     */
    public final DelegateProvider encryptor;

    public final ValueProvider encryptionSource;

    public final ValueProvider encryptionMonitor;

    public final ValueProvider encryptionWatcher;

    public final ValueProvider encryptionTracker;

    /**
     * Consumed by createSnapshot through Memoized.lazy and passed to RegistryContentFactory when
     * the delegate is bound.
     */
    public final ValueProvider snapshotProvider;

    public final WatcherFactory watcher;

    public final ValueProvider alerts;

    public final ValueProvider historySource;

    public final ValueProvider history;

    public final ValueProvider feed;

    /**
     * Parameters are stored or forwarded without checks; renderModule supplies most hooks and
     * groups, appGraph most time, settings, network and fetch sources.
     */
    public AppComponent(AppGraph appGraph, RenderComponents renderModule, Platform platformModule, Scope scopeModule, AppContext contextModule) {
        this.appGraph = appGraph;
        this.config = renderModule;
        registry = new Registry();
        scope = scopeModule;
        context = contextModule;
        // ExporterFactory is reused at locationProvider with loc_filter and a different trailing
        // int, so the class alone does not identify a field's role.
        telemetryExporter = Memoized.provider(new ExporterFactory(appGraph.exporterSource, 0));
        platform = new PlatformFactory(platformModule);
        contextInfo = new ContextInfoFactory(contextModule);
        // platformInfo combines platform and contextInfo; requestInfo builds on it and is used by
        // requestStore, consentStore, full_file_metadata and RegistryContentFactory.
        platformInfo = Memoized.provider(new PlatformInfoFactory(platform, contextInfo, 0));
        requestInfo = new RequestInfoFactory(platformInfo);
        requestStore = Memoized.provider(new RequestStoreFactory(contextModule, requestInfo));
        // Read once into a local and reused for settingsTracker, so settingsStore and
        // settingsTracker get the same source.
        final SettingsSource settingsSource = SettingsHolder.SOURCE;
        settingsStore = Memoized.provider(new SettingsStoreFactory(platform, appGraph.settings, requestStore, settingsSource, 0));
        deviceStore = Memoized.provider(new DeviceStoreFactory(renderModule.renderContext, settingsStore, 0));
        // Only used for clockStore.
        final ClockSource clock = ClockHolder.CLOCK;
        clockStore = Memoized.provider(new ClockStoreFactory(settingsStore, telemetryExporter, clock, 0));
        sessionStore = Memoized.provider(new SessionStoreFactory(telemetryExporter, deviceStore, appGraph.timeSource, clockStore, appGraph.networkSource, 0));
        // Captured once and passed to every executor-taking factory below, from sessionMonitor
        // through lifecycleListener, the relays and render observers to privacyNotifier.
        final ExecutorSource executor = ExecutorHolder.EXECUTOR;
        sessionMonitor = Memoized.provider(new SessionMonitorFactory(sessionStore, executor, requestStore, 0));
        adapterRegistry = Memoized.provider(new AdapterRegistryFactory(renderModule.adapterStore, platform, appGraph.adapterSource, 0));
        registryListener = Memoized.provider(new RegistryListenerFactory(registry, adapterRegistry));
        // Each ListPair gets single providers first and provider collections second.
        final List startHooks = new ArrayList<>(1);
        // Capacities match the elements added: one hook and three groups here, and each list pair
        // below likewise sizes its lists to what it adds.
        final List startGroups = new ArrayList<>(3);
        startGroups.add(renderModule.startListenerGroup);
        startGroups.add(renderModule.startListenerExtraGroup);
        // sessionMonitor goes into the group list beside the two render-module groups, not among
        // the hooks.
        startGroups.add(sessionMonitor);
        startHooks.add(registryListener);
        startListeners = new ListPair(startHooks, startGroups);
        // startNotifier is read only by callback.
        startNotifier = Memoized.provider(new StartNotifierFactory(startListeners, 1));
        sharedState = Memoized.provider(SharedStateFactory.INSTANCE);
        clickTracker = Memoized.provider(new ClickTrackerFactory(sharedState, appGraph.timeSource, 0));
        cache = new CacheFactory(platformModule);
        transport = new TransportFactory(platformModule);
        // Same object as cache, used for the configStore and render factories.
        final CacheFactory cacheFactory = cache;
        // fetchTransport is consumed only by configStore.
        fetchTransport = Memoized.provider(new FetchTransportFactory(appGraph.fetchConfig, appGraph.fetchSettings, platform, transport, renderModule.renderOptions, 1));
        activityObserver = new ActivityObserverFactory(scopeModule, 1);
        receiverObserver = new ReceiverObserverFactory(scopeModule, 2);
        // configStore feeds configcell, lifecycleListener, loadRelay, eventRelay and
        // fencheHashMap, which join the config, impression, ad event, event and interaction
        // listener pairs respectively.
        configStore = Memoized.provider(new ConfigStoreFactory(renderModule.renderContext, appGraph.timeSource, appGraph.appInfo, cacheFactory, platform, renderModule.configOverrides, fetchTransport, activityObserver, receiverObserver, appGraph.appStateSource, renderModule.configDefaults, appGraph.configSource, renderModule.renderOptions));
        configcell = new ConfigCellFactory(configStore);
        final List configHooks = new ArrayList<>(3);
        final List configGroups = new ArrayList<>(2);
        // Within the hook list the order is configPhaseHook, clickTracker, configcell; groups keep
        // their own order regardless of interleaving with hook adds.
        configHooks.add(renderModule.configPhaseHook);
        configGroups.add(renderModule.configPhaseGroup);
        configGroups.add(renderModule.configPhaseExtraGroup);
        configHooks.add(clickTracker);
        configHooks.add(configcell);
        configPhases = new ListPair(configHooks, configGroups);
        // phaseNotifier feeds phaseBridge, alerts and feed.
        phaseNotifier = Memoized.provider(new PhaseNotifierFactory(configPhases, 1));
        renderProbe = Memoized.provider(new RenderProbeFactory(renderModule.renderContext, appGraph.renderSettings, appGraph.renderFlags, cacheFactory, platform, appGraph.fetchConfig));
        renderMonitor = Memoized.provider(new RenderMonitorFactory(renderModule.renderContext, appGraph.renderSettings, cacheFactory, platform, appGraph.fetchConfig, appGraph.renderPolicy, renderModule.renderLayout));
        // renderProbe and renderMonitor are also passed, with executor, to renderTimer,
        // renderObserver and privacyObserver, each built by a different factory class.
        renderWatcher = Memoized.provider(new RenderWatcherFactory(renderProbe, renderMonitor, 1));
        impressionTracker = Memoized.provider(new ImpressionTrackerFactory(sharedState, appGraph.timeSource, 0));
        lifecycleListener = new LifecycleListenerFactory(configStore, executor, 0);
        final List impressionHooks = new ArrayList<>(5);
        final List impressionGroups = new ArrayList<>(2);
        impressionHooks.add(renderModule.impressionHook);
        impressionHooks.add(renderModule.impressionExtraHook);
        impressionGroups.add(renderModule.impressionGroup);
        impressionGroups.add(renderModule.impressionExtraGroup);
        impressionHooks.add(renderWatcher);
        impressionHooks.add(impressionTracker);
        impressionHooks.add(lifecycleListener);
        impressionListeners = new ListPair(impressionHooks, impressionGroups);
        // impressionNotifier is read by requestBuilder, alerts and feed.
        impressionNotifier = Memoized.provider(new ImpressionNotifierFactory(impressionListeners, 1));
        // RenderWatcherFactory is reused here with sessionStore and requestStore; the result
        // becomes an ad event group, not a render watcher hook.
        sessionWatcher = Memoized.provider(new RenderWatcherFactory(sessionStore, requestStore, 0));
        renderTimer = Memoized.provider(new RenderTimerFactory(renderProbe, executor, renderMonitor, 0));
        swipeTracker = Memoized.provider(new SwipeTrackerFactory(sharedState, appGraph.timeSource));
        viewTracker = Memoized.provider(new ViewTrackerFactory(sharedState, appGraph.timeSource, 0));
        supportState = Memoized.provider(SupportStateFactory.INSTANCE);
        loadTask = new LoadTaskFactory(supportState);
        final List viewHooks = new ArrayList<>(2);
        final List viewGroups = new ArrayList<>(1);
        viewGroups.add(renderModule.viewListenerGroup);
        viewHooks.add(viewTracker);
        viewHooks.add(loadTask);
        viewListeners = new ListPair(viewHooks, viewGroups);
        viewNotifier = Memoized.provider(new ViewNotifierFactory(viewListeners, platform, 1));
        remote_value_setter = new DeviceStoreFactory(viewNotifier, executor, 1);
        loadRelay = new LoadRelayFactory(configStore, executor, 0);
        consent = new ConsentFactory(scopeModule);
        // consentStore reuses ViewTrackerFactory with consent and requestInfo; consentRelay then
        // wraps it for the ad event hooks.
        consentStore = Memoized.provider(new ViewTrackerFactory(consent, requestInfo, 2));
        consentRelay = new ConsentRelayFactory(contextModule, consentStore, 1);
        final List adEventHooks = new ArrayList<>(7);
        final List adEventGroups = new ArrayList<>(3);
        adEventHooks.add(renderModule.adEventHook);
        adEventHooks.add(renderModule.adEventExtraHook);
        adEventGroups.add(renderModule.adEventGroup);
        adEventGroups.add(renderModule.adEventExtraGroup);
        // sessionWatcher is the third ad event group; the remaining five additions below are
        // hooks.
        adEventGroups.add(sessionWatcher);
        adEventHooks.add(renderTimer);
        adEventHooks.add(swipeTracker);
        adEventHooks.add(remote_value_setter);
        adEventHooks.add(loadRelay);
        adEventHooks.add(consentRelay);
        adEventListeners = new ListPair(adEventHooks, adEventGroups);
        // adEventNotifier is read only by requestBuilder.
        adEventNotifier = Memoized.provider(new AdEventNotifierFactory(adEventListeners, 0));
        controllerSource = Memoized.provider(new ControllerSourceFactory(platform, appGraph.fetchSettings, 0));
        controller_exception = new ControllerExceptionFactory(controllerSource);
        final List controllerHooks = new ArrayList<>(1);
        final List controllerGroups = new ArrayList<>(1);
        controllerGroups.add(renderModule.controllerListenerGroup);
        controllerHooks.add(controller_exception);
        controllerListeners = new ListPair(controllerHooks, controllerGroups);
        controllerNotifier = Memoized.provider(new ControllerNotifierFactory(controllerListeners, 1));
        pauseTracker = Memoized.provider(new PauseTrackerFactory(sharedState, appGraph.timeSource, 0));
        final List pauseHooks = new ArrayList<>(1);
        final List pauseGroups = new ArrayList<>(1);
        pauseGroups.add(renderModule.pauseListenerGroup);
        pauseHooks.add(pauseTracker);
        pauseListeners = new ListPair(pauseHooks, pauseGroups);
        // pauseNotifier is read by requestBuilder and feed.
        pauseNotifier = Memoized.provider(new PauseNotifierFactory(pauseListeners, 2));
        registryWatcher = Memoized.provider(new RegistryWatcherFactory(registry, adapterRegistry, 1));
        eventRelay = new EventRelayFactory(configStore, executor, 0);
        final List eventHooks = new ArrayList<>(6);
        final List eventGroups = new ArrayList<>(3);
        eventHooks.add(renderModule.eventHook);
        eventHooks.add(renderModule.eventExtraHook);
        eventHooks.add(renderModule.eventLateHook);
        eventGroups.add(renderModule.eventGroup);
        eventGroups.add(renderModule.eventExtraGroup);
        eventGroups.add(renderModule.eventLateGroup);
        eventHooks.add(renderModule.eventFinalHook);
        eventHooks.add(registryWatcher);
        eventHooks.add(eventRelay);
        eventListeners = new ListPair(eventHooks, eventGroups);
        // eventNotifier is read only by callback.
        eventNotifier = Memoized.provider(new EventNotifierFactory(eventListeners, 0));
        phaseBridge = Memoized.provider(new PhaseBridgeFactory(phaseNotifier, 0));
        // Ties the registry and phaseBridge, which wraps phaseNotifier, into the completion hooks.
        downloader_grandtask = new DownloaderTaskFactory(registry, phaseBridge, 1);
        // DeviceStoreFactory is reused again, here with sharedState and timeSource like the other
        // trackers.
        completionTracker = Memoized.provider(new DeviceStoreFactory(sharedState, appGraph.timeSource, 2));
        final List completionHooks = new ArrayList<>(2);
        final List completionGroups = new ArrayList<>(1);
        completionGroups.add(renderModule.completionListenerGroup);
        completionHooks.add(downloader_grandtask);
        completionHooks.add(completionTracker);
        completionListeners = new ListPair(completionHooks, completionGroups);
        completionNotifier = Memoized.provider(new CompletionNotifierFactory(completionListeners, 0));
        // Collections.emptyList is immutable, so a close hook cannot be added to this list; it
        // would first have to become an ArrayList, as must the other empty lists below.
        final List closeHooks = Collections.emptyList();
        final List closeGroups = new ArrayList<>(1);
        closeGroups.add(renderModule.closeListenerGroup);
        closeListeners = new ListPair(closeHooks, closeGroups);
        closeNotifier = Memoized.provider(new CloseNotifierFactory(closeListeners));
        // ClockStoreFactory is reused with renderProbe, executor and renderMonitor; the result is
        // the single render hook.
        renderObserver = Memoized.provider(new ClockStoreFactory(renderProbe, executor, renderMonitor, 1));
        final List renderHooks = new ArrayList<>(1);
        final List renderGroups = Collections.emptyList();
        renderHooks.add(renderObserver);
        renderListeners = new ListPair(renderHooks, renderGroups);
        renderNotifier = Memoized.provider(new RenderNotifierFactory(renderListeners, 0));
        interactionTracker = Memoized.provider(new InteractionTrackerFactory(sharedState, appGraph.timeSource));
        fencheHashMap = new InteractionRelayFactory(configStore, executor, 0);
        final List interactionHooks = new ArrayList<>(2);
        final List interactionGroups = new ArrayList<>(1);
        interactionGroups.add(renderModule.interactionListenerGroup);
        interactionHooks.add(interactionTracker);
        interactionHooks.add(fencheHashMap);
        interactionListeners = new ListPair(interactionHooks, interactionGroups);
        privacyOperator = new PrivacyOperatorFactory(interactionListeners);
        privacyObserver = Memoized.provider(new PrivacyObserverFactory(renderProbe, executor, renderMonitor, 1));
        final List privacyHooks = new ArrayList<>(1);
        final List privacyGroups = Collections.emptyList();
        privacyHooks.add(privacyObserver);
        privacyListeners = new ListPair(privacyHooks, privacyGroups);
        // privacyNotifier takes both the interaction-based privacyOperator and privacyListeners,
        // plus executor and appInfo.
        privacyNotifier = Memoized.provider(new PrivacyNotifierFactory(privacyOperator, privacyListeners, executor, appGraph.appInfo, 0));
        finder_help_mapper = new FinderHelpMapperFactory(platformModule);
        // finder_help_mapper feeds finderHandler here and later the three encryption factories.
        finderHandler = new FinderHandlerFactory(platform, finder_help_mapper, renderModule.finderSettings, transport);
        final List callbackHooks = new ArrayList<>(1);
        final List callbackGroups = new ArrayList<>(1);
        callbackGroups.add(renderModule.callbackListenerGroup);
        callbackHooks.add(renderModule.callbackHook);
        callbackListeners = new ListPair(callbackHooks, callbackGroups);
        callbackHandler = new CallbackHandlerFactory(callbackListeners);
        // callback gathers the start and event notifiers, finderHandler, callbackHandler and
        // sharedState, so it must come after all of them; it is later passed to
        // RegistryContentFactory.
        callback = new CallbackFactory(cache, platform, startNotifier, eventNotifier, renderModule.callbackSource, finderHandler, sharedState, callbackHandler);
        boolean_attr_value_controller = new AttributeControllerFactory(contextModule);
        // InteractionRelayFactory is reused with boolean_attr_value_controller and networkSource.
        attributeRelay = Memoized.provider(new InteractionRelayFactory(boolean_attr_value_controller, appGraph.networkSource, 1));
        sessionRelay = Memoized.provider(new SessionRelayFactory(sessionStore, executor, requestStore, 0));
        final List sessionHooks = Collections.emptyList();
        final List sessionGroups = new ArrayList<>(2);
        sessionGroups.add(renderModule.sessionListenerGroup);
        sessionGroups.add(sessionRelay);
        sessionListeners = new ListPair(sessionHooks, sessionGroups);
        // sessionListeners has no hooks; its groups are the render module's session group followed
        // by sessionRelay.
        sessionNotifier = Memoized.provider(new SessionNotifierFactory(renderModule.adapterStore, sessionListeners, platform, 0));
        // requestBuilder needs the ad event, impression, pause and session notifiers, so it
        // follows all four; internaler wraps it for inpLevel and RegistryContentFactory.
        requestBuilder = Memoized.provider(new RequestBuilderFactory(renderModule.adapterStore, renderModule.requestSettings, contextInfo, boolean_attr_value_controller, consent, appGraph.appStateSource, adEventNotifier, impressionNotifier, pauseNotifier, platform, appGraph.settings, renderModule.renderTiming, sessionStore, attributeRelay, appGraph.networkSource, sessionNotifier, appGraph.fetchSettings,
                renderModule.renderOptions));
        internaler = new InternalerFactory(requestBuilder);
        // ImpressionTrackerFactory is reused with settings and the settingsSource local;
        // settingsMonitor builds on it and feeds inpLevel and history.
        settingsTracker = Memoized.provider(new ImpressionTrackerFactory(appGraph.settings, settingsSource, 1));
        settingsMonitor = Memoized.provider(new SettingsMonitorFactory(settingsTracker, appGraph.timeSource, renderModule.adapterStore, appGraph.networkSource));
        inpLevel = new InputLevelFactory(renderModule.inputSource, boolean_attr_value_controller, settingsMonitor, internaler, 0);
        recents = new RecentsFactory(renderModule.inputSource, boolean_attr_value_controller, 1);
        loc_filter = new LocationFilterFactory(consent);
        // locationProvider feeds full_file_metadata and RegistryContentFactory.
        locationProvider = Memoized.provider(new ExporterFactory(loc_filter, 1));
        // full_file_metadata is consumed by snapshotProvider and RegistryContentFactory.
        full_file_metadata = new FileMetadataFactory(renderModule.renderScheduler, renderModule.renderTiming, requestInfo, consent, inpLevel, recents, appGraph.timeSource, locationProvider);
        encryptor = new DelegateProvider();
        // All four encryption providers receive encryptor while it is still unbound; binding
        // happens only after snapshotProvider and watcher exist.
        encryptionSource = Memoized.provider(new EncryptionSourceFactory(finder_help_mapper, encryptor, consent, 1));
        encryptionMonitor = Memoized.provider(new SessionMonitorFactory(finder_help_mapper, encryptor, consent, 2));
        encryptionWatcher = Memoized.provider(new EncryptionWatcherFactory(finder_help_mapper, encryptor, consent, 0));
        encryptionTracker = Memoized.provider(new EncryptionTrackerFactory(encryptor, consent, 0));
        snapshotProvider = Memoized.provider(new SnapshotSourceFactory(renderModule.renderContext, consent, full_file_metadata, encryptor));
        watcher = new WatcherFactory(renderModule.renderContext, renderModule.renderTiming);
        // The delegate is bound last because its target depends on providers that use it.
        DelegateProvider.setDelegate(encryptor,
                Memoized.provider(new RegistryContentFactory(callback, appGraph.timeSource, consent, internaler, full_file_metadata, requestInfo, renderModule.requestSettings, encryptionSource, encryptionMonitor, encryptionWatcher, encryptionTracker, snapshotProvider, watcher, appGraph.appStateSource, appGraph.settings, renderModule.renderContext, locationProvider, supportState,
                appGraph.sinkConfig)));
        // alerts and feed share impressionNotifier, phaseNotifier, alertSource, completionNotifier
        // and alertSettings; alerts adds platform and transport, feed adds pauseNotifier.
        alerts = Memoized.provider(new AlertsFactory(impressionNotifier, phaseNotifier, renderModule.alertSource, completionNotifier, renderModule.alertSettings, platform, transport));
        // historySource is used only by history, together with timeSource and settingsMonitor.
        historySource = Memoized.provider(new HistorySourceFactory(renderModule.adapterStore, platform, 0));
        history = Memoized.provider(new HistoryFactory(appGraph.timeSource, settingsMonitor, historySource, 0));
        feed = Memoized.provider(new FeedFactory(impressionNotifier, phaseNotifier, renderModule.alertSource, completionNotifier, renderModule.alertSettings, pauseNotifier, 0));
    }

    @Override
    public final Status getStatus() {
        throw null;
    }

    @Override
    public final RegistryContent getRegistry() {
        // Reads through the delegate bound at the end of the constructor; the cast assumes that
        // bound provider yields a RegistryContent, otherwise a ClassCastException is thrown.
        return (RegistryContent) encryptor.get();
    }

    @Override
    public final MetricsView getMetrics() {
        throw null;
    }

    @Override
    public final Snapshot createSnapshot() {
        // Each of the three parts is passed to Checks.checkNotNull before the Snapshot is built;
        // the casts assume these fields hold these types.
        PlatformDetails platformDetails = (PlatformDetails) config.root.platformDetails;
        Checks.checkNotNull(platformDetails);
        DeviceInfo deviceInfo = (DeviceInfo) scope.deviceInfo;
        Checks.checkNotNull(deviceInfo);
        HostInfo hostInfo = (HostInfo) context.hostInfo;
        Checks.checkNotNull(hostInfo);
        // snapshotProvider is wrapped with Memoized.lazy and get is not called here, so no
        // snapshot value is requested by this method.
        LazyValue snapshot = Memoized.lazy(snapshotProvider);
        return new Snapshot(platformDetails, deviceInfo, hostInfo, snapshot);
    }

    @Override
    public final History getHistory() {
        // Calls get on the stored provider and casts; the result type comes from the factory that
        // provider wraps, HistoryFactory here.
        return (History) history.get();
    }

    @Override
    public final Alerts getAlerts() {
        // Same pattern, with AlertsFactory behind the provider.
        return (Alerts) alerts.get();
    }

    @Override
    public final Feed getFeed() {
        // Same pattern, with FeedFactory behind the provider.
        return (Feed) feed.get();
    }

    @Override
    public final ConfigView getConfig() {
        throw null;
    }
}
