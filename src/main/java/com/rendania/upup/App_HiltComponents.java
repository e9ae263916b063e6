/*
 * Declares the Dagger component tree that Hilt uses to inject this app, from the application-wide
 * root down to views. SingletonC is the root. Each nested builder module names one child
 * subcomponent in its subcomponents attribute and binds that child's Builder to Hilt's generic
 * builder interface. Installing the module in a parent is what attaches the child, which gives the
 * chain SingletonC, ActivityRetainedC, ActivityC, FragmentC, ViewWithFragmentC, with ViewC under
 * ActivityC, ViewModelC under ActivityRetainedC and ServiceC under SingletonC. Each child sees
 * every binding of its ancestors, so the network and API modules on the root reach every screen.
 */
package com.rendania.upup;

import co.rendania.module_translate.di.DIHistoryDaoProvider;
import co.rendania.module_translate.di.DITranslateApiServiceModule;
import co.rendania.module_translate.ui.activity.TranslateActivityMain_GeneratedInjector;
import co.rendania.module_translate.ui.activity.TranslateActivityTest_GeneratedInjector;
import co.rendania.module_translate.ui.fragment.TranslateFragment_GeneratedInjector;
import co.rendania.module_translate.ui.vm.TransViewModel_HiltModules;

import com.rendania.module_home.di.DIHomeApiServiceModule;
import com.rendania.module_home.ui.fragment.HomeFragmentNewUser_GeneratedInjector;
import com.rendania.module_home.ui.vm.HomeFragmentNewUserViewModel_HiltModules;
import com.rendania.module_login.di.DILoginApiServiceModule;
import com.rendania.module_login.ui.activity.LoginActivityEmail_GeneratedInjector;
import com.rendania.module_login.ui.activity.LoginActivityWelcome_GeneratedInjector;
import com.rendania.module_login.ui.activity.LoginRegisterActivity_GeneratedInjector;
import com.rendania.module_login.ui.vm.LoginEmailViewModel_HiltModules;
import com.rendania.module_login.ui.vm.LoginRegisterViewModel_HiltModules;
import com.rendania.module_login.ui.vm.LoginViewModel_HiltModules;
import com.rendania.module_main.ui.activity.MainTabActivity_GeneratedInjector;
import com.rendania.module_main.ui.activity.SplashActivity_GeneratedInjector;
import com.rendania.module_main.ui.vm.MainViewModel_HiltModules;
import com.rendania.module_mine.di.DIMineApiServiceModule;
import com.rendania.module_mine.ui.activity.MineAboutUsActivity_GeneratedInjector;
import com.rendania.module_mine.ui.activity.MineDurationActivity_GeneratedInjector;
import com.rendania.module_mine.ui.activity.MineDurationDetailsActivity_GeneratedInjector;
import com.rendania.module_mine.ui.activity.MinePayActivity_GeneratedInjector;
import com.rendania.module_mine.ui.activity.MineSettingActivity_GeneratedInjector;
import com.rendania.module_mine.ui.activity.MineTransRecordActivity_GeneratedInjector;
import com.rendania.module_mine.ui.fragment.MineAccountDeleteFragment_GeneratedInjector;
import com.rendania.module_mine.ui.fragment.MineFragment_GeneratedInjector;
import com.rendania.module_mine.ui.vm.MineAboutUsViewModel_HiltModules;
import com.rendania.module_mine.ui.vm.MineAccountDeleteViewModel_HiltModules;
import com.rendania.module_mine.ui.vm.MineDurationDetailsViewModel_HiltModules;
import com.rendania.module_mine.ui.vm.MineDurationViewModel_HiltModules;
import com.rendania.module_mine.ui.vm.MinePayViewModel_HiltModules;
import com.rendania.module_mine.ui.vm.MineSettingsViewModel_HiltModules;
import com.rendania.module_mine.ui.vm.MineTransRecordDetailViewModel_HiltModules;
import com.rendania.module_mine.ui.vm.MineTransRecordViewModel_HiltModules;
import com.rendania.module_mine.ui.vm.MineViewModel_HiltModules;
import com.rendania.upup.base.mvvm.vm.EmptyViewModel_HiltModules;
import com.rendania.upup.comm.di.DICommApiServiceModule;
import com.rendania.upup.comm.di.DINetworkModule;
import com.rendania.upup.comm.ui.CommWebActivity_GeneratedInjector;

import dagger.Binds;
import dagger.Component;
import dagger.Subcomponent;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_DefaultViewModelFactories_ActivityModule;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ViewModelModule;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_LifecycleModule;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule;
import dagger.hilt.android.scopes.ActivityRetainedScoped;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

import javax.inject.Singleton;

// Hilt component hierarchy of the application: each component lists its modules and injectors.
public final class App_HiltComponents {
  /**
   * Private so the class serves only as a namespace for the nested components and modules and is
   * never instantiated.
   */
  private App_HiltComponents() {
  }

