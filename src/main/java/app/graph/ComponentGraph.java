/*
 * Builds and holds a fixed object graph: the constructor creates each factory or provider from the
 * host graph, the config, the clock module and the other constructor arguments, and stores each
 * result in a final field in dependency order. Some results are grouped into insertion-ordered
 * keyed maps (setting names, renderer names, a "Network" entry) or into ProviderSet instances
 * built from an entries list and a collections list, and those groups feed larger factories.
 * Several chains converge on rootProvider and renderersProvider, which the overriding accessors
 * read through get() and cast. Sub-graphs are created per call and receive host and this graph.
 */
package app.graph;

import banner.BannerFactory;
import checks.Checks;
import execution.SharedSources;
import helpers.InputHolderFactory;
import helpers.ViewabilityHelperFactory;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Objects;
import modules.ClockEntries;
import modules.InviteFactory;
import modules.PlaybackDefaults;
import modules.SignalEntries;
import rendering.RendererDefaults;
import timing.TimeDefaults;
import tokens.TokenDefaults;

/**
 * All fields are final and public. The field initializer sets self and the constructor sets the
 * rest, each exactly once, so code holding the graph can read any component directly as well as
 * through the accessors at the end.
 */
public final class ComponentGraph extends BaseGraph {

    /**
     * Field initializers run before the constructor body, so this already holds the graph when it
     * is passed to InstanceHolder.of during construction and later to each SubGraphComponent.
     */
    public final ComponentGraph self = this;
    /**
     * Source of every host.xxx input read below, such as host.context, host.storage and
     * host.connection; the same reference is also handed to each sub-graph.
     */
    public final HostGraph host;
    /**
     * Read by executor, trackingProvider, sessionStore, mediaSource and recursiveHolder during
     * construction, and by getInitRuntime for its runtime field.
     */
    public final GraphConfig config;
    /**
     * Kept whole so timeSource() can return its timeSource field; the module itself also goes into
     * gateProvider, networkBridge, renderersProvider, recursiveBridge and most of the small
     * factories near the end of the constructor.
     */
    public final ClockModule clock;
    public final SignalsSourceFactory signalsSource;
    public final ExecutorFactory executor;
    public final ContextHolderFactory contextHolder;
    /**
     * Returned by signals() and also handed to rendererFactory, resolver, renderMediator and
     * networkAdapter, so the accessor and these consumers hold the same provider object.
     */
    public final ValueProvider signalsProvider;
    public final AppInfoFactory appInfo;
    public final ValueProvider timeProvider;
    public final ValueProvider signalsFactory;
    public final SessionFactory sessionFactory;
    public final RequestFactory requestFactory;
    public final CookieStoreFactory cookieStore;
    public final ValueProvider rendererProvider;
    public final ValueProvider bidProvider;
    public final ValueProvider signalsMaker;
    public final ValueProvider rendererMaker;
    /**
     * Maps ComponentKey.SIGNALS and ComponentKey.RENDERER to their providers; renderBridge is its
     * only reader here.
     */
    public final ProviderMap settings;
    public final RenderBridgeFactory renderBridge;
    public final ValueProvider pipelineProvider;
    public final ProviderSet signalProviders;
    public final ValueProvider sessionSource;
    public final ProviderSet handlerPairs;
    public final ValueProvider viewProvider;
    public final ValueProvider pairProvider;
    public final ValueProvider sessionProvider;
    public final ValueProvider stateProvider;
    public final BackgroundTaskFactory backgroundTask;
    public final ValueProvider clockProvider;
    public final InAppConsentFactory inAppConsent;
    public final ValueProvider clockedProvider;
    public final ProviderSet lifecyclePairs;
    public final AdEventListenerFactory adEventListener;
    public final ValueProvider adRequestProvider;
    public final MeasurementConsentFactory measurementConsent;
    public final ProviderMap measurementProvider;
    public final ValueProvider trackingProvider;
    public final CookieProviderFactory cookieProvider;
    public final RenderInBrowserFactory renderInBrowser;
    public final DataHolderFactory dataHolder;
    public final ValueProvider contentUrlOptedOut;
    public final ContentVerticalOptedOutFactory contentVerticalOptedOut;
    public final AppMeasurementConsentFactory appMeasurementConsent;
    public final InspectorGestureFactory inspectorGesture;
    public final TestModeFactory testMode;
    public final PolicyViolationsFactory policyViolations;
    /**
     * Holds the eight setting handlers put into the builder in the constructor; eventBridge is its
     * only reader here.
     */
    public final ProviderMap settingsValidator;
    public final EventBridgeFactory eventBridge;
    public final ConsentSettingsFactory consentSettings;
    public final ValueProvider idProvider;
    public final ValueProvider gateProvider;
    public final ValueProvider keyProvider;
    public final RendererSourceFactory rendererSource;
    /**
     * Same object as the nullable binding made from settingsFactory. sessionHolder reads it
     * through this field, while bidSource receives the binding variable; both refer to that one
     * binding.
     */
    public final InstanceHolder configRegistry;
    public final ValueProvider bidSource;
    public final ValueProvider bidAdapter;
    public final ValueProvider signalsHolder;
    public final ValueProvider viewabilityProvider;
    public final ValueProvider viewabilityGate;
    public final ClickHandlerFactory clickHandler;
    public final NetworkBridgeFactory networkBridge;
    public final ValueProvider adRouter;
    public final RenderHolderFactory renderHolder;
    public final AdStoreFactory adStore;
    public final ValueProvider bannerSource;
    public final ValueProvider interstitialSource;
    public final ValueProvider rewardSource;
    public final ValueProvider rewardProvider;
    public final RewardHolderFactory rewardHolder;
    public final BidRouterFactory bidRouter;
    public final ViewabilityTrackerFactory viewabilityTracker;
    public final EventTrackerFactory eventTracker;
    public final ProviderSet contextPairs;
    public final NavigationProviderFactory navigationProvider;
    public final MediaProviderFactory mediaProvider;
    public final MeasurementBridgeFactory measurementBridge;
    public final PresenterFactory presenter;
    public final SessionStoreFactory sessionStore;
    public final StorageHolderFactory storageHolder;
    public final NetworkHolderFactory networkHolder;
    public final RenderHolderFactory adStateHolder;
    public final SessionHolderFactory sessionHolder;
    public final InviteHandlerFactory inviteHandler;
    public final VerifierFactory verifier;
    public final ValueProvider fileProvider;
    public final StorageHolderFactory fileHolder;
    public final TimerProviderFactory timerProvider;
    public final DispatcherFactory dispatcher;
    public final InputHolderFactory inputHolder;
    public final ViewabilityCheckerFactory viewabilityChecker;
    public final MeasurementConsentFactory logSink;
    public final LoaderHolderFactory loaderHolder;
    public final AdLimiterFactory adLimiter;
    public final ValueProvider sizeProvider;
    public final UiProviderFactory uiProvider;
    public final VerifierFactory formatter;
    public final InstanceHolder themeRegistry;
    public final ThemeHolderFactory themeHolder;
    public final NetworkHolderFactory tokenHolder;
    public final UserHolderFactory userHolder;
    public final UserProviderFactory userProvider;
    public final DataSourceFactory dataSource;
    public final DataProviderFactory dataProvider;
    public final StatusProviderFactory statusProvider;
    public final ClickHandlerFactory statusHolder;
    public final ButtonEnablerFactory buttonEnabler;
    /**
     * Set built from the 34 components added to the registry builder; rendererFactory is its only
     * consumer.
     */
    public final ProviderSet registryMap;
    public final RendererFactory rendererFactory;
    public final RenderCoordinatorFactory renderCoordinator;
    public final TagFactory tagFactory;
    public final TagHolderFactory tagHolder;
    public final TagPipelineFactory tagPipeline;
    public final ValueProvider tagHandler;
    public final ValueProvider tagRouter;
    public final ProviderSet rendererPairs;
    /**
     * Returned by renderers(); it wraps a MeasurementBridgeFactory over clock and rendererPairs.
     */
    public final ValueProvider renderersProvider;
    public final MediaSourceFactory mediaSource;
    public final ValueProvider playbackProvider;
    /**
     * Binds this graph itself, not settingsFactory. firstPartyRenderer reads it through this
     * field, and packageHolder, tagSource and rtbHolder receive the same binding variable.
     */
    public final InstanceHolder settingsRegistry;
    public final PackageHolderFactory packageHolder;
    public final RendererStageFactory firstRenderer;
    public final TagSourceFactory tagSource;
    public final RendererStageFactory secondRenderer;
    public final ThirdPartyRendererFactory thirdPartyRenderer;
    public final RtbHolderFactory rtbHolder;
    public final RtbBridgeFactory rtbBridge;
    public final RtbRendererFactory rtbRenderer;
    public final ValueProvider resolver;
    public final RendererLookupFactory rendererLookup;
    public final ValueProvider playbackSource;
    public final FirstPartyRendererFactory firstPartyRenderer;
    public final RecursiveHolderFactory recursiveHolder;
    public final RecursiveBridgeFactory recursiveBridge;
    public final RecursiveRendererFactory recursiveRenderer;
    public final ProviderMap rendererMap;
    public final ValueProvider rendererResolver;
    public final RenderMediatorFactory renderMediator;
    public final BannerHandlerFactory bannerHandler;
    public final ValueProvider contextProvider;
    public final ProviderSet handlerList;
    public final ValueProvider interstitialProvider;
    /**
     * Binding made from a null value through InstanceHolder.nullable; rootProvider is the
     * component that receives it.
     */
    public final InstanceHolder nullRegistry;
    public final UrlBuilderFactory urlBuilder;
    public final ResponseHolderFactory responseHolder;
    public final UrlResolverFactory urlResolver;
    public final BidRequestHolderFactory bidRequestHolder;
    public final BidRequestBridgeFactory bidRequestBridge;
    public final NetworkAdapterFactory networkAdapter;
    public final InstanceMap networkMap;
    public final InterstitialHandlerFactory interstitialHandler;
    public final ValueProvider adapterProvider;
    public final ValueProvider measurementSource;
    public final ValueProvider videoProvider;
    public final ValueProvider adEventSource;
    public final PluginHolderFactory pluginHolder;
    public final ButtonEnablerFactory clickRecorder;
    public final DispatcherFactory eventProvider;
    public final NativeHolderFactory nativeHolder;
    public final ValueProvider nativeProvider;
    public final ProviderSet adListProvider;
    public final PluginStoreFactory pluginStore;
    public final NetworkFactory networkFactory;
    /**
     * Returned by root(). It gathers the session, event, render, interstitial, URL, network and id
     * chains into one RootProviderFactory, so it has to be built after all of them.
     */
    public final ValueProvider rootProvider;
    public final TestHolderFactory testHolder;
    public final ClickProviderFactory clickProvider;
    public final FileSourceFactory fileSource;
    public final UiHolderFactory uiHolder;
    public final CookieSourceFactory cookieSource;
    public final ValueProvider tokenProvider;
    public final ThemeHolderFactory loggerHolder;
    public final LoadHolderFactory loadHolder;
    public final ValueProvider loadProvider;
    public final PackageHolderFactory viewabilityHolder;
    public final ViewabilitySourceFactory viewabilitySource;
    public final ViewabilityHelperFactory viewabilityHelper;
    public final StorageHolderFactory logger;
    public final ValueProvider tagHub;
    public final TagProviderFactory tagProvider;
    public final TestModeFactory eventHelper;
    public final EventSourceFactory eventSource;
    public final StorageProviderFactory storageProvider;
    public final ValueProvider storageProvider2;
    public final ValueProvider adSource;
    public final ValueProvider adSource2;
    public final AdSourceHolderFactory adSourceHolder;
    public final AdSourceProviderFactory adSourceProvider;
    public final AdSourceBridgeFactory adSourceBridge;
    public final ValueProvider adSourceSource;
    public final AdSourceHelperFactory adSourceHelper;
    public final AdSourceHandlerFactory adSourceHandler;
    public final ProviderSet adSourceList;
    public final ValueProvider adSourceLookup;
    public final CookieProviderFactory pluginProvider;
    public final NoopHelperFactory noopHelper;
    public final NoopSourceFactory noopSource;
    public final NoopHandlerFactory noopHandler;
    public final ProviderSet noopList;
    public final ValueProvider noopLookup;
    public final NoopHolderFactory noopHolder;
    public final NoopProviderFactory noopProvider;

