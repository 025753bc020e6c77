package com.belvazo.librv.layout.mapping;

/**
 * 偏移映射关系转换接口
 */
public interface SpanTransformer {

    /**
     * @param originPos 当前item的position
     * @return 需要偏移的距离
     */
    int transform(int originPos);
}
