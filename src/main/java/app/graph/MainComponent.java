/*
 * Builds a session-level object graph from two outer graphs, the session input and the
 * environment. The constructor creates a few local objects, then chains factories so that each one
 * receives providers assigned on earlier lines, most of them wrapped by ProviderFactory.memoize.
 * Many factories take a ListPair built from two lists, each mixing values read from graph with
 * providers made here. The constructor itself calls get on no provider; sessionBundle, eventGraph
 * and the accessors at the end call get and cast each result to the service type they return.
 */
package app.graph;

import android.content.Context;

import checks.Checks;
import core.Constants;
import core.Registry;
import counting.Counter;
import events.EventBus;
import scheduling.Schedulers;
import timing.Clocks;
import tracking.Tracker;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Executor;

public final class MainComponent extends BaseComponent {
   /**
    * serviceGraph supplies config, policy and providers such as sharedProvider, outputProvider and
    * cacheSource; graph supplies the Source, executor, context and host providers and the entry
    * values placed into each ListPair. Both are read throughout the constructor and by
    * sessionBundle, and graph is read again by eventGraph.
    */
   public final ServiceGraph serviceGraph;
   public final ComponentGraph graph;
   public final Registry registry;
   public final EventBus eventBus;
   /**
    * input stays in use after construction: sessionBundle reads its state, executor, sessionId and
    * token.
    */
   public final SessionInput input;
   public final Environment env;
   public final Tracker tracker;
   public final Counter counter;
   /**
    * helper wraps input and is handed to many factories below, which reach the session input
    * through it.
    */
   public final Helper helper;
   public final ValueProvider appProvider;
   public final ValueProvider scopeProvider;
   public final ValueProvider viewProvider;
   public final ValueProvider taskProvider;
   public final ValueProvider sessionProvider;
   public final ValueProvider authProvider;
   public final ValueProvider stateProvider;
   public final ValueProvider routerProvider;
   public final ValueProvider playbackProvider;
   public final EnvBridge envBridge;
   public final EnvAdapter envAdapter;
   public final ListenerBridge listenerBridge;
   public final ListPair pairs;
   public final ValueProvider adProvider;
   public final ValueProvider searchProvider;
   public final ValueProvider adSlotProvider;
   public final Settings settingsStore;
   public final Cookies cookieStore;
   public final ValueProvider adCacheProvider;
   public final InAppConsent inAppConsent;
   public final ValueProvider adEventProvider;
   public final ConsentSource consentProvider;
   public final ValueProvider adListProvider;
   public final ValueProvider adLoaderProvider;
   public final ValueProvider adPipelineProvider;
   public final ValueProvider adPipeline;
   public final ValueProvider consentStore;
   public final ListPair consentPairs;
   public final ValueProvider measurementConsent;
   public final AuthFactory measurementProvider;
   public final ConsentBridge consentBridge;
   public final ValueProvider cookieProvider;
   public final ListPair adPairs;
   public final ValueProvider settingsProvider;
   public final ValueProvider signalsProvider;
   public final SignalsLogger logger;
   public final SignalsSource signalsSource;
   public final RendererMaker rendererMaker;
   public final ValueProvider adLoader;
   public final ClickHandler clickHandler;
   public final ListPair tagPairs;
   public final ValueProvider tagProvider;
   public final ValueProvider networkBridge;
   public final ValueProvider viewabilityChecker;
   public final RendererSource rendererProvider;
   public final ListPair storagePairs;
   public final ValueProvider storageProvider;
   public final ValueProvider cacheProvider;
   public final CacheBridge measurementProvider2;
   public final ListPair featureProvider;
   public final ValueProvider flagProvider;
   public final ValueProvider flagStore;
   public final ListPair flagSource;
   public final ValueProvider eventProvider;
   public final ValueProvider backgroundTask;
   public final EventSinkSource eventSink;
   public final ValueProvider eventStore;
   public final EventBridge eventBridge;
   public final EventQueue eventQueue;
   public final ListPair eventPairs;
   public final ValueProvider eventHandler;
   public final ValueProvider eventRouter;
   public final EventLogger eventLogger;
   public final ValueProvider eventFilter;
   public final ValueProvider eventMapper;
   public final ViewabilityChecks eventRules;
   public final ListPair policyPairs;
   public final ValueProvider eventPolicy;
   public final ListPair channelPairs;
   public final ValueProvider eventChannel;
   public final ValueProvider eventGate;
   public final PipelineSource adPipeline2;
   public final ListPair timerPairs;
   public final ValueProvider eventTimer;
   public final ValueProvider eventClock;
   public final SlotSource eventSlot;
   public final SlotSource eventCell;
   public final ValueProvider eventHost;
   public final ConsentBridge eventSelf;
   public final ListPair labelPairs;
   public final TagSource eventTag;
   public final ValueProvider eventLabel;
   public final ListPair keyPairs;
   public final ValueProvider eventKey;
   public final ValueProvider eventValue;
   public final ItemSource eventItem;
   public final ListenerBridge eventList;
   public final ListPair recordPairs;
   public final ValueProvider eventRecord;
   public final ValueProvider eventEntry;
   public final ValueProvider eventSlotTwo;
   public final RingSource eventRing;
   public final ListPair bandPairs;
   public final ValueProvider eventBand;
   public final ValueProvider eventBlock;
   public final ListPair chunkPairs;
   public final ValueProvider eventChunk;
   public final ValueProvider eventPart;
   public final ValueProvider eventPiece;
   public final UnitSource eventUnit;
   public final ListPair eventCount;
   public final ValueProvider eventTotal;
   public final ValueProvider eventSum;
   public final ValueProvider eventAverage;

