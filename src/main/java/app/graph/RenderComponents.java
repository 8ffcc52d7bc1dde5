/*
 * Wires a fixed graph of provider factories for rendering and loading inside one constructor and
 * exposes each node as a public final field. Every node's inputs are constructor arguments,
 * members of base, static factory constants or fields assigned earlier in the same constructor, so
 * the order of assignments is the dependency order. Many nodes are wrapped by CachedProvider.of
 * and two by LazyProvider.of. Groups are collected into ListPair values, each an entry list plus a
 * factory list, or into name-keyed maps built over LinkedHashMap. The chains meet in
 * sessionHelper, read by adLoader, and in renderProvider, read by adRenderer, while the two
 * createRenderer methods hand base and this graph to a new per-request component on every call.
 */
package app.graph;

import common.GateFactories;
import common.MediaFactories;
import executors.ExecutorFactories;
import extras.BatchFactory;
import extras.PollRouterFactory;
import fallbacks.FallbackFactories;
import helpers.HelperFactories;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Objects;
import modules.BaseFactories;
import modules.DataModule;
import modules.NativeFactories;
import modules.SessionFactories;
import request.RequestParams;
import settings.SettingsModule;
import sinks.SinkFactories;

/**
 * Extends RenderGraph and overrides its four accessors; all state is final and set in the
 * constructor, so this code does not change a built instance afterwards.
 */
public final class RenderComponents extends RenderGraph {
  /**
   * Field initializers run before the constructor body, so self already equals this when it is
   * handed to ConfigRegistry.of and to each request component; it is the same reference as this.
   */
  public final RenderComponents self = this;

  /**
   * Shared parent component: its providers and modules feed most factories here, and it is passed
   * unchanged to every request and options component.
   */
  public final BaseComponent base;
  /**
   * Read directly by two factories only, hostAdapter and renderAdapter.
   */
  public final RootModule root;

