// Stand-in for WebEngage's LifeCycleCallbacks (com.webengage:android-sdk is not served): the type of an SDK life-cycle listener; the app calls none of its methods.
package com.webengage.sdk.android.callbacks;

/**
 * Empty here; the SDK's interface declares life-cycle methods.
 */
public interface LifeCycleCallbacks {
}
