// Stand-in for Play Core review (ReviewManagerFactory): requests succeed; each launched flow is counted in `launched` (read by tests).
package com.google.android.play.core.review;

import android.app.Activity;
import android.content.Context;
import com.google.android.play.core.tasks.Task;

public class ReviewManagerFactory {
    public static int launched;

    public static ReviewManager create(Context context) {
        return new ReviewManager() {
            public Task<ReviewInfo> requestReviewFlow() { return new Task<>(new ReviewInfo()); }

            public Task<Void> launchReviewFlow(Activity activity, ReviewInfo reviewInfo) {
                launched++;
                return new Task<>(null);
            }
        };
    }
}
