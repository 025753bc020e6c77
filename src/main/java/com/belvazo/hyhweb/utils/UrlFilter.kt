/*
 * Returns 1 for handled action URLs and 0 for all others.
 */
package com.belvazo.hyhweb.utils

object UrlFilter {
  // returns 1 for urls matching the handled patterns, 0 otherwise
  @JvmStatic
  fun shouldIntercept(url: String?): Int {
    // The regex must match the whole string, so listener=aliPay counts only at the very end. A
    // null url throws here.
    if (url!!.matches(".*listener=(operatePage|doInOrOut|submitMember|changeMember|openPackageReturnInfo|submitPage|aliPay|payByteCoinPage|submitBookNCODE|saveFlowTransfer)$".toRegex())
      || url.contains("/biz/handle") || url.contains("/member/hyscore/exchange")) {
      return 1
    } else {
      return 0
    }
  }
}
