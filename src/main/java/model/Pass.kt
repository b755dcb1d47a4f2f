package model

import java.util.Date

/** A pass of the client's account; remaining and total count its visits. */
data class Pass(
    val name: String,
    val isUnlimited: Boolean,
    val remaining: Int,
    val total: Int,
    val expireDate: Date
)
