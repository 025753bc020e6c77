/*
 * Declares the data access contract for MemberInfo, adding a lookup by member id to BaseDao.
 */
package com.belvazo.hyhcore.storage.db;

import com.belvazo.hyhcore.entity.MemberInfo;

public interface MemberInfoDao extends BaseDao<MemberInfo> {
    public MemberInfo findMember(int memberId);
}
