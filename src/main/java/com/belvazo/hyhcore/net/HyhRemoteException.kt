/*
 * IOException whose message is the remote result string it also keeps in hyhResult.
 */
package com.belvazo.hyhcore.net

import java.io.IOException

class HyhRemoteException(var hyhResult: String)
    : IOException(hyhResult)
