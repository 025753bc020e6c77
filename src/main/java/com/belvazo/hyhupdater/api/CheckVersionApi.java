package com.belvazo.hyhupdater.api;

import com.belvazo.hyhupdater.entity.CheckVersionRequest;
import com.belvazo.hyhupdater.entity.CheckVersionResponse;

import io.reactivex.r;

import retrofit2.w.l;

/**
 * 更新检测接口。
 */
public interface CheckVersionApi {

    /**
     * The path has no leading slash, so it resolves against the Retrofit base URL.
     */
    @l("intf/version/check")
    r<CheckVersionResponse> checkVersion(@retrofit2.w.a CheckVersionRequest request);

}
