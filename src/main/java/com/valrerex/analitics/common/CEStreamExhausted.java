package com.valrerex.analitics.common;

import java.io.IOException;

/**
 * Thrown by a StreamBlockEncoder subclass when its input has run out; encodeStream ends on it.
 */
public class CEStreamExhausted extends IOException {
}
