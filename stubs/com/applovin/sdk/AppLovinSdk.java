// Stand-in for the AppLovin SDK entry point: initialization does nothing but report back.
package com.applovin.sdk;

import android.content.Context;

public class AppLovinSdk {

    private static final AppLovinSdk instance = new AppLovinSdk();
    public String mediationProvider;

    public interface SdkInitializationListener {
        void onSdkInitialized(AppLovinSdkConfiguration configuration);
    }

    public static AppLovinSdk getInstance(Context context) {
        return instance;
    }

    public void setMediationProvider(String provider) {
        mediationProvider = provider;
    }

    public static void initializeSdk(Context context, SdkInitializationListener listener) {
        // The listener runs at once on the calling thread, unlike the SDK, which reports back
        // after its asynchronous initialization.
        listener.onSdkInitialized(new AppLovinSdkConfiguration());
    }
}
