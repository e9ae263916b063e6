/*
 * Hilt module that builds the singleton MineApiService from the shared Retrofit instance, so every
 * injection point gets the same proxy.
 */
package com.rendania.module_mine.di

import com.rendania.module_mine.net.MineApiService
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import retrofit2.Retrofit

@Module
@InstallIn(SingletonComponent::class)
class DIMineApiServiceModule {
    @Provides
    @Singleton
    fun provideCommApiService(retrofit: Retrofit): MineApiService {
        return retrofit.create(MineApiService::class.java)
    }
}
