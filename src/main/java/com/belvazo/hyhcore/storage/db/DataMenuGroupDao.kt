/*
 * Stores a menu group together with its whole tree of menu items, and reads it back. Every write
 * path goes through save. Save first clears the group's existing item rows and group row by
 * enName. It then inserts the group and the flattened item tree, all inside one transaction. Reads
 * go through getMenuGroupAndItems and are converted back with toDataMenuGroup.
 */
package com.belvazo.hyhcore.storage.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.belvazo.hyhcore.menu.model.MenuGroupAndItems
import com.belvazo.hyhcore.menu.model.DataMenuGroup
import com.belvazo.hyhcore.menu.model.DataMenu
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

@Dao
abstract class DataMenuGroupDao : BaseDao<DataMenuGroup> {

    /**
     * Routed through save, so an insert also clears the group's previous items instead of
     * appending to them.
     */
    override suspend fun insert(obj: DataMenuGroup) = save(obj)

    /**
     * Items are deleted by their group column and the group by its name column, both matched on
     * enName.
     */
    override suspend fun delete(obj: DataMenuGroup) {
        deleteMenuItemsByGroupName(obj.enName)
        deleteMenuGroupByName(obj.enName)
    }

    override suspend fun deleteAll(vararg obj: DataMenuGroup) {
        obj.forEach { delete(it) }
    }

    override suspend fun insertAll(vararg obj: DataMenuGroup) {
        obj.forEach { save(it) }
    }

    @Transaction
    override suspend fun save(obj: DataMenuGroup) {
        // Clearing first removes items that are missing from the new tree, which REPLACE inserts
        // alone would leave behind.
        delete(obj)
        insertMenuGroup(obj)
        // Collect the top-level items together with all of their nested descendants
        val list = withContext(Dispatchers.Default) {
            // For children A (whose child B has child C) and D, the map gives [[B, C], []].
            // Flattening that gives [B, C], and adding the children yields [B, C, A, D].
            obj.children.map {
                flatten(it)
            }.flatten() + obj.children
        }
        // The whole tree goes in one batch; under REPLACE, a later item with the same key as an
        // earlier one overwrites it.
        insertMenuItems(list)
    }

    /**
     * Null when no group row has this name; otherwise the joined result is converted back into a
     * group.
     */
    suspend fun getMenuGroupByName(name: String): DataMenuGroup? = getMenuGroupAndItems(name)?.toDataMenuGroup()

    @Query("DELETE FROM ${MenuContract.MenuItem.TABLE_NAME} WHERE ${MenuContract.MenuItem.COL_GROUP} = :name")
    abstract suspend fun deleteMenuItemsByGroupName(name: String)

    @Query("DELETE FROM ${MenuContract.MenuGroupInfo.TABLE_NAME} WHERE ${MenuContract.MenuGroupInfo.COL_NAME} = :name")
    abstract suspend fun deleteMenuGroupByName(name: String)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    protected abstract suspend fun insertMenuGroup(menuGroupInfo: DataMenuGroup)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    protected abstract suspend fun insertMenuItems(menuItems: List<DataMenu>)

    /**
     * The transaction lets Room read the group row and any rows it loads for MenuGroupAndItems as
     * one consistent snapshot.
     */
    @Transaction
    @Query("SELECT * FROM ${MenuContract.MenuGroupInfo.TABLE_NAME} WHERE ${MenuContract.MenuGroupInfo.COL_NAME} = :name")
    abstract suspend fun getMenuGroupAndItems(name: String): MenuGroupAndItems?

    companion object {
        // Recursively collects all descendants of the given item
        private fun flatten(parent: DataMenu): List<DataMenu> {
            // Depth-first pre-order: each child comes before its own descendants. The parent
            // itself is left out, and a leaf yields an empty list.
            val list = arrayListOf<DataMenu>()
            for (item in parent.children) {
                list.add(item)
                list.addAll(flatten(item))
            }
            return list
        }
    }
}
