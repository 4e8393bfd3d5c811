/*
 * Asks the Play review API for review info and, only if that request succeeds, launches the in-app
 * review flow over the given activity; failures are only logged.
 */
package com.smart.printer.print.photos.documents.printing.pictures.utils

import android.app.Activity
import android.util.Log
import com.google.android.play.core.review.ReviewManagerFactory

class RatingHandler(private var activity: Activity) {

    fun showRatingPopup() {
        val manager = ReviewManagerFactory.create(activity)
        val request = manager.requestReviewFlow()
        request.addOnCompleteListener { task ->
            if (task.isSuccessful) {
                val reviewInfo = task.result
                // The listener below only marks the end of the flow, and the code reads no review
                // outcome from it.
                val flow = manager.launchReviewFlow(activity, reviewInfo)
                flow.addOnCompleteListener {
                    // The flow has finished.
                    Log.i("Rating", "showRatingPopup: completed")
                }
            } else {
                // There was some problem, continue without the review.
                Log.e("Rating", "Error requesting review flow: ${task.exception}")
            }
        }


    }
}
