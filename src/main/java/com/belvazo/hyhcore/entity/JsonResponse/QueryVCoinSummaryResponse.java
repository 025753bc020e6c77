package com.belvazo.hyhcore.entity.JsonResponse;

/**
 * Answer of intf/user/vcoin: the user's vcoin total.
 */
public class QueryVCoinSummaryResponse extends BaseResponse {
    private double vcointotal;

    public double getVcointotal() {
        return vcointotal;
    }

    public void setVcointotal(double vcointotal) {
        this.vcointotal = vcointotal;
    }
}