  public final OptionsFactory optionsSource;
  public final AppContextFactory appContext;
  public final ValueProvider ticker;
  public final DeviceInfoFactory deviceInfo;
  public final ValueProvider helperProvider;
  public final ValueProvider bridgeProvider;
  public final LoaderFactory loader;
  public final ContextWrapperFactory contextWrapper;
  public final ValueProvider sinkProvider;
  public final ValueProvider mediaProvider;
  public final ValueProvider signalsProvider;
  public final ValueProvider rendererProvider;
  /**
   * Stage-keyed map of the signals and renderer providers; stageRouter is its only reader.
   */
  public final ResolvedMap providers;
  public final StageRouterFactory stageRouter;
  public final ValueProvider routerProvider;
  public final ListPair nativeSources;
  public final ValueProvider combinedProvider;
  public final ListPair thirdPartyList;
  public final ValueProvider sharedProvider;
  public final ValueProvider mergedProvider;
  public final ValueProvider outcomeProvider;
  public final ValueProvider contextProvider;
  public final RenderHelperFactory renderHelper;
  public final ValueProvider baseProvider;
  public final ValueSourceFactory valueSource;
  public final ValueProvider sourceProvider;
  public final ListPair sourcePairs;
  public final PairFactory pairBuilder;
  public final ValueProvider lookupProvider;
  public final MeasurementFactory measurementProvider;
  public final ResolvedMap measurementMap;
  public final ValueProvider preferenceProvider;
  public final ProviderSwitch cookieSwitch;
  public final RenderSwitchFactory renderSwitch;
  public final UrlSourceFactory urlSource;
  public final ValueProvider contentUrlProvider;
  public final VerticalFactory verticalProvider;
  public final ConsentFactory consentProvider;
  public final InspectorFactory inspectorProvider;
  public final TestModeFactory testProvider;
  public final ViolationFactory violationProvider;
  /**
   * Built by ResolvedMapBuilder from eight string keys and handed, with measurementMap, to
   * overrideSource.
   */
  public final ResolvedMap overrideMap;
  public final OverrideFactory overrideSource;
  public final SessionSourceFactory sessionSource;
  public final ValueProvider emptyProvider;
  public final ValueProvider gatewayProvider;
  public final ValueProvider settingsProvider;
  public final FlagFactory flagSource;
  /**
   * Built from the requestInfo argument; frameProvider and retrySource read it.
   */
  public final ConfigRegistry registry;
  public final ValueProvider frameProvider;
  public final ValueProvider paneProvider;
  public final ValueProvider dialogProvider;
  public final ValueProvider menuProvider;
  public final ValueProvider popupProvider;
  public final ScreenFactory screenSource;
  public final PanelFactory panelSource;
  public final ValueProvider tabProvider;
  public final TabSourceFactory tabSource;
  public final PageSourceFactory pageSource;
  public final ValueProvider pageProvider;
  public final ValueProvider dockProvider;
  public final DockFactory dockSource;
  public final HostSourceFactory hostSource;
  public final HostAdapterFactory hostAdapter;
  public final ViolationFactory hostRouter;
  /**
   * Shared by three consumers: hostBridge, eventBridge and logSink each receive this same ListPair
   * instance.
   */
  public final ListPair hostList;
  public final HostBridgeFactory hostBridge;
  public final ValueProvider executorSourceProvider;
  public final ValueProvider dataProvider;
  public final DataSourceFactory dataSource;
  public final DataAdapterFactory dataAdapter;
  public final DataBridgeFactory dataBridge;
  public final EventSourceFactory eventSource;
  public final EventBridgeFactory eventBridge;
  public final EventSinkFactory eventSink;
  public final LogSourceFactory logSource;
  public final LogSinkFactory logSink;
  public final ClockSourceFactory clockSource;
  public final ClockAdapterFactory clockAdapter;
  public final TimerFactory timerSource;
  public final TabSourceFactory timerTicker;
  public final SharedFactory retrySource;
  public final RetryBridgeFactory retryBridge;
  public final RetrySinkFactory retrySink;
  public final ValueProvider jobProvider;
  public final ClockAdapterFactory jobAdapter;
  public final JobSourceFactory jobSource;
  public final SourceFactory jobSink;
  public final BatchFactory batchSource;
  public final BatchSinkFactory batchSink;
  public final MeasurementFactory batchHolder;
  public final BatchTableFactory batchTable;
  public final BatchAdapterFactory batchAdapter;
  public final ValueProvider batchProvider;
  public final ListSourceFactory listSource;
  public final RetrySinkFactory listSink;
  public final ConfigRegistry listRegistry;
  public final ListHolderFactory listHolder;
  public final TimerFactory listProvider;
  public final TreeSourceFactory treeSource;
  public final TreeSinkFactory treeSink;
  public final TreeAdapterFactory treeAdapter;
  public final TreeBridgeFactory treeBridge;
  public final DispatchFactory dispatchSource;
  public final ScreenFactory dispatchSink;
  public final TickerFactory dispatchAdapter;
  /**
   * Holds the thirty-six nodes added to adapterBuilder; adapterSource is its only reader.
   */
  public final ListPair adapterList;
  public final AdapterSourceFactory adapterSource;
  public final AdapterSinkFactory adapterSink;
  public final AdapterHolderFactory adapterHolder;
  public final AdapterRouterFactory adapterRouter;
  public final AdapterBridgeFactory adapterBridge;
  public final ValueProvider adapterProvider;
  public final ValueProvider adapterGate;
  public final ListPair renderList;
  public final ValueProvider renderProvider;
  public final RenderSourceFactory renderSource;
  public final ValueProvider renderSetProvider;
  public final RenderAdapterFactory renderAdapter;
  public final RenderSinkFactory renderSink;
  public final RenderHolderFactory renderHolder;
  public final NativeRendererFactory nativeRenderer;
  public final ResolvedMap nativeMap;
  /**
   * Wraps self rather than a constructor argument; see its assignment for what reads through it
   * see during construction.
   */
  public final ConfigRegistry firstPartyRegistry;
  public final RenderHelperFactory thirdPartyHelper;
  public final RendererFactory thirdPartyRenderer;
  public final RtbSourceFactory rtbSource;
  public final RtbAdapterFactory rtbAdapter;
  public final RendererFactory rtbRenderer;
  public final ResolvedMap rendererMap;
  public final ValueProvider sourceIdProvider;
  public final ValueProvider sourceBridge;
  public final ValueProvider sourceLookup;
  public final SourceSwitchFactory sourceSwitch;
  public final ValueProvider sessionProvider;
  public final ValueProvider sessionFallback;
  public final ValueProvider sessionWrapper;
  public final SessionComposerFactory sessionComposer;
  public final SessionAdapterFactory sessionAdapter;
  public final SessionBridgeFactory sessionBridge;
  public final FirstPartyRendererFactory firstPartyProvider;
  public final ResolvedMap firstPartyMap;
  public final ValueProvider firstPartyGate;
  public final ValueProvider firstPartyStore;
  public final RendererComposerFactory rendererComposer;
  public final RendererSourceFactory rendererSource;
  public final ValueProvider rendererGate;
  public final ListPair rendererSourceList;
  public final ValueProvider rendererGroupProvider;
  public final ConfigRegistry rendererRegistry;
  public final LoggerSourceFactory loggerSource;
  public final LoggerBridgeFactory loggerBridge;
  public final LoggerSinkFactory loggerSink;
  public final MetricsSourceFactory metricsSource;
  public final MetricsBridgeFactory metricsBridge;
  public final NetworkClientFactory networkClient;
  /**
   * A FactoryMap, not a ResolvedMap like the other keyed groups; storageBridge reads it.
   */
  public final FactoryMap networkMap;
  public final NetworkSourceFactory networkSource;
  public final ValueProvider networkProvider;
  public final ValueProvider networkGate;
  public final ValueProvider networkHandler;
  public final ValueProvider cacheProvider;
  public final CacheSourceFactory cacheSource;
  public final TickerFactory cacheAdapter;
  public final SourceFactory cacheSink;
  public final StorageSourceFactory storageSource;
  public final ValueProvider storageProvider;
  public final ListPair storageList;
  public final StorageHolderFactory storageHolder;
  public final StorageBridgeFactory storageBridge;
  /**
   * The point where the loading chain converges; adLoader reads it.
   */
  public final ValueProvider sessionHelper;
  public final LookupFactory authSource;
  public final AuthAdapterFactory authAdapter;
  public final NetworkHandlerFactory authSink;
  public final AuthBridgeFactory authBridge;
  public final AuthHolderFactory authHolder;
  public final ClockAdapterFactory authRouter;
  public final ValueProvider authProvider;
  public final PollSourceFactory pollSource;
  public final TestModeFactory pollSink;
  public final PollAdapterFactory pollAdapter;
  public final ValueProvider pollProvider;
  public final PollBridgeFactory pollBridge;
  public final PollHolderFactory pollHolder;
  public final PollRouterFactory pollRouter;
  public final PollGateFactory pollGate;
  public final PollHandlerFactory pollHandler;
  public final ValueProvider eventPipe;
  public final ValueProvider eventGate;
  public final ValueProvider eventTracker;
  public final EventRecorderFactory eventRecorder;
  public final EventHolderFactory eventHolder;
  public final EventWrapperFactory eventWrapper;
  public final ValueProvider eventSet;
  public final TraceSourceFactory traceSource;
  public final TraceSinkFactory traceSink;
  public final ListPair traceList;
  public final ValueProvider traceProvider;
  public final ProviderSwitch traceSwitch;
  public final TraceHolderFactory traceHolder;
  public final TraceAdapterFactory traceAdapter;
  public final TraceBridgeFactory traceBridge;
  public final MetricsHolderFactory metricsHolder;
  public final EventSourceFactory metricsRouter;
  public final BatchProviderFactory metricsSink;
  public final SourceIdFactory reportSource;
  public final ListPair reportList;
  /**
   * Assigned last; nothing in this class reads it after construction.
   */
  public final ValueProvider bundle;

