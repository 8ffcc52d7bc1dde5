/*
 * Builds an application's dependency graph in a single constructor and hands built objects to
 * callers through BaseGraph's overrides. Every field comes from the five constructor arguments,
 * from cacheStore, or from fields assigned earlier, so the assignment order is the dependency
 * order and a new entry must go after all of its inputs. Many entries are factories passed to
 * Memoizer.memoize. Related entries are gathered into ProviderSet values, each built from a list
 * of items and a list of groups, and a later factory consumes each set. buildAppComponent and the
 * three getters read values out of these sources with get.
 */
package app.graph;

import android.content.Context;

import cache.CacheStore;
import cache.ClockFactory;
import checks.Checks;
import config.Options;
import defaults.DefaultValues;
import events.EventChannel;
import executors.ExecutorHolder;
import keys.KeyRing;
import timing.TimeSources;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

/**
 * All fields here are public and final, so each is set exactly once: cacheStore by its
 * initializer, the rest in the constructor.
 */
public final class AppGraph extends BaseGraph {

    public final ParentGraph parent;
    public final DependencyGraph dependencies;
    public final Platform platform;
    public final EventChannel eventBus;
    public final KeyRing keyStore;
    public final NetworkClient networkClient;

    /**
     * Java runs this initializer before the constructor body, so cookieProvider, fileProvider and
     * pollingMonitor receive a built CacheStore rather than null.
     */
    public final CacheStore cacheStore = new CacheStore();
    public final Environment environment;
    public final Options options;

    public final ValueSource appStateProvider;
    public final ValueSource cookieProvider;
    public final ValueSource sessionProvider;
    public final ValueSource loggerProvider;
    public final ValueSource tokenProvider;
    public final ValueSource authProvider;
    public final ValueSource accountProvider;
    public final ValueSource userProvider;
    public final ValueSource profileProvider;
    /**
     * Each ProviderSet field is passed to one consumer in the constructor; featureSet, for
     * example, goes to clientProvider's factory.
     */
    public final ProviderSet featureSet;

    public final ValueSource clientProvider;
    public final ValueSource clockProvider;
    public final ValueSource syncProvider;
    public final SessionCache sessionCache;
    public final RequestCache requestCache;
    public final ValueSource syncEngineProvider;

    public final AdapterFactory adapterFactory;
    public final StorageFactory storageFactory;
    public final ValueSource messageStoreProvider;
    public final MessageRepository messageRepo;
    public final ValueSource eventProvider;
    public final ValueSource contactProvider;
    public final ValueSource notificationProvider;
    public final ValueSource conversationProvider;
    public final ValueSource mediaProvider;
    public final ProviderSet mediaSet;
    public final ValueSource routeProvider;
    public final TaskBinding connectivityMonitor;
    public final ReportBinding retryPolicy;
    public final ValueSource presenceProvider;
    public final ProviderSet listenerSet;
    public final ValueSource workScheduler;
    public final ValueSource httpProvider;
    public final DeviceInfo deviceInfo;

    public final ImageLoader imageLoader;
    public final FileCache fileCache;
    public final ValueSource thumbnailProvider;
    public final PushHandler pushHandler;
    public final ProviderSet handlerSet;
    public final ValueSource uiProvider;
    public final ValueSource chatProvider;
    public final ValueSource settingsProvider;
    public final DraftStore draftStore;
    public final ProviderSet interceptorSet;
    public final ValueSource filterProvider;
    public final ValueSource keyProvider;
    public final EncryptionHelper encryptionHelper;
    public final ProviderSet mapSet;
    public final ValueSource inboxProvider;
    public final ValueSource groupProvider;
    public final ProviderSet groupSet;
    public final ValueSource loginProvider;
    public final ValueSource fileProvider;
    public final LinkPreviewer linkPreviewer;
    public final ValueSource stickerProvider;
    public final StickerStore stickerStore;
    public final BackupProvider backupProvider;
    public final ProviderSet backupSet;
    public final ValueSource storageProvider;
    public final ValueSource emojiProvider;
    public final PollingMonitor pollingMonitor;
    public final ValueSource callProvider;
    public final StoreBinding callStore;
    public final ProviderSet callSet;
    public final ValueSource sharedPrefsProvider;
    public final ProviderSet settingSet;
    public final ValueSource searchProvider;
    public final ValueSource contactSyncProvider;
    public final LocaleProvider localeProvider;
    public final ProviderSet localeSet;
    public final ValueSource translationProvider;
    public final ValueSource stateProvider;
    public final TrackerBinding statsTracker;
    public final TrackerBinding reporter;

