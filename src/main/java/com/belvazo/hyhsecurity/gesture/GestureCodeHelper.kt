/*
 * Keeps a hashed global gesture code in the "CommonInfo" shared preferences, and keeps per-user
 * immune codes derived from it as SecurityMeasure rows keyed by (userId, 0) in the local database.
 * saveGestureCode writes or clears the hash, and isGestureCodeMatch checks input against it.
 * setImmuneGestureCode, isUserImmuneFromGestureCode and removeImmuneGestureCode write, compare and
 * delete a user's row. The database calls run inside runBlocking on Dispatchers.IO, which blocks
 * the caller until they finish.
 */
@file:JvmName("GestureManager")

package com.belvazo.hyhsecurity.gesture

import android.content.Context
import com.belvazo.hyhcore.entity.HyhUser
import com.belvazo.hyhcore.entity.SecurityMeasure
import com.belvazo.hyhcore.prefs.getSharedPreferences
import com.belvazo.hyhcore.prefs.removePreference
import com.belvazo.hyhcore.prefs.savePreference
import com.belvazo.hyhcore.storage.db.cache.HyhDatabaseProvider
import com.belvazo.hyhcore.util.Md5Utils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking

/**
 * Returns false when no code is stored, because a hash never equals null.
 */
fun isGestureCodeMatch(context: Context, input: String): Boolean =
    Md5Utils.md5(input) == getGestureCode(context)

fun getGestureCode(context: Context): String? {
    val gestureCode = getSharedPreferences(context, "CommonInfo")
        .getString("GESTURE_CODE", null)
    "Global gestureCode = $gestureCode".logi()
    return gestureCode
}

/**
 * Build user specific immune code for gesture lock.
 */
fun buildUserImmuneCode(context: Context, userId: Int, immuneCode: String?): String? {
    // Appends the user id's digits to the already hashed global code and hashes the result again:
    // a stored hash "h" and userId 42 give the md5 of "h42". The result is null when no code is
    // passed or stored.
    val code = (immuneCode ?: getGestureCode(context))?.plus(userId)
    return code?.let { Md5Utils.md5(code) }
}

fun hasGestureCode(context: Context) = getGestureCode(context) != null

/**
 * Check if [user] is top possible immune to current global gesture code by matching
 * his/her immune code stored in local database.
 */
fun isUserImmuneFromGestureCode(context: Context, user: HyhUser): Boolean {
    // With no global code there is nothing to lock, so every user counts as immune.
    if (!hasGestureCode(context)) return true

    // comparing immune code
    buildUserImmuneCode(context, user.userId, null).let { immuneCode ->
        "immune code calculated for user ${user.userId} = $immuneCode".logi()

        val userCode = runBlocking(Dispatchers.IO) {
            val dao = HyhDatabaseProvider.getInstance(context).securityMeasureDao
                ?: return@runBlocking null

            val securityMeasure = dao.findSecurityMeasure(user.userId, 0)
            securityMeasure?.immuneCode
        }
        (userCode?.let { "immune code saved for user ${user.userId} = $it" }
                ?: "No immune code saved for user ${user.userId}").logi()

        // buildUserImmuneCode cannot be null here because a global code exists, so a missing row
        // or database gives false. Replacing the global code also makes every saved immune code
        // stop matching.
        return immuneCode == userCode
    }
}

fun removeImmuneGestureCode(context: Context, userId: Int) {
    val dao = HyhDatabaseProvider.getInstance(context).securityMeasureDao
    runBlocking(Dispatchers.IO) {
        dao.findSecurityMeasure(userId, 0)?.let {
            dao.delete(it)
        }
    }
}

fun saveGestureCode(context: Context, gestureCode: String?) {
    // Only the hash is persisted. Passing null removes the preference, which makes hasGestureCode
    // false.
    val md5Code = gestureCode?.let { Md5Utils.md5(gestureCode) }
    if (md5Code != null)
        savePreference(context, "GESTURE_CODE", md5Code, "CommonInfo")
    else
        removePreference(context, "GESTURE_CODE", "CommonInfo")
}

/**
 * Set the global static gesture code immune to user
 */
fun setImmuneGestureCode(context: Context, userId: Int) {
    val immuneCode = buildUserImmuneCode(context, userId, null)

    // Without a global code, no row is written.
    if (immuneCode != null) {
        // Persist to local database
        val securityMeasure = SecurityMeasure(userId, 0)
        securityMeasure.immuneCode = immuneCode
        "Saving securityMeasure: $securityMeasure".logi()

        runBlocking(Dispatchers.IO) {
            HyhDatabaseProvider.getInstance(context).securityMeasureDao.save(securityMeasure)
        }
    }
}
