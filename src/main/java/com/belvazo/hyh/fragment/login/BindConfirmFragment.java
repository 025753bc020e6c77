/*
 * Shows the third-party account's nickname and avatar with hint texts naming the platform and the
 * logged-in user's login name, and lets the user confirm the binding. newInstance puts nickname,
 * avatar and platform type into the arguments. onCreate reads them back, and onCreateView then
 * fills the bound views, so onCreate must run first. Tapping the confirm view calls the host
 * through BindConfirmListener, which is set only when the host is a ThirdAccountLoginActivity.
 */
package com.belvazo.hyh.fragment.login;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.belvazo.hyh.R;
import com.belvazo.hyh.activity.login.ThirdAccountLoginActivity;
import com.belvazo.hyhcore.User;
import com.belvazo.hyhcore.entity.JsonRequest.ThirdAccountLoginRequest;
import com.belvazo.hyhcore.fragment.CustomFragment;
import com.belvazo.hyhlibrary.util.Logger;

public class BindConfirmFragment extends CustomFragment {
    private String mNickname;
    private String mAvatar;
    /**
     * Read from the arguments in onCreate. It is 0 when the key is absent, which selects the QQ
     * placeholder.
     */
    private int mPlatformType;
    @BindView(R.id.iv_avatar)
    ImageView mIVAvatar;
    @BindView(R.id.tv_nickname)
    TextView mTVNickname;
    @BindView(R.id.tv_confirm_bind)
    TextView mTVConfirmBind;
    @BindView(R.id.tv_hint)
    TextView mTVHint;
    @BindView(R.id.tv_second_hint)
    TextView mTVSecondHint;
    private BindConfirmListener mActivityListener;



    public static final String NICKNAME_KEY = "nicknamekey";
    public static final String AVATAR_KEY = "avatarkey";
    public static final String THIRD_TYPE = "platformtype";

    /**
     * Implemented by the host activity to learn that the user confirmed the binding.
     */
    public interface BindConfirmListener {
        void onBindConfirm();
    }

    @OnClick(R.id.tv_confirm_bind)
    public void onClickConfirm() {
        // Nothing happens when no listener was attached.
        if (mActivityListener != null) {
            mActivityListener.onBindConfirm();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_bind_account_confirm, container, false);
        unBinder = ButterKnife.bind(this, view);

        // only platform type 1 uses the WeChat placeholder, all others the QQ one
        int defaultAvatarResId = R.drawable.qq_default_face;
        if (mPlatformType != 2) {
            if (mPlatformType == 1) {
                defaultAvatarResId = R.drawable.wechat_default_face;
            }
        }

        Resources r = getResources();
        // The platform name comes from ThirdAccountLoginRequest and goes into both formatted
        // resource strings.
        String platform = ThirdAccountLoginRequest.getTypeStringByInt(mPlatformType);


        // Formatted with the current login name from User.INSTANCE and the platform name, in that
        // order.
        String numberSuccessString = String.format(r.getString(R.string.bind_success_number), User.INSTANCE.getLoginName(), platform);
        mTVHint.setText(numberSuccessString);

        String bindConfirmString = String.format(r.getString(R.string.bind_confirm_hint), platform);
        mTVSecondHint.setText(bindConfirmString);


        // Glide loads the avatar URL into the image view and caches the transformed result on
        // disk; defaultAvatarResId is passed to the builder.
        Glide.with(getContext())
                .load(mAvatar)
                .diskCacheStrategy(DiskCacheStrategy.RESULT)
                .a(defaultAvatarResId)
                .into(mIVAvatar);

        mTVNickname.setText(mNickname);


        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        // Without arguments, the name and avatar fields stay null and mPlatformType stays 0, so
        // onCreateView uses the QQ placeholder.
        if (bundle != null) {
            mNickname = bundle.getString(NICKNAME_KEY);
            mAvatar = bundle.getString(AVATAR_KEY);
            mPlatformType = bundle.getInt(THIRD_TYPE);
            Logger.debug("bind", "bindConfirmFragment oncreate, nickname: " + mNickname + "  avatar: " + mAvatar + "  platformType: " + mPlatformType);
        } else {
            Logger.debug("bind", "bindConfirmFragment oncreate, bundle is null");
        }
    }

    public static Fragment newInstance(String nickname, String avatar, int platformType) {
        BindConfirmFragment bindConfirmFragment = new BindConfirmFragment();
        // Keeping the values in arguments lets onCreate read them again through getArguments when
        // the fragment is recreated.
        Bundle bundle = new Bundle();
        bundle.putString(NICKNAME_KEY, nickname);
        bundle.putString(AVATAR_KEY, avatar);
        bundle.putInt(THIRD_TYPE, platformType);

        bindConfirmFragment.setArguments(bundle);

        return bindConfirmFragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Only a ThirdAccountLoginActivity host is cast. If that cast fails, the error is logged
        // and the listener stays null, as it does for any other host.
        if (context instanceof ThirdAccountLoginActivity) {
            try {
                mActivityListener = (BindConfirmListener) context;
            } catch (Exception e) {
                Logger.debug("bind", Log.getStackTraceString(e));
            }
        }
    }
}