  /**
   * Parameters are routed by role: pageHost reaches the page-scoped factories (renderHelper,
   * screenSource and the auth, poll and trace sources and bridges), networkPage reaches only
   * networkHandler, and options goes raw to preferenceProvider, clockSource, renderSource and
   * renderSink and through optionsSource to the rest. requestInfo and responseInfo become registry
   * and listRegistry. No parameter is null-checked here; requireNonNull is applied only to field
   * values put into the maps that back ResolvedMap.
   */
  public RenderComponents(
      BaseComponent base,
      HostModule hostModule,
      RootModule root,
      DataModule dataModule,
      SettingsModule settingsModule,
      PageModule networkPage,
      PageModule pageHost,
      AdModule adModule,
      OptionsModule options,
      PageModule ignoredPage,
      RequestInfo requestInfo,
      ResponseInfo responseInfo) {
    this.base = base;
    this.root = root;

    // appContext, optionsSource and deviceInfo come first because most later factories take at
    // least one of them; any field must be assigned above every line that passes it on.
    this.appContext = new AppContextFactory(base.contextModule);
    this.optionsSource = new OptionsFactory(options);
    // ticker is passed to loader, adapterSource, sourceLookup, rendererComposer and networkClient,
    // so all of them receive the same provider object.
    this.ticker = CachedProvider.of(new TickerFactory(base.timeProvider, 2));
    this.deviceInfo = new DeviceInfoFactory(base.deviceProvider);
    this.helperProvider = CachedProvider.of(HelperFactories.helper);
    // Needs deviceInfo, optionsSource and helperProvider already set, which is why it follows
    // them; base.diskProvider is its only input taken from base.
    this.bridgeProvider =
        CachedProvider.of(
            new BridgeFactory(
                base.diskProvider, this.deviceInfo, this.optionsSource, this.helperProvider, 0));
    // loader is passed bare to sessionHelper near the end, making it one of the first inputs of
    // the loading chain.
    this.loader =
        new LoaderFactory(
            base.appRegistry,
            this.appContext,
            base.versionModule,
            this.optionsSource,
            GateFactories.gate,
            this.ticker,
            this.bridgeProvider);
    this.contextWrapper = new ContextWrapperFactory(this.appContext);
    this.sinkProvider = CachedProvider.of(SinkFactories.sink);
    // mediaProvider is read later by stageRouter, frameProvider, sessionProvider and
    // sessionComposer, so changing it affects both stage routing and session building.
    this.mediaProvider =
        CachedProvider.of(
            new MediaFactory(
                base.contextModule,
                this.contextWrapper,
                base.versionModule,
                MediaFactories.media,
                this.sinkProvider));
    this.signalsProvider = CachedProvider.of(SignalFactories.signals);
    this.rendererProvider = CachedProvider.of(SettingsModule.renderer);
    // Read only for its class initialization.
    int mapSentinel = ResolvedMap.sentinel;
    // LinkedHashMap keeps insertion order, so this map iterates SIGNALS before RENDERER; each
    // requireNonNull throws a NullPointerException with the message "provider" before a null value
    // can be stored.
    AbstractMap stageMap = new LinkedHashMap<>(androidx.lifecycle.y_2.o(2));
    Objects.requireNonNull(this.signalsProvider, "provider");
    stageMap.put(PipelineStage.SIGNALS, this.signalsProvider);
    Objects.requireNonNull(this.rendererProvider, "provider");
    stageMap.put(PipelineStage.RENDERER, this.rendererProvider);
    this.providers = new ResolvedMap(stageMap);
    this.stageRouter = new StageRouterFactory(this.mediaProvider, this.providers);
    // routerProvider is not read directly by any factory; it enters the graph as the first factory
    // of sourcePairs.
    this.routerProvider =
        CachedProvider.of(new RouterFactory(ExecutorFactories.background, this.stageRouter, 0));
    // Read only for its class initialization.
    int listSentinel = ListPair.emptySentinel;
    // nativeSources gets two entries and an empty factory list; Collections.emptyList() is
    // immutable, so any add on that list throws UnsupportedOperationException, and a factory can
    // only be added by using a mutable list, as sourcePairs does.
    List nativeEntries = new ArrayList<>(2);
    List nativeFactories = Collections.emptyList();
    nativeEntries.add(NativeFactories.nativeSource);
    nativeEntries.add(BaseFactories.nativeFallback);
    this.nativeSources = new ListPair(nativeEntries, nativeFactories);
    this.combinedProvider =
        CachedProvider.of(
            new CombinedFactory(
                this.bridgeProvider,
                this.nativeSources,
                this.base.executorProvider,
                0));
    // A single entry taken from a static field; as with nativeSources, the factory side is the
    // immutable empty list.
    List thirdPartyEntries = new ArrayList<>(1);
    List thirdPartyFactories = Collections.emptyList();
    thirdPartyEntries.add(androidx.appcompat.widget.o.k);
    this.thirdPartyList = new ListPair(thirdPartyEntries, thirdPartyFactories);
    // sharedProvider has two readers, mergedProvider and menuProvider.
    this.sharedProvider =
        CachedProvider.of(new SharedFactory(this.sinkProvider, 1));
    this.mergedProvider =
        CachedProvider.of(
            new MergedFactory(
                this.thirdPartyList,
                this.sharedProvider,
                1));
    // outcomeProvider joins the combined native path with the merged third-party path and becomes
    // the first entry of sourcePairs.
    this.outcomeProvider =
        CachedProvider.of(
            new OutcomeFactory(
                this.combinedProvider,
                ExecutorFactories.background,
                this.mergedProvider,
                0));
    // contextProvider is the common input of the page-scoped factories: renderHelper,
    // screenSource, cacheSource, eventRecorder and the auth, poll and trace sources and bridges.
    this.contextProvider =
        CachedProvider.of(new ContextFactory(base.preferencesStoreProvider, base.appRegistry, 2));
    this.renderHelper =
        new RenderHelperFactory(pageHost, this.contextProvider);
    this.baseProvider = CachedProvider.of(BaseFactories.baseValue);
    this.valueSource = new ValueSourceFactory(this.baseProvider);
    this.sourceProvider =
        CachedProvider.of(new SourceFactory(this.valueSource, ExecutorFactories.background, 3));
    // The adds interleave the two lists, but only the order within each list matters: entries end
    // as [outcomeProvider, sourceProvider] and factories as [routerProvider, renderHelper].
    List sourceEntries = new ArrayList<>(2);
    List sourceFactories = new ArrayList<>(2);
    sourceFactories.add(this.routerProvider);
    sourceEntries.add(this.outcomeProvider);
    sourceFactories.add(this.renderHelper);
    sourceEntries.add(this.sourceProvider);
    this.sourcePairs = new ListPair(sourceEntries, sourceFactories);
    this.pairBuilder = new PairFactory(this.sourcePairs);
    // lookupProvider is widely shared: dockProvider, adapterSink, both RendererFactory instances,
    // rendererComposer and sessionHelper take it, so it must stay above all of them.
    this.lookupProvider =
        CachedProvider.of(
            new LookupFactory(
                ExecutorFactories.background,
                this.base.mainExecutorProvider,
                this.pairBuilder,
                2));
    // measurementMap holds one key, "setAppMeasurementNPA"; it is kept apart from the eight-key
    // override map, and both go to OverrideFactory with the measurement map first.
    this.measurementProvider = new MeasurementFactory(this.base.measurementModule, 0);
    AbstractMap measurementEntries = new LinkedHashMap<>(androidx.lifecycle.y_2.o(1));
    Objects.requireNonNull(this.measurementProvider, "provider");
    measurementEntries.put("setAppMeasurementNPA", this.measurementProvider);
    this.measurementMap = new ResolvedMap(measurementEntries);
    // preferenceProvider takes the raw options module, not optionsSource; many factories read it,
    // down to metricsSource, so it has to be built this early.
    this.preferenceProvider =
        CachedProvider.of(new PreferenceFactory(options, this.appContext, 0));
    // cookieSwitch and renderSwitch are registered below under "setCookie" and
    // "setRenderInBrowser".
    this.cookieSwitch = new ProviderSwitch(this.preferenceProvider, 1);
    this.renderSwitch = new RenderSwitchFactory(this.base.browserProvider, 0);
    // urlSource feeds contentUrlProvider, verticalProvider, dockSource, adapterSink,
    // adapterBridge, adapterProvider and networkGate.
    this.urlSource = new UrlSourceFactory(this.base.deviceProvider);
    this.contentUrlProvider =
        CachedProvider.of(new ContentUrlFactory(this.urlSource, 0));
    this.verticalProvider = new VerticalFactory(this.urlSource, 0);
    this.consentProvider = new ConsentFactory(this.appContext, 0);
    // The inspector, test-mode and violation factories all read base.debugProvider; the
    // ViolationFactory type is reused later for hostRouter with different inputs, so a field's
    // type does not identify its role, and its constructor arguments do.
    this.inspectorProvider = new InspectorFactory(this.base.debugProvider, 0);
    this.testProvider = new TestModeFactory(this.base.debugProvider, 0);
    this.violationProvider = new ViolationFactory(this.base.debugProvider, 0);
    // Eight put calls follow, each with a distinct string key; the keys are plain strings, so
    // renaming one changes the map's key set without changing the node stored under it.
    ResolvedMapBuilder overrides = new ResolvedMapBuilder(8);
    overrides.put(
        "setCookie",
        this.cookieSwitch);
    overrides.put(
        "setRenderInBrowser",
        this.renderSwitch);
    overrides.put(
        "contentUrlOptedOutSetting",
        this.contentUrlProvider);
    overrides.put(
        "contentVerticalOptedOutSetting",
        this.verticalProvider);
    overrides.put(
        "setAppMeasurementConsentConfig",
        this.consentProvider);
    overrides.put(
        "setInspectorGesture",
        this.inspectorProvider);
    overrides.put(
        "setTestMode",
        this.testProvider);
    overrides.put(
        "setPolicyViolations",
        this.violationProvider);
    this.overrideMap = overrides.build();
    this.overrideSource =
        new OverrideFactory(this.measurementMap, this.overrideMap);
    // sessionSource has one reader, gatewayProvider.
    this.sessionSource =
        new SessionSourceFactory(
            this.base.sessionStoreProvider,
            this.base.userAgentProvider,
            this.base.eventLoggerProvider,
            this.base.scheduledExecutorProvider);
    // emptyProvider is passed to gatewayProvider, rendererComposer and sessionHelper.
    this.emptyProvider = CachedProvider.of(EmptyFactories.empty);
    this.gatewayProvider =
        CachedProvider.of(
            new GatewayFactory(
                adModule,
                this.base.executorProvider,
                this.sessionSource,
                this.emptyProvider,
                this.base.gatewayConfigProvider));
    // Same RouterFactory type as routerProvider but with different inputs; this node feeds
    // flagSource and dataAdapter.
    this.settingsProvider =
        CachedProvider.of(new RouterFactory(this.appContext, this.deviceInfo, 1));
    this.flagSource =
        new FlagFactory(
            settingsModule,
            this.settingsProvider,
            2);
    this.registry = (ConfigRegistry) ConfigRegistry.ofNullable(requestInfo);
    // frameProvider is the base of several executor-backed wrappers built later: paneProvider,
    // rendererGate, networkProvider, authProvider, pollProvider and eventGate each pair it with
    // ExecutorFactories.background.
    this.frameProvider =
        CachedProvider.of(
            new FrameFactory(
                this.mediaProvider,
                this.registry,
                1));
    this.paneProvider =
        CachedProvider.of(
            new PaneFactory(
                this.frameProvider,
                ExecutorFactories.background,
                3));
    // dialogProvider and menuProvider are read only as a pair, as the first two arguments of
    // popupProvider, cacheProvider and eventTracker.
    this.dialogProvider =
        CachedProvider.of(
            new DialogFactory(
                this.bridgeProvider,
                this.base.diskProvider,
                1));
    this.menuProvider =
        CachedProvider.of(
            new MenuFactory(
                this.sharedProvider,
                this.base.scheduledExecutorProvider,
                this.deviceInfo));
    this.popupProvider =
        CachedProvider.of(new PopupFactory(this.dialogProvider, this.menuProvider));
    this.screenSource =
        new ScreenFactory(pageHost, this.contextProvider);
    this.panelSource = new PanelFactory(adModule);
    // tabProvider feeds tabSource, cacheSink and metricsRouter.
    this.tabProvider =
        CachedProvider.of(new TabFactory(this.base.debugProvider, this.optionsSource, 1));
    this.tabSource =
        new TabSourceFactory(this.tabProvider, ExecutorFactories.background, 1);
    // pageSource and pageProvider both build on preferenceProvider, and pageProvider also takes
    // pageSource; timerTicker and adapterSink read the pair again, and dockSource reads
    // pageProvider.
    this.pageSource = new PageSourceFactory(this.preferenceProvider);
    this.pageProvider =
        CachedProvider.of(
            new PageFactory(this.preferenceProvider, this.pageSource, 1));
    // Same DialogFactory type as dialogProvider but built over lookupProvider and
    // preferenceProvider; adapterSink is its only reader.
    this.dockProvider =
        CachedProvider.of(
            new DialogFactory(
                this.lookupProvider,
                this.preferenceProvider,
                2));
    this.dockSource =
        new DockFactory(
            ExecutorFactories.background,
            this.optionsSource,
            this.pageProvider,
            this.urlSource,
            1);
    // hostAdapter is read twice: hostRouter wraps it here and firstPartyStore takes it near the
    // end.
    this.hostSource = new HostSourceFactory(hostModule);
    this.hostAdapter = new HostAdapterFactory(root);
    this.hostRouter = new ViolationFactory(this.hostAdapter, 3);
    // hostList pairs GateFactories.gate as its single entry with hostRouter as its single factory.
    List hostEntries = new ArrayList<>(1);
    List hostFactories = new ArrayList<>(1);
    hostFactories.add(this.hostRouter);
    hostEntries.add(GateFactories.gate);
    this.hostList = new ListPair(hostEntries, hostFactories);
    this.hostBridge =
        new HostBridgeFactory(
            this.hostSource,
            this.preferenceProvider,
            this.hostList);
    // executorSourceProvider exists to build dataProvider, which in turn feeds dataSource,
    // dataAdapter and each dataModule-based factory further down.
    this.executorSourceProvider =
        CachedProvider.of(
            new RenderHelperFactory(this.base.executorProvider, this.deviceInfo, this.optionsSource, 1));
    this.dataProvider =
        CachedProvider.of(new ContextFactory(this.base.executorProvider, this.executorSourceProvider, 0));
    this.dataSource = new DataSourceFactory(this.dataProvider);
    this.dataAdapter =
        new DataAdapterFactory(
            this.dataSource,
            this.base.adapterRegistryProvider,
            this.dataProvider,
            this.settingsProvider,
            this.optionsSource,
            0);
    this.dataBridge =
        new DataBridgeFactory(
            this.base.networkStateProvider,
            this.optionsSource,
            this.appContext,
            this.base.deviceProvider);
    // Each factory built from here to dispatchAdapter is either added to adapterBuilder, where
    // nothing else in this class reads it, or is an input of one that is (clockSource,
    // jobProvider, listRegistry); batchProvider is the exception, since rtbSource also reads it.
    this.eventSource = new EventSourceFactory(this.base.executorProvider, this.optionsSource, 4);
    this.eventBridge =
        new EventBridgeFactory(
            ExecutorFactories.background,
            this.appContext,
            this.hostList,
            1);
    this.eventSink =
        new EventSinkFactory(
            ExecutorFactories.background,
            this.base.localeProvider,
            this.base.packageInfoProvider,
            this.base.installReferrerProvider,
            1);
    this.logSource = new LogSourceFactory(this.preferenceProvider);
    this.logSink =
        new LogSinkFactory(this.hostList, 1);
    // clockSource takes the raw options module; clockAdapter is its only reader.
    this.clockSource = new ClockSourceFactory(options);
    this.clockAdapter =
        new ClockAdapterFactory(ExecutorFactories.background, this.clockSource, 1);
    this.timerSource =
        new TimerFactory(
            this.appContext,
            ExecutorFactories.background,
            2);
    this.timerTicker =
        new TabSourceFactory(this.pageSource, this.pageProvider, 3);
    // retrySource reuses SharedFactory, the type of sharedProvider, but builds it over the request
    // registry.
    this.retrySource =
        new SharedFactory(this.registry, 2);
    this.retryBridge =
        new RetryBridgeFactory(this.optionsSource, this.base.versionModule, this.deviceInfo);
    this.retrySink =
        new RetrySinkFactory(ExecutorFactories.background, this.appContext, 4);
    this.jobProvider =
        CachedProvider.of(new JobFactory(this.base.clientProvider, this.appContext));
    this.jobAdapter =
        new ClockAdapterFactory(this.jobProvider, ExecutorFactories.background, 0);
    this.jobSource =
        new JobSourceFactory(
            ExecutorFactories.background,
            this.appContext,
            this.base.versionModule,
            2);
    this.jobSink =
        new SourceFactory(ExecutorFactories.background, this.appContext, 4);
    this.batchSource = new BatchFactory(ExecutorFactories.background, 2);
    this.batchSink =
        new BatchSinkFactory(this.base.idProvider, this.appContext, 1);
    this.batchHolder = new MeasurementFactory(ExecutorFactories.background, 1);
    this.batchTable =
        new BatchTableFactory(ExecutorFactories.background, this.base.browserProvider, 2);
    this.batchAdapter = new BatchAdapterFactory(this.base.deviceProvider);
    this.batchProvider =
        CachedProvider.of(new BatchProviderFactory(this.base.localeProvider, 1));
    this.listSource =
        new ListSourceFactory(
            ExecutorFactories.background,
            this.base.mainExecutorProvider,
            GateFactories.gate,
            this.base.pingProvider,
            this.preferenceProvider,
            this.optionsSource,
            this.batchProvider,
            this.base.localeProvider,
            1);
    this.listSink =
        new RetrySinkFactory(ExecutorFactories.background, this.appContext, 5);
    // responseInfo reaches the graph only through this registry, whose single reader is
    // listHolder.
    this.listRegistry =
        (ConfigRegistry) ConfigRegistry.ofNullable(responseInfo);
    this.listHolder = new ListHolderFactory(this.listRegistry, 2);
    this.listProvider =
        new TimerFactory(
            this.sinkProvider,
            this.helperProvider,
            3);
    this.treeSource =
        new TreeSourceFactory(
            ExecutorFactories.background,
            this.base.threadPoolProvider,
            this.optionsSource,
            GateFactories.gate,
            2);
    this.treeSink =
        new TreeSinkFactory(
            ExecutorFactories.background,
            this.base.debugProvider,
            2);
    this.treeAdapter =
        new TreeAdapterFactory(
            this.base.mainExecutorProvider,
            GateFactories.gate,
            this.preferenceProvider,
            this.optionsSource,
            this.base.appRegistry);
    this.treeBridge =
        new TreeBridgeFactory(ExecutorFactories.background, this.optionsSource, 2);
    this.dispatchSource =
        new DispatchFactory(
            this.appContext,
            this.base.deviceProvider,
            this.base.mainExecutorProvider,
            ExecutorFactories.background,
            1);
    this.dispatchSink =
        new ScreenFactory(ExecutorFactories.background, this.optionsSource, this.base.metadataProvider, 3);
    this.dispatchAdapter = new TickerFactory(this.appContext, 1);
    // Thirty-six add calls follow; two of them, base.networkStateProvider and base.cookieFactory,
    // come from base rather than from this graph.
    ListPairBuilder adapterBuilder = new ListPairBuilder(36, 0);
    adapterBuilder.add(this.dockSource);
    adapterBuilder.add(this.hostBridge);
    adapterBuilder.add(this.dataAdapter);
    adapterBuilder.add(this.dataBridge);
    adapterBuilder.add(this.eventSource);
    adapterBuilder.add(this.eventBridge);
    adapterBuilder.add(this.eventSink);
    adapterBuilder.add(this.logSource);
    adapterBuilder.add(this.logSink);
    adapterBuilder.add(this.clockAdapter);
    adapterBuilder.add(this.timerSource);
    adapterBuilder.add(this.timerTicker);
    adapterBuilder.add(this.retrySource);
    adapterBuilder.add(this.retryBridge);
    adapterBuilder.add(this.retrySink);
    adapterBuilder.add(this.jobAdapter);
    adapterBuilder.add(this.jobSource);
    adapterBuilder.add(this.base.networkStateProvider);
    adapterBuilder.add(this.jobSink);
    adapterBuilder.add(this.base.cookieFactory);
    adapterBuilder.add(this.batchSource);
    adapterBuilder.add(this.batchSink);
    adapterBuilder.add(this.batchHolder);
    adapterBuilder.add(this.batchTable);
    adapterBuilder.add(this.batchAdapter);
    adapterBuilder.add(this.listSource);
    adapterBuilder.add(this.listSink);
    adapterBuilder.add(this.listHolder);
    adapterBuilder.add(this.listProvider);
    adapterBuilder.add(this.treeSource);
    adapterBuilder.add(this.treeSink);
    adapterBuilder.add(this.treeAdapter);
    adapterBuilder.add(this.treeBridge);
    adapterBuilder.add(this.dispatchSource);
    adapterBuilder.add(this.dispatchSink);
    adapterBuilder.add(this.dispatchAdapter);
    // adapterList has a single reader, adapterSource, which adapterSink takes in turn.
    this.adapterList = adapterBuilder.build();
    this.adapterSource =
        new AdapterSourceFactory(
            this.base.contextModule,
            this.adapterList,
            this.ticker,
            this.base.eventLoggerProvider);
    // adapterSink is read by adapterBridge and by sessionHelper, so the adapter list reaches both
    // the adapter chain and the loading chain.
    this.adapterSink =
        new AdapterSinkFactory(
            this.lookupProvider,
            this.base.versionModule,
            this.pageSource,
            this.contextWrapper,
            this.pageProvider,
            this.dockProvider,
            this.urlSource,
            this.sinkProvider,
            this.adapterSource);
    this.adapterHolder = new AdapterHolderFactory(this.appContext);
    this.adapterRouter =
        new AdapterRouterFactory(this.adapterHolder, this.base.reporterProvider);
    this.adapterBridge =
        new AdapterBridgeFactory(
            this.appContext,
            this.adapterSink,
            this.baseProvider,
            this.adapterRouter,
            this.urlSource);
    // adapterProvider feeds adapterGate, which joins renderList, and eventSet.
    this.adapterProvider =
        CachedProvider.of(new TabFactory(this.adapterBridge, this.urlSource, 2));
    this.adapterGate =
        CachedProvider.of(new AdapterGateFactory(this.adapterProvider, ExecutorFactories.background, 2));
    // Entries end as [flagSource, paneProvider, popupProvider, tabSource, adapterGate] and
    // factories as [screenSource, panelSource]; the two factory adds sit between entry adds
    // without changing the order of the entries.
    List renderEntries = new ArrayList<>(5);
    List renderFactories = new ArrayList<>(2);
    renderEntries.add(this.flagSource);
    renderEntries.add(this.paneProvider);
    renderEntries.add(this.popupProvider);
    renderFactories.add(this.screenSource);
    renderFactories.add(this.panelSource);
    renderEntries.add(this.tabSource);
    renderEntries.add(this.adapterGate);
    this.renderList = new ListPair(renderEntries, renderFactories);
    // Reuses LogSourceFactory, the type of logSource, over adModule and renderList; the result is
    // what adRenderer returns, and rendererComposer also takes it.
    this.renderProvider =
        CachedProvider.of(new LogSourceFactory(adModule, this.renderList));
    this.renderSource = new RenderSourceFactory(options);
    // renderSetProvider combines gatewayProvider, dataSource and renderSource with base providers,
    // and rendererComposer is its only reader.
    this.renderSetProvider =
        CachedProvider.of(
            new RenderSetFactory(
                this.gatewayProvider,
                this.base.versionModule,
                this.dataSource,
                this.base.adapterRegistryProvider,
                this.preferenceProvider,
                this.renderSource,
                this.base.executorProvider,
                this.base.clientProvider));
    // renderAdapter, renderSink and renderHolder are each shared by nativeRenderer and
    // firstPartyGate, and the two constructors take them in different orders.
    this.renderAdapter = new RenderAdapterFactory(root);
    this.renderSink = new RenderSinkFactory(options);
    this.renderHolder = new RenderHolderFactory(adModule);
    this.nativeRenderer =
        new NativeRendererFactory(
            this.base.appRegistry,
            this.renderAdapter,
            this.renderSink,
            this.renderHolder);
    // A single-key map under "RecursiveRendererNative"; it is one of the three renderer maps that
    // firstPartyStore combines.
    AbstractMap nativeRenderers = new LinkedHashMap<>(androidx.lifecycle.y_2.o(1));
    Objects.requireNonNull(this.nativeRenderer, "provider");
    nativeRenderers.put("RecursiveRendererNative", this.nativeRenderer);
    this.nativeMap = new ResolvedMap(nativeRenderers);
    // self is set at this point, but every field assigned below is still null, so anything reading
    // graph fields through this registry before the constructor returns sees null from
    // thirdPartyHelper onward.
    this.firstPartyRegistry = (ConfigRegistry) ConfigRegistry.of(this.self);
    this.thirdPartyHelper =
        new RenderHelperFactory(
            this.preferenceProvider,
            this.firstPartyRegistry,
            this.base.configProvider,
            2);
    // Both RendererFactory instances share lookupProvider and base.workerProvider and differ only
    // in their last two inputs: base.rendererConfigProvider with thirdPartyHelper here, rtbSource
    // with rtbAdapter below.
    this.thirdPartyRenderer =
        new RendererFactory(
            this.lookupProvider,
            this.base.workerProvider,
            this.base.rendererConfigProvider,
            this.thirdPartyHelper);
    this.rtbSource = new RtbSourceFactory(this.batchProvider);
    this.rtbAdapter =
        new RtbAdapterFactory(
            this.preferenceProvider,
            this.firstPartyRegistry,
            this.base.versionModule);
    this.rtbRenderer =
        new RendererFactory(
            this.lookupProvider,
            this.base.workerProvider,
            this.rtbSource,
            this.rtbAdapter);
    // Insertion order makes "ThirdPartyRenderer" iterate before "RtbRendererNative"; both values
    // are null-checked before they are stored.
    AbstractMap renderers = new LinkedHashMap<>(androidx.lifecycle.y_2.o(2));
    Objects.requireNonNull(this.thirdPartyRenderer, "provider");
    renderers.put("ThirdPartyRenderer", this.thirdPartyRenderer);
    Objects.requireNonNull(this.rtbRenderer, "provider");
    renderers.put("RtbRendererNative", this.rtbRenderer);
    this.rendererMap = new ResolvedMap(renderers);
    // These two nodes use LazyProvider.of instead of CachedProvider.of; sourceBridge wraps
    // sourceIdProvider and sessionComposer reads it.
    this.sourceIdProvider =
        LazyProvider.of(new SourceIdFactory(this.base.contextModule, 0));
    this.sourceBridge =
        LazyProvider.of(
            new ScreenFactory(
                this.sourceIdProvider,
                this.base.executorProvider,
                ExecutorFactories.background,
                2));
    // sourceLookup has a single reader, sessionProvider.
    this.sourceLookup =
        CachedProvider.of(
            new SourceLookupFactory(
                this.appContext,
                this.base.mainExecutorProvider,
                this.base.loggingModule,
                this.ticker));
    this.sourceSwitch = new SourceSwitchFactory(this.base.viewModule, 0);
    // Reuses ListSourceFactory, the type of listSource, with a session argument set ending in
    // sourceSwitch; sessionWrapper and sessionComposer both read it.
    this.sessionProvider =
        CachedProvider.of(
            new ListSourceFactory(
                SessionFactories.session,
                this.preferenceProvider,
                this.base.clientProvider,
                this.sourceLookup,
                this.base.versionModule,
                this.base.timerModule,
                this.mediaProvider,
                this.sourceSwitch, 0));
    // sessionFallback is passed to sessionWrapper, sessionComposer and firstPartyProvider.
    this.sessionFallback = CachedProvider.of(FallbackFactories.fallback);
    this.sessionWrapper =
        CachedProvider.of(
            new SessionWrapperFactory(
                this.optionsSource,
                this.base.configProvider,
                this.sessionProvider,
                this.preferenceProvider,
                this.base.eventLoggerProvider,
                this.base.scheduledExecutorProvider,
                this.base.gatewayConfigProvider,
                this.base.rankingProvider,
                this.sessionFallback));
    // sessionComposer repeats eight of sessionWrapper's nine inputs, takes sessionWrapper itself,
    // and adds sourceBridge, mediaProvider and other base providers; sessionAdapter and
    // sessionBridge below both build on it.
    this.sessionComposer =
        new SessionComposerFactory(
            this.preferenceProvider,
            this.sourceBridge,
            this.base.clientProvider,
            this.base.versionModule,
            this.base.timerModule,
            this.mediaProvider,
            this.optionsSource,
            this.sessionWrapper,
            this.sessionProvider,
            this.base.mainExecutorProvider,
            this.base.eventLoggerProvider,
            this.base.scheduledExecutorProvider,
            this.base.gatewayConfigProvider,
            this.base.rankingProvider,
            this.sessionFallback);
    this.sessionAdapter = new SessionAdapterFactory(this.sessionComposer);
    // sessionBridge takes sessionComposer both directly and through sessionAdapter.
    this.sessionBridge =
        new SessionBridgeFactory(this.sessionComposer, this.sessionAdapter);
    // firstPartyProvider needs firstPartyRegistry and the session chain, so it can only be built
    // after both.
    this.firstPartyProvider =
        new FirstPartyRendererFactory(
            this.firstPartyRegistry,
            this.sessionBridge,
            this.base.templateProvider,
            this.sessionFallback);
    AbstractMap firstPartyRenderers = new LinkedHashMap<>(androidx.lifecycle.y_2.o(1));
    Objects.requireNonNull(this.firstPartyProvider, "provider");
    firstPartyRenderers.put("FirstPartyRenderer", this.firstPartyProvider);
    this.firstPartyMap = new ResolvedMap(firstPartyRenderers);
    this.firstPartyGate =
        CachedProvider.of(
            new FirstPartyGateFactory(
                this.base.appRegistry,
                this.renderSink,
                this.renderHolder,
                this.renderAdapter,
                this.base.viewModule));
    // firstPartyStore gathers all four named renderers across three maps (one in nativeMap, two in
    // rendererMap, one in firstPartyMap) together with firstPartyGate and hostAdapter, and it
    // feeds rendererComposer.
    this.firstPartyStore =
        CachedProvider.of(
            new FirstPartyStoreFactory(
                this.nativeMap,
                this.rendererMap,
                this.firstPartyMap,
                this.firstPartyGate,
                this.hostAdapter));
    // rendererComposer joins the gateway, render and render-set providers with firstPartyStore;
    // sessionHelper is its only reader.
    this.rendererComposer =
        new RendererComposerFactory(
            this.appContext,
            this.lookupProvider,
            this.gatewayProvider,
            this.renderProvider,
            this.renderSetProvider,
            this.base.gatewayConfigProvider,
            this.firstPartyStore,
            this.base.mainExecutorProvider,
            this.emptyProvider,
            this.ticker);
    this.rendererSource =
        new RendererSourceFactory(dataModule, this.dataProvider, 1);
    this.rendererGate =
        CachedProvider.of(new AdapterGateFactory(this.frameProvider, ExecutorFactories.background, 0));
    // Two entries and an immutable empty factory list, read through rendererGroupProvider, which
    // reuses the InspectorFactory type.
    List rendererEntries = new ArrayList<>(2);
    List rendererFactories = Collections.emptyList();
    rendererEntries.add(this.rendererSource);
    rendererEntries.add(this.rendererGate);
    this.rendererSourceList = new ListPair(rendererEntries, rendererFactories);
    this.rendererGroupProvider =
        CachedProvider.of(new InspectorFactory(this.rendererSourceList, 2));
    // Built from a literal null instead of a constructor argument, then passed to sessionHelper.
    this.rendererRegistry = (ConfigRegistry) ConfigRegistry.ofNullable(null);
    // loggerBridge is shared: loggerSink pairs it with loggerSource, and metricsBridge pairs it
    // with metricsSource and then feeds networkClient.
    this.loggerSource = new LoggerSourceFactory(this.base.contextModule);
    this.loggerBridge =
        new LoggerBridgeFactory(
            this.base.contextModule,
            this.base.configProvider,
            this.base.credentialsModule,
            this.base.analyticsModule,
            this.base.dataStoreProvider,
            this.base.timeProvider);
    this.loggerSink =
        new LoggerSinkFactory(this.loggerSource, this.loggerBridge);
    this.metricsSource = new MetricsSourceFactory(this.preferenceProvider);
    this.metricsBridge =
        new MetricsBridgeFactory(this.metricsSource, this.loggerBridge);
    this.networkClient =
        new NetworkClientFactory(
            this.appContext,
            this.optionsSource,
            this.metricsBridge,
            this.base.mainExecutorProvider,
            this.baseProvider,
            this.ticker);
    // The network client is keyed as "Network" in a FactoryMap rather than in a ResolvedMap like
    // the other keyed groups.
    AbstractMap networkEntries = new LinkedHashMap<>(androidx.lifecycle.y_2.o(1));
    networkEntries.put("Network", this.networkClient);
    this.networkMap = new FactoryMap(networkEntries);
    this.networkSource =
        new NetworkSourceFactory(dataModule, this.dataProvider, 1);
    this.networkProvider =
        CachedProvider.of(new SourceFactory(this.frameProvider, ExecutorFactories.background, 1));
    this.networkGate =
        CachedProvider.of(
            new NetworkGateFactory(
                this.appContext,
                this.optionsSource,
                this.base.versionModule,
                this.urlSource,
                this.base.packageInfoProvider,
                this.base.timeProvider,
                0));
    this.networkHandler =
        CachedProvider.of(new NetworkHandlerFactory(networkPage, this.networkGate, 1));
    this.cacheProvider =
        CachedProvider.of(new CacheFactory(this.dialogProvider, this.menuProvider, 0));
    this.cacheSource = new CacheSourceFactory(this.contextProvider);
    this.cacheAdapter = new TickerFactory(adModule, 3);
    this.cacheSink =
        new SourceFactory(this.tabProvider, ExecutorFactories.background, 2);
    this.storageSource =
        new StorageSourceFactory(this.appContext, this.base.idProvider);
    this.storageProvider =
        CachedProvider.of(new PreferenceFactory(this.storageSource));
    // Entries end as [networkSource, networkProvider, networkHandler, cacheProvider, cacheSink,
    // storageProvider] and factories as [cacheSource, cacheAdapter]; storageHolder wraps the pair
    // and storageBridge joins it with networkMap.
    List storageEntries = new ArrayList<>(6);
    List storageFactories = new ArrayList<>(2);
    storageEntries.add(this.networkSource);
    storageEntries.add(this.networkProvider);
    storageEntries.add(this.networkHandler);
    storageEntries.add(this.cacheProvider);
    storageFactories.add(this.cacheSource);
    storageFactories.add(this.cacheAdapter);
    storageEntries.add(this.cacheSink);
    storageEntries.add(this.storageProvider);
    this.storageList = new ListPair(storageEntries, storageFactories);
    this.storageHolder = new StorageHolderFactory(this.storageList);
    this.storageBridge =
        new StorageBridgeFactory(this.networkMap, this.storageHolder);
    // The loader, lookup, overrides, rendererComposer, renderer group and registry, logger sink,
    // adapter sink and storage bridge all arrive here, so a change to any of those chains reaches
    // adLoader through this one node.
    this.sessionHelper =
        CachedProvider.of(
            new SessionHelperFactory(
                this.loader,
                this.optionsSource,
                this.lookupProvider,
                this.overrideSource,
                this.rendererComposer,
                this.rendererGroupProvider,
                this.rendererRegistry,
                this.loggerSink,
                this.adapterSink,
                this.storageBridge,
                this.emptyProvider));
    // From here to the end, most nodes follow a few repeated shapes: pageHost with
    // contextProvider, dataModule with dataProvider, frameProvider with the background executor,
    // and adModule, mostly with a trailing integer. Apart from traceSource, traceSink, traceList,
    // reportSource and reportList, none of these nodes is read elsewhere in this class.
    this.authSource =
        new LookupFactory(pageHost, this.contextProvider);
    this.authAdapter = new AuthAdapterFactory(adModule, 1);
    this.authSink =
        new NetworkHandlerFactory(dataModule, this.dataProvider, 0);
    this.authBridge =
        new AuthBridgeFactory(pageHost, this.contextProvider);
    this.authHolder = new AuthHolderFactory(adModule);
    this.authRouter =
        new ClockAdapterFactory(dataModule, this.dataProvider);
    this.authProvider =
        CachedProvider.of(
            new AuthProviderFactory(
                this.frameProvider,
                ExecutorFactories.background,
                2));
    this.pollSource =
        new PollSourceFactory(pageHost, this.contextProvider);
    this.pollSink = new TestModeFactory(adModule, 2);
    this.pollAdapter =
        new PollAdapterFactory(dataModule, this.dataProvider);
    this.pollProvider =
        CachedProvider.of(
            new MergedFactory(
                this.frameProvider,
                ExecutorFactories.background,
                0));
    this.pollBridge =
        new PollBridgeFactory(pageHost, this.contextProvider);
    this.pollHolder = new PollHolderFactory(adModule, 2);
    this.pollRouter = new PollRouterFactory(adModule, 1);
    this.pollGate = new PollGateFactory(adModule, 1);
    this.pollHandler = new PollHandlerFactory(adModule, 0);
    this.eventPipe =
        CachedProvider.of(new TimerFactory(dataModule, this.dataProvider));
    this.eventGate =
        CachedProvider.of(new EventSourceFactory(this.frameProvider, ExecutorFactories.background, 1));
    this.eventTracker =
        CachedProvider.of(new BatchSinkFactory(this.dialogProvider, this.menuProvider, 0));
    this.eventRecorder = new EventRecorderFactory(this.contextProvider);
    this.eventHolder = new EventHolderFactory(adModule, 0);
    this.eventWrapper = new EventWrapperFactory(adModule, 1);
    this.eventSet =
        CachedProvider.of(
            new EventSourceFactory(this.adapterProvider, ExecutorFactories.background, 3));
    this.traceSource =
        new TraceSourceFactory(pageHost, this.contextProvider);
    this.traceSink = new TraceSinkFactory(adModule, 2);
    // The trace pair mirrors nativeSources: an immutable empty entry list and two factories,
    // traceSource then traceSink.
    List traceEntries = Collections.emptyList();
    List traceFactories = new ArrayList<>(2);
    traceFactories.add(this.traceSource);
    traceFactories.add(this.traceSink);
    this.traceList = new ListPair(traceEntries, traceFactories);
    this.traceProvider =
        CachedProvider.of(new ListHolderFactory(this.traceList, 0));
    this.traceSwitch = new ProviderSwitch(adModule, 3);
    this.traceHolder = new TraceHolderFactory();
    this.traceAdapter = new TraceAdapterFactory(adModule);
    this.traceBridge = new TraceBridgeFactory(adModule);
    this.metricsHolder = new MetricsHolderFactory(adModule, 2);
    this.metricsRouter =
        new EventSourceFactory(this.tabProvider, ExecutorFactories.background, 2);
    this.metricsSink = new BatchProviderFactory(adModule, 2);
    this.reportSource = new SourceIdFactory(adModule, 2);
    // Same shape with a single factory; bundle, the last node assigned, is built over it.
    List reportEntries = Collections.emptyList();
    List reportFactories = new ArrayList<>(1);
    reportFactories.add(this.reportSource);
    this.reportList = new ListPair(reportEntries, reportFactories);
    this.bundle =
        CachedProvider.of(new BundleFactory(this.reportList, 0));
  }

