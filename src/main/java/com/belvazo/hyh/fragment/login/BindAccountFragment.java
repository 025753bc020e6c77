/*
 * Binding variant of BaseBindFragment. It takes the login request from the host's BindListener,
 * reports success back to that listener, and supplies the top hint text.
 */
package com.belvazo.hyh.fragment.login;

import com.belvazo.hyhcore.entity.JsonRequest.ThirdAccountLoginRequest;

public class BindAccountFragment extends BaseBindFragment {


    public static final int BIND_MODE = 1;
    public static final int TIMEOUT_MODE = 2;

    private static final String MODE_KEY = "modekey";

    private String mPhoneNumber;

    /**
     * No arguments are set, so initVariable receives a null bundle.
     */
    public static BindAccountFragment newInstance() {
        BindAccountFragment bindAccountFragment = new BindAccountFragment();

        return bindAccountFragment;
    }

    @Override
    public ThirdAccountLoginRequest fragmentGetRequest() {
        return mActivityListener.getBindRequest();
    }

    @Override
    public void doOnConfirmSuccess(boolean isUpdate) {
        // Forwards the server's update flag to the host, which decides what follows a successful
        // bind.
        mActivityListener.onBindSuccess(isUpdate);
    }

    @Override
    public String getTopHintText() {
        return "您当前未关联手机号，请输入手机号和短信验证码，并进行关联操作。";
    }


}
