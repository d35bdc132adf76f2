/*
 * Builds the application's dependency graph with Dagger and injects Android objects from it.
 * initialize() creates one provider per dependency: the database, DAO, repository, HTTP client,
 * notifier, file handler, live data and the two listeners are wrapped in DoubleCheck and built
 * once, on first use, while executors, AppDownloadListener objects, class maps and dispatching
 * injectors are made anew on each request. Activities and fragments are reached through a 14-entry
 * map from class to a provider of a subcomponent builder; the builder is seeded and built, and its
 * inject method writes fields through the matching MembersInjector. AVDApp and AVDWebView are
 * injected directly, and Builder.build requires the AVDApp first.
 */
package com.video.downloader.all.di.component;

import android.app.Activity;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.ContentProvider;
import android.webkit.DownloadListener;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.liulishuo.filedownloader.FileDownloadSampleListener;
import com.video.downloader.all.AVDApp;
import com.video.downloader.all.AVDApp_MembersInjector;
import com.video.downloader.all.CognitoActivity;
import com.video.downloader.all.Notifier;
import com.video.downloader.all.Settings;
import com.video.downloader.all.Settings_MembersInjector;
import com.video.downloader.all.StartActivity;
import com.video.downloader.all.VideoPlayerActivity;
import com.video.downloader.all.VideoPlayerActivity_MembersInjector;
import com.video.downloader.all.WebActivity;
import com.video.downloader.all.WebActivity_MembersInjector;
import com.video.downloader.all.db.MyDatabase;
import com.video.downloader.all.db.dao.BrowserDao;
import com.video.downloader.all.di.module.ActivityModule_ContributeCognitoActivity;
import com.video.downloader.all.di.module.ActivityModule_ContributeDownloadsActivity;
import com.video.downloader.all.di.module.ActivityModule_ContributeSettings;
import com.video.downloader.all.di.module.ActivityModule_ContributeStartActivity;
import com.video.downloader.all.di.module.ActivityModule_ContributeVideoPlayerActivity;
import com.video.downloader.all.di.module.ActivityModule_ContributeWebActivity;
import com.video.downloader.all.di.module.AppModule;
import com.video.downloader.all.di.module.AppModule_ProvideOkHttpClientFactory;
import com.video.downloader.all.di.module.AppModule_ProvideBrowserDaoFactory;
import com.video.downloader.all.di.module.AppModule_ProvideBrowserRepositoryFactory;
import com.video.downloader.all.di.module.AppModule_ProvideDatabaseFactory;
import com.video.downloader.all.di.module.AppModule_ProvideDownloadLiveDataFactory;
import com.video.downloader.all.di.module.AppModule_ProvideDownloadWaitLiveDataFactory;
import com.video.downloader.all.di.module.AppModule_ProvideDownloadListenerFactory;
import com.video.downloader.all.di.module.AppModule_ProvideExecutorFactory;
import com.video.downloader.all.di.module.AppModule_ProvideFileDownloadSampleListenerFactory;
import com.video.downloader.all.di.module.AppModule_ProvideFileHandlerFactory;
import com.video.downloader.all.di.module.AppModule_ProvideNotifierFactory;
import com.video.downloader.all.di.module.FragmentModule_ContributeAppBookmarkFragment;
import com.video.downloader.all.di.module.FragmentModule_ContributeAppHistoryFragment;
import com.video.downloader.all.di.module.FragmentModule_ContributeAppStartFragment;
import com.video.downloader.all.di.module.FragmentModule_ContributeDownloadFragment;
import com.video.downloader.all.di.module.FragmentModule_ContributeLinkFragment;
import com.video.downloader.all.di.module.FragmentModule_ContributeQuitFragment;
import com.video.downloader.all.di.module.FragmentModule_ContributeVideoFragment;
import com.video.downloader.all.di.module.FragmentModule_ContributeWaitFragment;
import com.video.downloader.all.download.AppDownloadListener;
import com.video.downloader.all.download.DownloadFragment;
import com.video.downloader.all.download.DownloadFragment_MembersInjector;
import com.video.downloader.all.download.DownloadsActivity;
import com.video.downloader.all.download.DownloadsActivity_MembersInjector;
import com.video.downloader.all.fragments.AppBookmarkFragment;
import com.video.downloader.all.fragments.AppHistoryFragment;
import com.video.downloader.all.fragments.AppStartFragment;
import com.video.downloader.all.fragments.BaseFragment_MembersInjector;
import com.video.downloader.all.fragments.LinkFragment;
import com.video.downloader.all.fragments.LinkFragment_MembersInjector;
import com.video.downloader.all.fragments.QuitFragment;
import com.video.downloader.all.fragments.VideosFragment;
import com.video.downloader.all.fragments.VideosFragment_MembersInjector;
import com.video.downloader.all.fragments.WaitFragment;
import com.video.downloader.all.helper.FileHandler;
import com.video.downloader.all.livedata.BrowserRepository;
import com.video.downloader.all.livedata.BrowserViewModel;
import com.video.downloader.all.livedata.BrowserViewModel_Factory;
import com.video.downloader.all.livedata.DownloadLiveData;
import com.video.downloader.all.livedata.DownloadWaitLiveData;
import com.video.downloader.all.livedata.FactoryViewModel;
import com.video.downloader.all.livedata.FactoryViewModel_Factory;
import com.video.downloader.all.view.webview.AVDWebView;
import com.video.downloader.all.view.webview.AVDWebView_MembersInjector;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.MapBuilder;
import dagger.internal.MapProviderFactory;
import dagger.internal.Preconditions;

import java.util.Collections;
import java.util.Map;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