  /**
   * Components for views created inside a fragment, attached under FragmentC by
   * ViewWithFragmentCBuilderModule. They list no modules of their own, so they can inject only
   * what FragmentC and its ancestors provide.
   */
  @Subcomponent
  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent, GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }

  /**
   * Per-fragment component whose injector interfaces give it the inject methods for the four
   * listed fragments. Installing ViewWithFragmentCBuilderModule makes the fragment-bound view
   * builder available, and the matching entry point lets ViewComponentManager reach that builder
   * from a fragment.
   */
  @Subcomponent(
      modules = ViewWithFragmentCBuilderModule.class
  )
  public abstract static class FragmentC implements TranslateFragment_GeneratedInjector,
      HomeFragmentNewUser_GeneratedInjector,
      MineAccountDeleteFragment_GeneratedInjector,
      MineFragment_GeneratedInjector,
      FragmentComponent,
      DefaultViewModelFactories.FragmentEntryPoint,
      ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint,
      GeneratedComponent {
    /**
     * Hilt's FragmentComponentManager obtains this builder through ActivityC's
     * FragmentComponentBuilderEntryPoint, because FragmentCBuilderModule binds it to the generic
     * FragmentComponentBuilder.
     */
    @Subcomponent.Builder
    interface Builder extends FragmentComponentBuilder {
    }
  }

  /**
   * Components for views attached directly to an activity, created from ActivityC through
   * ViewComponentManager.ViewComponentBuilderEntryPoint.
   */
  @Subcomponent
  public abstract static class ViewC implements ViewComponent, GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ViewComponentBuilder {
    }
  }

  /**
   * Holds the ViewModel instances. Each BindsModule contributes one ViewModel to the provider map
   * exposed by ViewModelFactoriesEntryPoint, and the matching KeyModule in ActivityRetainedC
   * declares that the same class exists. For example, when MainTabActivity asks for MainViewModel,
   * the factory first finds its key through ActivityC, then builds a ViewModelC and takes
   * MainViewModel from this map. A new ViewModel therefore needs its module listed both here and
   * in ActivityRetainedC.
   */
  @Subcomponent(
      modules = {
          EmptyViewModel_HiltModules.BindsModule.class,
          HiltWrapper_HiltViewModelFactory_ViewModelModule.class,
          HomeFragmentNewUserViewModel_HiltModules.BindsModule.class,
          LoginEmailViewModel_HiltModules.BindsModule.class,
          LoginRegisterViewModel_HiltModules.BindsModule.class,
          LoginViewModel_HiltModules.BindsModule.class,
          MainViewModel_HiltModules.BindsModule.class,
          MineAboutUsViewModel_HiltModules.BindsModule.class,
          MineAccountDeleteViewModel_HiltModules.BindsModule.class,
          MineDurationDetailsViewModel_HiltModules.BindsModule.class,
          MineDurationViewModel_HiltModules.BindsModule.class,
          MinePayViewModel_HiltModules.BindsModule.class,
          MineSettingsViewModel_HiltModules.BindsModule.class,
          MineTransRecordDetailViewModel_HiltModules.BindsModule.class,
          MineTransRecordViewModel_HiltModules.BindsModule.class,
          MineViewModel_HiltModules.BindsModule.class,
          TransViewModel_HiltModules.BindsModule.class
      }
  )
  public abstract static class ViewModelC implements ViewModelComponent,
      HiltViewModelFactory.ViewModelFactoriesEntryPoint,
      GeneratedComponent {
    // Bound to ViewModelComponentBuilder by ViewModelCBuilderModule, which ActivityRetainedC
    // installs, so a fresh ViewModelC is built from the retained component each time the factory
    // creates a ViewModel.
    @Subcomponent.Builder
    interface Builder extends ViewModelComponentBuilder {
    }
  }

  /**
   * Per-activity component. Implementing each activity's injector interface gives it the inject
   * method that activity calls. Its two builder modules make fragment and view components its
   * children, and the two Hilt wrapper modules supply the activity binding and the default
   * ViewModel factory.
   */
  @Subcomponent(
      modules = {
          FragmentCBuilderModule.class,
          ViewCBuilderModule.class,
          HiltWrapper_ActivityModule.class,
          HiltWrapper_DefaultViewModelFactories_ActivityModule.class
      }
  )
  public abstract static class ActivityC implements TranslateActivityMain_GeneratedInjector,
      TranslateActivityTest_GeneratedInjector,
      LoginActivityEmail_GeneratedInjector,
      LoginActivityWelcome_GeneratedInjector,
      LoginRegisterActivity_GeneratedInjector,
      MainTabActivity_GeneratedInjector,
      SplashActivity_GeneratedInjector,
      MineAboutUsActivity_GeneratedInjector,
      MineDurationActivity_GeneratedInjector,
      MineDurationDetailsActivity_GeneratedInjector,
      MinePayActivity_GeneratedInjector,
      MineSettingActivity_GeneratedInjector,
      MineTransRecordActivity_GeneratedInjector,
      CommWebActivity_GeneratedInjector,
      ActivityComponent,
      DefaultViewModelFactories.ActivityEntryPoint,
      HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
      FragmentComponentManager.FragmentComponentBuilderEntryPoint,
      ViewComponentManager.ViewComponentBuilderEntryPoint,
      GeneratedComponent {
    // ActivityComponentManager reaches this builder through ActivityRetainedC's
    // ActivityComponentBuilderEntryPoint, so every ActivityC is created as a child of a retained
    // component.
    @Subcomponent.Builder
    interface Builder extends ActivityComponentBuilder {
    }
  }

  @Subcomponent(
      modules = {
          ActivityCBuilderModule.class,
          ViewModelCBuilderModule.class,
          EmptyViewModel_HiltModules.KeyModule.class,
          HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
          HomeFragmentNewUserViewModel_HiltModules.KeyModule.class,
          LoginEmailViewModel_HiltModules.KeyModule.class,
          LoginRegisterViewModel_HiltModules.KeyModule.class,
          LoginViewModel_HiltModules.KeyModule.class,
          MainViewModel_HiltModules.KeyModule.class,
          MineAboutUsViewModel_HiltModules.KeyModule.class,
          MineAccountDeleteViewModel_HiltModules.KeyModule.class,
          MineDurationDetailsViewModel_HiltModules.KeyModule.class,
          MineDurationViewModel_HiltModules.KeyModule.class,
          MinePayViewModel_HiltModules.KeyModule.class,
          MineSettingsViewModel_HiltModules.KeyModule.class,
          MineTransRecordDetailViewModel_HiltModules.KeyModule.class,
          MineTransRecordViewModel_HiltModules.KeyModule.class,
          MineViewModel_HiltModules.KeyModule.class,
          TransViewModel_HiltModules.KeyModule.class
      }
  )
  @ActivityRetainedScoped
  public abstract static class ActivityRetainedC implements ActivityRetainedComponent,
      ActivityComponentManager.ActivityComponentBuilderEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
      GeneratedComponent {
    // Bound by ActivityRetainedCBuilderModule on the root, which lets the retained component
    // manager ask SingletonC for this builder.
    @Subcomponent.Builder
    interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  /**
   * Per-service component attached to the root by ServiceCBuilderModule. No service injector
   * interface is listed here, so no service receives members through it.
   */
  @Subcomponent
  public abstract static class ServiceC implements ServiceComponent, GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ServiceComponentBuilder {
    }
  }

  @Component(
      modules = {
          ActivityRetainedCBuilderModule.class,
          ServiceCBuilderModule.class,
          ApplicationContextModule.class,
          DICommApiServiceModule.class,
          DIHistoryDaoProvider.class,
          DIHomeApiServiceModule.class,
          DILoginApiServiceModule.class,
          DIMineApiServiceModule.class,
          DINetworkModule.class,
          DITranslateApiServiceModule.class,
          HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule.class
      }
  )
  @Singleton
  public abstract static class SingletonC implements App_GeneratedInjector,
      FragmentGetContextFix.FragmentGetContextFixEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
      ServiceComponentManager.ServiceComponentBuilderEntryPoint,
      SingletonComponent,
      GeneratedComponent {
  }

  @dagger.Module(
      subcomponents = ViewWithFragmentC.class
  )
  interface ViewWithFragmentCBuilderModule {
    /**
     * Lets FragmentC hand out ViewWithFragmentC.Builder wherever a
     * ViewWithFragmentComponentBuilder is needed.
     */
    @Binds
    ViewWithFragmentComponentBuilder bind(ViewWithFragmentC.Builder builder);
  }

  @dagger.Module(
      subcomponents = FragmentC.class
  )
  interface FragmentCBuilderModule {
    @Binds
    FragmentComponentBuilder bind(FragmentC.Builder builder);
  }

  /**
   * Installed in ActivityC, so views without a fragment get components that descend from the
   * activity.
   */
  @dagger.Module(
      subcomponents = ViewC.class
  )
  interface ViewCBuilderModule {
    @Binds
    ViewComponentBuilder bind(ViewC.Builder builder);
  }

  /**
   * Installed in ActivityRetainedC rather than ActivityC, so ViewModels can depend on
   * retained-scope bindings but never on activity-only ones.
   */
  @dagger.Module(
      subcomponents = ViewModelC.class
  )
  interface ViewModelCBuilderModule {
    @Binds
    ViewModelComponentBuilder bind(ViewModelC.Builder builder);
  }

  /**
   * Installed in ActivityRetainedC, which places every activity component beneath a retained
   * component.
   */
  @dagger.Module(
      subcomponents = ActivityC.class
  )
  interface ActivityCBuilderModule {
    @Binds
    ActivityComponentBuilder bind(ActivityC.Builder builder);
  }

  /**
   * Installed in SingletonC, making the retained component the first level beneath the root.
   */
  @dagger.Module(
      subcomponents = ActivityRetainedC.class
  )
  interface ActivityRetainedCBuilderModule {
    @Binds
    ActivityRetainedComponentBuilder bind(ActivityRetainedC.Builder builder);
  }

  /**
   * Installed in SingletonC alongside the retained builder, so services hang directly off the root
   * and see no activity bindings.
   */
  @dagger.Module(
      subcomponents = ServiceC.class
  )
  interface ServiceCBuilderModule {
    @Binds
    ServiceComponentBuilder bind(ServiceC.Builder builder);
  }
}
