// Stand-in for the AppLovin SDK class com.applovin.sdk.AppLovinSdkConfiguration.
package com.applovin.sdk;

/** What the SDK hands its initialization listener; the app reads none of it. */
public final class AppLovinSdkConfiguration {

    AppLovinSdkConfiguration() {
    }
}
