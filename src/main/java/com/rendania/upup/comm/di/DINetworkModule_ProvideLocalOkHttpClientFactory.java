/*
 * Supplies the local OkHttpClient binding. get() calls the module's provideLocalOkHttpClient and
 * passes its result through a null check. Since the binding is a singleton, the component keeps
 * the first client for the rest of the graph.
 */
package com.rendania.upup.comm.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import okhttp3.OkHttpClient;

/**
 * Scope metadata marks the binding as singleton, so the component caches the first instance rather
 * than calling get() per request.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class DINetworkModule_ProvideLocalOkHttpClientFactory implements Factory<OkHttpClient> {
  private final DINetworkModule module;

  public DINetworkModule_ProvideLocalOkHttpClientFactory(DINetworkModule module) {
    this.module = module;
  }

  @Override
  public OkHttpClient get() {
    // No dependency is needed, because the module builds the client by itself.
    return provideLocalOkHttpClient(module);
  }

  public static DINetworkModule_ProvideLocalOkHttpClientFactory create(DINetworkModule module) {
    return new DINetworkModule_ProvideLocalOkHttpClientFactory(module);
  }

  public static OkHttpClient provideLocalOkHttpClient(DINetworkModule instance) {
    // Throws when the module returns null, so no null client reaches injection.
    return Preconditions.checkNotNullFromProvides(instance.provideLocalOkHttpClient());
  }
}
