/*
 * Wires a per-host object graph in its constructor, then builds models, snapshots and controllers
 * from it. The constructor creates a few plain objects and then builds factories in dependency
 * order, wrapping most of them with Providers.cached. It groups related providers into ListPair
 * values, each a list of single entries plus a list of set contributions, which feed aggregate
 * factories. The public methods add nothing to the graph: they call provide() on stored providers
 * and combine the results with values read from hostState, viewBinder and the two components.
 */
package app.graph;

import android.content.Context;
import android.view.View;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Executor;

import cache.BaseFactories;
import cache.CacheStore;
import checks.Checks;
import defaults.LoaderDefaults;
import events.EventBus;
import net.HttpClientHolder;
import scheduling.Schedulers;
import session.SessionStore;
import state.StateHolder;

public final class ComponentGraph2 extends BaseComponentGraph {
    /**
     * appContext and appConfig are the two outside sources of providers and settings; both are
     * read again by the public methods at call time, not only during construction.
     */
    public final AppComponent appContext;
    public final ConfigComponent appConfig;
    public final CacheStore cacheStore;
    public final HttpClientHolder httpClientHolder;
    public final ViewBinder viewBinder;
    /**
     * hostState is read on every buildController and buildRequestState call, so those methods see
     * its current activeState, activeEvent, tabId and page data.
     */
    public final HostState hostState;
    public final EventBus eventBus;
    public final SessionStore sessionStore;
    public final ThreadPoolProvider threadPool;
    public final ValueProvider dataSourceA;
    public final ValueProvider repositoryA;
    public final ValueProvider parserFactory;
    public final ValueProvider schedulerA;
    public final ValueProvider loaderA;
    public final ValueProvider mapperA;
    public final ValueProvider resolverA;
    public final ValueProvider gatewayA;
    public final ValueProvider providerB;
    public final FileSource fileSource;
    public final FileCache fileCache;
    public final CacheLoader cacheLoader;
    /**
     * Each ListPair field pairs a list of single providers with a list of set contributions and is
     * handed to the factory built right after it.
     */
    public final ListPair pairOne;
    public final ValueProvider serviceProvider;
    public final ValueProvider baseProvider;
    public final ValueProvider queryProvider;
    public final ItemSource itemSource;
    public final ItemLoader itemLoader;
    public final ValueProvider jobProvider;
    public final KeyHolder keyHolder;
    public final ValueProvider contextProvider;
    public final Mixer mixer;
    public final ListPair pairTwo;
    public final ValueProvider listProvider;
    public final ValueProvider pageProvider;
    public final ValueProvider pageProviderB;
    public final ValueProvider mergeProvider;
    public final ValueProvider stateProvider;
    public final GateWrapper gateWrapper;
    public final ListPair pairThree;
    public final ValueProvider menuProvider;
    public final ValueProvider widgetProvider;
    public final WidgetHolder widgetHolder;
    public final ValueProvider chainProvider;
    public final ValueProvider linkProvider;
    public final ValueProvider tailProvider;
    public final ListPair pairFour;
    public final ValueProvider dialogProvider;
    public final MappingFactory dialogHolder;
    public final NavHolder navHolder;
    public final ValueProvider navProvider;
    public final ListPair pairFive;
    public final ValueProvider sheetProvider;
    public final ValueProvider sheetSource;
    public final SheetHolder sheetHolder;
    public final ListPair pairSix;
    public final ValueProvider tabProvider;
    public final ValueProvider tabSource;
    public final ListPair pairSeven;
    public final ValueProvider themeProvider;
    public final ValueProvider pathProvider;
    public final PathHolder pathHolder;
    public final ListPair pairEight;
    public final ValueProvider pathSource;
    public final ValueProvider clockProvider;
    public final ValueProvider networkProvider;
    public final ValueProvider retryProvider;
    public final RetryHolder retryHolder;
    public final ValueProvider cacheProvider;
    public final ListPair pairNine;
    public final ValueProvider formProvider;
    public final ListPair pairTen;
    public final ValueProvider validatorProvider;
    public final ValueProvider rowProvider;
    public final ListPair pairEleven;
    public final ValueProvider footerProvider;
    public final ValueProvider labelProvider;
    public final LabelHolder labelHolder;
    public final ListPair pairTwelve;
    public final GroupHolder groupHolder;
    public final ValueProvider groupProvider;
    public final ListPair pairThirteen;
    public final ValueProvider bundleProvider;
    public final RetryHolder bundleHolder;
    public final ColorHolder colorHolder;
    public final LayoutHolder layoutHolder;
    public final DataHolder dataHolder;
    public final ListPair pairFourteen;
    public final RequestHolder requestHolder;
    public final StoreHolder storeHolderA;
    public final StoreProvider storeProvider;
    public final ListPair pairFifteen;
    public final ViewSetHolder viewHolder;
    public final PresenterHolder presenterHolder;
    public final ViewInsets xHelper;
    public final ViewOffsets yHelper;
    /**
     * Created empty and handed to controllerHolder first; its delegate is set only later in the
     * constructor.
     */
    public final LazyHolder lazyHolder;
    public final ControllerHolder controllerHolder;
    public final ControllerWrapper controllerWrap;
    public final ClockHolder clockHolder;
    public final SettingsHolder settingsHolder;
    public final ValueProvider settingsProvider;
    public final ChainHolder settingsWrapper;
    public final ValueProvider scheduledGatewayProvider;
    public final ListPair pairSixteen;
    public final ValueProvider eventQueueProvider;
    public final ValueProvider resourceProvider;
    public final ValueProvider eventBusProvider;
    public final MediaHolder videoHolder;
    public final ListPair pairSeventeen;
    public final ValueProvider videoProvider;
    public final ValueProvider stateHolderProvider;