   /**
    * Order here is a hard rule: every factory takes providers assigned on earlier lines, and
    * reading a blank final field before its assignment does not compile, so a line cannot move
    * above the one that creates what it uses.
    */
   public MainComponent(ServiceGraph serviceGraph, ComponentGraph graph, SessionInput input, Environment env) {
      this.serviceGraph = serviceGraph;
      this.graph = graph;
      this.registry = new Registry();
      this.eventBus = new EventBus();
      this.input = input;
      this.env = env;
      this.tracker = new Tracker();
      this.counter = new Counter();
      this.helper = new Helper(input);
      ValueProvider contextProvider = graph.contextProvider;
      LazyHolder lazyHolder = serviceGraph.lazyHolder;
      // appProvider is first in the chain; scopeProvider on the next line and backgroundTask later
      // each take it together with registry.
      this.appProvider = ProviderFactory.memoize(new AppFactory(contextProvider, this.helper, lazyHolder, 0));
      this.scopeProvider = ProviderFactory.memoize(new ScopeFactory(this.registry, this.appProvider));
      ValueProvider viewSource = serviceGraph.viewSource;
      this.viewProvider = ProviderFactory.memoize(new ViewFactory(viewSource, 0));
      this.taskProvider = ProviderFactory.memoize(new TaskFactory(this.helper, 1));
      Config config = serviceGraph.config;
      AdSetFactory adSetFactory = graph.adSetFactory;
      // sessionProvider takes taskProvider, so taskProvider is built one line earlier;
      // authProvider and stateProvider then build on sessionProvider.
      this.sessionProvider = ProviderFactory.memoize(new SessionFactory(this.helper, config, this.taskProvider, adSetFactory, 0));
      Source source = graph.source;
      this.authProvider = ProviderFactory.memoize(new AuthFactory(source, this.sessionProvider, 0));
      // hook is read from the EventBus class as a static field, not from the eventBus instance
      // created above.
      Hook hook = EventBus.hook;
      this.stateProvider = ProviderFactory.memoize(new StateFactory(this.sessionProvider, this.viewProvider, hook, 0));
      ValueProvider sharedProvider = serviceGraph.sharedProvider;
      ValueProvider routerSource = serviceGraph.routerSource;
      // routerProvider joins view, auth and state with two serviceGraph providers;
      // playbackProvider, cookieProvider, eventMapper, eventBlock and eventSum all depend on it.
      this.routerProvider = ProviderFactory.memoize(new RouterFactory(this.viewProvider, this.authProvider, sharedProvider, this.stateProvider, routerSource, 0));
      // clock is Clocks.defaultClock; it is copied into sharedClock at adPipelineProvider, and
      // that one object feeds every later clock argument.
      Clock clock = Clocks.defaultClock;
      this.playbackProvider = ProviderFactory.memoize(new PlaybackFactory(this.routerProvider, clock, this.taskProvider, 0));
      // envBridge wraps env, envAdapter wraps envBridge, and listenerBridge joins eventBus with
      // envAdapter; envBridge also goes to adEventProvider and eventStore.
      this.envBridge = new EnvBridge(env);
      this.envAdapter = new EnvAdapter(this.envBridge);
      this.listenerBridge = new ListenerBridge(this.eventBus, this.envAdapter, 1);
      int capacity = ListPair.defaultCapacity;
      // Adds to adItems and adGroups are interleaved, but only the order inside each list counts:
      // adItems ends as [scopeProvider, listenerBridge] and adGroups as [adEntriesPrimary,
      // adEntriesSecondary, playbackProvider], filling the capacities of 2 and 3 exactly.
      List adItems = new ArrayList<>(2);
      // router keeps routerProvider for the CookieFactory built further down.
      ValueProvider router = this.routerProvider;
      List adGroups = new ArrayList<>(3);
      adGroups.add(graph.adEntriesPrimary);
      adGroups.add(graph.adEntriesSecondary);
      adItems.add(this.scopeProvider);
      adGroups.add(this.playbackProvider);
      adItems.add(this.listenerBridge);
      this.pairs = new ListPair(adItems, adGroups);
      // adProvider backs adService and, through EventValueFactory, eventValue.
      this.adProvider = ProviderFactory.memoize(new AdSetFactory(this.pairs, 1));
      // searchProvider wraps the constant Constants.searchFactory and is reused by the adSlot,
      // pipeline, consent store, viewability, flag store, eventFilter and eventClock providers,
      // and by sessionBundle.
      this.searchProvider = ProviderFactory.memoize(Constants.searchFactory);
      ValueProvider slotShared = serviceGraph.sharedProvider;
      this.adSlotProvider = ProviderFactory.memoize(new AdSlotFactory(this.searchProvider, slotShared, 0));
      // settingsStore and cookieStore each wrap input directly rather than helper.
      this.settingsStore = new Settings(input);
      this.cookieStore = new Cookies(input);
      ValueProvider cacheSource = serviceGraph.cacheSource;
      ValueProvider storeSource = serviceGraph.storeSource;
      ValueProvider hostProvider = graph.hostProvider;
      // search keeps searchProvider until PipelineFactory, where it is also copied into
      // searchSource.
      ValueProvider search = this.searchProvider;
      this.adCacheProvider = ProviderFactory.memoize(new AdCacheFactory(cacheSource, storeSource, this.helper, this.cookieStore, hostProvider, 1));
      this.inAppConsent = new InAppConsent(env, 1);
      Source eventOrigin = graph.source;
      ValueProvider eventShared = serviceGraph.sharedProvider;
      ValueProvider outputProvider = serviceGraph.outputProvider;
      ValueProvider eventOutput = graph.eventOutput;
      ValueProvider adEventSource = serviceGraph.adEventSource;
      ValueProvider adEventTarget = graph.adEventTarget;
      LazyRef lazyRef = serviceGraph.lazyRef;
      ValueProvider eventHostProvider = graph.hostProvider;
      // adEventProvider takes thirteen arguments mixed from both graphs and local stores;
      // consentProvider, consentBridge, rendererProvider, eventSink and eventSlot each wrap it,
      // most alongside sharedClock.
      this.adEventProvider = ProviderFactory.memoize(new AdEventFactory(eventOrigin, eventShared, outputProvider, this.settingsStore, this.helper, eventOutput, this.adCacheProvider, this.inAppConsent, this.envBridge, adEventSource, adEventTarget, lazyRef, eventHostProvider));
      this.consentProvider = new ConsentSource(this.adEventProvider);
      Source listOrigin = this.graph.source;
      ServiceGraph listServices = this.serviceGraph;
      ValueProvider listSource = listServices.listSource;
      ValueProvider webSource = listServices.webSource;
      ValueProvider listCache = listServices.cacheSource;
      // adListProvider and adLoaderProvider both take the Source, serviceGraph.listSource and
      // cacheSource, settingsStore and helper; the pair is passed together again to
      // adPipelineProvider, networkBridge, eventGate and eventLabel.
      this.adListProvider = ProviderFactory.memoize(new AdListFactory(listOrigin, listSource, webSource, this.settingsStore, this.helper, listCache));
      ComponentGraph loaderGraph = this.graph;
      Source loaderOrigin = loaderGraph.source;
      ServiceGraph loaderServices = this.serviceGraph;
      ValueProvider loaderList = loaderServices.listSource;
      ValueProvider loaderCache = loaderServices.cacheSource;
      ValueProvider loaderSource = loaderServices.loaderSource;
      ValueProvider loaderOutput = loaderGraph.loaderOutput;
      this.adLoaderProvider = ProviderFactory.memoize(new AdLoaderFactory(loaderOrigin, loaderList, this.settingsStore, this.helper, loaderCache, loaderSource, loaderOutput));
      Clock sharedClock;
      // sharedClock is assigned inside this argument list and holds the same object as clock.
      this.adPipelineProvider = ProviderFactory.memoize(new AdPipelineFactory(this.adListProvider, sharedClock = clock, this.adLoaderProvider, 0));
      ValueProvider pipelineShared = this.serviceGraph.sharedProvider;
      ValueProvider searchSource;
      // searchSource is assigned here from search, so ConsentStoreFactory two lines down also
      // receives searchProvider.
      this.adPipeline = ProviderFactory.memoize(new PipelineFactory(searchSource = search, pipelineShared));
      ValueProvider consentShared = this.serviceGraph.sharedProvider;
      this.consentStore = ProviderFactory.memoize(new ConsentStoreFactory(searchSource, consentShared, 0));
      // Consent lists hold one entry each: items [consentStore] and groups [graph.consentEntries].
      List consentItems = new ArrayList<>(1);
      List consentGroups = new ArrayList<>(1);
      consentGroups.add(this.graph.consentEntries);
      consentItems.add(this.consentStore);
      this.consentPairs = new ListPair(consentItems, consentGroups);
      this.measurementConsent = ProviderFactory.memoize(new MeasurementConsentFactory(this.consentPairs, this.helper, 1));
      // Unlike authProvider and eventFilter, this AuthFactory is stored without memoize; the three
      // instances differ in arguments and trailing number (0, 1, 2), so each line keeps its own.
      this.measurementProvider = new AuthFactory(this.measurementConsent, sharedClock, 1);
      this.consentBridge = new ConsentBridge(this.adEventProvider, sharedClock, 0);
      this.cookieProvider = ProviderFactory.memoize(new CookieFactory(router, this.taskProvider, 0));
      // Settings lists end as items [settingsEntryPrimary, settingsEntrySecondary,
      // adPipelineProvider, adPipeline, measurementProvider, consentBridge], six entries for a
      // capacity of 6, and groups [settingsEntriesPrimary, settingsEntriesSecondary,
      // cookieProvider].
      List settingsItems = new ArrayList<>(6);
      List settingsGroups = new ArrayList<>(3);
      settingsItems.add(this.graph.settingsEntryPrimary);
      settingsItems.add(this.graph.settingsEntrySecondary);
      settingsGroups.add(this.graph.settingsEntriesPrimary);
      settingsGroups.add(this.graph.settingsEntriesSecondary);
      settingsItems.add(this.adPipelineProvider);
      settingsItems.add(this.adPipeline);
      settingsItems.add(this.measurementProvider);
      settingsItems.add(this.consentBridge);
      settingsGroups.add(this.cookieProvider);
      this.adPairs = new ListPair(settingsItems, settingsGroups);
      this.settingsProvider = ProviderFactory.memoize(new SettingsFactory(this.adPairs, 0));
      ValueProvider signalsOutput = this.serviceGraph.outputProvider;
      // signalsProvider depends on settingsProvider; logger, adPipeline2 and eventCell wrap it,
      // and sessionBundle hands its service to env.signalSet.
      this.signalsProvider = ProviderFactory.memoize(new SignalsFactory(this.settingsProvider, this.helper, signalsOutput));
      this.logger = new SignalsLogger(env, this.signalsProvider);
      ComponentGraph signalsGraph = this.graph;
      Source signalsOrigin = signalsGraph.source;
      Executor executor = signalsGraph.executor;
      // signalsSource takes graph's Source and Executor as plain values.
      this.signalsSource = new SignalsSource(signalsOrigin, executor);
      this.rendererMaker = new RendererMaker(env);
      Source adLoaderOrigin = signalsGraph.source;
      ValueProvider ioProvider = this.serviceGraph.ioProvider;
      ViewFactory viewFactory = signalsGraph.viewFactory;
      // adLoader combines signalsSource, rendererMaker and graph values; clickHandler wraps it,
      // and sessionBundle turns its service into a loader signal.
      this.adLoader = ProviderFactory.memoize(new AdLoaderServiceFactory(this.signalsSource, adLoaderOrigin, ioProvider, this.rendererMaker, viewFactory));
      this.clickHandler = new ClickHandler(this.adLoader);
      // Tag lists end as items [tagEntryPrimary, tagEntrySecondary, adSlotProvider,
      // consentProvider, clickHandler] and groups [tagEntriesPrimary, tagEntriesSecondary,
      // logger], five and three entries for capacities 5 and 3.
      List tagItems = new ArrayList<>(5);
      List tagGroups = new ArrayList<>(3);
      tagItems.add(this.graph.tagEntryPrimary);
      tagGroups.add(this.graph.tagEntriesPrimary);
      tagGroups.add(this.graph.tagEntriesSecondary);
      tagItems.add(this.graph.tagEntrySecondary);
      tagItems.add(this.adSlotProvider);
      tagItems.add(this.consentProvider);
      tagGroups.add(this.logger);
      tagItems.add(this.clickHandler);
      this.tagPairs = new ListPair(tagItems, tagGroups);
      // tagProvider is used by eventRouter, eventSlotTwo, eventSum, eventAverage, eventGraph and
      // tagService.
      this.tagProvider = ProviderFactory.memoize(new TagFactory(this.tagPairs, 1));
      // A second CookieFactory, separate from cookieProvider: this one takes adListProvider and
      // adLoaderProvider with trailing 1.
      this.networkBridge = ProviderFactory.memoize(new CookieFactory(this.adListProvider, this.adLoaderProvider, 1));
      ValueProvider viewabilityShared = this.serviceGraph.sharedProvider;
      this.viewabilityChecker = ProviderFactory.memoize(new ViewabilityChecks(this.searchProvider, viewabilityShared, 0));
      this.rendererProvider = new RendererSource(this.adEventProvider, sharedClock, 0);
      // Storage lists end as items [storageEntryPrimary, storageEntrySecondary, networkBridge,
      // viewabilityChecker, rendererProvider] and groups [storageEntriesPrimary,
      // storageEntriesSecondary].
      List storageItems = new ArrayList<>(5);
      List storageGroups = new ArrayList<>(2);
      storageItems.add(this.graph.storageEntryPrimary);
      storageItems.add(this.graph.storageEntrySecondary);
      storageGroups.add(this.graph.storageEntriesPrimary);
      storageGroups.add(this.graph.storageEntriesSecondary);
      storageItems.add(this.networkBridge);
      storageItems.add(this.viewabilityChecker);
      storageItems.add(this.rendererProvider);
      this.storagePairs = new ListPair(storageItems, storageGroups);
      this.storageProvider = ProviderFactory.memoize(new StorageFactory(this.storagePairs, 1));
      ValueProvider cacheStore = this.serviceGraph.storeSource;
      this.cacheProvider = ProviderFactory.memoize(new CacheFactory(this.helper, cacheStore, 0));
      // cacheProvider, built from helper and storeSource, is wrapped in CacheBridge, which becomes
      // the single item of featureProvider beside graph.flagEntries.
      this.measurementProvider2 = new CacheBridge(this.cacheProvider);
      List flagItems = new ArrayList<>(1);
      List flagGroups = new ArrayList<>(1);
      flagGroups.add(this.graph.flagEntries);
      flagItems.add(this.measurementProvider2);
      this.featureProvider = new ListPair(flagItems, flagGroups);
      this.flagProvider = ProviderFactory.memoize(new FlagFactory(this.featureProvider, 1));
      ValueProvider flagShared = this.serviceGraph.sharedProvider;
      this.flagStore = ProviderFactory.memoize(new FlagStoreFactory(this.searchProvider, flagShared, 0));
      // These lists feed flagSource: items [flagStore] and groups [graph.eventEntries]; flagSource
      // then feeds eventProvider.
      List eventItems = new ArrayList<>(1);
      List eventGroups = new ArrayList<>(1);
      eventGroups.add(this.graph.eventEntries);
      eventItems.add(this.flagStore);
      this.flagSource = new ListPair(eventItems, eventGroups);
      this.eventProvider = ProviderFactory.memoize(new EventFactory(this.flagSource, 2));
      // backgroundTask takes registry and appProvider, the same pair scopeProvider uses.
      this.backgroundTask = ProviderFactory.memoize(new BackgroundTaskFactory(this.registry, this.appProvider, 1));
      this.eventSink = new EventSinkSource(this.adEventProvider, sharedClock, 0);
      ComponentGraph storeGraph = this.graph;
      Source storeOrigin = storeGraph.source;
      Config storeConfig = this.serviceGraph.config;
      ViewFactory storeViewFactory = storeGraph.viewFactory;
      // eventStore is shared by eventBridge and eventRules, which both pair it with env.
      this.eventStore = ProviderFactory.memoize(new EventStoreFactory(storeOrigin, this.envBridge, this.helper, storeConfig, storeViewFactory));
      this.eventBridge = new EventBridge(env, this.eventStore);
      ComponentGraph queueGraph = this.graph;
      ValueProvider queueContext = queueGraph.contextProvider;
      Config queueConfig = this.serviceGraph.config;
      Executor queueExecutor = queueGraph.executor;
      // eventQueue takes the context provider, config, helper and executor as plain constructor
      // arguments.
      this.eventQueue = new EventQueue(queueContext, queueConfig, this.helper, queueExecutor);
      // Handler lists end as items [handlerEntryFirst, handlerEntrySecond, handlerEntryThird,
      // handlerEntryFourth, backgroundTask, eventSink, eventBridge, eventQueue], eight for a
      // capacity of 8, and groups [handlerEntriesFirst, handlerEntriesSecond,
      // handlerEntriesThird].
      List handlerItems = new ArrayList<>(8);
      List handlerGroups = new ArrayList<>(3);
      handlerItems.add(this.graph.handlerEntryFirst);
      handlerItems.add(this.graph.handlerEntrySecond);
      handlerItems.add(this.graph.handlerEntryThird);
      handlerGroups.add(this.graph.handlerEntriesFirst);
      handlerGroups.add(this.graph.handlerEntriesSecond);
      handlerGroups.add(this.graph.handlerEntriesThird);
      handlerItems.add(this.graph.handlerEntryFourth);
      handlerItems.add(this.backgroundTask);
      handlerItems.add(this.eventSink);
      handlerItems.add(this.eventBridge);
      handlerItems.add(this.eventQueue);
      this.eventPairs = new ListPair(handlerItems, handlerGroups);
      this.eventHandler = ProviderFactory.memoize(new EventHandlerFactory(this.eventPairs, 0));
      this.eventRouter = ProviderFactory.memoize(new EventRouterFactory(this.tagProvider, 0));
      // eventLogger reuses registry and reaches tagProvider only through eventRouter.
      this.eventLogger = new EventLogger(this.registry, this.eventRouter, 1);
      ValueProvider filterShared = this.serviceGraph.sharedProvider;
      this.eventFilter = ProviderFactory.memoize(new AuthFactory(this.searchProvider, filterShared, 2));
      this.eventMapper = ProviderFactory.memoize(new EventMapperFactory(this.routerProvider, sharedClock, this.taskProvider, 0));
      this.eventRules = new ViewabilityChecks(env, this.eventStore);
      // Policy lists end as items [eventLogger, eventFilter, eventRules] and groups
      // [graph.policyEntries, eventMapper].
      List policyItems = new ArrayList<>(3);
      List policyGroups = new ArrayList<>(2);
      policyGroups.add(this.graph.policyEntries);
      policyItems.add(this.eventLogger);
      policyItems.add(this.eventFilter);
      policyGroups.add(this.eventMapper);
      policyItems.add(this.eventRules);
      this.policyPairs = new ListPair(policyItems, policyGroups);
      this.eventPolicy = ProviderFactory.memoize(new PolicyFactory(this.policyPairs, 0));
      // channelItems is Collections.emptyList, which is immutable, so an add to it would throw
      // UnsupportedOperationException; keyGroups, bandGroups and chunkItems below are built the
      // same way.
      List channelItems = Collections.emptyList();
      List channelGroups = new ArrayList<>(1);
      channelGroups.add(this.graph.channelEntries);
      this.channelPairs = new ListPair(channelItems, channelGroups);
      this.eventChannel = ProviderFactory.memoize(new ChannelFactory(this.channelPairs));
      // eventGate uses StateFactory again, but with adListProvider, sharedClock, adLoaderProvider
      // and trailing 1, a different set from stateProvider.
      this.eventGate = ProviderFactory.memoize(new StateFactory(this.adListProvider, sharedClock, this.adLoaderProvider, 1));
      this.adPipeline2 = new PipelineSource(env, this.signalsProvider, 1);
      // Timer lists hold one entry each: items [eventGate] and groups [adPipeline2].
      List timerItems = new ArrayList<>(1);
      List timerGroups = new ArrayList<>(1);
      timerItems.add(this.eventGate);
      timerGroups.add(this.adPipeline2);
      this.timerPairs = new ListPair(timerItems, timerGroups);
      this.eventTimer = ProviderFactory.memoize(new TimerFactory(this.timerPairs, 0));
      ValueProvider clockShared = this.serviceGraph.sharedProvider;
      this.eventClock = ProviderFactory.memoize(new ClockFactory(this.searchProvider, clockShared));
      // eventSlot wraps adEventProvider with sharedClock, eventCell wraps env with
      // signalsProvider, and eventSelf wraps env with eventHost, which eventList and sessionBundle
      // also use.
      this.eventSlot = new SlotSource(this.adEventProvider, sharedClock, 0);
      this.eventCell = new SlotSource(env, this.signalsProvider);
      ComponentGraph hostGraph = this.graph;
      Source hostOrigin = hostGraph.source;
      ValueProvider hostSource = hostGraph.hostProvider;
      this.eventHost = ProviderFactory.memoize(new ConsentBridge(hostOrigin, hostSource, 2));
      this.eventSelf = new ConsentBridge(env, this.eventHost);
      // Label lists end as items [eventClock, eventSlot, eventSelf] and groups [tagSourceEntries,
      // eventCell]; the pair becomes eventTag, an input to eventKey.
      List labelItems = new ArrayList<>(3);
      List labelGroups = new ArrayList<>(2);
      labelGroups.add(this.graph.tagSourceEntries);
      labelItems.add(this.eventClock);
      labelItems.add(this.eventSlot);
      labelGroups.add(this.eventCell);
      labelItems.add(this.eventSelf);
      this.labelPairs = new ListPair(labelItems, labelGroups);
      this.eventTag = new TagSource(this.labelPairs);
      this.eventLabel = ProviderFactory.memoize(new LabelFactory(this.adListProvider, sharedClock, this.adLoaderProvider, 1));
      // keyPairs has one item, eventLabel, and an immutable empty group list.
      List keyItems = new ArrayList<>(1);
      List keyGroups = Collections.emptyList();
      keyItems.add(this.eventLabel);
      this.keyPairs = new ListPair(keyItems, keyGroups);
      ValueProvider keyOutput = this.serviceGraph.outputProvider;
      this.eventKey = ProviderFactory.memoize(new KeyFactory(this.eventTag, this.keyPairs, sharedClock, keyOutput, 0));
      // eventValue reads from adProvider; eventItem wraps it and becomes the only group of
      // recordPairs, with eventList as the only item.
      this.eventValue = ProviderFactory.memoize(new EventValueFactory(this.adProvider));
      this.eventItem = new ItemSource(this.eventValue, 0);
      this.eventList = new ListenerBridge(env, this.eventHost, 0);
      List recordItems = new ArrayList<>(1);
      List recordGroups = new ArrayList<>(1);
      recordGroups.add(this.eventItem);
      recordItems.add(this.eventList);
      this.recordPairs = new ListPair(recordItems, recordGroups);
      this.eventRecord = ProviderFactory.memoize(new EventHandlerFactory(this.recordPairs, 1));
      // eventEntry joins eventPolicy with eventRecord and is read only by entryService.
      this.eventEntry = ProviderFactory.memoize(new ConsentStoreFactory(this.eventPolicy, this.eventRecord, 1));
      // eventSlotTwo, from tagProvider and helper, feeds eventRing, the only item of bandPairs,
      // which backs eventBand.
      this.eventSlotTwo = ProviderFactory.memoize(new SlotFactory(this.tagProvider, this.helper, 1));
      this.eventRing = new RingSource(env, this.eventSlotTwo, 0);
      List bandItems = new ArrayList<>(1);
      List bandGroups = Collections.emptyList();
      bandItems.add(this.eventRing);
      this.bandPairs = new ListPair(bandItems, bandGroups);
      this.eventBand = ProviderFactory.memoize(new BandFactory(this.bandPairs, 1));
      this.eventBlock = ProviderFactory.memoize(new BlockFactory(this.routerProvider, sharedClock, this.taskProvider, 0));
      // chunkPairs has no items and two groups, graph.chunkEntries and eventBlock; eventChunk adds
      // the context provider and helper.
      List chunkItems = Collections.emptyList();
      List chunkGroups = new ArrayList<>(2);
      chunkGroups.add(this.graph.chunkEntries);
      chunkGroups.add(this.eventBlock);
      this.chunkPairs = new ListPair(chunkItems, chunkGroups);
      ValueProvider chunkContext = this.graph.contextProvider;
      this.eventChunk = ProviderFactory.memoize(new ChunkFactory(chunkContext, this.chunkPairs, this.helper, 0));
      ValueProvider partContext = this.graph.contextProvider;
      ServiceGraph partServices = this.serviceGraph;
      Config partConfig = partServices.config;
      Policy policy = partServices.policy;
      // eventPart takes graph's context provider, serviceGraph's config and policy, and helper;
      // eventPiece then combines tracker, the context provider and eventPart.
      this.eventPart = ProviderFactory.memoize(new PartFactory(partContext, partConfig, this.helper, policy));
      ValueProvider pieceContext = this.graph.contextProvider;
      this.eventPiece = ProviderFactory.memoize(new PieceFactory(this.tracker, pieceContext, this.eventPart));
      ValueProvider unitShared = this.serviceGraph.sharedProvider;
      this.eventUnit = new UnitSource(env, unitShared, 1);
      // eventUnit wraps env with sharedProvider as the single item beside graph.totalEntries; the
      // total local keeps eventTotal for SumFactory.
      List totalItems = new ArrayList<>(1);
      List totalGroups = new ArrayList<>(1);
      totalGroups.add(this.graph.totalEntries);
      totalItems.add(this.eventUnit);
      this.eventCount = new ListPair(totalItems, totalGroups);
      ValueProvider total;
      this.eventTotal = total = ProviderFactory.memoize(new TotalFactory(this.eventCount, 0));
      ComponentGraph sumGraph = this.graph;
      ValueProvider queueProvider = sumGraph.queueProvider;
      ValueProvider linkProvider = sumGraph.linkProvider;
      ServiceGraph sumServices = this.serviceGraph;
      ValueProvider sumShared = sumServices.sharedProvider;
      ValueProvider sumEventSource = sumServices.adEventSource;
      ValueProvider sumCache = sumServices.cacheSource;
      ValueProvider sumStore = sumServices.storeSource;
      ValueProvider sumWeb = sumServices.webSource;
      ValueProvider sumLoader = sumServices.loaderSource;
      // eventSum takes seventeen arguments, including eventTotal through the total local and
      // several raw serviceGraph sources; sumService is its only reader.
      this.eventSum = ProviderFactory.memoize(new SumFactory(this.storageProvider, this.tagProvider, queueProvider, this.eventPolicy, linkProvider, sumShared, this.eventChunk, this.routerProvider, this.eventPiece, this.eventPart, sumEventSource, total, sumCache, sumStore, sumWeb, sumLoader, this.eventProvider));
      ValueProvider averageLink = this.graph.linkProvider;
      // eventAverage receives the same eleven providers, in the same order, that eventGraph reads
      // to build an EventGraph.
      this.eventAverage = ProviderFactory.memoize(new AverageFactory(this.storageProvider, this.eventProvider, this.settingsProvider, this.tagProvider, this.eventHandler, this.eventKey, averageLink, this.eventChannel, this.eventPolicy, this.eventBand, this.eventTimer));
   }

