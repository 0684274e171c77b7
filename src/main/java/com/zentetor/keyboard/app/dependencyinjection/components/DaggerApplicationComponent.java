/*
 * Builds the app-wide graph that hands out networking, storage, executor, interactor and presenter
 * objects. The Builder requires an ApplicationModule and supplies default instances for the other
 * modules. The constructor keeps three modules and runs initialize, which chains
 * DoubleCheck-cached providers from the application context up to the OkHttp client and the
 * Retrofit Client. Those cached objects are created once per component. Everything built through
 * the private helpers and the public getters is created anew on every call, while sharing the
 * cached executors and Client: this covers the request interceptor, UserRepository, each
 * interactor and the feed presenter.
 */
package com.zentetor.keyboard.app.dependencyinjection.components;

import android.content.Context;

import com.zentetor.keyboard.app.ZentetorApplication;
import com.zentetor.keyboard.app.dependencyinjection.Modules.ApplicationModule;
import com.zentetor.keyboard.app.dependencyinjection.Modules.ApplicationModule_ProvideApplicationContextFactory;
import com.zentetor.keyboard.app.dependencyinjection.Modules.ExecutorModule;
import com.zentetor.keyboard.app.dependencyinjection.Modules.ExecutorModule_ProvideExecutorFactory;
import com.zentetor.keyboard.app.dependencyinjection.Modules.ExecutorModule_ProvideMainThreadExecutorFactory;
import com.zentetor.keyboard.app.dependencyinjection.Modules.InteractorModule;
import com.zentetor.keyboard.app.dependencyinjection.Modules.InteractorModule_ProvideAccountResetFactory;
import com.zentetor.keyboard.app.dependencyinjection.Modules.InteractorModule_ProvideAccountVerifyFactory;
import com.zentetor.keyboard.app.dependencyinjection.Modules.InteractorModule_ProvideChangePasswordFactory;
import com.zentetor.keyboard.app.dependencyinjection.Modules.InteractorModule_ProvideGetContentListFactory;
import com.zentetor.keyboard.app.dependencyinjection.Modules.InteractorModule_ProvideGetUserFactory;
import com.zentetor.keyboard.app.dependencyinjection.Modules.InteractorModule_ProvideLikeContentFactory;
import com.zentetor.keyboard.app.dependencyinjection.Modules.InteractorModule_ProvideLoginFactory;
import com.zentetor.keyboard.app.dependencyinjection.Modules.InteractorModule_ProvidePreferancesFactory;
import com.zentetor.keyboard.app.dependencyinjection.Modules.InteractorModule_ProvideRemoveContactFactory;
import com.zentetor.keyboard.app.dependencyinjection.Modules.InteractorModule_ProvideRemoveLikeContentFactory;
import com.zentetor.keyboard.app.dependencyinjection.Modules.InteractorModule_ProvideSearchUserFactory;
import com.zentetor.keyboard.app.dependencyinjection.Modules.PresenterModule;
import com.zentetor.keyboard.app.dependencyinjection.Modules.PresenterModule_ProvideFeedListPresenterFactory;
import com.zentetor.keyboard.app.dependencyinjection.Modules.ReactiveModule;
import com.zentetor.keyboard.app.dependencyinjection.Modules.RepositoryModule;
import com.zentetor.keyboard.app.dependencyinjection.Modules.RepositoryModule_ProvideApiBaseUrlFactory;
import com.zentetor.keyboard.app.dependencyinjection.Modules.RepositoryModule_ProvideApiDisabledInterceptorFactory;
import com.zentetor.keyboard.app.dependencyinjection.Modules.RepositoryModule_ProvideApiUnauthorizedInterceptorFactory;
import com.zentetor.keyboard.app.dependencyinjection.Modules.RepositoryModule_ProvideCacheFactory;
import com.zentetor.keyboard.app.dependencyinjection.Modules.RepositoryModule_ProvideCacheInterceptorFactory;
import com.zentetor.keyboard.app.dependencyinjection.Modules.RepositoryModule_ProvideClientFactory;
import com.zentetor.keyboard.app.dependencyinjection.Modules.RepositoryModule_ProvideCookieManagerFactory;
import com.zentetor.keyboard.app.dependencyinjection.Modules.RepositoryModule_ProvideCookieStoreFactory;
import com.zentetor.keyboard.app.dependencyinjection.Modules.RepositoryModule_ProvideLanguageFactory;
import com.zentetor.keyboard.app.dependencyinjection.Modules.RepositoryModule_ProvideOfflineCacheInterceptorFactory;
import com.zentetor.keyboard.app.dependencyinjection.Modules.RepositoryModule_ProvideOkHttpClientFactory;
import com.zentetor.keyboard.app.dependencyinjection.Modules.RepositoryModule_ProvideRequestInterceptorFactory;
import com.zentetor.keyboard.app.dependencyinjection.Modules.RepositoryModule_ProvideSSLContextFactory;
import com.zentetor.keyboard.app.dependencyinjection.Modules.RepositoryModule_ProvideUserRepositoryFactory;
import com.zentetor.keyboard.domain.interactor.AccountReset;
import com.zentetor.keyboard.domain.interactor.AccountVerify;
import com.zentetor.keyboard.domain.interactor.ChangePassword;
import com.zentetor.keyboard.domain.interactor.GetContentList;
import com.zentetor.keyboard.domain.interactor.GetUser;
import com.zentetor.keyboard.domain.interactor.LikeContent;
import com.zentetor.keyboard.domain.interactor.Login;
import com.zentetor.keyboard.domain.interactor.RemoveContact;
import com.zentetor.keyboard.domain.interactor.RemoveLikeContent;
import com.zentetor.keyboard.domain.interactor.SearchUser;
import com.zentetor.keyboard.domain.repository.UserRepository;
import com.zentetor.keyboard.domain.repository.api.retrofit.interceptor.ApiDisabledInterceptor;
import com.zentetor.keyboard.domain.repository.api.retrofit.interceptor.ApiUnauthorizedInterceptor;
import com.zentetor.keyboard.domain.repository.api.retrofit.interceptor.CacheInterceptor;
import com.zentetor.keyboard.domain.repository.api.retrofit.interceptor.OfflineCacheInterceptor;
import com.zentetor.keyboard.executor.InteractorExecutor;
import com.zentetor.keyboard.executor.MainThreadExecutor;
import com.zentetor.keyboard.ui.presenter.FeedListPresenter;
import com.zentetor.keyboard.utils.Preferences;
import com.squareup.okhttp.Cache;
import com.squareup.okhttp.OkHttpClient;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import java.net.CookieManager;
import java.net.CookieStore;