    public final ValueSource analyticsProvider;
    public final ReportBinding analyticsReporter;
    public final ProviderSet analyticsSet;
    public final CrashReporter crashReporter;
    public final ValueSource logProvider;
    public final ProviderSet logSet;

    public final ValueSource bootstrapProvider;
    public final ValueSource cleanupProvider;
    public final ProviderSet cleanupSet;
    public final ValueSource migrationProvider;
    public final ValueSource schemaProvider;
    public final ValueSource timerProvider;
    public final LifecycleWatcher lifecycleObserver;
    public final ProviderSet lifecycleSet;
    public final ValueSource appStartProvider;
    public final ValueSource mainComponent;

    public final ValueSource workerProvider;
    public final WorkerCreator workerFactory;
    public final RetryWorker retryWorker;
    public final ProviderSet workerSet;
    public final ValueSource sessionWorker;
    public final ValueSource serviceProvider;

    /**
     * The parent and dependency graphs supply shared inputs. platform also builds networkClient,
     * sessionCache and requestCache. environment is passed to plain objects such as
     * adapterFactory, fileCache and stickerStore.
     */
    public AppGraph(
            ParentGraph parent, DependencyGraph dependencies, Platform platform, Environment environment, Options options) {
        this.parent = parent;
        this.dependencies = dependencies;
        this.platform = platform;
        this.environment = environment;
        this.options = options;

        // These three are built before any provider because many factories below take
        // networkClient; eventBus is first read by timerProvider near the end.
        this.eventBus = new EventChannel();
        this.keyStore = new KeyRing();
        this.networkClient = new NetworkClient(platform);

        // cacheStore is already set by its initializer here; appStateProvider must precede
        // cookieProvider and fileProvider, which each take both of them.
        this.appStateProvider = Memoizer.memoize(new AppStateFactory(
                this.dependencies.contextSource, this.networkClient, this.parent.appStateSource, 0));
        this.cookieProvider = Memoizer.memoize(new CookieFactory(this.cacheStore, this.appStateProvider));
        this.sessionProvider = Memoizer.memoize(new SessionFactory(this.parent.sessionSource, 0));
        this.loggerProvider = Memoizer.memoize(new LoggerFactory(this.networkClient, 1));
        // loggerProvider has to exist before this line, and tokenProvider must come before
        // authProvider and accountProvider, which both take it.
        this.tokenProvider = Memoizer.memoize(new TokenFactory(
                this.networkClient, this.parent.appInfo, this.loggerProvider, ScheduleDefaults.DEFAULT, 0));
        this.authProvider = Memoizer.memoize(new TaskBinding(this.dependencies.workQueue, this.tokenProvider, 0));
        this.accountProvider = Memoizer.memoize(new AccountFactory(
                this.tokenProvider, this.sessionProvider, TimeSources.DEFAULT, 0));
        // userProvider needs sessionProvider, authProvider and accountProvider from above, and is
        // in turn read by profileProvider, presenceProvider, cleanupProvider and mainComponent.
        this.userProvider = Memoizer.memoize(new UserFactory(
                this.sessionProvider,
                this.authProvider,
                this.parent.timeSource,
                this.accountProvider,
                this.parent.accountSource,
                0));
        this.profileProvider = Memoizer.memoize(new ProfileFactory(
                this.userProvider, ExecutorHolder.BACKGROUND, this.loggerProvider, 0));

        int loaded = ProviderSet.LOADED;
        // The list capacities match the adds that follow, one item and three groups, though
        // ArrayList would grow past them. profileProvider goes to the groups list beside the two
        // dependency feature groups, and cookieProvider is the only item.
        List featureItems = new ArrayList<>(1);
        List featureGroups = new ArrayList<>(3);
        featureGroups.add(this.dependencies.builtinFeatures);
        featureGroups.add(this.dependencies.pluginFeatures);
        featureItems.add(this.cookieProvider);
        featureGroups.add(this.profileProvider);
        this.featureSet = new ProviderSet(featureItems, featureGroups);

        // clientProvider is read again by workerProvider, and buildAppComponent casts its value to
        // ClientHandle.
        this.clientProvider = Memoizer.memoize(new ClientFactory(this.featureSet, 1));

        // clockProvider wraps the ClockFactory.INSTANCE constant; every later factory that takes
        // it also takes parent.timeSource, and buildAppComponent reads its value as a ClockValue.
        this.clockProvider = Memoizer.memoize(ClockFactory.INSTANCE);

        this.syncProvider = Memoizer.memoize(
                new SyncFactory(this.clockProvider, this.parent.timeSource, 0));
        // Both caches are built from platform alone; in this constructor requestCache goes only to
        // syncEngineProvider, while sessionCache is shared by messageStoreProvider, eventProvider
        // and contactProvider.
        this.sessionCache = new SessionCache(platform);
        this.requestCache = new RequestCache(platform);
        this.syncEngineProvider = Memoizer.memoize(new SyncEngineFactory(
                this.parent.storeSource,
                this.parent.keySource,
                this.networkClient,
                this.requestCache,
                this.dependencies.configSource,
                1));

        this.adapterFactory = new AdapterFactory(environment, 1);
        this.storageFactory = new StorageFactory(environment);
        // messageStoreProvider takes thirteen inputs and must follow syncEngineProvider,
        // adapterFactory and storageFactory; the provider is then passed to messageRepo,
        // retryPolicy, draftStore, linkPreviewer and statsTracker.
        this.messageStoreProvider = Memoizer.memoize(new MessageStoreFactory(
                this.dependencies.workQueue,
                this.parent.timeSource,
                this.parent.httpSource,
                this.sessionCache,
                this.networkClient,
                this.dependencies.messageConfig,
                this.syncEngineProvider,
                this.adapterFactory,
                this.storageFactory,
                this.parent.messageSource,
                this.dependencies.messageLimits,
                this.parent.remoteConfigSource,
                this.dependencies.configSource));
        this.messageRepo = new MessageRepository(this.messageStoreProvider);
        // eventProvider and contactProvider are paired later: notificationProvider, chatProvider,
        // contactSyncProvider and logProvider each take both, so both must be assigned before the
        // first of those.
        this.eventProvider = Memoizer.memoize(new EventFactory(
                this.dependencies.workQueue,
                this.parent.eventSource,
                this.parent.workerSchedulerSource,
                this.sessionCache,
                this.networkClient,
                this.parent.storeSource));
        this.contactProvider = Memoizer.memoize(new ContactFactory(
                this.dependencies.workQueue,
                this.parent.eventSource,
                this.sessionCache,
                this.networkClient,
                this.parent.storeSource,
                this.parent.sessionManagerSource,
                this.dependencies.contactConfig));
        this.notificationProvider = Memoizer.memoize(new NotificationFactory(
                this.eventProvider, ExecutorHolder.BACKGROUND, this.contactProvider, 0));
        this.conversationProvider = Memoizer.memoize(new ConversationFactory(
                this.clockProvider, this.parent.timeSource));
        this.mediaProvider = Memoizer.memoize(new MediaFactory(
                this.clockProvider, this.parent.timeSource, 0));

        // mediaProvider is the single item and dependencies.mediaEntries the single group.
        // routeProvider reads this set and connectivityMonitor reads routeProvider, so the three
        // assignments keep this order.
        List mediaItems = new ArrayList<>(1);
        List mediaGroups = new ArrayList<>(1);
        mediaGroups.add(this.dependencies.mediaEntries);
        mediaItems.add(this.mediaProvider);
        this.mediaSet = new ProviderSet(mediaItems, mediaGroups);
        this.routeProvider = Memoizer.memoize(new RouteFactory(
                this.mediaSet, this.networkClient, 1));
        // connectivityMonitor and retryPolicy are plain objects, not passed through Memoizer, and
        // their one use in this constructor is as listener items below.
        this.connectivityMonitor = new TaskBinding(this.routeProvider, ExecutorHolder.BACKGROUND, 1);
        this.retryPolicy = new ReportBinding(this.messageStoreProvider, ExecutorHolder.BACKGROUND, 0);
        this.presenceProvider = Memoizer.memoize(new PresenceFactory(
                this.userProvider, this.loggerProvider, 0));

        // Six items and three groups. The two dependency listener lists plus notificationProvider,
        // conversationProvider, connectivityMonitor and retryPolicy are items, and
        // presenceProvider joins the two dependency group lists. workScheduler reads the set,
        // httpProvider reads workScheduler, and getWorkScheduler returns workScheduler's value.
        List listenerItems = new ArrayList<>(6);
        List listenerGroups = new ArrayList<>(3);
        listenerItems.add(this.dependencies.builtinListeners);
        listenerItems.add(this.dependencies.pluginListeners);
        listenerGroups.add(this.dependencies.builtinListenerGroups);
        listenerGroups.add(this.dependencies.pluginListenerGroups);
        listenerItems.add(this.notificationProvider);
        listenerItems.add(this.conversationProvider);
        listenerItems.add(this.connectivityMonitor);
        listenerItems.add(this.retryPolicy);
        listenerGroups.add(this.presenceProvider);
        this.listenerSet = new ProviderSet(listenerItems, listenerGroups);

        this.workScheduler = Memoizer.memoize(new WorkSchedulerFactory(this.listenerSet, 0));
        // httpProvider feeds deviceInfo, localeProvider and reporter, and buildAppComponent passes
        // its value to environment.bindings.
        this.httpProvider = Memoizer.memoize(new HttpFactory(
                this.workScheduler, this.networkClient, this.parent.httpSource));

        this.deviceInfo = new DeviceInfo(environment, this.httpProvider);
        // imageLoader and fileCache are used here only as inputs to thumbnailProvider, whose
        // source pushHandler wraps and whose value buildAppComponent binds through
        // Environment.thumbnailBinding.
        this.imageLoader = new ImageLoader(this.dependencies.workQueue, this.dependencies.imageConfig);
        this.fileCache = new FileCache(environment);
        this.thumbnailProvider = Memoizer.memoize(new ThumbnailFactory(
                this.imageLoader,
                this.dependencies.workQueue,
                this.parent.thumbnailSource,
                this.fileCache,
                DefaultValues.SHARED));
        this.pushHandler = new PushHandler(this.thumbnailProvider);

        // Four items and three groups: syncProvider, messageRepo and pushHandler join
        // dependencies.builtinHandlers as items, and deviceInfo joins the two dependency handler
        // group lists; uiProvider then reads the set.
        List handlerItems = new ArrayList<>(4);
        List handlerGroups = new ArrayList<>(3);
        handlerItems.add(this.dependencies.builtinHandlers);
        handlerGroups.add(this.dependencies.builtinHandlerGroups);
        handlerGroups.add(this.dependencies.pluginHandlerGroups);
        handlerItems.add(this.syncProvider);
        handlerItems.add(this.messageRepo);
        handlerGroups.add(this.deviceInfo);
        handlerItems.add(this.pushHandler);
        this.handlerSet = new ProviderSet(handlerItems, handlerGroups);

        this.uiProvider = Memoizer.memoize(new UiFactory(this.handlerSet, 1));
        // A second PresenceFactory instance, built from eventProvider and contactProvider rather
        // than userProvider and loggerProvider, so chatProvider's factory is separate from the one
        // behind presenceProvider.
        this.chatProvider = Memoizer.memoize(new PresenceFactory(
                this.eventProvider, this.contactProvider, 1));
        this.settingsProvider = Memoizer.memoize(new StoreBinding(
                this.clockProvider, this.parent.timeSource, 0));
        this.draftStore = new DraftStore(this.messageStoreProvider, ExecutorHolder.BACKGROUND, 0);

        // Five items and two groups: chatProvider, settingsProvider and draftStore join the two
        // dependency interceptor lists as items. filterProvider, which mainComponent reads later,
        // consumes the set.
        List interceptorItems = new ArrayList<>(5);
        List interceptorGroups = new ArrayList<>(2);
        interceptorItems.add(this.dependencies.builtinInterceptors);
        interceptorItems.add(this.dependencies.pluginInterceptors);
        interceptorGroups.add(this.dependencies.builtinInterceptorGroups);
        interceptorGroups.add(this.dependencies.pluginInterceptorGroups);
        interceptorItems.add(this.chatProvider);
        interceptorItems.add(this.settingsProvider);
        interceptorItems.add(this.draftStore);
        this.interceptorSet = new ProviderSet(interceptorItems, interceptorGroups);

        this.filterProvider = Memoizer.memoize(new FilterFactory(this.interceptorSet, 1));
        // keyProvider starts a chain: encryptionHelper wraps it, and mapSet holds encryptionHelper
        // as its single item next to dependencies.mapEntries. inboxProvider then reads mapSet.
        this.keyProvider = Memoizer.memoize(new KeyFactory(
                this.networkClient, this.parent.keySource, 0));
        this.encryptionHelper = new EncryptionHelper(this.keyProvider);

        List mapItems = new ArrayList<>(1);
        List mapGroups = new ArrayList<>(1);
        mapGroups.add(this.dependencies.mapEntries);
        mapItems.add(this.encryptionHelper);
        this.mapSet = new ProviderSet(mapItems, mapGroups);

        this.inboxProvider = Memoizer.memoize(new InboxFactory(this.mapSet, 1));
        this.groupProvider = Memoizer.memoize(new GroupFactory(
                this.clockProvider, this.parent.timeSource, 0));

        // groupProvider is the one item and dependencies.groupEntries the one group; loginProvider
        // reads the set and is passed to mainComponent at the end.
        List groupItems = new ArrayList<>(1);
        List groupGroups = new ArrayList<>(1);
        groupGroups.add(this.dependencies.groupEntries);
        groupItems.add(this.groupProvider);
        this.groupSet = new ProviderSet(groupItems, groupGroups);

        this.loginProvider = Memoizer.memoize(new LoginFactory(this.groupSet, 2));
        // fileProvider takes the same cacheStore and appStateProvider as cookieProvider, through a
        // different factory, and ends up as a backup item.
        this.fileProvider = Memoizer.memoize(new FileFactory(
                this.cacheStore, this.appStateProvider, 1));
        this.linkPreviewer = new LinkPreviewer(
                this.messageStoreProvider, ExecutorHolder.BACKGROUND, 0);
        this.stickerProvider = Memoizer.memoize(new StickerFactory(
                this.dependencies.workQueue,
                this.storageFactory,
                this.networkClient,
                this.parent.appInfo,
                DefaultValues.SHARED));
        this.stickerStore = new StickerStore(environment, this.stickerProvider);
        this.backupProvider = new BackupProvider(
                this.dependencies.contextSource,
                this.parent.appInfo,
                this.networkClient,
                this.dependencies.imageConfig);

        // Eight items and three groups. The four dependency backup lists are items, lateBackups
        // included even though it is added after the groups, followed by fileProvider,
        // linkPreviewer, stickerStore and backupProvider. The three dependency group lists are the
        // groups.
        List backupItems = new ArrayList<>(8);
        List backupGroups = new ArrayList<>(3);
        backupItems.add(this.dependencies.primaryBackups);
        backupItems.add(this.dependencies.secondaryBackups);
        backupItems.add(this.dependencies.extraBackups);
        backupGroups.add(this.dependencies.primaryBackupGroups);
        backupGroups.add(this.dependencies.secondaryBackupGroups);
        backupGroups.add(this.dependencies.extraBackupGroups);
        backupItems.add(this.dependencies.lateBackups);
        backupItems.add(this.fileProvider);
        backupItems.add(this.linkPreviewer);
        backupItems.add(this.stickerStore);
        backupItems.add(this.backupProvider);
        this.backupSet = new ProviderSet(backupItems, backupGroups);

        // storageProvider aggregates backupSet through SetAggregateFactory, the same factory class
        // sessionWorker uses for workerSet; buildAppComponent casts its value to StorageHandle.
        this.storageProvider = Memoizer.memoize(new SetAggregateFactory(this.backupSet, 0));
        // emojiProvider needs uiProvider, so it must follow the handler set; pollingMonitor then
        // takes it with cacheStore and becomes a call item.
        this.emojiProvider = Memoizer.memoize(new EmojiFactory(this.uiProvider, 0));
        this.pollingMonitor = new PollingMonitor(this.cacheStore, this.emojiProvider, 1);
        this.callProvider = Memoizer.memoize(new TaskBinding(
                this.clockProvider, this.parent.timeSource, 2));
        // callStore builds a StoreBinding from environment and stickerProvider, so it must come
        // after stickerProvider; settingsProvider's StoreBinding took clockProvider and
        // parent.timeSource instead.
        this.callStore = new StoreBinding(environment, this.stickerProvider);

        // Three items and one group: pollingMonitor, callProvider and callStore are items beside
        // dependencies.callEntries. sharedPrefsProvider reads the set and feeds both mainComponent
        // and serviceProvider.
        List callItems = new ArrayList<>(3);
        List callGroups = new ArrayList<>(1);
        callGroups.add(this.dependencies.callEntries);
        callItems.add(this.pollingMonitor);
        callItems.add(this.callProvider);
        callItems.add(this.callStore);
        this.callSet = new ProviderSet(callItems, callGroups);

        this.sharedPrefsProvider = Memoizer.memoize(new SharedPrefsFactory(this.callSet, 0));

        // The items list is the immutable Collections.emptyList, so settingSet's entries come only
        // from dependencies.settingEntries; calling add on that list would throw
        // UnsupportedOperationException.
        List settingItems = Collections.emptyList();
        List settingGroups = new ArrayList<>(1);
        settingGroups.add(this.dependencies.settingEntries);
        this.settingSet = new ProviderSet(settingItems, settingGroups);

        this.searchProvider = Memoizer.memoize(new SearchFactory(this.settingSet));
        // AccountFactory is reused with eventProvider, the background executor and
        // contactProvider, which differ from accountProvider's inputs; the result becomes the
        // single item of localeSet.
        this.contactSyncProvider = Memoizer.memoize(new AccountFactory(
                this.eventProvider,
                ExecutorHolder.BACKGROUND,
                this.contactProvider,
                1));
        this.localeProvider = new LocaleProvider(environment, this.httpProvider, 1);

        // contactSyncProvider goes in as the single item and localeProvider as the single group;
        // translationProvider reads the set.
        List localeItems = new ArrayList<>(1);
        List localeGroups = new ArrayList<>(1);
        localeItems.add(this.contactSyncProvider);
        localeGroups.add(this.localeProvider);
        this.localeSet = new ProviderSet(localeItems, localeGroups);

        this.translationProvider = Memoizer.memoize(new TranslationFactory(this.localeSet, 0));
        this.stateProvider = Memoizer.memoize(new StateFactory(
                this.clockProvider, this.parent.timeSource));
        // statsTracker and reporter are both TrackerBinding objects built from different inputs;
        // statsTracker becomes an analytics item and reporter an analytics group.
        this.statsTracker = new TrackerBinding(
                this.messageStoreProvider, ExecutorHolder.BACKGROUND, 0);
        this.reporter = new TrackerBinding(environment, this.httpProvider);
        // analyticsProvider is read by analyticsReporter, retryWorker and buildAppComponent's
        // analytics binding, so it precedes all three.
        this.analyticsProvider = Memoizer.memoize(new ReportBinding(
                this.dependencies.workQueue, this.dependencies.configSource, 2));
        this.analyticsReporter = new ReportBinding(
                environment, this.analyticsProvider);

        // Three items and two groups: stateProvider, statsTracker and analyticsReporter are items,
        // and reporter joins dependencies.analyticsEntries as a group; crashReporter wraps the
        // set.
        List analyticsItems = new ArrayList<>(3);
        List analyticsGroups = new ArrayList<>(2);
        analyticsGroups.add(this.dependencies.analyticsEntries);
        analyticsItems.add(this.stateProvider);
        analyticsItems.add(this.statsTracker);
        analyticsGroups.add(this.reporter);
        analyticsItems.add(this.analyticsReporter);
        this.analyticsSet = new ProviderSet(analyticsItems, analyticsGroups);

        this.crashReporter = new CrashReporter(this.analyticsSet);

        this.logProvider = Memoizer.memoize(new LogFactory(
                this.eventProvider, ExecutorHolder.BACKGROUND, this.contactProvider, 1));
        // logProvider is the only item and the groups list is the immutable empty list;
        // bootstrapProvider takes this set together with crashReporter.
        List logItems = new ArrayList<>(1);
        List logGroups = Collections.emptyList();
        logItems.add(this.logProvider);
        this.logSet = new ProviderSet(logItems, logGroups);

        // buildAppComponent later reads bootstrapProvider's value as its CacheConfig argument.
        this.bootstrapProvider = Memoizer.memoize(new BootstrapFactory(
                this.crashReporter,
                this.logSet,
                ExecutorHolder.BACKGROUND,
                this.parent.httpSource,
                0));
        this.cleanupProvider = Memoizer.memoize(new CleanupFactory(
                this.userProvider, ExecutorHolder.BACKGROUND, this.loggerProvider, 0));

        // cleanupSet has no items, only dependencies.cleanupEntries and cleanupProvider as groups;
        // migrationProvider consumes it, and mainComponent takes migrationProvider.
        List cleanupItems = Collections.emptyList();
        List cleanupGroups = new ArrayList<>(2);
        cleanupGroups.add(this.dependencies.cleanupEntries);
        cleanupGroups.add(this.cleanupProvider);
        this.cleanupSet = new ProviderSet(cleanupItems, cleanupGroups);

        this.migrationProvider = Memoizer.memoize(new MigrationFactory(
                this.dependencies.contextSource,
                this.cleanupSet,
                this.networkClient,
                0));
        // schemaProvider must precede timerProvider, which takes it along with eventBus and the
        // context source; both then go into mainComponent.
        this.schemaProvider = Memoizer.memoize(new SchemaFactory(
                this.dependencies.contextSource,
                this.parent.appInfo,
                this.networkClient,
                this.parent.schemaSource));
        this.timerProvider = Memoizer.memoize(new TimerFactory(
                this.eventBus, this.dependencies.contextSource, this.schemaProvider));

        // lifecycleObserver is the one item next to dependencies.lifecycleEntries;
        // appStartProvider reads lifecycleSet and is one of mainComponent's inputs.
        this.lifecycleObserver = new LifecycleWatcher(
                environment, this.parent.timeSource, 1);
        List lifecycleItems = new ArrayList<>(1);
        List lifecycleGroups = new ArrayList<>(1);
        lifecycleGroups.add(this.dependencies.lifecycleEntries);
        lifecycleItems.add(this.lifecycleObserver);
        this.lifecycleSet = new ProviderSet(lifecycleItems, lifecycleGroups);

        this.appStartProvider = Memoizer.memoize(
                new AppStartFactory(this.lifecycleSet, 0));

        // mainComponent takes seventeen inputs, eight of them providers built above, so it has to
        // be assigned after all of them; getMainComponent returns its value.
        this.mainComponent = Memoizer.memoize(new MainComponentFactory(
                this.filterProvider,
                this.uiProvider,
                this.dependencies.componentConfig,
                this.sharedPrefsProvider,
                this.dependencies.componentState,
                this.parent.timeSource,
                this.migrationProvider,
                this.userProvider,
                this.timerProvider,
                this.schemaProvider,
                this.parent.messageSource,
                this.appStartProvider,
                this.parent.storeSource,
                this.parent.keySource,
                this.parent.workerSchedulerSource,
                this.parent.sessionManagerSource,
                this.loginProvider));

        // The worker chain runs from clientProvider to workerProvider to workerFactory. workerSet
        // holds retryWorker as its item and workerFactory as its group, sessionWorker aggregates
        // it, and serviceProvider combines sessionWorker with sharedPrefsProvider.
        this.workerProvider = Memoizer.memoize(
                new WorkerProviderFactory(this.clientProvider));
        this.workerFactory = new WorkerCreator(this.workerProvider, 0);
        this.retryWorker = new RetryWorker(environment, this.analyticsProvider, 0);

        List workerItems = new ArrayList<>(1);
        List workerGroups = new ArrayList<>(1);
        workerGroups.add(this.workerFactory);
        workerItems.add(this.retryWorker);
        this.workerSet = new ProviderSet(workerItems, workerGroups);

        this.sessionWorker = Memoizer.memoize(new SetAggregateFactory(this.workerSet, 1));
        // MediaFactory is reused with sharedPrefsProvider and sessionWorker, which differ from
        // mediaProvider's inputs; getServiceProvider returns this source's value.
        this.serviceProvider = Memoizer.memoize(new MediaFactory(
                this.sharedPrefsProvider, this.sessionWorker, 1));
    }

