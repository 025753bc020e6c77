/*
 * Declares the service's Retrofit endpoints, relative to the base URL that RemoteHelper builds its
 * Retrofit instance with, and RemoteHelper.apiService creates the implementation. Two call styles
 * sit side by side: suspend functions return the decoded body directly and throw on failure, while
 * Rx functions return a Single or Completable that runs the request only when subscribed. Request
 * bodies and typed results go through the Gson converter registered in RemoteHelper. Some paths
 * are declared twice with different result types or call styles, so a server change to such a path
 * affects both declarations.
 */
package com.belvazo.hyhcore.net

import com.belvazo.hyhcore.entity.CommProfile
import com.belvazo.hyhcore.entity.JsonRequest.ActHandleRequest
import com.belvazo.hyhcore.entity.JsonRequest.CommitShareRecordRequest
import com.belvazo.hyhcore.entity.JsonRequest.FileUploadRequest
import com.belvazo.hyhcore.entity.JsonRequest.ModifyMemberInfoRequest
import com.belvazo.hyhcore.entity.JsonRequest.QueryAccountSummaryRequest
import com.belvazo.hyhcore.entity.JsonRequest.QueryMemberCommonInfoRequest
import com.belvazo.hyhcore.entity.JsonRequest.QueryShareCodeRequest
import com.belvazo.hyhcore.entity.JsonRequest.QueryUserInfoRequest
import com.belvazo.hyhcore.entity.JsonRequest.QueryUserOperRequest
import com.belvazo.hyhcore.entity.JsonRequest.QueryVCoinRequest
import com.belvazo.hyhcore.entity.JsonRequest.QueryVCoinSummaryRequest
import com.belvazo.hyhcore.entity.JsonRequest.TickRequest
import com.belvazo.hyhcore.entity.JsonRequest.UserValidityRequest
import com.belvazo.hyhcore.entity.JsonResponse.ActHandleResponse
import com.belvazo.hyhcore.entity.JsonResponse.QueryUserInfoResponse
import com.belvazo.hyhcore.entity.JsonResponse.QueryUserOperResponse
import com.belvazo.hyhcore.entity.JsonResponse.QueryVCoinResponse
import com.belvazo.hyhcore.entity.JsonResponse.QueryVCoinSummaryResponse
import com.belvazo.hyhcore.entity.JsonResponse.ShareCodeResponse
import com.belvazo.hyhcore.entity.JsonResponse.UserValidityResponse
import com.belvazo.hyhcore.entity.MemberInfo
import com.belvazo.hyhcore.entity.JsonRequest.ModifyUserOperRequest
import com.belvazo.hyhcore.entity.JsonRequest.ThirdAccountLoginRequest
import com.belvazo.hyhcore.entity.JsonRequest.UserInfoModifyRequest
import com.belvazo.hyhcore.entity.JsonResponse.ThirdAccountLoginResponse
import com.belvazo.hyhcore.entity.JsonRequest.ContactDownStreamRequest
import com.belvazo.hyhcore.entity.JsonRequest.ContactModifyRequest
import com.belvazo.hyhcore.entity.JsonResponse.ContactDownStreamResponse
import com.belvazo.hyhcore.entity.JsonRequest.QueryVCoinRuleRequest
import com.belvazo.hyhcore.entity.JsonRequest.VCoinExchangeRequest
import com.belvazo.hyhcore.entity.JsonRequest.VCoinPrecheckRequest
import com.belvazo.hyhcore.entity.JsonResponse.QueryVCoinRuleResponse
import com.belvazo.hyhcore.entity.UserAccountSummary
import io.reactivex.Completable
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

/**
 * Without this, Kotlin exposes Map<String, String> to reflection as a wildcard type, and Retrofit
 * would look up converters for that wildcard type instead of the plain declared types.
 */
@JvmSuppressWildcards
interface ApiService {

    /********************* H5 *********************/

    @GET("h5/token/sharecode")
    suspend fun getShareToken(): Map<String, String>

    /********************* 接口请求 *********************/

    @POST("intf/user/vcoin/detail")
    fun queryVCoinDetail(@Body query: QueryVCoinRequest): Single<QueryVCoinResponse>

    /**
     * Same vcoin area as queryVCoinDetail but a separate path, request and response; the Single
     * emits exactly one decoded response or an error.
     */
    @POST("intf/user/vcoin")
    fun queryVCoinSummary(@Body query: QueryVCoinSummaryRequest): Single<QueryVCoinSummaryResponse>

    /** The game's friend lists (GameActivity's bridge). */
    @POST("intf/contact/downstream")
    fun fetchContacts(@Body request: ContactDownStreamRequest): Single<ContactDownStreamResponse>

