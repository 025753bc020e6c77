package com.belvazo.hyhcore.entity.JsonResponse;

/**
 * <p>描述：上传分享记录</p>
 */
public class CommitShareRecordResponse {
}
