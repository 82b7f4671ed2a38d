package com.dalvolor.arcade.toy.utils;

import android.app.Activity;

import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewException;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;

public class GoogleReviewUtils {
    /**
     * The outcome of the review flow is ignored, and Play decides whether a dialog appears at all.
     * A failed request is also ignored.
     */
    public static void showReview(Activity activity) {
        // In-App Review
        ReviewManager manager = ReviewManagerFactory.create(activity);
        Task<ReviewInfo> request = manager.requestReviewFlow();
        request.addOnCompleteListener(task -> {
            if (task.isSuccessful()) {
                // We can get the ReviewInfo object
                ReviewInfo reviewInfo = task.getResult();
                Task<Void> flow = manager.launchReviewFlow(activity, reviewInfo);
                flow.addOnCompleteListener(task1 -> {
                    // The result of the flow is ignored.
                });
            } else {
                // There was some problem, continue regardless of the result.
                int reviewErrorCode = ((ReviewException) task.getException()).getErrorCode();
            }
        });
    }
}
