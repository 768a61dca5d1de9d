/*
 * Dagger members injector for TimberRemoteTree: it holds one provider per injected field.
 * injectMembers pulls a value from each provider and assigns it through the matching static
 * method. The static methods write straight into the tree's fields, so those fields must stay
 * visible from this package. Each injectMembers call asks every provider again, so whether trees
 * share instances depends on how the providers are scoped.
 */
package pl.fenvitix.safemob.utils.logger;

import android.content.SharedPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

import pl.fenvitix.safemob.managers.LicenseManager;
import pl.fenvitix.safemob.managers.LocationManager;
import pl.fenvitix.safemob.utils.NetworkStateManager;

public final class TimberRemoteTree_MembersInjector implements MembersInjector<TimberRemoteTree> {
	  /**
	   * Providers are only asked for values when injectMembers runs, not at construction.
	   */
	  private final Provider<EventBus> eventBusProvider;
	  private final Provider<NetworkStateManager> networkStateManagerProvider;
	  private final Provider<LocationManager> locationManagerProvider;
	  private final Provider<SharedPreferences> sharedPreferencesProvider;
	  private final Provider<LicenseManager> licenseManagerProvider;
	public TimberRemoteTree_MembersInjector(Provider<EventBus> eventBusProvider,
			Provider<NetworkStateManager> networkStateManagerProvider,
			Provider<LocationManager> locationManagerProvider,
			Provider<SharedPreferences> sharedPreferencesProvider,
			Provider<LicenseManager> licenseManagerProvider) {
		this.eventBusProvider = eventBusProvider;
		this.networkStateManagerProvider = networkStateManagerProvider;
		this.locationManagerProvider = locationManagerProvider;
		this.sharedPreferencesProvider = sharedPreferencesProvider;
		this.licenseManagerProvider = licenseManagerProvider;
	}
	  /**
	   * Factory matching the constructor; arguments are positional and must follow the provider
	   * order.
	   */
	  public static MembersInjector<TimberRemoteTree> create(
	      Provider<EventBus> eventBusProvider,
	      Provider<NetworkStateManager> networkStateManagerProvider,
	      Provider<LocationManager> locationManagerProvider,
	      Provider<SharedPreferences> sharedPreferencesProvider,
	      Provider<LicenseManager> licenseManagerProvider) {
	    return new TimberRemoteTree_MembersInjector(
	        eventBusProvider, networkStateManagerProvider, locationManagerProvider, sharedPreferencesProvider, licenseManagerProvider);
	  }
	  /**
	   * Overwrites any existing value without checks, so a null from a provider reaches the field
	   * as null.
	   */
	  public static void injectEventBus(TimberRemoteTree instance, EventBus eventBus) {
	    instance.eventBus = eventBus;
	  }

	  public static void injectLicenseManager(TimberRemoteTree instance, LicenseManager licenseManager) {
	    instance.licenseManager = licenseManager;
	  }
	  
	  public static void injectLocationManager(TimberRemoteTree instance, LocationManager locationManager) {
	    instance.locationManager = locationManager;
	  }
	  public static void injectNetworkStateManager(
	      TimberRemoteTree instance, NetworkStateManager networkStateManager) {
	    instance.networkStateManager = networkStateManager;
	  }

	  public static void injectSharedPreferences(
	      TimberRemoteTree instance, SharedPreferences sharedPreferences) {
	    instance.sharedPreferences = sharedPreferences;
	  }
	  /**
	   * Sets all five fields, each from a fresh get() on its provider; a tree passed here has
	   * every one of those fields replaced, including ones set earlier.
	   */
	  @Override
	  public void injectMembers(TimberRemoteTree instance) {
	    injectEventBus(instance, eventBusProvider.get());
	    injectNetworkStateManager(instance, networkStateManagerProvider.get());
	    injectLocationManager(instance, locationManagerProvider.get());
	    injectSharedPreferences(instance, sharedPreferencesProvider.get());
	    injectLicenseManager(instance, licenseManagerProvider.get());
	  }
}
