/*
 * Wraps raw server response text as an IOException so HyhResult.fromException can parse it later.
 */
package com.belvazo.hyhcore.kernel.net

import java.io.IOException

class HyhRemoteException(var hyhResult: String) : IOException(hyhResult)