import javax.inject.Provider;
import javax.net.ssl.SSLContext;

import retrofit.RequestInterceptor;
import retrofit.client.Client;

public final class DaggerApplicationComponent implements ApplicationComponent {
  /**
   * Cached application context. Most other providers in initialize take this provider as an input.
   */
  private Provider<Context> provideApplicationContextProvider;

  /**
   * One CookieManager per component. getCookieStore derives a store from this same instance on
   * each call.
   */
  private Provider<CookieManager> provideCookieManagerProvider;

  private Provider<Preferences> providePreferancesProvider;

  /**
   * Both executor providers are cached, so every interactor returned by this component shares one
   * background executor and one main-thread executor.
   */
  private Provider<InteractorExecutor> provideExecutorProvider;

  private Provider<MainThreadExecutor> provideMainThreadExecutorProvider;

  private Provider<CacheInterceptor> provideCacheInterceptorProvider;

  private Provider<Cache> provideCacheProvider;

  /**
   * Built once from the application context, so every request through the single OkHttp client
   * uses this one SSL context.
   */
  private Provider<SSLContext> provideSSLContextProvider;

  private Provider<ApiDisabledInterceptor> provideApiDisabledInterceptorProvider;

  private Provider<ApiUnauthorizedInterceptor> provideApiUnauthorizedInterceptorProvider;

