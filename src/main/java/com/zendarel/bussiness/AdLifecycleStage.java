package com.zendarel.bussiness;

/**
 * Declared in lifecycle order, so ordinal() runs from init to exit.
 */
public enum AdLifecycleStage {
    init,

    request,

    response,

    show,

    end,

    exit
};
