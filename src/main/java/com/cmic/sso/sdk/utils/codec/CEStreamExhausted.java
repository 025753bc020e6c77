package com.cmic.sso.sdk.utils.codec;

import java.io.IOException;

/**
 * 输入流读完，编码结束
 */
public class CEStreamExhausted extends IOException {
}