    /**
     * settingsFactory and themeFactory enter only through nullable bindings. bannerFactory and
     * fileFactory each feed exactly one factory. Every use of cookieFactory pairs it with
     * stateProvider, and every use of inviteFactory pairs it with rewardProvider.
     */
    public ComponentGraph(HostGraph host, InviteFactory inviteFactory, BannerFactory bannerFactory, FactoryModule fileFactory, FactoryModule cookieFactory, ClockModule clock, GraphConfig config, FactoryModule clickFactory, SettingsFactory settingsFactory, ThemeFactory themeFactory) {
        // Later steps read earlier fields as this.x. A blank final field read that way before its
        // assignment is rejected by the compiler, so moving a line above the fields it uses fails
        // to build instead of passing null.
        this.host = host;
        this.config = config;
        this.clock = clock;
        // Depends only on host.context, so it can come first; sessionFactory, requestFactory, the
        // tag factories, networkAdapter and many registry members take it.
        this.signalsSource = new SignalsSourceFactory(host.context);
        this.executor = new ExecutorFactory(config);
        // The same contextHolder instance is later passed to sessionFactory, the contextPairs set,
        // uiProvider, userHolder and dataSource, so all of them share it.
        this.contextHolder = new ContextHolderFactory(this.executor, 3);
        this.signalsProvider = CachedProvider.of(new ButtonEnablerFactory(host.signalsSettings, 2));
        this.appInfo = new AppInfoFactory(host.appData);
        this.timeProvider = CachedProvider.of(TimeDefaults.TIME);
        // Needs appInfo, executor and timeProvider, so it comes after all three. sessionFactory,
        // sessionSource and signalsHolder take it.
        this.signalsFactory = CachedProvider.of(new SignalsCreatorFactory(host.schedule, this.appInfo, this.executor, this.timeProvider, 0));
        // One reference read from SharedSources.SHARED goes to every factory below that takes
        // shared, so all of them receive the same object.
        SharedSource shared = SharedSources.SHARED;
        // Its only consumer here is rootProvider near the end, but it is built early because its
        // inputs are all available at this point.
        this.sessionFactory = new SessionFactory(host.registry, this.signalsSource, host.services, this.executor, this.contextHolder, this.signalsProvider, this.signalsFactory);
        this.requestFactory = new RequestFactory(this.signalsSource);
        this.cookieStore = new CookieStoreFactory(this.executor, 2);
        this.rendererProvider = CachedProvider.of(RendererDefaults.RENDERER);
        // Requires requestFactory, cookieStore and rendererProvider first. renderBridge, bidSource
        // and playbackSource take it.
        this.bidProvider = CachedProvider.of(new BidProviderFactory(host.context, this.requestFactory, host.services, this.cookieStore, this.rendererProvider));
        this.signalsMaker = CachedProvider.of(SignalsDefaults.SIGNALS);
        this.rendererMaker = CachedProvider.of(BannerFactory.RENDERER);
        int mapMarker = ProviderMap.MARKER;
        // LinkedHashMap keeps insertion order, so SIGNALS comes before RENDERER. Each
        // requireNonNull throws NullPointerException with the message "provider" before a null
        // value can reach the map.
        AbstractMap componentEntries = new LinkedHashMap<>(androidx.lifecycle.y_2.o(2));
        Objects.requireNonNull(this.signalsMaker, "provider");
        componentEntries.put(ComponentKey.SIGNALS, this.signalsMaker);
        Objects.requireNonNull(this.rendererMaker, "provider");
        componentEntries.put(ComponentKey.RENDERER, this.rendererMaker);
        // A second put under an existing ComponentKey would replace that value and keep the key's
        // original position, not add a third entry.
        this.settings = new ProviderMap(componentEntries);
        this.renderBridge = new RenderBridgeFactory(this.bidProvider, this.settings);
        // Goes into lifecyclePairs on the collections side, not as a plain entry.
        this.pipelineProvider = CachedProvider.of(new PipelineProviderFactory(shared, this.renderBridge, 0));
        int setMarker = ProviderSet.MARKER;
        List signalEntries = new ArrayList<>(2);
        List signalCollections = Collections.emptyList();
        // The entries are SignalEntries.DEFAULT and then ClockEntries.SIGNAL. The collections side
        // is Collections.emptyList(), which is immutable.
        signalEntries.add(SignalEntries.DEFAULT);
        signalEntries.add(ClockEntries.SIGNAL);
        this.signalProviders = new ProviderSet(signalEntries, signalCollections);
        // Combines signalsFactory, the two-entry signalProviders set and host.storage.
        // sessionProvider wraps it next.
        this.sessionSource = CachedProvider.of(new SessionSourceFactory(this.signalsFactory, this.signalProviders, this.host.storage, 0));
        List handlerEntries = new ArrayList<>(1);
        List handlerCollections = Collections.emptyList();
        handlerEntries.add(androidx.appcompat.widget.o.k);
        this.handlerPairs = new ProviderSet(handlerEntries, handlerCollections);
        // Wraps rendererProvider. pairProvider and viewabilityProvider both take this one
        // provider.
        this.viewProvider = CachedProvider.of(new SessionHolderFactory(this.rendererProvider, 1));
        this.pairProvider = CachedProvider.of(new PairProviderFactory(this.handlerPairs, this.viewProvider, 1));
        // RecursiveRendererFactory here wraps the session chain; the same class is built again for
        // recursiveRenderer with unrelated inputs, so the class name does not identify the role.
        this.sessionProvider = CachedProvider.of(new RecursiveRendererFactory(this.sessionSource, shared, this.pairProvider, 0));
        this.stateProvider = CachedProvider.of(new StateProviderFactory(host.state, host.registry, 2));
        // First of the cookieFactory and stateProvider pairings. It joins lifecyclePairs on the
        // collections side.
        this.backgroundTask = new BackgroundTaskFactory(cookieFactory, this.stateProvider);
        this.clockProvider = CachedProvider.of(ClockEntries.CLOCK);
        this.inAppConsent = new InAppConsentFactory(this.clockProvider);
        this.clockedProvider = CachedProvider.of(new DispatcherFactory(this.inAppConsent, shared, 3));
        // The adds interleave, but each list keeps its own order: entries end as [sessionProvider,
        // clockedProvider] and collections as [pipelineProvider, backgroundTask]. Moving an add to
        // the other list changes which side of the set the provider is on, not just its order.
        List lifecycleEntries = new ArrayList<>(2);
        List lifecycleCollections = new ArrayList<>(2);
        lifecycleCollections.add(this.pipelineProvider);
        lifecycleEntries.add(this.sessionProvider);
        lifecycleCollections.add(this.backgroundTask);
        lifecycleEntries.add(this.clockedProvider);
        this.lifecyclePairs = new ProviderSet(lifecycleEntries, lifecycleCollections);
        this.adEventListener = new AdEventListenerFactory(this.lifecyclePairs);
        // Built from shared, host.connection and adEventListener. interstitialSource,
        // renderCoordinator, the three renderer stages (firstRenderer, secondRenderer,
        // rtbRenderer), renderMediator and rootProvider all read it, so the whole lifecycle chain
        // above must exist first.
        this.adRequestProvider = CachedProvider.of(new TestHolderFactory(shared, host.connection, this.adEventListener, 2));
        this.measurementConsent = new MeasurementConsentFactory(host.measurement, 0);
        // Single-entry map keyed by the string "setAppMeasurementNPA". measurementProvider wraps
        // it, and eventBridge reads it together with settingsValidator.
        AbstractMap measurementEntries = new LinkedHashMap<>(androidx.lifecycle.y_2.o(1));
        Objects.requireNonNull(this.measurementConsent, "provider");
        measurementEntries.put("setAppMeasurementNPA", this.measurementConsent);
        this.measurementProvider = new ProviderMap(measurementEntries);
        // Built from config and signalsSource. cookieProvider, adStore, bannerSource,
        // interstitialSource, bidRequestHolder and most renderer pieces below read it.
        this.trackingProvider = CachedProvider.of(new TrackingProviderFactory(config, this.signalsSource, 0));
        this.cookieProvider = new CookieProviderFactory(this.trackingProvider, 1);
        this.renderInBrowser = new RenderInBrowserFactory(host.browser, 0);
        this.dataHolder = new DataHolderFactory(host.appData);
        // Reuses ContextHolderFactory with dataHolder as its input, so this is a different object
        // from the executor-based contextHolder.
        this.contentUrlOptedOut = CachedProvider.of(new ContextHolderFactory(this.dataHolder, 0));
        this.contentVerticalOptedOut = new ContentVerticalOptedOutFactory(this.dataHolder, 0);
        this.appMeasurementConsent = new AppMeasurementConsentFactory(this.signalsSource, 0);
        // inspectorGesture, testMode and policyViolations all read host.debugSettings and are each
        // put into the settings builder below.
        this.inspectorGesture = new InspectorGestureFactory(host.debugSettings, 0);
        this.testMode = new TestModeFactory(host.debugSettings, 0);
        this.policyViolations = new PolicyViolationsFactory(host.debugSettings, 0);
        // Setting handlers keyed by the names they are looked up under.
        ProviderMapBuilder settingEntries = new ProviderMapBuilder(8);
        // The builder argument 8 equals the number of puts that follow; the keys are plain
        // strings, so a typo in one creates a separate entry.
        settingEntries.put("setCookie", this.cookieProvider);
        settingEntries.put("setRenderInBrowser", this.renderInBrowser);
        settingEntries.put("contentUrlOptedOutSetting", this.contentUrlOptedOut);
        settingEntries.put("contentVerticalOptedOutSetting", this.contentVerticalOptedOut);
        settingEntries.put("setAppMeasurementConsentConfig", this.appMeasurementConsent);
        settingEntries.put("setInspectorGesture", this.inspectorGesture);
        settingEntries.put("setTestMode", this.testMode);
        settingEntries.put("setPolicyViolations", this.policyViolations);
        this.settingsValidator = settingEntries.build();
        // Joins the one-entry measurement map and the eight-entry settings map. Its only consumer
        // here is rootProvider.
        this.eventBridge = new EventBridgeFactory(this.measurementProvider, this.settingsValidator);
        // All four inputs come from the host. gateProvider is the only component here that takes
        // this result.
        this.consentSettings = new ConsentSettingsFactory(host.consentFlags, host.userConsent, host.consentStore, host.preferences);
        this.idProvider = CachedProvider.of(IdDefaults.ID);
        // Combines clock, stored data, consentSettings, idProvider and host.gate. playbackProvider
        // and renderMediator both take it, and renderMediator also receives host.gate directly.
        this.gateProvider = CachedProvider.of(
                new GateProviderFactory(
                        clock,
                        host.storage,
                        this.consentSettings,
                        this.idProvider,
                        host.gate));

        // A second PipelineProviderFactory with different inputs from pipelineProvider.
        // rendererSource and bidRouter read it.
        this.keyProvider = CachedProvider.of(new PipelineProviderFactory(this.signalsSource, this.appInfo, 1));
        this.rendererSource = new RendererSourceFactory(bannerFactory, this.keyProvider, 2);
        // The cast makes configRegistry the very same object as configBinding. It throws
        // ClassCastException during construction if nullable returns some other InstanceBinding
        // type.
        InstanceBinding configBinding = InstanceHolder.nullable(settingsFactory);
        this.configRegistry = (InstanceHolder) configBinding;
        // bidAdapter, contextProvider, adapterProvider, loadProvider, tagHub and adSource are all
        // built from this one bidSource.
        this.bidSource = CachedProvider.of(new BidSourceFactory(this.bidProvider, configBinding, 1));
        this.bidAdapter = CachedProvider.of(new BidAdapterFactory(this.bidSource, shared, 3));
        this.signalsHolder = CachedProvider.of(new SignalsHolderFactory(this.signalsFactory, host.schedule, 1));
        this.viewabilityProvider = CachedProvider.of(new ViewabilityProviderFactory(this.viewProvider, host.preferences, this.appInfo));
        // The signalsHolder and viewabilityProvider pair used here feeds adEventSource and
        // adSource2 as well.
        this.viewabilityGate = CachedProvider.of(new ViewabilityGateFactory(this.signalsHolder, this.viewabilityProvider));
        this.clickHandler = new ClickHandlerFactory(cookieFactory, this.stateProvider);
        this.networkBridge = new NetworkBridgeFactory(clock);
        // renderHolder and eventProvider both take this adRouter, so they share one instance built
        // from host.debugSettings and the executor.
        this.adRouter = CachedProvider.of(new AdRouterFactory(host.debugSettings, this.executor, 1));
        this.renderHolder = new RenderHolderFactory(this.adRouter, shared, 1);
        this.adStore = new AdStoreFactory(this.trackingProvider);
        // adStore goes in both directly and through this bannerSource. adStateHolder and
        // renderCoordinator take the same pair.
        this.bannerSource = CachedProvider.of(new BannerSourceFactory(this.trackingProvider, this.adStore, 1));
        this.interstitialSource = CachedProvider.of(new SignalsHolderFactory(this.adRequestProvider, this.trackingProvider, 2));
        // The reward chain runs from rewardSource to rewardProvider to rewardHolder.
        // rewardProvider is later paired with inviteFactory in every factory that takes
        // inviteFactory.
        this.rewardSource = CachedProvider.of(new BackgroundTaskFactory(host.storage, this.appInfo, this.executor, 1));
        this.rewardProvider = CachedProvider.of(new StateProviderFactory(host.storage, this.rewardSource, 0));
        this.rewardHolder = new RewardHolderFactory(this.rewardProvider);
        // Needs both rewardHolder and rewardProvider, plus keyProvider, so it comes after the
        // whole reward chain. It is the first member added to the registry.
        this.bidRouter = new BidRouterFactory(this.rewardHolder, host.bidding, this.rewardProvider, this.keyProvider, this.executor, 0);
        this.viewabilityTracker = new ViewabilityTrackerFactory(host.viewability, this.executor, this.signalsSource, host.appData);
        this.eventTracker = new EventTrackerFactory(host.storage, this.executor, 4);
        List contextEntries = new ArrayList<>(1);
        List contextCollections = Collections.emptyList();

        contextEntries.add(this.contextHolder);
        // One-entry set with an immutable empty collections side. navigationProvider and presenter
        // both take this same set.
        this.contextPairs = new ProviderSet(contextEntries, contextCollections);
        this.navigationProvider = new NavigationProviderFactory(shared, this.signalsSource, this.contextPairs, 1);
        this.mediaProvider = new MediaProviderFactory(shared, host.media, host.mediaSettings, host.mediaCache, 1);
        this.measurementBridge = new MeasurementBridgeFactory(this.trackingProvider);
        this.presenter = new PresenterFactory(this.contextPairs, 1);
        this.sessionStore = new SessionStoreFactory(config);
        this.storageHolder = new StorageHolderFactory(shared, this.sessionStore, 1);
        this.networkHolder = new NetworkHolderFactory(this.signalsSource, shared, 2);
        this.adStateHolder = new RenderHolderFactory(this.adStore, this.bannerSource, 3);
        // Reads configRegistry, so it depends on the nullable binding of settingsFactory made
        // earlier.
        this.sessionHolder = new SessionHolderFactory(this.configRegistry, 2);
        this.inviteHandler = new InviteHandlerFactory(this.executor, host.services, this.appInfo);
        // verifier and formatter are both VerifierFactory instances over shared and signalsSource
        // and differ only in their trailing argument (4 and 5). Both are added to the registry as
        // separate members.
        this.verifier = new VerifierFactory(shared, this.signalsSource, 4);
        this.fileProvider = CachedProvider.of(new FileProviderFactory(host.files, this.signalsSource));
        this.fileHolder = new StorageHolderFactory(this.fileProvider, shared, 0);
        this.timerProvider = new TimerProviderFactory(shared, this.signalsSource, host.services, 2);
        this.dispatcher = new DispatcherFactory(shared, this.signalsSource, 4);
        this.inputHolder = new InputHolderFactory(shared, 2);
        this.viewabilityChecker = new ViewabilityCheckerFactory(host.nativeSupport, this.signalsSource, 1);
        // Same class as measurementConsent but built from shared instead of host.measurement; it
        // is a registry member and is not in the measurement map.
        this.logSink = new MeasurementConsentFactory(shared, 1);
        this.loaderHolder = new LoaderHolderFactory(shared, host.browser, 2);
        this.adLimiter = new AdLimiterFactory(host.appData);
        // uiProvider and rtbBridge both take this sizeProvider.
        this.sizeProvider = CachedProvider.of(new NoopHolderFactory(host.media, 1));
        this.uiProvider = new UiProviderFactory(shared, host.connection, this.contextHolder, host.display, this.trackingProvider, this.executor, this.sizeProvider, host.media, 1);
        this.formatter = new VerifierFactory(shared, this.signalsSource, 5);
        InstanceBinding themeBinding = InstanceHolder.nullable(themeFactory);
        this.themeRegistry = (InstanceHolder) themeBinding;
        // Receives the nullable binding of themeFactory; themeRegistry is the same object cast to
        // InstanceHolder.
        this.themeHolder = new ThemeHolderFactory(themeBinding, 2);

        this.tokenHolder = new NetworkHolderFactory(this.rendererProvider, this.timeProvider, 3);

        this.userHolder = new UserHolderFactory(shared, host.users, this.executor, this.contextHolder, 2);
        this.userProvider = new UserProviderFactory(shared, host.debugSettings, 2);
        this.dataSource = new DataSourceFactory(host.connection, this.contextHolder, this.trackingProvider, this.executor, host.registry);
        this.dataProvider = new DataProviderFactory(shared, this.executor, 2);
        this.statusProvider = new StatusProviderFactory(this.signalsSource, host.appData, host.connection, shared, 1);
        this.statusHolder = new ClickHandlerFactory(shared, this.executor, host.status, 3);
        this.buttonEnabler = new ButtonEnablerFactory(this.signalsSource, 1);
        // The first argument, 34, equals the number of add calls that follow: 19 before the blank
        // line and 15 after it.
        ProviderSetBuilder registryEntries = new ProviderSetBuilder(34, 0);

        registryEntries.add(this.bidRouter);
        registryEntries.add(this.viewabilityTracker);
        registryEntries.add(this.eventTracker);
        registryEntries.add(this.navigationProvider);
        registryEntries.add(this.mediaProvider);
        registryEntries.add(this.measurementBridge);
        registryEntries.add(this.presenter);
        registryEntries.add(this.storageHolder);
        registryEntries.add(this.networkHolder);
        registryEntries.add(this.adStateHolder);
        registryEntries.add(this.sessionHolder);
        registryEntries.add(this.inviteHandler);
        registryEntries.add(this.verifier);
        registryEntries.add(this.fileHolder);
        registryEntries.add(this.timerProvider);
        // Added straight from the host, not built here; host.viewability also feeds
        // viewabilityTracker above.
        registryEntries.add(this.host.viewability);
        registryEntries.add(this.dispatcher);
        // Also taken from the host unchanged.
        registryEntries.add(this.host.loaderBinding);
        registryEntries.add(this.inputHolder);

        registryEntries.add(this.viewabilityChecker);
        registryEntries.add(this.logSink);
        registryEntries.add(this.loaderHolder);
        registryEntries.add(this.adLimiter);
        registryEntries.add(this.uiProvider);
        registryEntries.add(this.formatter);
        registryEntries.add(this.themeHolder);
        registryEntries.add(this.tokenHolder);
        registryEntries.add(this.userHolder);
        registryEntries.add(this.userProvider);
        registryEntries.add(this.dataSource);
        registryEntries.add(this.dataProvider);
        registryEntries.add(this.statusProvider);
        registryEntries.add(this.statusHolder);
        registryEntries.add(this.buttonEnabler);
        this.registryMap = registryEntries.build();
        // Combines the 34-member registry with signalsProvider and host.consentStore.
        // renderCoordinator is the only component that takes it.
        this.rendererFactory = new RendererFactory(this.host.context, this.registryMap, this.signalsProvider, this.host.consentStore);
        // Nine inputs, all built earlier. Its result feeds tagPipeline and, separately,
        // rootProvider.
        this.renderCoordinator = new RenderCoordinatorFactory(this.adRequestProvider, this.host.services, this.adStore, this.requestFactory, this.bannerSource, this.interstitialSource, this.dataHolder, this.rendererProvider, this.rendererFactory);
        this.tagFactory = new TagFactory(this.signalsSource);
        this.tagHolder = new TagHolderFactory(this.tagFactory, host.tags);
        // Leads a chain from tagPipeline to tagHandler to tagRouter, which ends up in
        // rendererPairs. tagHandler also feeds adSourceSource.
        this.tagPipeline = new TagPipelineFactory(this.signalsSource, this.renderCoordinator, this.clockProvider, this.tagHolder, this.dataHolder);
        this.tagHandler = CachedProvider.of(new AdRouterFactory(this.tagPipeline, this.dataHolder, 2));
        this.tagRouter = CachedProvider.of(new TagRouterFactory(this.tagHandler, shared, 2));
        // Entries end as [rendererSource, bidAdapter, viewabilityGate, renderHolder, tagRouter],
        // five as sized. Collections end as [clickHandler, networkBridge], two as sized.
        List rendererEntries = new ArrayList<>(5);
        List rendererCollections = new ArrayList<>(2);

        rendererEntries.add(this.rendererSource);
        rendererEntries.add(this.bidAdapter);
        rendererEntries.add(this.viewabilityGate);
        rendererCollections.add(this.clickHandler);
        rendererCollections.add(this.networkBridge);
        rendererEntries.add(this.renderHolder);
        rendererEntries.add(this.tagRouter);
        this.rendererPairs = new ProviderSet(rendererEntries, rendererCollections);
        this.renderersProvider = CachedProvider.of(new MeasurementBridgeFactory(clock, this.rendererPairs));
        this.mediaSource = new MediaSourceFactory(config);
        // Eight inputs, including gateProvider, rewardHolder and mediaSource. renderMediator reads
        // it.
        this.playbackProvider = CachedProvider.of(new PlaybackProviderFactory(this.gateProvider, host.services, this.rewardHolder, host.bidding, this.trackingProvider, this.mediaSource, host.storage, host.files));
        // The graph handed over here is still being built: packageHolder and every field after it
        // are unassigned until the constructor finishes. The binding is shared by packageHolder,
        // tagSource and rtbHolder, and by firstPartyRenderer through settingsRegistry.
        InstanceBinding selfBinding = InstanceHolder.of(this.self);
        this.settingsRegistry = (InstanceHolder) selfBinding;
        this.packageHolder = new PackageHolderFactory(this.trackingProvider, host.packages, selfBinding);
        // firstRenderer and secondRenderer are both RendererStageFactory instances. They differ in
        // host.firstPartyInfo or host.secondPartyInfo and in packageHolder or tagSource, and
        // thirdPartyRenderer combines both.
        this.firstRenderer = new RendererStageFactory(this.adRequestProvider, host.renderInfo, host.firstPartyInfo, this.packageHolder);
        this.tagSource = new TagSourceFactory(this.trackingProvider, host.packages, selfBinding, 1);
        this.secondRenderer = new RendererStageFactory(this.adRequestProvider, host.renderInfo, host.secondPartyInfo, this.tagSource);
        this.thirdPartyRenderer = new ThirdPartyRendererFactory(this.firstRenderer, this.secondRenderer, this.executor, 2);
        this.rtbHolder = new RtbHolderFactory(this.trackingProvider, selfBinding);
        this.rtbBridge = new RtbBridgeFactory(this.sizeProvider);
        // Uses rtbHolder and rtbBridge. It is stored in the renderer map under
        // "RtbRendererRewarded".
        this.rtbRenderer = new RtbRendererFactory(this.adRequestProvider, host.renderInfo, this.rtbHolder, this.rtbBridge);
        this.resolver = CachedProvider.of(new ResolverFactory(this.signalsSource, host.connection, host.resolverConfig, this.signalsProvider));
        this.rendererLookup = new RendererLookupFactory(host.lookup, 0);
        // UiProviderFactory reused with PlaybackDefaults.SETTINGS as its first input, so it is
        // unrelated to uiProvider except by class. firstPartyRenderer takes it.
        this.playbackSource = CachedProvider.of(new UiProviderFactory(PlaybackDefaults.SETTINGS, this.trackingProvider, host.files, this.resolver, host.services, host.policy, this.bidProvider, this.rendererLookup, 0));
        this.firstPartyRenderer = new FirstPartyRendererFactory(this.trackingProvider, host.services, this.executor, host.packages, this.settingsRegistry, this.playbackSource);
        this.recursiveHolder = new RecursiveHolderFactory(this.config);
        this.recursiveBridge = new RecursiveBridgeFactory(clock);
        // Built from host.registry, recursiveHolder (from config) and recursiveBridge (from
        // clock).
        this.recursiveRenderer = new RecursiveRendererFactory(host.registry, this.recursiveHolder, this.recursiveBridge, 1);
        // Renderers keyed by name.
        AbstractMap rendererNames = new LinkedHashMap<>(androidx.lifecycle.y_2.o(4));
        // Four entries in insertion order: ThirdPartyRenderer, RtbRendererRewarded,
        // FirstPartyRenderer, RecursiveRenderer. Each requireNonNull throws with the message
        // "provider" before a null value is stored, and a repeated key would overwrite the earlier
        // renderer.
        Objects.requireNonNull(this.thirdPartyRenderer, "provider");
        rendererNames.put("ThirdPartyRenderer", this.thirdPartyRenderer);
        Objects.requireNonNull(this.rtbRenderer, "provider");
        rendererNames.put("RtbRendererRewarded", this.rtbRenderer);
        Objects.requireNonNull(this.firstPartyRenderer, "provider");
        rendererNames.put("FirstPartyRenderer", this.firstPartyRenderer);
        Objects.requireNonNull(this.recursiveRenderer, "provider");
        rendererNames.put("RecursiveRenderer", this.recursiveRenderer);

        this.rendererMap = new ProviderMap(rendererNames);
        // Wraps rendererMap. renderMediator is its only reader.
        this.rendererResolver = CachedProvider.of(new ViewabilitySourceFactory(this.rendererMap, 0));
        // Ten inputs, joining the request, gate, renderer-collection, playback and renderer-name
        // chains. rootProvider takes the result.
        this.renderMediator = new RenderMediatorFactory(this.signalsSource, this.adRequestProvider, this.gateProvider, this.renderersProvider, this.playbackProvider, host.gate, this.rendererResolver, host.connection, this.idProvider, this.signalsProvider);
        this.bannerHandler = new BannerHandlerFactory(inviteFactory, this.rewardProvider, 1);
        this.contextProvider = CachedProvider.of(new TagRouterFactory(this.bidSource, shared, 0));
        List handlerListEntries = new ArrayList<>(2);
        List handlerListCollections = Collections.emptyList();

        handlerListEntries.add(this.bannerHandler);
        handlerListEntries.add(this.contextProvider);
        // Entries are bannerHandler and then contextProvider, and the collections side is empty.
        // interstitialProvider wraps the set, and rootProvider takes that provider.
        this.handlerList = new ProviderSet(handlerListEntries, handlerListCollections);
        this.interstitialProvider = CachedProvider.of(new InspectorGestureFactory(this.handlerList, 2));
        // The binding is made from null on purpose of construction order only as shown:
        // nullRegistry is the same object, and rootProvider receives it.
        InstanceBinding nullBinding = InstanceHolder.nullable(null);

        this.nullRegistry = (InstanceHolder) nullBinding;
        this.urlBuilder = new UrlBuilderFactory(host.context);
        this.responseHolder = new ResponseHolderFactory(host.context, host.packages, host.requestConfig, host.responseConfig, host.responseCache, host.signalsSettings);
        // responseHolder is passed both here and to bidRequestBridge, so the URL and bid-request
        // paths share one instance.
        this.urlResolver = new UrlResolverFactory(this.urlBuilder, this.responseHolder);
        this.bidRequestHolder = new BidRequestHolderFactory(this.trackingProvider);
        this.bidRequestBridge = new BidRequestBridgeFactory(this.bidRequestHolder, this.responseHolder);
        // Built from signalsSource, executor, bidRequestBridge, host.connection, clockProvider and
        // signalsProvider. It is the only value in networkMap.
        this.networkAdapter = new NetworkAdapterFactory(this.signalsSource, this.executor, this.bidRequestBridge, host.connection, this.clockProvider, this.signalsProvider);
        AbstractMap networkEntries = new LinkedHashMap<>(androidx.lifecycle.y_2.o(1));
        // One entry under the key "Network". Unlike the renderer map, this put has no
        // requireNonNull before it.
        networkEntries.put("Network", this.networkAdapter);
        this.networkMap = new InstanceMap(networkEntries);
        this.interstitialHandler = new InterstitialHandlerFactory(inviteFactory, this.rewardProvider, 1);
        this.adapterProvider = CachedProvider.of(new DispatcherFactory(this.bidSource, shared, 1));
        this.measurementSource = CachedProvider.of(new MeasurementSourceFactory(this.signalsSource, this.executor, host.services, this.dataHolder, host.mediaSettings, host.signalsSettings, 0));
        this.videoProvider = CachedProvider.of(new FileSourceFactory(fileFactory, this.measurementSource, 1));
        this.adEventSource = CachedProvider.of(new AdEventSourceFactory(this.signalsHolder, this.viewabilityProvider, 0));
        this.pluginHolder = new PluginHolderFactory(this.stateProvider);
        this.clickRecorder = new ButtonEnablerFactory(clock, 3);
        this.eventProvider = new DispatcherFactory(this.adRouter, shared, 2);
        this.nativeHolder = new NativeHolderFactory(this.signalsSource, host.nativeSupport);
        this.nativeProvider = CachedProvider.of(new TrackingProviderFactory(this.nativeHolder));
        // Entries end as [interstitialHandler, adapterProvider, videoProvider, adEventSource,
        // eventProvider, nativeProvider], six as sized. Collections end as [pluginHolder,
        // clickRecorder].
        List adEntries = new ArrayList<>(6);
        List adCollections = new ArrayList<>(2);

        adEntries.add(this.interstitialHandler);
        adEntries.add(this.adapterProvider);
        adEntries.add(this.videoProvider);
        adEntries.add(this.adEventSource);
        adCollections.add(this.pluginHolder);
        adCollections.add(this.clickRecorder);
        adEntries.add(this.eventProvider);
        adEntries.add(this.nativeProvider);
        this.adListProvider = new ProviderSet(adEntries, adCollections);
        this.pluginStore = new PluginStoreFactory(this.adListProvider);
        // Combines networkMap with pluginStore, which wraps adListProvider. rootProvider takes the
        // result.
        this.networkFactory = new NetworkFactory(this.networkMap, this.pluginStore);
        // Eleven inputs, so every chain they depend on must already be built; this is why it is
        // assigned near the end.
        this.rootProvider = CachedProvider.of(new RootProviderFactory(this.sessionFactory, this.executor, this.adRequestProvider, this.eventBridge, this.renderMediator, this.interstitialProvider, this.nullRegistry, this.urlResolver, this.renderCoordinator, this.networkFactory, this.idProvider));
        // From here on, each factory is built from a constructor parameter (clock, cookieFactory
        // or inviteFactory) or from bidSource, tagHandler or the signalsHolder and
        // viewabilityProvider pair, together with an earlier provider.
        this.testHolder = new TestHolderFactory(cookieFactory, this.stateProvider);
        this.clickProvider = new ClickProviderFactory(clock, 1);
        this.fileSource = new FileSourceFactory(inviteFactory, this.rewardProvider, 0);
        this.uiHolder = new UiHolderFactory(cookieFactory, this.stateProvider);
        this.cookieSource = new CookieSourceFactory(clock);
        this.tokenProvider = CachedProvider.of(TokenDefaults.TOKEN);
        this.loggerHolder = new ThemeHolderFactory(this.tokenProvider, 1);
        this.loadHolder = new LoadHolderFactory(inviteFactory, this.rewardProvider);
        this.loadProvider = CachedProvider.of(new PairProviderFactory(this.bidSource, shared, 0));
        this.viewabilityHolder = new PackageHolderFactory(cookieFactory, this.stateProvider);
        this.viewabilitySource = new ViewabilitySourceFactory(clock, 2);
        this.viewabilityHelper = new ViewabilityHelperFactory(clock, 1);
        this.logger = new StorageHolderFactory(inviteFactory, this.rewardProvider);
        this.tagHub = CachedProvider.of(new TagHubFactory(this.bidSource, shared, 2));
        this.tagProvider = new TagProviderFactory(cookieFactory, this.stateProvider);
        this.eventHelper = new TestModeFactory(clock, 2);
        this.eventSource = new EventSourceFactory(clock, 1);
        this.storageProvider = new StorageProviderFactory(clock, 0);
        this.storageProvider2 = CachedProvider.of(new NetworkHolderFactory(inviteFactory, this.rewardProvider));
        this.adSource = CachedProvider.of(new EventTrackerFactory(this.bidSource, shared, 1));
        this.adSource2 = CachedProvider.of(new ViewabilityCheckerFactory(this.signalsHolder, this.viewabilityProvider, 0));
        this.adSourceHolder = new AdSourceHolderFactory(this.stateProvider);
        this.adSourceProvider = new AdSourceProviderFactory(clock, 0);
        this.adSourceBridge = new AdSourceBridgeFactory(clock, 1);
        this.adSourceSource = CachedProvider.of(new EventTrackerFactory(this.tagHandler, shared, 3));
        this.adSourceHelper = new AdSourceHelperFactory(cookieFactory, this.stateProvider);
        this.adSourceHandler = new AdSourceHandlerFactory(clock, 2);
        // The entries side is an immutable empty list, and collections end as [adSourceHelper,
        // adSourceHandler]. adSourceLookup wraps the set.
        List adSourceEntries = Collections.emptyList();
        List adSourceCollections = new ArrayList<>(2);

        adSourceCollections.add(this.adSourceHelper);
        adSourceCollections.add(this.adSourceHandler);
        this.adSourceList = new ProviderSet(adSourceEntries, adSourceCollections);
        this.adSourceLookup = CachedProvider.of(new ThemeHolderFactory(this.adSourceList, 0));
        this.pluginProvider = new CookieProviderFactory(clock, 3);
        this.noopHelper = new NoopHelperFactory();
        this.noopSource = new NoopSourceFactory(clock);
        this.noopHandler = new NoopHandlerFactory(clock, 2);
        // Same shape as adSourceList: no entries, and noopHandler as the single collection item.
        // noopLookup wraps the set.
        List noopEntries = Collections.emptyList();
        List noopCollections = new ArrayList<>(1);

        noopCollections.add(this.noopHandler);
        this.noopList = new ProviderSet(noopEntries, noopCollections);
        this.noopLookup = CachedProvider.of(new NoopLookupFactory(this.noopList, 0));
        this.noopHolder = new NoopHolderFactory(clock, 2);
        this.noopProvider = new NoopProviderFactory(clock, 1);
    }

