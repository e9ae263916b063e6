/*
 * Builds the app's dependency-injection tree as Dagger components tied to Hilt scopes: a singleton
 * root, then service, activity-retained, activity, view-model, fragment, view and
 * view-with-fragment components. The root pulls in the network, API-service and history-DAO
 * modules, and each child can use its ancestors' bindings. Each parent-child link comes from a
 * small builder module. That module names the subcomponent and binds its Builder to Hilt's
 * framework builder type, so Hilt's component managers can create a child from its parent through
 * an entry point. Activities and fragments are injected through the injector interfaces their
 * components implement.
 */
package co.rendania.livetranslator;

import co.rendania.module_translate.di.DIHistoryDaoProvider;
import co.rendania.module_translate.di.DITranslateApiServiceModule;
import co.rendania.module_translate.ui.activity.AudioConvertActivity_GeneratedInjector;
import co.rendania.module_translate.ui.activity.TranslateFloatActivity_GeneratedInjector;
import co.rendania.module_translate.ui.activity.TranslateInteractionActivity_GeneratedInjector;
import co.rendania.module_translate.ui.activity.TranslateLingcastActivity_GeneratedInjector;
import co.rendania.module_translate.ui.fragment.TranslateFragment_GeneratedInjector;
import co.rendania.module_translate.ui.vm.TransFloatViewModel_HiltModules;
import co.rendania.module_translate.ui.vm.TransInteractionViewModel_HiltModules;
import co.rendania.module_translate.ui.vm.TransViewModel_HiltModules;

import com.rendania.module_home.di.DIHomeApiServiceModule;
import com.rendania.module_home.ui.flutter.HomeNewPageFlutterFragment_GeneratedInjector;
import com.rendania.module_home.ui.vm.HomeFragmentViewModel_HiltModules;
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
import com.rendania.module_mine.ui.activity.MineFeedBackActivity_GeneratedInjector;
import com.rendania.module_mine.ui.activity.MineLinkActivity_GeneratedInjector;
import com.rendania.module_mine.ui.activity.MinePayActivity_GeneratedInjector;
import com.rendania.module_mine.ui.activity.MineReportActivity_GeneratedInjector;
import com.rendania.module_mine.ui.activity.MineScanCodeActivity_GeneratedInjector;
import com.rendania.module_mine.ui.activity.MineSettingActivity_GeneratedInjector;
import com.rendania.module_mine.ui.activity.MineSubscriptionActivity_GeneratedInjector;
import com.rendania.module_mine.ui.activity.MineTransRecordActivity_GeneratedInjector;
import com.rendania.module_mine.ui.activity.MineTransRecordDetailActivity_GeneratedInjector;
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
import dagger.Module;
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
import dagger.hilt.android.internal.managers.HiltWrapper_SavedStateHandleModule;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule;
import dagger.hilt.android.scopes.ActivityRetainedScoped;
import dagger.hilt.android.scopes.ActivityScoped;
import dagger.hilt.android.scopes.FragmentScoped;
import dagger.hilt.android.scopes.ServiceScoped;
import dagger.hilt.android.scopes.ViewModelScoped;
import dagger.hilt.android.scopes.ViewScoped;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;
import dagger.hilt.migration.DisableInstallInCheck;

import javax.inject.Singleton;

/**
 * Namespace only: every member is a nested component, builder or module, and the private
 * constructor stops instances.
 */
