/*
 * Stand-in for the initialisation status of Google Mobile Ads (not served here): nothing reads it.
 */
package com.google.android.gms.ads.initialization;

public interface InitializationStatus {
}
