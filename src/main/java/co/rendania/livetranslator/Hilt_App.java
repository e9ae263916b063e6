package co.rendania.livetranslator;

import androidx.annotation.CallSuper;

import com.rendania.upup.base.BaseApp;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base class that wires Hilt into App: it holds the singleton component, which Dagger writes from
 * App_HiltComponents (DaggerApp_HiltComponents_SingletonC), and injects App before its onCreate.
 */
public abstract class Hilt_App extends BaseApp implements GeneratedComponentManagerHolder {
   private boolean injected = false;

   private final ApplicationComponentManager componentManager = new ApplicationComponentManager(new ComponentSupplier() {
      @Override
      public Object get() {
         return DaggerApp_HiltComponents_SingletonC.builder()
               .applicationContextModule(new ApplicationContextModule(Hilt_App.this))
               .build();
      }
   });

   @Override
   public final ApplicationComponentManager componentManager() {
      return this.componentManager;
   }

   @Override
   public final Object generatedComponent() {
      return this.componentManager().generatedComponent();
   }

   @Override
   @CallSuper
   public void onCreate() {
      this.hiltInternalInject();
      super.onCreate();
   }

   protected void hiltInternalInject() {
      // The flag makes later calls do nothing, so App is injected once.
      if (!this.injected) {
         this.injected = true;
         ((App_GeneratedInjector)this.generatedComponent()).injectApp((App)UnsafeCasts.unsafeCast(this));
      }
   }
}