public final class App_HiltComponents {
  private App_HiltComponents() {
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

  @Subcomponent
  @ServiceScoped
  public abstract static class ServiceC implements ServiceComponent,
      GeneratedComponent {
    @Subcomponent.Builder
    public interface Builder extends ServiceComponentBuilder {
    }
  }

  @Subcomponent(
      modules = {
          ActivityCBuilderModule.class,
          ViewModelCBuilderModule.class,
          EmptyViewModel_HiltModules.KeyModule.class,
          HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
          HiltWrapper_SavedStateHandleModule.class,
          HomeFragmentViewModel_HiltModules.KeyModule.class,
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
          TransFloatViewModel_HiltModules.KeyModule.class,
          TransInteractionViewModel_HiltModules.KeyModule.class,
          TransViewModel_HiltModules.KeyModule.class
      }
  )
  @ActivityRetainedScoped
  public abstract static class ActivityRetainedC implements ActivityRetainedComponent,
      ActivityComponentManager.ActivityComponentBuilderEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
      GeneratedComponent {
    // Bound to ActivityRetainedComponentBuilder in ActivityRetainedCBuilderModule, and reached
    // from the root through the builder entry point SingletonC implements.
    @Subcomponent.Builder
    public interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  @Subcomponent(
      modules = {
          FragmentCBuilderModule.class,
          ViewCBuilderModule.class,
          HiltWrapper_ActivityModule.class,
          HiltWrapper_DefaultViewModelFactories_ActivityModule.class
      }
  )
  @ActivityScoped
  public abstract static class ActivityC implements AudioConvertActivity_GeneratedInjector,
      TranslateFloatActivity_GeneratedInjector,
      TranslateInteractionActivity_GeneratedInjector,
      TranslateLingcastActivity_GeneratedInjector,
      LoginActivityEmail_GeneratedInjector,
      LoginActivityWelcome_GeneratedInjector,
      LoginRegisterActivity_GeneratedInjector,
      MainTabActivity_GeneratedInjector,
      SplashActivity_GeneratedInjector,
      MineAboutUsActivity_GeneratedInjector,
      MineDurationActivity_GeneratedInjector,
      MineDurationDetailsActivity_GeneratedInjector,
      MineFeedBackActivity_GeneratedInjector,
      MineLinkActivity_GeneratedInjector,
      MinePayActivity_GeneratedInjector,
      MineReportActivity_GeneratedInjector,
      MineScanCodeActivity_GeneratedInjector,
      MineSettingActivity_GeneratedInjector,
      MineSubscriptionActivity_GeneratedInjector,
      MineTransRecordActivity_GeneratedInjector,
      MineTransRecordDetailActivity_GeneratedInjector,
      CommWebActivity_GeneratedInjector,
      ActivityComponent,
      DefaultViewModelFactories.ActivityEntryPoint,
      HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
      FragmentComponentManager.FragmentComponentBuilderEntryPoint,
      ViewComponentManager.ViewComponentBuilderEntryPoint,
      GeneratedComponent {
    // Obtained through FragmentComponentManager's and ViewComponentManager's sibling entry point
    // on ActivityRetainedC, after ActivityCBuilderModule binds it to ActivityComponentBuilder.
    @Subcomponent.Builder
    public interface Builder extends ActivityComponentBuilder {
    }
  }

  @Subcomponent(
      modules = {
          HiltWrapper_HiltViewModelFactory_ViewModelModule.class,
          EmptyViewModel_HiltModules.BindsModule.class,
          HomeFragmentViewModel_HiltModules.BindsModule.class,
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
          TransFloatViewModel_HiltModules.BindsModule.class,
          TransInteractionViewModel_HiltModules.BindsModule.class,
          TransViewModel_HiltModules.BindsModule.class
      }
  )
  @ViewModelScoped
  public abstract static class ViewModelC implements ViewModelComponent,
      HiltViewModelFactory.ViewModelFactoriesEntryPoint,
      GeneratedComponent {
    // Bound to ViewModelComponentBuilder in ViewModelCBuilderModule, so HiltViewModelFactory can
    // start a fresh component for each view model it creates.
    @Subcomponent.Builder
    public interface Builder extends ViewModelComponentBuilder {
    }
  }

  /**
   * Fragment component, child of ActivityC, for the four fragments whose injector interfaces it
   * implements. Through FragmentEntryPoint a fragment gets the same view-model factory path as its
   * activity. ViewWithFragmentCBuilderModule makes ViewWithFragmentC its child.
   */
  @Subcomponent(
      modules = {
          ViewWithFragmentCBuilderModule.class
      }
  )
  @FragmentScoped
  public abstract static class FragmentC implements TranslateFragment_GeneratedInjector,
      HomeNewPageFlutterFragment_GeneratedInjector,
      MineAccountDeleteFragment_GeneratedInjector,
      MineFragment_GeneratedInjector,
      FragmentComponent,
      DefaultViewModelFactories.FragmentEntryPoint,
      ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint,
      GeneratedComponent {
    // Exposed as FragmentComponentBuilder, which FragmentComponentManager fetches through the
    // entry point ActivityC implements.
    @Subcomponent.Builder
    public interface Builder extends FragmentComponentBuilder {
    }
  }

  @Subcomponent
  @ViewScoped
  public abstract static class ViewC implements ViewComponent,
      GeneratedComponent {
    /**
     * Bound to ViewComponentBuilder in ViewCBuilderModule and fetched by ViewComponentManager from
     * ActivityC.
     */
    @Subcomponent.Builder
    public interface Builder extends ViewComponentBuilder {
    }
  }

  @Subcomponent
  @ViewScoped
  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent,
      GeneratedComponent {
    /**
     * Fetched by ViewComponentManager through the ViewWithFragmentComponentBuilderEntryPoint that
     * FragmentC implements.
     */
    @Subcomponent.Builder
    public interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }

  @Module(
      subcomponents = ServiceC.class
  )
  @DisableInstallInCheck
  public interface ServiceCBuilderModule {
    /**
     * Callers ask for the framework type ServiceComponentBuilder and receive ServiceC.Builder,
     * with no compile-time reference to ServiceC.
     */
    @Binds
    ServiceComponentBuilder bind(ServiceC.Builder builder);
  }

  /**
   * Makes ActivityRetainedC a child of SingletonC, the only component that lists this module.
   */
  @Module(
      subcomponents = ActivityRetainedC.class
  )
  @DisableInstallInCheck
  public interface ActivityRetainedCBuilderModule {
    /**
     * Lets the activity-retained component manager request a plain
     * ActivityRetainedComponentBuilder through SingletonC's entry point.
     */
    @Binds
    ActivityRetainedComponentBuilder bind(ActivityRetainedC.Builder builder);
  }

  /**
   * Named only in ActivityRetainedC's modules, which makes ActivityC a grandchild of the root
   * rather than a direct child.
   */
  @Module(
      subcomponents = ActivityC.class
  )
  @DisableInstallInCheck
  public interface ActivityCBuilderModule {
    /**
     * ActivityComponentManager gets this builder from ActivityRetainedC's entry point and then
     * builds ActivityC for one activity.
     */
    @Binds
    ActivityComponentBuilder bind(ActivityC.Builder builder);
  }

  /**
   * Listed by ActivityRetainedC, so view models sit beside activities under the retained component
   * rather than under ActivityC.
   */
  @Module(
      subcomponents = ViewModelC.class
  )
  @DisableInstallInCheck
  public interface ViewModelCBuilderModule {
    /**
     * HiltViewModelFactory requests a ViewModelComponentBuilder and receives this component's
     * builder, from which it builds one ViewModelC per view model.
     */
    @Binds
    ViewModelComponentBuilder bind(ViewModelC.Builder builder);
  }

  /**
   * Installed only in ActivityC, so every FragmentC hangs under the activity component of its host
   * activity.
   */
  @Module(
      subcomponents = FragmentC.class
  )
  @DisableInstallInCheck
  public interface FragmentCBuilderModule {
    /**
     * FragmentComponentManager requests FragmentComponentBuilder and receives FragmentC.Builder
     * through ActivityC's entry point.
     */
    @Binds
    FragmentComponentBuilder bind(FragmentC.Builder builder);
  }

  /**
   * Installed in ActivityC, making ViewC a child of the activity component.
   */
  @Module(
      subcomponents = ViewC.class
  )
  @DisableInstallInCheck
  public interface ViewCBuilderModule {
    /**
     * ViewComponentManager uses this binding to build a ViewC for a view whose context is the
     * activity.
     */
    @Binds
    ViewComponentBuilder bind(ViewC.Builder builder);
  }

  /**
   * Installed only in FragmentC, making ViewWithFragmentC the view component that sits under a
   * fragment.
   */
  @Module(
      subcomponents = ViewWithFragmentC.class
  )
  @DisableInstallInCheck
  public interface ViewWithFragmentCBuilderModule {
    /**
     * ViewComponentManager uses this binding through FragmentC's entry point to build a
     * ViewWithFragmentC for a view tied to a fragment.
     */
    @Binds
    ViewWithFragmentComponentBuilder bind(ViewWithFragmentC.Builder builder);
  }
}
