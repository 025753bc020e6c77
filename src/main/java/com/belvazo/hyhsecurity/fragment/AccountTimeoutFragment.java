/*
 * Fills the bind-form fragment for an account that has not logged in for a long time. newInstance
 * stores a phone number in the arguments, initVariable reads it back, and setFixNumber writes it
 * into the phone field and disables that field. The request comes from the activity listener's
 * getRefreshRequest, and confirmation always reports onRefreshSuccess back to that listener.
 */
package com.belvazo.hyhsecurity.fragment;

import android.os.Bundle;
import androidx.core.content.ContextCompat;

import com.belvazo.hyhcore.entity.JsonRequest.ThirdAccountLoginRequest;
import com.belvazo.hyhsecurity.R;

public class AccountTimeoutFragment extends BaseBindFragment {

    public static final String PHONENUMBER_KEY = "phonenumberkey";
    private String mPhonenumber;

    public static AccountTimeoutFragment newInstance(String phonenumber) {
        AccountTimeoutFragment fragment = new AccountTimeoutFragment();
        Bundle bundle = new Bundle();
        bundle.putString(PHONENUMBER_KEY,phonenumber);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initVariable(Bundle bundle) {
        super.initVariable(bundle);
        // With no arguments the number stays null, and setFixNumber then leaves the field
        // editable.
        if (bundle!=null){
            mPhonenumber = bundle.getString(PHONENUMBER_KEY);
        }
    }

    @Override
    public ThirdAccountLoginRequest fragmentGetRequest() {
        return mActivityListener.getRefreshRequest();
    }

    @Override
    public void doOnConfirmSuccess(boolean isSuccess) {
        // The isSuccess flag is ignored; onRefreshSuccess is called whatever value is passed.
        mActivityListener.onRefreshSuccess();
    }

    @Override
    protected void setFixNumber() {
        // The field is filled only when both the view and the number exist, so an early call, or
        // one without a number, changes nothing.
        if (mETPhoneNumber!=null && mPhonenumber!=null){
            mETPhoneNumber.setText(mPhonenumber);
            mETPhoneNumber.setTextColor(ContextCompat.getColor(getContext(),R.color.color_686868));
            mETPhoneNumber.setEnabled(false);
        }
    }

    @Override
    public String getTopHintText() {
        return "您已长时间未通过该账号登录，请进行短信随机码验证，再次登录。";
    }
}
