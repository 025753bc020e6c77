package com.belvazo.hyhcore.entity.JsonResponse;

/**
 * Answer of intf/user/name/check: isdowngrade tells the number to sign in by the fallback SMS way.
 */
public class UserValidityResponse extends BaseResponse {
    private boolean isdowngrade;

    public boolean isIsdowngrade() {
        return isdowngrade;
    }

    public void setIsdowngrade(boolean isdowngrade) {
        this.isdowngrade = isdowngrade;
    }
}