   @Override
   public SessionBundle sessionBundle() {
      // state and each read of the executor field are passed through Checks.checkNotNull before
      // use.
      InputState state = (InputState)this.input.state;
      Checks.checkNotNull(state);
      TaskExecutor executor = (TaskExecutor)this.input.executor;
      Checks.checkNotNull(executor);
      AdService adService = (AdService)this.adProvider.get();
      HandlerService handler = (HandlerService)this.eventHandler.get();
      TimingInfo timing = this.graph.base.timing;
      // input.executor is read three times, for components, the request context and the result
      // executor, and each read is checked on its own.
      TaskExecutor requestExecutor = (TaskExecutor)this.input.executor;
      Checks.checkNotNull(requestExecutor);
      String sessionId = (String)this.input.sessionId;
      RequestBuilder builder = (RequestBuilder)this.graph.requestBuilderProvider.get();
      SessionToken token = this.input.token();
      RequestContext requestContext = new RequestContext(requestExecutor, sessionId, builder, token);
      SearchService search = (SearchService)this.searchProvider.get();
      int defaultSize = SignalSet.defaultSize;
      // The first signal set holds graph.base.signals plus an IdSignal pairing the identifier from
      // identifierProvider with Schedulers.defaultScheduler; SignalCollector wraps the result.
      SignalSetBuilder signalBuilder = new SignalSetBuilder(2);
      signalBuilder.addAll(this.graph.base.signals);
      Identifier identifier = (Identifier)this.graph.identifierProvider.get();
      Scheduler scheduler = Schedulers.defaultScheduler;
      Checks.checkNotNull(scheduler);
      signalBuilder.add(new IdSignal(identifier, scheduler));
      SignalSet signals = signalBuilder.build();
      SignalCollector collector = new SignalCollector(signals);
      RequestComponents components = new RequestComponents(state, executor, adService, handler, timing, requestContext, search, collector);
      // context, settings and state come from graph's context provider and env; of these only
      // env.state is checked.
      Context context = (Context)this.graph.contextProvider.get();
      BaseEnvironment environment = this.env;
      EnvSettings envSettings = environment.settings;
      EnvState envState = environment.state;
      Checks.checkNotNull(envState);
      // Listener signals start from env.signalSet for the signals service, then add a loader
      // signal from adLoader and a host signal from eventHost.
      SignalSetBuilder listenerBuilder = new SignalSetBuilder(3);
      Set signalSet = this.env.signalSet((SignalsService)this.signalsProvider.get());
      Checks.checkNotNull(signalSet);
      listenerBuilder.addAll(signalSet);
      listenerBuilder.add(BaseEnvironment.loaderSignal((AdLoaderService)this.adLoader.get()));
      listenerBuilder.add(BaseEnvironment.hostSignal((HostService)this.eventHost.get()));
      SignalSet listenerSignals = listenerBuilder.build();
      ListenerSet listeners = new ListenerSet(listenerSignals);
      KeyService keyService = (KeyService)this.eventKey.get();
      QueueService queueService = (QueueService)this.graph.queueProvider.get();
      RouterService routerService = (RouterService)this.eventRouter.get();
      TaskExecutor resultExecutor = (TaskExecutor)this.input.executor;
      Checks.checkNotNull(resultExecutor);
      UpdateService updateService = (UpdateService)this.serviceGraph.updateProvider.get();
      // SessionBundle takes components first, then context, env settings and state, listeners, the
      // key, queue and router services, the result executor and the update service.
      return new SessionBundle(components, context, envSettings, envState, listeners, keyService, queueService, routerService, resultExecutor, updateService);
   }

