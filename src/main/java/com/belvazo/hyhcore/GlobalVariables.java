package com.belvazo.hyhcore;

/**
 * Process-wide values that screens share.
 */
public class GlobalVariables {

    /**
     * When the sub-number list was last queried (epoch milliseconds); 0 until a query is recorded.
     */
    public static long hdhLastQueryTime;

}
