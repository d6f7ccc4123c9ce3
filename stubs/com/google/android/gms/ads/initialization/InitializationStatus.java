/* Stand-in for the ads SDK (not rebuilt here): the status MobileAds.initialize hands back. */
package com.google.android.gms.ads.initialization;

public class InitializationStatus {
}
