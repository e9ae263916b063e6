/*
 * Sets up Hilt injection for MineTransRecordActivity. The constructor registers a listener that
 * injects fields once when the context becomes available. The component manager is built lazily,
 * and ViewModel creation goes through a Hilt factory. After onCreate, a SavedStateHandleHolder is
 * taken from the component manager, and onDestroy clears it.
 */
package com.rendania.module_mine.ui.activity;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.rendania.upup.base.mvvm.vm.BaseViewModel;
import com.rendania.upup.comm.base.BaseActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base class that wires Hilt into MineTransRecordActivity. inject() casts this to
 * MineTransRecordActivity, so only that class may extend it.
 */
public abstract class Hilt_MineTransRecordActivity<VB extends ViewBinding, VM extends BaseViewModel> extends BaseActivity<VB, VM> implements GeneratedComponentManagerHolder {
   /**
    * Volatile so the unlocked first null check in componentManager() never sees a half-built
    * manager.
    */
   private volatile ActivityComponentManager componentManager;
   private final Object componentManagerLock = new Object();
   /**
    * Guards inject() so that a repeated context-available callback or a direct call does not
    * inject the fields a second time.
    */
   private boolean injected = false;
   private SavedStateHandleHolder savedStateHandleHolder;

   @Override
   public final ActivityComponentManager componentManager() {
      // Double-checked locking so the component manager is created only once
      if (this.componentManager == null) {
         synchronized (this.componentManagerLock) {
            if (this.componentManager == null) {
               this.componentManager = this.createComponentManager();
            }
         }
      }

      return this.componentManager;
   }

   public Hilt_MineTransRecordActivity() {
      this._initHiltInternal();
   }

   private void _initHiltInternal() {
      // The listener runs when the context attaches, before onCreate, so injected fields are ready
      // before subclass setup code reads them.
      this.addOnContextAvailableListener(new OnContextAvailableListener() {
         @Override
         public void onContextAvailable(Context context) {
            Hilt_MineTransRecordActivity.this.inject();
         }
      });
   }

   private void initSavedStateHandleHolder() {
      // When the Application does not implement GeneratedComponentManager, the holder stays null
      // and onDestroy skips clearing it.
      if (this.getApplication() instanceof GeneratedComponentManager) {
         this.savedStateHandleHolder = this.componentManager().getSavedStateHandleHolder();
         // An invalid holder gets the default ViewModel creation extras, so saved-state handles
         // can be built from them.
         if (this.savedStateHandleHolder.isInvalid()) {
            this.savedStateHandleHolder.setExtras(this.getDefaultViewModelCreationExtras());
         }
      }

   }

   public ActivityComponentManager createComponentManager() {
      return new ActivityComponentManager(this);
   }

   @Override
   public final Object generatedComponent() {
      return this.componentManager().generatedComponent();
   }

   @Override
   public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      // Wraps the superclass factory, so Hilt-provided ViewModels are resolved and other
      // ViewModels fall back to the default factory.
      return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
   }

   public void inject() {
      if (!this.injected) {
         this.injected = true;
         ((MineTransRecordActivity_GeneratedInjector)this.generatedComponent()).injectMineTransRecordActivity((MineTransRecordActivity)UnsafeCasts.unsafeCast(this));
      }

   }

   @Override
   @CallSuper
   public void onCreate(@Nullable Bundle bundle) {
      super.onCreate(bundle);
      // Runs only after super.onCreate has set up the activity.
      this.initSavedStateHandleHolder();
   }

   @Override
   public void onDestroy() {
      super.onDestroy();
      SavedStateHandleHolder holder = this.savedStateHandleHolder;
      // The holder is null when initialization skipped it or onCreate never ran.
      if (holder != null) {
         holder.clear();
      }

   }
}
