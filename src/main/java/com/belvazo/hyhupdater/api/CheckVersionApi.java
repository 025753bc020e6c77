/*
 * Declares the Retrofit call that posts a version-check request as the JSON body and emits the
 * server's reply once.
 */
package com.belvazo.hyhupdater.api;

import com.belvazo.hyhupdater.entity.CheckVersionRequest;
import com.belvazo.hyhupdater.entity.CheckVersionResponse;

import io.reactivex.Single;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * 更新检测接口。
 */
public interface CheckVersionApi {

    @POST("intf/version/check")
    Single<CheckVersionResponse> checkVersion(@Body CheckVersionRequest request);

}