    /**
     * Builds the graph top to bottom. Each blank final field must be assigned before a later line
     * reads it through this, and the compiler rejects any earlier read. Steps can therefore only
     * be reordered where no consumer moves above the provider it takes.
     */
    public ComponentGraph2(AppComponent appContext, ConfigComponent appConfig, HostState hostState, ViewBinder viewBinder) {
        this.appContext = appContext;
        this.appConfig = appConfig;
        // These four are created here rather than passed in, so each graph instance gets its own
        // cache store, HTTP client holder, event bus and session store.
        this.cacheStore = new CacheStore();
        this.httpClientHolder = new HttpClientHolder();
        this.viewBinder = viewBinder;
        this.hostState = hostState;
        this.eventBus = new EventBus();
        this.sessionStore = new SessionStore();
        // threadPool is built from hostState and is passed into many factories below, so it has to
        // come before all of them.
        this.threadPool = new ThreadPoolProvider(hostState);
        ValueProvider valueProvider = appConfig.contextSource;
        DataSourceSettings dataSourceSettings = appContext.dataSourceSettings;
        // dataSourceA is shared: repositoryA and networkProvider both take this same provider
        // object.
        this.dataSourceA = Providers.cached(new DataSourceFactory(valueProvider, this.threadPool, dataSourceSettings, 0));
        this.repositoryA = Providers.cached(new RepositoryFactory(this.cacheStore, this.dataSourceA));
        this.parserFactory = Providers.cached(new ParserFactory(appContext.parserSource, 0));
        // schedulerA precedes loaderA because LoaderFactory takes it; providerB, navProvider and
        // scheduledGatewayProvider reuse it as well.
        this.schedulerA = Providers.cached(new SchedulerFactory(this.threadPool, 1));
        Dispatcher dispatcher = appContext.dispatcher;
        LoaderConfig loaderConfig = LoaderDefaults.config;
        this.loaderA = Providers.cached(new LoaderFactory(this.threadPool, dispatcher, this.schedulerA, loaderConfig, 0));
        ConfigSource configSource = appConfig.configSource;
        this.mapperA = Providers.cached(new MappingFactory(configSource, this.loaderA, 0));
        ResolverConfig resolverConfig = HttpClientHolder.resolverConfig;
        this.resolverA = Providers.cached(new ResolverFactory(this.loaderA, this.parserFactory, resolverConfig, 0));
        ValueProvider valueProvider3 = appContext.executorProvider;
        ValueProvider valueProvider4 = appContext.gatewaySource;
        // gatewayA depends on parserFactory, mapperA and resolverA, and the last two depend on
        // loaderA, so this closes the first dependency chain. providerB, navProvider,
        // scheduledGatewayProvider, stateHolderProvider and buildSnapshotBundle all read gatewayA.
        this.gatewayA = Providers.cached(new GatewayFactory(this.parserFactory, this.mapperA, valueProvider3, this.resolverA, valueProvider4, 0));
        Scheduler defaultScheduler = Schedulers.defaultScheduler;
        this.providerB = Providers.cached(new GatewayBindingFactory(this.gatewayA, defaultScheduler, this.schedulerA, 0));
        // fileSource, fileCache and cacheLoader form a plain constructor chain with no cached
        // wrapper; fileSource is also handed to ContextFactory, WidgetFactory and
        // ControllerHolder.
        this.fileSource = new FileSource(viewBinder);
        this.fileCache = new FileCache(this.fileSource);
        this.cacheLoader = new CacheLoader(this.httpClientHolder, this.fileCache, 1);
        int capacity = ListPair.initialCapacity;
        // Both lists are sized to what they receive: two single entries (repositoryA and
        // cacheLoader) and three set contributions (two config sets plus providerB). The adds are
        // interleaved, but only the order within each list carries over into pairOne.
        ArrayList serviceEntryList = new ArrayList(2);
        ArrayList serviceSetList = new ArrayList(3);
        serviceSetList.add(appConfig.serviceSets);
        serviceSetList.add(appConfig.serviceExtraSets);
        serviceEntryList.add(this.repositoryA);
        serviceSetList.add(this.providerB);
        serviceEntryList.add(this.cacheLoader);
        this.pairOne = new ListPair(serviceEntryList, serviceSetList);
        // serviceProvider aggregates pairOne. buildController and resolveSessionA provide from it,
        // and presenterHolder takes the provider itself.
        this.serviceProvider = Providers.cached(new ServiceModelFactory(this.pairOne, 1));
        this.baseProvider = Providers.cached(BaseFactories.base);
        this.queryProvider = Providers.cached(new QueryFactory(this.baseProvider, appContext.executorProvider, 0));
        // itemSource and itemLoader both wrap hostState. itemLoader goes into jobProvider and
        // storeProvider; itemSource goes into the context, page and presenter builders.
        this.itemSource = new ItemSource(hostState);
        this.itemLoader = new ItemLoader(hostState);
        ValueProvider wrapProvider = appContext.wrapSource;
        ValueProvider join2 = appContext.joinSource;
        ValueProvider schedulerSource = appConfig.schedulerSource;
        this.jobProvider = Providers.cached(new JobFactory(wrapProvider, join2, this.threadPool, this.itemLoader, schedulerSource, 1));
        this.keyHolder = new KeyHolder(viewBinder);
        ConfigSource configSource2 = appConfig.configSource;
        ValueProvider valueProvider5 = appContext.executorProvider;
        ValueProvider loader = appContext.resourceSource;
        ValueProvider scheduler2 = appConfig.backgroundExecutorSource;
        ValueProvider worker = appContext.workerSource;
        ValueProvider images = appConfig.imageLoaderSource;
        Decoder decode = appContext.decoder;
        ValueProvider pool = appConfig.schedulerSource;
        // contextProvider pulls together thirteen inputs. It must precede mixer, gateWrapper,
        // navHolder, labelHolder and dataHolder, which each take it, and buildRequestState also
        // provides from it directly.
        this.contextProvider = Providers.cached(new ContextFactory(configSource2, valueProvider5, loader, this.itemSource, this.threadPool, scheduler2, this.jobProvider, this.keyHolder, this.fileSource, worker, images, decode, pool));
        this.mixer = new Mixer(this.contextProvider);
        // pairTwo holds three entries (config listEntries, queryProvider and mixer) and two config
        // set contributions. listProvider aggregates it, and both retryProvider and
        // stateHolderProvider read listProvider.
        ArrayList contentList = new ArrayList(3);
        ArrayList mutableList = new ArrayList(2);
        contentList.add(this.appConfig.listEntries);
        mutableList.add(this.appConfig.listSets);
        mutableList.add(this.appConfig.listExtraSets);
        contentList.add(this.queryProvider);
        contentList.add(this.mixer);
        this.pairTwo = new ListPair(contentList, mutableList);
        this.listProvider = Providers.cached(new ListFactory(this.pairTwo, 1));
        ConfigSource configSource3 = this.appConfig.configSource;
        ValueProvider pageConfigProvider = appContext.pageConfigSource;
        ValueProvider wrapP = appContext.pageWrapSource;
        ValueProvider wrapI = appContext.wrapSource;
        // pageProvider and pageProviderB take mostly the same sources; the second also adds
        // fallbackSource and pageKeySource. mergeProvider, chainProvider, rowProvider and
        // groupProvider each take both of them together.
        this.pageProvider = Providers.cached(new PageFactory(configSource3, pageConfigProvider, wrapP, this.itemSource, this.threadPool, wrapI));
        this.pageProviderB = Providers.cached(new SecondaryPageFactory(this.appConfig.configSource, appContext.pageConfigSource, this.itemSource, this.threadPool, appContext.wrapSource, appContext.fallbackSource, appConfig.pageKeySource));
        this.mergeProvider = Providers.cached(new MergeFactory(this.pageProvider, this.pageProviderB, 1));
        this.stateProvider = Providers.cached(new StateFactory(this.baseProvider, appContext.executorProvider, 0));
        this.gateWrapper = new GateWrapper(this.contextProvider, defaultScheduler, 0);
        // A capacity of 5 matches the adds: two config menu entries, mergeProvider, stateProvider
        // and gateWrapper. bList holds the two config menu sets.
        ArrayList aList = new ArrayList(5);
        ArrayList bList = new ArrayList(2);
        aList.add(this.appConfig.menuEntries);
        aList.add(this.appConfig.menuExtraEntries);
        bList.add(this.appConfig.menuSets);
        bList.add(this.appConfig.menuExtraSets);
        aList.add(this.mergeProvider);
        aList.add(this.stateProvider);
        aList.add(this.gateWrapper);
        this.pairThree = new ListPair(aList, bList);
        this.menuProvider = Providers.cached(new MenuFactory(this.pairThree, 1));
        // widgetProvider is read by widgetHolder and colorHolder, and on each buildRequestState
        // call it is provided directly as a widget listener.
        this.widgetProvider = Providers.cached(new WidgetFactory(this.appConfig.configSource, this.fileSource, this.threadPool, appContext.dispatcher));
        this.widgetHolder = new WidgetHolder(viewBinder, this.widgetProvider);
        this.chainProvider = Providers.cached(new ChainHolder(this.pageProvider, defaultScheduler, this.pageProviderB, 0));
        this.linkProvider = Providers.cached(new LinkFactory(this.baseProvider, appContext.executorProvider));
        this.tailProvider = Providers.cached(new WidgetHolder(this.baseProvider, appContext.executorProvider, 0));
        // Single-element pairs like this one join one provider with one config set. pairFour feeds
        // dialogProvider, which dialogHolder and pathHolder both wrap.
        ArrayList dList = new ArrayList(1);
        ArrayList pList = new ArrayList(1);
        pList.add(this.appConfig.tailSets);
        dList.add(this.tailProvider);
        this.pairFour = new ListPair(dList, pList);
        this.dialogProvider = Providers.cached(new DialogFactory(this.pairFour, this.threadPool, 1));
        this.dialogHolder = new MappingFactory(this.dialogProvider, defaultScheduler, 1);
        this.navHolder = new NavHolder(this.contextProvider, defaultScheduler, 0);
        this.navProvider = Providers.cached(new MergeFactory(this.gatewayA, this.schedulerA, 0));
        // A capacity of 7 matches the adds: two config sheet entries plus widgetHolder,
        // chainProvider, linkProvider, dialogHolder and navHolder. cList gets the two config sheet
        // sets and navProvider.
        ArrayList eList = new ArrayList(7);
        ArrayList cList = new ArrayList(3);
        eList.add(this.appConfig.sheetEntries);
        eList.add(this.appConfig.sheetExtraEntries);
        cList.add(this.appConfig.sheetSets);
        cList.add(this.appConfig.sheetExtraSets);
        eList.add(this.widgetHolder);
        eList.add(this.chainProvider);
        eList.add(this.linkProvider);
        eList.add(this.dialogHolder);
        eList.add(this.navHolder);
        cList.add(this.navProvider);
        this.pairFive = new ListPair(eList, cList);
        // sheetProvider has to exist before clockProvider, which takes it; resolveHandlerA, the
        // two snapshot methods and buildSnapshotBundle all provide from it.
        this.sheetProvider = Providers.cached(new SheetFactory(this.pairFive, 0));
        this.sheetSource = Providers.cached(new SheetSourceFactory(this.threadPool, appContext.joinSource, 0));
        this.sheetHolder = new SheetHolder(this.sheetSource);
        ArrayList fList = new ArrayList(1);
        ArrayList qList = new ArrayList(1);
        qList.add(this.appConfig.tabSets);
        fList.add(this.sheetHolder);
        this.pairSix = new ListPair(fList, qList);
        this.tabProvider = Providers.cached(new TabFactory(this.pairSix, 1));
        this.tabSource = Providers.cached(new MediaHolder(this.baseProvider, appContext.executorProvider, 0));
        ArrayList gList = new ArrayList(1);
        ArrayList rList = new ArrayList(1);
        rList.add(this.appConfig.themeSets);
        gList.add(this.tabSource);
        this.pairSeven = new ListPair(gList, rList);
        // themeProvider and pathSource are both built by ThemeFactory, from pairSeven and
        // pairEight with trailing ints 2 and 1.
        this.themeProvider = Providers.cached(new ThemeFactory(this.pairSeven, 2));
        this.pathProvider = Providers.cached(new PathFactory(this.baseProvider, appContext.executorProvider, 0));
        this.pathHolder = new PathHolder(this.dialogProvider, defaultScheduler, 0);
        ArrayList hList = new ArrayList(2);
        ArrayList sList = new ArrayList(1);
        sList.add(this.appConfig.pathSets);
        hList.add(this.pathProvider);
        hList.add(this.pathHolder);
        this.pairEight = new ListPair(hList, sList);
        this.pathSource = Providers.cached(new ThemeFactory(this.pairEight, 1));
        // clockProvider waits for both sheetProvider and pathSource. bundleHolder, clockHolder and
        // buildRequestState all use it.
        this.clockProvider = Providers.cached(new ClockFactory(this.threadPool, this.sheetProvider, this.pathSource, 0));
        this.networkProvider = Providers.cached(new NetworkFactory(this.cacheStore, this.dataSourceA, 1));
        this.retryProvider = Providers.cached(new RetryFactory(this.listProvider, 0));
        this.retryHolder = new RetryHolder(this.cacheStore, this.retryProvider, 1);
        this.cacheProvider = Providers.cached(new MappingFactory(this.baseProvider, appContext.executorProvider, 2));
        ArrayList iList = new ArrayList(2);
        ArrayList tList = new ArrayList(1);
        tList.add(this.appConfig.formSets);
        iList.add(this.retryHolder);
        iList.add(this.cacheProvider);
        this.pairNine = new ListPair(iList, tList);
        this.formProvider = Providers.cached(new FormFactory(this.pairNine, 0));
        // With an empty entry list, pairTen carries only the config validator sets.
        List jList = Collections.emptyList();
        ArrayList asList2 = new ArrayList(1);
        asList2.add(this.appConfig.validatorSets);
        this.pairTen = new ListPair(jList, asList2);
        this.validatorProvider = Providers.cached(new ValidatorFactory(this.pairTen));
        this.rowProvider = Providers.cached(new ResolverFactory(this.pageProvider, defaultScheduler, this.pageProviderB, 1));
        ArrayList uList = new ArrayList(1);
        // pairEleven is the reverse case: a single entry, rowProvider, and no set contributions.
        List vList = Collections.emptyList();
        uList.add(this.rowProvider);
        this.pairEleven = new ListPair(uList, vList);
        this.footerProvider = Providers.cached(new FooterFactory(this.pairEleven, 0));
        this.labelProvider = Providers.cached(new LabelFactory(this.baseProvider, appContext.executorProvider));
        this.labelHolder = new LabelHolder(this.contextProvider, defaultScheduler, 0);
        ArrayList kList = new ArrayList(2);
        ArrayList vaList = new ArrayList(1);
        vaList.add(this.appConfig.labelSets);
        kList.add(this.labelProvider);
        kList.add(this.labelHolder);
        this.pairTwelve = new ListPair(kList, vaList);
        // groupHolder takes pairTwelve directly rather than through a cached factory, and is then
        // passed together with pairThirteen into BundleFactory.
        this.groupHolder = new GroupHolder(this.pairTwelve);
        this.groupProvider = Providers.cached(new GroupFactory(this.pageProvider, defaultScheduler, this.pageProviderB, 1));
        ArrayList lList = new ArrayList(1);
        List wList = Collections.emptyList();
        lList.add(this.groupProvider);
        this.pairThirteen = new ListPair(lList, wList);
        this.bundleProvider = Providers.cached(new BundleFactory(this.groupHolder, this.pairThirteen, defaultScheduler, appContext.resourceSource, 0));
        this.bundleHolder = new RetryHolder(viewBinder, this.clockProvider, 0);
        this.colorHolder = new ColorHolder(viewBinder, this.widgetProvider);
        this.layoutHolder = new LayoutHolder(viewBinder, appConfig.contextSource, appContext.dispatcher, this.threadPool, appConfig.imageSettings);
        this.dataHolder = new DataHolder(this.contextProvider, defaultScheduler, 0);
        // The arguments 8 and 4 match the calls that follow: eight addEntry calls (four config
        // request entries, colorHolder, layoutHolder, networkProvider and dataHolder) and four
        // addCollection calls (three config request sets and bundleHolder).
        SetBuilder setBuilder = new SetBuilder(8, 4);
        setBuilder.addEntry(this.appConfig.requestEntry);
        setBuilder.addEntry(this.appConfig.requestExtraEntry);
        setBuilder.addEntry(this.appConfig.requestAuxEntry);
        setBuilder.addCollection(this.appConfig.requestSets);
        setBuilder.addCollection(this.appConfig.requestExtraSets);
        setBuilder.addCollection(this.appConfig.requestAuxSets);
        setBuilder.addEntry(this.appConfig.requestLateEntry);
        setBuilder.addCollection(this.bundleHolder);
        setBuilder.addEntry(this.colorHolder);
        setBuilder.addEntry(this.layoutHolder);
        setBuilder.addEntry(this.networkProvider);
        setBuilder.addEntry(this.dataHolder);
        this.pairFourteen = setBuilder.build();
        // requestHolder takes the built pairFourteen, and presenterHolder below takes
        // requestHolder.
        this.requestHolder = new RequestHolder(viewBinder, this.pairFourteen, 0);
        this.storeHolderA = new StoreHolder(hostState);
        this.storeProvider = new StoreProvider(this.threadPool, this.storeHolderA, appConfig.inputSource, this.itemLoader);
        ArrayList oList = new ArrayList(1);
        ArrayList pDefListList = new ArrayList(1);
        pDefListList.add(this.appConfig.viewSets);
        oList.add(this.appConfig.viewEntries);
        this.pairFifteen = new ListPair(oList, pDefListList);
        this.viewHolder = new ViewSetHolder(this.pairFifteen);
        // presenterHolder gathers the service, request, store and view pieces. It must exist
        // before controllerHolder, which takes it as its first argument.
        this.presenterHolder = new PresenterHolder(this.itemSource, this.threadPool, this.serviceProvider, this.requestHolder, this.appConfig.presenterHandler, this.storeProvider, this.baseProvider, this.viewHolder);
        this.xHelper = new ViewInsets(viewBinder);
        this.yHelper = new ViewOffsets(viewBinder);
        this.lazyHolder = new LazyHolder();
        ValueProvider app2 = appConfig.contextSource;
        ActionHandler actionHandler = appConfig.actionHandler;
        ValueProvider res = appContext.executorProvider;
        // controllerHolder receives lazyHolder while the holder still has no delegate.
        this.controllerHolder = new ControllerHolder(this.presenterHolder, app2, this.xHelper, this.keyHolder, this.fileSource, this.yHelper, actionHandler, this.tabProvider, this.lazyHolder, res);
        this.controllerWrap = new ControllerWrapper(this.controllerHolder);
        ValueProvider ctxP = appConfig.contextSource;
        EventHandler eventHandler = appConfig.eventHandler;
        ImageSettings imageP = appConfig.imageSettings;
        // Setting the delegate here closes a cycle. The delegate factory needs controllerWrap,
        // which wraps controllerHolder, which already holds lazyHolder. It cannot be done before
        // controllerWrap exists, and the LazyValue built in buildController reads through this
        // same holder.
        LazyHolder.setDelegate(this.lazyHolder, new ControllerDelegateFactory(ctxP, eventHandler, imageP, this.controllerWrap, 1));
        this.clockHolder = new ClockHolder(viewBinder, this.clockProvider, 0);
        ConfigSource configSource4 = this.appConfig.configSource;
        ImageSettings imageP2 = this.appConfig.imageSettings;
        this.settingsHolder = new SettingsHolder(configSource4, imageP2);
        this.settingsProvider = Providers.cached(new SettingsFactory(this.settingsHolder, 1));
        this.settingsWrapper = new ChainHolder(viewBinder, this.settingsProvider);
        this.scheduledGatewayProvider = Providers.cached(new GatewayScheduleFactory(this.gatewayA, defaultScheduler, this.schedulerA, 0));
        ArrayList zList = new ArrayList(1);
        ArrayList alList = new ArrayList(3);
        alList.add(this.appConfig.eventQueueSets);
        alList.add(this.clockHolder);
        zList.add(this.settingsWrapper);
        alList.add(this.scheduledGatewayProvider);
        // pairSixteen has settingsWrapper as its only entry, with the config event queue sets,
        // clockHolder and scheduledGatewayProvider as set contributions.
        this.pairSixteen = new ListPair(zList, alList);
        this.eventQueueProvider = Providers.cached(new EventQueueFactory(this.appConfig.contextSource, this.pairSixteen, this.threadPool, 0));
        ValueProvider app4 = this.appConfig.contextSource;
        Dispatcher jb = this.appContext.dispatcher;
        ProviderSwitch nt = this.appContext.sessionSwitch;
        // resourceProvider comes before eventBusProvider because EventBusFactory takes it; it
        // receives appContext.sessionSwitch as its ProviderSwitch.
        this.resourceProvider = Providers.cached(new ResourceFactory(app4, jb, this.threadPool, nt));
        this.eventBusProvider = Providers.cached(new EventBusFactory(this.eventBus, this.appConfig.contextSource, this.resourceProvider));
        this.videoHolder = new MediaHolder(viewBinder, this.appConfig.videoSource);
        ArrayList bAList = new ArrayList(1);
        ArrayList lAList = new ArrayList(1);
        lAList.add(this.appConfig.videoSets);
        bAList.add(this.videoHolder);
        this.pairSeventeen = new ListPair(bAList, lAList);
        this.videoProvider = Providers.cached(new VideoFactory(this.pairSeventeen, 0));
        // stateHolderProvider is built last because it takes seventeen inputs, several of which
        // sit at the end of long chains above. These include the menu, list, form, event queue,
        // gateway, event bus, resource, video and theme providers.
        this.stateHolderProvider = Providers.cached(new StateHolderFactory(this.menuProvider, this.listProvider, this.appConfig.stateSource, this.formProvider, this.appConfig.snapshotSource, this.appContext.executorProvider, this.eventQueueProvider, this.gatewayA, this.eventBusProvider, this.resourceProvider, this.appContext.workerSource, this.videoProvider, this.appContext.wrapSource, this.appContext.joinSource, this.appContext.pageWrapSource, this.appContext.fallbackSource, this.themeProvider));
    }

