package com.belvazo.hyhcore.menu.source

import android.content.Context
import android.util.LruCache
import com.belvazo.hyhcore.menu.MenuLabel
import com.belvazo.hyhcore.menu.model.DataMenuGroup
import com.belvazo.hyhcore.menu.model.MenuValidity
import com.belvazo.hyhcore.storage.db.HyhDatabase
import com.belvazo.hyhcore.storage.db.cache.HyhDatabaseProvider
import java.util.Date

/**
 * Data source from Room database
 */
class RoomMenuSource(
    private val database: HyhDatabase
) {

    constructor(context: Context) : this(HyhDatabaseProvider.getInstance(context))

    // holds at most 1024 * 128 entries
    private val cache = LruCache<String, DataMenuGroup>(1024 * 128)

    /**
     * Only Permanent and unexpired UntilTime groups count as valid; Immediate, Expired and any
     * other type are rejected.
     */
    private fun isValid(group: DataMenuGroup): Boolean = when(val validation = group.validDate()) {
        MenuValidity.Permanent -> true
        is MenuValidity.UntilTime -> validation.timeStamp >= System.currentTimeMillis()
        else -> false
    }

    /**
     * Get data from room database, return null if not available or outdated
     */
    suspend fun getMenu(label: MenuLabel): DataMenuGroup? {
        // The memory cache is checked first, and the database only on a miss, keyed by the label's
        // enName.
        val data = cache[label.enName] ?: database.dataMenuGroupDao.getMenuGroupByName(label.enName)
        when {
            data == null -> return null
            // Re-putting refreshes the entry's LRU position and caches database hits; invalid data
            // returns null even when it came from the cache.
            isValid(data) -> cache.put(label.enName, data)
            else -> return null
        }
        return data
    }

    /**
     * Save menu group to database and memory cache, expired data only to memory cache,
     * quit if is dynamic data
     * @see [warn]
     */
    suspend fun save(group: DataMenuGroup) {
        when(val validity = group.validDate()) {
            // Immediate groups are never stored anywhere.
            MenuValidity.Immediate -> return
            // use cache to store Expired menu
            MenuValidity.Expired -> {
                cache.put(group.enName, group)
                return
            }
            is MenuValidity.UntilTime -> warn { "Menu group ${group.enName} is valid until ${Date(validity.timeStamp)}" }
            else -> Unit
        }
        // Permanent, UntilTime and any other remaining types reach the database.
        database.dataMenuGroupDao.save(group)
        // also put in cache to accelerate access
        cache.put(group.enName, group)
    }

}
