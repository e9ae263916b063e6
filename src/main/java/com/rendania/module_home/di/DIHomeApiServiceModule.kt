package com.rendania.module_home.di

import com.rendania.module_home.net.HomeApiService
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import retrofit2.Retrofit

/**
 * Singleton scope gives one HomeApiService per app, built on the shared Retrofit and its base
 * URL.
 */
@InstallIn(SingletonComponent::class)
@Module
class DIHomeApiServiceModule {
    @Singleton
    @Provides
    fun provideHomeApiService(retrofit: Retrofit): HomeApiService {
        return retrofit.create(HomeApiService::class.java)
    }
}