/**
 * Component implementation behind AppComponent; every provider field is assigned exactly once in
 * initialize(), and every inner subcomponent class reads those fields through its enclosing
 * instance rather than holding copies.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Memoized in initialize(), so WebActivity, CognitoActivity, StartActivity and DownloadsActivity
   * all receive the one FactoryViewModel built over the one-entry view-model map.
   */
  public Provider<FactoryViewModel> factoryViewModelProvider;

  /**
   * One Notifier per component. It is read by the activity injectors, LinkFragment and
   * DownloadFragment, by each AppDownloadListener these classes construct, and it is passed into
   * the FileDownloadSampleListener factory.
   */
  public Provider<Notifier> provideNotifierProvider;

  /**
   * Read only by the VideosFragment injectors, top-level and nested, each of which receives the
   * same memoized FileHandler.
   */
  public Provider<FileHandler> provideFileHandlerProvider;

  /**
   * Built from the AVDApp provider; every DownloadFragment injector, top-level or nested inside an
   * activity, writes this same DownloadLiveData instance.
   */
  public Provider<DownloadLiveData> provideDownloadLiveDataProvider;

  /**
   * Read only when a DownloadsActivity is injected. Because it is memoized, a second
   * DownloadsActivity instance receives the same listener object as the first.
   */
  public Provider<FileDownloadSampleListener> provideFileDownloadSampleListenerProvider;

  /**
   * Copied from the builder in initialize(). The injectors pass it to the static provideExecutor
   * on each use, so every executor injection is a separate module call rather than a cached value.
   */
  public AppModule appModule;

  /**
   * The AVDApp handed to the builder. Each getAppDownloadListener helper passes this field
   * straight to the AppDownloadListener constructor instead of calling avdAppProvider.get().
   */
  public AVDApp app;

  /**
   * Each builder-provider field is an anonymous Provider whose get() returns a brand-new
   * subcomponent builder, so seeded state is never shared between two injected objects. The class
   * maps key these fields by activity or fragment class.
   */
  public Provider<ActivityModule_ContributeVideoPlayerActivity.VideoPlayerActivitySubcomponent.Builder>
      videoPlayerActivitySubcomponentBuilderProvider;

  public Provider<ActivityModule_ContributeStartActivity.StartActivitySubcomponent.Builder>
      startActivitySubcomponentBuilderProvider;

  public Provider<ActivityModule_ContributeDownloadsActivity.DownloadsActivitySubcomponent.Builder>
      downloadsActivitySubcomponentBuilderProvider;

  public Provider<ActivityModule_ContributeSettings.SettingsSubcomponent.Builder>
      settingsSubcomponentBuilderProvider;

  public Provider<ActivityModule_ContributeCognitoActivity.CognitoActivitySubcomponent.Builder>
      cognitoActivitySubcomponentBuilderProvider;

  public Provider<ActivityModule_ContributeWebActivity.WebActivitySubcomponent.Builder>
      webActivitySubcomponentBuilderProvider;

  /**
   * The fragment builder providers sit in the same class maps as the activity ones, so a fragment
   * lookup and an activity lookup both resolve through this one set of fourteen providers.
   */
  public Provider<FragmentModule_ContributeLinkFragment.LinkFragmentSubcomponent.Builder>
      linkFragmentSubcomponentBuilderProvider;

  public Provider<FragmentModule_ContributeWaitFragment.WaitFragmentSubcomponent.Builder>
      waitFragmentSubcomponentBuilderProvider;

  public Provider<FragmentModule_ContributeQuitFragment.QuitFragmentSubcomponent.Builder>
      quitFragmentSubcomponentBuilderProvider;

  public Provider<FragmentModule_ContributeVideoFragment.VideosFragmentSubcomponent.Builder>
      videosFragmentSubcomponentBuilderProvider;

  public Provider<FragmentModule_ContributeDownloadFragment.DownloadFragmentSubcomponent.Builder>
      downloadFragmentSubcomponentBuilderProvider;

  public Provider<FragmentModule_ContributeAppBookmarkFragment.AppBookmarkFragmentSubcomponent.Builder>
      appBookmarkFragmentSubcomponentBuilderProvider;

  public Provider<FragmentModule_ContributeAppStartFragment.AppStartFragmentSubcomponent.Builder>
      appStartFragmentSubcomponentBuilderProvider;

  public Provider<FragmentModule_ContributeAppHistoryFragment.AppHistoryFragmentSubcomponent.Builder>
      appHistoryFragmentSubcomponentBuilderProvider;

  /**
   * The download listener built in initialize() captures this provider. AVDWebView and the
   * web-style activities also read it, so they all see one DownloadWaitLiveData.
   */
  public Provider<DownloadWaitLiveData> provideDownloadWaitLiveDataProvider;

  /**
   * Only injectAVDWebView reads this provider, so every AVDWebView shares the one DownloadListener
   * it memoizes.
   */
  public Provider<DownloadListener> provideDownloadListenerProvider;

  /**
   * InstanceFactory wrapper around the builder's AVDApp; get() returns that same object, which
   * lets module factories that expect a Provider take the application.
   */
  public Provider<AVDApp> avdAppProvider;

  /**
   * In this component the database is read only through the DAO factory; no injector here writes
   * MyDatabase into a field.
   */
  public Provider<MyDatabase> provideDatabaseProvider;

  /**
   * The most widely read dependency: base fragments, Settings, DownloadsActivity, the web-style
   * activities and each AppDownloadListener built here all call get() on it and therefore share
   * one DAO.
   */
  public Provider<BrowserDao> provideBrowserDaoProvider;

  /**
   * Kept as the bare factory, not wrapped in DoubleCheck. initialize passes it to the repository
   * and sample-listener factories, while the member injectors skip it and call the static
   * provideExecutor with appModule.
   */
  public AppModule_ProvideExecutorFactory provideExecutorProvider;

  /**
   * Built from the memoized DAO and the executor factory; its only reader here is the
   * BrowserViewModel factory.
   */
  public Provider<BrowserRepository> provideBrowserRepositoryProvider;

  /**
   * One client per component, shared by the LinkFragment injectors, the three web-style activities
   * and the BrowserViewModel factory.
   */
  public Provider<OkHttpClient> provideOkHttpClientProvider;

  /**
   * Unscoped generated factory: each get() builds a BrowserViewModel from the shared repository
   * and client. The view-model map is the only place that refers to it.
   */
  public BrowserViewModel_Factory browserViewModelProvider;

  /**
   * Holds a single entry, BrowserViewModel.class, and is the map FactoryViewModel is created from;
   * a request for any other ViewModel class finds no provider in it.
   */
  public Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>>
      mapOfClassOfAndProviderOfViewModelProvider;

  /**
   * Private, so a component can only come from Builder.build(), which has already defaulted the
   * module and checked the application before initialize reads them.
   */
  private DaggerAppComponent(DaggerAppComponent.Builder builder) {
    initialize(builder);
  }

  /**
   * Entry point: callers set the AVDApp on the returned builder and then call build; build without
   * setApp throws IllegalStateException.
   */
  public static AppComponent.Builder builder() {
    return new DaggerAppComponent.Builder();
  }

  /**
   * Assigns every provider field once, in dependency order. A factory's create call receives
   * provider references as they stand at that moment, so passing a field that has not been
   * assigned yet would hand the factory null. The first fourteen assignments only create builder
   * providers and depend on nothing; after them the chains run wait live data to download
   * listener, AVDApp to database to DAO to repository to view-model factory, and notifier, DAO,
   * executor and AVDApp into the sample listener.
   */
  @SuppressWarnings("unchecked")
  public final void initialize(final DaggerAppComponent.Builder builder) {
    // Anonymous providers capture this component, which lets them construct the inner, non-static
    // builder classes that in turn reach the component's fields.
    this.videoPlayerActivitySubcomponentBuilderProvider =
        new Provider<ActivityModule_ContributeVideoPlayerActivity.VideoPlayerActivitySubcomponent.Builder>() {
          @Override
          public ActivityModule_ContributeVideoPlayerActivity.VideoPlayerActivitySubcomponent.Builder get() {
            // A new builder on every get(). dagger.android asks the provider for a factory once
            // per injection, so each injected activity starts from an empty builder.
            return new VideoPlayerActivitySubcomponentBuilder();
          }
        };
    this.startActivitySubcomponentBuilderProvider =
        new Provider<ActivityModule_ContributeStartActivity.StartActivitySubcomponent.Builder>() {
          @Override
          public ActivityModule_ContributeStartActivity.StartActivitySubcomponent.Builder get() {
            return new StartActivitySubcomponentBuilder();
          }
        };
    this.downloadsActivitySubcomponentBuilderProvider =
        new Provider<ActivityModule_ContributeDownloadsActivity.DownloadsActivitySubcomponent.Builder>() {
          @Override
          public ActivityModule_ContributeDownloadsActivity.DownloadsActivitySubcomponent.Builder get() {
            return new DownloadsActivitySubcomponentBuilder();
          }
        };
    this.settingsSubcomponentBuilderProvider =
        new Provider<ActivityModule_ContributeSettings.SettingsSubcomponent.Builder>() {
          @Override
          public ActivityModule_ContributeSettings.SettingsSubcomponent.Builder get() {
            return new SettingsSubcomponentBuilder();
          }
        };
    this.cognitoActivitySubcomponentBuilderProvider =
        new Provider<ActivityModule_ContributeCognitoActivity.CognitoActivitySubcomponent.Builder>() {
          @Override
          public ActivityModule_ContributeCognitoActivity.CognitoActivitySubcomponent.Builder get() {
            return new CognitoActivitySubcomponentBuilder();
          }
        };
    this.webActivitySubcomponentBuilderProvider =
        new Provider<ActivityModule_ContributeWebActivity.WebActivitySubcomponent.Builder>() {
          @Override
          public ActivityModule_ContributeWebActivity.WebActivitySubcomponent.Builder get() {
            return new WebActivitySubcomponentBuilder();
          }
        };
    // Fragment builder providers start here; they follow the same one-builder-per-get rule as the
    // activity ones above.
    this.linkFragmentSubcomponentBuilderProvider =
        new Provider<FragmentModule_ContributeLinkFragment.LinkFragmentSubcomponent.Builder>() {
          @Override
          public FragmentModule_ContributeLinkFragment.LinkFragmentSubcomponent.Builder get() {
            return new LinkFragmentSubcomponentBuilder();
          }
        };
    this.waitFragmentSubcomponentBuilderProvider =
        new Provider<FragmentModule_ContributeWaitFragment.WaitFragmentSubcomponent.Builder>() {
          @Override
          public FragmentModule_ContributeWaitFragment.WaitFragmentSubcomponent.Builder get() {
            return new WaitFragmentSubcomponentBuilder();
          }
        };
    this.quitFragmentSubcomponentBuilderProvider =
        new Provider<FragmentModule_ContributeQuitFragment.QuitFragmentSubcomponent.Builder>() {
          @Override
          public FragmentModule_ContributeQuitFragment.QuitFragmentSubcomponent.Builder get() {
            return new QuitFragmentSubcomponentBuilder();
          }
        };
    this.videosFragmentSubcomponentBuilderProvider =
        new Provider<FragmentModule_ContributeVideoFragment.VideosFragmentSubcomponent.Builder>() {
          @Override
          public FragmentModule_ContributeVideoFragment.VideosFragmentSubcomponent.Builder get() {
            return new VideosFragmentSubcomponentBuilder();
          }
        };
    this.downloadFragmentSubcomponentBuilderProvider =
        new Provider<FragmentModule_ContributeDownloadFragment.DownloadFragmentSubcomponent.Builder>() {
          @Override
          public FragmentModule_ContributeDownloadFragment.DownloadFragmentSubcomponent.Builder get() {
            return new DownloadFragmentSubcomponentBuilder();
          }
        };
    this.appBookmarkFragmentSubcomponentBuilderProvider =
        new Provider<FragmentModule_ContributeAppBookmarkFragment.AppBookmarkFragmentSubcomponent.Builder>() {
          @Override
          public FragmentModule_ContributeAppBookmarkFragment.AppBookmarkFragmentSubcomponent.Builder get() {
            return new AppBookmarkFragmentSubcomponentBuilder();
          }
        };
    this.appStartFragmentSubcomponentBuilderProvider =
        new Provider<FragmentModule_ContributeAppStartFragment.AppStartFragmentSubcomponent.Builder>() {
          @Override
          public FragmentModule_ContributeAppStartFragment.AppStartFragmentSubcomponent.Builder get() {
            return new AppStartFragmentSubcomponentBuilder();
          }
        };
    this.appHistoryFragmentSubcomponentBuilderProvider =
        new Provider<FragmentModule_ContributeAppHistoryFragment.AppHistoryFragmentSubcomponent.Builder>() {
          @Override
          public FragmentModule_ContributeAppHistoryFragment.AppHistoryFragmentSubcomponent.Builder get() {
            return new AppHistoryFragmentSubcomponentBuilder();
          }
        };
    // Must come before the download listener, whose factory takes this provider as an argument.
    this.provideDownloadWaitLiveDataProvider =
        DoubleCheck.provider(
            AppModule_ProvideDownloadWaitLiveDataFactory.create(builder.appModule));
    // DoubleCheck defers creation: the listener is built on the first get() from an AVDWebView
    // injection, not during initialize, and every later get() returns that object.
    this.provideDownloadListenerProvider =
        DoubleCheck.provider(
            AppModule_ProvideDownloadListenerFactory.create(builder.appModule,
                provideDownloadWaitLiveDataProvider));
    // Saved for the injectors, which call provideExecutor(appModule) at injection time.
    // Builder.build has already replaced a null module with a new AppModule, so this field is
    // never null here.
    this.appModule = builder.appModule;
    // Wraps the AVDApp that setApp accepted after a null check and that build confirmed was set,
    // so get() on this provider cannot return null.
    this.avdAppProvider = InstanceFactory.create(builder.app);
    // Needs avdAppProvider from above. Memoized, so the whole component opens the database once.
    this.provideDatabaseProvider =
        DoubleCheck.provider(
            AppModule_ProvideDatabaseFactory.create(builder.appModule, avdAppProvider));
    // Must follow the database because the DAO factory is handed its provider. Every injected
    // BrowserDao is this one instance.
    this.provideBrowserDaoProvider =
        DoubleCheck.provider(
            AppModule_ProvideBrowserDaoFactory.create(builder.appModule, provideDatabaseProvider));
    // Assigned before the repository and the file download listener, which both receive this
    // factory object.
    this.provideExecutorProvider = AppModule_ProvideExecutorFactory.create(builder.appModule);
    // Memoized. Creating the repository is what pulls the DAO, and through it the database, into
    // existence if no injector has asked for the DAO before.
    this.provideBrowserRepositoryProvider =
        DoubleCheck.provider(
            AppModule_ProvideBrowserRepositoryFactory.create(
                builder.appModule,
                provideBrowserDaoProvider,
                provideExecutorProvider));
    // Memoized client. It has no dependency on other providers, so it could be moved, but it must
    // stay before the view-model factory below.
    this.provideOkHttpClientProvider =
        DoubleCheck.provider(AppModule_ProvideOkHttpClientFactory.create(builder.appModule));
    // Needs both the repository and the client assigned above.
    this.browserViewModelProvider =
        BrowserViewModel_Factory.create(provideBrowserRepositoryProvider, provideOkHttpClientProvider);
    // Map builder sized for one entry. The raw Provider cast is needed because the value type is
    // Provider<ViewModel> while the factory is a Provider of BrowserViewModel.
    this.mapOfClassOfAndProviderOfViewModelProvider =
        MapProviderFactory.<Class<? extends ViewModel>, ViewModel>builder(1)
            .put(
                BrowserViewModel.class,
                (Provider) browserViewModelProvider)
            .build();
    // Memoized over the map provider, so every activity that takes a view-model factory holds the
    // same FactoryViewModel.
    this.factoryViewModelProvider =
        DoubleCheck.provider(
            FactoryViewModel_Factory.create(mapOfClassOfAndProviderOfViewModelProvider));
    // Must precede the file download listener, which takes this notifier provider.
    this.provideNotifierProvider =
        DoubleCheck.provider(AppModule_ProvideNotifierFactory.create(builder.appModule));
    // Assigned late without harm: the getAppDownloadListener helpers read this field only at
    // injection time, after initialize has returned.
    this.app = builder.app;
    // The FileHandler factory needs only the module; memoized, so all VideosFragment injectors
    // share one handler.
    this.provideFileHandlerProvider =
        DoubleCheck.provider(AppModule_ProvideFileHandlerFactory.create(builder.appModule));
    // Reads avdAppProvider, so it must follow its assignment.
    this.provideDownloadLiveDataProvider =
        DoubleCheck.provider(
            AppModule_ProvideDownloadLiveDataFactory.create(
                builder.appModule, avdAppProvider));
    // Last assignment because it consumes four providers set above; DownloadsActivity injection is
    // its only reader.
    this.provideFileDownloadSampleListenerProvider =
        DoubleCheck.provider(
            AppModule_ProvideFileDownloadSampleListenerFactory.create(
                builder.appModule,
                provideExecutorProvider,
                provideBrowserDaoProvider,
                avdAppProvider,
                provideNotifierProvider));
  }

  /**
   * Builds a new map on every call, with capacity 14 for the 6 activity classes and 8 fragment
   * classes below. Each value is a builder provider cast to a raw Provider so it fits the
   * Provider<AndroidInjector.Factory<?>> value type. A dispatching injector looks up the runtime
   * class of the object it injects, so an exact class missing from this map has no factory.
   */
  public final Map<Class<?>, Provider<AndroidInjector.Factory<?>>>
      getMapOfClassOfAndProviderOfFactoryOf() {
    return MapBuilder.<Class<?>, Provider<AndroidInjector.Factory<?>>>newMapBuilder(14)
        .put(VideoPlayerActivity.class, (Provider) videoPlayerActivitySubcomponentBuilderProvider)
        .put(StartActivity.class, (Provider) startActivitySubcomponentBuilderProvider)
        .put(DownloadsActivity.class, (Provider) downloadsActivitySubcomponentBuilderProvider)
        .put(Settings.class, (Provider) settingsSubcomponentBuilderProvider)
        .put(CognitoActivity.class, (Provider) cognitoActivitySubcomponentBuilderProvider)
        .put(WebActivity.class, (Provider) webActivitySubcomponentBuilderProvider)
        .put(LinkFragment.class, (Provider) linkFragmentSubcomponentBuilderProvider)
        .put(WaitFragment.class, (Provider) waitFragmentSubcomponentBuilderProvider)
        .put(QuitFragment.class, (Provider) quitFragmentSubcomponentBuilderProvider)
        .put(VideosFragment.class, (Provider) videosFragmentSubcomponentBuilderProvider)
        .put(DownloadFragment.class, (Provider) downloadFragmentSubcomponentBuilderProvider)
        .put(AppBookmarkFragment.class, (Provider) appBookmarkFragmentSubcomponentBuilderProvider)
        .put(AppStartFragment.class, (Provider) appStartFragmentSubcomponentBuilderProvider)
        .put(AppHistoryFragment.class, (Provider) appHistoryFragmentSubcomponentBuilderProvider)
        .build();
  }

  @CanIgnoreReturnValue
  public final AVDApp injectAVDApp(AVDApp instance) {
    AVDApp_MembersInjector.injectDispatchingAndroidInjector(instance, getDispatchingAndroidInjectorOfActivity());
    AVDApp_MembersInjector.injectDispatchingServiceInjector(instance, getDispatchingAndroidInjectorOfService());
    AVDApp_MembersInjector.injectDispatchingContentProviderInjector(instance, getDispatchingAndroidInjectorOfContentProvider());
    AVDApp_MembersInjector.injectBroadcastReceiverInjector(instance, getDispatchingAndroidInjectorOfBroadcastReceiver());
    return instance;
  }

  /**
   * Only the first map argument has entries; the other three are empty, so every lookup goes by
   * class key.
   */
  public final DispatchingAndroidInjector<Activity> getDispatchingAndroidInjectorOfActivity() {
    return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
                getMapOfClassOfAndProviderOfFactoryOf(), Collections.emptyMap(), Collections.emptyMap(), Collections.emptyMap());
  }

  /**
   * Built from the same 14-entry activity-and-fragment class map as the activity dispatcher, not
   * from a service-specific map.
   */
  public final DispatchingAndroidInjector<Service> getDispatchingAndroidInjectorOfService() {
    return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
                getMapOfClassOfAndProviderOfFactoryOf(), Collections.emptyMap(), Collections.emptyMap(), Collections.emptyMap());
  }

  /**
   * Same class map again; a new map and a new injector object are created each time this getter
   * runs.
   */
  public final DispatchingAndroidInjector<ContentProvider> getDispatchingAndroidInjectorOfContentProvider() {
    return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
                getMapOfClassOfAndProviderOfFactoryOf(), Collections.emptyMap(), Collections.emptyMap(), Collections.emptyMap());
  }

  /**
   * Same construction as the three getters above, with only the injector's type parameter
   * differing.
   */
  public final DispatchingAndroidInjector<BroadcastReceiver> getDispatchingAndroidInjectorOfBroadcastReceiver() {
    return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
                getMapOfClassOfAndProviderOfFactoryOf(), Collections.emptyMap(), Collections.emptyMap(), Collections.emptyMap());
  }

  /**
   * Sets three members: the memoized DownloadListener, the memoized DownloadWaitLiveData that the
   * listener was created with, and an executor from a separate provideExecutor call. Two web views
   * injected one after the other therefore receive identical listener and live-data objects.
   */
  @CanIgnoreReturnValue
  public final AVDWebView injectAVDWebView(AVDWebView instance) {
    AVDWebView_MembersInjector.injectDownloadListener(instance, provideDownloadListenerProvider.get());
    AVDWebView_MembersInjector.injectDownloadWaitLiveData(instance, provideDownloadWaitLiveDataProvider.get());
    AVDWebView_MembersInjector.injectExecutor(instance, AppModule_ProvideExecutorFactory.provideExecutor(appModule));
    return instance;
  }

  /**
   * Both AppComponent methods for the application route to injectAVDApp; calling both just repeats
   * the four writes, replacing the fields with newly built injectors.
   */
  @Override
  public void injectApp(AVDApp app) {
    injectAVDApp(app);
  }

  /**
   * Same effect as injectApp; either entry point is enough.
   */
  @Override
  public void inject(AVDApp arg0) {
    injectAVDApp(arg0);
  }

  /**
   * AVDWebView has no key in the class maps, so in this component this call is its only injection
   * path.
   */
  @Override
  public void injectWebView(AVDWebView webview) {
    injectAVDWebView(webview);
  }

  /**
   * Collects the module and the application before construction. setApp is the only setter;
   * appModule stays null unless the public field is assigned, and build then substitutes a new
   * AppModule.
   */
  public static final class Builder implements AppComponent.Builder {
    public AppModule appModule;

    public AVDApp app;

    /**
     * Private, so builders come only from DaggerAppComponent.builder().
     */
    private Builder() {
    }

    @Override
    public AppComponent build() {
      // A missing module is not an error: build creates a default AppModule before constructing
      // the component.
      if (appModule == null) {
        this.appModule = new AppModule();
      }
      // The application has no default; omitting setApp fails here, with a message naming AVDApp's
      // canonical class name, instead of later inside a factory.
      if (app == null) {
        throw new IllegalStateException(AVDApp.class.getCanonicalName() + " must be set");
      }
      // Both checks have passed, so the constructor's initialize call can read appModule and app
      // without null handling.
      return new DaggerAppComponent(this);
    }

    @Override
    public DaggerAppComponent.Builder setApp(AVDApp app) {
      // checkNotNull throws at once on null, so setApp(null) fails at the call site. Returning
      // this allows chaining into build.
      this.app = Preconditions.checkNotNull(app);
      return this;
    }
  }

  /**
   * Subcomponent for AppHistoryFragment at component level. Its constructor keeps nothing from the
   * builder; all state comes from the enclosing DaggerAppComponent.
   */
  public final class AppHistoryFragmentSubcomponentImpl
      implements FragmentModule_ContributeAppHistoryFragment.AppHistoryFragmentSubcomponent {
    private AppHistoryFragmentSubcomponentImpl(AppHistoryFragmentSubcomponentBuilder builder) {
    }

    @Override
    public void inject(AppHistoryFragment arg0) {
      injectAppHistoryFragment(arg0);
    }

    /**
     * Fragment dispatcher written into BaseFragment; each call builds a new injector over a new
     * component-level map.
     */
    public final DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
          getMapOfClassOfAndProviderOfFactoryOf(), Collections.emptyMap(), Collections.emptyMap(), Collections.emptyMap());
    }

    /**
     * Three BaseFragment writes: the dispatcher, an executor from a separate module call and the
     * shared DAO. The bookmark, quit and wait fragment subcomponents perform exactly these three
     * writes too.
     */
    @CanIgnoreReturnValue
    public final AppHistoryFragment injectAppHistoryFragment(AppHistoryFragment instance) {
      BaseFragment_MembersInjector.injectDispatchingAndroidInjector(instance, getDispatchingAndroidInjectorOfFragment());
      BaseFragment_MembersInjector.injectExecutor(instance, AppModule_ProvideExecutorFactory.provideExecutor(appModule));
      BaseFragment_MembersInjector.injectDao(instance, provideBrowserDaoProvider.get());
      return instance;
    }
  }

  /**
   * AndroidInjector.Builder.create calls seedInstance and then build, so the seed is always set on
   * the dagger.android path; build guards against a direct call that skipped it.
   */
  public final class AppHistoryFragmentSubcomponentBuilder
      extends FragmentModule_ContributeAppHistoryFragment.AppHistoryFragmentSubcomponent.Builder {
    public AppHistoryFragment seedInstance;

    private AppHistoryFragmentSubcomponentBuilder() {
    }

    @Override
    public void seedInstance(AppHistoryFragment instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }

    @Override
    public FragmentModule_ContributeAppHistoryFragment.AppHistoryFragmentSubcomponent build() {
      // Raised only when build runs before seedInstance; the message carries the fragment's
      // canonical class name.
      if (seedInstance == null) {
        throw new IllegalStateException(
            AppHistoryFragment.class.getCanonicalName() + " must be set");
      }
      return new AppHistoryFragmentSubcomponentImpl(this);
    }
  }

  /**
   * Subcomponent for AppStartFragment reached from the component-level map.
   */
  public final class AppStartFragmentSubcomponentImpl
      implements FragmentModule_ContributeAppStartFragment.AppStartFragmentSubcomponent {
    private AppStartFragmentSubcomponentImpl(AppStartFragmentSubcomponentBuilder builder) {
    }

    /**
     * Returns without writing any member: an AppStartFragment receives nothing from this
     * subcomponent.
     */
    @Override
    public void inject(AppStartFragment arg0) {
    }
  }

  /**
   * Same seed-then-build contract as the other fragment builders: a null seed fails in
   * checkNotNull, a missing seed fails in build.
   */
  public final class AppStartFragmentSubcomponentBuilder
      extends FragmentModule_ContributeAppStartFragment.AppStartFragmentSubcomponent.Builder {
    public AppStartFragment seedInstance;

    private AppStartFragmentSubcomponentBuilder() {
    }

    @Override
    public void seedInstance(AppStartFragment instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }

    @Override
    public FragmentModule_ContributeAppStartFragment.AppStartFragmentSubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(AppStartFragment.class.getCanonicalName() + " must be set");
      }
      return new AppStartFragmentSubcomponentImpl(this);
    }
  }

  public final class AppBookmarkFragmentSubcomponentImpl
      implements FragmentModule_ContributeAppBookmarkFragment.AppBookmarkFragmentSubcomponent {
    private AppBookmarkFragmentSubcomponentImpl(AppBookmarkFragmentSubcomponentBuilder builder) {
    }

    /**
     * Delegates to injectAppBookmarkFragment, which performs the standard three BaseFragment
     * writes.
     */
    @Override
    public void inject(AppBookmarkFragment arg0) {
      injectAppBookmarkFragment(arg0);
    }

    public final DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
          getMapOfClassOfAndProviderOfFactoryOf(), Collections.emptyMap(), Collections.emptyMap(), Collections.emptyMap());
    }

    @CanIgnoreReturnValue
    public final AppBookmarkFragment injectAppBookmarkFragment(AppBookmarkFragment instance) {
      // Dispatcher first, built from the component-level map on this call.
      BaseFragment_MembersInjector.injectDispatchingAndroidInjector(instance, getDispatchingAndroidInjectorOfFragment());
      BaseFragment_MembersInjector.injectExecutor(instance, AppModule_ProvideExecutorFactory.provideExecutor(appModule));
      BaseFragment_MembersInjector.injectDao(instance, provideBrowserDaoProvider.get());
      return instance;
    }
  }

  /**
   * Builder for the bookmark subcomponent; identical checks to the history builder.
   */
  public final class AppBookmarkFragmentSubcomponentBuilder
      extends FragmentModule_ContributeAppBookmarkFragment.AppBookmarkFragmentSubcomponent.Builder {
    public AppBookmarkFragment seedInstance;

    private AppBookmarkFragmentSubcomponentBuilder() {
    }

    @Override
    public void seedInstance(AppBookmarkFragment instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }

    @Override
    public FragmentModule_ContributeAppBookmarkFragment.AppBookmarkFragmentSubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(
            AppBookmarkFragment.class.getCanonicalName() + " must be set");
      }
      return new AppBookmarkFragmentSubcomponentImpl(this);
    }
  }

  /**
   * DownloadFragment subcomponent at component level; it writes DownloadFragment's own members and
   * no BaseFragment ones.
   */
  public final class DownloadFragmentSubcomponentImpl
      implements FragmentModule_ContributeDownloadFragment.DownloadFragmentSubcomponent {
    private DownloadFragmentSubcomponentImpl(DownloadFragmentSubcomponentBuilder builder) {
    }

    @Override
    public void inject(DownloadFragment arg0) {
      injectDownloadFragment(arg0);
    }

    /**
     * Constructs a new AppDownloadListener on every call from a separate executor call, the shared
     * DAO, the AVDApp field and the shared notifier; nothing memoizes it, so each DownloadFragment
     * gets its own listener.
     */
    public final AppDownloadListener getAppDownloadListener() {
      return new AppDownloadListener(AppModule_ProvideExecutorFactory.provideExecutor(appModule), provideBrowserDaoProvider.get(), app, provideNotifierProvider.get());
    }

    /**
     * Five writes in order: DAO, executor, new listener, notifier, DownloadLiveData. No dispatcher
     * is written, so DownloadFragment receives no fragment injector from this path.
     */
    @CanIgnoreReturnValue
    public final DownloadFragment injectDownloadFragment(DownloadFragment instance) {
      DownloadFragment_MembersInjector.injectBrowserDao(instance, provideBrowserDaoProvider.get());
      DownloadFragment_MembersInjector.injectExecutor(instance, AppModule_ProvideExecutorFactory.provideExecutor(appModule));
      DownloadFragment_MembersInjector.injectDownloadListener(instance, getAppDownloadListener());
      DownloadFragment_MembersInjector.injectNotifier(instance, provideNotifierProvider.get());
      DownloadFragment_MembersInjector.injectDownloadLiveData(instance, provideDownloadLiveDataProvider.get());
      return instance;
    }
  }

  /**
   * Builder for the DownloadFragment subcomponent; build fails with IllegalStateException if no
   * fragment was seeded.
   */
  public final class DownloadFragmentSubcomponentBuilder
      extends FragmentModule_ContributeDownloadFragment.DownloadFragmentSubcomponent.Builder {
    public DownloadFragment seedInstance;

    private DownloadFragmentSubcomponentBuilder() {
    }

    @Override
    public void seedInstance(DownloadFragment instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }

    @Override
    public FragmentModule_ContributeDownloadFragment.DownloadFragmentSubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(DownloadFragment.class.getCanonicalName() + " must be set");
      }
      return new DownloadFragmentSubcomponentImpl(this);
    }
  }

  /**
   * VideosFragment subcomponent at component level.
   */
  public final class VideosFragmentSubcomponentImpl
      implements FragmentModule_ContributeVideoFragment.VideosFragmentSubcomponent {
    private VideosFragmentSubcomponentImpl(VideosFragmentSubcomponentBuilder builder) {
    }

    @Override
    public void inject(VideosFragment arg0) {
      injectVideosFragment(arg0);
    }

    public final DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
          getMapOfClassOfAndProviderOfFactoryOf(), Collections.emptyMap(), Collections.emptyMap(), Collections.emptyMap());
    }

    /**
     * BaseFragment's three writes plus the shared FileHandler; VideosFragment is the only fragment
     * here that receives one.
     */
    @CanIgnoreReturnValue
    public final VideosFragment injectVideosFragment(VideosFragment instance) {
      BaseFragment_MembersInjector.injectDispatchingAndroidInjector(instance, getDispatchingAndroidInjectorOfFragment());
      BaseFragment_MembersInjector.injectExecutor(instance, AppModule_ProvideExecutorFactory.provideExecutor(appModule));
      BaseFragment_MembersInjector.injectDao(instance, provideBrowserDaoProvider.get());
      VideosFragment_MembersInjector.injectFileHandler(instance, provideFileHandlerProvider.get());
      return instance;
    }
  }

  /**
   * Builder for the videos subcomponent; seedInstance rejects null before build can run.
   */
  public final class VideosFragmentSubcomponentBuilder
      extends FragmentModule_ContributeVideoFragment.VideosFragmentSubcomponent.Builder {
    public VideosFragment seedInstance;

    private VideosFragmentSubcomponentBuilder() {
    }

    @Override
    public void seedInstance(VideosFragment instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }

    @Override
    public FragmentModule_ContributeVideoFragment.VideosFragmentSubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(VideosFragment.class.getCanonicalName() + " must be set");
      }
      return new VideosFragmentSubcomponentImpl(this);
    }
  }

  /**
   * QuitFragment subcomponent at component level; it writes only the three BaseFragment members.
   */
  public final class QuitFragmentSubcomponentImpl
      implements FragmentModule_ContributeQuitFragment.QuitFragmentSubcomponent {
    private QuitFragmentSubcomponentImpl(QuitFragmentSubcomponentBuilder builder) {
    }

    @Override
    public void inject(QuitFragment arg0) {
      injectQuitFragment(arg0);
    }

    public final DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
          getMapOfClassOfAndProviderOfFactoryOf(), Collections.emptyMap(), Collections.emptyMap(), Collections.emptyMap());
    }

    @CanIgnoreReturnValue
    public final QuitFragment injectQuitFragment(QuitFragment instance) {
      // Dispatcher built from the component-level map; executor and DAO follow as in the other
      // base fragments.
      BaseFragment_MembersInjector.injectDispatchingAndroidInjector(instance, getDispatchingAndroidInjectorOfFragment());
      BaseFragment_MembersInjector.injectExecutor(instance, AppModule_ProvideExecutorFactory.provideExecutor(appModule));
      BaseFragment_MembersInjector.injectDao(instance, provideBrowserDaoProvider.get());
      return instance;
    }
  }

  /**
   * Builder for the quit subcomponent, with the same two failure points as the others.
   */
  public final class QuitFragmentSubcomponentBuilder
      extends FragmentModule_ContributeQuitFragment.QuitFragmentSubcomponent.Builder {
    public QuitFragment seedInstance;

    private QuitFragmentSubcomponentBuilder() {
    }

    @Override
    public void seedInstance(QuitFragment instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }

    @Override
    public FragmentModule_ContributeQuitFragment.QuitFragmentSubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(QuitFragment.class.getCanonicalName() + " must be set");
      }
      return new QuitFragmentSubcomponentImpl(this);
    }
  }

  /**
   * WaitFragment subcomponent at component level; same three writes as QuitFragment.
   */
  public final class WaitFragmentSubcomponentImpl
      implements FragmentModule_ContributeWaitFragment.WaitFragmentSubcomponent {
    private WaitFragmentSubcomponentImpl(WaitFragmentSubcomponentBuilder builder) {
    }

    @Override
    public void inject(WaitFragment arg0) {
      injectWaitFragment(arg0);
    }

    public final DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
          getMapOfClassOfAndProviderOfFactoryOf(), Collections.emptyMap(), Collections.emptyMap(), Collections.emptyMap());
    }

    @CanIgnoreReturnValue
    public final WaitFragment injectWaitFragment(WaitFragment instance) {
      BaseFragment_MembersInjector.injectDispatchingAndroidInjector(instance, getDispatchingAndroidInjectorOfFragment());
      BaseFragment_MembersInjector.injectExecutor(instance, AppModule_ProvideExecutorFactory.provideExecutor(appModule));
      BaseFragment_MembersInjector.injectDao(instance, provideBrowserDaoProvider.get());
      return instance;
    }
  }

  /**
   * Builder for the wait subcomponent.
   */
  public final class WaitFragmentSubcomponentBuilder
      extends FragmentModule_ContributeWaitFragment.WaitFragmentSubcomponent.Builder {
    public WaitFragment seedInstance;

    private WaitFragmentSubcomponentBuilder() {
    }

    @Override
    public void seedInstance(WaitFragment instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }

    @Override
    public FragmentModule_ContributeWaitFragment.WaitFragmentSubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(WaitFragment.class.getCanonicalName() + " must be set");
      }
      return new WaitFragmentSubcomponentImpl(this);
    }
  }

  /**
   * LinkFragment subcomponent at component level; it writes BaseFragment members and then
   * LinkFragment's own.
   */
  public final class LinkFragmentSubcomponentImpl
      implements FragmentModule_ContributeLinkFragment.LinkFragmentSubcomponent {
    private LinkFragmentSubcomponentImpl(LinkFragmentSubcomponentBuilder builder) {
    }

    @Override
    public void inject(LinkFragment arg0) {
      injectLinkFragment(arg0);
    }

    /**
     * Same construction as DownloadFragment's helper: a new AppDownloadListener per call, not
     * shared with any other injected object.
     */
    public final AppDownloadListener getAppDownloadListener() {
      return new AppDownloadListener(AppModule_ProvideExecutorFactory.provideExecutor(appModule), provideBrowserDaoProvider.get(), app, provideNotifierProvider.get());
    }

    public final DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
          getMapOfClassOfAndProviderOfFactoryOf(), Collections.emptyMap(), Collections.emptyMap(), Collections.emptyMap());
    }

    /**
     * Seven writes: three BaseFragment members, then notifier, a second executor, the shared
     * OkHttpClient and a new AppDownloadListener.
     */
    @CanIgnoreReturnValue
    public final LinkFragment injectLinkFragment(LinkFragment instance) {
      BaseFragment_MembersInjector.injectDispatchingAndroidInjector(instance, getDispatchingAndroidInjectorOfFragment());
      BaseFragment_MembersInjector.injectExecutor(instance, AppModule_ProvideExecutorFactory.provideExecutor(appModule));
      BaseFragment_MembersInjector.injectDao(instance, provideBrowserDaoProvider.get());
      LinkFragment_MembersInjector.injectNotifier(instance, provideNotifierProvider.get());
      // The LinkFragment executor is a separate module call from the BaseFragment one above.
      LinkFragment_MembersInjector.injectExecutor(instance, AppModule_ProvideExecutorFactory.provideExecutor(appModule));
      LinkFragment_MembersInjector.injectHttpClient(instance, provideOkHttpClientProvider.get());
      LinkFragment_MembersInjector.injectDownloadListener(instance, getAppDownloadListener());
      return instance;
    }
  }

  /**
   * Builder for the link subcomponent.
   */
  public final class LinkFragmentSubcomponentBuilder
      extends FragmentModule_ContributeLinkFragment.LinkFragmentSubcomponent.Builder {
    public LinkFragment seedInstance;

    private LinkFragmentSubcomponentBuilder() {
    }

    @Override
    public void seedInstance(LinkFragment instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }

    @Override
    public FragmentModule_ContributeLinkFragment.LinkFragmentSubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(LinkFragment.class.getCanonicalName() + " must be set");
      }
      return new LinkFragmentSubcomponentImpl(this);
    }
  }

  /**
   * Activity subcomponent for WebActivity. Its inner classes mirror the eight fragment
   * subcomponents, but with their dispatcher taken from this activity's
   * getDispatchingAndroidInjectorOfFragment2.
   */
  public final class WebActivitySubcomponentImpl
      implements ActivityModule_ContributeWebActivity.WebActivitySubcomponent {
    private WebActivitySubcomponentImpl(WebActivitySubcomponentBuilder builder) {
    }

    @Override
    public void inject(WebActivity arg0) {
      injectWebActivity(arg0);
    }

    /**
     * Used for the activity's own listener and also by the nested Download and Link fragment
     * subcomponents, which declare no helper of their own and so call this outer method; every
     * call yields a new instance.
     */
    public final AppDownloadListener getAppDownloadListener() {
      return new AppDownloadListener(AppModule_ProvideExecutorFactory.provideExecutor(appModule), provideBrowserDaoProvider.get(), app, provideNotifierProvider.get());
    }

    /**
     * Reads this activity's getMapOfClassOfAndProviderOfFactoryOf2 rather than the component-level
     * map; the nested fragment subcomponents call this method for their dispatcher.
     */
    public final DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment2() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
          getMapOfClassOfAndProviderOfFactoryOf2(), Collections.emptyMap(), Collections.emptyMap(), Collections.emptyMap());
    }

    /**
     * Holds the same 14 keys and the same component-level builder-provider fields as the outer
     * map, so a fragment dispatched through it gets a top-level fragment subcomponent builder, not
     * one of the inner builder classes below.
     */
    public final Map<Class<?>, Provider<AndroidInjector.Factory<?>>> getMapOfClassOfAndProviderOfFactoryOf2() {
      return MapBuilder.<Class<?>, Provider<AndroidInjector.Factory<?>>>newMapBuilder(14)
          .put(VideoPlayerActivity.class, (Provider) videoPlayerActivitySubcomponentBuilderProvider)
          .put(StartActivity.class, (Provider) startActivitySubcomponentBuilderProvider)
          .put(DownloadsActivity.class, (Provider) downloadsActivitySubcomponentBuilderProvider)
          .put(Settings.class, (Provider) settingsSubcomponentBuilderProvider)
          .put(CognitoActivity.class, (Provider) cognitoActivitySubcomponentBuilderProvider)
          .put(WebActivity.class, (Provider) webActivitySubcomponentBuilderProvider)
          .put(LinkFragment.class, (Provider) linkFragmentSubcomponentBuilderProvider)
          .put(WaitFragment.class, (Provider) waitFragmentSubcomponentBuilderProvider)
          .put(QuitFragment.class, (Provider) quitFragmentSubcomponentBuilderProvider)
          .put(VideosFragment.class, (Provider) videosFragmentSubcomponentBuilderProvider)
          .put(DownloadFragment.class, (Provider) downloadFragmentSubcomponentBuilderProvider)
          .put(AppBookmarkFragment.class, (Provider) appBookmarkFragmentSubcomponentBuilderProvider)
          .put(AppStartFragment.class, (Provider) appStartFragmentSubcomponentBuilderProvider)
          .put(AppHistoryFragment.class, (Provider) appHistoryFragmentSubcomponentBuilderProvider)
          .build();
    }

    /**
     * Eight writes through WebActivity_MembersInjector: fragment dispatcher, shared view-model
     * factory, notifier, new listener, separate executor call, shared client, shared
     * DownloadWaitLiveData and shared DAO. CognitoActivity and StartActivity receive the same
     * eight writes through the same injector.
     */
    @CanIgnoreReturnValue
    public final WebActivity injectWebActivity(WebActivity instance) {
      WebActivity_MembersInjector.injectFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment2());
      WebActivity_MembersInjector.injectViewModelFactory(instance, factoryViewModelProvider.get());
      WebActivity_MembersInjector.injectNotifier(instance, provideNotifierProvider.get());
      WebActivity_MembersInjector.injectDownloadListener(instance, getAppDownloadListener());
      WebActivity_MembersInjector.injectExecutor(instance, AppModule_ProvideExecutorFactory.provideExecutor(appModule));
      WebActivity_MembersInjector.injectClient(instance, provideOkHttpClientProvider.get());
      WebActivity_MembersInjector.injectDownloadWaitLiveData(instance, provideDownloadWaitLiveDataProvider.get());
      WebActivity_MembersInjector.injectBrowserDao(instance, provideBrowserDaoProvider.get());
      return instance;
    }

    /**
     * Nested history-fragment subcomponent inside WebActivity. It injects through the activity's
     * dispatcher, getDispatchingAndroidInjectorOfFragment2.
     */
    public final class AppHistoryFragmentSubcomponentImpl
        implements FragmentModule_ContributeAppHistoryFragment.AppHistoryFragmentSubcomponent {
      /**
       * Takes nothing from its builder; fields are resolved at injection time through the
       * enclosing instances.
       */
      private AppHistoryFragmentSubcomponentImpl(AppHistoryFragmentSubcomponentBuilder builder) {
      }

      @Override
      public void inject(AppHistoryFragment arg0) {
        injectAppHistoryFragment(arg0);
      }

      /**
       * appModule and provideBrowserDaoProvider resolve to DaggerAppComponent through two levels
       * of enclosing instances.
       */
      @CanIgnoreReturnValue
      public final AppHistoryFragment injectAppHistoryFragment(AppHistoryFragment instance) {
        BaseFragment_MembersInjector.injectDispatchingAndroidInjector(instance, getDispatchingAndroidInjectorOfFragment2());
        BaseFragment_MembersInjector.injectExecutor(instance, AppModule_ProvideExecutorFactory.provideExecutor(appModule));
        BaseFragment_MembersInjector.injectDao(instance, provideBrowserDaoProvider.get());
        return instance;
      }
    }

    /**
     * Unlike the top-level builders it has the implicit public constructor, so any code holding a
     * WebActivitySubcomponentImpl can create one; build still rejects an unseeded builder.
     */
    public final class AppHistoryFragmentSubcomponentBuilder
        extends FragmentModule_ContributeAppHistoryFragment.AppHistoryFragmentSubcomponent.Builder {
      public AppHistoryFragment seedInstance;

      @Override
      public void seedInstance(AppHistoryFragment instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }

      @Override
      public FragmentModule_ContributeAppHistoryFragment.AppHistoryFragmentSubcomponent build() {
        if (seedInstance == null) {
          throw new IllegalStateException(
              AppHistoryFragment.class.getCanonicalName() + " must be set");
        }
        return new AppHistoryFragmentSubcomponentImpl(this);
      }
    }

    public final class AppStartFragmentSubcomponentImpl
        implements FragmentModule_ContributeAppStartFragment.AppStartFragmentSubcomponent {
      private AppStartFragmentSubcomponentImpl(AppStartFragmentSubcomponentBuilder builder) {
      }

      /**
       * Empty like the component-level AppStartFragment subcomponent: the fragment is left
       * unchanged.
       */
      @Override
      public void inject(AppStartFragment arg0) {
      }
    }

    /**
     * Seed-then-build builder; build throws IllegalStateException when no fragment was seeded.
     */
    public final class AppStartFragmentSubcomponentBuilder
        extends FragmentModule_ContributeAppStartFragment.AppStartFragmentSubcomponent.Builder {
      public AppStartFragment seedInstance;

      @Override
      public void seedInstance(AppStartFragment instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }

      @Override
      public FragmentModule_ContributeAppStartFragment.AppStartFragmentSubcomponent build() {
        if (seedInstance == null) {
          throw new IllegalStateException(
              AppStartFragment.class.getCanonicalName() + " must be set");
        }
        return new AppStartFragmentSubcomponentImpl(this);
      }
    }

    public final class AppBookmarkFragmentSubcomponentImpl
        implements FragmentModule_ContributeAppBookmarkFragment.AppBookmarkFragmentSubcomponent {
      private AppBookmarkFragmentSubcomponentImpl(AppBookmarkFragmentSubcomponentBuilder builder) {
      }

      @Override
      public void inject(AppBookmarkFragment arg0) {
        injectAppBookmarkFragment(arg0);
      }

      /**
       * Same three BaseFragment writes as the other bookmark subcomponents, with the dispatcher
       * taken from this activity.
       */
      @CanIgnoreReturnValue
      public final AppBookmarkFragment injectAppBookmarkFragment(AppBookmarkFragment instance) {
        BaseFragment_MembersInjector.injectDispatchingAndroidInjector(instance, getDispatchingAndroidInjectorOfFragment2());
        BaseFragment_MembersInjector.injectExecutor(instance, AppModule_ProvideExecutorFactory.provideExecutor(appModule));
        BaseFragment_MembersInjector.injectDao(instance, provideBrowserDaoProvider.get());
        return instance;
      }
    }

    /**
     * Builder for the nested bookmark subcomponent; checkNotNull rejects a null fragment.
     */
    public final class AppBookmarkFragmentSubcomponentBuilder
        extends FragmentModule_ContributeAppBookmarkFragment.AppBookmarkFragmentSubcomponent.Builder {
      public AppBookmarkFragment seedInstance;

      @Override
      public void seedInstance(AppBookmarkFragment instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }

      @Override
      public FragmentModule_ContributeAppBookmarkFragment.AppBookmarkFragmentSubcomponent build() {
        if (seedInstance == null) {
          throw new IllegalStateException(
              AppBookmarkFragment.class.getCanonicalName() + " must be set");
        }
        return new AppBookmarkFragmentSubcomponentImpl(this);
      }
    }

    /**
     * Nested DownloadFragment subcomponent. Its listener comes from the enclosing WebActivity
     * helper, getAppDownloadListener.
     */
    public final class DownloadFragmentSubcomponentImpl
        implements FragmentModule_ContributeDownloadFragment.DownloadFragmentSubcomponent {
      private DownloadFragmentSubcomponentImpl(DownloadFragmentSubcomponentBuilder builder) {
      }

      @Override
      public void inject(DownloadFragment arg0) {
        injectDownloadFragment(arg0);
      }

      /**
       * Five writes as in the component-level DownloadFragment; because the listener comes from an
       * outer helper, a new AppDownloadListener is still created per injection.
       */
      @CanIgnoreReturnValue
      public final DownloadFragment injectDownloadFragment(DownloadFragment instance) {
        DownloadFragment_MembersInjector.injectBrowserDao(instance, provideBrowserDaoProvider.get());
        DownloadFragment_MembersInjector.injectExecutor(instance, AppModule_ProvideExecutorFactory.provideExecutor(appModule));
        DownloadFragment_MembersInjector.injectDownloadListener(instance, getAppDownloadListener());
        DownloadFragment_MembersInjector.injectNotifier(instance, provideNotifierProvider.get());
        DownloadFragment_MembersInjector.injectDownloadLiveData(instance, provideDownloadLiveDataProvider.get());
        return instance;
      }
    }

    /**
     * Builder for the nested DownloadFragment subcomponent.
     */
    public final class DownloadFragmentSubcomponentBuilder
        extends FragmentModule_ContributeDownloadFragment.DownloadFragmentSubcomponent.Builder {
      public DownloadFragment seedInstance;

      @Override
      public void seedInstance(DownloadFragment instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }

      @Override
      public FragmentModule_ContributeDownloadFragment.DownloadFragmentSubcomponent build() {
        if (seedInstance == null) {
          throw new IllegalStateException(
              DownloadFragment.class.getCanonicalName() + " must be set");
        }
        return new DownloadFragmentSubcomponentImpl(this);
      }
    }

    public final class VideosFragmentSubcomponentImpl
        implements FragmentModule_ContributeVideoFragment.VideosFragmentSubcomponent {
      private VideosFragmentSubcomponentImpl(VideosFragmentSubcomponentBuilder builder) {
      }

      @Override
      public void inject(VideosFragment arg0) {
        injectVideosFragment(arg0);
      }

      /**
       * BaseFragment's three writes plus the shared FileHandler, with this activity's dispatcher.
       */
      @CanIgnoreReturnValue
      public final VideosFragment injectVideosFragment(VideosFragment instance) {
        BaseFragment_MembersInjector.injectDispatchingAndroidInjector(instance, getDispatchingAndroidInjectorOfFragment2());
        BaseFragment_MembersInjector.injectExecutor(instance, AppModule_ProvideExecutorFactory.provideExecutor(appModule));
        BaseFragment_MembersInjector.injectDao(instance, provideBrowserDaoProvider.get());
        VideosFragment_MembersInjector.injectFileHandler(instance, provideFileHandlerProvider.get());
        return instance;
      }
    }

    /**
     * Builder for the nested videos subcomponent.
     */
    public final class VideosFragmentSubcomponentBuilder
        extends FragmentModule_ContributeVideoFragment.VideosFragmentSubcomponent.Builder {
      public VideosFragment seedInstance;

      @Override
      public void seedInstance(VideosFragment instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }

      @Override
      public FragmentModule_ContributeVideoFragment.VideosFragmentSubcomponent build() {
        if (seedInstance == null) {
          throw new IllegalStateException(VideosFragment.class.getCanonicalName() + " must be set");
        }
        return new VideosFragmentSubcomponentImpl(this);
      }
    }

    public final class QuitFragmentSubcomponentImpl
        implements FragmentModule_ContributeQuitFragment.QuitFragmentSubcomponent {
      private QuitFragmentSubcomponentImpl(QuitFragmentSubcomponentBuilder builder) {
      }

      @Override
      public void inject(QuitFragment arg0) {
        injectQuitFragment(arg0);
      }

      /**
       * Three BaseFragment writes; the executor is a separate provideExecutor call, not one shared
       * with the activity.
       */
      @CanIgnoreReturnValue
      public final QuitFragment injectQuitFragment(QuitFragment instance) {
        BaseFragment_MembersInjector.injectDispatchingAndroidInjector(instance, getDispatchingAndroidInjectorOfFragment2());
        BaseFragment_MembersInjector.injectExecutor(instance, AppModule_ProvideExecutorFactory.provideExecutor(appModule));
        BaseFragment_MembersInjector.injectDao(instance, provideBrowserDaoProvider.get());
        return instance;
      }
    }

    /**
     * Builder for the nested quit subcomponent.
     */
    public final class QuitFragmentSubcomponentBuilder
        extends FragmentModule_ContributeQuitFragment.QuitFragmentSubcomponent.Builder {
      public QuitFragment seedInstance;

      @Override
      public void seedInstance(QuitFragment instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }

      @Override
      public FragmentModule_ContributeQuitFragment.QuitFragmentSubcomponent build() {
        if (seedInstance == null) {
          throw new IllegalStateException(QuitFragment.class.getCanonicalName() + " must be set");
        }
        return new QuitFragmentSubcomponentImpl(this);
      }
    }

    public final class WaitFragmentSubcomponentImpl
        implements FragmentModule_ContributeWaitFragment.WaitFragmentSubcomponent {
      private WaitFragmentSubcomponentImpl(WaitFragmentSubcomponentBuilder builder) {
      }

      @Override
      public void inject(WaitFragment arg0) {
        injectWaitFragment(arg0);
      }

      /**
       * Same three writes as the nested quit subcomponent.
       */
      @CanIgnoreReturnValue
      public final WaitFragment injectWaitFragment(WaitFragment instance) {
        BaseFragment_MembersInjector.injectDispatchingAndroidInjector(instance, getDispatchingAndroidInjectorOfFragment2());
        BaseFragment_MembersInjector.injectExecutor(instance, AppModule_ProvideExecutorFactory.provideExecutor(appModule));
        BaseFragment_MembersInjector.injectDao(instance, provideBrowserDaoProvider.get());
        return instance;
      }
    }

    /**
     * Builder for the nested wait subcomponent.
     */
    public final class WaitFragmentSubcomponentBuilder
        extends FragmentModule_ContributeWaitFragment.WaitFragmentSubcomponent.Builder {
      public WaitFragment seedInstance;

      @Override
      public void seedInstance(WaitFragment instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }

      @Override
      public FragmentModule_ContributeWaitFragment.WaitFragmentSubcomponent build() {
        if (seedInstance == null) {
          throw new IllegalStateException(WaitFragment.class.getCanonicalName() + " must be set");
        }
        return new WaitFragmentSubcomponentImpl(this);
      }
    }

    public final class LinkFragmentSubcomponentImpl
        implements FragmentModule_ContributeLinkFragment.LinkFragmentSubcomponent {
      private LinkFragmentSubcomponentImpl(LinkFragmentSubcomponentBuilder builder) {
      }

      @Override
      public void inject(LinkFragment arg0) {
        injectLinkFragment(arg0);
      }

      @CanIgnoreReturnValue
      public final LinkFragment injectLinkFragment(LinkFragment instance) {
        // The dispatcher comes from this activity's map method, so a new map is built for every
        // LinkFragment injected here.
        BaseFragment_MembersInjector.injectDispatchingAndroidInjector(instance, getDispatchingAndroidInjectorOfFragment2());
        BaseFragment_MembersInjector.injectExecutor(instance, AppModule_ProvideExecutorFactory.provideExecutor(appModule));
        BaseFragment_MembersInjector.injectDao(instance, provideBrowserDaoProvider.get());
        LinkFragment_MembersInjector.injectNotifier(instance, provideNotifierProvider.get());
        // A separate module call from the BaseFragment executor above.
        LinkFragment_MembersInjector.injectExecutor(instance, AppModule_ProvideExecutorFactory.provideExecutor(appModule));
        LinkFragment_MembersInjector.injectHttpClient(instance, provideOkHttpClientProvider.get());
        // The enclosing activity's helper builds a new listener, so it is not the object given to
        // the activity itself.
        LinkFragment_MembersInjector.injectDownloadListener(instance, getAppDownloadListener());
        return instance;
      }
    }

    /**
     * Builder for the nested link subcomponent.
     */
    public final class LinkFragmentSubcomponentBuilder
        extends FragmentModule_ContributeLinkFragment.LinkFragmentSubcomponent.Builder {
      public LinkFragment seedInstance;

      @Override
      public void seedInstance(LinkFragment instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }

      @Override
      public FragmentModule_ContributeLinkFragment.LinkFragmentSubcomponent build() {
        if (seedInstance == null) {
          throw new IllegalStateException(LinkFragment.class.getCanonicalName() + " must be set");
        }
        return new LinkFragmentSubcomponentImpl(this);
      }
    }
  }

  /**
   * Top-level builder that webActivitySubcomponentBuilderProvider returns; its private constructor
   * keeps creation inside this component.
   */
  public final class WebActivitySubcomponentBuilder
      extends ActivityModule_ContributeWebActivity.WebActivitySubcomponent.Builder {
    public WebActivity seedInstance;

    private WebActivitySubcomponentBuilder() {
    }

    @Override
    public void seedInstance(WebActivity activity) {
      // A null activity fails in checkNotNull before build is reached.
      this.seedInstance = Preconditions.checkNotNull(activity);
    }

    @Override
    public ActivityModule_ContributeWebActivity.WebActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(WebActivity.class.getCanonicalName() + " must be set");
      }
      return new WebActivitySubcomponentImpl(this);
    }
  }

  /**
   * Activity subcomponent for CognitoActivity. It injects through WebActivity_MembersInjector, so
   * CognitoActivity receives exactly WebActivity's eight members, and its helpers repeat the
   * WebActivity subcomponent's helpers.
   */
  public final class CognitoActivitySubcomponentImpl
      implements ActivityModule_ContributeCognitoActivity.CognitoActivitySubcomponent {
    private CognitoActivitySubcomponentImpl(CognitoActivitySubcomponentBuilder builder) {
    }

    @Override
    public void inject(CognitoActivity arg0) {
      injectCognitoActivity(arg0);
    }

    /**
     * Called for the activity's listener and by the nested Download and Link fragment
     * subcomponents; a new listener is built on each call.
     */
    public final AppDownloadListener getAppDownloadListener() {
      return new AppDownloadListener(AppModule_ProvideExecutorFactory.provideExecutor(appModule), provideBrowserDaoProvider.get(), app, provideNotifierProvider.get());
    }

    /**
     * Built over this activity's own copy of the 14-entry class map, recreated on every call.
     */
    public final DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment2() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
          getMapOfClassOfAndProviderOfFactoryOf2(), Collections.emptyMap(), Collections.emptyMap(), Collections.emptyMap());
    }

    /**
     * Same keys and the same component-level provider fields as the component map, so dispatch
     * through it returns top-level fragment builders.
     */
    public final Map<Class<?>, Provider<AndroidInjector.Factory<?>>> getMapOfClassOfAndProviderOfFactoryOf2() {
      return MapBuilder.<Class<?>, Provider<AndroidInjector.Factory<?>>>newMapBuilder(14)
          .put(VideoPlayerActivity.class, (Provider) videoPlayerActivitySubcomponentBuilderProvider)
          .put(StartActivity.class, (Provider) startActivitySubcomponentBuilderProvider)
          .put(DownloadsActivity.class, (Provider) downloadsActivitySubcomponentBuilderProvider)
          .put(Settings.class, (Provider) settingsSubcomponentBuilderProvider)
          .put(CognitoActivity.class, (Provider) cognitoActivitySubcomponentBuilderProvider)
          .put(WebActivity.class, (Provider) webActivitySubcomponentBuilderProvider)
          .put(LinkFragment.class, (Provider) linkFragmentSubcomponentBuilderProvider)
          .put(WaitFragment.class, (Provider) waitFragmentSubcomponentBuilderProvider)
          .put(QuitFragment.class, (Provider) quitFragmentSubcomponentBuilderProvider)
          .put(VideosFragment.class, (Provider) videosFragmentSubcomponentBuilderProvider)
          .put(DownloadFragment.class, (Provider) downloadFragmentSubcomponentBuilderProvider)
          .put(AppBookmarkFragment.class, (Provider) appBookmarkFragmentSubcomponentBuilderProvider)
          .put(AppStartFragment.class, (Provider) appStartFragmentSubcomponentBuilderProvider)
          .put(AppHistoryFragment.class, (Provider) appHistoryFragmentSubcomponentBuilderProvider)
          .build();
    }

    /**
     * Same eight writes and same order as the WebActivity injection; only the parameter type
     * differs.
     */
    @CanIgnoreReturnValue
    public final CognitoActivity injectCognitoActivity(CognitoActivity instance) {
      WebActivity_MembersInjector.injectFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment2());
      WebActivity_MembersInjector.injectViewModelFactory(instance, factoryViewModelProvider.get());
      WebActivity_MembersInjector.injectNotifier(instance, provideNotifierProvider.get());
      WebActivity_MembersInjector.injectDownloadListener(instance, getAppDownloadListener());
      WebActivity_MembersInjector.injectExecutor(instance, AppModule_ProvideExecutorFactory.provideExecutor(appModule));
      WebActivity_MembersInjector.injectClient(instance, provideOkHttpClientProvider.get());
      WebActivity_MembersInjector.injectDownloadWaitLiveData(instance, provideDownloadWaitLiveDataProvider.get());
      WebActivity_MembersInjector.injectBrowserDao(instance, provideBrowserDaoProvider.get());
      return instance;
    }

    /**
     * Nested history-fragment subcomponent inside CognitoActivity. It uses that activity's
     * dispatcher.
     */
    public final class AppHistoryFragmentSubcomponentImpl
        implements FragmentModule_ContributeAppHistoryFragment.AppHistoryFragmentSubcomponent {
      /**
       * Takes nothing from its builder; dependencies are resolved at injection time.
       */
      private AppHistoryFragmentSubcomponentImpl(AppHistoryFragmentSubcomponentBuilder builder) {
      }

      @Override
      public void inject(AppHistoryFragment arg0) {
        injectAppHistoryFragment(arg0);
      }

      @CanIgnoreReturnValue
      public final AppHistoryFragment injectAppHistoryFragment(AppHistoryFragment instance) {
        // The executor and DAO come from the component two enclosing instances out; only the
        // dispatcher source is local to this activity.
        BaseFragment_MembersInjector.injectDispatchingAndroidInjector(instance, getDispatchingAndroidInjectorOfFragment2());
        BaseFragment_MembersInjector.injectExecutor(instance, AppModule_ProvideExecutorFactory.provideExecutor(appModule));
        BaseFragment_MembersInjector.injectDao(instance, provideBrowserDaoProvider.get());
        return instance;
      }
    }

    /**
     * Builder with the implicit public constructor; build rejects a missing seed.
     */
    public final class AppHistoryFragmentSubcomponentBuilder
        extends FragmentModule_ContributeAppHistoryFragment.AppHistoryFragmentSubcomponent.Builder {
      public AppHistoryFragment seedInstance;

      @Override
      public void seedInstance(AppHistoryFragment instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }

      @Override
      public FragmentModule_ContributeAppHistoryFragment.AppHistoryFragmentSubcomponent build() {
        if (seedInstance == null) {
          throw new IllegalStateException(
              AppHistoryFragment.class.getCanonicalName() + " must be set");
        }
        return new AppHistoryFragmentSubcomponentImpl(this);
      }
    }

    public final class AppStartFragmentSubcomponentImpl
        implements FragmentModule_ContributeAppStartFragment.AppStartFragmentSubcomponent {
      private AppStartFragmentSubcomponentImpl(AppStartFragmentSubcomponentBuilder builder) {
      }

      /**
       * Writes nothing into the fragment, matching the other AppStartFragment subcomponents.
       */
      @Override
      public void inject(AppStartFragment arg0) {
      }
    }

    /**
     * Builder for the nested AppStartFragment subcomponent.
     */
    public final class AppStartFragmentSubcomponentBuilder
        extends FragmentModule_ContributeAppStartFragment.AppStartFragmentSubcomponent.Builder {
      public AppStartFragment seedInstance;

      @Override
      public void seedInstance(AppStartFragment instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }

      @Override
      public FragmentModule_ContributeAppStartFragment.AppStartFragmentSubcomponent build() {
        if (seedInstance == null) {
          throw new IllegalStateException(
              AppStartFragment.class.getCanonicalName() + " must be set");
        }
        return new AppStartFragmentSubcomponentImpl(this);
      }
    }

    public final class AppBookmarkFragmentSubcomponentImpl
        implements FragmentModule_ContributeAppBookmarkFragment.AppBookmarkFragmentSubcomponent {
      private AppBookmarkFragmentSubcomponentImpl(AppBookmarkFragmentSubcomponentBuilder builder) {
      }

      @Override
      public void inject(AppBookmarkFragment arg0) {
        injectAppBookmarkFragment(arg0);
      }

      @CanIgnoreReturnValue
      public final AppBookmarkFragment injectAppBookmarkFragment(AppBookmarkFragment instance) {
        // Standard three BaseFragment writes using this activity's dispatcher.
        BaseFragment_MembersInjector.injectDispatchingAndroidInjector(instance, getDispatchingAndroidInjectorOfFragment2());
        BaseFragment_MembersInjector.injectExecutor(instance, AppModule_ProvideExecutorFactory.provideExecutor(appModule));
        BaseFragment_MembersInjector.injectDao(instance, provideBrowserDaoProvider.get());
        return instance;
      }
    }

    /**
     * Builder for the nested bookmark subcomponent.
     */
    public final class AppBookmarkFragmentSubcomponentBuilder
        extends FragmentModule_ContributeAppBookmarkFragment.AppBookmarkFragmentSubcomponent.Builder {
      public AppBookmarkFragment seedInstance;

      @Override
      public void seedInstance(AppBookmarkFragment instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }

      @Override
      public FragmentModule_ContributeAppBookmarkFragment.AppBookmarkFragmentSubcomponent build() {
        if (seedInstance == null) {
          throw new IllegalStateException(
              AppBookmarkFragment.class.getCanonicalName() + " must be set");
        }
        return new AppBookmarkFragmentSubcomponentImpl(this);
      }
    }

    /**
     * Nested DownloadFragment subcomponent. It takes its listener from the CognitoActivity helper,
     * getAppDownloadListener.
     */
    public final class DownloadFragmentSubcomponentImpl
        implements FragmentModule_ContributeDownloadFragment.DownloadFragmentSubcomponent {
      private DownloadFragmentSubcomponentImpl(DownloadFragmentSubcomponentBuilder builder) {
      }

      @Override
      public void inject(DownloadFragment arg0) {
        injectDownloadFragment(arg0);
      }

      @CanIgnoreReturnValue
      public final DownloadFragment injectDownloadFragment(DownloadFragment instance) {
        // Five writes; the DAO, notifier and DownloadLiveData are the component-wide memoized
        // instances.
        DownloadFragment_MembersInjector.injectBrowserDao(instance, provideBrowserDaoProvider.get());
        DownloadFragment_MembersInjector.injectExecutor(instance, AppModule_ProvideExecutorFactory.provideExecutor(appModule));
        DownloadFragment_MembersInjector.injectDownloadListener(instance, getAppDownloadListener());
        DownloadFragment_MembersInjector.injectNotifier(instance, provideNotifierProvider.get());
        DownloadFragment_MembersInjector.injectDownloadLiveData(instance, provideDownloadLiveDataProvider.get());
        return instance;
      }
    }

    /**
     * Builder for the nested DownloadFragment subcomponent.
     */
    public final class DownloadFragmentSubcomponentBuilder
        extends FragmentModule_ContributeDownloadFragment.DownloadFragmentSubcomponent.Builder {
      public DownloadFragment seedInstance;

      @Override
      public void seedInstance(DownloadFragment instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }

      @Override
      public FragmentModule_ContributeDownloadFragment.DownloadFragmentSubcomponent build() {
        if (seedInstance == null) {
          throw new IllegalStateException(
              DownloadFragment.class.getCanonicalName() + " must be set");
        }
        return new DownloadFragmentSubcomponentImpl(this);
      }
    }

    public final class VideosFragmentSubcomponentImpl
        implements FragmentModule_ContributeVideoFragment.VideosFragmentSubcomponent {
      private VideosFragmentSubcomponentImpl(VideosFragmentSubcomponentBuilder builder) {
      }

      @Override
      public void inject(VideosFragment arg0) {
        injectVideosFragment(arg0);
      }

      @CanIgnoreReturnValue
      public final VideosFragment injectVideosFragment(VideosFragment instance) {
        // Dispatcher from this activity, then executor, DAO and the shared FileHandler.
        BaseFragment_MembersInjector.injectDispatchingAndroidInjector(instance, getDispatchingAndroidInjectorOfFragment2());
        BaseFragment_MembersInjector.injectExecutor(instance, AppModule_ProvideExecutorFactory.provideExecutor(appModule));
        BaseFragment_MembersInjector.injectDao(instance, provideBrowserDaoProvider.get());
        VideosFragment_MembersInjector.injectFileHandler(instance, provideFileHandlerProvider.get());
        return instance;
      }
    }

    /**
     * Builder for the nested videos subcomponent.
     */
    public final class VideosFragmentSubcomponentBuilder
        extends FragmentModule_ContributeVideoFragment.VideosFragmentSubcomponent.Builder {
      public VideosFragment seedInstance;

      @Override
      public void seedInstance(VideosFragment instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }

      @Override
      public FragmentModule_ContributeVideoFragment.VideosFragmentSubcomponent build() {
        if (seedInstance == null) {
          throw new IllegalStateException(VideosFragment.class.getCanonicalName() + " must be set");
        }
        return new VideosFragmentSubcomponentImpl(this);
      }
    }

    public final class QuitFragmentSubcomponentImpl
        implements FragmentModule_ContributeQuitFragment.QuitFragmentSubcomponent {
      private QuitFragmentSubcomponentImpl(QuitFragmentSubcomponentBuilder builder) {
      }

      @Override
      public void inject(QuitFragment arg0) {
        injectQuitFragment(arg0);
      }

      @CanIgnoreReturnValue
      public final QuitFragment injectQuitFragment(QuitFragment instance) {
        // Three BaseFragment writes for QuitFragment under CognitoActivity.
        BaseFragment_MembersInjector.injectDispatchingAndroidInjector(instance, getDispatchingAndroidInjectorOfFragment2());
        BaseFragment_MembersInjector.injectExecutor(instance, AppModule_ProvideExecutorFactory.provideExecutor(appModule));
        BaseFragment_MembersInjector.injectDao(instance, provideBrowserDaoProvider.get());
        return instance;
      }
    }

    /**
     * Builder for the nested quit subcomponent.
     */
    public final class QuitFragmentSubcomponentBuilder
        extends FragmentModule_ContributeQuitFragment.QuitFragmentSubcomponent.Builder {
      public QuitFragment seedInstance;

      @Override
      public void seedInstance(QuitFragment instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }

      @Override
      public FragmentModule_ContributeQuitFragment.QuitFragmentSubcomponent build() {
        if (seedInstance == null) {
          throw new IllegalStateException(QuitFragment.class.getCanonicalName() + " must be set");
        }
        return new QuitFragmentSubcomponentImpl(this);
      }
    }

    public final class WaitFragmentSubcomponentImpl
        implements FragmentModule_ContributeWaitFragment.WaitFragmentSubcomponent {
      private WaitFragmentSubcomponentImpl(WaitFragmentSubcomponentBuilder builder) {
      }

      @Override
      public void inject(WaitFragment arg0) {
        injectWaitFragment(arg0);
      }

      @CanIgnoreReturnValue
      public final WaitFragment injectWaitFragment(WaitFragment instance) {
        // Three BaseFragment writes for WaitFragment under CognitoActivity.
        BaseFragment_MembersInjector.injectDispatchingAndroidInjector(instance, getDispatchingAndroidInjectorOfFragment2());
        BaseFragment_MembersInjector.injectExecutor(instance, AppModule_ProvideExecutorFactory.provideExecutor(appModule));
        BaseFragment_MembersInjector.injectDao(instance, provideBrowserDaoProvider.get());
        return instance;
      }
    }

    /**
     * Builder for the nested wait subcomponent.
     */
    public final class WaitFragmentSubcomponentBuilder
        extends FragmentModule_ContributeWaitFragment.WaitFragmentSubcomponent.Builder {
      public WaitFragment seedInstance;

      @Override
      public void seedInstance(WaitFragment instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }

      @Override
      public FragmentModule_ContributeWaitFragment.WaitFragmentSubcomponent build() {
        if (seedInstance == null) {
          throw new IllegalStateException(WaitFragment.class.getCanonicalName() + " must be set");
        }
        return new WaitFragmentSubcomponentImpl(this);
      }
    }

    public final class LinkFragmentSubcomponentImpl
        implements FragmentModule_ContributeLinkFragment.LinkFragmentSubcomponent {
      private LinkFragmentSubcomponentImpl(LinkFragmentSubcomponentBuilder builder) {
      }

      @Override
      public void inject(LinkFragment arg0) {
        injectLinkFragment(arg0);
      }

      @CanIgnoreReturnValue
      public final LinkFragment injectLinkFragment(LinkFragment instance) {
        // Seven writes; both executor writes come from separate provideExecutor calls, and the
        // listener from CognitoActivity's helper is newly built.
        BaseFragment_MembersInjector.injectDispatchingAndroidInjector(instance, getDispatchingAndroidInjectorOfFragment2());
        BaseFragment_MembersInjector.injectExecutor(instance, AppModule_ProvideExecutorFactory.provideExecutor(appModule));
        BaseFragment_MembersInjector.injectDao(instance, provideBrowserDaoProvider.get());
        LinkFragment_MembersInjector.injectNotifier(instance, provideNotifierProvider.get());
        LinkFragment_MembersInjector.injectExecutor(instance, AppModule_ProvideExecutorFactory.provideExecutor(appModule));
        LinkFragment_MembersInjector.injectHttpClient(instance, provideOkHttpClientProvider.get());
        LinkFragment_MembersInjector.injectDownloadListener(instance, getAppDownloadListener());
        return instance;
      }
    }

    /**
     * Builder for the nested link subcomponent.
     */
    public final class LinkFragmentSubcomponentBuilder
        extends FragmentModule_ContributeLinkFragment.LinkFragmentSubcomponent.Builder {
      public LinkFragment seedInstance;

      @Override
      public void seedInstance(LinkFragment instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }

      @Override
      public FragmentModule_ContributeLinkFragment.LinkFragmentSubcomponent build() {
        if (seedInstance == null) {
          throw new IllegalStateException(LinkFragment.class.getCanonicalName() + " must be set");
        }
        return new LinkFragmentSubcomponentImpl(this);
      }
    }
  }

  /**
   * Top-level builder returned by cognitoActivitySubcomponentBuilderProvider.
   */
  public final class CognitoActivitySubcomponentBuilder
      extends ActivityModule_ContributeCognitoActivity.CognitoActivitySubcomponent.Builder {
    public CognitoActivity seedInstance;

    private CognitoActivitySubcomponentBuilder() {
    }

    @Override
    public void seedInstance(CognitoActivity activity) {
      // A null activity is rejected here, before build.
      this.seedInstance = Preconditions.checkNotNull(activity);
    }

    @Override
    public ActivityModule_ContributeCognitoActivity.CognitoActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(CognitoActivity.class.getCanonicalName() + " must be set");
      }
      return new CognitoActivitySubcomponentImpl(this);
    }
  }

  /**
   * Activity subcomponent for Settings; it declares no nested fragment subcomponents.
   */
  public final class SettingsSubcomponentImpl
      implements ActivityModule_ContributeSettings.SettingsSubcomponent {
    private SettingsSubcomponentImpl(SettingsSubcomponentBuilder builder) {
    }

    @Override
    public void inject(Settings arg0) {
      injectSettings(arg0);
    }

    /**
     * Two writes only: the shared DAO and a separate executor call. Settings gets no dispatcher,
     * notifier or view-model factory.
     */
    @CanIgnoreReturnValue
    public final Settings injectSettings(Settings instance) {
      Settings_MembersInjector.injectBrowserDao(instance, provideBrowserDaoProvider.get());
      Settings_MembersInjector.injectExecutor(instance, AppModule_ProvideExecutorFactory.provideExecutor(appModule));
      return instance;
    }
  }

  /**
   * Builder for the Settings subcomponent; build throws when no activity was seeded.
   */
  public final class SettingsSubcomponentBuilder
      extends ActivityModule_ContributeSettings.SettingsSubcomponent.Builder {
    public Settings seedInstance;

    private SettingsSubcomponentBuilder() {
    }

    @Override
    public void seedInstance(Settings activity) {
      this.seedInstance = Preconditions.checkNotNull(activity);
    }

    @Override
    public ActivityModule_ContributeSettings.SettingsSubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(Settings.class.getCanonicalName() + " must be set");
      }
      return new SettingsSubcomponentImpl(this);
    }
  }

  /**
   * Activity subcomponent for DownloadsActivity. Unlike the web-style activities it defines no
   * getAppDownloadListener, so the nested Download and Link fragment subcomponents carry their own
   * helpers.
   */
  public final class DownloadsActivitySubcomponentImpl
      implements ActivityModule_ContributeDownloadsActivity.DownloadsActivitySubcomponent {
    private DownloadsActivitySubcomponentImpl(DownloadsActivitySubcomponentBuilder builder) {
    }

    @Override
    public void inject(DownloadsActivity arg0) {
      injectDownloadsActivity(arg0);
    }

    /**
     * Dispatcher over this activity's copy of the class map, rebuilt on each call.
     */
    public final DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment2() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
          getMapOfClassOfAndProviderOfFactoryOf2(), Collections.emptyMap(), Collections.emptyMap(), Collections.emptyMap());
    }

    /**
     * Same 14 keys and component-level provider fields as the outer map.
     */
    public final Map<Class<?>, Provider<AndroidInjector.Factory<?>>> getMapOfClassOfAndProviderOfFactoryOf2() {
      return MapBuilder.<Class<?>, Provider<AndroidInjector.Factory<?>>>newMapBuilder(14)
          .put(VideoPlayerActivity.class, (Provider) videoPlayerActivitySubcomponentBuilderProvider)
          .put(StartActivity.class, (Provider) startActivitySubcomponentBuilderProvider)
          .put(DownloadsActivity.class, (Provider) downloadsActivitySubcomponentBuilderProvider)
          .put(Settings.class, (Provider) settingsSubcomponentBuilderProvider)
          .put(CognitoActivity.class, (Provider) cognitoActivitySubcomponentBuilderProvider)
          .put(WebActivity.class, (Provider) webActivitySubcomponentBuilderProvider)
          .put(LinkFragment.class, (Provider) linkFragmentSubcomponentBuilderProvider)
          .put(WaitFragment.class, (Provider) waitFragmentSubcomponentBuilderProvider)
          .put(QuitFragment.class, (Provider) quitFragmentSubcomponentBuilderProvider)
          .put(VideosFragment.class, (Provider) videosFragmentSubcomponentBuilderProvider)
          .put(DownloadFragment.class, (Provider) downloadFragmentSubcomponentBuilderProvider)
          .put(AppBookmarkFragment.class, (Provider) appBookmarkFragmentSubcomponentBuilderProvider)
          .put(AppStartFragment.class, (Provider) appStartFragmentSubcomponentBuilderProvider)
          .put(AppHistoryFragment.class, (Provider) appHistoryFragmentSubcomponentBuilderProvider)
          .build();
    }

    /**
     * This is the only place provideFileDownloadSampleListenerProvider is read, so the memoized
     * sample listener is created when the first DownloadsActivity is injected.
     */
    @CanIgnoreReturnValue
    public final DownloadsActivity injectDownloadsActivity(DownloadsActivity instance) {
      DownloadsActivity_MembersInjector.injectExecutor(instance, AppModule_ProvideExecutorFactory.provideExecutor(appModule));
      DownloadsActivity_MembersInjector.injectDao(instance, provideBrowserDaoProvider.get());
      DownloadsActivity_MembersInjector.injectNotifier(instance, provideNotifierProvider.get());
      DownloadsActivity_MembersInjector.injectDownloadSampleListener(instance, provideFileDownloadSampleListenerProvider.get());
      DownloadsActivity_MembersInjector.injectViewModelFactory(instance, factoryViewModelProvider.get());
      // Injected last. It is built from the activity-local map.
      DownloadsActivity_MembersInjector.injectDispatchingAndroidInjector(instance, getDispatchingAndroidInjectorOfFragment2());
      return instance;
    }

    public final class AppHistoryFragmentSubcomponentImpl
        implements FragmentModule_ContributeAppHistoryFragment.AppHistoryFragmentSubcomponent {
      /**
       * Takes nothing from its builder.
       */
      private AppHistoryFragmentSubcomponentImpl(AppHistoryFragmentSubcomponentBuilder builder) {
      }

      @Override
      public void inject(AppHistoryFragment arg0) {
        injectAppHistoryFragment(arg0);
      }

      @CanIgnoreReturnValue
      public final AppHistoryFragment injectAppHistoryFragment(AppHistoryFragment instance) {
        // Three BaseFragment writes with the dispatcher from DownloadsActivity's map method.
        BaseFragment_MembersInjector.injectDispatchingAndroidInjector(instance, getDispatchingAndroidInjectorOfFragment2());
        BaseFragment_MembersInjector.injectExecutor(instance, AppModule_ProvideExecutorFactory.provideExecutor(appModule));
        BaseFragment_MembersInjector.injectDao(instance, provideBrowserDaoProvider.get());
        return instance;
      }
    }

    /**
     * Builder for the nested history subcomponent.
     */
    public final class AppHistoryFragmentSubcomponentBuilder
        extends FragmentModule_ContributeAppHistoryFragment.AppHistoryFragmentSubcomponent.Builder {
      public AppHistoryFragment seedInstance;

      @Override
      public void seedInstance(AppHistoryFragment instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }

      @Override
      public FragmentModule_ContributeAppHistoryFragment.AppHistoryFragmentSubcomponent build() {
        if (seedInstance == null) {
          throw new IllegalStateException(
              AppHistoryFragment.class.getCanonicalName() + " must be set");
        }
        return new AppHistoryFragmentSubcomponentImpl(this);
      }
    }

    public final class AppStartFragmentSubcomponentImpl
        implements FragmentModule_ContributeAppStartFragment.AppStartFragmentSubcomponent {
      private AppStartFragmentSubcomponentImpl(AppStartFragmentSubcomponentBuilder builder) {
      }

      /**
       * Writes nothing, like every AppStartFragment subcomponent in this component.
       */
      @Override
      public void inject(AppStartFragment arg0) {
      }
    }

    /**
     * Builder for the nested AppStartFragment subcomponent.
     */
    public final class AppStartFragmentSubcomponentBuilder
        extends FragmentModule_ContributeAppStartFragment.AppStartFragmentSubcomponent.Builder {
      public AppStartFragment seedInstance;

      @Override
      public void seedInstance(AppStartFragment instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }

      @Override
      public FragmentModule_ContributeAppStartFragment.AppStartFragmentSubcomponent build() {
        if (seedInstance == null) {
          throw new IllegalStateException(
              AppStartFragment.class.getCanonicalName() + " must be set");
        }
        return new AppStartFragmentSubcomponentImpl(this);
      }
    }

    public final class AppBookmarkFragmentSubcomponentImpl
        implements FragmentModule_ContributeAppBookmarkFragment.AppBookmarkFragmentSubcomponent {
      private AppBookmarkFragmentSubcomponentImpl(AppBookmarkFragmentSubcomponentBuilder builder) {
      }

      @Override
      public void inject(AppBookmarkFragment arg0) {
        injectAppBookmarkFragment(arg0);
      }

      @CanIgnoreReturnValue
      public final AppBookmarkFragment injectAppBookmarkFragment(AppBookmarkFragment instance) {
        // Standard three BaseFragment writes under DownloadsActivity.
        BaseFragment_MembersInjector.injectDispatchingAndroidInjector(instance, getDispatchingAndroidInjectorOfFragment2());
        BaseFragment_MembersInjector.injectExecutor(instance, AppModule_ProvideExecutorFactory.provideExecutor(appModule));
        BaseFragment_MembersInjector.injectDao(instance, provideBrowserDaoProvider.get());
        return instance;
      }
    }

    /**
     * Builder for the nested bookmark subcomponent.
     */
    public final class AppBookmarkFragmentSubcomponentBuilder
        extends FragmentModule_ContributeAppBookmarkFragment.AppBookmarkFragmentSubcomponent.Builder {
      public AppBookmarkFragment seedInstance;

      @Override
      public void seedInstance(AppBookmarkFragment instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }

      @Override
      public FragmentModule_ContributeAppBookmarkFragment.AppBookmarkFragmentSubcomponent build() {
        if (seedInstance == null) {
          throw new IllegalStateException(
              AppBookmarkFragment.class.getCanonicalName() + " must be set");
        }
        return new AppBookmarkFragmentSubcomponentImpl(this);
      }
    }

    public final class DownloadFragmentSubcomponentImpl
        implements FragmentModule_ContributeDownloadFragment.DownloadFragmentSubcomponent {
      private DownloadFragmentSubcomponentImpl(DownloadFragmentSubcomponentBuilder builder) {
      }

      @Override
      public void inject(DownloadFragment arg0) {
        injectDownloadFragment(arg0);
      }

      /**
       * Needed here because DownloadsActivitySubcomponentImpl has no listener helper to fall back
       * on; builds a new listener from the same four inputs as the other helpers.
       */
      public final AppDownloadListener getAppDownloadListener() {
        return new AppDownloadListener(AppModule_ProvideExecutorFactory.provideExecutor(appModule), provideBrowserDaoProvider.get(), app, provideNotifierProvider.get());
      }

      @CanIgnoreReturnValue
      public final DownloadFragment injectDownloadFragment(DownloadFragment instance) {
        // Five writes, in the same order as the other DownloadFragment subcomponents.
        DownloadFragment_MembersInjector.injectBrowserDao(instance, provideBrowserDaoProvider.get());
        DownloadFragment_MembersInjector.injectExecutor(instance, AppModule_ProvideExecutorFactory.provideExecutor(appModule));
        // Uses the local helper above, not the activity's FileDownloadSampleListener.
        DownloadFragment_MembersInjector.injectDownloadListener(instance, getAppDownloadListener());
        DownloadFragment_MembersInjector.injectNotifier(instance, provideNotifierProvider.get());
        DownloadFragment_MembersInjector.injectDownloadLiveData(instance, provideDownloadLiveDataProvider.get());
        return instance;
      }
    }

    /**
     * Builder for the nested DownloadFragment subcomponent.
     */
    public final class DownloadFragmentSubcomponentBuilder
        extends FragmentModule_ContributeDownloadFragment.DownloadFragmentSubcomponent.Builder {
      public DownloadFragment seedInstance;

      @Override
      public void seedInstance(DownloadFragment instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }

      @Override
      public FragmentModule_ContributeDownloadFragment.DownloadFragmentSubcomponent build() {
        if (seedInstance == null) {
          throw new IllegalStateException(
              DownloadFragment.class.getCanonicalName() + " must be set");
        }
        return new DownloadFragmentSubcomponentImpl(this);
      }
    }

    public final class VideosFragmentSubcomponentImpl
        implements FragmentModule_ContributeVideoFragment.VideosFragmentSubcomponent {
      private VideosFragmentSubcomponentImpl(VideosFragmentSubcomponentBuilder builder) {
      }

      @Override
      public void inject(VideosFragment arg0) {
        injectVideosFragment(arg0);
      }

      @CanIgnoreReturnValue
      public final VideosFragment injectVideosFragment(VideosFragment instance) {
        // Three BaseFragment writes plus the shared FileHandler.
        BaseFragment_MembersInjector.injectDispatchingAndroidInjector(instance, getDispatchingAndroidInjectorOfFragment2());
        BaseFragment_MembersInjector.injectExecutor(instance, AppModule_ProvideExecutorFactory.provideExecutor(appModule));
        BaseFragment_MembersInjector.injectDao(instance, provideBrowserDaoProvider.get());
        VideosFragment_MembersInjector.injectFileHandler(instance, provideFileHandlerProvider.get());
        return instance;
      }
    }

    /**
     * Builder for the nested videos subcomponent.
     */
    public final class VideosFragmentSubcomponentBuilder
        extends FragmentModule_ContributeVideoFragment.VideosFragmentSubcomponent.Builder {
      public VideosFragment seedInstance;

      @Override
      public void seedInstance(VideosFragment instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }

      @Override
      public FragmentModule_ContributeVideoFragment.VideosFragmentSubcomponent build() {
        if (seedInstance == null) {
          throw new IllegalStateException(VideosFragment.class.getCanonicalName() + " must be set");
        }
        return new VideosFragmentSubcomponentImpl(this);
      }
    }

    public final class QuitFragmentSubcomponentImpl
        implements FragmentModule_ContributeQuitFragment.QuitFragmentSubcomponent {
      private QuitFragmentSubcomponentImpl(QuitFragmentSubcomponentBuilder builder) {
      }

      @Override
      public void inject(QuitFragment arg0) {
        injectQuitFragment(arg0);
      }

      @CanIgnoreReturnValue
      public final QuitFragment injectQuitFragment(QuitFragment instance) {
        // Three BaseFragment writes for QuitFragment under DownloadsActivity.
        BaseFragment_MembersInjector.injectDispatchingAndroidInjector(instance, getDispatchingAndroidInjectorOfFragment2());
        BaseFragment_MembersInjector.injectExecutor(instance, AppModule_ProvideExecutorFactory.provideExecutor(appModule));
        BaseFragment_MembersInjector.injectDao(instance, provideBrowserDaoProvider.get());
        return instance;
      }
    }

    /**
     * Builder for the nested quit subcomponent.
     */
    public final class QuitFragmentSubcomponentBuilder
        extends FragmentModule_ContributeQuitFragment.QuitFragmentSubcomponent.Builder {
      public QuitFragment seedInstance;

      @Override
      public void seedInstance(QuitFragment instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }

      @Override
      public FragmentModule_ContributeQuitFragment.QuitFragmentSubcomponent build() {
        if (seedInstance == null) {
          throw new IllegalStateException(QuitFragment.class.getCanonicalName() + " must be set");
        }
        return new QuitFragmentSubcomponentImpl(this);
      }
    }

    public final class WaitFragmentSubcomponentImpl
        implements FragmentModule_ContributeWaitFragment.WaitFragmentSubcomponent {
      private WaitFragmentSubcomponentImpl(WaitFragmentSubcomponentBuilder builder) {
      }

      @Override
      public void inject(WaitFragment arg0) {
        injectWaitFragment(arg0);
      }

      @CanIgnoreReturnValue
      public final WaitFragment injectWaitFragment(WaitFragment instance) {
        // Three BaseFragment writes for WaitFragment under DownloadsActivity.
        BaseFragment_MembersInjector.injectDispatchingAndroidInjector(instance, getDispatchingAndroidInjectorOfFragment2());
        BaseFragment_MembersInjector.injectExecutor(instance, AppModule_ProvideExecutorFactory.provideExecutor(appModule));
        BaseFragment_MembersInjector.injectDao(instance, provideBrowserDaoProvider.get());
        return instance;
      }
    }

    /**
     * Builder for the nested wait subcomponent.
     */
    public final class WaitFragmentSubcomponentBuilder
        extends FragmentModule_ContributeWaitFragment.WaitFragmentSubcomponent.Builder {
      public WaitFragment seedInstance;

      @Override
      public void seedInstance(WaitFragment instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }

      @Override
      public FragmentModule_ContributeWaitFragment.WaitFragmentSubcomponent build() {
        if (seedInstance == null) {
          throw new IllegalStateException(WaitFragment.class.getCanonicalName() + " must be set");
        }
        return new WaitFragmentSubcomponentImpl(this);
      }
    }

    public final class LinkFragmentSubcomponentImpl
        implements FragmentModule_ContributeLinkFragment.LinkFragmentSubcomponent {
      private LinkFragmentSubcomponentImpl(LinkFragmentSubcomponentBuilder builder) {
      }

      @Override
      public void inject(LinkFragment arg0) {
        injectLinkFragment(arg0);
      }

      /**
       * Local for the same reason as the DownloadFragment helper above: the enclosing
       * DownloadsActivity subcomponent declares no such method. A new listener is built per call.
       */
      public final AppDownloadListener getAppDownloadListener() {
        return new AppDownloadListener(AppModule_ProvideExecutorFactory.provideExecutor(appModule), provideBrowserDaoProvider.get(), app, provideNotifierProvider.get());
      }

      @CanIgnoreReturnValue
      public final LinkFragment injectLinkFragment(LinkFragment instance) {
        // Dispatcher from DownloadsActivity's map method, then the remaining six writes as in
        // every LinkFragment subcomponent.
        BaseFragment_MembersInjector.injectDispatchingAndroidInjector(instance, getDispatchingAndroidInjectorOfFragment2());
        BaseFragment_MembersInjector.injectExecutor(instance, AppModule_ProvideExecutorFactory.provideExecutor(appModule));
        BaseFragment_MembersInjector.injectDao(instance, provideBrowserDaoProvider.get());
        LinkFragment_MembersInjector.injectNotifier(instance, provideNotifierProvider.get());
        LinkFragment_MembersInjector.injectExecutor(instance, AppModule_ProvideExecutorFactory.provideExecutor(appModule));
        LinkFragment_MembersInjector.injectHttpClient(instance, provideOkHttpClientProvider.get());
        // Comes from the local helper above.
        LinkFragment_MembersInjector.injectDownloadListener(instance, getAppDownloadListener());
        return instance;
      }
    }

    /**
     * Builder for the nested link subcomponent.
     */
    public final class LinkFragmentSubcomponentBuilder
        extends FragmentModule_ContributeLinkFragment.LinkFragmentSubcomponent.Builder {
      public LinkFragment seedInstance;

      @Override
      public void seedInstance(LinkFragment instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }

      @Override
      public FragmentModule_ContributeLinkFragment.LinkFragmentSubcomponent build() {
        if (seedInstance == null) {
          throw new IllegalStateException(LinkFragment.class.getCanonicalName() + " must be set");
        }
        return new LinkFragmentSubcomponentImpl(this);
      }
    }
  }

  /**
   * Top-level builder returned by downloadsActivitySubcomponentBuilderProvider.
   */
  public final class DownloadsActivitySubcomponentBuilder
      extends ActivityModule_ContributeDownloadsActivity.DownloadsActivitySubcomponent.Builder {
    public DownloadsActivity seedInstance;

    private DownloadsActivitySubcomponentBuilder() {
    }

    @Override
    public void seedInstance(DownloadsActivity activity) {
      // Null is rejected at seeding time, so build only has to check for a missing seed.
      this.seedInstance = Preconditions.checkNotNull(activity);
    }

    @Override
    public ActivityModule_ContributeDownloadsActivity.DownloadsActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(DownloadsActivity.class.getCanonicalName() + " must be set");
      }
      return new DownloadsActivitySubcomponentImpl(this);
    }
  }

  /**
   * Activity subcomponent for StartActivity; it injects through WebActivity_MembersInjector like
   * WebActivity and CognitoActivity.
   */
  public final class StartActivitySubcomponentImpl
      implements ActivityModule_ContributeStartActivity.StartActivitySubcomponent {
    private StartActivitySubcomponentImpl(StartActivitySubcomponentBuilder builder) {
    }

    @Override
    public void inject(StartActivity arg0) {
      injectStartActivity(arg0);
    }

    /**
     * Shared by the activity injection and the nested Download and Link fragment subcomponents;
     * each call builds a new listener.
     */
    public final AppDownloadListener getAppDownloadListener() {
      return new AppDownloadListener(AppModule_ProvideExecutorFactory.provideExecutor(appModule), provideBrowserDaoProvider.get(), app, provideNotifierProvider.get());
    }

    /**
     * Dispatcher over this activity's own class map, rebuilt per call.
     */
    public final DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment2() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
          getMapOfClassOfAndProviderOfFactoryOf2(), Collections.emptyMap(), Collections.emptyMap(), Collections.emptyMap());
    }

    /**
     * Same keys and component-level provider fields as the outer map.
     */
    public final Map<Class<?>, Provider<AndroidInjector.Factory<?>>> getMapOfClassOfAndProviderOfFactoryOf2() {
      return MapBuilder.<Class<?>, Provider<AndroidInjector.Factory<?>>>newMapBuilder(14)
          .put(VideoPlayerActivity.class, (Provider) videoPlayerActivitySubcomponentBuilderProvider)
          .put(StartActivity.class, (Provider) startActivitySubcomponentBuilderProvider)
          .put(DownloadsActivity.class, (Provider) downloadsActivitySubcomponentBuilderProvider)
          .put(Settings.class, (Provider) settingsSubcomponentBuilderProvider)
          .put(CognitoActivity.class, (Provider) cognitoActivitySubcomponentBuilderProvider)
          .put(WebActivity.class, (Provider) webActivitySubcomponentBuilderProvider)
          .put(LinkFragment.class, (Provider) linkFragmentSubcomponentBuilderProvider)
          .put(WaitFragment.class, (Provider) waitFragmentSubcomponentBuilderProvider)
          .put(QuitFragment.class, (Provider) quitFragmentSubcomponentBuilderProvider)
          .put(VideosFragment.class, (Provider) videosFragmentSubcomponentBuilderProvider)
          .put(DownloadFragment.class, (Provider) downloadFragmentSubcomponentBuilderProvider)
          .put(AppBookmarkFragment.class, (Provider) appBookmarkFragmentSubcomponentBuilderProvider)
          .put(AppStartFragment.class, (Provider) appStartFragmentSubcomponentBuilderProvider)
          .put(AppHistoryFragment.class, (Provider) appHistoryFragmentSubcomponentBuilderProvider)
          .build();
    }

    /**
     * The eight WebActivity writes, applied to a StartActivity; the DownloadWaitLiveData is the
     * same memoized object AVDWebView receives.
     */
    @CanIgnoreReturnValue
    public final StartActivity injectStartActivity(StartActivity instance) {
      WebActivity_MembersInjector.injectFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment2());
      WebActivity_MembersInjector.injectViewModelFactory(instance, factoryViewModelProvider.get());
      WebActivity_MembersInjector.injectNotifier(instance, provideNotifierProvider.get());
      WebActivity_MembersInjector.injectDownloadListener(instance, getAppDownloadListener());
      WebActivity_MembersInjector.injectExecutor(instance, AppModule_ProvideExecutorFactory.provideExecutor(appModule));
      WebActivity_MembersInjector.injectClient(instance, provideOkHttpClientProvider.get());
      WebActivity_MembersInjector.injectDownloadWaitLiveData(instance, provideDownloadWaitLiveDataProvider.get());
      WebActivity_MembersInjector.injectBrowserDao(instance, provideBrowserDaoProvider.get());
      return instance;
    }

    public final class AppHistoryFragmentSubcomponentImpl
        implements FragmentModule_ContributeAppHistoryFragment.AppHistoryFragmentSubcomponent {
      /**
       * Takes nothing from its builder.
       */
      private AppHistoryFragmentSubcomponentImpl(AppHistoryFragmentSubcomponentBuilder builder) {
      }

      @Override
      public void inject(AppHistoryFragment arg0) {
        injectAppHistoryFragment(arg0);
      }

      @CanIgnoreReturnValue
      public final AppHistoryFragment injectAppHistoryFragment(AppHistoryFragment instance) {
        // Three BaseFragment writes with StartActivity's dispatcher.
        BaseFragment_MembersInjector.injectDispatchingAndroidInjector(instance, getDispatchingAndroidInjectorOfFragment2());
        BaseFragment_MembersInjector.injectExecutor(instance, AppModule_ProvideExecutorFactory.provideExecutor(appModule));
        BaseFragment_MembersInjector.injectDao(instance, provideBrowserDaoProvider.get());
        return instance;
      }
    }

    /**
     * Builder for the nested history subcomponent.
     */
    public final class AppHistoryFragmentSubcomponentBuilder
        extends FragmentModule_ContributeAppHistoryFragment.AppHistoryFragmentSubcomponent.Builder {
      public AppHistoryFragment seedInstance;

      @Override
      public void seedInstance(AppHistoryFragment instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }

      @Override
      public FragmentModule_ContributeAppHistoryFragment.AppHistoryFragmentSubcomponent build() {
        if (seedInstance == null) {
          throw new IllegalStateException(
              AppHistoryFragment.class.getCanonicalName() + " must be set");
        }
        return new AppHistoryFragmentSubcomponentImpl(this);
      }
    }

    public final class AppStartFragmentSubcomponentImpl
        implements FragmentModule_ContributeAppStartFragment.AppStartFragmentSubcomponent {
      private AppStartFragmentSubcomponentImpl(AppStartFragmentSubcomponentBuilder builder) {
      }

      /**
       * Writes nothing into the fragment.
       */
      @Override
      public void inject(AppStartFragment arg0) {
      }
    }

    /**
     * Builder for the nested AppStartFragment subcomponent.
     */
    public final class AppStartFragmentSubcomponentBuilder
        extends FragmentModule_ContributeAppStartFragment.AppStartFragmentSubcomponent.Builder {
      public AppStartFragment seedInstance;

      @Override
      public void seedInstance(AppStartFragment instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }

      @Override
      public FragmentModule_ContributeAppStartFragment.AppStartFragmentSubcomponent build() {
        if (seedInstance == null) {
          throw new IllegalStateException(
              AppStartFragment.class.getCanonicalName() + " must be set");
        }
        return new AppStartFragmentSubcomponentImpl(this);
      }
    }

    public final class AppBookmarkFragmentSubcomponentImpl
        implements FragmentModule_ContributeAppBookmarkFragment.AppBookmarkFragmentSubcomponent {
      private AppBookmarkFragmentSubcomponentImpl(AppBookmarkFragmentSubcomponentBuilder builder) {
      }

      @Override
      public void inject(AppBookmarkFragment arg0) {
        injectAppBookmarkFragment(arg0);
      }

      @CanIgnoreReturnValue
      public final AppBookmarkFragment injectAppBookmarkFragment(AppBookmarkFragment instance) {
        // Standard three BaseFragment writes under StartActivity.
        BaseFragment_MembersInjector.injectDispatchingAndroidInjector(instance, getDispatchingAndroidInjectorOfFragment2());
        BaseFragment_MembersInjector.injectExecutor(instance, AppModule_ProvideExecutorFactory.provideExecutor(appModule));
        BaseFragment_MembersInjector.injectDao(instance, provideBrowserDaoProvider.get());
        return instance;
      }
    }

    /**
     * Builder for the nested bookmark subcomponent.
     */
    public final class AppBookmarkFragmentSubcomponentBuilder
        extends FragmentModule_ContributeAppBookmarkFragment.AppBookmarkFragmentSubcomponent.Builder {
      public AppBookmarkFragment seedInstance;

      @Override
      public void seedInstance(AppBookmarkFragment instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }

      @Override
      public FragmentModule_ContributeAppBookmarkFragment.AppBookmarkFragmentSubcomponent build() {
        if (seedInstance == null) {
          throw new IllegalStateException(
              AppBookmarkFragment.class.getCanonicalName() + " must be set");
        }
        return new AppBookmarkFragmentSubcomponentImpl(this);
      }
    }

    /**
     * Nested DownloadFragment subcomponent. It takes its listener from the StartActivity helper,
     * getAppDownloadListener.
     */
    public final class DownloadFragmentSubcomponentImpl
        implements FragmentModule_ContributeDownloadFragment.DownloadFragmentSubcomponent {
      private DownloadFragmentSubcomponentImpl(DownloadFragmentSubcomponentBuilder builder) {
      }

      @Override
      public void inject(DownloadFragment arg0) {
        injectDownloadFragment(arg0);
      }

      @CanIgnoreReturnValue
      public final DownloadFragment injectDownloadFragment(DownloadFragment instance) {
        // Five writes; the shared DownloadLiveData is the same one the component-level
        // DownloadFragment subcomponent writes.
        DownloadFragment_MembersInjector.injectBrowserDao(instance, provideBrowserDaoProvider.get());
        DownloadFragment_MembersInjector.injectExecutor(instance, AppModule_ProvideExecutorFactory.provideExecutor(appModule));
        DownloadFragment_MembersInjector.injectDownloadListener(instance, getAppDownloadListener());
        DownloadFragment_MembersInjector.injectNotifier(instance, provideNotifierProvider.get());
        DownloadFragment_MembersInjector.injectDownloadLiveData(instance, provideDownloadLiveDataProvider.get());
        return instance;
      }
    }

    /**
     * Builder for the nested DownloadFragment subcomponent.
     */
    public final class DownloadFragmentSubcomponentBuilder
        extends FragmentModule_ContributeDownloadFragment.DownloadFragmentSubcomponent.Builder {
      public DownloadFragment seedInstance;

      @Override
      public void seedInstance(DownloadFragment instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }

      @Override
      public FragmentModule_ContributeDownloadFragment.DownloadFragmentSubcomponent build() {
        if (seedInstance == null) {
          throw new IllegalStateException(
              DownloadFragment.class.getCanonicalName() + " must be set");
        }
        return new DownloadFragmentSubcomponentImpl(this);
      }
    }

    public final class VideosFragmentSubcomponentImpl
        implements FragmentModule_ContributeVideoFragment.VideosFragmentSubcomponent {
      private VideosFragmentSubcomponentImpl(VideosFragmentSubcomponentBuilder builder) {
      }

      @Override
      public void inject(VideosFragment arg0) {
        injectVideosFragment(arg0);
      }

      @CanIgnoreReturnValue
      public final VideosFragment injectVideosFragment(VideosFragment instance) {
        // Three BaseFragment writes plus the shared FileHandler.
        BaseFragment_MembersInjector.injectDispatchingAndroidInjector(instance, getDispatchingAndroidInjectorOfFragment2());
        BaseFragment_MembersInjector.injectExecutor(instance, AppModule_ProvideExecutorFactory.provideExecutor(appModule));
        BaseFragment_MembersInjector.injectDao(instance, provideBrowserDaoProvider.get());
        VideosFragment_MembersInjector.injectFileHandler(instance, provideFileHandlerProvider.get());
        return instance;
      }
    }

    /**
     * Builder for the nested videos subcomponent.
     */
    public final class VideosFragmentSubcomponentBuilder
        extends FragmentModule_ContributeVideoFragment.VideosFragmentSubcomponent.Builder {
      public VideosFragment seedInstance;

      @Override
      public void seedInstance(VideosFragment instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }

      @Override
      public FragmentModule_ContributeVideoFragment.VideosFragmentSubcomponent build() {
        if (seedInstance == null) {
          throw new IllegalStateException(VideosFragment.class.getCanonicalName() + " must be set");
        }
        return new VideosFragmentSubcomponentImpl(this);
      }
    }

    public final class QuitFragmentSubcomponentImpl
        implements FragmentModule_ContributeQuitFragment.QuitFragmentSubcomponent {
      private QuitFragmentSubcomponentImpl(QuitFragmentSubcomponentBuilder builder) {
      }

      @Override
      public void inject(QuitFragment arg0) {
        injectQuitFragment(arg0);
      }

      @CanIgnoreReturnValue
      public final QuitFragment injectQuitFragment(QuitFragment instance) {
        // Three BaseFragment writes for QuitFragment under StartActivity.
        BaseFragment_MembersInjector.injectDispatchingAndroidInjector(instance, getDispatchingAndroidInjectorOfFragment2());
        BaseFragment_MembersInjector.injectExecutor(instance, AppModule_ProvideExecutorFactory.provideExecutor(appModule));
        BaseFragment_MembersInjector.injectDao(instance, provideBrowserDaoProvider.get());
        return instance;
      }
    }

    /**
     * Builder for the nested quit subcomponent.
     */
    public final class QuitFragmentSubcomponentBuilder
        extends FragmentModule_ContributeQuitFragment.QuitFragmentSubcomponent.Builder {
      public QuitFragment seedInstance;

      @Override
      public void seedInstance(QuitFragment instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }

      @Override
      public FragmentModule_ContributeQuitFragment.QuitFragmentSubcomponent build() {
        if (seedInstance == null) {
          throw new IllegalStateException(QuitFragment.class.getCanonicalName() + " must be set");
        }
        return new QuitFragmentSubcomponentImpl(this);
      }
    }

    public final class WaitFragmentSubcomponentImpl
        implements FragmentModule_ContributeWaitFragment.WaitFragmentSubcomponent {
      private WaitFragmentSubcomponentImpl(WaitFragmentSubcomponentBuilder builder) {
      }

      @Override
      public void inject(WaitFragment arg0) {
        injectWaitFragment(arg0);
      }

      @CanIgnoreReturnValue
      public final WaitFragment injectWaitFragment(WaitFragment instance) {
        // Three BaseFragment writes for WaitFragment under StartActivity.
        BaseFragment_MembersInjector.injectDispatchingAndroidInjector(instance, getDispatchingAndroidInjectorOfFragment2());
        BaseFragment_MembersInjector.injectExecutor(instance, AppModule_ProvideExecutorFactory.provideExecutor(appModule));
        BaseFragment_MembersInjector.injectDao(instance, provideBrowserDaoProvider.get());
        return instance;
      }
    }

    /**
     * Builder for the nested wait subcomponent.
     */
    public final class WaitFragmentSubcomponentBuilder
        extends FragmentModule_ContributeWaitFragment.WaitFragmentSubcomponent.Builder {
      public WaitFragment seedInstance;

      @Override
      public void seedInstance(WaitFragment instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }

      @Override
      public FragmentModule_ContributeWaitFragment.WaitFragmentSubcomponent build() {
        if (seedInstance == null) {
          throw new IllegalStateException(WaitFragment.class.getCanonicalName() + " must be set");
        }
        return new WaitFragmentSubcomponentImpl(this);
      }
    }

    public final class LinkFragmentSubcomponentImpl
        implements FragmentModule_ContributeLinkFragment.LinkFragmentSubcomponent {
      private LinkFragmentSubcomponentImpl(LinkFragmentSubcomponentBuilder builder) {
      }

      @Override
      public void inject(LinkFragment arg0) {
        injectLinkFragment(arg0);
      }

      @CanIgnoreReturnValue
      public final LinkFragment injectLinkFragment(LinkFragment instance) {
        // Seven writes; the listener comes from StartActivity's helper and is newly built for this
        // fragment.
        BaseFragment_MembersInjector.injectDispatchingAndroidInjector(instance, getDispatchingAndroidInjectorOfFragment2());
        BaseFragment_MembersInjector.injectExecutor(instance, AppModule_ProvideExecutorFactory.provideExecutor(appModule));
        BaseFragment_MembersInjector.injectDao(instance, provideBrowserDaoProvider.get());
        LinkFragment_MembersInjector.injectNotifier(instance, provideNotifierProvider.get());
        LinkFragment_MembersInjector.injectExecutor(instance, AppModule_ProvideExecutorFactory.provideExecutor(appModule));
        LinkFragment_MembersInjector.injectHttpClient(instance, provideOkHttpClientProvider.get());
        LinkFragment_MembersInjector.injectDownloadListener(instance, getAppDownloadListener());
        return instance;
      }
    }

    /**
     * Builder for the nested link subcomponent.
     */
    public final class LinkFragmentSubcomponentBuilder
        extends FragmentModule_ContributeLinkFragment.LinkFragmentSubcomponent.Builder {
      public LinkFragment seedInstance;

      @Override
      public void seedInstance(LinkFragment instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }

      @Override
      public FragmentModule_ContributeLinkFragment.LinkFragmentSubcomponent build() {
        if (seedInstance == null) {
          throw new IllegalStateException(LinkFragment.class.getCanonicalName() + " must be set");
        }
        return new LinkFragmentSubcomponentImpl(this);
      }
    }
  }

  /**
   * Top-level builder returned by startActivitySubcomponentBuilderProvider.
   */
  public final class StartActivitySubcomponentBuilder
      extends ActivityModule_ContributeStartActivity.StartActivitySubcomponent.Builder {
    public StartActivity seedInstance;

    private StartActivitySubcomponentBuilder() {
    }

    @Override
    public void seedInstance(StartActivity activity) {
      // A null activity fails here rather than in build.
      this.seedInstance = Preconditions.checkNotNull(activity);
    }

    @Override
    public ActivityModule_ContributeStartActivity.StartActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(StartActivity.class.getCanonicalName() + " must be set");
      }
      return new StartActivitySubcomponentImpl(this);
    }
  }

  /**
   * Activity subcomponent for VideoPlayerActivity; it declares no nested fragment subcomponents.
   */
  public final class VideoPlayerActivitySubcomponentImpl
      implements ActivityModule_ContributeVideoPlayerActivity.VideoPlayerActivitySubcomponent {
    private VideoPlayerActivitySubcomponentImpl(VideoPlayerActivitySubcomponentBuilder builder) {
    }

    @Override
    public void inject(VideoPlayerActivity arg0) {
      injectVideoPlayerActivity(arg0);
    }

    /**
     * One write: an executor from a separate provideExecutor call. The player receives no DAO,
     * notifier or dispatcher.
     */
    @CanIgnoreReturnValue
    public final VideoPlayerActivity injectVideoPlayerActivity(VideoPlayerActivity instance) {
      VideoPlayerActivity_MembersInjector.injectExecutor(instance, AppModule_ProvideExecutorFactory.provideExecutor(appModule));
      return instance;
    }
  }

  /**
   * Top-level builder returned by videoPlayerActivitySubcomponentBuilderProvider.
   */
  public final class VideoPlayerActivitySubcomponentBuilder
      extends ActivityModule_ContributeVideoPlayerActivity.VideoPlayerActivitySubcomponent.Builder {
    public VideoPlayerActivity seedInstance;

    private VideoPlayerActivitySubcomponentBuilder() {
    }

    @Override
    public void seedInstance(VideoPlayerActivity activity) {
      this.seedInstance = Preconditions.checkNotNull(activity);
    }

    @Override
    public ActivityModule_ContributeVideoPlayerActivity.VideoPlayerActivitySubcomponent build() {
      // Only reachable when build is called without a seed; dagger.android's create always seeds
      // first.
      if (seedInstance == null) {
        throw new IllegalStateException(
            VideoPlayerActivity.class.getCanonicalName() + " must be set");
      }
      return new VideoPlayerActivitySubcomponentImpl(this);
    }
  }
}
