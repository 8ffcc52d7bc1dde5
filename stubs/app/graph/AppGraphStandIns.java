// Stands in for the mobile-ads / Play-services SDK.
package app.graph;

class AccountFactory { AccountFactory(Object... a) {} }
class ActionController { ActionController(Object... a) {} }
interface ActionHandler {}
interface ActiveEvent {}
interface ActiveState {}
class ActivityObserverFactory { ActivityObserverFactory(Object... a) {} }
class AdCacheFactory { AdCacheFactory(Object... a) {} }
class AdEventFactory { AdEventFactory(Object... a) {} }
class AdEventListenerFactory { AdEventListenerFactory(Object... a) {} }
class AdEventNotifierFactory { AdEventNotifierFactory(Object... a) {} }
class AdEventSourceFactory { AdEventSourceFactory(Object... a) {} }
class AdLimiterFactory { AdLimiterFactory(Object... a) {} }
class AdListFactory { AdListFactory(Object... a) {} }
interface AdLoader {}
class AdLoaderFactory { AdLoaderFactory(Object... a) {} }
interface AdLoaderService {}
class AdLoaderServiceFactory { AdLoaderServiceFactory(Object... a) {} }
interface AdModule {}
class AdPipelineFactory { AdPipelineFactory(Object... a) {} }
interface AdRenderer {}
class AdRouterFactory { AdRouterFactory(Object... a) {} }
interface AdService {}
class AdSetFactory { AdSetFactory(Object... a) {} }
class AdSlotFactory { AdSlotFactory(Object... a) {} }
class AdSourceBridgeFactory { AdSourceBridgeFactory(Object... a) {} }
class AdSourceHandlerFactory { AdSourceHandlerFactory(Object... a) {} }
class AdSourceHelperFactory { AdSourceHelperFactory(Object... a) {} }
class AdSourceHolderFactory { AdSourceHolderFactory(Object... a) {} }
class AdSourceProviderFactory { AdSourceProviderFactory(Object... a) {} }
class AdStoreFactory { AdStoreFactory(Object... a) {} }
class AdapterBridgeFactory { AdapterBridgeFactory(Object... a) {} }
class AdapterFactory { AdapterFactory(Object... a) {} }
class AdapterFactoryImpl { AdapterFactoryImpl(Object... a) {} }
class AdapterGateFactory { AdapterGateFactory(Object... a) {} }
class AdapterHolderFactory { AdapterHolderFactory(Object... a) {} }
class AdapterProviderImpl { AdapterProviderImpl(Object... a) {} }
class AdapterRegistryFactory { AdapterRegistryFactory(Object... a) {} }
class AdapterRouterFactory { AdapterRouterFactory(Object... a) {} }
class AdapterSetImpl { AdapterSetImpl(Object... a) {} }
class AdapterSinkFactory { AdapterSinkFactory(Object... a) {} }
class AdapterSourceFactory { AdapterSourceFactory(Object... a) {} }
class AdapterSourceImpl { AdapterSourceImpl(Object... a) {} }
interface AdapterState {}
interface Alerts {}
class AlertsFactory { AlertsFactory(Object... a) {} }
class AnalyticsHandler { AnalyticsHandler(Object... a) {} }
interface AnalyticsRecorder {}
interface AnalyticsService {}
interface AnalyticsSink {}
class AnalyticsSinks { static AnalyticsSink DEFAULT; }
interface ApiClient {}
class AppContext { Object hostInfo; }
class AppContextFactory { AppContextFactory(Object... a) {} }
class AppFactory { AppFactory(Object... a) {} }
class AppInfoFactory { AppInfoFactory(Object... a) {} }
class AppMeasurementConsentFactory { AppMeasurementConsentFactory(Object... a) {} }
class AppOptionsComponent implements RequestComponent { AppOptionsComponent(Object... a) {} }
class AppRequestComponent implements RequestComponent { AppRequestComponent(Object... a) {} }
class AppStartFactory { AppStartFactory(Object... a) {} }
class AppStateFactory { AppStateFactory(Object... a) {} }
interface AsyncExecutor {}
interface AsyncLoader {
  int getVersionCode();
  TaskFuture loadContextAsync();
}
class AttributeControllerFactory { AttributeControllerFactory(Object... a) {} }
interface AudioConfig {}
interface AudioProcessor {
  java.nio.ByteBuffer EMPTY_BUFFER = null;
  boolean configure(int a, int b, int c) throws UnsupportedAudioFormatException;
  void flush();
  java.nio.ByteBuffer getOutput();
  int getOutputChannelCount();
  boolean isActive();
  boolean isEnded();
  void queueEndOfStream();
  void queueInput(java.nio.ByteBuffer a);
  void release();
  void reset();
}
class AudioSinkFactory { AudioSinkFactory(Object... a) {} }
class AudioStateFactory { AudioStateFactory(Object... a) {} }
class AuthAdapterFactory { AuthAdapterFactory(Object... a) {} }
class AuthBridgeFactory { AuthBridgeFactory(Object... a) {} }
class AuthFactory { AuthFactory(Object... a) {} }
class AuthHolderFactory { AuthHolderFactory(Object... a) {} }
class AuthInitImpl { AuthInitImpl(Object... a) {} }
interface AuthManager {}
class AuthProviderFactory { AuthProviderFactory(Object... a) {} }
class AuthProviderWrapper { AuthProviderWrapper(Object... a) {} }
interface AuthState {}
class AuthStateFactory { AuthStateFactory(Object... a) {} }
class AverageFactory { AverageFactory(Object... a) {} }
interface AverageService {}
class BackgroundTaskFactory { BackgroundTaskFactory(Object... a) {} }
class BackupProvider { BackupProvider(Object... a) {} }
class BandFactory { BandFactory(Object... a) {} }
interface BandService {}
class BannerHandlerFactory { BannerHandlerFactory(Object... a) {} }
class BannerSourceFactory { BannerSourceFactory(Object... a) {} }
class BaseComponent {
  Object adapterRegistryProvider;
  Object analyticsModule;
  Object appRegistry;
  Object browserProvider;
  Object clientProvider;
  Object configProvider;
  Object contextModule;
  Object cookieFactory;
  Object credentialsModule;
  DataSourceSettings dataSourceSettings;
  Object dataStoreProvider;
  Object debugProvider;
  Decoder decoder;
  Object deviceProvider;
  Object diskProvider;
  Dispatcher dispatcher;
  Object eventLoggerProvider;
  ValueProvider executorProvider;
  ValueProvider fallbackSource;
  Object gatewayConfigProvider;
  ValueProvider gatewaySource;
  Object idProvider;
  Object installReferrerProvider;
  ValueProvider joinSource;
  Object localeProvider;
  Object loggingModule;
  Object mainExecutorProvider;
  Object measurementModule;
  Object metadataProvider;
  Object networkStateProvider;
  Object packageInfoProvider;
  ValueProvider pageConfigSource;
  ValueProvider pageWrapSource;
  ValueProvider parserSource;
  Object pingProvider;
  Object preferencesStoreProvider;
  Object rankingProvider;
  Object rendererConfigProvider;
  Object reporterProvider;
  ValueProvider resourceSource;
  Object scheduledExecutorProvider;
  ServerModule serverModule;
  Object sessionStoreProvider;
  ProviderSwitch sessionSwitch;
  Object signals;
  Object templateProvider;
  Object threadPoolProvider;
  Object timeProvider;
  Object timerModule;
  TimingInfo timing;
  Object userAgentProvider;
  Object versionModule;
  Object viewModule;
  Object workerProvider;
  ValueProvider workerSource;
  ValueProvider wrapSource;
  AdService adService() { return null; }
  AverageService averageService() { return null; }
  BandService bandService() { return null; }
  Snapshot createSnapshot() { return null; }
  EntryService entryService() { return null; }
  EventGraph eventGraph() { return null; }
  Alerts getAlerts() { return null; }
  ConfigView getConfig() { return null; }
  Feed getFeed() { return null; }
  History getHistory() { return null; }
  MetricsView getMetrics() { return null; }
  RegistryContent getRegistry() { return null; }
  Status getStatus() { return null; }
  PolicyService policyService() { return null; }
  SessionBundle sessionBundle() { return null; }
  SettingsService settingsService() { return null; }
  StorageService storageService() { return null; }
  SumService sumService() { return null; }
  TagService tagService() { return null; }
}
class BaseComponentGraph {
  Controller buildController() { return null; }
  SnapshotBundle buildSnapshotBundle() { return null; }
  InfoSnapshot createInfoSnapshot() { return null; }
  SettingsSnapshot createSettingsSnapshot() { return null; }
  EventQueue resolveEventQueue() { return null; }
  SheetModel resolveHandlerA() { return null; }
  ServiceModel resolveSessionA() { return null; }
  state.StateHolder resolveStateHolder() { return null; }
}
class BaseEnvironment {
  EnvSettings settings;
  EnvState state;
  static Object hostSignal(HostService a) { return null; }
  static Object loaderSignal(AdLoaderService a) { return null; }
}
class BaseGraph {
  Object adEntriesPrimary;
  Object adEntriesSecondary;
  ValueProvider adEventTarget;
  AdSetFactory adSetFactory;
  Object adapterSource;
  Object appInfo;
  Object appStateSource;
  BaseComponent base;
  Object channelEntries;
  Object chunkEntries;
  Object configSource;
  Object consentEntries;
  Object eventEntries;
  ValueProvider eventOutput;
  Object exporterSource;
  Object fetchConfig;
  Object fetchSettings;
  Object flagEntries;
  Object handlerEntriesFirst;
  Object handlerEntriesSecond;
  Object handlerEntriesThird;
  Object handlerEntryFirst;
  Object handlerEntryFourth;
  Object handlerEntrySecond;
  Object handlerEntryThird;
  ValueProvider hostProvider;
  ValueProvider identifierProvider;
  ValueProvider linkProvider;
  ValueProvider loaderOutput;
  Object networkSource;
  Object policyEntries;
  ValueProvider queueProvider;
  Object renderFlags;
  Object renderPolicy;
  Object renderSettings;
  ValueProvider requestBuilderProvider;
  Object settings;
  Object settingsEntriesPrimary;
  Object settingsEntriesSecondary;
  Object settingsEntryPrimary;
  Object settingsEntrySecondary;
  Object sinkConfig;
  Source source;
  Object storageEntriesPrimary;
  Object storageEntriesSecondary;
  Object storageEntryPrimary;
  Object storageEntrySecondary;
  Object tagEntriesPrimary;
  Object tagEntriesSecondary;
  Object tagEntryPrimary;
  Object tagEntrySecondary;
  Object tagSourceEntries;
  Object timeSource;
  Object totalEntries;
  ViewFactory viewFactory;
  ClientComponent buildAppComponent() { return null; }
  InitRuntime getInitRuntime() { return null; }
  MainComponent getMainComponent() { return null; }
  ServiceHandle getServiceProvider() { return null; }
  WorkScheduler getWorkScheduler() { return null; }
  SubGraph newSubGraph(SubGraphRequest a, SubGraphModule b) { return null; }
  RendererCollection renderers() { return null; }
  RootService root() { return null; }
  Signals signals() { return null; }
  TimeSource timeSource() { return null; }
}
interface BaseModel {}
class BatchAdapterFactory { BatchAdapterFactory(Object... a) {} }
class BatchProviderFactory { BatchProviderFactory(Object... a) {} }
class BatchSinkFactory { BatchSinkFactory(Object... a) {} }
class BatchTableFactory { BatchTableFactory(Object... a) {} }
class BidAdapterFactory { BidAdapterFactory(Object... a) {} }
class BidProviderFactory { BidProviderFactory(Object... a) {} }
class BidRequestBridgeFactory { BidRequestBridgeFactory(Object... a) {} }
class BidRequestHolderFactory { BidRequestHolderFactory(Object... a) {} }
class BidRouterFactory { BidRouterFactory(Object... a) {} }
class BidSourceFactory { BidSourceFactory(Object... a) {} }
interface BinderDelegate {}
class BindingFactory { BindingFactory(Object... a) {} }
class Bindings {
  static java.util.Set singletonBinding(HttpClient a, ListenerExecutor b) { return null; }
}
class BlockFactory { BlockFactory(Object... a) {} }
class BootstrapFactory { BootstrapFactory(Object... a) {} }
class BridgeFactory { BridgeFactory(Object... a) {} }
class BridgeHandleFactory { BridgeHandleFactory(Object... a) {} }
class BridgeStateFactory { BridgeStateFactory(Object... a) {} }
class BufferManagerFactory { BufferManagerFactory(Object... a) {} }
class BundleFactory { BundleFactory(Object... a) {} }
interface BundleModel {}
class ButtonEnablerFactory { ButtonEnablerFactory(Object... a) {} }
interface ByteInput { boolean readFully(byte[] a, int b, int c, boolean d); }
interface ByteReader {
  int readInt();
  void skip(int a);
}
class CacheBridge { CacheBridge(Object... a) {} }
interface CacheConfig {}
interface CacheController {}
class CacheFactory { CacheFactory(Object... a) {} }
class CacheFactoryImpl { CacheFactoryImpl(Object... a) {} }
class CacheFlowFactory { CacheFlowFactory(Object... a) {} }
class CacheInitImpl { CacheInitImpl(Object... a) {} }
class CacheLoader { CacheLoader(Object... a) {} }
class CacheProviderImpl { CacheProviderImpl(Object... a) {} }
class CacheSinkFactory { CacheSinkFactory(Object... a) {} }
class CacheSourceFactory { CacheSourceFactory(Object... a) {} }
interface CacheState {}
class CacheStateFactory { CacheStateFactory(Object... a) {} }
interface CachedComponent { ComponentLoader loader(); }
class CachedProvider { static ValueProvider of(Object a) { return null; } }
class CachedProviders { static ValueProvider of(Object a) { return null; } }
class CallbackFactory { CallbackFactory(Object... a) {} }
class CallbackHandlerFactory { CallbackHandlerFactory(Object... a) {} }
class ChainHolder { ChainHolder(Object... a) {} }
class ChannelFactory { ChannelFactory(Object... a) {} }
class ChannelProvider { ChannelProvider(Object... a) {} }
interface ChannelService {}
class ChunkFactory { ChunkFactory(Object... a) {} }
class CleanupFactory { CleanupFactory(Object... a) {} }
class ClickHandler { ClickHandler(Object... a) {} }
class ClickHandlerFactory { ClickHandlerFactory(Object... a) {} }
class ClickProviderFactory { ClickProviderFactory(Object... a) {} }
class ClickTrackerFactory { ClickTrackerFactory(Object... a) {} }
class ClientComponent { ClientComponent(Object... a) {} }
class ClientFactory { ClientFactory(Object... a) {} }
interface ClientHandle {}
class ClientProviderImpl { ClientProviderImpl(Object... a) {} }
class ClientSetImpl { ClientSetImpl(Object... a) {} }
class ClockAdapterFactory { ClockAdapterFactory(Object... a) {} }
class ClockFactory { ClockFactory(Object... a) {} }
class ClockHolder { ClockHolder(Object... a) {} }
interface ClockModel {}
class ClockModule { TimeSource timeSource; }
class ClockProviderImpl { ClockProviderImpl(Object... a) {} }
class ClockSetImpl { ClockSetImpl(Object... a) {} }
class ClockSourceFactory { ClockSourceFactory(Object... a) {} }
class ClockStateFactory { ClockStateFactory(Object... a) {} }
class ClockStoreFactory { ClockStoreFactory(Object... a) {} }
interface ClockValue {}
class CloseNotifierFactory { CloseNotifierFactory(Object... a) {} }
class ColorHolder { ColorHolder(Object... a) {} }
class CombinedFactory { CombinedFactory(Object... a) {} }
class CompletionNotifierFactory { CompletionNotifierFactory(Object... a) {} }
interface ComponentBuilder { Object build(); }
class ComponentKey {
  static Object RENDERER;
  static Object SIGNALS;
}
interface ComponentLoader {
  PendingTask load(Object a);
  Object request();
}
interface ComponentSupplier { ComponentBuilder create(Object a); }
interface Config { ConfigValues values(); }
class ConfigCellFactory { ConfigCellFactory(Object... a) {} }
class ConfigComponent {
  ActionHandler actionHandler;
  ValueProvider asyncExecutorSource;
  ValueProvider backgroundExecutorSource;
  ConfigSource configSource;
  ValueProvider contextSource;
  ControllerModule controllerModule;
  EventHandler eventHandler;
  EventModule eventModule;
  Object eventQueueSets;
  Object formSets;
  ValueProvider httpClientSource;
  ValueProvider imageLoaderSource;
  ImageSettings imageSettings;
  ValueProvider inputSource;
  Object labelSets;
  Object listEntries;
  Object listExtraSets;
  Object listSets;
  Object menuEntries;
  Object menuExtraEntries;
  Object menuExtraSets;
  Object menuSets;
  Object pageKeySource;
  Object pathSets;
  PresenterHandler presenterHandler;
  ValueProvider requestAuxEntry;
  Object requestAuxSets;
  ValueProvider requestEntry;
  ValueProvider requestExtraEntry;
  Object requestExtraSets;
  ValueProvider requestLateEntry;
  Object requestSets;
  ValueProvider schedulerSource;
  SearchModule searchModule;
  Object serviceExtraSets;
  Object serviceSets;
  Object sheetEntries;
  Object sheetExtraEntries;
  Object sheetExtraSets;
  Object sheetSets;
  ValueProvider snapshotSource;
  Object stateSource;
  Object tabSets;
  Object tailSets;
  Object themeSets;
  Object validatorSets;
  Object videoSets;
  VideoSource videoSource;
  Object viewEntries;
  Object viewSets;
}
class ConfigRegistry {
  static Object of(RenderComponents a) { return null; }
  static Object ofNullable(Object a) { return null; }
}
interface ConfigSource {}
class ConfigStoreFactory { ConfigStoreFactory(Object... a) {} }
interface ConfigValues {}
interface ConfigView {}
class ConsentBridge { ConsentBridge(Object... a) {} }
class ConsentFactory { ConsentFactory(Object... a) {} }
class ConsentRelayFactory { ConsentRelayFactory(Object... a) {} }
class ConsentSettingsFactory { ConsentSettingsFactory(Object... a) {} }
class ConsentSource { ConsentSource(Object... a) {} }
class ConsentStoreFactory { ConsentStoreFactory(Object... a) {} }
class ContactFactory { ContactFactory(Object... a) {} }
class ContainerBox { ByteReader data; }
class ContentUrlFactory { ContentUrlFactory(Object... a) {} }
class ContentVerticalOptedOutFactory { ContentVerticalOptedOutFactory(Object... a) {} }
class ContextFactory { ContextFactory(Object... a) {} }
class ContextHolder { ContextHolder(Object... a) {} }
class ContextHolderFactory { ContextHolderFactory(Object... a) {} }
class ContextInfoFactory { ContextInfoFactory(Object... a) {} }
class ContextLoadCallable { ContextLoadCallable(Object... a) {} }
interface ContextModel {}
interface ContextSource { android.content.Context getContext(); }
class ContextTask { ContextTask(Object... a) {} }
class ContextWrapperFactory { ContextWrapperFactory(Object... a) {} }
interface Controller {}
class ControllerDelegateFactory { ControllerDelegateFactory(Object... a) {} }
interface ControllerEvents {}
class ControllerExceptionFactory { ControllerExceptionFactory(Object... a) {} }
class ControllerFlowFactory { ControllerFlowFactory(Object... a) {} }
class ControllerHandleFactory { ControllerHandleFactory(Object... a) {} }
class ControllerHolder { ControllerHolder(Object... a) {} }
class ControllerModule {
  ControllerSpec controller;
  Object controllerListeners;
  Object requestListeners;
}
class ControllerNotifierFactory { ControllerNotifierFactory(Object... a) {} }
class ControllerSourceFactory { ControllerSourceFactory(Object... a) {} }
interface ControllerSpec {}
class ControllerStateFactory { ControllerStateFactory(Object... a) {} }
class ControllerWrapper { ControllerWrapper(Object... a) {} }
class ConversationFactory { ConversationFactory(Object... a) {} }
class CookieFactory { CookieFactory(Object... a) {} }
class CookieFactoryImpl { CookieFactoryImpl(Object... a) {} }
class CookieProviderFactory { CookieProviderFactory(Object... a) {} }
class CookieProviderImpl { CookieProviderImpl(Object... a) {} }
class CookieSourceFactory { CookieSourceFactory(Object... a) {} }
class CookieStoreFactory { CookieStoreFactory(Object... a) {} }
class Cookies { Cookies(Object... a) {} }
class CrashReporter { CrashReporter(Object... a) {} }
class Credentials { Credentials(Object... a) {} }
interface CredentialsHolder {}
class DataAdapterFactory { DataAdapterFactory(Object... a) {} }
class DataBridgeFactory { DataBridgeFactory(Object... a) {} }
class DataHolder { DataHolder(Object... a) {} }
class DataHolderFactory { DataHolderFactory(Object... a) {} }
class DataProviderFactory { DataProviderFactory(Object... a) {} }
class DataSourceFactory { DataSourceFactory(Object... a) {} }
interface DataSourceSettings {}
interface Decoder {}
class DecoderSinkFactory { DecoderSinkFactory(Object... a) {} }
class DecoderStateFactory { DecoderStateFactory(Object... a) {} }
class DefaultFactories { static Object TRACK_DEFAULTS; }
class DefaultFlags { DefaultFlags(Object... a) {} }
class DelegateProvider {
  DelegateProvider(Object... a) {}
  Object get() { return null; }
  static void setDelegate(DelegateProvider a, Object b) { }
}
class DeliveryException extends Exception {}
class DependencyGraph {
  Object analyticsEntries;
  Object builtinFeatures;
  Object builtinHandlerGroups;
  Object builtinHandlers;
  Object builtinInterceptorGroups;
  Object builtinInterceptors;
  Object builtinListenerGroups;
  Object builtinListeners;
  Object callEntries;
  Object cleanupEntries;
  Object componentConfig;
  Object componentState;
  Object configSource;
  Object contactConfig;
  ValueProvider contextSource;
  ValueProvider eventHandlerSource;
  Object extraBackupGroups;
  Object extraBackups;
  Object groupEntries;
  Object imageConfig;
  ValueProvider ioThreadPoolSource;
  Object lateBackups;
  Object lifecycleEntries;
  Object mapEntries;
  Object mediaEntries;
  Object messageConfig;
  Object messageLimits;
  DependencyModule module;
  Object pluginFeatures;
  Object pluginHandlerGroups;
  Object pluginInterceptorGroups;
  Object pluginInterceptors;
  Object pluginListenerGroups;
  Object pluginListeners;
  Object primaryBackupGroups;
  Object primaryBackups;
  Object secondaryBackupGroups;
  Object secondaryBackups;
  Object settingEntries;
  Object workQueue;
}
class DependencyModule {
  Object baseEntries;
  SettingsValue settings;
}
class DeviceInfo { DeviceInfo(Object... a) {} }
class DeviceInfoFactory { DeviceInfoFactory(Object... a) {} }
class DeviceStoreFactory { DeviceStoreFactory(Object... a) {} }
class DialogFactory { DialogFactory(Object... a) {} }
class DispatchFactory { DispatchFactory(Object... a) {} }
interface Dispatcher {}
class DispatcherFactory { DispatcherFactory(Object... a) {} }
class DispatcherImpl { DispatcherImpl(Object... a) {} }
class DockFactory { DockFactory(Object... a) {} }
class DownloaderTaskFactory { DownloaderTaskFactory(Object... a) {} }
class DraftStore { DraftStore(Object... a) {} }
class DrmFlowFactory { DrmFlowFactory(Object... a) {} }
class DrmHandleFactory { DrmHandleFactory(Object... a) {} }
class DrmStateFactory { DrmStateFactory(Object... a) {} }
class EmojiFactory { EmojiFactory(Object... a) {} }
class EmptyFactories { static Object empty; }
class EncryptionHelper { EncryptionHelper(Object... a) {} }
class EncryptionSourceFactory { EncryptionSourceFactory(Object... a) {} }
class EncryptionTrackerFactory { EncryptionTrackerFactory(Object... a) {} }
class EncryptionWatcherFactory { EncryptionWatcherFactory(Object... a) {} }
class EngineInitImpl { EngineInitImpl(Object... a) {} }
class EngineProviderImpl { EngineProviderImpl(Object... a) {} }
interface EngineState {}
class EngineWrapper { EngineWrapper(Object... a) {} }
interface EntryService {}
class EnvAdapter { EnvAdapter(Object... a) {} }
class EnvBridge { EnvBridge(Object... a) {} }
interface EnvSettings {}
interface EnvState {}
class Environment extends BaseEnvironment {
  ApiClient apiClient;
  LogSink log;
  static Object analyticsBinding(AnalyticsService a) { return null; }
  java.util.Set bindings(HttpHandle a) { return null; }
  java.util.Set signalSet(SignalsService a) { return null; }
  static Object thumbnailBinding(ThumbnailService a) { return null; }
}
class Equality { static boolean equal(Object a, Object b) { return false; } }
class ErrorHandlerFactory { ErrorHandlerFactory(Object... a) {} }
class ErrorLog { static void error(String a, Exception b) { } }
class EventBridge { EventBridge(Object... a) {} }
class EventBridgeFactory { EventBridgeFactory(Object... a) {} }
class EventBusFactory { EventBusFactory(Object... a) {} }
class EventFactory { EventFactory(Object... a) {} }
class EventGraph { EventGraph(Object... a) {} }
interface EventHandler {}
class EventHandlerFactory { EventHandlerFactory(Object... a) {} }
class EventHolderFactory { EventHolderFactory(Object... a) {} }
class EventLogger { EventLogger(Object... a) {} }
class EventMapperFactory { EventMapperFactory(Object... a) {} }
class EventModule { Object controllerEvents; }
class EventNotifierFactory { EventNotifierFactory(Object... a) {} }
class EventQueue { EventQueue(Object... a) {} }
class EventQueueFactory { EventQueueFactory(Object... a) {} }
class EventRecorderFactory { EventRecorderFactory(Object... a) {} }
class EventRelayFactory { EventRelayFactory(Object... a) {} }
class EventRouterFactory { EventRouterFactory(Object... a) {} }
interface EventService {}
class EventSinkFactory { EventSinkFactory(Object... a) {} }
class EventSinkSource { EventSinkSource(Object... a) {} }
interface EventSource {}
class EventSourceFactory { EventSourceFactory(Object... a) {} }
class EventStoreFactory { EventStoreFactory(Object... a) {} }
class EventTrackerFactory { EventTrackerFactory(Object... a) {} }
class EventValueFactory { EventValueFactory(Object... a) {} }
class EventWrapperFactory { EventWrapperFactory(Object... a) {} }
class ExporterFactory { ExporterFactory(Object... a) {} }
class FactoryMap { FactoryMap(Object... a) {} }
interface FactoryModule {}
interface Feed {}
class FeedFactory { FeedFactory(Object... a) {} }
class FetchArgs { Object key; }
class FetchTransportFactory { FetchTransportFactory(Object... a) {} }
class FieldsHelper { FieldsHelper(Object... a) {} }
class FileCache { FileCache(Object... a) {} }
class FileFactory { FileFactory(Object... a) {} }
class FileMetadataFactory { FileMetadataFactory(Object... a) {} }
class FileProviderFactory { FileProviderFactory(Object... a) {} }
class FileSource { FileSource(Object... a) {} }
class FileSourceFactory { FileSourceFactory(Object... a) {} }
class FilterFactory { FilterFactory(Object... a) {} }
class FinderHandlerFactory { FinderHandlerFactory(Object... a) {} }
class FinderHelpMapperFactory { FinderHelpMapperFactory(Object... a) {} }
class FirstPartyGateFactory { FirstPartyGateFactory(Object... a) {} }
class FirstPartyRendererFactory { FirstPartyRendererFactory(Object... a) {} }
class FirstPartyStoreFactory { FirstPartyStoreFactory(Object... a) {} }
class FlagFactory { FlagFactory(Object... a) {} }
class FlagSource { Object flags; }
class FlagStoreFactory { FlagStoreFactory(Object... a) {} }
class FlowFactoryImpl { FlowFactoryImpl(Object... a) {} }
class FlowInitImpl { FlowInitImpl(Object... a) {} }
class FlowProviderImpl { FlowProviderImpl(Object... a) {} }
class FlowRunnerImpl { FlowRunnerImpl(Object... a) {} }
class FlowSetImpl { FlowSetImpl(Object... a) {} }
class FooterFactory { FooterFactory(Object... a) {} }
interface FooterModel {}
class FormFactory { FormFactory(Object... a) {} }
interface FormModel {}
class FrameFactory { FrameFactory(Object... a) {} }
class GateProviderFactory { GateProviderFactory(Object... a) {} }
class GateWrapper { GateWrapper(Object... a) {} }
class GatewayBindingFactory { GatewayBindingFactory(Object... a) {} }
class GatewayFactory { GatewayFactory(Object... a) {} }
interface GatewayModel {}
class GatewayScheduleFactory { GatewayScheduleFactory(Object... a) {} }
class GraphBase {
  ResultSet2 createInboundState() { return null; }
  ResultSet createOutboundState() { return null; }
  RuntimeState getRuntimeState() { return null; }
  SettingsHolder2 getSettings() { return null; }
}
class GraphComponent {
  PipelineHandle createBridge() { return null; }
  PlaybackController createPlaybackController() { return null; }
  GraphTimeline createTimeline() { return null; }
}
class GraphConfig { InitRuntime runtime; }
class GraphStateFactory { GraphStateFactory(Object... a) {} }
interface GraphTimeline {}
class GroupFactory { GroupFactory(Object... a) {} }
class GroupHolder { GroupHolder(Object... a) {} }
class HandleBase { HandleBase(Object... a) {} }
interface HandleSource {}
class HandleStateFactory { HandleStateFactory(Object... a) {} }
interface HandlerInfo {}
interface HandlerService {}
class HandlerSet { HandlerSet(Object... a) {} }
class Helper { Helper(Object... a) {} }
interface History {}
class HistoryFactory { HistoryFactory(Object... a) {} }
class HistorySourceFactory { HistorySourceFactory(Object... a) {} }
class HostAdapterFactory { HostAdapterFactory(Object... a) {} }
class HostBridgeFactory { HostBridgeFactory(Object... a) {} }
class HostContext {
  Object runner;
  Object scheduler;
  Object sessionId;
  RequestInfo createRequestInfo() { return null; }
}
class HostGraph {
  Object appData;
  Object bidding;
  Object browser;
  Object connection;
  Object consentFlags;
  Object consentStore;
  Object context;
  Object debugSettings;
  Object display;
  Object files;
  Object firstPartyInfo;
  Object gate;
  Object loaderBinding;
  Object lookup;
  Object measurement;
  Object media;
  Object mediaCache;
  Object mediaSettings;
  Object nativeSupport;
  Object packages;
  Object policy;
  Object preferences;
  Object registry;
  Object renderInfo;
  Object requestConfig;
  Object resolverConfig;
  Object responseCache;
  Object responseConfig;
  Object schedule;
  Object secondPartyInfo;
  Object services;
  Object signalsSettings;
  Object state;
  Object status;
  Object storage;
  Object tags;
  Object userConsent;
  Object users;
  Object viewability;
}
interface HostInfo {}
interface HostModule {}
class HostProvider { HostProvider(Object... a) {} }
interface HostService {}
class HostSourceFactory { HostSourceFactory(Object... a) {} }
class HostState {
  Object activeEvent;
  Object activeState;
  Object tabId;
  PageData pageData() { return null; }
}
interface HttpClient {}
class HttpFactory { HttpFactory(Object... a) {} }
interface HttpHandle {}
class IdDefaults { static Object ID; }
class IdSignal { IdSignal(Object... a) {} }
interface Identifier {}
interface IdleCallback { void onIdle(); }
class ImageLoader { ImageLoader(Object... a) {} }
interface ImageSettings {}
class ImmutableItems { static int BUILDER_HINT; }
class ImpressionNotifierFactory { ImpressionNotifierFactory(Object... a) {} }
class ImpressionTrackerFactory { ImpressionTrackerFactory(Object... a) {} }
class InAppConsent { InAppConsent(Object... a) {} }
class InAppConsentFactory { InAppConsentFactory(Object... a) {} }
class InboxFactory { InboxFactory(Object... a) {} }
interface IndexedConsumer {}
interface IndexedSink { void put(int a, Object b); }
class InfoSnapshot { InfoSnapshot(Object... a) {} }
class InputLevelFactory { InputLevelFactory(Object... a) {} }
interface InputModel {}
interface InputState {}
class InspectorFactory { InspectorFactory(Object... a) {} }
class InspectorGestureFactory { InspectorGestureFactory(Object... a) {} }
interface InstanceBinding {}
class InstanceHolder {
  static InstanceBinding nullable(Object a) { return null; }
  static InstanceBinding of(ComponentGraph a) { return null; }
}
class InstanceMap { InstanceMap(Object... a) {} }
class InstanceProvider { static void of(java.util.Map<Object,Object> a) { } }
interface IntProvider { int get(); }
class InteractionRelayFactory { InteractionRelayFactory(Object... a) {} }
class InteractionTrackerFactory { InteractionTrackerFactory(Object... a) {} }
class InterceptorInit { InterceptorInit(Object... a) {} }
interface InterceptorState {}
class InternalerFactory { InternalerFactory(Object... a) {} }
class InterstitialHandlerFactory { InterstitialHandlerFactory(Object... a) {} }
class InviteHandlerFactory { InviteHandlerFactory(Object... a) {} }
interface IoThreadPool {}
class ItemLoader { ItemLoader(Object... a) {} }
class ItemSource { ItemSource(Object... a) {} }
class ItemsBuilder {
  ItemsBuilder(Object... a) {}
  void add(AnalyticsHandler a) { }
  void addAll(Object a) { }
  ImmutableItems build() { return null; }
}
class JobFactory { JobFactory(Object... a) {} }
class JobFactoryImpl { JobFactoryImpl(Object... a) {} }
class JobProviderImpl { JobProviderImpl(Object... a) {} }
class JobSourceFactory { JobSourceFactory(Object... a) {} }
interface JsonContributor { void writeTo(Object a); }
class KeyFactory { KeyFactory(Object... a) {} }
class KeyHolder { KeyHolder(Object... a) {} }
interface KeyService {}
class LabelFactory { LabelFactory(Object... a) {} }
class LabelHolder { LabelHolder(Object... a) {} }
class LayoutHolder { LayoutHolder(Object... a) {} }
interface LayoutSpec {}
class LazyHolder {
  LazyHolder(Object... a) {}
  static void setDelegate(LazyHolder a, ControllerDelegateFactory b) { }
}
class LazyHolderImpl { LazyHolderImpl(Object... a) {} }
class LazyProvider { static ValueProvider of(Object a) { return null; } }
interface LazyRef {}
interface LazyValue {}
class LifecycleListenerFactory { LifecycleListenerFactory(Object... a) {} }
class LifecycleWatcher { LifecycleWatcher(Object... a) {} }
class LinkFactory { LinkFactory(Object... a) {} }
interface LinkOption {}
class LinkPreviewer { LinkPreviewer(Object... a) {} }
interface LinkService {}
class ListFactory { ListFactory(Object... a) {} }
class ListHolderFactory { ListHolderFactory(Object... a) {} }
interface ListModel {}
class ListPair {
  static int SIZE_HINT;
  static int STATE;
  static int defaultCapacity;
  static int emptySentinel;
  static int initialCapacity;
  ListPair(Object... a) {}
}
class ListPairBuilder {
  ListPairBuilder(Object... a) {}
  void add(Object a) { }
  ListPair build() { return null; }
}
class ListSourceFactory { ListSourceFactory(Object... a) {} }
class ListTask { ListTask(Object... a) {} }
class ListenerBinding { ListenerBinding(Object... a) {} }
class ListenerBridge { ListenerBridge(Object... a) {} }
interface ListenerExecutor {}
class ListenerExecutors {
  static ListenerExecutor backgroundExecutor;
  static ListenerExecutor defaultExecutor;
  static Object widgetExecutor;
}
class ListenerGroup { ListenerGroup(Object... a) {} }
class ListenerHolderImpl { ListenerHolderImpl(Object... a) {} }
class ListenerRegistry { ListenerRegistry(Object... a) {} }
class ListenerSet {
  static int initialSize;
  ListenerSet(Object... a) {}
}
class ListenerSetBuilder {
  ListenerSetBuilder(Object... a) {}
  void add(ListenerBinding a) { }
  void addAll(Object a) { }
  ListenerSet build() { return null; }
}
class ListenerSetImpl { ListenerSetImpl(Object... a) {} }
class ListenerWrapperImpl { ListenerWrapperImpl(Object... a) {} }
class LoadHolderFactory { LoadHolderFactory(Object... a) {} }
class LoadRelayFactory { LoadRelayFactory(Object... a) {} }
class LoadTaskFactory { LoadTaskFactory(Object... a) {} }
class LoaderFactory { LoaderFactory(Object... a) {} }
class LoaderHolderFactory { LoaderHolderFactory(Object... a) {} }
class LocaleProvider { LocaleProvider(Object... a) {} }
class LocationFilterFactory { LocationFilterFactory(Object... a) {} }
class LogFactory { LogFactory(Object... a) {} }
class LogFactoryImpl { LogFactoryImpl(Object... a) {} }
interface LogSink {}
class LogSinkFactory { LogSinkFactory(Object... a) {} }
class LogSourceFactory { LogSourceFactory(Object... a) {} }
class LoggerBridgeFactory { LoggerBridgeFactory(Object... a) {} }
class LoggerFactory { LoggerFactory(Object... a) {} }
class LoggerSinkFactory { LoggerSinkFactory(Object... a) {} }
class LoggerSourceFactory { LoggerSourceFactory(Object... a) {} }
class LoggerWrapper { LoggerWrapper(Object... a) {} }
class LoginFactory { LoginFactory(Object... a) {} }
class LookupFactory { LookupFactory(Object... a) {} }
class LoopProviderImpl { LoopProviderImpl(Object... a) {} }
class MainComponentFactory { MainComponentFactory(Object... a) {} }
class MainExecutor { MainExecutor(Object... a) {} }
class MainFactoryImpl { MainFactoryImpl(Object... a) {} }
class MainSetImpl { MainSetImpl(Object... a) {} }
interface MainState {}
class MainWrapper { MainWrapper(Object... a) {} }
class MappedResult { MappedResult(Object a) {} }
interface Mapper { Object map(Object a); }
class MappingFactory { MappingFactory(Object... a) {} }
class MeasurementBridgeFactory { MeasurementBridgeFactory(Object... a) {} }
class MeasurementConsentFactory { MeasurementConsentFactory(Object... a) {} }
class MeasurementFactory { MeasurementFactory(Object... a) {} }
class MeasurementSourceFactory { MeasurementSourceFactory(Object... a) {} }
class MediaFactory { MediaFactory(Object... a) {} }
class MediaHolder { MediaHolder(Object... a) {} }
class MediaPeriodFactory { MediaPeriodFactory(Object... a) {} }
class MediaProviderFactory { MediaProviderFactory(Object... a) {} }
interface MediaQueue {}
class MediaQueueFactory { MediaQueueFactory(Object... a) {} }
class MediaSourceFactory { MediaSourceFactory(Object... a) {} }
class Memoized {
  static LazyValue lazy(ValueProvider a) { return null; }
  static ValueProvider provider(Object a) { return null; }
}
class Memoizer { static ValueSource memoize(Object a) { return null; } }
class MenuFactory { MenuFactory(Object... a) {} }
interface MenuModel {}
class MergeFactory { MergeFactory(Object... a) {} }
class MergedFactory { MergedFactory(Object... a) {} }
class MessageHelper { MessageHelper(Object... a) {} }
class MessageRepository { MessageRepository(Object... a) {} }
class MessageStoreFactory { MessageStoreFactory(Object... a) {} }
class MetaFlowFactory { MetaFlowFactory(Object... a) {} }
class MetaStateFactory { MetaStateFactory(Object... a) {} }
class MetricsBridgeFactory { MetricsBridgeFactory(Object... a) {} }
class MetricsFactoryImpl { MetricsFactoryImpl(Object... a) {} }
class MetricsHolderFactory { MetricsHolderFactory(Object... a) {} }
class MetricsSourceFactory { MetricsSourceFactory(Object... a) {} }
interface MetricsView {}
class MigrationFactory { MigrationFactory(Object... a) {} }
class Mixer { Mixer(Object... a) {} }
class NativeHolderFactory { NativeHolderFactory(Object... a) {} }
class NativeRendererFactory { NativeRendererFactory(Object... a) {} }
class NavHolder { NavHolder(Object... a) {} }
class NavigationProviderFactory { NavigationProviderFactory(Object... a) {} }
class NetworkAdapterFactory { NetworkAdapterFactory(Object... a) {} }
class NetworkBridgeFactory { NetworkBridgeFactory(Object... a) {} }
class NetworkClient { NetworkClient(Object... a) {} }
class NetworkClientFactory { NetworkClientFactory(Object... a) {} }
interface NetworkDetails {}
class NetworkFactory { NetworkFactory(Object... a) {} }
class NetworkGateFactory { NetworkGateFactory(Object... a) {} }
class NetworkHandlerFactory { NetworkHandlerFactory(Object... a) {} }
class NetworkHolderFactory { NetworkHolderFactory(Object... a) {} }
class NetworkManager { NetworkManager(Object... a) {} }
class NetworkSetImpl { NetworkSetImpl(Object... a) {} }
class NetworkSourceFactory { NetworkSourceFactory(Object... a) {} }
interface NetworkState {}
class NodeManagers { static NodeManager INSTANCE; }
class NoopHandlerFactory { NoopHandlerFactory(Object... a) {} }
class NoopHelperFactory { NoopHelperFactory(Object... a) {} }
class NoopHolderFactory { NoopHolderFactory(Object... a) {} }
class NoopLookupFactory { NoopLookupFactory(Object... a) {} }
class NoopProviderFactory { NoopProviderFactory(Object... a) {} }
class NoopSourceFactory { NoopSourceFactory(Object... a) {} }
class NotificationFactory { NotificationFactory(Object... a) {} }
interface OptionList {
  static OptionListBuilder builder() { return null; }
  Object get(int a);
  int size();
}
interface OptionListBuilder { void build(); }
class OptionsFactory { OptionsFactory(Object... a) {} }
interface OptionsModule {}
class OutcomeFactory { OutcomeFactory(Object... a) {} }
class OutputFlowFactory { OutputFlowFactory(Object... a) {} }
interface OutputListener {}
interface OutputState {}
class OverlayFlowFactory { OverlayFlowFactory(Object... a) {} }
class OverlaySinkFactory { OverlaySinkFactory(Object... a) {} }
class OverlayStateFactory { OverlayStateFactory(Object... a) {} }
class OverrideFactory { OverrideFactory(Object... a) {} }
class PackageHolderFactory { PackageHolderFactory(Object... a) {} }
class PageContext { PageContext(Object... a) {} }
interface PageData {}
interface PageDefinition {}
class PageFactory { PageFactory(Object... a) {} }
interface PageModule {}
class PageSourceFactory { PageSourceFactory(Object... a) {} }
class PairFactory { PairFactory(Object... a) {} }
class PairProviderFactory { PairProviderFactory(Object... a) {} }
class PaneFactory { PaneFactory(Object... a) {} }
class PanelFactory { PanelFactory(Object... a) {} }
class ParentGraph {
  Object accountSource;
  Object appInfo;
  Object appStateSource;
  Object eventSource;
  Object httpSource;
  Object keySource;
  Object messageSource;
  Object remoteConfigSource;
  Object schemaSource;
  ValueProvider sessionManagerSource;
  Object sessionSource;
  Object storeSource;
  Object thumbnailSource;
  Object timeSource;
  ValueProvider workerSchedulerSource;
}
class ParserFactory { ParserFactory(Object... a) {} }
class ParserHolder { Object value; }
class PartFactory { PartFactory(Object... a) {} }
class PathFactory { PathFactory(Object... a) {} }
class PathHolder { PathHolder(Object... a) {} }
class PauseNotifierFactory { PauseNotifierFactory(Object... a) {} }
class PauseTrackerFactory { PauseTrackerFactory(Object... a) {} }
class PayloadHolder { PayloadHolder(Object a) {} }
interface PayloadWriter { void writeTo(Object a); }
interface PendingTask extends TaskFuture {}
class PhaseBridgeFactory { PhaseBridgeFactory(Object... a) {} }
class PhaseNotifierFactory { PhaseNotifierFactory(Object... a) {} }
class PieceFactory { PieceFactory(Object... a) {} }
class PipeSinkFactory { PipeSinkFactory(Object... a) {} }
class PipeStateFactory { PipeStateFactory(Object... a) {} }
class PipelineFactory { PipelineFactory(Object... a) {} }
class PipelineFlowFactory { PipelineFlowFactory(Object... a) {} }
interface PipelineHandle {}
class PipelineProviderFactory { PipelineProviderFactory(Object... a) {} }
class PipelineSource { PipelineSource(Object... a) {} }
class PipelineStage {
  static Object RENDERER;
  static Object SIGNALS;
}
class Platform {
  Object accountHash;
  Object credentialsHolder;
  Object networkDetails;
  AuthManager authManager() { return null; }
}
interface PlatformDetails {}
class PlatformFactory { PlatformFactory(Object... a) {} }
class PlatformInfoFactory { PlatformInfoFactory(Object... a) {} }
interface PlaybackClock {}
class PlaybackController { PlaybackController(Object... a) {} }
class PlaybackEnvironment { PlaybackEnvironment(Object... a) {} }
class PlaybackFactory { PlaybackFactory(Object... a) {} }
class PlaybackProviderFactory { PlaybackProviderFactory(Object... a) {} }
class PlaybackStateFactory { PlaybackStateFactory(Object... a) {} }
interface PlayerStateListener { void onPlayerStateChanged(); }
class PluginHolderFactory { PluginHolderFactory(Object... a) {} }
class PluginStoreFactory { PluginStoreFactory(Object... a) {} }
interface Policy {}
class PolicyFactory { PolicyFactory(Object... a) {} }
interface PolicyService {}
class PolicyViolationsFactory { PolicyViolationsFactory(Object... a) {} }
class PollAdapterFactory { PollAdapterFactory(Object... a) {} }
class PollBridgeFactory { PollBridgeFactory(Object... a) {} }
class PollGateFactory { PollGateFactory(Object... a) {} }
class PollHandlerFactory { PollHandlerFactory(Object... a) {} }
class PollHolderFactory { PollHolderFactory(Object... a) {} }
class PollSourceFactory { PollSourceFactory(Object... a) {} }
class PollingMonitor { PollingMonitor(Object... a) {} }
class PopupFactory { PopupFactory(Object... a) {} }
class PreferenceFactory { PreferenceFactory(Object... a) {} }
class PresenceFactory { PresenceFactory(Object... a) {} }
class PresenterFactory { PresenterFactory(Object... a) {} }
interface PresenterHandler {}
class PresenterHolder { PresenterHolder(Object... a) {} }
class PrivacyNotifierFactory { PrivacyNotifierFactory(Object... a) {} }
class PrivacyObserverFactory { PrivacyObserverFactory(Object... a) {} }
class PrivacyOperatorFactory { PrivacyOperatorFactory(Object... a) {} }
class ProfileFactory { ProfileFactory(Object... a) {} }
interface ProviderFactory {
  static ValueProvider memoize(Object a) { return null; }
  default Object provide() { return null; }
}
class ProviderMap {
  static int MARKER;
  ProviderMap(Object... a) {}
}
class ProviderMapBase {
  java.util.Map providers;
  static int sentinel;
  ProviderMapBase(Object... a) {}
  java.util.Map get() { return null; }
}
class ProviderMapBuilder {
  ProviderMapBuilder(Object... a) {}
  ProviderMap build() { return null; }
  void put(String a, Object b) { }
}
class ProviderSet {
  static int LOADED;
  static int MARKER;
  ProviderSet(Object... a) {}
}
class ProviderSetBuilder {
  ProviderSetBuilder(Object... a) {}
  void add(Object a) { }
  ProviderSet build() { return null; }
}
class ProviderSetImpl { ProviderSetImpl(Object... a) {} }
class ProviderWrapper { ProviderWrapper(Object... a) {} }
class Providers {
  static ValueProvider cached(Object a) { return null; }
  static LazyValue lazy(LazyHolder a) { return null; }
}
class PushHandler { PushHandler(Object... a) {} }
class QueryFactory { QueryFactory(Object... a) {} }
interface QueueService {}
interface RateMonitor {}
class ReceiverObserverFactory { ReceiverObserverFactory(Object... a) {} }
class RecentsFactory { RecentsFactory(Object... a) {} }
class RecursiveBridgeFactory { RecursiveBridgeFactory(Object... a) {} }
class RecursiveHolderFactory { RecursiveHolderFactory(Object... a) {} }
class RecursiveRendererFactory { RecursiveRendererFactory(Object... a) {} }
interface RefTarget {}
interface RegistryContent {}
class RegistryContentFactory { RegistryContentFactory(Object... a) {} }
class RegistryListenerFactory { RegistryListenerFactory(Object... a) {} }
class RegistryWatcherFactory { RegistryWatcherFactory(Object... a) {} }
interface RemoteFlags {}
class RenderAdapterFactory { RenderAdapterFactory(Object... a) {} }
class RenderBridgeFactory { RenderBridgeFactory(Object... a) {} }
class RenderCoordinatorFactory { RenderCoordinatorFactory(Object... a) {} }
class RenderFlowFactory { RenderFlowFactory(Object... a) {} }
class RenderGraph {
  Object adEventExtraGroup;
  Object adEventExtraHook;
  Object adEventGroup;
  Object adEventHook;
  Object adapterEntries;
  Object adapterStore;
  Object alertSettings;
  Object alertSource;
  Object cacheBaseEntries;
  Object cacheEntry;
  Object cacheExtraEntries;
  Object cacheExtraEntry;
  Object callbackHook;
  Object callbackListenerGroup;
  Object callbackSource;
  Object clientConfig;
  Object clockEntries;
  Object closeListenerGroup;
  Object completionListenerGroup;
  Object configDefaults;
  Object configOverrides;
  Object configPhaseExtraGroup;
  Object configPhaseGroup;
  Object configPhaseHook;
  Object controllerListenerGroup;
  Object cookieEntries;
  Object engineBaseEntries;
  Object engineEntry;
  Object engineExtraEntries;
  Object engineFlags;
  Object engineOptions;
  Object eventExtraGroup;
  Object eventExtraHook;
  Object eventFinalHook;
  Object eventGroup;
  Object eventHook;
  Object eventLateGroup;
  Object eventLateHook;
  Object finderSettings;
  Object flowConfig;
  Object impressionExtraGroup;
  Object impressionExtraHook;
  Object impressionGroup;
  Object impressionHook;
  Object inputSource;
  Object interactionListenerGroup;
  Object interceptorBaseEntries;
  Object interceptorEntry;
  Object interceptorExtraEntries;
  Object interceptorExtraEntry;
  Object listenerEntries;
  Object listenerEntry;
  Object listenerRegistry;
  Object listenerSource;
  Object mainBaseEntries;
  Object mainExtraEntries;
  Object mainFactoryEntries;
  ValueProvider outputStateProvider;
  Object pauseListenerGroup;
  Object renderContext;
  Object renderLayout;
  Object renderOptions;
  Object renderScheduler;
  Object renderTiming;
  Object requestSettings;
  Object retryBaseEntries;
  Object retryDefaultEntry;
  Object retryEntry;
  Object retryExtraEntries;
  Object retryExtraEntry;
  Object retryFallbackEntries;
  Object retryFallbackEntry;
  Object scheduler;
  Object sessionListenerGroup;
  Object sessionStore;
  Object startListenerExtraGroup;
  Object startListenerGroup;
  Object timeEntries;
  Object tokenEntries;
  Object tracker;
  Object viewListenerGroup;
  Object workerConfig;
  AdLoader adLoader() { return null; }
  AdRenderer adRenderer() { return null; }
  RequestComponent createRenderer(RequestContext a, request.RequestParams b, ListPairBuilder c) { return null; }
  RequestComponent createRendererFromOptions(RequestContext a, request.RequestParams b, RenderOptions c) { return null; }
}
class RenderHelperFactory { RenderHelperFactory(Object... a) {} }
class RenderHolderFactory { RenderHolderFactory(Object... a) {} }
class RenderInBrowserFactory { RenderInBrowserFactory(Object... a) {} }
interface RenderListener {}
class RenderMediatorFactory { RenderMediatorFactory(Object... a) {} }
class RenderMonitorFactory { RenderMonitorFactory(Object... a) {} }
class RenderNotifierFactory { RenderNotifierFactory(Object... a) {} }
interface RenderOptions {}
class RenderProbeFactory { RenderProbeFactory(Object... a) {} }
class RenderSetFactory { RenderSetFactory(Object... a) {} }
class RenderSinkFactory { RenderSinkFactory(Object... a) {} }
class RenderSourceFactory { RenderSourceFactory(Object... a) {} }
class RenderStateFactory { RenderStateFactory(Object... a) {} }
class RenderSwitchFactory { RenderSwitchFactory(Object... a) {} }
class RenderTimerFactory { RenderTimerFactory(Object... a) {} }
class RenderWatcherFactory { RenderWatcherFactory(Object... a) {} }
interface RendererCollection {}
class RendererComposerFactory { RendererComposerFactory(Object... a) {} }
class RendererFactory { RendererFactory(Object... a) {} }
class RendererLookupFactory { RendererLookupFactory(Object... a) {} }
class RendererMaker { RendererMaker(Object... a) {} }
class RendererSource { RendererSource(Object... a) {} }
class RendererSourceFactory { RendererSourceFactory(Object... a) {} }
class RendererStageFactory { RendererStageFactory(Object... a) {} }
class ReportBinding { ReportBinding(Object... a) {} }
class ReportFactoryImpl { ReportFactoryImpl(Object... a) {} }
class ReportSourceFactory { ReportSourceFactory(Object... a) {} }
class ReportStateFactory { ReportStateFactory(Object... a) {} }
class Reporter { Reporter(Object... a) {} }
class RepositoryFactory { RepositoryFactory(Object... a) {} }
interface RequestBuilder {}
class RequestBuilderFactory { RequestBuilderFactory(Object... a) {} }
class RequestCache { RequestCache(Object... a) {} }
interface RequestClient {}
interface RequestComponent {}
class RequestComponents { RequestComponents(Object... a) {} }
class RequestContext { RequestContext(Object... a) {} }
class RequestDispatcher { RequestDispatcher(Object... a) {} }
class RequestFactory { RequestFactory(Object... a) {} }
interface RequestHandle {
  Object getLock();
  ResponseInfo getResponseUrl();
}
class RequestHolder { RequestHolder(Object... a) {} }
interface RequestInfo {}
class RequestInfoFactory { RequestInfoFactory(Object... a) {} }
interface RequestSpec {}
class RequestState {
  ResponseInfo response;
  RequestState(Object... a) {}
}
class RequestStoreFactory { RequestStoreFactory(Object... a) {} }
class ResolvedMapBuilder {
  ResolvedMapBuilder(Object... a) {}
  ResolvedMap build() { return null; }
  void put(String a, Object b) { }
}
class ResolverFactory { ResolverFactory(Object... a) {} }
class ResourceFactory { ResourceFactory(Object... a) {} }
class ResponseHolderFactory { ResponseHolderFactory(Object... a) {} }
interface ResponseInfo {}
interface ResultCallback { void onResult(Object a); }
interface ResultFunction { Object apply(Object a); }
class ResultHandlerFactory { ResultHandlerFactory(Object... a) {} }
class ResultSet { ResultSet(Object... a) {} }
class ResultSet2 { ResultSet2(Object... a) {} }
interface ResultValue {}
class RetryBridgeFactory { RetryBridgeFactory(Object... a) {} }
class RetryFactory { RetryFactory(Object... a) {} }
class RetryFactoryImpl { RetryFactoryImpl(Object... a) {} }
class RetryHolder { RetryHolder(Object... a) {} }
interface RetryOwner { void retry(int a, int b); }
class RetryProviderImpl { RetryProviderImpl(Object... a) {} }
class RetrySetImpl { RetrySetImpl(Object... a) {} }
class RetrySinkFactory { RetrySinkFactory(Object... a) {} }
interface RetryState {}
class RetryWorker { RetryWorker(Object... a) {} }
class RewardHolderFactory { RewardHolderFactory(Object... a) {} }
class RingSource { RingSource(Object... a) {} }
class RootComponent {
  Object authSource;
  Object clientSource;
  Object clockSource;
  Object engineConfig;
  Object engineSource;
  Object flowSource;
  Object jobConfig;
  Object serviceExtraSource;
  Object serviceSource;
  Object sessionSettings;
  Object sharedProvider;
  Object workerSource;
}
class RootGraph {
  Object clockSource;
  Object configFactory;
  Object connectivityState;
  Object contextFactory;
  Object controllerConfig;
  Object drmSettings;
  Object mediaSettings;
  Object networkState;
  ValueProvider rateMonitor;
  Object reportingFactory;
  Object selectorSource;
  Object sessionStore;
  ValueProvider userStateStore;
  Object workerSource;
}
class RootModule { Object platformDetails; }
class RootProviderFactory { RootProviderFactory(Object... a) {} }
interface RootService {}
class RouteFactory { RouteFactory(Object... a) {} }
class RouterFactory { RouterFactory(Object... a) {} }
interface RouterService {}
class RtbAdapterFactory { RtbAdapterFactory(Object... a) {} }
class RtbBridgeFactory { RtbBridgeFactory(Object... a) {} }
class RtbHolderFactory { RtbHolderFactory(Object... a) {} }
class RtbRendererFactory { RtbRendererFactory(Object... a) {} }
class RtbSourceFactory { RtbSourceFactory(Object... a) {} }
interface RuntimeState {}
interface SampleSizeBox {
  int getSampleCount();
  boolean hasFixedSize();
  int readSampleSize();
}
class ScheduleDefaults { static Object DEFAULT; }
class SchedulerFactory { SchedulerFactory(Object... a) {} }
class SchedulerSetWrapper { SchedulerSetWrapper(Object... a) {} }
class SchemaFactory { SchemaFactory(Object... a) {} }
class ScopeFactory { ScopeFactory(Object... a) {} }
class ScratchBuffer {
  byte[] data;
  ScratchBuffer(Object... a) {}
}
class ScreenFactory { ScreenFactory(Object... a) {} }
interface SearchEvents {}
class SearchFactory { SearchFactory(Object... a) {} }
class SearchModule { SearchEvents searchEvents; }
interface SearchService {}
class SecondaryPageFactory { SecondaryPageFactory(Object... a) {} }
interface ServerConfig {}
class ServerListener { ServerListener(Object... a) {} }
class ServerModule { ServerConfig config; }
class ServiceClient { ServiceClient(Object... a) {} }
class ServiceGraph {
  ValueProvider adEventSource;
  ValueProvider cacheSource;
  Config config;
  ValueProvider ioProvider;
  LazyHolder lazyHolder;
  LazyRef lazyRef;
  ValueProvider listSource;
  ValueProvider loaderSource;
  ValueProvider outputProvider;
  Policy policy;
  ValueProvider routerSource;
  ValueProvider sharedProvider;
  ValueProvider storeSource;
  ValueProvider updateProvider;
  ValueProvider viewSource;
  ValueProvider webSource;
}
interface ServiceHandle {}
interface ServiceHost {}
interface ServiceModel {}
class ServiceModelFactory { ServiceModelFactory(Object... a) {} }
class ServiceProviderImpl { ServiceProviderImpl(Object... a) {} }
interface ServiceSettings {}
interface ServiceState {}
class SessionAdapterFactory { SessionAdapterFactory(Object... a) {} }
class SessionBridgeFactory { SessionBridgeFactory(Object... a) {} }
class SessionBundle { SessionBundle(Object... a) {} }
class SessionCache { SessionCache(Object... a) {} }
class SessionComposerFactory { SessionComposerFactory(Object... a) {} }
class SessionConfigImpl { SessionConfigImpl(Object... a) {} }
class SessionController { SessionController(Object... a) {} }
class SessionFactory { SessionFactory(Object... a) {} }
class SessionFactoryImpl { SessionFactoryImpl(Object... a) {} }
class SessionFlowFactory { SessionFlowFactory(Object... a) {} }
class SessionGraph {
  ValueProvider analyticsRecorder;
  Object audioObserver;
  Object authOptions;
  Object bridgeObserver;
  Object cacheListener;
  Object cacheLogger;
  Object cacheMonitor;
  Object cacheObserver;
  Object cacheReporter;
  Object cacheTracker;
  Object cacheWatcher;
  Object controllerExtras;
  Object controllerListener;
  Object controllerMonitor;
  Object controllerObserver;
  Object controllerOptions;
  Object drmObserver;
  Object eventLogger;
  Object executionContext;
  Object graphOptions;
  Object graphSettings;
  Object itemListener;
  Object itemObserver;
  Object metaObserver;
  Object outputListener;
  Object outputMonitor;
  Object outputObserver;
  Object outputTracker;
  Object overlayObserver;
  Object pipelineListener;
  Object pipelineMonitor;
  Object pipelineObserver;
  Object pipelineTracker;
  Object playbackConfig;
  Object renderObserver;
  ValueProvider requestClient;
  SessionSettings settings;
  Object syncObserver;
  Object textObserver;
  Object trackObserver;
}
class SessionHelperFactory { SessionHelperFactory(Object... a) {} }
class SessionHolder { SessionHolder(Object... a) {} }
class SessionHolderFactory { SessionHolderFactory(Object... a) {} }
class SessionInitImpl { SessionInitImpl(Object... a) {} }
class SessionInput {
  Object executor;
  Object sessionId;
  Object state;
  SessionToken token() { return null; }
}
class SessionMonitorFactory { SessionMonitorFactory(Object... a) {} }
class SessionNotifierFactory { SessionNotifierFactory(Object... a) {} }
class SessionProviderImpl { SessionProviderImpl(Object... a) {} }
class SessionRelayFactory { SessionRelayFactory(Object... a) {} }
class SessionReporterImpl { SessionReporterImpl(Object... a) {} }
class SessionSettings {
  Object defaultHandlers;
  HandlerInfo handlerInfo;
}
class SessionSourceFactory { SessionSourceFactory(Object... a) {} }
class SessionStoreFactory { SessionStoreFactory(Object... a) {} }
interface SessionToken {}
class SessionWrapperFactory { SessionWrapperFactory(Object... a) {} }
class SessionWrapperImpl { SessionWrapperImpl(Object... a) {} }
class SetAggregateFactory { SetAggregateFactory(Object... a) {} }
class SetBuilder {
  SetBuilder(Object... a) {}
  void addCollection(Object a) { }
  void addEntry(Object a) { }
  ListPair build() { return null; }
}
class Settings { Settings(Object... a) {} }
class SettingsFactory { SettingsFactory(Object... a) {} }
class SettingsHolder { SettingsHolder(Object... a) {} }
interface SettingsHolder2 {}
class SettingsMonitorFactory { SettingsMonitorFactory(Object... a) {} }
class SettingsReader { SettingsReader(Object... a) {} }
interface SettingsService {}
class SettingsSnapshot { SettingsSnapshot(Object... a) {} }
class SettingsStoreFactory { SettingsStoreFactory(Object... a) {} }
interface SettingsValue {}
class SettingsWatcher { SettingsWatcher(Object... a) {} }
class SharedFactory { SharedFactory(Object... a) {} }
class SharedPrefsFactory { SharedPrefsFactory(Object... a) {} }
class SheetFactory { SheetFactory(Object... a) {} }
class SheetHolder { SheetHolder(Object... a) {} }
interface SheetModel {}
class SheetSourceFactory { SheetSourceFactory(Object... a) {} }
class SignalCollector { SignalCollector(Object... a) {} }
class SignalFactories { static Object signals; }
class SignalSet { static int defaultSize; }
class SignalSetBuilder {
  SignalSetBuilder(Object... a) {}
  void add(Object a) { }
  void addAll(Object a) { }
  SignalSet build() { return null; }
}
interface Signals {}
class SignalsCreatorFactory { SignalsCreatorFactory(Object... a) {} }
class SignalsDefaults { static Object SIGNALS; }
class SignalsFactory { SignalsFactory(Object... a) {} }
class SignalsHolderFactory { SignalsHolderFactory(Object... a) {} }
class SignalsLogger { SignalsLogger(Object... a) {} }
interface SignalsService {}
class SignalsSource { SignalsSource(Object... a) {} }
class SignalsSourceFactory { SignalsSourceFactory(Object... a) {} }
class SlotFactory { SlotFactory(Object... a) {} }
class SlotSource { SlotSource(Object... a) {} }
class Snapshot { Snapshot(Object... a) {} }
class SnapshotBundle { SnapshotBundle(Object... a) {} }
interface SnapshotModel {}
class SnapshotSourceFactory { SnapshotSourceFactory(Object... a) {} }
interface Source {}
interface SourceBuffer {}
class SourceFactory { SourceFactory(Object... a) {} }
class SourceIdFactory { SourceIdFactory(Object... a) {} }
class SourceLookupFactory { SourceLookupFactory(Object... a) {} }
class SourceSwitchFactory { SourceSwitchFactory(Object... a) {} }
class StageRouterFactory { StageRouterFactory(Object... a) {} }
class StartNotifierFactory { StartNotifierFactory(Object... a) {} }
class StateFactory { StateFactory(Object... a) {} }
class StateHolderFactory { StateHolderFactory(Object... a) {} }
class StateProviderFactory { StateProviderFactory(Object... a) {} }
interface Status {}
class StatusProviderFactory { StatusProviderFactory(Object... a) {} }
class StickerFactory { StickerFactory(Object... a) {} }
class StickerStore { StickerStore(Object... a) {} }
class StorageBridgeFactory { StorageBridgeFactory(Object... a) {} }
class StorageFactory { StorageFactory(Object... a) {} }
interface StorageHandle {}
class StorageHolderFactory { StorageHolderFactory(Object... a) {} }
class StorageOptions { StorageOptions(Object... a) {} }
class StorageProviderFactory { StorageProviderFactory(Object... a) {} }
interface StorageService {}
class StorageSourceFactory { StorageSourceFactory(Object... a) {} }
class StoreBinding { StoreBinding(Object... a) {} }
class StoreFactoryImpl { StoreFactoryImpl(Object... a) {} }
class StoreHolder { StoreHolder(Object... a) {} }
class StoreProvider { StoreProvider(Object... a) {} }
class StoreProviderImpl { StoreProviderImpl(Object... a) {} }
interface StreamInput { void readFully(byte[] a, int b, int c); }
class StreamStateFactory { StreamStateFactory(Object... a) {} }
interface SubGraph {}
class SubGraphComponent implements SubGraph { SubGraphComponent(Object... a) {} }
interface SubGraphModule {}
interface SubGraphRequest {}
class SubtitleFlowFactory { SubtitleFlowFactory(Object... a) {} }
class SubtitleStateFactory { SubtitleStateFactory(Object... a) {} }
class SumFactory { SumFactory(Object... a) {} }
interface SumService {}
class SurfaceBinding {
  boolean attached;
  boolean enabled;
  SurfaceFrame frame;
  int index;
  LayoutSpec layoutSpec;
  android.view.View view;
}
interface SurfaceFrame {}
class SurfacePlayer {
  static int INSTANCE_TAG;
  Object ownedSurface;
  void onSurfaceSizeChanged(int a, int b) { }
  void setSurface(Object a) { }
  void updateState() { }
}
class SurfaceTracker { SurfaceTracker(Object... a) {} }
class SwipeTrackerFactory { SwipeTrackerFactory(Object... a) {} }
class SyncEngineFactory { SyncEngineFactory(Object... a) {} }
class SyncFactory { SyncFactory(Object... a) {} }
class SyncFlowFactory { SyncFlowFactory(Object... a) {} }
class SyncSinkFactory { SyncSinkFactory(Object... a) {} }
class SyncStateFactory { SyncStateFactory(Object... a) {} }
class TabFactory { TabFactory(Object... a) {} }
interface TabModel {}
class TabSourceFactory { TabSourceFactory(Object... a) {} }
class TagFactory { TagFactory(Object... a) {} }
class TagHolderFactory { TagHolderFactory(Object... a) {} }
class TagHubFactory { TagHubFactory(Object... a) {} }
class TagPipelineFactory { TagPipelineFactory(Object... a) {} }
class TagProviderFactory { TagProviderFactory(Object... a) {} }
class TagRouterFactory { TagRouterFactory(Object... a) {} }
interface TagService {}
class TagSource { TagSource(Object... a) {} }
class TagSourceFactory { TagSourceFactory(Object... a) {} }
class TaskBinding { TaskBinding(Object... a) {} }
interface TaskCache {
  PendingTask fetch(FetchArgs a, ComponentSupplier b);
  Object peek();
}
interface TaskExecutor {}
class TaskFactory { TaskFactory(Object... a) {} }
interface TaskFuture {}
interface TaskProvider {
  PendingTask getTask();
  int getTaskId();
}
class TaskQueue { TaskQueue(Object... a) {} }
class TaskRunner {
  TaskRunner(Object... a) {}
  PendingTask submit(Object a) { return null; }
}
interface TaskScheduler {}
class TestHolderFactory { TestHolderFactory(Object... a) {} }
class TestModeFactory { TestModeFactory(Object... a) {} }
class TextSetFactory { TextSetFactory(Object... a) {} }
class TextSinkFactory { TextSinkFactory(Object... a) {} }
class TextStateFactory { TextStateFactory(Object... a) {} }
class ThemeFactory { ThemeFactory(Object... a) {} }
class ThemeHolderFactory { ThemeHolderFactory(Object... a) {} }
interface ThemeModel {}
class ThirdPartyRendererFactory { ThirdPartyRendererFactory(Object... a) {} }
class ThreadPoolProvider { ThreadPoolProvider(Object... a) {} }
class ThumbnailFactory { ThumbnailFactory(Object... a) {} }
interface ThumbnailService {}
class TickerFactory { TickerFactory(Object... a) {} }
class TimeProviderImpl { TimeProviderImpl(Object... a) {} }
class TimeSetImpl { TimeSetImpl(Object... a) {} }
interface TimeState {}
class TimerFactory { TimerFactory(Object... a) {} }
class TimerProviderFactory { TimerProviderFactory(Object... a) {} }
interface TimerService {}
interface TimingInfo {}
class TokenFactory { TokenFactory(Object... a) {} }
class TokenFactoryImpl implements ProviderFactory { TokenFactoryImpl(Object... a) {} }
class TokenHolder { TokenHolder(Object... a) {} }
class TokenInitImpl { TokenInitImpl(Object... a) {} }
class TokenProviderImpl { TokenProviderImpl(Object... a) {} }
class TokenWrapperImpl { TokenWrapperImpl(Object... a) {} }
class TotalFactory { TotalFactory(Object... a) {} }
class TraceAdapterFactory { TraceAdapterFactory(Object... a) {} }
class TraceBridgeFactory { TraceBridgeFactory(Object... a) {} }
class TraceHolderFactory { TraceHolderFactory(Object... a) {} }
class TraceSinkFactory { TraceSinkFactory(Object... a) {} }
class TraceSourceFactory { TraceSourceFactory(Object... a) {} }
class TrackFlowFactory { TrackFlowFactory(Object... a) {} }
class TrackHandleFactory { TrackHandleFactory(Object... a) {} }
interface TrackListener {}
class TrackSelectorFactory { TrackSelectorFactory(Object... a) {} }
class TrackStateFactory { TrackStateFactory(Object... a) {} }
class TrackerBinding { TrackerBinding(Object... a) {} }
class TrackingProviderFactory { TrackingProviderFactory(Object... a) {} }
class TranslationFactory { TranslationFactory(Object... a) {} }
class TransportFactory { TransportFactory(Object... a) {} }
class TreeAdapterFactory { TreeAdapterFactory(Object... a) {} }
class TreeBridgeFactory { TreeBridgeFactory(Object... a) {} }
class TreeSinkFactory { TreeSinkFactory(Object... a) {} }
class TreeSourceFactory { TreeSourceFactory(Object... a) {} }
class UiFactory { UiFactory(Object... a) {} }
class UiHolderFactory { UiHolderFactory(Object... a) {} }
class UiProviderFactory { UiProviderFactory(Object... a) {} }
class UnitSource { UnitSource(Object... a) {} }
class UnsupportedAudioFormatException extends Exception {
  UnsupportedAudioFormatException(Object... a) {}
}
interface UpdateService {}
class UrlBuilderFactory { UrlBuilderFactory(Object... a) {} }
class UrlResolverFactory { UrlResolverFactory(Object... a) {} }
class UrlSourceFactory { UrlSourceFactory(Object... a) {} }
class UserFactory { UserFactory(Object... a) {} }
class UserHolderFactory { UserHolderFactory(Object... a) {} }
class UserProviderFactory { UserProviderFactory(Object... a) {} }
interface UserStateStore {}
class ValidatorFactory { ValidatorFactory(Object... a) {} }
interface ValidatorModel {}
interface ValueFactory { Object get(); }
interface ValueProvider {
  Object get();
  Object provide();
}
class ValueProviders { static ValueProvider cached(Object a) { return null; } }
class ValueSet { static int MARKER; }
class ValueSetBuilder {
  ValueSetBuilder(Object... a) {}
  void add(Object a) { }
  void addAll(Object a) { }
  ValueSet build() { return null; }
}
interface ValueSource { Object get(); }
class ValueSourceFactory { ValueSourceFactory(Object... a) {} }
class VerifierFactory { VerifierFactory(Object... a) {} }
class VerticalFactory { VerticalFactory(Object... a) {} }
class VideoFactory { VideoFactory(Object... a) {} }
interface VideoSource {}
class ViewBinder {
  BinderDelegate binderDelegate;
  PageDefinition pageDef;
  android.view.View view;
  ViewDelegate viewDelegate;
  RequestState createRequestState(Object a) { return null; }
}
class ViewController implements Controller { ViewController(Object... a) {} }
interface ViewDelegate {}
class ViewFactory { ViewFactory(Object... a) {} }
class ViewInsets { ViewInsets(Object... a) {} }
class ViewNotifierFactory { ViewNotifierFactory(Object... a) {} }
class ViewOffsets { ViewOffsets(Object... a) {} }
class ViewSetHolder { ViewSetHolder(Object... a) {} }
class ViewTrackerFactory { ViewTrackerFactory(Object... a) {} }
class ViewabilityCheckerFactory { ViewabilityCheckerFactory(Object... a) {} }
class ViewabilityChecks { ViewabilityChecks(Object... a) {} }
class ViewabilityGateFactory { ViewabilityGateFactory(Object... a) {} }
class ViewabilityProviderFactory { ViewabilityProviderFactory(Object... a) {} }
class ViewabilitySourceFactory { ViewabilitySourceFactory(Object... a) {} }
class ViewabilityTrackerFactory { ViewabilityTrackerFactory(Object... a) {} }
class ViolationFactory { ViolationFactory(Object... a) {} }
class WatcherFactory { WatcherFactory(Object... a) {} }
class WidgetFactory { WidgetFactory(Object... a) {} }
class WidgetHolder { WidgetHolder(Object... a) {} }
interface WidgetModel {}
interface WorkScheduler {}
class WorkSchedulerFactory { WorkSchedulerFactory(Object... a) {} }
class WorkerCreator { WorkerCreator(Object... a) {} }
class WorkerProviderFactory { WorkerProviderFactory(Object... a) {} }
class WorkerProviderImpl { WorkerProviderImpl(Object... a) {} }
interface WorkerScheduler {}
