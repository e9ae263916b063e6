/*
 * Ties the activity to its Hilt activity component. The constructor registers a context-available
 * listener that calls inject. inject reaches the component through the lazily built manager and
 * passes this activity to the injector interface. onCreate binds the SavedStateHandleHolder after
 * the superclass runs, and onDestroy clears it. The ViewModel factory override sends view-model
 * creation through Hilt's activity factory.
 */
package co.rendania.module_translate.ui.activity;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.rendania.upup.base.mvvm.vm.BaseViewModel;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base for AudioConvertActivity, written by hand in the shape of the checked-in Hilt_ classes (no Hilt
 * processor runs in this build). It owns the activity's Hilt component manager and injects the
 * activity's fields once a context exists.
 */
public abstract class Hilt_AudioConvertActivity<VB extends ViewBinding, VM extends BaseViewModel>
        extends flutterViewBasePageActivity<VB, VM>
        implements GeneratedComponentManagerHolder {
    /**
     * Volatile so that a thread seeing a non-null value in the unlocked check also sees a fully
     * constructed manager.
     */
    private volatile ActivityComponentManager componentManager;

    private final Object componentManagerLock = new Object();

    private SavedStateHandleHolder savedStateHandleHolder;

    private boolean injected = false;

    @Override
    public final ActivityComponentManager componentManager() {
        // The first test skips the lock once the manager exists. The second test, inside the lock,
        // stops two threads that both saw null from building two managers.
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
     * Public and non-final, so a subclass may return another manager; it runs at most once per
     * instance, inside the lock.
     */
    public ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    private void initSavedStateHandleHolder() {
        // The holder is fetched only when the Application is itself a Hilt component holder;
        // otherwise the field stays null.
        if (getApplication() instanceof GeneratedComponentManager) {
            savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
            // A holder reporting itself invalid is given this activity's default ViewModel
            // creation extras.
            if  (savedStateHandleHolder.isInvalid()) {
                savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(
                this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Null when the Application is not a component holder, so clearing is skipped.
        if (savedStateHandleHolder != null) {
            savedStateHandleHolder.clear();
        }
    }

    @CallSuper
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initSavedStateHandleHolder();
    }

    /**
     * Registering the listener in the constructor ensures it is in place before the activity's
     * context becomes available.
     */
    public Hilt_AudioConvertActivity() {
        _initHiltInternal();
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
        // The flag is set before injecting, so a repeat or reentrant call does nothing. It is
        // never reset, so each activity instance injects at most once.
        if (!injected) {
            injected = true;
            ((AudioConvertActivity_GeneratedInjector) generatedComponent())
                    .injectAudioConvertActivity(((AudioConvertActivity) UnsafeCasts.unsafeCast(this)));
        }
    }
}
