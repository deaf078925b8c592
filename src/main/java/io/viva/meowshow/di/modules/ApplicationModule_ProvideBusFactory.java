/*
 * Factory that supplies the Bus by calling ApplicationModule.provideBus on every get, with no
 * caching in this class, and turns a null result into a NullPointerException so callers never
 * receive null.
 */
package io.viva.meowshow.di.modules;

import com.squareup.otto.Bus;

import dagger.internal.Factory;

public final class ApplicationModule_ProvideBusFactory implements Factory<Bus> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideBusFactory(ApplicationModule module) {  
    // This check runs only when the JVM has assertions enabled.
    assert module != null;
    this.module = module;
  }

  @Override
  public Bus get() {  
    Bus provided = module.provideBus();
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<Bus> create(ApplicationModule module) {  
    return new ApplicationModule_ProvideBusFactory(module);
  }
}
