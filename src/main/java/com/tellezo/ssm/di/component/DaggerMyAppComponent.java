/*
 * Sets up dependency injection for an Android app on dagger.android. A root component is built
 * from a MyAppModule; it caches one Gson and holds one provider per screen-level subcomponent
 * builder. inject(BaseApplication) turns those providers into class-keyed maps, wraps them in six
 * DispatchingAndroidInjector instances and stores them, with the Gson, on the application. When an
 * activity or support fragment is injected through such a dispatcher, its class selects a fresh
 * builder, which is seeded, built and asked to inject a new presenter bound to a view adapted from
 * that instance. Builder.myAppModule must be set before build().
 */
package com.tellezo.ssm.di.component;

import android.app.Activity;
import android.app.Fragment;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.ContentProvider;

import com.google.gson.Gson;
import com.mwy.baselibrary.common.BaseActivity_MembersInjector;
import com.mwy.baselibrary.common.BaseApplication;
import com.mwy.baselibrary.common.BaseApplication_MembersInjector;
import com.mwy.baselibrary.common.BaseFragment_MembersInjector;
import com.mwy.baselibrary.common.BaseInjectActivity_MembersInjector;
import com.tellezo.ssm.common.DefaultContract;
import com.tellezo.ssm.common.DefaultPresenter;
import com.tellezo.ssm.di.AllActivityModule_ContributeAccountInfoActivityInjector;
import com.tellezo.ssm.di.AllActivityModule_ContributeBrandsActivityInjector;
import com.tellezo.ssm.di.AllActivityModule_ContributeBusinessLicenseInfoActivityInjector;
import com.tellezo.ssm.di.AllActivityModule_ContributeCommonWebActivityInjector;
import com.tellezo.ssm.di.AllActivityModule_ContributeContactInfoActivityInjector;
import com.tellezo.ssm.di.AllActivityModule_ContributeExtraInfoActivityInjector;
import com.tellezo.ssm.di.AllActivityModule_ContributeLoginActivityInjector;
import com.tellezo.ssm.di.AllActivityModule_ContributeMainActivityInjector;
import com.tellezo.ssm.di.AllActivityModule_ContributePaySuccessActivityInjector;
import com.tellezo.ssm.di.AllActivityModule_ContributePickActivityInjector;
import com.tellezo.ssm.di.AllActivityModule_ContributePreLoginActivityInjector;
import com.tellezo.ssm.di.AllActivityModule_ContributeRegisterForgetActivityInjector;
import com.tellezo.ssm.di.AllActivityModule_ContributeSplashActivityInjector;
import com.tellezo.ssm.di.AllActivityModule_ContributeStateActivityInjector;
import com.tellezo.ssm.di.AllFragmentModule_ContributeHomeFragmentInjector;
import com.tellezo.ssm.di.AllFragmentModule_ContributeMineFragmentInjector;
import com.tellezo.ssm.di.AllFragmentModule_ContributeQrFragmentInjector;
import com.tellezo.ssm.di.AllFragmentModule_ContributeStateCommitSuccessFragmentInjector;
import com.tellezo.ssm.di.AllFragmentModule_ContributeStateFailedFragmentInjector;
import com.tellezo.ssm.di.AllFragmentModule_ContributeStatePayFragmentInjector;
import com.tellezo.ssm.di.module.AccountInfoActivityModule_ProvideViewFactory;
import com.tellezo.ssm.di.module.BrandsActivityModule_ProvideViewFactory;
import com.tellezo.ssm.di.module.BusinessLicenseInfoActivityModule_ProvideViewFactory;
import com.tellezo.ssm.di.module.CommonWebActivityModule_ProvideViewFactory;
import com.tellezo.ssm.di.module.ContactInfoActivityModule_ProvideViewFactory;
import com.tellezo.ssm.di.module.ExtraInfoActivityModule_ProvideViewFactory;
import com.tellezo.ssm.di.module.HomeFragmentModule_ProvideViewFactory;
import com.tellezo.ssm.di.module.LoginActivityModule_ProvideViewFactory;
import com.tellezo.ssm.di.module.MainActivityModule_ProvideViewFactory;
import com.tellezo.ssm.di.module.MineFragmentModule_ProvideViewFactory;
import com.tellezo.ssm.di.module.MyAppModule;
import com.tellezo.ssm.di.module.MyAppModule_ProvideGsonFactory;
import com.tellezo.ssm.di.module.PaySuccessActivityModule_ProvideViewFactory;
import com.tellezo.ssm.di.module.PickActivityModule_ProvideViewFactory;
import com.tellezo.ssm.di.module.PreLoginActivityModule_ProvideViewFactory;
import com.tellezo.ssm.di.module.QrFragmentModule_ProvideViewFactory;
import com.tellezo.ssm.di.module.RegisterForgetActivityModule_ProvideViewFactory;
import com.tellezo.ssm.di.module.SplashActivityModule_ProvideViewFactory;
import com.tellezo.ssm.di.module.StateActivityModule_ProvideViewFactory;
import com.tellezo.ssm.di.module.StateCommitSuccessFragmentModule_ProvideViewFactory;
import com.tellezo.ssm.di.module.StateFailedFragmentModule_ProvideViewFactory;
import com.tellezo.ssm.di.module.StatePayFragmentModule_ProvideViewFactory;
import com.tellezo.ssm.ui.brands.BrandsActivity;
import com.tellezo.ssm.ui.brands.BrandsContract;
import com.tellezo.ssm.ui.brands.BrandsPresenter;
import com.tellezo.ssm.ui.common_web.CommonWebActivity;
import com.tellezo.ssm.ui.common_web.CommonWebContract;
import com.tellezo.ssm.ui.common_web.CommonWebPresenter;
import com.tellezo.ssm.ui.fragments.home.HomeContract;
import com.tellezo.ssm.ui.fragments.home.HomeFragment;
import com.tellezo.ssm.ui.fragments.home.HomePresenter;
import com.tellezo.ssm.ui.fragments.mine.MineContract;
import com.tellezo.ssm.ui.fragments.mine.MineFragment;
import com.tellezo.ssm.ui.fragments.mine.MinePresenter;
import com.tellezo.ssm.ui.fragments.qr.QrContract;
import com.tellezo.ssm.ui.fragments.qr.QrFragment;
import com.tellezo.ssm.ui.fragments.qr.QrPresenter;
import com.tellezo.ssm.ui.home.MainActivity;
import com.tellezo.ssm.ui.home.MainContract;
import com.tellezo.ssm.ui.home.MainPresenter;
import com.tellezo.ssm.ui.login.LoginActivity;
import com.tellezo.ssm.ui.login.LoginContract;
import com.tellezo.ssm.ui.login.LoginPresenter;
import com.tellezo.ssm.ui.login.PreLoginActivity;
import com.tellezo.ssm.ui.login.PreLoginContract;
import com.tellezo.ssm.ui.login.PreLoginPresenter;
import com.tellezo.ssm.ui.login.RegisterForgetActivity;
import com.tellezo.ssm.ui.login.RegisterForgetContract;
import com.tellezo.ssm.ui.login.RegisterForgetPresenter;
import com.tellezo.ssm.ui.main_logic.AccountInfoActivity;
import com.tellezo.ssm.ui.main_logic.BusinessLicenseInfoActivity;
import com.tellezo.ssm.ui.main_logic.ContactInfoActivity;
import com.tellezo.ssm.ui.main_logic.DataCollectContract;
import com.tellezo.ssm.ui.main_logic.DataCollectPresenter;
import com.tellezo.ssm.ui.main_logic.ExtraInfoActivity;
import com.tellezo.ssm.ui.main_logic.status.PaySuccessActivity;
import com.tellezo.ssm.ui.main_logic.status.PaySuccessContract;
import com.tellezo.ssm.ui.main_logic.status.PaySuccessPresenter;
import com.tellezo.ssm.ui.main_logic.status.StateActivity;
import com.tellezo.ssm.ui.main_logic.status.StateCommitSuccessFragment;
import com.tellezo.ssm.ui.main_logic.status.StateContract;
import com.tellezo.ssm.ui.main_logic.status.StateFailedFragment;
import com.tellezo.ssm.ui.main_logic.status.StatePayFragment;
import com.tellezo.ssm.ui.main_logic.status.StatePresenter;
import com.tellezo.ssm.ui.pick.PickActivity;
import com.tellezo.ssm.ui.pick.PickContract;
import com.tellezo.ssm.ui.pick.PickPresenter;
import com.tellezo.ssm.ui.splash.SplashActivity;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DoubleCheck;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;

import java.util.Collections;
import java.util.Map;

import javax.inject.Provider;

/**
 * Unchecked warnings come from the raw Provider casts in the injector maps below. Those casts let
 * a provider of a concrete subcomponent builder be stored where a provider of
 * AndroidInjector.Factory for the base Activity or Fragment type is expected.
 */
@SuppressWarnings("unchecked")
public final class DaggerMyAppComponent implements MyAppComponent {
  /**
   * Cached Gson source shared by gson() and injectBaseApplication. DoubleCheck makes the module's
   * provideGson run at most once per component, so both paths hand out the same instance.
   */
  private Provider<Gson> provideGsonProvider;

