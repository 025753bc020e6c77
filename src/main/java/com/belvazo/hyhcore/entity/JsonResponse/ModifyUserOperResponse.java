package com.belvazo.hyhcore.entity.JsonResponse;

/**
 * <p>描述：个人资料修改回复bean</p>
 */
public class ModifyUserOperResponse {
}
