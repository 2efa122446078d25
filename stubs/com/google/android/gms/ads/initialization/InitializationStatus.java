// Stand-in for the ad SDK's initialization status, which the registries do not serve.
package com.google.android.gms.ads.initialization;

public class InitializationStatus {
}
