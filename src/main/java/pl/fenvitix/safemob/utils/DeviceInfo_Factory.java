package pl.fenvitix.safemob.utils;

import android.content.Context;

import javax.inject.Provider;

public final class DeviceInfo_Factory implements Provider<DeviceInfo> {
    private final Provider<Context> contextProvider;

    public DeviceInfo_Factory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public DeviceInfo get() {
        return newInstance(contextProvider.get());
    }

    public static DeviceInfo_Factory create(Provider<Context> contextProvider) {
        return new DeviceInfo_Factory(contextProvider);
    }

    public static DeviceInfo newInstance(Context context) {
        return new DeviceInfo(context);
    }
}
