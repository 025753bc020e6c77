/*
 * Fills BaseBindFragment's hooks for unbinding a third-party account. initVariable reads the phone
 * number and platform type from the arguments, setFixNumber locks the phone field to that number,
 * and getTopHintText names the platform. The request comes from the host through
 * mActivityListener, and success is handed back to it.
 */
package com.belvazo.hyhsecurity.fragment;

import android.os.Bundle;
import androidx.core.content.ContextCompat;

import com.belvazo.hyhcore.entity.JsonRequest.ThirdAccountLoginRequest;
import com.belvazo.hyhlibrary.util.Logger;
import com.belvazo.hyhlibrary.util.ToastUtils;
import com.belvazo.hyhsecurity.R;

public class UnbindAccountFragment extends BaseBindFragment {
    public static final String USER_NAME_KEY = "usernamekey";
    public static final String TYPE_KEY = "typekey";

    private String mPhonenumber;
    private int mType;
    @Override
    protected void initVariable(Bundle bundle) {
        super.initVariable(bundle);
        if (bundle != null) {
            mPhonenumber = bundle.getString(USER_NAME_KEY);
            mType = bundle.getInt(TYPE_KEY);
            Logger.log("bind", "unbind number: " + mPhonenumber);
        }
    }

    @Override
    public ThirdAccountLoginRequest fragmentGetRequest() {
        // The request is taken from the host, so this fragment never builds one itself.
        return mActivityListener.getUnbindRequest();
    }

    @Override
    public void doOnConfirmSuccess(boolean isRegister) {
        ToastUtils.show(getContext(), "解绑账号成功");
        mActivityListener.onUnbindSuccess();
    }

    @Override
    public String getTopHintText() {
        try {
            return String.format(getResources().getString(R.string.unbind_hint), ThirdAccountLoginRequest.getTypeStringByInt(mType));
        } catch (Exception e) {
            return "为解除您的手机号码与第三方账号的关联，需进行短信验证码验证";
        }
    }

    @Override
    protected void setFixNumber() {
        // The field is filled, greyed and disabled only when both the view and the number exist;
        // otherwise only a log line is written.
        if (mETPhoneNumber != null && mPhonenumber != null) {
            mETPhoneNumber.setText(mPhonenumber);
            mETPhoneNumber.setTextColor(ContextCompat.getColor(getContext(), R.color.color_686868));
            mETPhoneNumber.setEnabled(false);
        } else {
            Logger.log("bind", "null ");
        }
    }

    public static UnbindAccountFragment newInstance(String number, int type) {
        UnbindAccountFragment fragment = new UnbindAccountFragment();
        Bundle bundle = new Bundle();
        bundle.putString(USER_NAME_KEY, number);
        bundle.putInt(TYPE_KEY, type);
        fragment.setArguments(bundle);
        Logger.log("bind", "unbind newInstance, number: " + number);
        return fragment;
    }

    @Override
    public String getButtonText() {
        // The action button shows the fixed text "确定" rather than a value from a string resource.
        return "确定";
    }
}