  private Provider<OfflineCacheInterceptor> provideOfflineCacheInterceptorProvider;

  /**
   * Takes seven other providers as inputs. The resulting client is built once and reused by the
   * Client provider below.
   */
  private Provider<OkHttpClient> provideOkHttpClientProvider;

  private Provider<Client> provideClientProvider;

  /**
   * The only provider here not wrapped in DoubleCheck, so each get asks the module again. It feeds
   * only the two API interceptors; getUserRepository calls the module's base URL method directly.
   */
  private Provider<String> provideApiBaseUrlProvider;

  /**
   * Kept as fields because the helper methods and uncached getters call these modules after
   * construction. The application and executor modules are only needed inside initialize, where
   * they are read from the builder.
   */
  private final RepositoryModule repositoryModule;

  private final InteractorModule interactorModule;

  private final PresenterModule presenterModule;

  private DaggerApplicationComponent(Builder builder) {  
    this.repositoryModule = builder.repositoryModule;
    this.interactorModule = builder.interactorModule;
    this.presenterModule = builder.presenterModule;
    initialize(builder);
  }

  public static Builder builder() {  
    return new Builder();
  }

  /**
   * Builds a new RequestInterceptor on every call, first asking the module for the language and
   * passing it in. Nothing caches the result.
   */
  private RequestInterceptor getRequestInterceptor() {  
    return RepositoryModule_ProvideRequestInterceptorFactory.provideRequestInterceptor(repositoryModule, RepositoryModule_ProvideLanguageFactory.provideLanguage(repositoryModule));
  }

  /**
   * Each call builds a fresh repository with a new request interceptor and base URL. All
   * repositories still share the one cached Client, and through it the single OkHttp client,
   * cookie manager and cache.
   */
  private UserRepository getUserRepository() {  
    return RepositoryModule_ProvideUserRepositoryFactory.provideUserRepository(repositoryModule, getRequestInterceptor(), RepositoryModule_ProvideApiBaseUrlFactory.provideApiBaseUrl(repositoryModule), provideClientProvider.get());
  }

  /**
   * Like the public interactor getters, this returns a new instance per call, built over a new
   * UserRepository.
   */
  private LikeContent getLikeContent() {  
    return InteractorModule_ProvideLikeContentFactory.provideLikeContent(interactorModule, provideExecutorProvider.get(), provideMainThreadExecutorProvider.get(), getUserRepository());
  }

  private RemoveLikeContent getRemoveLikeContent() {  
    return InteractorModule_ProvideRemoveLikeContentFactory.provideRemoveLikeContent(interactorModule, provideExecutorProvider.get(), provideMainThreadExecutorProvider.get(), getUserRepository());
  }

