/*
 * Dagger factory for HomeRepository, which is unscoped here. Each get() takes a HomeApiService
 * from the provider and builds a new repository. The static newInstance lets a component construct
 * the repository directly when it already holds the service.
 */
package com.rendania.module_home.ui.repo;

import com.rendania.module_home.net.HomeApiService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class HomeRepository_Factory implements Factory<HomeRepository> {
  private final Provider<HomeApiService> mApiProvider;

  public HomeRepository_Factory(Provider<HomeApiService> mApiProvider) {
    this.mApiProvider = mApiProvider;
  }

  @Override
  public HomeRepository get() {
    return newInstance(mApiProvider.get());
  }

  public static HomeRepository_Factory create(Provider<HomeApiService> mApiProvider) {
    return new HomeRepository_Factory(mApiProvider);
  }

  public static HomeRepository newInstance(HomeApiService mApi) {
    return new HomeRepository(mApi);
  }
}
