/*
 * Builds and holds one player's dependency graph. The constructor wires many providers and
 * factories from the root graph, the session graph, the host context and a surface binding, and
 * the create methods read from that wiring. Every ValueProvider field is wrapped with
 * CachedProviders.of and read through get(). Several values are gathered into ListPair objects,
 * each pairing two lists, which feed one factory each. createPlaybackController assembles a
 * PlaybackEnvironment from host executors, the media queue, cache flow, a request dispatcher, the
 * clock and handlers, then adds the surface binding values and a SurfaceTracker.
 */
package app.graph;

import android.view.View;

import checks.Ensure;
import events.EventHub;
import executors.ExecutorSources;
import modules.BaseModule;
import modules.ClockFactory;
import registry.GroupRegistry;
import state.StateHolder;
import timing.TimeSources;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class PlayerGraph extends GraphComponent {
    /**
     * Parent graph supplying shared sources such as clockSource, networkState, connectivityState,
     * userStateStore and rateMonitor.
     */
    public final RootGraph root;
    /**
     * Session-level graph supplying settings, playbackConfig, executionContext and the listener
     * and observer entries placed into the ListPair lists.
     */
    public final SessionGraph session;
    /**
     * Created per graph and shared by renderer, cacheState and syncSink.
     */
    public final BaseModule baseModule;
    /**
     * Supplies the runner, scheduler, session id and request info read by
     * createPlaybackController. It is also wrapped as sessionState and passed raw to errorHandler
     * and resultHandler.
     */
    public final HostContext host;
    /**
     * Its view, frame, layoutSpec, index and flags go straight to PlaybackController. The same
     * binding also builds dispatcher, reporter, decoderSink and overlaySink.
     */
    public final SurfaceBinding surfaceBinding;
    /**
     * Among the constructed providers, only drmFlow receives it.
     */
    public final StateHolder stateHolder;
    public final EventHub eventBus;
    /**
     * Host wrapper passed to most state factories, for example playbackState, bufferManager,
     * trackState, streamState, bridgeState and drmState.
     */
    public final HostProvider sessionState;
    public final ValueProvider playbackState;
    public final ValueProvider renderer;
    public final ValueProvider trackSelector;
    public final ValueProvider bufferManager;
    public final ValueProvider trackState;
    public final ValueProvider trackList;
    public final ValueProvider trackGroups;
    public final ValueProvider mediaSource;
    public final ValueProvider mediaPeriod;
    /**
     * Each ListPair field is passed to exactly one factory in the constructor, and none is wrapped
     * by CachedProviders.
     */
    public final ListPair itemSources;
    public final ValueProvider mediaQueue;
    public final ValueProvider clock;
    public final ValueProvider clockState;
    /**
     * Factory-typed fields such as this one, resultHandler, dispatcher and the sink factories are
     * stored unwrapped, unlike the ValueProvider fields.
     */
    public final ErrorHandlerFactory errorHandler;
    public final ResultHandlerFactory resultHandler;
    public final ValueProvider streamState;
    public final BindingFactory dispatcher;
    public final BindingFactory reporter;
    public final ValueProvider controllerState;
    public final ControllerHandleFactory controllerHandle;
    public final ListPair controllerList;
    public final ValueProvider controllerFlow;
    public final ValueProvider sessionFlow;
    public final ValueProvider authState;
    public final ValueProvider ratePolicy;
    public final ValueProvider pipeState;
    public final PipeSinkFactory pipeSink;
    public final ListPair outputList;
    public final ValueProvider outputFlow;
    public final ValueProvider handleState;
    public final ValueProvider reportState;
    public final ValueProvider reportSource;
    public final ListPair bridgeList;
    public final ValueProvider bridgeState;
    public final LinkFactory bridgeSink;
    public final BridgeHandleFactory bridgeHandle;
    public final ValueProvider timelineState;
    public final ListPair pipelineList;
    public final ValueProvider pipelineFlow;
    public final ValueProvider trackFlow;
    public final TrackHandleFactory trackHandle;
    public final ListPair trackSource;
    public final ValueProvider renderFlow;
    public final ValueProvider renderState;
    public final ListPair renderList;
    public final ValueProvider renderFlowIn;
    public final ValueProvider audioState;
    public final AudioSinkFactory audioSink;
    public final ListPair audioList;
    public final ValueProvider audioFlow;
    public final ValueProvider decoderState;
    public final DecoderSinkFactory decoderSink;
    public final ValueProvider cacheState;
    public final CacheSinkFactory cacheSink;
    public final ListPair cacheList;
    public final ValueProvider cacheFlow;
    public final ValueProvider syncState;
    public final SyncSinkFactory syncSink;
    public final ValueProvider syncHandle;
    public final ListPair syncList;
    public final ValueProvider syncFlow;
    public final ListPair metaList;
    public final ValueProvider metaState;
    public final ValueProvider metaSource;
    public final ListPair metaItems;
    public final ValueProvider metaFlow;
    public final ValueProvider textState;
    public final TextSinkFactory textSink;
    public final ListPair textList;
    public final TextSetFactory textSinkWrap;
    public final ValueProvider subtitleFlow;
    public final ListPair subtitleList;
    public final ValueProvider subtitleState;
    public final OverlaySinkFactory overlaySink;
    public final ValueProvider overlayState;
    public final ListPair overlayList;
    public final ValueProvider overlayFlow;
    public final ValueProvider drmState;
    public final ValueProvider drmFlow;
    public final ListPair drmList;
    public final ValueProvider drmHandle;
    public final ValueProvider graphState;

    @Override
    public PlaybackController createPlaybackController() {
        // Host executors are read and passed to Ensure.notNull before any provider is resolved.
        TaskRunner runner = (TaskRunner) this.host.runner;
        Ensure.notNull(runner);
        TaskScheduler scheduler = (TaskScheduler) this.host.scheduler;
        Ensure.notNull(scheduler);
        // mediaQueue and cacheFlow are the providers built from the itemSources and cacheList
        // pairs.
        MediaQueue queue = (MediaQueue) this.mediaQueue.get();
        CacheController cacheController = (CacheController) this.cacheFlow.get();
        HandlerInfo handlerInfo = this.session.settings.handlerInfo;
        // host.scheduler is read again here, so the environment and the request dispatcher both
        // get that same field's value.
        TaskScheduler requestScheduler = (TaskScheduler) this.host.scheduler;
        Ensure.notNull(requestScheduler);
        String sessionId = (String) this.host.sessionId;
        RequestClient requestClient = (RequestClient) this.session.requestClient.get();
        RequestInfo requestInfo = this.host.createRequestInfo();
        // The dispatcher combines the scheduler with the host session id, the session's request
        // client and a request info created by the host.
        RequestDispatcher requestDispatcher = new RequestDispatcher(requestScheduler, sessionId, requestClient, requestInfo);
        PlaybackClock playbackClock = (PlaybackClock) this.clock.get();
        int builderHint = ImmutableItems.BUILDER_HINT;
        // The handler list is the session's default handlers followed by one AnalyticsHandler, so
        // the analytics handler comes last in the set.
        ItemsBuilder builder = new ItemsBuilder(2);
        builder.addAll(this.session.settings.defaultHandlers);
        AnalyticsRecorder recorder = (AnalyticsRecorder) this.session.analyticsRecorder.get();
        TimeSource timeSource = TimeSources.DEFAULT;
        Ensure.notNull(timeSource);
        // The analytics handler pairs the session's analytics recorder with TimeSources.DEFAULT as
        // its time source.
        AnalyticsHandler analyticsHandler = new AnalyticsHandler(recorder, timeSource);
        builder.add(analyticsHandler);
        ImmutableItems handlers = builder.build();
        HandlerSet handlerSet = new HandlerSet(handlers);
        PlaybackEnvironment environment = new PlaybackEnvironment(runner, scheduler, queue, cacheController, handlerInfo, requestDispatcher, playbackClock, handlerSet);
        // The surface binding's fields are copied into locals and passed unchanged to the
        // PlaybackController.
        SurfaceBinding binding = this.surfaceBinding;
        View view = binding.view;
        SurfaceFrame frame = binding.frame;
        LayoutSpec layoutSpec = binding.layoutSpec;
        int index = binding.index;
        boolean enabled = binding.enabled;
        boolean attached = binding.attached;
        UserStateStore userStateStore = (UserStateStore) this.root.userStateStore.get();
        TaskRunner trackerRunner = (TaskRunner) this.host.runner;
        Ensure.notNull(trackerRunner);
        RateMonitor rateMonitor = (RateMonitor) this.root.rateMonitor.get();
        // The tracker takes the root's user state store and rate monitor together with the host
        // runner, which is read again and checked like the first one.
        SurfaceTracker surfaceTracker = new SurfaceTracker(userStateStore, trackerRunner, rateMonitor);
        return new PlaybackController(environment, view, frame, layoutSpec, index, enabled, attached, surfaceTracker);
    }

    @Override
    public PipelineHandle createBridge() {
        // Returns the value of pipelineFlow, which is built from pipelineList, cast to
        // PipelineHandle.
        return (PipelineHandle) this.pipelineFlow.get();
    }

    @Override
    public GraphTimeline createTimeline() {
        // Returns the value of graphState, cast to GraphTimeline.
        return (GraphTimeline) this.graphState.get();
    }

    /**
     * Each field is assigned only from fields already set above it. Java rejects reading a final
     * field before its assignment, so moving a line above a field it uses stops compilation.
     */
    public PlayerGraph(RootGraph root, SessionGraph session, HostContext host, SurfaceBinding binding) {
        this.root = root;
        this.session = session;
        // baseModule, stateHolder and eventBus are created new for each graph rather than taken
        // from root or session.
        this.baseModule = new BaseModule();
        this.host = host;
        this.surfaceBinding = binding;
        this.stateHolder = new StateHolder();
        this.eventBus = new EventHub();
        this.sessionState = new HostProvider(host);
        // playbackState combines the session playback config, the host wrapper and the root config
        // factory; renderer and cacheState both depend on it.
        this.playbackState = CachedProviders.of(new PlaybackStateFactory(session.playbackConfig, this.sessionState, root.configFactory, 0));
        this.renderer = CachedProviders.of(new RendererFactory(this.baseModule, this.playbackState));
        this.trackSelector = CachedProviders.of(new TrackSelectorFactory(root.selectorSource, 0));
        this.bufferManager = CachedProviders.of(new BufferManagerFactory(this.sessionState, 1));
        // trackState depends on bufferManager, and both trackList and trackGroups are built from
        // trackState, so they must follow it.
        this.trackState = CachedProviders.of(new TrackStateFactory(this.sessionState, root.contextFactory, this.bufferManager, DefaultFactories.TRACK_DEFAULTS, 0));
        this.trackList = CachedProviders.of(new LinkFactory(session.executionContext, this.trackState, 0));
        this.trackGroups = CachedProviders.of(new GroupFactory(this.trackState, this.trackSelector, GroupRegistry.DEFAULTS, 0));
        // mediaSource joins the track selector, list and groups with the root clock source and
        // media settings. mediaPeriod, timelineState, overlayState and graphState reuse it.
        this.mediaSource = CachedProviders.of(new MediaSourceFactory(this.trackSelector, this.trackList, root.clockSource, this.trackGroups, root.mediaSettings, 0));
        // This single background executor is shared by mediaPeriod and by the pipe, handle,
        // bridge, audio, cache, meta, text, subtitle and overlay factories below.
        ExecutorFactory backgroundExecutor = ExecutorSources.BACKGROUND;
        this.mediaPeriod = CachedProviders.of(new MediaPeriodFactory(this.mediaSource, backgroundExecutor, this.bufferManager, 0));
        int sizeHint = ListPair.SIZE_HINT;
        // Each pair is built from two lists whose initial capacities match the number of entries
        // added, mixing session-supplied entries with providers built here.
        List itemProviders = new ArrayList<>(1);
        List itemCollections = new ArrayList<>(3);
        itemCollections.add(session.itemListener);
        itemCollections.add(session.itemObserver);
        itemProviders.add(this.renderer);
        itemCollections.add(this.mediaPeriod);
        // itemSources holds renderer in its first list, and the session item listener, item
        // observer and mediaPeriod in its second.
        this.itemSources = new ListPair(itemProviders, itemCollections);
        this.mediaQueue = CachedProviders.of(new MediaQueueFactory(this.itemSources, 1));
        // clock wraps the shared ClockFactory.INSTANCE and feeds clockState, pipeState,
        // reportState, reportSource, renderState, audioState, syncHandle and textState.
        this.clock = CachedProviders.of(ClockFactory.INSTANCE);
        this.clockState = CachedProviders.of(new ClockStateFactory(this.clock, root.clockSource, 0));
        // errorHandler and resultHandler take the raw host rather than the sessionState wrapper.
        this.errorHandler = new ErrorHandlerFactory(host);
        this.resultHandler = new ResultHandlerFactory(host);
        this.streamState = CachedProviders.of(new StreamStateFactory(root.networkState, root.connectivityState, this.sessionState, this.resultHandler, session.eventLogger, 1));
        // dispatcher and reporter are two BindingFactory instances on the same surface binding
        // that differ only in their integer argument; both go into controllerState.
        this.dispatcher = new BindingFactory(binding, 4);
        this.reporter = new BindingFactory(binding, 1);
        // controllerHandle, pipeSink, bridgeHandle, cacheSink and textSink are all built from
        // controllerState, so it must precede each of them.
        this.controllerState = CachedProviders.of(new ControllerStateFactory(session.executionContext, root.clockSource, root.workerSource, this.errorHandler, this.sessionState, session.controllerOptions, this.streamState, this.dispatcher, this.reporter, root.controllerConfig, session.controllerExtras, root.reportingFactory, session.eventLogger));
        this.controllerHandle = new ControllerHandleFactory(this.controllerState);
        List controllerProviders = new ArrayList<>(3);
        List controllerCollections = new ArrayList<>(2);
        controllerProviders.add(session.controllerListener);
        controllerCollections.add(session.controllerObserver);
        controllerCollections.add(session.controllerMonitor);
        controllerProviders.add(this.clockState);
        controllerProviders.add(this.controllerHandle);
        // controllerList pairs the session controller listener, clockState and controllerHandle
        // with the session controller observer and monitor. controllerFlow is built from it and
        // later feeds syncState and graphState.
        this.controllerList = new ListPair(controllerProviders, controllerCollections);
        this.controllerFlow = CachedProviders.of(new ControllerFlowFactory(this.controllerList, 1));
        this.sessionFlow = CachedProviders.of(new SessionFlowFactory(session.executionContext, root.sessionStore, root.userStateStore, this.errorHandler, this.sessionState, root.networkState));
        this.authState = CachedProviders.of(new AuthStateFactory(session.executionContext, root.sessionStore, this.errorHandler, this.sessionState, root.networkState, root.rateMonitor, session.authOptions));
        // ratePolicy merges sessionFlow and authState, which share the execution context, session
        // store, error handler, host wrapper and network state.
        this.ratePolicy = CachedProviders.of(new MergeFactory(this.sessionFlow, this.authState, 1));
        this.pipeState = CachedProviders.of(new PipeStateFactory(this.clock, root.clockSource, 0));
        this.pipeSink = new PipeSinkFactory(this.controllerState, backgroundExecutor, 0);
        List outputProviders = new ArrayList<>(5);
        List outputCollections = new ArrayList<>(2);
        outputProviders.add(session.outputListener);
        outputProviders.add(session.outputObserver);
        outputCollections.add(session.outputMonitor);
        outputCollections.add(session.outputTracker);
        outputProviders.add(this.ratePolicy);
        outputProviders.add(this.pipeState);
        outputProviders.add(this.pipeSink);
        // outputList places ratePolicy, pipeState and pipeSink after the two session entries in
        // its first list.
        this.outputList = new ListPair(outputProviders, outputCollections);
        this.outputFlow = CachedProviders.of(new OutputFlowFactory(this.outputList, 1));
        // handleState, metaSource and subtitleFlow are each built from sessionFlow,
        // backgroundExecutor and authState, differing by factory class or integer argument.
        this.handleState = CachedProviders.of(new HandleStateFactory(this.sessionFlow, backgroundExecutor, this.authState, 0));
        this.reportState = CachedProviders.of(new ReportStateFactory(this.clock, root.clockSource));
        this.reportSource = CachedProviders.of(new ReportSourceFactory(this.clock, root.clockSource, 0));
        List bridgeProviders = new ArrayList<>(1);
        List bridgeCollections = new ArrayList<>(1);
        bridgeCollections.add(session.bridgeObserver);
        bridgeProviders.add(this.reportSource);
        this.bridgeList = new ListPair(bridgeProviders, bridgeCollections);
        this.bridgeState = CachedProviders.of(new BridgeStateFactory(this.bridgeList, this.sessionState, 1));
        // bridgeState is shared, because bridgeSink and audioSink are both built from it.
        this.bridgeSink = new LinkFactory(this.bridgeState, backgroundExecutor, 1);
        this.bridgeHandle = new BridgeHandleFactory(this.controllerState, backgroundExecutor, 0);
        // timelineState merges mediaSource with bufferManager and is the graph-built entry in the
        // second pipeline list.
        this.timelineState = CachedProviders.of(new MergeFactory(this.mediaSource, this.bufferManager, 0));
        List pipelineProviders = new ArrayList<>(6);
        List pipelineCollections = new ArrayList<>(3);
        pipelineProviders.add(session.pipelineListener);
        pipelineProviders.add(session.pipelineObserver);
        pipelineCollections.add(session.pipelineMonitor);
        pipelineCollections.add(session.pipelineTracker);
        pipelineProviders.add(this.handleState);
        pipelineProviders.add(this.reportState);
        pipelineProviders.add(this.bridgeSink);
        pipelineProviders.add(this.bridgeHandle);
        pipelineCollections.add(this.timelineState);
        // pipelineList has six entries in its first list and three in its second. The pipelineFlow
        // built from it is what createBridge returns, and it also feeds decoderState.
        this.pipelineList = new ListPair(pipelineProviders, pipelineCollections);
        this.pipelineFlow = CachedProviders.of(new PipelineFlowFactory(this.pipelineList, 0));
        this.trackFlow = CachedProviders.of(new TrackFlowFactory(this.sessionState, root.connectivityState, 0));
        this.trackHandle = new TrackHandleFactory(this.trackFlow);
        List trackProviders = new ArrayList<>(1);
        List trackCollections = new ArrayList<>(1);
        trackCollections.add(session.trackObserver);
        trackProviders.add(this.trackHandle);
        this.trackSource = new ListPair(trackProviders, trackCollections);
        this.renderFlow = CachedProviders.of(new RenderFlowFactory(this.trackSource, 1));
        this.renderState = CachedProviders.of(new RenderStateFactory(this.clock, root.clockSource, 0));
        List renderProviders = new ArrayList<>(1);
        List renderCollections = new ArrayList<>(1);
        renderCollections.add(session.renderObserver);
        renderProviders.add(this.renderState);
        this.renderList = new ListPair(renderProviders, renderCollections);
        // renderFlowIn is passed only to graphState.
        this.renderFlowIn = CachedProviders.of(new BindingFactory(this.renderList, 2));
        this.audioState = CachedProviders.of(new AudioStateFactory(this.clock, root.clockSource, 0));
        this.audioSink = new AudioSinkFactory(this.bridgeState, backgroundExecutor, 0);
        List audioProviders = new ArrayList<>(2);
        List audioCollections = new ArrayList<>(1);
        audioCollections.add(session.audioObserver);
        audioProviders.add(this.audioState);
        audioProviders.add(this.audioSink);
        this.audioList = new ListPair(audioProviders, audioCollections);
        this.audioFlow = CachedProviders.of(new BindingFactory(this.audioList, 1));
        // decoderState combines pipelineFlow and audioFlow, so the pipeline and audio wiring must
        // exist before it. decoderSink and overlaySink both pair it with the surface binding.
        this.decoderState = CachedProviders.of(new DecoderStateFactory(this.sessionState, this.pipelineFlow, this.audioFlow, 0));
        this.decoderSink = new DecoderSinkFactory(binding, this.decoderState, 0);
        this.cacheState = CachedProviders.of(new CacheStateFactory(this.baseModule, this.playbackState, 1));
        this.cacheSink = new CacheSinkFactory(this.controllerState, backgroundExecutor, 0);
        List cacheProviders = new ArrayList<>(6);
        List cacheCollections = new ArrayList<>(4);
        cacheProviders.add(session.cacheListener);
        cacheProviders.add(session.cacheObserver);
        cacheProviders.add(session.cacheMonitor);
        cacheCollections.add(session.cacheTracker);
        cacheCollections.add(session.cacheWatcher);
        cacheCollections.add(session.cacheReporter);
        cacheProviders.add(session.cacheLogger);
        cacheCollections.add(this.decoderSink);
        cacheProviders.add(this.cacheState);
        cacheProviders.add(this.cacheSink);
        // cacheList puts decoderSink after the three session cache entries in its second list, so
        // cacheFlow, which createPlaybackController reads, is built from a pair that includes the
        // decoder wiring.
        this.cacheList = new ListPair(cacheProviders, cacheCollections);
        this.cacheFlow = CachedProviders.of(new CacheFlowFactory(this.cacheList, 0));
        this.syncState = CachedProviders.of(new SyncStateFactory(this.controllerFlow, 0));
        this.syncSink = new SyncSinkFactory(this.baseModule, this.syncState, 1);
        this.syncHandle = CachedProviders.of(new LinkFactory(this.clock, root.clockSource, 2));
        List syncProviders = new ArrayList<>(2);
        List syncCollections = new ArrayList<>(1);
        syncCollections.add(session.syncObserver);
        syncProviders.add(this.syncSink);
        syncProviders.add(this.syncHandle);
        this.syncList = new ListPair(syncProviders, syncCollections);
        this.syncFlow = CachedProviders.of(new SyncFlowFactory(this.syncList, 0));
        // Empty sides use Collections.emptyList(), which is immutable, so adding to those lists
        // later would throw UnsupportedOperationException.
        List metaProviders = Collections.emptyList();
        List metaCollections = new ArrayList<>(1);
        metaCollections.add(session.metaObserver);
        this.metaList = new ListPair(metaProviders, metaCollections);
        this.metaState = CachedProviders.of(new MetaStateFactory(this.metaList));
        this.metaSource = CachedProviders.of(new GroupFactory(this.sessionFlow, backgroundExecutor, this.authState, 1));
        List metaItemProviders = new ArrayList<>(1);
        List metaItemCollections = Collections.emptyList();
        metaItemProviders.add(this.metaSource);
        this.metaItems = new ListPair(metaItemProviders, metaItemCollections);
        this.metaFlow = CachedProviders.of(new MetaFlowFactory(this.metaItems, 0));
        this.textState = CachedProviders.of(new TextStateFactory(this.clock, root.clockSource));
        this.textSink = new TextSinkFactory(this.controllerState, backgroundExecutor, 0);
        List textProviders = new ArrayList<>(2);
        List textCollections = new ArrayList<>(1);
        textCollections.add(session.textObserver);
        textProviders.add(this.textState);
        textProviders.add(this.textSink);
        this.textList = new ListPair(textProviders, textCollections);
        // textSinkWrap wraps textList and is then passed together with subtitleList into
        // subtitleState.
        this.textSinkWrap = new TextSetFactory(this.textList);
        this.subtitleFlow = CachedProviders.of(new SubtitleFlowFactory(this.sessionFlow, backgroundExecutor, this.authState, 1));
        List subtitleProviders = new ArrayList<>(1);
        List subtitleCollections = Collections.emptyList();
        subtitleProviders.add(this.subtitleFlow);
        this.subtitleList = new ListPair(subtitleProviders, subtitleCollections);
        this.subtitleState = CachedProviders.of(new SubtitleStateFactory(this.textSinkWrap, this.subtitleList, backgroundExecutor, root.workerSource, 0));
        this.overlaySink = new OverlaySinkFactory(binding, this.decoderState, 0);
        this.overlayState = CachedProviders.of(new OverlayStateFactory(this.mediaSource, backgroundExecutor, this.bufferManager, 0));
        List overlayProviders = Collections.emptyList();
        List overlayCollections = new ArrayList<>(3);
        overlayCollections.add(session.overlayObserver);
        overlayCollections.add(this.overlaySink);
        overlayCollections.add(this.overlayState);
        // overlayList has entries only in its second list: the session overlay observer,
        // overlaySink and overlayState.
        this.overlayList = new ListPair(overlayProviders, overlayCollections);
        this.overlayFlow = CachedProviders.of(new OverlayFlowFactory(session.playbackConfig, this.overlayList, this.sessionState, 0));
        this.drmState = CachedProviders.of(new DrmStateFactory(session.playbackConfig, root.contextFactory, this.sessionState, root.drmSettings));
        // drmState is built before drmFlow, which takes it. drmHandle's pair carries only the
        // session drm observer.
        this.drmFlow = CachedProviders.of(new DrmFlowFactory(this.stateHolder, session.playbackConfig, this.drmState));
        List drmProviders = Collections.emptyList();
        List drmCollections = new ArrayList<>(1);
        drmCollections.add(session.drmObserver);
        this.drmList = new ListPair(drmProviders, drmCollections);
        this.drmHandle = CachedProviders.of(new DrmHandleFactory(this.drmList, 0));
        // Built last because GraphStateFactory takes seventeen inputs spanning the output,
        // controller, sync, overlay, media, drm and render flows plus root sources; createTimeline
        // returns its value.
        this.graphState = CachedProviders.of(new GraphStateFactory(this.outputFlow, this.controllerFlow, session.graphSettings, this.syncFlow, session.graphOptions, root.clockSource, this.overlayFlow, this.mediaSource, this.drmFlow, this.drmState, root.controllerConfig, this.drmHandle, root.networkState, root.connectivityState, root.userStateStore, root.rateMonitor, this.renderFlowIn));
    }
}
