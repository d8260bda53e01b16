/*
 * Hands Dagger the Gson that MyAppModule.provideGson builds, either through a factory instance
 * (get) or with no factory object at all (proxyProvideGson). Both paths run the same Dagger null
 * check, which throws a NullPointerException with the given message if the module returns null.
 */
package com.tellezo.ssm.di.module;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MyAppModule_ProvideGsonFactory implements Factory<Gson> {
  private final MyAppModule module;

  public MyAppModule_ProvideGsonFactory(MyAppModule module) {
    this.module = module;
  }

  @Override
  public Gson get() {
    // A new Gson on every call; DaggerMyAppComponent wraps this factory in DoubleCheck.
    return Preconditions.checkNotNull(module.provideGson(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static MyAppModule_ProvideGsonFactory create(MyAppModule module) {
    return new MyAppModule_ProvideGsonFactory(module);
  }

  /**
   * Static entry point for callers that already hold the module instance; no factory object is
   * created.
   */
  public static Gson proxyProvideGson(MyAppModule instance) {
    return Preconditions.checkNotNull(instance.provideGson(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
