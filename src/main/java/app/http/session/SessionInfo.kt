/*
 * Identifies a session by secondId and callSid, with equality over both fields and a factory whose
 * create fixes secondId to "0".
 */
package app.http.session

open class SessionInfo(
    val secondId: String,
    val callSid: String
) {
    /**
     * Hashes the concatenation, so equal objects hash alike; ("0","12") and ("01","2") also share
     * a hash, and equals still tells them apart.
     */
    override fun hashCode(): Int =  (secondId + callSid).hashCode()

    override fun equals(other: Any?): Boolean {
        if (other !== this) {
            if (other is SessionInfo) {
                return other.callSid == this.callSid && other.secondId == this.secondId
            }

            return false
        } else {
            return true
        }
    }

    companion object Factory {
        private val EMPTY: SessionInfo = create("")

        fun getEmpty(): SessionInfo = EMPTY

        fun create(callSid: String): SessionInfo = SessionInfo("0", callSid)
    }
}