    /**
     * Builds a new ClientComponent on each call. NetworkManager, ChannelProvider, Credentials and
     * FieldsHelper are constructed fresh, while the other arguments are read from platform,
     * environment, options or the stored sources via get.
     */
    @Override
    public ClientComponent buildAppComponent() {
        // credentialsHolder and networkInfo are checked with Checks.requireNonNull before any
        // source's get runs, and both go into ChannelProvider.
        CredentialsHolder credentialsHolder = (CredentialsHolder) this.platform.credentialsHolder;
        Checks.requireNonNull(credentialsHolder);
        NetworkDetails networkInfo = (NetworkDetails) this.platform.networkDetails;
        Checks.requireNonNull(networkInfo);
        ClientHandle storage = (ClientHandle) this.clientProvider.get();
        StorageHandle storageBuilder = (StorageHandle) this.storageProvider.get();
        SettingsValue settings = this.dependencies.module.settings;
        // platform.networkDetails is read a second time as protocolVersion and checked again; this
        // reference goes to NetworkManager, while networkInfo goes to ChannelProvider.
        NetworkDetails protocolVersion = (NetworkDetails) this.platform.networkDetails;
        Checks.requireNonNull(protocolVersion);
        String accountHash = (String) this.platform.accountHash;
        IoThreadPool ioThreadPool = (IoThreadPool) this.dependencies.ioThreadPoolSource.get();
        AuthManager authManager = this.platform.authManager();
        // NetworkManager is assembled from protocolVersion, accountHash, the I/O thread pool and
        // platform.authManager(), and becomes one of ChannelProvider's inputs.
        NetworkManager networkManager = new NetworkManager(
                protocolVersion,
                accountHash,
                ioThreadPool,
                authManager);
        ClockValue deviceInfo = (ClockValue) this.clockProvider.get();
        int marker = ValueSet.MARKER;
        // storageFields starts from module.baseEntries and adds one MessageHelper built from the
        // event handler source and AnalyticsSinks.DEFAULT; StorageOptions wraps the built set.
        ValueSetBuilder storageFieldsBuilder = new ValueSetBuilder(2);
        storageFieldsBuilder.addAll(this.dependencies.module.baseEntries);
        EventHandler handler = (EventHandler) this.dependencies.eventHandlerSource.get();
        AnalyticsSink analytics = AnalyticsSinks.DEFAULT;
        Checks.requireNonNull(analytics);
        storageFieldsBuilder.add(new MessageHelper(handler, analytics));
        ValueSet storageFields = storageFieldsBuilder.build();
        StorageOptions storageOptions = new StorageOptions(storageFields);
        // ChannelProvider receives the eight values gathered above and becomes the first
        // ClientComponent argument.
        ChannelProvider channelProvider = new ChannelProvider(
                credentialsHolder,
                networkInfo,
                storage,
                storageBuilder,
                settings,
                networkManager,
                deviceInfo,
                storageOptions);
        // The rest of ClientComponent's inputs follow: context comes from the dependency graph,
        // while log and level come from environment and options.
        Context context = (Context) this.dependencies.contextSource.get();
        LogSink log = this.environment.log;
        int level = this.options.level;
        WorkerScheduler workerScheduler = (WorkerScheduler) this.parent.workerSchedulerSource.get();
        // The credentials holder is read and checked once more, this time for Credentials together
        // with the parent graph's worker scheduler and session manager.
        CredentialsHolder holder = (CredentialsHolder) this.platform.credentialsHolder;
        Checks.requireNonNull(holder);
        SessionManager sessionManager = (SessionManager) this.parent.sessionManagerSource.get();
        Credentials credentials = new Credentials(
                workerScheduler,
                holder,
                sessionManager);
        ApiClient apiClient = this.environment.apiClient;
        Checks.requireNonNull(apiClient);
        // fields combines every binding returned by environment.bindings for the HTTP handle with
        // one thumbnail binding and one analytics binding; FieldsHelper wraps the built set.
        ValueSetBuilder fieldsBuilder = new ValueSetBuilder(3);
        Set bindings = this.environment.bindings((HttpHandle) this.httpProvider.get());
        Checks.requireNonNull(bindings);
        fieldsBuilder.addAll(bindings);
        fieldsBuilder.add(Environment.thumbnailBinding((ThumbnailService) this.thumbnailProvider.get()));
        fieldsBuilder.add(Environment.analyticsBinding((AnalyticsService) this.analyticsProvider.get()));
        ValueSet fields = fieldsBuilder.build();
        FieldsHelper fieldsHelper = new FieldsHelper(fields);
        // bootstrapProvider's value is cast to CacheConfig and passed as the last argument.
        CacheConfig cacheConfig = (CacheConfig) this.bootstrapProvider.get();
        return new ClientComponent(
                channelProvider,
                context,
                log,
                level,
                credentials,
                apiClient,
                fieldsHelper,
                cacheConfig);
    }

    /**
     * Returns workScheduler's value cast to WorkScheduler; a value of another type would raise
     * ClassCastException here.
     */
    @Override
    public WorkScheduler getWorkScheduler() {
        return (WorkScheduler) this.workScheduler.get();
    }

    /**
     * Returns serviceProvider's value cast to ServiceHandle.
     */
    @Override
    public ServiceHandle getServiceProvider() {
        return (ServiceHandle) this.serviceProvider.get();
    }

    /**
     * Returns mainComponent's value cast to MainComponent.
     */
    @Override
    public MainComponent getMainComponent() {
        return (MainComponent) this.mainComponent.get();
    }
}
