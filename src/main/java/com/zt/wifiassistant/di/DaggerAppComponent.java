/*
 * Builds and holds the app's Dagger object graph. A Builder takes the Application and creates the
 * component, and initialize sets up every provider. inject(WifiApp) gives the app a dispatcher
 * keyed by five activity classes. That dispatcher looks up an activity's subcomponent builder by
 * class, seeds it with the activity and fills the activity's fields. MainActivity's subcomponent
 * also hands MainActivity a second dispatcher for four fragment classes. WiFiAdmin, ApiService and
 * NetworkSpeedHelper are each wrapped in DoubleCheck, so every activity and fragment injected
 * through one component shares the same three instances.
 */
package com.zt.wifiassistant.di;

import android.app.Activity;
import android.app.Application;
import android.support.v4.app.Fragment;

import com.zt.wifiassistant.WifiApp;
import com.zt.wifiassistant.WifiApp_MembersInjector;
import com.zt.wifiassistant.api.ApiService;
import com.zt.wifiassistant.ui.AddPwdActivity;
import com.zt.wifiassistant.ui.AddPwdActivity_MembersInjector;
import com.zt.wifiassistant.ui.ClientListActivity;
import com.zt.wifiassistant.ui.ClientListActivity_MembersInjector;
import com.zt.wifiassistant.ui.ClientListFragment;
import com.zt.wifiassistant.ui.ClientListFragment_MembersInjector;
import com.zt.wifiassistant.ui.DiscoverFragment;
import com.zt.wifiassistant.ui.DiscoverFragment_MembersInjector;
import com.zt.wifiassistant.ui.MainActivity;
import com.zt.wifiassistant.ui.MainActivity_MembersInjector;
import com.zt.wifiassistant.ui.NewsActivity;
import com.zt.wifiassistant.ui.NewsActivity_MembersInjector;
import com.zt.wifiassistant.ui.SpeedTestActivity;
import com.zt.wifiassistant.ui.SpeedTestActivity_MembersInjector;
import com.zt.wifiassistant.ui.SpeedTestFragment;
import com.zt.wifiassistant.ui.SpeedTestFragment_MembersInjector;
import com.zt.wifiassistant.ui.WifiFragment;
import com.zt.wifiassistant.ui.WifiFragment_MembersInjector;
import com.zt.wifiassistant.util.NetworkSpeedHelper;
import com.zt.wifiassistant.util.WiFiAdmin;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;

import java.util.Map;

import javax.inject.Provider;

