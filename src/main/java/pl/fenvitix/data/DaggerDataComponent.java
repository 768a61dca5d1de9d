/*
 * Builds every DataComponent dependency from a single DataModule. initialize creates one provider
 * per dependency and wraps each in DoubleCheck, so the first get() builds the value and later
 * calls return that same instance. Dependencies are handed to factories as providers, so building
 * is deferred until a getter first needs a value. The accessor methods call get() on their
 * provider, except updateLocalizationProviderManager, which builds a fresh instance on every call.
 * A Builder carrying a DataModule is the only way to obtain the component.
 */
package pl.fenvitix.data;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

import org.joda.time.format.DateTimeFormatter;

import pl.fenvitix.data.managers.AlertLocalizationProviderManager;
import pl.fenvitix.data.managers.AlertLocalizationProviderManager_Factory;
import pl.fenvitix.data.managers.AlertsManager;
import pl.fenvitix.data.managers.AlertsManager_Factory;
import pl.fenvitix.data.managers.ApplicationProviderManager;
import pl.fenvitix.data.managers.ApplicationProviderManager_Factory;
import pl.fenvitix.data.managers.ConfigurationManager;
import pl.fenvitix.data.managers.ConfigurationManager_Factory;
import pl.fenvitix.data.managers.GroupsProviderManager;
import pl.fenvitix.data.managers.GroupsProviderManager_Factory;
import pl.fenvitix.data.managers.LocationProviderManager;
import pl.fenvitix.data.managers.LocationProviderManager_Factory;
import pl.fenvitix.data.managers.UpdateLocalizationProviderManager;
import pl.fenvitix.data.managers.UpdateLocalizationProviderManager_Factory;
import pl.fenvitix.data.utils.SmsBlock;
import pl.fenvitix.data.utils.SmsBlock_Factory;

public final class DaggerDataComponent implements DataComponent {
  /**
   * Every provider field is assigned once in initialize, and each wraps its factory in DoubleCheck
   * for per-component caching.
   */
  private Provider<Context> provideContextProvider;

  private Provider<Gson> provideGsonProvider;

  private Provider<LocationProviderManager> locationProviderManagerProvider;

  private Provider<ApplicationProviderManager> applicationProviderManagerProvider;

  private Provider<GroupsProviderManager> groupsProviderManagerProvider;

  private Provider<String> providesDeviceIdProvider;

  private Provider<SharedPreferences> provideSharedPreferencesProvider;

  private Provider<EventBus> provideEventBusProvider;

  private Provider<ConfigurationManager> configurationManagerProvider;

  private Provider<AlertLocalizationProviderManager> alertLocalizationProviderManagerProvider;

  private Provider<com.securepreferences.SecurePreferences> provideSecurePreferencesProvider;

  private Provider<DateTimeFormatter> provideDateTimeFormatterProvider;

  private Provider<AlertsManager> alertsManagerProvider;

  private Provider<SmsBlock> smsBlockProvider;

