/*
 * Provides CommApiService as a Hilt singleton, letting Retrofit generate it from the interface
 * with the singleton Retrofit that DINetworkModule supplies.
 */
package com.rendania.upup.comm.di

import com.rendania.upup.comm.net.CommApiService

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

import javax.inject.Singleton

import retrofit2.Retrofit

@Module
@InstallIn(SingletonComponent::class)
class DICommApiServiceModule {

    @Singleton
    @Provides
    fun provideCommApiService(retrofit: Retrofit): CommApiService {
        return retrofit.create(CommApiService::class.java)
    }

}