    /**
     * Collects ten values in a fixed constructor order; the request state is rebuilt by
     * buildRequestState on every call rather than stored.
     */
    @Override
    public final InfoSnapshot createInfoSnapshot() {
        return new InfoSnapshot((MenuModel) this.menuProvider.provide(), (ThemeModel) this.themeProvider.provide(), (SheetModel) this.sheetProvider.provide(), (ListModel) this.listProvider.provide(), buildRequestState(), (SnapshotModel) this.appConfig.snapshotSource.provide(), (FormModel) this.formProvider.provide(), (ValidatorModel) this.validatorProvider.provide(), (FooterModel) this.footerProvider.provide(), (BundleModel) this.bundleProvider.provide());
    }

    /**
     * Passes the same ten values in the same order as createInfoSnapshot, wrapped in a
     * SettingsSnapshot instead.
     */
    @Override
    public final SettingsSnapshot createSettingsSnapshot() {
        return new SettingsSnapshot((MenuModel) this.menuProvider.provide(), (ThemeModel) this.themeProvider.provide(), (SheetModel) this.sheetProvider.provide(), (ListModel) this.listProvider.provide(), buildRequestState(), (SnapshotModel) this.appConfig.snapshotSource.provide(), (FormModel) this.formProvider.provide(), (ValidatorModel) this.validatorProvider.provide(), (FooterModel) this.footerProvider.provide(), (BundleModel) this.bundleProvider.provide());
    }

