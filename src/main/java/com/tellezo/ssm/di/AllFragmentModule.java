/*
 * Declares which support fragments can receive injection. Each @FragmentScope method makes Dagger
 * create a fragment-scoped subcomponent with the listed module and register its builder under the
 * fragment class. BaseFragmentComponent is offered as a further subcomponent. A fragment's
 * injection looks up its own class in that map and builds a fresh subcomponent for that instance.
 */
package com.tellezo.ssm.di;

import com.mwy.baselibrary.di.component.BaseFragmentComponent;
import com.mwy.baselibrary.di.scope.FragmentScope;
import com.tellezo.ssm.di.module.HomeFragmentModule;
import com.tellezo.ssm.di.module.MineFragmentModule;
import com.tellezo.ssm.di.module.QrFragmentModule;
import com.tellezo.ssm.di.module.StateCommitSuccessFragmentModule;
import com.tellezo.ssm.di.module.StateFailedFragmentModule;
import com.tellezo.ssm.di.module.StatePayFragmentModule;
import com.tellezo.ssm.ui.fragments.home.HomeFragment;
import com.tellezo.ssm.ui.fragments.mine.MineFragment;
import com.tellezo.ssm.ui.fragments.qr.QrFragment;
import com.tellezo.ssm.ui.main_logic.status.StateCommitSuccessFragment;
import com.tellezo.ssm.ui.main_logic.status.StateFailedFragment;
import com.tellezo.ssm.ui.main_logic.status.StatePayFragment;

import dagger.Module;
import dagger.android.ContributesAndroidInjector;

/**App内所有的Fragment模块*/
@Module(subcomponents = { BaseFragmentComponent.class })
public abstract class AllFragmentModule {

    // Fragment subcomponents are scoped with FragmentScope rather than ActivityScope, so their
    // scoped bindings live per fragment injection.
    @FragmentScope
    @ContributesAndroidInjector(modules = MineFragmentModule.class)
    abstract MineFragment contributeMineFragmentInjector();

    @FragmentScope
    @ContributesAndroidInjector(modules = HomeFragmentModule.class)
    abstract HomeFragment contributeHomeFragmentInjector();

    @FragmentScope
    @ContributesAndroidInjector(modules = QrFragmentModule.class)
    abstract QrFragment contributeQrFragmentInjector();

    @FragmentScope
    @ContributesAndroidInjector(modules = StateFailedFragmentModule.class)
    abstract StateFailedFragment contributeStateFailedFragmentInjector();

    @FragmentScope
    @ContributesAndroidInjector(modules = StatePayFragmentModule.class)
    abstract StatePayFragment contributeStatePayFragmentInjector();

    // Each fragment class may be listed once; adding a fragment that injects itself requires a
    // matching method here.
    @FragmentScope
    @ContributesAndroidInjector(modules = StateCommitSuccessFragmentModule.class)
    abstract StateCommitSuccessFragment contributeStateCommitSuccessFragmentInjector();
}