   @Override
   public EventGraph eventGraph() {
      // Reads eleven services one after another and passes them to EventGraph in the same order,
      // so providers are asked for their values in this sequence.
      StorageService storage = (StorageService)this.storageProvider.get();
      EventService events = (EventService)this.eventProvider.get();
      SettingsService settings = (SettingsService)this.settingsProvider.get();
      TagService tags = (TagService)this.tagProvider.get();
      HandlerService handler = (HandlerService)this.eventHandler.get();
      KeyService keys = (KeyService)this.eventKey.get();
      LinkService links = (LinkService)this.graph.linkProvider.get();
      ChannelService channel = (ChannelService)this.eventChannel.get();
      PolicyService policy = (PolicyService)this.eventPolicy.get();
      BandService band = (BandService)this.eventBand.get();
      TimerService timer = (TimerService)this.eventTimer.get();
      return new EventGraph(storage, events, settings, tags, handler, keys, links, channel, policy, band, timer);
   }

   /**
    * This accessor and those below return their provider's get result cast to the declared service
    * type; a result of another type throws ClassCastException at the cast.
    */
   @Override
   public StorageService storageService() {
      return (StorageService)this.storageProvider.get();
   }

   @Override
   public SettingsService settingsService() {
      return (SettingsService)this.settingsProvider.get();
   }

   @Override
   public AdService adService() {
      return (AdService)this.adProvider.get();
   }

   @Override
   public TagService tagService() {
      return (TagService)this.tagProvider.get();
   }

   @Override
   public PolicyService policyService() {
      return (PolicyService)this.eventPolicy.get();
   }

   @Override
   public BandService bandService() {
      return (BandService)this.eventBand.get();
   }

   @Override
   public EntryService entryService() {
      return (EntryService)this.eventEntry.get();
   }

   @Override
   public SumService sumService() {
      return (SumService)this.eventSum.get();
   }

   @Override
   public AverageService averageService() {
      return (AverageService)this.eventAverage.get();
   }
}