    /**
     * First builds an ActionController from host state, the service model, a fresh request state,
     * the controller spec, a PageContext and a listener group. It then adds the view side from
     * viewBinder, the event module, the tab model, a lazy value and an executor, and returns the
     * resulting ViewController.
     */
    @Override
    public final Controller buildController() {
        // activeEvent is read from hostState twice, once for the ActionController and once for the
        // PageContext, each time checked with Checks.notNull.
        ActiveState activeState = (ActiveState) this.hostState.activeState;
        Checks.notNull(activeState);
        ActiveEvent activeEv2 = (ActiveEvent) this.hostState.activeEvent;
        Checks.notNull(activeEv2);
        ServiceModel session = (ServiceModel) this.serviceProvider.provide();
        RequestState state = buildRequestState();
        ControllerSpec controller = this.appConfig.controllerModule.controller;
        ActiveEvent activeEv = (ActiveEvent) this.hostState.activeEvent;
        Checks.notNull(activeEv);
        String tabId = (String) this.hostState.tabId;
        InputModel inputStream = (InputModel) this.appConfig.inputSource.provide();
        PageData pageData = this.hostState.pageData();
        PageContext providers = new PageContext(activeEv, tabId, inputStream, pageData);
        BaseModel httpClient = (BaseModel) this.baseProvider.provide();
        // The listener group holds all of the controller module's controllerListeners first, then
        // one binding of the async executor to the default listener executor.
        ListenerSetBuilder listeners = new ListenerSetBuilder(2);
        listeners.addAll(this.appConfig.controllerModule.controllerListeners);
        AsyncExecutor asyncExecutor = (AsyncExecutor) this.appConfig.asyncExecutorSource.provide();
        ListenerExecutor pageListener = ListenerExecutors.defaultExecutor;
        Checks.notNull(pageListener);
        listeners.add(new ListenerBinding(asyncExecutor, pageListener));
        ListenerSet jobHandlers = listeners.build();
        ListenerGroup logger = new ListenerGroup(jobHandlers);
        ActionController actionHandler = new ActionController(activeState, activeEv2, session, state, controller, providers, httpClient, logger);
        Context context = (Context) this.appConfig.contextSource.provide();
        PageDefinition pageDef = this.viewBinder.pageDef;
        Checks.notNull(pageDef);
        View view = this.viewBinder.view;
        Checks.notNull(view);
        ViewBinder viewBinder = this.viewBinder;
        // viewDelegate is passed on without a Checks.notNull call, unlike binderDelegate, pageDef
        // and view.
        ViewDelegate viewDelegate = viewBinder.viewDelegate;
        BinderDelegate binderDelegate = viewBinder.binderDelegate;
        Checks.notNull(binderDelegate);
        ControllerEvents controllerEv = (ControllerEvents) this.appConfig.eventModule.controllerEvents;
        Checks.notNull(controllerEv);
        TabModel eventBuffer = (TabModel) this.tabProvider.provide();
        // The LazyValue wraps lazyHolder, whose delegate the constructor set after the controller
        // chain existed.
        LazyValue dataProvider = Providers.lazy(this.lazyHolder);
        Executor executor = (Executor) this.appContext.executorProvider.provide();
        return new ViewController(actionHandler, context, pageDef, view, viewDelegate, binderDelegate, controllerEv, eventBuffer, dataProvider, executor);
    }

