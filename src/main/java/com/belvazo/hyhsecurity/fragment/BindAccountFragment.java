/*
 * Binds the account through the host activity: both the base request and the success step go to
 * FragmentHostListener, and this class supplies the hint text.
 */
package com.belvazo.hyhsecurity.fragment;

import com.belvazo.hyhcore.entity.JsonRequest.ThirdAccountLoginRequest;

public class BindAccountFragment extends BaseBindFragment {

    private static final String MODE_KEY = "modekey";
    public static final int BIND_MODE = 1;
    public static final int TIMEOUT_MODE = 2;

    private String mPhoneNumber;

    public static BindAccountFragment newInstance() {
        return new BindAccountFragment();
    }

    @Override
    public ThirdAccountLoginRequest fragmentGetRequest() {
        return mActivityListener.getBindRequest();
    }

    @Override
    public void doOnConfirmSuccess(boolean isUpdate) {
        mActivityListener.onBindSuccess(isUpdate);
    }

    @Override
    public String getTopHintText() {
        return "您当前未关联手机号，请输入手机号和短信验证码，并进行关联操作。";
    }
}