  /**
   * The assignment order in initialize is required, because each factory receives the provider
   * fields that are already set. Moving a line above a provider it reads would hand that factory a
   * null provider. For example, the OkHttp line needs the cookie manager, both API interceptors,
   * the offline and cache interceptors, the cache and the SSL context providers set first. The
   * Client line in turn needs the OkHttp provider.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {  
    // Wired first because the cookie manager, preferences, both API interceptors and the SSL
    // context all take this provider.
    this.provideApplicationContextProvider = DoubleCheck.provider(ApplicationModule_ProvideApplicationContextFactory.create(builder.applicationModule));
    this.provideCookieManagerProvider = DoubleCheck.provider(RepositoryModule_ProvideCookieManagerFactory.create(builder.repositoryModule, provideApplicationContextProvider));
    // Preferences come from InteractorModule and are cached, so MainActivity and the fragments
    // injected through getPreference receive the same instance.
    this.providePreferancesProvider = DoubleCheck.provider(InteractorModule_ProvidePreferancesFactory.create(builder.interactorModule, provideApplicationContextProvider));
    this.provideExecutorProvider = DoubleCheck.provider(ExecutorModule_ProvideExecutorFactory.create(builder.executorModule));
    this.provideMainThreadExecutorProvider = DoubleCheck.provider(ExecutorModule_ProvideMainThreadExecutorFactory.create(builder.executorModule));
    // A plain factory without DoubleCheck, so the module recomputes the base URL on each get. It
    // must be set before the two interceptors that take it.
    this.provideApiBaseUrlProvider = RepositoryModule_ProvideApiBaseUrlFactory.create(builder.repositoryModule);
    this.provideApiDisabledInterceptorProvider = DoubleCheck.provider(RepositoryModule_ProvideApiDisabledInterceptorFactory.create(builder.repositoryModule, provideApplicationContextProvider, provideApiBaseUrlProvider));
    this.provideApiUnauthorizedInterceptorProvider = DoubleCheck.provider(RepositoryModule_ProvideApiUnauthorizedInterceptorFactory.create(builder.repositoryModule, provideApplicationContextProvider, provideApiBaseUrlProvider));
    this.provideOfflineCacheInterceptorProvider = DoubleCheck.provider(RepositoryModule_ProvideOfflineCacheInterceptorFactory.create(builder.repositoryModule));
    this.provideCacheInterceptorProvider = DoubleCheck.provider(RepositoryModule_ProvideCacheInterceptorFactory.create(builder.repositoryModule));
    this.provideCacheProvider = DoubleCheck.provider(RepositoryModule_ProvideCacheFactory.create(builder.repositoryModule));
    this.provideSSLContextProvider = DoubleCheck.provider(RepositoryModule_ProvideSSLContextFactory.create(builder.repositoryModule, provideApplicationContextProvider));
    this.provideOkHttpClientProvider = DoubleCheck.provider(RepositoryModule_ProvideOkHttpClientFactory.create(builder.repositoryModule, provideCookieManagerProvider, provideApiDisabledInterceptorProvider, provideApiUnauthorizedInterceptorProvider, provideOfflineCacheInterceptorProvider, provideCacheInterceptorProvider, provideCacheProvider, provideSSLContextProvider));
    // Wraps the cached OkHttp client. getUserRepository reads this provider for every repository
    // it builds.
    this.provideClientProvider = DoubleCheck.provider(RepositoryModule_ProvideClientFactory.create(builder.repositoryModule, provideOkHttpClientProvider));
  }

  @Override
  public Context getContext() {  
    return provideApplicationContextProvider.get();
  }

  @Override
  public CookieStore getCookieStore() {  
    // Calls into the module on every request, but always over the single cached CookieManager.
    return RepositoryModule_ProvideCookieStoreFactory.provideCookieStore(repositoryModule, provideCookieManagerProvider.get());
  }

  @Override
  public Preferences getPreference() {  
    return providePreferancesProvider.get();
  }

  @Override
  public FeedListPresenter getFeedListPresenter() {  
    // Each call builds one presenter plus three interactors, and each interactor gets its own
    // UserRepository. One presenter call therefore creates three repositories and three request
    // interceptors, all over the shared Client.
    return PresenterModule_ProvideFeedListPresenterFactory.provideFeedListPresenter(presenterModule, provideApplicationContextProvider.get(), getContentList(), getLikeContent(), getRemoveLikeContent());
  }

  @Override
  public GetUser getUser() {  
    // Every interactor getter in this class follows this pattern: the two shared cached executors
    // plus a fresh UserRepository per call, so two calls return two separate interactors.
    return InteractorModule_ProvideGetUserFactory.provideGetUser(interactorModule, provideExecutorProvider.get(), provideMainThreadExecutorProvider.get(), getUserRepository());
  }

  @Override
  public SearchUser getSearchUser() {  
    return InteractorModule_ProvideSearchUserFactory.provideSearchUser(interactorModule, provideExecutorProvider.get(), provideMainThreadExecutorProvider.get(), getUserRepository());
  }

  @Override
  public ChangePassword getChangePassword() {  
    return InteractorModule_ProvideChangePasswordFactory.provideChangePassword(interactorModule, provideExecutorProvider.get(), provideMainThreadExecutorProvider.get(), getUserRepository());
  }

  @Override
  public Login getLogin() {  
    return InteractorModule_ProvideLoginFactory.provideLogin(interactorModule, provideExecutorProvider.get(), provideMainThreadExecutorProvider.get(), getUserRepository());
  }

  @Override
  public RemoveContact getRemoveContact() {  
    return InteractorModule_ProvideRemoveContactFactory.provideRemoveContact(interactorModule, provideExecutorProvider.get(), provideMainThreadExecutorProvider.get(), getUserRepository());
  }

  @Override
  public AccountVerify getAccountVerify() {  
    return InteractorModule_ProvideAccountVerifyFactory.provideAccountVerify(interactorModule, provideExecutorProvider.get(), provideMainThreadExecutorProvider.get(), getUserRepository());
  }

  @Override
  public AccountReset getAccountReset() {  
    return InteractorModule_ProvideAccountResetFactory.provideAccountReset(interactorModule, provideExecutorProvider.get(), provideMainThreadExecutorProvider.get(), getUserRepository());
  }

  @Override
  public GetContentList getContentList() {  
    // Also called by getFeedListPresenter, so each presenter gets its own content-list interactor.
    return InteractorModule_ProvideGetContentListFactory.provideGetContentList(interactorModule, provideExecutorProvider.get(), provideMainThreadExecutorProvider.get(), getUserRepository());
  }

  @Override
  public void inject(ZentetorApplication app) {  
  }

  public static final class Builder {
    private ApplicationModule applicationModule;
  
    private ExecutorModule executorModule;
  
    private InteractorModule interactorModule;
  
    private RepositoryModule repositoryModule;
  
    private PresenterModule presenterModule;
  
    private Builder() {  
    }
    
    /**
     * Only ApplicationModule is required, and leaving it out throws IllegalStateException. The
     * other four modules fall back to new instances from their no-argument constructors.
     */
    public ApplicationComponent build() {  
      if (applicationModule == null) {
        throw new IllegalStateException(ApplicationModule.class.getCanonicalName() + " must be set");
      }
      if (executorModule == null) {
        this.executorModule = new ExecutorModule();
      }
      if (interactorModule == null) {
        this.interactorModule = new InteractorModule();
      }
      if (repositoryModule == null) {
        this.repositoryModule = new RepositoryModule();
      }
      if (presenterModule == null) {
        this.presenterModule = new PresenterModule();
      }
      // The constructor reads the builder's fields, so the defaults above must be filled before
      // this line.
      return new DaggerApplicationComponent(this);
    }
  
