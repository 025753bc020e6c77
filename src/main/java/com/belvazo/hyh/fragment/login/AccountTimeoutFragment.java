/*
 * Login step shown when an account has gone long without logging in, asking the user to verify
 * with an SMS code. newInstance puts the phone number into the arguments and initVariable reads it
 * back. setFixNumber writes it into the inherited phone field, recolours it and locks it. The
 * request and the success handling are passed on to mActivityListener.
 */
package com.belvazo.hyh.fragment.login;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;

import com.belvazo.hyh.R;
import com.belvazo.hyhcore.entity.JsonRequest.ThirdAccountLoginRequest;

/**
 * 参数传递的是手机号码
 */

public class AccountTimeoutFragment extends BaseBindFragment {
    public static final String PHONENUMBER_KEY="phonenumberkey";

    private String mPhonenumber;

    public static AccountTimeoutFragment newInstance(String phonenumber){
        AccountTimeoutFragment fragment=new AccountTimeoutFragment();
        Bundle args=new Bundle();
        args.putString(PHONENUMBER_KEY, phonenumber);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initVariable(Bundle args) {
        super.initVariable(args);
        // With no arguments, mPhonenumber stays null and setFixNumber leaves the field editable.
        if(args!=null){
            mPhonenumber=args.getString(PHONENUMBER_KEY);
        }
    }

    @Override
    public ThirdAccountLoginRequest fragmentGetRequest() {
        return mActivityListener.getRefreshRequest();
    }

    @Override
    public void doOnConfirmSuccess(boolean isAuthCode) {
        mActivityListener.onRefreshSuccess();
    }

    @Override
    public String getTopHintText() {
        return "您已长时间未通过该账号登录，请进行短信随机码验证，再次登录。";
    }

    @Override
    protected void setFixNumber(){
        // Both the inherited field and the number must exist; otherwise the field is left
        // unchanged.
        if(mETPhoneNumber!=null && mPhonenumber!=null){
            mETPhoneNumber.setText(mPhonenumber);
            mETPhoneNumber.setTextColor(ContextCompat.getColor(getContext(), R.color.color_686868));
            mETPhoneNumber.setEnabled(false);
        }
    }
}