/**
 * The raw Provider casts in the map builders need these warnings suppressed. Each subcomponent
 * builder is an AndroidInjector.Builder, which is already an AndroidInjector.Factory, so the casts
 * hold at runtime.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerAppComponent implements AppComponent {
  // Wraps the Application passed to the Builder; every get returns that same object, and it feeds
  // the WiFiAdmin and NetworkSpeedHelper factories.
  private Provider<Application> applicationProvider;

  // Cached by DoubleCheck: the first get creates the WiFiAdmin from AppModule and the Application,
  // and each later get returns that instance.
  private Provider<WiFiAdmin> provideWifiAdminProvider;

  // Cached like the WiFiAdmin provider, but its factory takes only the module and no Application.
  private Provider<ApiService> provideNewsServiceProvider;

  // Cached like the WiFiAdmin provider and also built from the Application.
  private Provider<NetworkSpeedHelper> provideNetWorkSpeedHelperProvider;

  // Unlike the singletons above, this provider returns a new builder on every get, so each
  // MainActivity injection gets its own subcomponent.
  private Provider<ActivityBindModule_ContributeMainActivity.MainActivitySubcomponent.Builder> mainActivitySubcomponentBuilderProvider;

  private Provider<ActivityBindModule_ContributeSpeedTestActivity.SpeedTestActivitySubcomponent.Builder> speedTestActivitySubcomponentBuilderProvider;

  private Provider<ActivityBindModule_ContributeClientListActivity.ClientListActivitySubcomponent.Builder> clientListActivitySubcomponentBuilderProvider;

  private Provider<ActivityBindModule_ContributeNewsActivity.NewsActivitySubcomponent.Builder> newsActivitySubcomponentBuilderProvider;

  private Provider<ActivityBindModule_ContributeAddPwdActivity.AddPwdActivitySubcomponent.Builder> addPwdActivitySubcomponentBuilderProvider;

  // Only Builder.build calls this, and only after it has checked that an Application was supplied.
  private DaggerAppComponent(Builder builder) {
    initialize(builder);
  }

  public static AppComponent.Builder builder() {
    return new Builder();
  }

  // Builds a fresh five-entry map on each call. A dispatcher keyed by class finds an activity only
  // if its exact class is a key here, so a new activity needs an entry in this map and a provider
  // in initialize.
  private Map<Class<? extends Activity>, Provider<AndroidInjector.Factory<? extends Activity>>> getMapOfClassOfAndProviderOfFactoryOf() {
    return MapBuilder.<Class<? extends Activity>, Provider<AndroidInjector.Factory<? extends Activity>>>newMapBuilder(5).put(MainActivity.class, (Provider) mainActivitySubcomponentBuilderProvider).put(SpeedTestActivity.class, (Provider) speedTestActivitySubcomponentBuilderProvider).put(ClientListActivity.class, (Provider) clientListActivitySubcomponentBuilderProvider).put(NewsActivity.class, (Provider) newsActivitySubcomponentBuilderProvider).put(AddPwdActivity.class, (Provider) addPwdActivitySubcomponentBuilderProvider).build();
  }

  // Called once per inject(WifiApp); the returned dispatcher resolves each activity class through
  // the map above.
  private DispatchingAndroidInjector<Activity> getDispatchingAndroidInjectorOfActivity() {
    return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(getMapOfClassOfAndProviderOfFactoryOf());
  }

  // The five activity builder providers depend on nothing, so their order does not matter.
  // applicationProvider must be assigned before the WiFiAdmin and NetworkSpeedHelper factories are
  // created, because they capture the provider reference at that point.
  private void initialize(final Builder builder) {
    // An anonymous Provider rather than a cached one: each get constructs a new, unseeded builder.
    this.mainActivitySubcomponentBuilderProvider = new Provider<ActivityBindModule_ContributeMainActivity.MainActivitySubcomponent.Builder>() {
      @Override
      public ActivityBindModule_ContributeMainActivity.MainActivitySubcomponent.Builder get() {
        return new MainActivitySubcomponentBuilder();
      }
    };
    this.speedTestActivitySubcomponentBuilderProvider = new Provider<ActivityBindModule_ContributeSpeedTestActivity.SpeedTestActivitySubcomponent.Builder>() {
      @Override
      public ActivityBindModule_ContributeSpeedTestActivity.SpeedTestActivitySubcomponent.Builder get() {
        return new SpeedTestActivitySubcomponentBuilder();
      }
    };
    this.clientListActivitySubcomponentBuilderProvider = new Provider<ActivityBindModule_ContributeClientListActivity.ClientListActivitySubcomponent.Builder>() {
      @Override
      public ActivityBindModule_ContributeClientListActivity.ClientListActivitySubcomponent.Builder get() {
        return new ClientListActivitySubcomponentBuilder();
      }
    };
    this.newsActivitySubcomponentBuilderProvider = new Provider<ActivityBindModule_ContributeNewsActivity.NewsActivitySubcomponent.Builder>() {
      @Override
      public ActivityBindModule_ContributeNewsActivity.NewsActivitySubcomponent.Builder get() {
        return new NewsActivitySubcomponentBuilder();
      }
    };
    this.addPwdActivitySubcomponentBuilderProvider = new Provider<ActivityBindModule_ContributeAddPwdActivity.AddPwdActivitySubcomponent.Builder>() {
      @Override
      public ActivityBindModule_ContributeAddPwdActivity.AddPwdActivitySubcomponent.Builder get() {
        return new AddPwdActivitySubcomponentBuilder();
      }
    };
    // The application field is never null here, because Builder.build rejects a missing
    // Application before calling the constructor.
    this.applicationProvider = InstanceFactory.create(builder.application);
    // The DoubleCheck wrapper makes the WiFiAdmin a per-component singleton. Without it, each
    // injected field would get its own WiFiAdmin.
    this.provideWifiAdminProvider = DoubleCheck.provider(AppModule_ProvideWifiAdminFactory.create(builder.appModule, applicationProvider));
    this.provideNewsServiceProvider = DoubleCheck.provider(AppModule_ProvideNewsServiceFactory.create(builder.appModule));
    this.provideNetWorkSpeedHelperProvider = DoubleCheck.provider(AppModule_ProvideNetWorkSpeedHelperFactory.create(builder.appModule, applicationProvider));
  }

  // Entry point for the application object; this is the only public injection method on the outer
  // component.
  @Override
  public void inject(WifiApp app) {
    injectWifiApp(app);
  }

  private WifiApp injectWifiApp(WifiApp instance) {
    // The dispatcher is the only member WifiApp receives here. Activities get their dependencies
    // later, when they ask this dispatcher to inject them.
    WifiApp_MembersInjector.injectDispatchingAndroidInjector(instance, getDispatchingAndroidInjectorOfActivity());
    return instance;
  }

  // Seed-then-build contract: seedInstance must be called with a non-null activity before build. A
  // null seed fails at once in checkNotNull, and build without a seed throws IllegalStateException
  // naming the class.
  private final class MainActivitySubcomponentBuilder extends ActivityBindModule_ContributeMainActivity.MainActivitySubcomponent.Builder {
    private MainActivity seedInstance;

    @Override
    public ActivityBindModule_ContributeMainActivity.MainActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(MainActivity.class.getCanonicalName() + " must be set");
      }
      return new MainActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(MainActivity instance) {
      // Preconditions.checkNotNull throws NullPointerException on null, so seedInstance never
      // stores null.
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  // Same seed-then-build contract as MainActivitySubcomponentBuilder, for SpeedTestActivity.
  private final class SpeedTestActivitySubcomponentBuilder extends ActivityBindModule_ContributeSpeedTestActivity.SpeedTestActivitySubcomponent.Builder {
    private SpeedTestActivity seedInstance;

    @Override
    public ActivityBindModule_ContributeSpeedTestActivity.SpeedTestActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(SpeedTestActivity.class.getCanonicalName() + " must be set");
      }
      return new SpeedTestActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(SpeedTestActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  // Same seed-then-build contract, for ClientListActivity.
  private final class ClientListActivitySubcomponentBuilder extends ActivityBindModule_ContributeClientListActivity.ClientListActivitySubcomponent.Builder {
    private ClientListActivity seedInstance;

    @Override
    public ActivityBindModule_ContributeClientListActivity.ClientListActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(ClientListActivity.class.getCanonicalName() + " must be set");
      }
      return new ClientListActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(ClientListActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  // Same seed-then-build contract, for NewsActivity.
  private final class NewsActivitySubcomponentBuilder extends ActivityBindModule_ContributeNewsActivity.NewsActivitySubcomponent.Builder {
    private NewsActivity seedInstance;

    @Override
    public ActivityBindModule_ContributeNewsActivity.NewsActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(NewsActivity.class.getCanonicalName() + " must be set");
      }
      return new NewsActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(NewsActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  // Same seed-then-build contract, for AddPwdActivity.
  private final class AddPwdActivitySubcomponentBuilder extends ActivityBindModule_ContributeAddPwdActivity.AddPwdActivitySubcomponent.Builder {
    private AddPwdActivity seedInstance;

    @Override
    public ActivityBindModule_ContributeAddPwdActivity.AddPwdActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(AddPwdActivity.class.getCanonicalName() + " must be set");
      }
      return new AddPwdActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(AddPwdActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  // The only activity subcomponent that has fragment bindings. As an inner class it reads the
  // outer component's singleton providers, so its fragments share the same WiFiAdmin, ApiService
  // and NetworkSpeedHelper as the activities.
  private final class MainActivitySubcomponentImpl implements ActivityBindModule_ContributeMainActivity.MainActivitySubcomponent {
    private Provider<FragmentBindModule_ContributeWifiFragment.WifiFragmentSubcomponent.Builder> wifiFragmentSubcomponentBuilderProvider;

    private Provider<FragmentBindModule_ContributeDiscoverFragment.DiscoverFragmentSubcomponent.Builder> discoverFragmentSubcomponentBuilderProvider;

    private Provider<FragmentBindModule_ContributeSpeedTestFragment.SpeedTestFragmentSubcomponent.Builder> speedTestFragmentSubcomponentBuilderProvider;

    private Provider<FragmentBindModule_ContributeClientListFragment.ClientListFragmentSubcomponent.Builder> clientListFragmentSubcomponentBuilderProvider;

    /**
     * Each MainActivity injection creates a new instance of this class, so the four fragment
     * builder providers are set up again each time.
     */
    private MainActivitySubcomponentImpl(MainActivitySubcomponentBuilder builder) {
      initialize(builder);
    }

    /**
     * Builds a fresh four-entry map on each call, keyed by fragment class. A fragment hosted by
     * MainActivity but missing from this map has no factory here.
     */
    private Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>> getMapOfClassOfAndProviderOfFactoryOf() {
      return MapBuilder.<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>newMapBuilder(4).put(WifiFragment.class, (Provider) wifiFragmentSubcomponentBuilderProvider).put(DiscoverFragment.class, (Provider) discoverFragmentSubcomponentBuilderProvider).put(SpeedTestFragment.class, (Provider) speedTestFragmentSubcomponentBuilderProvider).put(ClientListFragment.class, (Provider) clientListFragmentSubcomponentBuilderProvider).build();
    }

    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(getMapOfClassOfAndProviderOfFactoryOf());
    }

    /**
     * None of the four providers depends on another, so their order is free.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final MainActivitySubcomponentBuilder builder) {
      this.wifiFragmentSubcomponentBuilderProvider = new Provider<FragmentBindModule_ContributeWifiFragment.WifiFragmentSubcomponent.Builder>() {
        @Override
        public FragmentBindModule_ContributeWifiFragment.WifiFragmentSubcomponent.Builder get() {
          return new WifiFragmentSubcomponentBuilder();
        }
      };
      this.discoverFragmentSubcomponentBuilderProvider = new Provider<FragmentBindModule_ContributeDiscoverFragment.DiscoverFragmentSubcomponent.Builder>() {
        @Override
        public FragmentBindModule_ContributeDiscoverFragment.DiscoverFragmentSubcomponent.Builder get() {
          return new DiscoverFragmentSubcomponentBuilder();
        }
      };
      this.speedTestFragmentSubcomponentBuilderProvider = new Provider<FragmentBindModule_ContributeSpeedTestFragment.SpeedTestFragmentSubcomponent.Builder>() {
        @Override
        public FragmentBindModule_ContributeSpeedTestFragment.SpeedTestFragmentSubcomponent.Builder get() {
          return new SpeedTestFragmentSubcomponentBuilder();
        }
      };
      this.clientListFragmentSubcomponentBuilderProvider = new Provider<FragmentBindModule_ContributeClientListFragment.ClientListFragmentSubcomponent.Builder>() {
        @Override
        public FragmentBindModule_ContributeClientListFragment.ClientListFragmentSubcomponent.Builder get() {
          return new ClientListFragmentSubcomponentBuilder();
        }
      };
    }

    @Override
    public void inject(MainActivity activity) {
      injectMainActivity(activity);
    }

    /**
     * MainActivity receives only the fragment dispatcher. The fragments' own fields are filled
     * later, when each fragment asks this dispatcher to inject it.
     */
    private MainActivity injectMainActivity(MainActivity instance) {
      MainActivity_MembersInjector.injectDispatchingAndroidInjector(instance, getDispatchingAndroidInjectorOfFragment());
      return instance;
    }

    /**
     * Same seed-then-build contract as the activity builders, for WifiFragment.
     */
    private final class WifiFragmentSubcomponentBuilder extends FragmentBindModule_ContributeWifiFragment.WifiFragmentSubcomponent.Builder {
      private WifiFragment seedInstance;

      @Override
      public FragmentBindModule_ContributeWifiFragment.WifiFragmentSubcomponent build() {
        if (seedInstance == null) {
          throw new IllegalStateException(WifiFragment.class.getCanonicalName() + " must be set");
        }
        return new WifiFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(WifiFragment instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }
    }

    /**
     * Same seed-then-build contract, for DiscoverFragment.
     */
    private final class DiscoverFragmentSubcomponentBuilder extends FragmentBindModule_ContributeDiscoverFragment.DiscoverFragmentSubcomponent.Builder {
      private DiscoverFragment seedInstance;

      @Override
      public FragmentBindModule_ContributeDiscoverFragment.DiscoverFragmentSubcomponent build() {
        if (seedInstance == null) {
          throw new IllegalStateException(DiscoverFragment.class.getCanonicalName() + " must be set");
        }
        return new DiscoverFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(DiscoverFragment instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }
    }

    /**
     * Same seed-then-build contract, for SpeedTestFragment.
     */
    private final class SpeedTestFragmentSubcomponentBuilder extends FragmentBindModule_ContributeSpeedTestFragment.SpeedTestFragmentSubcomponent.Builder {
      private SpeedTestFragment seedInstance;

      @Override
      public FragmentBindModule_ContributeSpeedTestFragment.SpeedTestFragmentSubcomponent build() {
        if (seedInstance == null) {
          throw new IllegalStateException(SpeedTestFragment.class.getCanonicalName() + " must be set");
        }
        return new SpeedTestFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(SpeedTestFragment instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }
    }

    /**
     * Same seed-then-build contract, for ClientListFragment.
     */
    private final class ClientListFragmentSubcomponentBuilder extends FragmentBindModule_ContributeClientListFragment.ClientListFragmentSubcomponent.Builder {
      private ClientListFragment seedInstance;

      @Override
      public FragmentBindModule_ContributeClientListFragment.ClientListFragmentSubcomponent build() {
        if (seedInstance == null) {
          throw new IllegalStateException(ClientListFragment.class.getCanonicalName() + " must be set");
        }
        return new ClientListFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(ClientListFragment instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }
    }

    /**
     * The builder argument is not read, so the subcomponent holds no per-fragment state and only
     * forwards the outer providers.
     */
    private final class WifiFragmentSubcomponentImpl implements FragmentBindModule_ContributeWifiFragment.WifiFragmentSubcomponent {
      private WifiFragmentSubcomponentImpl(WifiFragmentSubcomponentBuilder builder) {
      }

      @Override
      public void inject(WifiFragment fragment) {
        injectWifiFragment(fragment);
      }

      private WifiFragment injectWifiFragment(WifiFragment instance) {
        // Calls get on the DoubleCheck provider, so this fragment receives the same WiFiAdmin that
        // the activities and the other fragments get.
        WifiFragment_MembersInjector.injectWifiAdmin(instance, provideWifiAdminProvider.get());
        return instance;
      }
    }

    private final class DiscoverFragmentSubcomponentImpl implements FragmentBindModule_ContributeDiscoverFragment.DiscoverFragmentSubcomponent {
      private DiscoverFragmentSubcomponentImpl(DiscoverFragmentSubcomponentBuilder builder) {
      }

      @Override
      public void inject(DiscoverFragment fragment) {
        injectDiscoverFragment(fragment);
      }

      /**
       * DiscoverFragment receives only the shared ApiService.
       */
      private DiscoverFragment injectDiscoverFragment(DiscoverFragment instance) {
        DiscoverFragment_MembersInjector.injectService(instance, provideNewsServiceProvider.get());
        return instance;
      }
    }

    private final class SpeedTestFragmentSubcomponentImpl implements FragmentBindModule_ContributeSpeedTestFragment.SpeedTestFragmentSubcomponent {
      private SpeedTestFragmentSubcomponentImpl(SpeedTestFragmentSubcomponentBuilder builder) {
      }

      @Override
      public void inject(SpeedTestFragment fragment) {
        injectSpeedTestFragment(fragment);
      }

      /**
       * The three injections do not depend on each other. All three values come from the outer
       * DoubleCheck providers, so they are the component-wide instances.
       */
      private SpeedTestFragment injectSpeedTestFragment(SpeedTestFragment instance) {
        SpeedTestFragment_MembersInjector.injectWifiAdmin(instance, provideWifiAdminProvider.get());
        SpeedTestFragment_MembersInjector.injectNetworkSpeedHelper(instance, provideNetWorkSpeedHelperProvider.get());
        SpeedTestFragment_MembersInjector.injectService(instance, provideNewsServiceProvider.get());
        return instance;
      }
    }

    private final class ClientListFragmentSubcomponentImpl implements FragmentBindModule_ContributeClientListFragment.ClientListFragmentSubcomponent {
      private ClientListFragmentSubcomponentImpl(ClientListFragmentSubcomponentBuilder builder) {
      }

      @Override
      public void inject(ClientListFragment fragment) {
        injectClientListFragment(fragment);
      }

      /**
       * ClientListFragment gets the same ApiService and WiFiAdmin pair that ClientListActivity
       * receives.
       */
      private ClientListFragment injectClientListFragment(ClientListFragment instance) {
        ClientListFragment_MembersInjector.injectService(instance, provideNewsServiceProvider.get());
        ClientListFragment_MembersInjector.injectWifiAdmin(instance, provideWifiAdminProvider.get());
        return instance;
      }
    }
  }

  // SpeedTestActivity has no fragment dispatcher; its three fields come straight from the outer
  // singleton providers.
  private final class SpeedTestActivitySubcomponentImpl implements ActivityBindModule_ContributeSpeedTestActivity.SpeedTestActivitySubcomponent {
    private SpeedTestActivitySubcomponentImpl(SpeedTestActivitySubcomponentBuilder builder) {
    }

    @Override
    public void inject(SpeedTestActivity activity) {
      injectSpeedTestActivity(activity);
    }

    /**
     * Fills the same three members as SpeedTestFragment, and with the same shared instances.
     */
    private SpeedTestActivity injectSpeedTestActivity(SpeedTestActivity instance) {
      SpeedTestActivity_MembersInjector.injectWifiAdmin(instance, provideWifiAdminProvider.get());
      SpeedTestActivity_MembersInjector.injectNetworkSpeedHelper(instance, provideNetWorkSpeedHelperProvider.get());
      SpeedTestActivity_MembersInjector.injectService(instance, provideNewsServiceProvider.get());
      return instance;
    }
  }

  // ClientListActivity is injected directly, with no fragment map of its own.
  private final class ClientListActivitySubcomponentImpl implements ActivityBindModule_ContributeClientListActivity.ClientListActivitySubcomponent {
    private ClientListActivitySubcomponentImpl(ClientListActivitySubcomponentBuilder builder) {
    }

    @Override
    public void inject(ClientListActivity activity) {
      injectClientListActivity(activity);
    }

    private ClientListActivity injectClientListActivity(ClientListActivity instance) {
      ClientListActivity_MembersInjector.injectService(instance, provideNewsServiceProvider.get());
      ClientListActivity_MembersInjector.injectWifiAdmin(instance, provideWifiAdminProvider.get());
      return instance;
    }
  }

  // NewsActivity depends only on the shared ApiService.
  private final class NewsActivitySubcomponentImpl implements ActivityBindModule_ContributeNewsActivity.NewsActivitySubcomponent {
    private NewsActivitySubcomponentImpl(NewsActivitySubcomponentBuilder builder) {
    }

    @Override
    public void inject(NewsActivity activity) {
      injectNewsActivity(activity);
    }

    private NewsActivity injectNewsActivity(NewsActivity instance) {
      NewsActivity_MembersInjector.injectService(instance, provideNewsServiceProvider.get());
      return instance;
    }
  }

  // AddPwdActivity depends only on the shared WiFiAdmin.
  private final class AddPwdActivitySubcomponentImpl implements ActivityBindModule_ContributeAddPwdActivity.AddPwdActivitySubcomponent {
    private AddPwdActivitySubcomponentImpl(AddPwdActivitySubcomponentBuilder builder) {
    }

    @Override
    public void inject(AddPwdActivity activity) {
      injectAddPwdActivity(activity);
    }

    private AddPwdActivity injectAddPwdActivity(AddPwdActivity instance) {
      AddPwdActivity_MembersInjector.injectWifiAdmin(instance, provideWifiAdminProvider.get());
      return instance;
    }
  }

  // Collects the inputs for the component. The application is required and the module is optional.
  private static final class Builder implements AppComponent.Builder {
    private AppModule appModule;

    private Application application;

    @Override
    public AppComponent build() {
      // AppModule is filled in with a default instance when none was supplied, so it is never null
      // in initialize.
      if (appModule == null) {
        this.appModule = new AppModule();
      }
      // The Application has no default; building without calling application() throws
      // IllegalStateException naming the Application class.
      if (application == null) {
        throw new IllegalStateException(Application.class.getCanonicalName() + " must be set");
      }
      return new DaggerAppComponent(this);
    }

    @Override
    public Builder application(Application application) {
      // A null application fails here with NullPointerException instead of later in build.
      // Returning this lets calls be chained before build.
      this.application = Preconditions.checkNotNull(application);
      return this;
    }
  }
}