    /**
     * A Completable only reports success or error, so whatever body the server returns is not
     * decoded into a type.
     */
    @POST("intf/contact/modify")
    fun modifyContact(@Body request: ContactModifyRequest): Completable

    /** The flow coin donation (FlowcoinDonateActivity): balances, rules, precheck, exchange. */
    @POST("intf/user/commprofile")
    fun queryAccountSummary(@Body request: QueryAccountSummaryRequest): Single<UserAccountSummary>

    /**
     * Rule lookup returns a typed response, unlike the precheck and exchange calls below.
     */
    @POST("intf/user/vcoin/rule")
    fun queryVCoinRule(@Body request: QueryVCoinRuleRequest): Single<QueryVCoinRuleResponse>

    /**
     * The precheck outcome is carried only by completion or error, with no payload to inspect.
     */
    @POST("intf/user/vcoin/precheck")
    fun precheckVCoin(@Body request: VCoinPrecheckRequest): Completable

    /**
     * Like precheckVCoin, success is signalled only by completion; failures arrive through
     * onError.
     */
    @POST("intf/user/vcoin/exchange")
    fun exchangeVCoin(@Body request: VCoinExchangeRequest): Completable

    /**
     * Suspend twin of queryOperPwdInfo on the same path; it returns the decoded body directly or
     * throws.
     */
    @POST("intf/user/operpwd/status")
    suspend fun queryOperPwdStatus(@Body request: QueryUserOperRequest): QueryUserOperResponse

    /**
     * The same call for Rx callers (the third-party account bindings: operpassinfotype 3).
     */
    @POST("intf/user/operpwd/status")
    fun queryOperPwdInfo(@Body request: QueryUserOperRequest): Single<QueryUserOperResponse>

    /**
     * Sets, changes or resets the operate code (the request's switchstatus).
     */
    @POST("intf/user/operpwd/mod")
    fun modifyOperPwd(@Body request: ModifyUserOperRequest): Completable

    /**
     * Resets or changes the service password (the request's operatetype).
     */
    @POST("intf/user/info/mod")
    fun modifyUserInfo(@Body request: UserInfoModifyRequest): Completable

    /**
     * Third-party sign-in, binding, re-verification and unbinding (the request's logintype).
     */
    @POST("intf/login/sns")
    fun loginThirdAccount(@Body request: ThirdAccountLoginRequest): Single<ThirdAccountLoginResponse>

    /**
     * From here on, each call is a suspend function that returns the decoded body, or discards it
     * when no return type is declared.
     */
    @POST("intf/user/name/check")
    suspend fun checkUserName(@Body request: UserValidityRequest): UserValidityResponse

    /**
     * Returns the decoded ShareCodeResponse for the request.
     */
    @POST("intf/share/code")
    suspend fun queryShareCode(@Body request: QueryShareCodeRequest): ShareCodeResponse

    /**
     * No return type, so only a failure surfaces to the caller, as a thrown exception.
     */
    @POST("intf/share/record")
    suspend fun commitShareRecord(@Body query: CommitShareRecordRequest)

    /**
     * Decodes straight into MemberInfo rather than a wrapper response type.
     */
    @POST("intf/member/commoninfo/qry")
    suspend fun queryMemberCommonInfo(@Body request: QueryMemberCommonInfoRequest): MemberInfo

    /**
     * Uses a member path with a user request type, decoded as QueryUserInfoResponse.
     */
    @POST("intf/member/info/qry")
    suspend fun queryMemberInfo(@Body request: QueryUserInfoRequest): QueryUserInfoResponse

    /**
     * The file travels inside the JSON request body, not as a multipart part.
     */
    @POST("intf/file/upload")
    suspend fun uploadFile(@Body request: FileUploadRequest)

    /**
     * Same path and request type as queryAccountSummary, but decoded as CommProfile instead of
     * UserAccountSummary, so both models must keep matching the one server response.
     */
    @POST("intf/user/commprofile")
    suspend fun queryCommProfile(@Body request: QueryAccountSummaryRequest): CommProfile

    /**
     * Returns an ActHandleResponse for the handled act.
     */
    @POST("intf/member/act/handle")
    suspend fun handleAct(@Body request: ActHandleRequest): ActHandleResponse

    /**
     * Like commitShareRecord, it declares no return type, so success has no payload.
     */
    @POST("intf/member/info/mod")
    suspend fun modifyMemberInfo(@Body request: ModifyMemberInfoRequest)

    /********************* 用户认证相关 *********************/

    @GET("h5/uauth/logout")
    suspend fun logout()

    /**
     * Posts a TickRequest and discards the body.
     */
    @POST("intf/uauth/tick")
    suspend fun tick(@Body request: TickRequest)
}