  /**
   * Each call builds an AppRequestComponent. The per-request component receives base and this graph
   * through self, so the providers held here are shared by it.
   */
  @Override
  public final RequestComponent createRenderer(
      RequestContext context, RequestParams params, ListPairBuilder builder) {
    // The builder goes to the new component as given; nothing in this method reads it.
    return new AppRequestComponent(base, self, context, params, builder);
  }

  /**
   * Works like createRenderer but builds an AppOptionsComponent from a RenderOptions value instead
   * of a ListPairBuilder; each call again yields a new component that shares this graph through
   * self.
   */
  @Override
  public final RequestComponent createRendererFromOptions(
      RequestContext context, RequestParams params, RenderOptions options) {
    return new AppOptionsComponent(base, self, context, params, options);
  }

  /**
   * Each call asks sessionHelper for its value and casts it; a value that is not an AdLoader makes
   * the cast throw ClassCastException, while a null value passes the cast and is returned as null.
   */
  @Override
  public final AdLoader adLoader() {
    return (AdLoader) sessionHelper.get();
  }

  /**
   * Same pattern over renderProvider, the LogSourceFactory node built over adModule and
   * renderList; a value of another type throws ClassCastException at the cast.
   */
  @Override
  public final AdRenderer adRenderer() {
    return (AdRenderer) renderProvider.get();
  }
}
