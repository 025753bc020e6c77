package com.belvazo.librv.compare;

/**
 * 偏移量测量接口
 */
public interface Measurer<T> {

    /**
     * @param target   目标item数据
     * @param position 目标item在列表中的位置
     * @return 偏移量
     */
    int measure(T target, int position);
}
