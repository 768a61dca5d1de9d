package pl.fenvitix.data;

import android.content.Context;
import android.content.SharedPreferences;

import d.e.d.f_2;

import e.b.b_2;

import g.a.a;

import k.b.a.c_2;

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

/**
 * Builds the data graph from one DataModule. Each provider field is built once in initialize and
 * reused by the getters. Only updateLocalizationProviderManager calls a factory directly on each
 * call.
 */
public final class DaggerDataComponent implements DataComponent {
  private a<Context> provideContextProvider;

  private a<f_2> provideGsonProvider;

  private a<LocationProviderManager> locationProviderManagerProvider;

  private a<ApplicationProviderManager> applicationProviderManagerProvider;

  private a<GroupsProviderManager> groupsProviderManagerProvider;

  private a<String> providesDeviceIdProvider;

  private a<SharedPreferences> provideSharedPreferencesProvider;

  private a<c_2> provideEventBusProvider;

  private a<ConfigurationManager> configurationManagerProvider;

  private a<AlertLocalizationProviderManager> alertLocalizationProviderManagerProvider;

  private a<d.k.a> provideSecurePreferencesProvider;

  private a<DateTimeFormatter> provideDateTimeFormatterProvider;

  private a<AlertsManager> alertsManagerProvider;

  private a<SmsBlock> smsBlockProvider;

  private DaggerDataComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: create receives each field's current value. A provider assigned before its
   * inputs would be handed null, so every field here comes after the fields it takes.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // Context comes straight from the module's stored value. Most providers below take it as an
    // input.
    this.provideContextProvider = e.b.a.a(DataModule_ProvideContextFactory.create(builder.dataModule));
    this.provideGsonProvider = e.b.a.a(DataModule_ProvideGsonFactory.create(builder.dataModule));
    this.locationProviderManagerProvider = e.b.a.a(LocationProviderManager_Factory.create(provideContextProvider, provideGsonProvider));
    this.applicationProviderManagerProvider = e.b.a.a(ApplicationProviderManager_Factory.create(provideContextProvider, provideGsonProvider));
    this.groupsProviderManagerProvider = e.b.a.a(GroupsProviderManager_Factory.create(provideContextProvider, provideGsonProvider));
    // Needs only the context. DataModule reads its own preferences object for the id, not
    // provideSecurePreferencesProvider assigned further down.
    this.providesDeviceIdProvider = e.b.a.a(DataModule_ProvidesDeviceIdFactory.create(builder.dataModule, provideContextProvider));
    this.provideSharedPreferencesProvider = e.b.a.a(DataModule_ProvideSharedPreferencesFactory.create(builder.dataModule, provideContextProvider));
    this.provideEventBusProvider = e.b.a.a(DataModule_ProvideEventBusFactory.create(builder.dataModule));
    // Takes eight inputs, all assigned above. smsBlockProvider below depends on this field in
    // turn.
    this.configurationManagerProvider = e.b.a.a(ConfigurationManager_Factory.create(provideContextProvider, locationProviderManagerProvider, applicationProviderManagerProvider, groupsProviderManagerProvider, provideGsonProvider, providesDeviceIdProvider, provideSharedPreferencesProvider, provideEventBusProvider));
    this.alertLocalizationProviderManagerProvider = e.b.a.a(AlertLocalizationProviderManager_Factory.create(provideContextProvider));
    // The module builds a new object on each call, so this is never the instance providesDeviceId
    // used.
    this.provideSecurePreferencesProvider = e.b.a.a(DataModule_ProvideSecurePreferencesFactory.create(builder.dataModule, provideContextProvider));
    this.provideDateTimeFormatterProvider = e.b.a.a(DataModule_ProvideDateTimeFormatterFactory.create(builder.dataModule));
    this.alertsManagerProvider = e.b.a.a(AlertsManager_Factory.create(provideContextProvider));
    // Must stay after configurationManagerProvider, which it receives.
    this.smsBlockProvider = e.b.a.a(SmsBlock_Factory.create(configurationManagerProvider, provideContextProvider));
  }

  @Override
  public AlertLocalizationProviderManager alertLocalizationProviderManager() {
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
  public c_2 eventbus() {
    return provideEventBusProvider.get();
  }

  @Override
  public GroupsProviderManager groupsProviderManager() {
    return groupsProviderManagerProvider.get();
  }

  @Override
  public f_2 gson() {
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
  public d.k.a provideSecurePreferences() {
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
    // Not held in a field: every call goes through newInstance again with the current context.
    return UpdateLocalizationProviderManager_Factory.newInstance(provideContextProvider.get());
  }

  public static final class Builder {
    private DataModule dataModule;

    /**
     * Private; obtain through builder().
     */
    private Builder() {
    }

    public Builder dataModule(DataModule dataModule) {
      this.dataModule = b_2.b(dataModule);
      return this;
    }

    /**
     * There is no default module: DataModule has no no-argument constructor, so dataModule must be
     * called before build.
     */
    public DataComponent build() {
      b_2.a(dataModule, DataModule.class);
      return new DaggerDataComponent(this);
    }
  }
}
