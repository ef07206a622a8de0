// Stand-in for the AppLovin MAX SDK (com.applovin:applovin-sdk): AppLovinSdkConfiguration.
package com.applovin.sdk;

public class AppLovinSdkConfiguration {
}
