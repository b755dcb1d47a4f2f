/*
 * Records whether the user voted a review up, down or not at all.
 */
package com.weldaza.fma.core.domain

/** The user's relation to a review. */
enum class UserRelationToReviewEntity {
    UpVote,
    DownVote,
    NoVote
}
