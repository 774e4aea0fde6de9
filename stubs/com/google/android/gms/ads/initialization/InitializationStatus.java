// Stand-in for Google Mobile Ads (InitializationStatus): the status handed to the init callback.
package com.google.android.gms.ads.initialization;

public interface InitializationStatus {
}
