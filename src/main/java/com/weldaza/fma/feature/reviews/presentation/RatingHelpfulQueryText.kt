/*
 * Picks the string resource ID for a review's helpfulness text from the user's relation to that
 * review.
 */
package com.weldaza.fma.feature.reviews.presentation

import com.weldaza.fma.core.domain.UserRelationToReviewEntity
import com.weldaza.st.judemedicalcenter35641.R

internal object RatingHelpfulQueryText : (UserRelationToReviewEntity) -> Int {
    override fun invoke(data: UserRelationToReviewEntity): Int {
        return when (data) {
            // Either vote yields the thanks text; any other relation keeps the question.
            UserRelationToReviewEntity.UpVote, UserRelationToReviewEntity.DownVote -> R.string.feedback_thanks
            else -> R.string.rating_helpful_query
        }
    }
}
