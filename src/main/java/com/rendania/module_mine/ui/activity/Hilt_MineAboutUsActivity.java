/*
 * Gives MineAboutUsActivity its injected members and an injecting default view model factory on
 * top of BaseActivity. The constructor registers a listener that injects once, when the context
 * becomes available during onCreate. onCreate then links the SavedStateHandleHolder to this
 * activity's creation extras, and onDestroy clears it. One lazily built component manager serves
 * all of these steps.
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
 * Base for MineAboutUsActivity that adds dependency injection to the BaseActivity lifecycle. The
 * cast in inject assumes this instance is a MineAboutUsActivity.
 */
public abstract class Hilt_MineAboutUsActivity<VB extends ViewBinding, VM extends BaseViewModel> extends BaseActivity<VB, VM> implements GeneratedComponentManagerHolder {
  /**
   * Volatile so that the unlocked null check in componentManager never sees a half-built manager.
   */
  @Nullable
  private volatile ActivityComponentManager componentManager;

  private SavedStateHandleHolder savedStateHandleHolder;

  private final Object componentManagerLock = new Object();

  /**
   * Set before the injector runs, so any later call to inject does nothing.
   */
  private boolean injected = false;

  public Hilt_MineAboutUsActivity() {
    super();
    // The listener must exist before onCreate, where ComponentActivity reports that the context is
    // available.
    _initHiltInternal();
  }

  @Override
  public final ActivityComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * Not final, so a subclass may supply another manager; componentManager calls this at most once
   * per instance.
   */
  public ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
      }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  private void _initHiltInternal() {
        addOnContextAvailableListener(
        new OnContextAvailableListener() {
          @Override
          public void onContextAvailable(Context context) {
                inject();
              }
        });
      }

  public void inject() {
        if (!injected) {
          injected = true;
          ((MineAboutUsActivity_GeneratedInjector) generatedComponent()).injectMineAboutUsActivity(UnsafeCasts.<MineAboutUsActivity>unsafeCast(this));
        }
      }

  @CallSuper
  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Runs after super.onCreate, so injection has already happened when the holder is linked.
    initSavedStateHandleHolder();
  }

  /**
   * View models marked for injection get their constructor arguments from this activity's
   * component; all others go to the super factory.
   */
  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    if (savedStateHandleHolder != null) {
      savedStateHandleHolder.clear();
    }
  }

  private void initSavedStateHandleHolder() {
    // Without an application component there is no holder to fetch, so savedStateHandleHolder
    // stays null, which onDestroy checks for.
    if (getApplication() instanceof GeneratedComponentManager) {
      savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
      if (savedStateHandleHolder.isInvalid()) {
        savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }
}
