/*
 * Room database contract declaring six abstract DAO getters; HyhDatabase_Impl builds each DAO
 * lazily and defines the tables they work on.
 */
package com.belvazo.hyhcore.kernel.db;

import android.arch.persistence.room.RoomDatabase;

public abstract class HyhDatabase extends RoomDatabase {
    public abstract CommProfileDao getCommProfileDao();

    public abstract HyhMenuGroupDao getHyhMenuGroupDao();

    public abstract HyhMenuDao getHyhMenuDao();

    public abstract HyhUserDao getHyhUserDao();

    public abstract MemberDao getMemberDao();

    public abstract SecurityMeasureDao getSecurityMeasureDao();
}
