/*
 * Declares saving a CommProfile and looking one up by the user's int id.
 */
package com.belvazo.hyhcore.storage.db;

import com.belvazo.hyhcore.entity.CommProfile;

public interface CommProfileDao extends BaseDao<CommProfile> {

    void saveProfile(CommProfile commProfile);

    CommProfile getProfile(int userId);
}