    /**
     * Builds a new listener set on each call and passes it to viewBinder.createRequestState;
     * buildController and both snapshot methods call this method.
     */
    public final RequestState buildRequestState() {
        ViewBinder binder = this.viewBinder;
        int stateBuilder = ListenerSet.initialSize;
        ListenerSetBuilder listeners = new ListenerSetBuilder(12);
        // The order of adds is: three config entries, the HTTP client on the default executor, the
        // controller module's request listeners, requestLateEntry, then the clock, widget, server,
        // network and context bindings.
        listeners.add((ListenerBinding) this.appConfig.requestEntry.provide());
        listeners.add((ListenerBinding) this.appConfig.requestExtraEntry.provide());
        listeners.add((ListenerBinding) this.appConfig.requestAuxEntry.provide());
        HttpClient httpClient = (HttpClient) this.appConfig.httpClientSource.provide();
        // eventListener holds the default executor; it serves both the HTTP client binding and the
        // final context binding.
        ListenerExecutor eventListener = ListenerExecutors.defaultExecutor;
        Checks.notNull(eventListener);
        Set set = Bindings.singletonBinding(httpClient, eventListener);
        Checks.notNull(set);
        listeners.addAll(set);
        listeners.addAll(this.appConfig.controllerModule.requestListeners);
        // The empty set adds no listeners.
        Set set1 = Collections.emptySet();
        Checks.notNull(set1);
        listeners.addAll(set1);
        listeners.add((ListenerBinding) this.appConfig.requestLateEntry.provide());
        ClockModel clockModel = (ClockModel) this.clockProvider.provide();
        // controllerEv holds the background executor and is used for both the clock binding and
        // the ServerListener binding.
        ListenerExecutor controllerEv = ListenerExecutors.backgroundExecutor;
        Set set2 = Collections.singleton(new ListenerBinding(clockModel, controllerEv));
        Checks.notNull(set2);
        listeners.addAll(set2);
        WidgetModel layoutProvider = (WidgetModel) this.widgetProvider.provide();
        listeners.add(new ListenerBinding(layoutProvider, ListenerExecutors.widgetExecutor));
        Context appContext = (Context) this.appConfig.contextSource.provide();
        ServerConfig serverEv = this.appContext.serverModule.config;
        Checks.notNull(serverEv);
        // ServerListener is built from the activeEvent current at call time, so each request state
        // reflects the host's event when it is built.
        ActiveEvent origPageDef = (ActiveEvent) this.hostState.activeEvent;
        Checks.notNull(origPageDef);
        SearchEvents searchEv = this.appConfig.searchModule.searchEvents;
        Checks.notNull(searchEv);
        listeners.add(new ListenerBinding(new ServerListener(appContext, serverEv, origPageDef, searchEv), controllerEv));
        // networkProvider already supplies a ListenerBinding, so it is added as is, with no
        // executor chosen here.
        listeners.add((ListenerBinding) this.networkProvider.provide());
        ContextModel filterEv = (ContextModel) this.contextProvider.provide();
        listeners.add(new ListenerBinding(filterEv, eventListener));
        return binder.createRequestState(listeners.build());
    }

