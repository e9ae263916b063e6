/*
 * Fills the question-list adapter and use-case fields of MineFeedBackActivity from two providers.
 * injectMembers asks each provider for a value on every call and assigns it through the static
 * setters, which can also be called alone with ready values.
 */
package com.rendania.module_mine.ui.activity;

import com.rendania.module_mine.MineUseCase;
import com.rendania.module_mine.ui.adapter.QuestionListAdapter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class MineFeedBackActivity_MembersInjector implements MembersInjector<MineFeedBackActivity> {
   private final Provider<QuestionListAdapter> mAdapterQuestionProvider;
   private final Provider<MineUseCase> mineUseCaseProvider;

   public MineFeedBackActivity_MembersInjector(Provider<QuestionListAdapter> mAdapterQuestionProvider, Provider<MineUseCase> mineUseCaseProvider) {
      this.mAdapterQuestionProvider = mAdapterQuestionProvider;
      this.mineUseCaseProvider = mineUseCaseProvider;
   }

   /**
    * Same as the constructor: the providers are stored and not resolved until injectMembers runs.
    */
   public static MembersInjector<MineFeedBackActivity> create(Provider<QuestionListAdapter> mAdapterQuestionProvider, Provider<MineUseCase> mineUseCaseProvider) {
      return new MineFeedBackActivity_MembersInjector(mAdapterQuestionProvider, mineUseCaseProvider);
   }

   /**
    * Assigns the field directly, so the field must be visible from this package; the annotation
    * names the field it targets.
    */
   @InjectedFieldSignature("com.rendania.module_mine.ui.activity.MineFeedBackActivity.mAdapterQuestion")
   public static void injectMAdapterQuestion(MineFeedBackActivity activity, QuestionListAdapter mAdapterQuestion) {
      activity.mAdapterQuestion = mAdapterQuestion;
   }

   @InjectedFieldSignature("com.rendania.module_mine.ui.activity.MineFeedBackActivity.mineUseCase")
   public static void injectMineUseCase(MineFeedBackActivity activity, MineUseCase mineUseCase) {
      activity.mineUseCase = mineUseCase;
   }

   @Override
   public void injectMembers(MineFeedBackActivity activity) {
      // The adapter is set before the use case, and each provider's get runs once per call.
      injectMAdapterQuestion(activity, this.mAdapterQuestionProvider.get());
      injectMineUseCase(activity, this.mineUseCaseProvider.get());
   }
}
