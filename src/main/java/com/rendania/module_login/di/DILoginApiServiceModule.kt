/*
 * Hilt module installed in the singleton component that supplies LoginApiService to injection
 * points.
 */
package com.rendania.module_login.di

import com.rendania.module_login.net.LoginApiService
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import retrofit2.Retrofit

@InstallIn(SingletonComponent::class)
@Module
class DILoginApiServiceModule {
    /**
     * The Retrofit proxy is created once from the shared Retrofit and then reused for every
     * injection.
     */
    @Singleton
    @Provides
    fun provideCommApiService(retrofit: Retrofit): LoginApiService {
        return retrofit.create(LoginApiService::class.java)
    }
}
