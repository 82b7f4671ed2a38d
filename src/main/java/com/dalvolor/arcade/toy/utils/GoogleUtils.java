/*
 * Holds one process-wide purchase helper and a repeating timer that looks for unconsumed purchases
 * while the payment screen is not open. Both startCheckGoogleOrder and getGooglePlayHelper create
 * the shared GooglePayOrderUtils lazily, so whichever runs first decides which activity it holds.
 */
package com.dalvolor.arcade.toy.utils;

import android.app.Activity;

import com.dalvolor.arcade.toy.CEApp;
import com.dalvolor.arcade.toy.MainActivity;
import com.dalvolor.arcade.toy.pay.PayActivity;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.concurrent.TimeUnit;

public class GoogleUtils {

    private Disposable mDisposable;
    private static GoogleUtils sInstance;

    private GoogleUtils() {

    }

    public static GoogleUtils getInstance() {
        if (sInstance == null) {
            sInstance = new GoogleUtils();
        }
        return sInstance;
    }

    /**
     * Start the interval check of google order
     */
    public void startCheckGoogleOrder(Activity activity) {
        // Disposes the previous timer so repeated calls leave only one poll running.
        if (mDisposable != null) {
            mDisposable.dispose();
        }
        if (googlePlayHelper == null) {
            googlePlayHelper = new GooglePayOrderUtils(activity);
        }
        // First tick after 5 seconds, then every 540 seconds; the error handler only swallows the
        // error, which still ends the stream.
        mDisposable = Observable.interval(5, 540, TimeUnit.SECONDS)
                .compose(ThreadUtils.io2Main())
                .subscribe(interval -> {
                    // Skipped while a PayActivity is on the activity stack, keeping the poll out
                    // of an active payment; passing false stops it from starting a purchase when
                    // nothing is owned.
                    if (ActivityStackUtils.getActivity(PayActivity.class) == null) {
                        googlePlayHelper.queryPurchasesAsync(false);
                    }
                }, throwable -> {
                });
    }


    /**
     * Returns false until the application instance exists.
     */
    public static boolean isGoogleAvailable() {
        CEApp instance = CEApp.getInstance();
        if (instance == null) {
            return false;
        } else {
            GoogleApiAvailability googleApiAvailability = GoogleApiAvailability.getInstance();
            int result = googleApiAvailability.isGooglePlayServicesAvailable(instance);
            return result == ConnectionResult.SUCCESS;
        }
    }

    private GooglePayOrderUtils googlePlayHelper;

    /**
     * Returns null when no helper exists yet and no MainActivity is found on the stack.
     */
    public GooglePayOrderUtils getGooglePlayHelper() {
        if (googlePlayHelper == null) {
            Activity activity = ActivityStackUtils.getActivity(MainActivity.class);
            if (activity != null) {
                googlePlayHelper = new GooglePayOrderUtils(activity);
            }
        }
        return googlePlayHelper;
    }

}