  /**
   * Private, so instances come only from Builder.build(), which has already checked the module.
   */
  private DaggerDataComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // The context provider comes first because most of the factories below take it.
    this.provideContextProvider = dagger.internal.DoubleCheck.provider(DataModule_ProvideContextFactory.create(builder.dataModule));
    this.provideGsonProvider = dagger.internal.DoubleCheck.provider(DataModule_ProvideGsonFactory.create(builder.dataModule));
    this.locationProviderManagerProvider = dagger.internal.DoubleCheck.provider(LocationProviderManager_Factory.create(provideContextProvider, provideGsonProvider));
    this.applicationProviderManagerProvider = dagger.internal.DoubleCheck.provider(ApplicationProviderManager_Factory.create(provideContextProvider, provideGsonProvider));
    this.groupsProviderManagerProvider = dagger.internal.DoubleCheck.provider(GroupsProviderManager_Factory.create(provideContextProvider, provideGsonProvider));
    // Caching here means the lookup, hashing and saving in DataModule.providesDeviceId run at most
    // once per component.
    this.providesDeviceIdProvider = dagger.internal.DoubleCheck.provider(DataModule_ProvidesDeviceIdFactory.create(builder.dataModule, provideContextProvider));
    this.provideSharedPreferencesProvider = dagger.internal.DoubleCheck.provider(DataModule_ProvideSharedPreferencesFactory.create(builder.dataModule, provideContextProvider));
    this.provideEventBusProvider = dagger.internal.DoubleCheck.provider(DataModule_ProvideEventBusFactory.create(builder.dataModule));
    this.configurationManagerProvider = dagger.internal.DoubleCheck.provider(ConfigurationManager_Factory.create(provideContextProvider, locationProviderManagerProvider, applicationProviderManagerProvider, groupsProviderManagerProvider, provideGsonProvider, providesDeviceIdProvider, provideSharedPreferencesProvider, provideEventBusProvider));
    this.alertLocalizationProviderManagerProvider = dagger.internal.DoubleCheck.provider(AlertLocalizationProviderManager_Factory.create(provideContextProvider));
    // DataModule.providesDeviceId creates its own SecurePreferences rather than using this cached
    // one.
    this.provideSecurePreferencesProvider = dagger.internal.DoubleCheck.provider(DataModule_ProvideSecurePreferencesFactory.create(builder.dataModule, provideContextProvider));
    this.provideDateTimeFormatterProvider = dagger.internal.DoubleCheck.provider(DataModule_ProvideDateTimeFormatterFactory.create(builder.dataModule));
    this.alertsManagerProvider = dagger.internal.DoubleCheck.provider(AlertsManager_Factory.create(provideContextProvider));
    this.smsBlockProvider = dagger.internal.DoubleCheck.provider(SmsBlock_Factory.create(configurationManagerProvider, provideContextProvider));
  }

  @Override
  public AlertLocalizationProviderManager alertLocalizationProviderManager() {
    // DoubleCheck builds the manager on the first call, and every later call returns that same
    // instance; the accessors below follow this pattern except updateLocalizationProviderManager.
    return alertLocalizationProviderManagerProvider.get();
  }

  @Override
  public AlertsManager alertManager() {
    return alertsManagerProvider.get();
  }

  @Override
  public ApplicationProviderManager applicationProviderManager() {
    return applicationProviderManagerProvider.get();
  }

  @Override
  public ConfigurationManager configurationManager() {
    return configurationManagerProvider.get();
  }

  @Override
  public DateTimeFormatter dateTimeFormatter() {
    return provideDateTimeFormatterProvider.get();
  }

  @Override
  public String deviceId() {
    return providesDeviceIdProvider.get();
  }

  @Override
  public EventBus eventbus() {
    // Cached on top of EventBus.getDefault(), so this returns the bus seen on the first call.
    return provideEventBusProvider.get();
  }

  @Override
  public GroupsProviderManager groupsProviderManager() {
    return groupsProviderManagerProvider.get();
  }

  @Override
  public Gson gson() {
    // Cached, so the managers built here that take a Gson share one instance, even though the
    // module builds a new one per call.
    return provideGsonProvider.get();
  }

  @Override
  public LocationProviderManager locationProviderManager() {
    return locationProviderManagerProvider.get();
  }

  @Override
  public Context provideContext() {
    return provideContextProvider.get();
  }

  @Override
  public com.securepreferences.SecurePreferences provideSecurePreferences() {
    return provideSecurePreferencesProvider.get();
  }

  @Override
  public SharedPreferences provideSharedPreferences() {
    return provideSharedPreferencesProvider.get();
  }

  @Override
  public SmsBlock smsBlock() {
    return smsBlockProvider.get();
  }

  @Override
  public UpdateLocalizationProviderManager updateLocalizationProviderManager() {
    // Not cached: each call builds a new UpdateLocalizationProviderManager around the shared
    // context.
    return UpdateLocalizationProviderManager_Factory.newInstance(provideContextProvider.get());
  }

  /**
   * Collects the DataModule that build() requires; this is the only way to create the component.
   */
  public static final class Builder {
    private DataModule dataModule;

    private Builder() {
    }

    public Builder dataModule(DataModule dataModule) {
      // Rejects null at once with a NullPointerException instead of failing later in initialize.
      this.dataModule = Preconditions.checkNotNull(dataModule);
      return this;
    }

    public DataComponent build() {
      // Throws IllegalStateException when dataModule() was never called, so initialize never sees
      // a null module.
      Preconditions.checkBuilderRequirement(dataModule, DataModule.class);
      return new DaggerDataComponent(this);
    }
  }
}
