/*
 * Defines the app-wide Dagger graph, combining dagger.android injection support with the app's
 * activity, fragment and app-level modules.
 */
package com.tellezo.ssm.di.component;

import com.google.gson.Gson;
import com.mwy.baselibrary.common.BaseApplication;
import com.tellezo.ssm.di.AllActivityModule;
import com.tellezo.ssm.di.AllFragmentModule;
import com.tellezo.ssm.di.module.MyAppModule;

import dagger.Component;
import dagger.android.AndroidInjectionModule;
import dagger.android.support.AndroidSupportInjectionModule;

import javax.inject.Singleton;

@Singleton
@Component(modules = {AndroidInjectionModule.class, AndroidSupportInjectionModule.class, AllActivityModule.class, AllFragmentModule.class, MyAppModule.class})
public interface MyAppComponent {

    //获取接口，讲项目中共用的对象注册进去
    Gson gson();
    //向dagger2的全局声明注入调用函数
    void inject(BaseApplication application);
}
