/*
 * Checks that RatingHelpfulQueryText maps an up or down vote to the thanks string and only NoVote
 * to the helpful question. It compares resource ids rather than text, so it runs as a plain JUnit
 * test without Robolectric.
 */
package com.weldaza.fma.feature.reviews.presentation

import com.weldaza.fma.core.domain.UserRelationToReviewEntity
import com.weldaza.st.judemedicalcenter35641.R
import org.junit.Assert.assertEquals
import org.junit.Test

class RatingHelpfulQueryTextTest {

    @Test
    fun anyVoteThanksOtherwiseAsks() {
        assertEquals(R.string.feedback_thanks, RatingHelpfulQueryText(UserRelationToReviewEntity.UpVote))
        assertEquals(R.string.feedback_thanks, RatingHelpfulQueryText(UserRelationToReviewEntity.DownVote))
        assertEquals(R.string.rating_helpful_query, RatingHelpfulQueryText(UserRelationToReviewEntity.NoVote))
    }
}
