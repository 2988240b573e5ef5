package com.solderio.hearth.monitor.helpers

import android.app.Activity
import com.google.android.gms.tasks.Task
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory

/**
 * Requests the review flow on every call; Play decides whether a dialog actually appears. A failed
 * request is ignored silently.
 */
fun showRateDialogIfNeeded(activity: Activity) {
    // Initialize the ReviewManager
    val manager: ReviewManager = ReviewManagerFactory.create(activity)

    // Request a review flow
    val request: Task<ReviewInfo> = manager.requestReviewFlow()
    request.addOnCompleteListener { task ->
        if (task.isSuccessful) {
            // If the request is successful, get the ReviewInfo object
            val reviewInfo: ReviewInfo = task.result

            // Launch the review flow
            val flow: Task<Void> = manager.launchReviewFlow(activity, reviewInfo)
            flow.addOnCompleteListener {
                // Nothing to do once the flow finishes
            }
        }
    }
}
