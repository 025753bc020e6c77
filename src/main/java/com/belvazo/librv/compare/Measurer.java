package com.belvazo.librv.compare;

/**
 * 偏移量测量接口
 */
public interface Measurer<T> {

    /**
     * @param target   目标item数据
     * @param arrayLen 作为比较的数据数组的长度
     * @return 偏移量
     */
    int measure(T target, int arrayLen);
}
