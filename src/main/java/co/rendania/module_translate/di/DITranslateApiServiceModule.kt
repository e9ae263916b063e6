/*
 * Hilt module that turns the app-wide Retrofit instance into one singleton TranslateApiService, so
 * the endpoints use whatever base URL and converters that Retrofit has.
 */
package co.rendania.module_translate.di

import co.rendania.module_translate.net.TranslateApiService

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

import javax.inject.Singleton

import retrofit2.Retrofit

@Module
@InstallIn(SingletonComponent::class)
internal class DITranslateApiServiceModule {
    @Provides
    @Singleton
    fun provideCommApiService(retrofit: Retrofit): TranslateApiService {
        return retrofit.create(TranslateApiService::class.java)
    }

}
