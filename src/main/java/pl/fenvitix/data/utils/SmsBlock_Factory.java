/*
 * Turns two providers into a provider of SmsBlock. Each get call asks both providers for their
 * current values and builds a new SmsBlock from them. Nothing is cached here, so any scoping is
 * decided by whoever wraps this factory.
 */
package pl.fenvitix.data.utils;

import android.content.Context;

import javax.inject.Provider;

import pl.fenvitix.data.managers.ConfigurationManager;

public final class SmsBlock_Factory implements Provider<SmsBlock> {
  private final Provider<ConfigurationManager> configurationManagerProvider;

  private final Provider<Context> contextProvider;

  public SmsBlock_Factory(Provider<ConfigurationManager> configurationManagerProvider,
      Provider<Context> contextProvider) {
    this.configurationManagerProvider = configurationManagerProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public SmsBlock get() {
    // Both providers are queried on every call, configuration manager first, and a new instance
    // results each time.
    return newInstance(configurationManagerProvider.get(), contextProvider.get());
  }

  public static SmsBlock_Factory create(Provider<ConfigurationManager> configurationManagerProvider,
      Provider<Context> contextProvider) {
    return new SmsBlock_Factory(configurationManagerProvider, contextProvider);
  }

  /**
   * Lets callers that already hold both values build an instance without going through the
   * providers.
   */
  public static SmsBlock newInstance(ConfigurationManager configurationManager, Context context) {
    return new SmsBlock(configurationManager, context);
  }
}
