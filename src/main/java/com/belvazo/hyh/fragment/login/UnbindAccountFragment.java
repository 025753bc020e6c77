/*
 * Sets up the shared bind form from BaseBindFragment for unlinking a third-party account.
 * newInstance puts a phone number and account type into the arguments, and initVariable reads them
 * back. setFixNumber fills the phone field with that number and locks it. The top hint names the
 * account type, and the request comes from the inherited host listener. On success a toast is
 * shown and the host's onUnbindSuccess is called.
 */
package com.belvazo.hyh.fragment.login;

import android.content.res.Resources;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;

import com.belvazo.hyh.R;
import com.belvazo.hyhcore.entity.JsonRequest.ThirdAccountLoginRequest;
import com.belvazo.hyhlibrary.util.Logger;
import com.belvazo.hyhlibrary.util.ToastUtils;

public class UnbindAccountFragment extends BaseBindFragment {
    public static final String USER_NAME_KEY = "usernamekey";
    public static final String TYPE_KEY = "typekey";

    private String mPhonenumber;
    private int mType;

    public static UnbindAccountFragment newInstance(String username, int type) {
        UnbindAccountFragment fragment = new UnbindAccountFragment();
        Bundle bundle = new Bundle();
        bundle.putString(USER_NAME_KEY, username);
        bundle.putInt(TYPE_KEY, type);
        fragment.setArguments(bundle);
        Logger.d("bind","unbind newInstance, number: " + username);
        return fragment;
    }


    @Override
    protected void initVariable(Bundle bundle) {
        super.initVariable(bundle);
        if (bundle != null) {
            // Missing keys leave the number null and the type 0; setFixNumber then leaves the
            // field editable.
            mPhonenumber = bundle.getString(USER_NAME_KEY);
            mType = bundle.getInt(TYPE_KEY);
            Logger.d("bind","unbind number: " + mPhonenumber);
        }
    }

    @Override
    public ThirdAccountLoginRequest fragmentGetRequest() {
        // Reads the request from the host instead of building it here.
        return mActivityListener.getUnbindRequest();
    }

    @Override
    public void doOnConfirmSuccess(boolean sucess) {
        ToastUtils.show(getContext(), "解绑账号成功");
        mActivityListener.onUnbindSuccess();
    }

    @Override
    public String getTopHintText() {
        String hint = "为解除您的手机号码与第三方账号的关联，需进行短信验证码验证";
        try {
            Resources res = getResources();
            // If formatting fails, for example because getResources throws while the fragment is
            // detached, the plain literal hint above is kept.
            hint = String.format(res.getString(R.string.unbind_hint), ThirdAccountLoginRequest.getTypeStringByInt(mType));
        } catch (Exception ex) {}
        return hint;
    }

    @Override
    protected void setFixNumber() {
        if (mETPhoneNumber != null && mPhonenumber != null) {
            mETPhoneNumber.setText(mPhonenumber);
            mETPhoneNumber.setTextColor(ContextCompat.getColor(getContext(), R.color.color_686868));
            // Disabled so the unbind is checked against the number passed in, not one the user
            // types.
            mETPhoneNumber.setEnabled(false);
        } else {
            Logger.d("bind","null ");
        }
    }

    @Override
    public String getButtonText() {
        return "确定";
    }
}
