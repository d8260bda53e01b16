/*
 * Sets up the application: after the base setup it builds the Dagger component, injects this
 * instance and initialises the toast library.
 */
package com.tellezo.ssm;

import com.hjq.toast.ToastUtils;
import com.mwy.baselibrary.common.BaseApplication;
import com.tellezo.ssm.di.component.DaggerMyAppComponent;
import com.tellezo.ssm.di.module.MyAppModule;

public class MyApplication extends BaseApplication {

    public static MyApplication getInstance() {
        return (MyApplication) BaseApplication.getInstance();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        DaggerMyAppComponent.builder().myAppModule(new MyAppModule()).build().inject(this);
        // The toast library keeps this application, so this call must run before anything shows a
        // toast.
        ToastUtils.init(this);
    }
}