    /**
     * Reads the runtime from config on every call and runs Checks.verify on it before returning,
     * so any failure from the check surfaces at the caller.
     */
    @Override
    public final InitRuntime getInitRuntime() {
        InitRuntime runtime = this.config.runtime;

        Checks.verify(runtime);
        return runtime;
    }

    @Override
    public final RendererCollection renderers() {
        // Calls get() on renderersProvider and casts the result; a value of another type throws
        // ClassCastException here.
        return (RendererCollection) this.renderersProvider.get();
    }

    /**
     * The value comes from rootProvider, the provider that gathers the largest set of chains in
     * the constructor; the cast applies in the same way.
     */
    @Override
    public final RootService root() {
        return (RootService) this.rootProvider.get();
    }

    /**
     * Reads straight from the clock module passed to the constructor, not through any provider
     * field.
     */
    @Override
    public final TimeSource timeSource() {
        return this.clock.timeSource;
    }

    /**
     * Returns the value of the same provider that rendererFactory, resolver, renderMediator and
     * networkAdapter were built with.
     */
    @Override
    public final Signals signals() {
        return (Signals) this.signalsProvider.get();
    }

    /**
     * this.self and this are the same reference, so the sub-graph sees the fully built graph once
     * the constructor has returned.
     */
    @Override
    public final SubGraph newSubGraph(SubGraphRequest request, SubGraphModule module) {
        // Each call builds a SubGraphComponent. host and this graph are shared across calls, while
        // request and module belong to that call alone.
        return new SubGraphComponent(this.host, this.self, request, module);
    }
}