    /**
     * This method and the three resolvers after it each provide from one stored provider and cast
     * the result.
     */
    @Override
    public final SheetModel resolveHandlerA() {
        return (SheetModel) this.sheetProvider.provide();
    }

    @Override
    public final ServiceModel resolveSessionA() {
        return (ServiceModel) this.serviceProvider.provide();
    }

    @Override
    public final EventQueue resolveEventQueue() {
        return (EventQueue) this.eventQueueProvider.provide();
    }

    @Override
    public final StateHolder resolveStateHolder() {
        return (StateHolder) this.stateHolderProvider.provide();
    }

    @Override
    public final SnapshotBundle buildSnapshotBundle() {
        // The five values are cast to MenuModel, SheetModel, TabModel, EventQueue and GatewayModel
        // and passed in that order; the local names do not follow the types.
        MenuModel asset = (MenuModel) this.menuProvider.provide();
        SheetModel jsonReader = (SheetModel) this.sheetProvider.provide();
        TabModel lifecycle = (TabModel) this.tabProvider.provide();
        EventQueue jsonWriter = (EventQueue) this.eventQueueProvider.provide();
        GatewayModel sidecar = (GatewayModel) this.gatewayA.provide();
        return new SnapshotBundle(asset, jsonReader, lifecycle, jsonWriter, sidecar);
    }
}
