package com.belvazo.hyhcore.entity

/**
 * A security measure of one user, one row per user and type in the SecurityMeasure table
 * (type 0: gesture code, 1: fingerprint); immuneCode is stored in the code column.
 */
data class SecurityMeasure(
        val userId: Int,
        val type: Int
) {
    var immuneCode: String? = null

    companion object {
        const val TABLE_NAME = "SecurityMeasure"
        const val COL_USER_ID = "userId"
        const val COL_TYPE = "type"
        const val COL_CODE = "code"
        /** The table keeps no separate flag: a measure marked deleted has its code cleared. */
        const val COL_DELETED = COL_CODE
    }
}
