package com.belvazo.hyhcore.storage.db

/**
 * Table and column names of the users table (see HyhDatabase_Impl).
 */
object UserContract {
    object Switcher {
        const val TABLE_NAME = "users"
    }
}

/**
 * Table and column names of the menu tables: menugroup (one row per group) and menu (its items).
 */
object MenuContract {
    object MenuGroupInfo {
        const val TABLE_NAME = "menugroup"
        const val COL_NAME = "enName"
    }

    object MenuItem {
        const val TABLE_NAME = "menu"
        const val COL_GROUP = "groupEnName"
    }
}

/**
 * Table and column names of the SearchHistory table.
 */
object SearchHistoryContract {
    const val TABLE_NAME = "SearchHistory"
    const val COL_USER_ID = "userId"
    const val COL_QUERY = "keyword"
}

/**
 * The database's type converters: every column of its tables is an INTEGER, REAL or TEXT that
 * SQLite stores as is, so none is declared.
 */
class GlobalConverter
