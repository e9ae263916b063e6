/*
 * Hilt module that gives the whole app one HistoryDao, taken from the shared
 * TranslateHistoryRoomDatabase built on BaseApp's context.
 */
package co.rendania.module_translate.di

import co.rendania.module_translate.dao.HistoryDao
import co.rendania.module_translate.db.TranslateHistoryRoomDatabase

import com.rendania.upup.base.BaseApp

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
internal class DIHistoryDaoProvider {
    @Provides
    @Singleton
    fun provideHistoryDao(): HistoryDao {
        // getDatabase returns its cached instance if one already exists.
        return TranslateHistoryRoomDatabase.getDatabase(BaseApp.context()).historyDao()
    }
}
