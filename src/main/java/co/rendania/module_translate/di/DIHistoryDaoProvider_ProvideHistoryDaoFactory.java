package co.rendania.module_translate.di;

import co.rendania.module_translate.dao.HistoryDao;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Factory of DIHistoryDaoProvider.provideHistoryDao, in the shape Dagger gives a module's factory
 * (the build runs Dagger over the Hilt root only, so a class-path module's factory is written here).
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class DIHistoryDaoProvider_ProvideHistoryDaoFactory implements Factory<HistoryDao> {
  private final DIHistoryDaoProvider module;

  public DIHistoryDaoProvider_ProvideHistoryDaoFactory(DIHistoryDaoProvider module) {
    this.module = module;
  }

  @Override
  public HistoryDao get() {
    return provideHistoryDao(module);
  }

  public static DIHistoryDaoProvider_ProvideHistoryDaoFactory create(DIHistoryDaoProvider module) {
    return new DIHistoryDaoProvider_ProvideHistoryDaoFactory(module);
  }

  public static HistoryDao provideHistoryDao(DIHistoryDaoProvider instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideHistoryDao());
  }
}