    /**
     * Each setter rejects null through checkNotNull and returns the builder for chaining. Calling
     * a setter twice keeps the last module passed.
     */
    public Builder applicationModule(ApplicationModule applicationModule) {  
      this.applicationModule = Preconditions.checkNotNull(applicationModule);
      return this;
    }
  
    public Builder executorModule(ExecutorModule executorModule) {  
      this.executorModule = Preconditions.checkNotNull(executorModule);
      return this;
    }
  
    public Builder interactorModule(InteractorModule interactorModule) {  
      this.interactorModule = Preconditions.checkNotNull(interactorModule);
      return this;
    }
  
    public Builder repositoryModule(RepositoryModule repositoryModule) {  
      this.repositoryModule = Preconditions.checkNotNull(repositoryModule);
      return this;
    }
  
    public Builder presenterModule(PresenterModule presenterModule) {  
      this.presenterModule = Preconditions.checkNotNull(presenterModule);
      return this;
    }
  
    /** @deprecated This module is declared, but an instance is not used in the component. */
    @Deprecated
    public Builder reactiveModule(ReactiveModule reactiveModule) {  
      // The argument is only null-checked and then dropped, so a module passed here has no effect
      // on the graph.
      Preconditions.checkNotNull(reactiveModule);
      return this;
    }
  }
}