  /**
   * Each activity builder-provider field from here through paySuccess is assigned once in
   * initialize and read only by getActivityInjectorMap. Every get() returns a new, unseeded
   * builder, so two injections of the same activity class never share a seed or a subcomponent.
   */
  private Provider<AllActivityModule_ContributeCommonWebActivityInjector.CommonWebActivitySubcomponent.Builder> commonWebActivitySubcomponentBuilderProvider;

  /**
   * Key for MainActivity in the activity map; the subcomponent it leads to creates MainPresenter.
   */
  private Provider<AllActivityModule_ContributeMainActivityInjector.MainActivitySubcomponent.Builder> mainActivitySubcomponentBuilderProvider;

  private Provider<AllActivityModule_ContributeLoginActivityInjector.LoginActivitySubcomponent.Builder> loginActivitySubcomponentBuilderProvider;

  /**
   * The splash entry leads to DefaultPresenter rather than a splash-specific presenter type.
   */
  private Provider<AllActivityModule_ContributeSplashActivityInjector.SplashActivitySubcomponent.Builder> splashActivitySubcomponentBuilderProvider;

  private Provider<AllActivityModule_ContributePickActivityInjector.PickActivitySubcomponent.Builder> pickActivitySubcomponentBuilderProvider;

  private Provider<AllActivityModule_ContributePreLoginActivityInjector.PreLoginActivitySubcomponent.Builder> preLoginActivitySubcomponentBuilderProvider;

  private Provider<AllActivityModule_ContributeRegisterForgetActivityInjector.RegisterForgetActivitySubcomponent.Builder> registerForgetActivitySubcomponentBuilderProvider;

  /**
   * BusinessLicenseInfo, ContactInfo, AccountInfo and ExtraInfo each keep a separate builder
   * provider, although all four subcomponents end up creating a DataCollectPresenter. The map key
   * must name the concrete activity class, so one shared provider would not serve.
   */
  private Provider<AllActivityModule_ContributeBusinessLicenseInfoActivityInjector.BusinessLicenseInfoActivitySubcomponent.Builder> businessLicenseInfoActivitySubcomponentBuilderProvider;

  private Provider<AllActivityModule_ContributeContactInfoActivityInjector.ContactInfoActivitySubcomponent.Builder> contactInfoActivitySubcomponentBuilderProvider;

  private Provider<AllActivityModule_ContributeAccountInfoActivityInjector.AccountInfoActivitySubcomponent.Builder> accountInfoActivitySubcomponentBuilderProvider;

  private Provider<AllActivityModule_ContributeExtraInfoActivityInjector.ExtraInfoActivitySubcomponent.Builder> extraInfoActivitySubcomponentBuilderProvider;

  /**
   * StateActivity's builder leads to a StatePresenter, the same presenter type that the three
   * State*Fragment subcomponents create.
   */
  private Provider<AllActivityModule_ContributeStateActivityInjector.StateActivitySubcomponent.Builder> stateActivitySubcomponentBuilderProvider;

  private Provider<AllActivityModule_ContributeBrandsActivityInjector.BrandsActivitySubcomponent.Builder> brandsActivitySubcomponentBuilderProvider;

  private Provider<AllActivityModule_ContributePaySuccessActivityInjector.PaySuccessActivitySubcomponent.Builder> paySuccessActivitySubcomponentBuilderProvider;

  /**
   * The fragment builder providers from here on feed getSupportFragmentInjectorMap, not the
   * framework-fragment map. These fragments are therefore matched only as
   * android.support.v4.app.Fragment subclasses.
   */
  private Provider<AllFragmentModule_ContributeHomeFragmentInjector.HomeFragmentSubcomponent.Builder> homeFragmentSubcomponentBuilderProvider;

  private Provider<AllFragmentModule_ContributeMineFragmentInjector.MineFragmentSubcomponent.Builder> mineFragmentSubcomponentBuilderProvider;

  private Provider<AllFragmentModule_ContributeQrFragmentInjector.QrFragmentSubcomponent.Builder> qrFragmentSubcomponentBuilderProvider;

  private Provider<AllFragmentModule_ContributeStateFailedFragmentInjector.StateFailedFragmentSubcomponent.Builder> stateFailedFragmentSubcomponentBuilderProvider;

  private Provider<AllFragmentModule_ContributeStateCommitSuccessFragmentInjector.StateCommitSuccessFragmentSubcomponent.Builder> stateCommitSuccessFragmentSubcomponentBuilderProvider;

  private Provider<AllFragmentModule_ContributeStatePayFragmentInjector.StatePayFragmentSubcomponent.Builder> statePayFragmentSubcomponentBuilderProvider;

  /**
   * Private, so the only way in is Builder.build, which has already rejected a missing
   * MyAppModule. initialize must finish here because every map getter dereferences the provider
   * fields it assigns.
   */
  private DaggerMyAppComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * Entry point for callers: obtain a Builder, pass myAppModule, then call build().
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Maps each of the 14 activity classes to its builder provider. The 14 passed to newMapBuilder
   * equals the number of put calls. Adding an activity means a new field, an assignment in
   * initialize and a put here. The map is rebuilt on every call, but its values are the same
   * provider field objects, so repeated lookups resolve identically.
   */
  private Map<Class<? extends Activity>, Provider<AndroidInjector.Factory<? extends Activity>>>
      getActivityInjectorMap() {
    return MapBuilder
        .<Class<? extends Activity>, Provider<AndroidInjector.Factory<? extends Activity>>>
            newMapBuilder(14)
        .put(CommonWebActivity.class, (Provider) commonWebActivitySubcomponentBuilderProvider)
        .put(MainActivity.class, (Provider) mainActivitySubcomponentBuilderProvider)
        .put(LoginActivity.class, (Provider) loginActivitySubcomponentBuilderProvider)
        .put(SplashActivity.class, (Provider) splashActivitySubcomponentBuilderProvider)
        .put(PickActivity.class, (Provider) pickActivitySubcomponentBuilderProvider)
        .put(PreLoginActivity.class, (Provider) preLoginActivitySubcomponentBuilderProvider)
        .put(
            RegisterForgetActivity.class,
            (Provider) registerForgetActivitySubcomponentBuilderProvider)
        .put(
            BusinessLicenseInfoActivity.class,
            (Provider) businessLicenseInfoActivitySubcomponentBuilderProvider)
        .put(
            ContactInfoActivity.class,
            (Provider) contactInfoActivitySubcomponentBuilderProvider)
        .put(
            AccountInfoActivity.class, (Provider) accountInfoActivitySubcomponentBuilderProvider)
        .put(ExtraInfoActivity.class, (Provider) extraInfoActivitySubcomponentBuilderProvider)
        .put(StateActivity.class, (Provider) stateActivitySubcomponentBuilderProvider)
        .put(BrandsActivity.class, (Provider) brandsActivitySubcomponentBuilderProvider)
        .put(PaySuccessActivity.class, (Provider) paySuccessActivitySubcomponentBuilderProvider)
        .build();
  }

