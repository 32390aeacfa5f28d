/*
 * Lets the injector serve AppConfig: get calls AppModule.provideAppConfig, which builds an
 * AppConfigImpl from the module context, and throws NullPointerException on a null result.
 * AppModule registers it inside SingletonProvider.
 */
package app.di.providers;

import com.joom.lightsaber.Injector;
import java.util.Objects;

import device.AppConfig;

public class AppConfigProviderFactory implements javax.inject.Provider {
  private final Injector injector;
  private final AppModule module;

  public AppConfigProviderFactory(AppModule module,
      Injector injector) {
    this.injector = injector;
    this.module = module;
  }

  @Override
  public Object get() {
    AppConfig appConfig = module.provideAppConfig();
    Objects.requireNonNull(appConfig, "Provider method returned null");
    return appConfig;
  }
}
