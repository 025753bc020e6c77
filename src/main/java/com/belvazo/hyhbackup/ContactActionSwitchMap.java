/*
 * Holds a lookup table from ContactSyncManager.ContactAction ordinals to small case numbers,
 * filled once when the class loads.
 */
package com.belvazo.hyhbackup;

import com.chinamobile.icloud.im.sync.platform.ContactSyncManager;

/**
 * Maps ContactAction ordinals to switch case indices.
 */
public final class ContactActionSwitchMap {
    /**
     * The array is sized to the enum's value count. Read, add, update and delete map to 1 through
     * 4, and any other constant keeps the default 0.
     */
    public static final int[] $SwitchMap$com$chinamobile$icloud$im$sync$platform$ContactSyncManager$ContactAction = new int[ContactSyncManager.ContactAction.values().length];

    static {
        $SwitchMap$com$chinamobile$icloud$im$sync$platform$ContactSyncManager$ContactAction[ContactSyncManager.ContactAction.CONTACT_ACTION_READ.ordinal()] = 1;
        $SwitchMap$com$chinamobile$icloud$im$sync$platform$ContactSyncManager$ContactAction[ContactSyncManager.ContactAction.CONTACT_ACTION_ADD.ordinal()] = 2;
        $SwitchMap$com$chinamobile$icloud$im$sync$platform$ContactSyncManager$ContactAction[ContactSyncManager.ContactAction.CONTACT_ACTION_UPDATE.ordinal()] = 3;
        $SwitchMap$com$chinamobile$icloud$im$sync$platform$ContactSyncManager$ContactAction[ContactSyncManager.ContactAction.CONTACT_ACTION_DELETE.ordinal()] = 4;
    }
}