  /**
   * Wraps the activity map in a new dispatcher on each call. When asked to inject an activity, the
   * dispatcher finds the entry for that activity's class, takes a builder from the provider, seeds
   * it, builds it and injects.
   */
  private DispatchingAndroidInjector<Activity> getActivityInjector() {
    return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
        getActivityInjectorMap());
  }

  /**
   * No framework fragments are registered, so this dispatcher's map is empty and injecting any
   * android.app.Fragment through it finds no factory. It is still created because both the
   * application and every activity subcomponent fill a slot with it.
   */
  private DispatchingAndroidInjector<Fragment> getFrameworkFragmentInjector() {
    return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
        Collections
            .<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>
                emptyMap());
  }

  /**
   * Six support fragments, one put per class, matching the 6 passed to newMapBuilder. Each value
   * is the matching builder provider cast raw to the factory type, as in the activity map.
   */
  private Map<
          Class<? extends android.support.v4.app.Fragment>,
          Provider<AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>>
      getSupportFragmentInjectorMap() {
    return MapBuilder
        .<Class<? extends android.support.v4.app.Fragment>,
            Provider<AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>>
                newMapBuilder(6)
        .put(HomeFragment.class, (Provider) homeFragmentSubcomponentBuilderProvider)
        .put(MineFragment.class, (Provider) mineFragmentSubcomponentBuilderProvider)
        .put(QrFragment.class, (Provider) qrFragmentSubcomponentBuilderProvider)
        .put(
            StateFailedFragment.class, (Provider) stateFailedFragmentSubcomponentBuilderProvider)
        .put(
            StateCommitSuccessFragment.class,
            (Provider) stateCommitSuccessFragmentSubcomponentBuilderProvider)
        .put(StatePayFragment.class, (Provider) statePayFragmentSubcomponentBuilderProvider)
        .build();
  }

  /**
   * Called once for the application and once inside every activity subcomponent's injection. Each
   * injected activity therefore receives its own dispatcher object over the same shared builder
   * providers.
   */
  private DispatchingAndroidInjector<android.support.v4.app.Fragment>
      getSupportFragmentInjector() {
    return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
        getSupportFragmentInjectorMap());
  }

  /**
   * Empty map: no broadcast receiver type is registered, so the application holds a dispatcher
   * that matches no receiver.
   */
  private DispatchingAndroidInjector<BroadcastReceiver> getBroadcastReceiverInjector() {
    return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
        Collections
            .<Class<? extends BroadcastReceiver>,
                    Provider<AndroidInjector.Factory<? extends BroadcastReceiver>>>
                emptyMap());
  }

  /**
   * Empty like the receiver injector; no Service class can be matched by it.
   */
  private DispatchingAndroidInjector<Service> getServiceInjector() {
    return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
        Collections.<Class<? extends Service>, Provider<AndroidInjector.Factory<? extends Service>>>
            emptyMap());
  }

  /**
   * Empty like the service injector; it exists so the application's content-provider slot is
   * filled.
   */
  private DispatchingAndroidInjector<ContentProvider> getContentProviderInjector() {
    return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
        Collections
            .<Class<? extends ContentProvider>,
                Provider<AndroidInjector.Factory<? extends ContentProvider>>>
            emptyMap());
  }

  /**
   * Runs once, from the constructor. The Gson provider reads builder.myAppModule, which
   * Builder.build guarantees is non-null. Each builder provider is an anonymous Provider whose
   * get() creates an inner-class builder. As inner classes, the builders and the subcomponents
   * they build reach back into this component for getSupportFragmentInjector and
   * getFrameworkFragmentInjector.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // The factory calls the module's provideGson on each get(). DoubleCheck wraps it so the first
    // get() creates the Gson and later calls return that same object; for example, gson() followed
    // by injectBaseApplication yields one instance.
    this.provideGsonProvider = DoubleCheck.provider(MyAppModule_ProvideGsonFactory.create(builder.myAppModule));
    // A new builder per get() matters because a builder stores a seed instance. A shared builder
    // would let a second seedInstance call overwrite the first activity's seed before the first
    // build().
    this.commonWebActivitySubcomponentBuilderProvider =
        new Provider<AllActivityModule_ContributeCommonWebActivityInjector.CommonWebActivitySubcomponent.Builder>() {
          @Override
          public AllActivityModule_ContributeCommonWebActivityInjector.CommonWebActivitySubcomponent.Builder get() {
            return new CommonWebActivitySubcomponentBuilder();
          }
        };
    // Same pattern for MainActivity: the provider holds no state and only constructs the builder.
    this.mainActivitySubcomponentBuilderProvider =
        new Provider<AllActivityModule_ContributeMainActivityInjector.MainActivitySubcomponent.Builder>() {
          @Override
          public AllActivityModule_ContributeMainActivityInjector.MainActivitySubcomponent.Builder get() {
            return new MainActivitySubcomponentBuilder();
          }
        };
    this.loginActivitySubcomponentBuilderProvider =
        new Provider<AllActivityModule_ContributeLoginActivityInjector.LoginActivitySubcomponent.Builder>() {
          @Override
          public AllActivityModule_ContributeLoginActivityInjector.LoginActivitySubcomponent.Builder get() {
            return new LoginActivitySubcomponentBuilder();
          }
        };
    // Splash entry; its builder leads to a subcomponent that creates DefaultPresenter.
    this.splashActivitySubcomponentBuilderProvider =
        new Provider<AllActivityModule_ContributeSplashActivityInjector.SplashActivitySubcomponent.Builder>() {
          @Override
          public AllActivityModule_ContributeSplashActivityInjector.SplashActivitySubcomponent.Builder get() {
            return new SplashActivitySubcomponentBuilder();
          }
        };
    this.pickActivitySubcomponentBuilderProvider =
        new Provider<AllActivityModule_ContributePickActivityInjector.PickActivitySubcomponent.Builder>() {
          @Override
          public AllActivityModule_ContributePickActivityInjector.PickActivitySubcomponent.Builder get() {
            return new PickActivitySubcomponentBuilder();
          }
        };
    this.preLoginActivitySubcomponentBuilderProvider =
        new Provider<AllActivityModule_ContributePreLoginActivityInjector.PreLoginActivitySubcomponent.Builder>() {
          @Override
          public AllActivityModule_ContributePreLoginActivityInjector.PreLoginActivitySubcomponent.Builder get() {
            return new PreLoginActivitySubcomponentBuilder();
          }
        };
    this.registerForgetActivitySubcomponentBuilderProvider =
        new Provider<AllActivityModule_ContributeRegisterForgetActivityInjector.RegisterForgetActivitySubcomponent.Builder>() {
          @Override
          public AllActivityModule_ContributeRegisterForgetActivityInjector.RegisterForgetActivitySubcomponent.Builder
              get() {
            return new RegisterForgetActivitySubcomponentBuilder();
          }
        };
    // The four info-collection activities, from here through ExtraInfo, each get a distinct
    // provider type because their builders are declared under different contributor modules.
    this.businessLicenseInfoActivitySubcomponentBuilderProvider =
        new Provider<AllActivityModule_ContributeBusinessLicenseInfoActivityInjector.BusinessLicenseInfoActivitySubcomponent.Builder>() {
          @Override
          public AllActivityModule_ContributeBusinessLicenseInfoActivityInjector.BusinessLicenseInfoActivitySubcomponent.Builder
              get() {
            return new BusinessLicenseInfoActivitySubcomponentBuilder();
          }
        };
    this.contactInfoActivitySubcomponentBuilderProvider =
        new Provider<AllActivityModule_ContributeContactInfoActivityInjector.ContactInfoActivitySubcomponent.Builder>() {
          @Override
          public AllActivityModule_ContributeContactInfoActivityInjector.ContactInfoActivitySubcomponent.Builder
              get() {
            return new ContactInfoActivitySubcomponentBuilder();
          }
        };
    this.accountInfoActivitySubcomponentBuilderProvider =
        new Provider<AllActivityModule_ContributeAccountInfoActivityInjector.AccountInfoActivitySubcomponent.Builder>() {
          @Override
          public AllActivityModule_ContributeAccountInfoActivityInjector.AccountInfoActivitySubcomponent.Builder
              get() {
            return new AccountInfoActivitySubcomponentBuilder();
          }
        };
    this.extraInfoActivitySubcomponentBuilderProvider =
        new Provider<AllActivityModule_ContributeExtraInfoActivityInjector.ExtraInfoActivitySubcomponent.Builder>() {
          @Override
          public AllActivityModule_ContributeExtraInfoActivityInjector.ExtraInfoActivitySubcomponent.Builder
              get() {
            return new ExtraInfoActivitySubcomponentBuilder();
          }
        };
    // Same pattern for StateActivity, whose subcomponent shares StatePresenter with the state
    // fragments registered further down.
    this.stateActivitySubcomponentBuilderProvider =
        new Provider<AllActivityModule_ContributeStateActivityInjector.StateActivitySubcomponent.Builder>() {
          @Override
          public AllActivityModule_ContributeStateActivityInjector.StateActivitySubcomponent.Builder
              get() {
            return new StateActivitySubcomponentBuilder();
          }
        };
    this.brandsActivitySubcomponentBuilderProvider =
        new Provider<AllActivityModule_ContributeBrandsActivityInjector.BrandsActivitySubcomponent.Builder>() {
          @Override
          public AllActivityModule_ContributeBrandsActivityInjector.BrandsActivitySubcomponent.Builder
              get() {
            return new BrandsActivitySubcomponentBuilder();
          }
        };
    this.paySuccessActivitySubcomponentBuilderProvider =
        new Provider<AllActivityModule_ContributePaySuccessActivityInjector.PaySuccessActivitySubcomponent.Builder>() {
          @Override
          public AllActivityModule_ContributePaySuccessActivityInjector.PaySuccessActivitySubcomponent.Builder
              get() {
            return new PaySuccessActivitySubcomponentBuilder();
          }
        };
    // From here on the providers serve support fragments. Their builders lead to subcomponents
    // that inject only a presenter, without nested dispatchers.
    this.homeFragmentSubcomponentBuilderProvider =
        new Provider<AllFragmentModule_ContributeHomeFragmentInjector.HomeFragmentSubcomponent.Builder>() {
          @Override
          public AllFragmentModule_ContributeHomeFragmentInjector.HomeFragmentSubcomponent.Builder
              get() {
            return new HomeFragmentSubcomponentBuilder();
          }
        };
    this.mineFragmentSubcomponentBuilderProvider =
        new Provider<AllFragmentModule_ContributeMineFragmentInjector.MineFragmentSubcomponent.Builder>() {
          @Override
          public AllFragmentModule_ContributeMineFragmentInjector.MineFragmentSubcomponent.Builder
              get() {
            return new MineFragmentSubcomponentBuilder();
          }
        };
    this.qrFragmentSubcomponentBuilderProvider =
        new Provider<AllFragmentModule_ContributeQrFragmentInjector.QrFragmentSubcomponent.Builder>() {
          @Override
          public AllFragmentModule_ContributeQrFragmentInjector.QrFragmentSubcomponent.Builder get() {
            return new QrFragmentSubcomponentBuilder();
          }
        };
    // The three state-fragment builders all lead to subcomponents creating StatePresenter, each
    // with the view supplied by its own fragment module.
    this.stateFailedFragmentSubcomponentBuilderProvider =
        new Provider<AllFragmentModule_ContributeStateFailedFragmentInjector.StateFailedFragmentSubcomponent.Builder>() {
          @Override
          public AllFragmentModule_ContributeStateFailedFragmentInjector.StateFailedFragmentSubcomponent.Builder
              get() {
            return new StateFailedFragmentSubcomponentBuilder();
          }
        };
    this.stateCommitSuccessFragmentSubcomponentBuilderProvider =
        new Provider<AllFragmentModule_ContributeStateCommitSuccessFragmentInjector.StateCommitSuccessFragmentSubcomponent.Builder>() {
          @Override
          public AllFragmentModule_ContributeStateCommitSuccessFragmentInjector.StateCommitSuccessFragmentSubcomponent.Builder
              get() {
            return new StateCommitSuccessFragmentSubcomponentBuilder();
          }
        };
    this.statePayFragmentSubcomponentBuilderProvider =
        new Provider<AllFragmentModule_ContributeStatePayFragmentInjector.StatePayFragmentSubcomponent.Builder>() {
          @Override
          public AllFragmentModule_ContributeStatePayFragmentInjector.StatePayFragmentSubcomponent.Builder
              get() {
            return new StatePayFragmentSubcomponentBuilder();
          }
        };
  }

  /**
   * Exposes the cached Gson to holders of the component. The first call to either this method or
   * injectBaseApplication triggers its creation.
   */
  @Override
  public Gson gson() {
    return provideGsonProvider.get();
  }

  /**
   * Interface method for the application. It delegates and drops the returned reference, since
   * injection sets fields on the object passed in.
   */
  @Override
  public void inject(BaseApplication baseApplication) {
    injectBaseApplication(baseApplication);
  }

  /**
   * Fills seven injectable members on the application: six dispatchers, each built fresh from its
   * map, and the shared Gson. No call here reads another call's result, so their order carries no
   * dependency.
   */
  private BaseApplication injectBaseApplication(BaseApplication baseApplication) {
    // The activity dispatcher carries the 14-entry map. The support-fragment one carries 6
    // entries, and the other four dispatchers carry empty maps.
    BaseApplication_MembersInjector.injectActivityInjector(baseApplication, getActivityInjector());
    BaseApplication_MembersInjector.injectFragmentInjector(
        baseApplication, getFrameworkFragmentInjector());
    BaseApplication_MembersInjector.injectSupportFragmentInjector(
        baseApplication, getSupportFragmentInjector());
    BaseApplication_MembersInjector.injectBroadcastReceiverInjector(
        baseApplication, getBroadcastReceiverInjector());
    BaseApplication_MembersInjector.injectServiceInjector(baseApplication, getServiceInjector());
    BaseApplication_MembersInjector.injectContentProviderInjector(
        baseApplication, getContentProviderInjector());
    // This is the same instance that gson() returns, because both go through provideGsonProvider.
    BaseApplication_MembersInjector.injectGson(baseApplication, provideGsonProvider.get());
    return baseApplication;
  }

  /**
   * Collects the activity instance for one subcomponent. dagger.android's factory path calls
   * seedInstance and then build. build fails with IllegalStateException if no seed was given, and
   * seedInstance itself rejects null through Preconditions.checkNotNull.
   */
  private final class CommonWebActivitySubcomponentBuilder
      extends AllActivityModule_ContributeCommonWebActivityInjector.CommonWebActivitySubcomponent
          .Builder {
    private CommonWebActivity seedInstance;

    @Override
    public AllActivityModule_ContributeCommonWebActivityInjector.CommonWebActivitySubcomponent
        build() {
      // Guards a build() without a prior seedInstance; the message names the activity class via
      // getCanonicalName().
      if (seedInstance == null) {
        throw new IllegalStateException(
            CommonWebActivity.class.getCanonicalName() + " must be set");
      }
      // Passes itself to the subcomponent, which copies the seed once in its own initialize.
      return new CommonWebActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(CommonWebActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Per-activity subcomponent that owns the seeded CommonWebActivity. On inject it sets the
   * activity's two fragment dispatchers and a new CommonWebPresenter. Nothing here is cached, so
   * each getter call creates new objects.
   */
  private final class CommonWebActivitySubcomponentImpl
      implements AllActivityModule_ContributeCommonWebActivityInjector.CommonWebActivitySubcomponent {
    private CommonWebActivity seedInstance;

    private CommonWebActivitySubcomponentImpl(CommonWebActivitySubcomponentBuilder builder) {
      initialize(builder);
    }

    /**
     * Adapts the seeded activity to CommonWebContract.View through the module's static proxy, so
     * the presenter talks to the activity that was seeded.
     */
    private CommonWebContract.View getView() {
      return CommonWebActivityModule_ProvideViewFactory.proxyProvideView(seedInstance);
    }

    /**
     * Creates a new presenter on every call; it receives the view interface rather than the
     * activity type.
     */
    private CommonWebPresenter getCommonWebPresenter() {
      return new CommonWebPresenter(getView());
    }

    /**
     * Copies the seed from the builder; the seed is non-null because build() checked it.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final CommonWebActivitySubcomponentBuilder builder) {
      this.seedInstance = builder.seedInstance;
    }

    /**
     * Injects the activity passed in, which on the dispatcher path is the seeded object. The
     * presenter's view, however, is always derived from the stored seed, not from this argument.
     */
    @Override
    public void inject(CommonWebActivity activity) {
      injectCommonWebActivity(activity);
    }

    /**
     * Sets three members: the support and framework fragment dispatchers, taken from the enclosing
     * component, and then the presenter. Each dispatcher call builds a new map and dispatcher for
     * this activity.
     */
    private CommonWebActivity injectCommonWebActivity(CommonWebActivity instance) {
      BaseInjectActivity_MembersInjector.injectSupportFragmentInjector(
          instance, getSupportFragmentInjector());
      BaseInjectActivity_MembersInjector.injectFrameworkFragmentInjector(
          instance, getFrameworkFragmentInjector());
      BaseActivity_MembersInjector.injectPresenter(instance, getCommonWebPresenter());
      return instance;
    }
  }

  /**
   * Same contract as the other builders, here for MainActivity: seed first, then build, with null
   * rejected at both steps.
   */
  private final class MainActivitySubcomponentBuilder
      extends AllActivityModule_ContributeMainActivityInjector.MainActivitySubcomponent.Builder {
    private MainActivity seedInstance;

    @Override
    public AllActivityModule_ContributeMainActivityInjector.MainActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(MainActivity.class.getCanonicalName() + " must be set");
      }
      return new MainActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(MainActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Holds the seeded MainActivity and injects fragment dispatchers plus a MainPresenter wired to
   * it.
   */
  private final class MainActivitySubcomponentImpl
      implements AllActivityModule_ContributeMainActivityInjector.MainActivitySubcomponent {
    private MainActivity seedInstance;

    private MainActivitySubcomponentImpl(MainActivitySubcomponentBuilder builder) {
      initialize(builder);
    }

    /**
     * MainContract.View is derived from the seed through MainActivityModule's static proxy.
     */
    private MainContract.View getView() {
      return MainActivityModule_ProvideViewFactory.proxyProvideView(seedInstance);
    }

    private MainPresenter getMainPresenter() {
      return new MainPresenter(getView());
    }

    @SuppressWarnings("unchecked")
    private void initialize(final MainActivitySubcomponentBuilder builder) {
      this.seedInstance = builder.seedInstance;
    }

    @Override
    public void inject(MainActivity activity) {
      injectMainActivity(activity);
    }

    /**
     * Unlike the fragment subcomponents further down, activity injection also installs
     * dispatchers, so the activity holds its own support and framework fragment injectors.
     */
    private MainActivity injectMainActivity(MainActivity instance) {
      BaseInjectActivity_MembersInjector.injectSupportFragmentInjector(
          instance, getSupportFragmentInjector());
      BaseInjectActivity_MembersInjector.injectFrameworkFragmentInjector(
          instance, getFrameworkFragmentInjector());
      BaseActivity_MembersInjector.injectPresenter(instance, getMainPresenter());
      return instance;
    }
  }

  /**
   * Builder for LoginActivity. build throws IllegalStateException naming LoginActivity when
   * seedInstance was never called.
   */
  private final class LoginActivitySubcomponentBuilder
      extends AllActivityModule_ContributeLoginActivityInjector.LoginActivitySubcomponent.Builder {
    private LoginActivity seedInstance;

    @Override
    public AllActivityModule_ContributeLoginActivityInjector.LoginActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(LoginActivity.class.getCanonicalName() + " must be set");
      }
      return new LoginActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(LoginActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Subcomponent for LoginActivity; each injection yields a LoginPresenter bound to the seed's
   * view.
   */
  private final class LoginActivitySubcomponentImpl
      implements AllActivityModule_ContributeLoginActivityInjector.LoginActivitySubcomponent {
    private LoginActivity seedInstance;

    private LoginActivitySubcomponentImpl(LoginActivitySubcomponentBuilder builder) {
      initialize(builder);
    }

    /**
     * View for LoginPresenter, taken from the seed through the login module's proxy.
     */
    private LoginContract.View getView() {
      return LoginActivityModule_ProvideViewFactory.proxyProvideView(seedInstance);
    }

    private LoginPresenter getLoginPresenter() {
      return new LoginPresenter(getView());
    }

    @SuppressWarnings("unchecked")
    private void initialize(final LoginActivitySubcomponentBuilder builder) {
      this.seedInstance = builder.seedInstance;
    }

    @Override
    public void inject(LoginActivity activity) {
      injectLoginActivity(activity);
    }

    /**
     * Injection order matches the other activities: support fragment dispatcher, framework
     * fragment dispatcher, then presenter.
     */
    private LoginActivity injectLoginActivity(LoginActivity instance) {
      BaseInjectActivity_MembersInjector.injectSupportFragmentInjector(
          instance, getSupportFragmentInjector());
      BaseInjectActivity_MembersInjector.injectFrameworkFragmentInjector(
          instance, getFrameworkFragmentInjector());
      BaseActivity_MembersInjector.injectPresenter(instance, getLoginPresenter());
      return instance;
    }
  }

  /**
   * Builder for SplashActivity. Like every builder here, it keeps only the seed and creates the
   * subcomponent on build.
   */
  private final class SplashActivitySubcomponentBuilder
      extends AllActivityModule_ContributeSplashActivityInjector.SplashActivitySubcomponent
          .Builder {
    private SplashActivity seedInstance;

    @Override
    public AllActivityModule_ContributeSplashActivityInjector.SplashActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(SplashActivity.class.getCanonicalName() + " must be set");
      }
      return new SplashActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(SplashActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Splash gets the shared DefaultContract.View and DefaultPresenter instead of a screen-specific
   * pair. The view is still produced from this seed by SplashActivityModule.
   */
  private final class SplashActivitySubcomponentImpl
      implements AllActivityModule_ContributeSplashActivityInjector.SplashActivitySubcomponent {
    private SplashActivity seedInstance;

    private SplashActivitySubcomponentImpl(SplashActivitySubcomponentBuilder builder) {
      initialize(builder);
    }

    private DefaultContract.View getView() {
      return SplashActivityModule_ProvideViewFactory.proxyProvideView(seedInstance);
    }

    /**
     * Creates a new DefaultPresenter for each injection; nothing ties it to other screens that may
     * use the same presenter type.
     */
    private DefaultPresenter getDefaultPresenter() {
      return new DefaultPresenter(getView());
    }

    @SuppressWarnings("unchecked")
    private void initialize(final SplashActivitySubcomponentBuilder builder) {
      this.seedInstance = builder.seedInstance;
    }

    @Override
    public void inject(SplashActivity activity) {
      injectSplashActivity(activity);
    }

    /**
     * The presenter member is declared on a base activity and written through
     * BaseActivity_MembersInjector, so its type is the one getDefaultPresenter returns.
     */
    private SplashActivity injectSplashActivity(SplashActivity instance) {
      BaseInjectActivity_MembersInjector.injectSupportFragmentInjector(
          instance, getSupportFragmentInjector());
      BaseInjectActivity_MembersInjector.injectFrameworkFragmentInjector(
          instance, getFrameworkFragmentInjector());
      BaseActivity_MembersInjector.injectPresenter(instance, getDefaultPresenter());
      return instance;
    }
  }

  /**
   * Builder for PickActivity; a missing seed fails in build(), and a null seed fails in
   * seedInstance.
   */
  private final class PickActivitySubcomponentBuilder
      extends AllActivityModule_ContributePickActivityInjector.PickActivitySubcomponent.Builder {
    private PickActivity seedInstance;

    @Override
    public AllActivityModule_ContributePickActivityInjector.PickActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(PickActivity.class.getCanonicalName() + " must be set");
      }
      return new PickActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(PickActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Subcomponent for PickActivity. Its presenter and view are PickPresenter and PickContract.View,
   * created per injection.
   */
  private final class PickActivitySubcomponentImpl
      implements AllActivityModule_ContributePickActivityInjector.PickActivitySubcomponent {
    private PickActivity seedInstance;

    private PickActivitySubcomponentImpl(PickActivitySubcomponentBuilder builder) {
      initialize(builder);
    }

    /**
     * Module proxy turns the seeded PickActivity into the view the presenter needs.
     */
    private PickContract.View getView() {
      return PickActivityModule_ProvideViewFactory.proxyProvideView(seedInstance);
    }

    private PickPresenter getPickPresenter() {
      return new PickPresenter(getView());
    }

    @SuppressWarnings("unchecked")
    private void initialize(final PickActivitySubcomponentBuilder builder) {
      this.seedInstance = builder.seedInstance;
    }

    @Override
    public void inject(PickActivity activity) {
      injectPickActivity(activity);
    }

    private PickActivity injectPickActivity(PickActivity instance) {
      BaseInjectActivity_MembersInjector.injectSupportFragmentInjector(
          instance, getSupportFragmentInjector());
      BaseInjectActivity_MembersInjector.injectFrameworkFragmentInjector(
          instance, getFrameworkFragmentInjector());
      BaseActivity_MembersInjector.injectPresenter(instance, getPickPresenter());
      return instance;
    }
  }

  /**
   * Builder for PreLoginActivity; a separate class from the LoginActivity builder, with its own
   * map key.
   */
  private final class PreLoginActivitySubcomponentBuilder
      extends AllActivityModule_ContributePreLoginActivityInjector.PreLoginActivitySubcomponent
          .Builder {
    private PreLoginActivity seedInstance;

    @Override
    public AllActivityModule_ContributePreLoginActivityInjector.PreLoginActivitySubcomponent
        build() {
      if (seedInstance == null) {
        throw new IllegalStateException(
            PreLoginActivity.class.getCanonicalName() + " must be set");
      }
      return new PreLoginActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(PreLoginActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Subcomponent for PreLoginActivity; it binds a new PreLoginPresenter to the seed's view on
   * every inject.
   */
  private final class PreLoginActivitySubcomponentImpl
      implements AllActivityModule_ContributePreLoginActivityInjector.PreLoginActivitySubcomponent {
    private PreLoginActivity seedInstance;

    private PreLoginActivitySubcomponentImpl(PreLoginActivitySubcomponentBuilder builder) {
      initialize(builder);
    }

    private PreLoginContract.View getView() {
      return PreLoginActivityModule_ProvideViewFactory.proxyProvideView(seedInstance);
    }

    private PreLoginPresenter getPreLoginPresenter() {
      return new PreLoginPresenter(getView());
    }

    @SuppressWarnings("unchecked")
    private void initialize(final PreLoginActivitySubcomponentBuilder builder) {
      this.seedInstance = builder.seedInstance;
    }

    @Override
    public void inject(PreLoginActivity activity) {
      injectPreLoginActivity(activity);
    }

    /**
     * Installs the two fragment dispatchers before the presenter, as every activity subcomponent
     * here does.
     */
    private PreLoginActivity injectPreLoginActivity(PreLoginActivity instance) {
      BaseInjectActivity_MembersInjector.injectSupportFragmentInjector(
          instance, getSupportFragmentInjector());
      BaseInjectActivity_MembersInjector.injectFrameworkFragmentInjector(
          instance, getFrameworkFragmentInjector());
      BaseActivity_MembersInjector.injectPresenter(instance, getPreLoginPresenter());
      return instance;
    }
  }

  /**
   * Builder for RegisterForgetActivity; build rejects a missing seed with a message naming that
   * class.
   */
  private final class RegisterForgetActivitySubcomponentBuilder
      extends AllActivityModule_ContributeRegisterForgetActivityInjector
          .RegisterForgetActivitySubcomponent.Builder {
    private RegisterForgetActivity seedInstance;

    @Override
    public AllActivityModule_ContributeRegisterForgetActivityInjector
            .RegisterForgetActivitySubcomponent
        build() {
      if (seedInstance == null) {
        throw new IllegalStateException(
            RegisterForgetActivity.class.getCanonicalName() + " must be set");
      }
      return new RegisterForgetActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(RegisterForgetActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Subcomponent for RegisterForgetActivity; it binds RegisterForgetPresenter to the seeded
   * activity through RegisterForgetActivityModule.
   */
  private final class RegisterForgetActivitySubcomponentImpl
      implements AllActivityModule_ContributeRegisterForgetActivityInjector
          .RegisterForgetActivitySubcomponent {
    private RegisterForgetActivity seedInstance;

    private RegisterForgetActivitySubcomponentImpl(
        RegisterForgetActivitySubcomponentBuilder builder) {
      initialize(builder);
    }

    private RegisterForgetContract.View getView() {
      return RegisterForgetActivityModule_ProvideViewFactory.proxyProvideView(seedInstance);
    }

    private RegisterForgetPresenter getRegisterForgetPresenter() {
      return new RegisterForgetPresenter(getView());
    }

    @SuppressWarnings("unchecked")
    private void initialize(final RegisterForgetActivitySubcomponentBuilder builder) {
      this.seedInstance = builder.seedInstance;
    }

    @Override
    public void inject(RegisterForgetActivity activity) {
      injectRegisterForgetActivity(activity);
    }

    /**
     * A fresh RegisterForgetPresenter is created on each call, so injecting twice replaces the
     * presenter field with a new object.
     */
    private RegisterForgetActivity injectRegisterForgetActivity(RegisterForgetActivity instance) {
      BaseInjectActivity_MembersInjector.injectSupportFragmentInjector(
          instance, getSupportFragmentInjector());
      BaseInjectActivity_MembersInjector.injectFrameworkFragmentInjector(
          instance, getFrameworkFragmentInjector());
      BaseActivity_MembersInjector.injectPresenter(instance, getRegisterForgetPresenter());
      return instance;
    }
  }

  /**
   * Builder for the first of four activities whose subcomponents create DataCollectPresenter.
   */
  private final class BusinessLicenseInfoActivitySubcomponentBuilder
      extends AllActivityModule_ContributeBusinessLicenseInfoActivityInjector
          .BusinessLicenseInfoActivitySubcomponent.Builder {
    private BusinessLicenseInfoActivity seedInstance;

    @Override
    public AllActivityModule_ContributeBusinessLicenseInfoActivityInjector
            .BusinessLicenseInfoActivitySubcomponent
        build() {
      if (seedInstance == null) {
        throw new IllegalStateException(
            BusinessLicenseInfoActivity.class.getCanonicalName() + " must be set");
      }
      return new BusinessLicenseInfoActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(BusinessLicenseInfoActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * The presenter type here is shared with three other activities, but the view comes from
   * BusinessLicenseInfoActivityModule. Each presenter is therefore bound to its own activity's
   * view.
   */
  private final class BusinessLicenseInfoActivitySubcomponentImpl
      implements AllActivityModule_ContributeBusinessLicenseInfoActivityInjector
          .BusinessLicenseInfoActivitySubcomponent {
    private BusinessLicenseInfoActivity seedInstance;

    private BusinessLicenseInfoActivitySubcomponentImpl(
        BusinessLicenseInfoActivitySubcomponentBuilder builder) {
      initialize(builder);
    }

    /**
     * Only this module's proxy knows how to adapt a BusinessLicenseInfoActivity to
     * DataCollectContract.View; the other three activities use their own modules.
     */
    private DataCollectContract.View getView() {
      return BusinessLicenseInfoActivityModule_ProvideViewFactory.proxyProvideView(seedInstance);
    }

    private DataCollectPresenter getDataCollectPresenter() {
      return new DataCollectPresenter(getView());
    }

    @SuppressWarnings("unchecked")
    private void initialize(final BusinessLicenseInfoActivitySubcomponentBuilder builder) {
      this.seedInstance = builder.seedInstance;
    }

    @Override
    public void inject(BusinessLicenseInfoActivity activity) {
      injectBusinessLicenseInfoActivity(activity);
    }

    /**
     * Same three-step injection; the presenter written is a DataCollectPresenter, not an
     * activity-specific type.
     */
    private BusinessLicenseInfoActivity injectBusinessLicenseInfoActivity(
        BusinessLicenseInfoActivity instance) {
      BaseInjectActivity_MembersInjector.injectSupportFragmentInjector(
          instance, getSupportFragmentInjector());
      BaseInjectActivity_MembersInjector.injectFrameworkFragmentInjector(
          instance, getFrameworkFragmentInjector());
      BaseActivity_MembersInjector.injectPresenter(instance, getDataCollectPresenter());
      return instance;
    }
  }

  /**
   * Builder for ContactInfoActivity, mapped under its own class key.
   */
  private final class ContactInfoActivitySubcomponentBuilder
      extends AllActivityModule_ContributeContactInfoActivityInjector
          .ContactInfoActivitySubcomponent.Builder {
    private ContactInfoActivity seedInstance;

    @Override
    public AllActivityModule_ContributeContactInfoActivityInjector
            .ContactInfoActivitySubcomponent
        build() {
      if (seedInstance == null) {
        throw new IllegalStateException(
            ContactInfoActivity.class.getCanonicalName() + " must be set");
      }
      return new ContactInfoActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(ContactInfoActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Differs from the business-license subcomponent only in the seed type and in the module that
   * supplies DataCollectContract.View.
   */
  private final class ContactInfoActivitySubcomponentImpl
      implements AllActivityModule_ContributeContactInfoActivityInjector
          .ContactInfoActivitySubcomponent {
    private ContactInfoActivity seedInstance;

    private ContactInfoActivitySubcomponentImpl(ContactInfoActivitySubcomponentBuilder builder) {
      initialize(builder);
    }

    private DataCollectContract.View getView() {
      return ContactInfoActivityModule_ProvideViewFactory.proxyProvideView(seedInstance);
    }

    private DataCollectPresenter getDataCollectPresenter() {
      return new DataCollectPresenter(getView());
    }

    @SuppressWarnings("unchecked")
    private void initialize(final ContactInfoActivitySubcomponentBuilder builder) {
      this.seedInstance = builder.seedInstance;
    }

    @Override
    public void inject(ContactInfoActivity activity) {
      injectContactInfoActivity(activity);
    }

    /**
     * Injects dispatchers and a DataCollectPresenter bound to the contact-info view.
     */
    private ContactInfoActivity injectContactInfoActivity(ContactInfoActivity instance) {
      BaseInjectActivity_MembersInjector.injectSupportFragmentInjector(
          instance, getSupportFragmentInjector());
      BaseInjectActivity_MembersInjector.injectFrameworkFragmentInjector(
          instance, getFrameworkFragmentInjector());
      BaseActivity_MembersInjector.injectPresenter(instance, getDataCollectPresenter());
      return instance;
    }
  }

  /**
   * Builder for AccountInfoActivity; same null checks as the others.
   */
  private final class AccountInfoActivitySubcomponentBuilder
      extends AllActivityModule_ContributeAccountInfoActivityInjector
          .AccountInfoActivitySubcomponent.Builder {
    private AccountInfoActivity seedInstance;

    @Override
    public AllActivityModule_ContributeAccountInfoActivityInjector
            .AccountInfoActivitySubcomponent
        build() {
      if (seedInstance == null) {
        throw new IllegalStateException(
            AccountInfoActivity.class.getCanonicalName() + " must be set");
      }
      return new AccountInfoActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(AccountInfoActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Third DataCollectPresenter subcomponent; its view comes from AccountInfoActivityModule.
   */
  private final class AccountInfoActivitySubcomponentImpl
      implements AllActivityModule_ContributeAccountInfoActivityInjector
          .AccountInfoActivitySubcomponent {
    private AccountInfoActivity seedInstance;

    private AccountInfoActivitySubcomponentImpl(AccountInfoActivitySubcomponentBuilder builder) {
      initialize(builder);
    }

    private DataCollectContract.View getView() {
      return AccountInfoActivityModule_ProvideViewFactory.proxyProvideView(seedInstance);
    }

    private DataCollectPresenter getDataCollectPresenter() {
      return new DataCollectPresenter(getView());
    }

    @SuppressWarnings("unchecked")
    private void initialize(final AccountInfoActivitySubcomponentBuilder builder) {
      this.seedInstance = builder.seedInstance;
    }

    @Override
    public void inject(AccountInfoActivity activity) {
      injectAccountInfoActivity(activity);
    }

    /**
     * Each call creates a new presenter, so AccountInfoActivity never shares one with the other
     * data-collecting screens.
     */
    private AccountInfoActivity injectAccountInfoActivity(AccountInfoActivity instance) {
      BaseInjectActivity_MembersInjector.injectSupportFragmentInjector(
          instance, getSupportFragmentInjector());
      BaseInjectActivity_MembersInjector.injectFrameworkFragmentInjector(
          instance, getFrameworkFragmentInjector());
      BaseActivity_MembersInjector.injectPresenter(instance, getDataCollectPresenter());
      return instance;
    }
  }

  /**
   * Builder for ExtraInfoActivity, the last of the four DataCollectPresenter activities.
   */
  private final class ExtraInfoActivitySubcomponentBuilder
      extends AllActivityModule_ContributeExtraInfoActivityInjector.ExtraInfoActivitySubcomponent
          .Builder {
    private ExtraInfoActivity seedInstance;

    @Override
    public AllActivityModule_ContributeExtraInfoActivityInjector.ExtraInfoActivitySubcomponent
        build() {
      if (seedInstance == null) {
        throw new IllegalStateException(
            ExtraInfoActivity.class.getCanonicalName() + " must be set");
      }
      return new ExtraInfoActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(ExtraInfoActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Each injection yields a fresh DataCollectPresenter, so the four info screens never share a
   * presenter instance.
   */
  private final class ExtraInfoActivitySubcomponentImpl
      implements AllActivityModule_ContributeExtraInfoActivityInjector.ExtraInfoActivitySubcomponent {
    private ExtraInfoActivity seedInstance;

    private ExtraInfoActivitySubcomponentImpl(ExtraInfoActivitySubcomponentBuilder builder) {
      initialize(builder);
    }

    private DataCollectContract.View getView() {
      return ExtraInfoActivityModule_ProvideViewFactory.proxyProvideView(seedInstance);
    }

    private DataCollectPresenter getDataCollectPresenter() {
      return new DataCollectPresenter(getView());
    }

    @SuppressWarnings("unchecked")
    private void initialize(final ExtraInfoActivitySubcomponentBuilder builder) {
      this.seedInstance = builder.seedInstance;
    }

    @Override
    public void inject(ExtraInfoActivity activity) {
      injectExtraInfoActivity(activity);
    }

    private ExtraInfoActivity injectExtraInfoActivity(ExtraInfoActivity instance) {
      BaseInjectActivity_MembersInjector.injectSupportFragmentInjector(
          instance, getSupportFragmentInjector());
      BaseInjectActivity_MembersInjector.injectFrameworkFragmentInjector(
          instance, getFrameworkFragmentInjector());
      BaseActivity_MembersInjector.injectPresenter(instance, getDataCollectPresenter());
      return instance;
    }
  }

  /**
   * Builder for StateActivity.
   */
  private final class StateActivitySubcomponentBuilder
      extends AllActivityModule_ContributeStateActivityInjector.StateActivitySubcomponent
          .Builder {
    private StateActivity seedInstance;

    @Override
    public AllActivityModule_ContributeStateActivityInjector.StateActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(
            StateActivity.class.getCanonicalName() + " must be set");
      }
      return new StateActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(StateActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * StateActivity is injected with a StatePresenter. The three State*Fragment subcomponents below
   * also create StatePresenter, each bound to its own seed's view, so the activity and those
   * fragments get separate presenter instances.
   */
  private final class StateActivitySubcomponentImpl
      implements AllActivityModule_ContributeStateActivityInjector.StateActivitySubcomponent {
    private StateActivity seedInstance;

    private StateActivitySubcomponentImpl(StateActivitySubcomponentBuilder builder) {
      initialize(builder);
    }

    /**
     * StateContract.View for the activity comes from StateActivityModule; each fragment
     * subcomponent uses a different module for the same interface.
     */
    private StateContract.View getView() {
      return StateActivityModule_ProvideViewFactory.proxyProvideView(seedInstance);
    }

    private StatePresenter getStatePresenter() {
      return new StatePresenter(getView());
    }

    @SuppressWarnings("unchecked")
    private void initialize(final StateActivitySubcomponentBuilder builder) {
      this.seedInstance = builder.seedInstance;
    }

    @Override
    public void inject(StateActivity activity) {
      injectStateActivity(activity);
    }

    private StateActivity injectStateActivity(StateActivity instance) {
      BaseInjectActivity_MembersInjector.injectSupportFragmentInjector(
          instance, getSupportFragmentInjector());
      BaseInjectActivity_MembersInjector.injectFrameworkFragmentInjector(
          instance, getFrameworkFragmentInjector());
      BaseActivity_MembersInjector.injectPresenter(instance, getStatePresenter());
      return instance;
    }
  }

  /**
   * Builder for BrandsActivity.
   */
  private final class BrandsActivitySubcomponentBuilder
      extends AllActivityModule_ContributeBrandsActivityInjector.BrandsActivitySubcomponent
          .Builder {
    private BrandsActivity seedInstance;

    @Override
    public AllActivityModule_ContributeBrandsActivityInjector.BrandsActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(
            BrandsActivity.class.getCanonicalName() + " must be set");
      }
      return new BrandsActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(BrandsActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Subcomponent for BrandsActivity; it creates BrandsPresenter with BrandsContract.View taken
   * from the seed.
   */
  private final class BrandsActivitySubcomponentImpl
      implements AllActivityModule_ContributeBrandsActivityInjector.BrandsActivitySubcomponent {
    private BrandsActivity seedInstance;

    private BrandsActivitySubcomponentImpl(BrandsActivitySubcomponentBuilder builder) {
      initialize(builder);
    }

    private BrandsContract.View getView() {
      return BrandsActivityModule_ProvideViewFactory.proxyProvideView(seedInstance);
    }

    private BrandsPresenter getBrandsPresenter() {
      return new BrandsPresenter(getView());
    }

    @SuppressWarnings("unchecked")
    private void initialize(final BrandsActivitySubcomponentBuilder builder) {
      this.seedInstance = builder.seedInstance;
    }

    @Override
    public void inject(BrandsActivity activity) {
      injectBrandsActivity(activity);
    }

    private BrandsActivity injectBrandsActivity(BrandsActivity instance) {
      BaseInjectActivity_MembersInjector.injectSupportFragmentInjector(
          instance, getSupportFragmentInjector());
      BaseInjectActivity_MembersInjector.injectFrameworkFragmentInjector(
          instance, getFrameworkFragmentInjector());
      BaseActivity_MembersInjector.injectPresenter(instance, getBrandsPresenter());
      return instance;
    }
  }

  /**
   * Builder for PaySuccessActivity, the last entry put into the activity map.
   */
  private final class PaySuccessActivitySubcomponentBuilder
      extends AllActivityModule_ContributePaySuccessActivityInjector
          .PaySuccessActivitySubcomponent.Builder {
    private PaySuccessActivity seedInstance;

    @Override
    public AllActivityModule_ContributePaySuccessActivityInjector
            .PaySuccessActivitySubcomponent
        build() {
      if (seedInstance == null) {
        throw new IllegalStateException(
            PaySuccessActivity.class.getCanonicalName() + " must be set");
      }
      return new PaySuccessActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(PaySuccessActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Subcomponent for PaySuccessActivity; it binds a new PaySuccessPresenter to the seeded
   * activity's view.
   */
  private final class PaySuccessActivitySubcomponentImpl
      implements AllActivityModule_ContributePaySuccessActivityInjector
          .PaySuccessActivitySubcomponent {
    private PaySuccessActivity seedInstance;

    private PaySuccessActivitySubcomponentImpl(PaySuccessActivitySubcomponentBuilder builder) {
      initialize(builder);
    }

    private PaySuccessContract.View getView() {
      return PaySuccessActivityModule_ProvideViewFactory.proxyProvideView(seedInstance);
    }

    private PaySuccessPresenter getPaySuccessPresenter() {
      return new PaySuccessPresenter(getView());
    }

    @SuppressWarnings("unchecked")
    private void initialize(final PaySuccessActivitySubcomponentBuilder builder) {
      this.seedInstance = builder.seedInstance;
    }

    @Override
    public void inject(PaySuccessActivity activity) {
      injectPaySuccessActivity(activity);
    }

    /**
     * Same dispatcher-then-presenter injection as every other activity subcomponent in this
     * component.
     */
    private PaySuccessActivity injectPaySuccessActivity(PaySuccessActivity instance) {
      BaseInjectActivity_MembersInjector.injectSupportFragmentInjector(
          instance, getSupportFragmentInjector());
      BaseInjectActivity_MembersInjector.injectFrameworkFragmentInjector(
          instance, getFrameworkFragmentInjector());
      BaseActivity_MembersInjector.injectPresenter(instance, getPaySuccessPresenter());
      return instance;
    }
  }

  /**
   * Builder for HomeFragment, a support fragment. The support-fragment dispatcher reaches it
   * through homeFragmentSubcomponentBuilderProvider.
   */
  private final class HomeFragmentSubcomponentBuilder
      extends AllFragmentModule_ContributeHomeFragmentInjector.HomeFragmentSubcomponent.Builder {
    private HomeFragment seedInstance;

    @Override
    public AllFragmentModule_ContributeHomeFragmentInjector.HomeFragmentSubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(HomeFragment.class.getCanonicalName() + " must be set");
      }
      return new HomeFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(HomeFragment instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Fragment subcomponents set only the presenter, through BaseFragment_MembersInjector; no
   * fragment dispatchers are installed on fragments.
   */
  private final class HomeFragmentSubcomponentImpl
      implements AllFragmentModule_ContributeHomeFragmentInjector.HomeFragmentSubcomponent {
    private HomeFragment seedInstance;

    private HomeFragmentSubcomponentImpl(HomeFragmentSubcomponentBuilder builder) {
      initialize(builder);
    }

    private HomeContract.View getView() {
      return HomeFragmentModule_ProvideViewFactory.proxyProvideView(seedInstance);
    }

    private HomePresenter getHomePresenter() {
      return new HomePresenter(getView());
    }

    @SuppressWarnings("unchecked")
    private void initialize(final HomeFragmentSubcomponentBuilder builder) {
      this.seedInstance = builder.seedInstance;
    }

    @Override
    public void inject(HomeFragment fragment) {
      injectHomeFragment(fragment);
    }

    /**
     * One member is injected: a new HomePresenter bound to the seeded fragment's view.
     */
    private HomeFragment injectHomeFragment(HomeFragment instance) {
      BaseFragment_MembersInjector.injectPresenter(instance, getHomePresenter());
      return instance;
    }
  }

  /**
   * Builder for MineFragment; null seeds are rejected as in the activity builders.
   */
  private final class MineFragmentSubcomponentBuilder
      extends AllFragmentModule_ContributeMineFragmentInjector.MineFragmentSubcomponent.Builder {
    private MineFragment seedInstance;

    @Override
    public AllFragmentModule_ContributeMineFragmentInjector.MineFragmentSubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(MineFragment.class.getCanonicalName() + " must be set");
      }
      return new MineFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(MineFragment instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Subcomponent for MineFragment; it creates MinePresenter from MineContract.View supplied by
   * MineFragmentModule.
   */
  private final class MineFragmentSubcomponentImpl
      implements AllFragmentModule_ContributeMineFragmentInjector.MineFragmentSubcomponent {
    private MineFragment seedInstance;

    private MineFragmentSubcomponentImpl(MineFragmentSubcomponentBuilder builder) {
      initialize(builder);
    }

    private MineContract.View getView() {
      return MineFragmentModule_ProvideViewFactory.proxyProvideView(seedInstance);
    }

    private MinePresenter getMinePresenter() {
      return new MinePresenter(getView());
    }

    @SuppressWarnings("unchecked")
    private void initialize(final MineFragmentSubcomponentBuilder builder) {
      this.seedInstance = builder.seedInstance;
    }

    @Override
    public void inject(MineFragment fragment) {
      injectMineFragment(fragment);
    }

    private MineFragment injectMineFragment(MineFragment instance) {
      BaseFragment_MembersInjector.injectPresenter(instance, getMinePresenter());
      return instance;
    }
  }

  /**
   * Builder for QrFragment.
   */
  private final class QrFragmentSubcomponentBuilder
      extends AllFragmentModule_ContributeQrFragmentInjector.QrFragmentSubcomponent.Builder {
    private QrFragment seedInstance;

    @Override
    public AllFragmentModule_ContributeQrFragmentInjector.QrFragmentSubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(QrFragment.class.getCanonicalName() + " must be set");
      }
      return new QrFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(QrFragment instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Subcomponent for QrFragment; a new QrPresenter per injection, bound to the seeded fragment.
   */
  private final class QrFragmentSubcomponentImpl
      implements AllFragmentModule_ContributeQrFragmentInjector.QrFragmentSubcomponent {
    private QrFragment seedInstance;

    private QrFragmentSubcomponentImpl(QrFragmentSubcomponentBuilder builder) {
      initialize(builder);
    }

    private QrContract.View getView() {
      return QrFragmentModule_ProvideViewFactory.proxyProvideView(seedInstance);
    }

    private QrPresenter getQrPresenter() {
      return new QrPresenter(getView());
    }

    @SuppressWarnings("unchecked")
    private void initialize(final QrFragmentSubcomponentBuilder builder) {
      this.seedInstance = builder.seedInstance;
    }

    @Override
    public void inject(QrFragment fragment) {
      injectQrFragment(fragment);
    }

    private QrFragment injectQrFragment(QrFragment instance) {
      BaseFragment_MembersInjector.injectPresenter(instance, getQrPresenter());
      return instance;
    }
  }

  /**
   * Builder for StateFailedFragment.
   */
  private final class StateFailedFragmentSubcomponentBuilder
      extends AllFragmentModule_ContributeStateFailedFragmentInjector
          .StateFailedFragmentSubcomponent.Builder {
    private StateFailedFragment seedInstance;

    @Override
    public AllFragmentModule_ContributeStateFailedFragmentInjector
            .StateFailedFragmentSubcomponent
        build() {
      if (seedInstance == null) {
        throw new IllegalStateException(
            StateFailedFragment.class.getCanonicalName() + " must be set");
      }
      return new StateFailedFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(StateFailedFragment instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Shares StateContract.View and StatePresenter with StateActivity. The view here comes from
   * StateFailedFragmentModule applied to the fragment seed.
   */
  private final class StateFailedFragmentSubcomponentImpl
      implements AllFragmentModule_ContributeStateFailedFragmentInjector
          .StateFailedFragmentSubcomponent {
    private StateFailedFragment seedInstance;

    private StateFailedFragmentSubcomponentImpl(StateFailedFragmentSubcomponentBuilder builder) {
      initialize(builder);
    }

    private StateContract.View getView() {
      return StateFailedFragmentModule_ProvideViewFactory.proxyProvideView(seedInstance);
    }

    private StatePresenter getStatePresenter() {
      return new StatePresenter(getView());
    }

    @SuppressWarnings("unchecked")
    private void initialize(final StateFailedFragmentSubcomponentBuilder builder) {
      this.seedInstance = builder.seedInstance;
    }

    @Override
    public void inject(StateFailedFragment fragment) {
      injectStateFailedFragment(fragment);
    }

    private StateFailedFragment injectStateFailedFragment(StateFailedFragment instance) {
      BaseFragment_MembersInjector.injectPresenter(instance, getStatePresenter());
      return instance;
    }
  }

  /**
   * Builder for StateCommitSuccessFragment.
   */
  private final class StateCommitSuccessFragmentSubcomponentBuilder
      extends AllFragmentModule_ContributeStateCommitSuccessFragmentInjector
          .StateCommitSuccessFragmentSubcomponent.Builder {
    private StateCommitSuccessFragment seedInstance;

    @Override
    public AllFragmentModule_ContributeStateCommitSuccessFragmentInjector
            .StateCommitSuccessFragmentSubcomponent
        build() {
      if (seedInstance == null) {
        throw new IllegalStateException(
            StateCommitSuccessFragment.class.getCanonicalName() + " must be set");
      }
      return new StateCommitSuccessFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(StateCommitSuccessFragment instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Second state fragment; StatePresenter is bound to the view that
   * StateCommitSuccessFragmentModule makes from this seed.
   */
  private final class StateCommitSuccessFragmentSubcomponentImpl
      implements AllFragmentModule_ContributeStateCommitSuccessFragmentInjector
          .StateCommitSuccessFragmentSubcomponent {
    private StateCommitSuccessFragment seedInstance;

    private StateCommitSuccessFragmentSubcomponentImpl(
        StateCommitSuccessFragmentSubcomponentBuilder builder) {
      initialize(builder);
    }

    private StateContract.View getView() {
      return StateCommitSuccessFragmentModule_ProvideViewFactory.proxyProvideView(seedInstance);
    }

    private StatePresenter getStatePresenter() {
      return new StatePresenter(getView());
    }

    @SuppressWarnings("unchecked")
    private void initialize(final StateCommitSuccessFragmentSubcomponentBuilder builder) {
      this.seedInstance = builder.seedInstance;
    }

    @Override
    public void inject(StateCommitSuccessFragment fragment) {
      injectStateCommitSuccessFragment(fragment);
    }

    private StateCommitSuccessFragment injectStateCommitSuccessFragment(
        StateCommitSuccessFragment instance) {
      BaseFragment_MembersInjector.injectPresenter(instance, getStatePresenter());
      return instance;
    }
  }

  /**
   * Builder for StatePayFragment, the last support fragment in the map.
   */
  private final class StatePayFragmentSubcomponentBuilder
      extends AllFragmentModule_ContributeStatePayFragmentInjector.StatePayFragmentSubcomponent
          .Builder {
    private StatePayFragment seedInstance;

    @Override
    public AllFragmentModule_ContributeStatePayFragmentInjector.StatePayFragmentSubcomponent
        build() {
      if (seedInstance == null) {
        throw new IllegalStateException(
            StatePayFragment.class.getCanonicalName() + " must be set");
      }
      return new StatePayFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(StatePayFragment instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Third state fragment. Like the other two, it injects only a StatePresenter, here with the view
   * from StatePayFragmentModule.
   */
  private final class StatePayFragmentSubcomponentImpl
      implements AllFragmentModule_ContributeStatePayFragmentInjector.StatePayFragmentSubcomponent {
    private StatePayFragment seedInstance;

    private StatePayFragmentSubcomponentImpl(StatePayFragmentSubcomponentBuilder builder) {
      initialize(builder);
    }

    private StateContract.View getView() {
      return StatePayFragmentModule_ProvideViewFactory.proxyProvideView(seedInstance);
    }

    private StatePresenter getStatePresenter() {
      return new StatePresenter(getView());
    }

    @SuppressWarnings("unchecked")
    private void initialize(final StatePayFragmentSubcomponentBuilder builder) {
      this.seedInstance = builder.seedInstance;
    }

    @Override
    public void inject(StatePayFragment fragment) {
      injectStatePayFragment(fragment);
    }

    private StatePayFragment injectStatePayFragment(StatePayFragment instance) {
      BaseFragment_MembersInjector.injectPresenter(instance, getStatePresenter());
      return instance;
    }
  }

  /**
   * Public builder for the root component; it holds the single required module.
   */
  public static final class Builder {
    /**
     * Null until myAppModule(...) is called; build() refuses to proceed while it is null.
     */
    private MyAppModule myAppModule;

    /**
     * Private, so instances come only from DaggerMyAppComponent.builder().
     */
    private Builder() {}

    /**
     * Checks the module, then constructs the component. For example, builder().build() without
     * myAppModule throws IllegalStateException naming MyAppModule.
     */
    public MyAppComponent build() {
      if (myAppModule == null) {
        throw new IllegalStateException(MyAppModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerMyAppComponent(this);
    }

    /**
     * Rejects null through Preconditions.checkNotNull, which throws NullPointerException. A second
     * call replaces the first module. Returns this so the call can be chained before build().
     */
    public Builder myAppModule(MyAppModule myAppModule) {
      this.myAppModule = Preconditions.checkNotNull(myAppModule);
      return this;
    }
  }
}
