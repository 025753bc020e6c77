/*
 * Response body for a batch sync that adds to BaseResponse a list of HyhMenuGroup entries, read
 * and replaced through a plain getter and setter.
 */
package com.belvazo.hyhcore.entity.JsonResponse;

import com.belvazo.hyhcore.entity.HyhMenuGroup;

import java.util.List;

public class BatchSyncResponseYA extends BaseResponse {

    private List<HyhMenuGroup> batchmenutuple;

    public List<HyhMenuGroup> getBatchmenutuple() {
        return batchmenutuple;
    }

    public void setBatchmenutuple(List<HyhMenuGroup> batchmenutuple) {
        this.batchmenutuple = batchmenutuple;
    }
}
