/*
 * Click handler for the Next button: it hides the keyboard, strips separators from the typed
 * number, and then either starts the fragment's server validity check with a UserValidityCallback
 * or shows a toast asking for an 11-digit number.
 */
package com.belvazo.hyhauth.auth.fragment

import android.telephony.PhoneNumberUtils
import android.view.View
import android.widget.EditText
import com.belvazo.hyhauth.R
import com.belvazo.hyhauth.auth.AuthHelper
import com.belvazo.hyhcore.utils.CommonUtils
import com.belvazo.hyhlibrary.util.ToastUtils

internal class NextButtonListener(
        internal val fragment: PhoneNoQueryFragment,
        internal val view: View
) : View.OnClickListener {

    override fun onClick(origin: View) {
        AuthHelper.hideKeyboard(view.context)
        val phoneNo = PhoneNumberUtils.stripSeparators(
                fragment
                        .requireView()
                        .findViewById<EditText>(R.id.etPhoneNo)
                        .text
                        .toString())
        // A null result from stripSeparators does not equal true, so it goes to the toast branch.
        if (phoneNo?.let { CommonUtils.isValidPhoneNumber(it) } == true) {
            fragment.checkUserValidity(
                    origin.context,
                    phoneNo,
                    UserValidityCallback(phoneNo, fragment.disposables, this@NextButtonListener, origin))
        } else {
            ToastUtils.show(view.context, "请输入11位示例通信手机号码")
        }
    }
}
