/*
 * Shows a confirmation screen for linking a third-party account. newInstance packs the nickname,
 * avatar URL and platform type into the arguments, onCreate reads them back, and onCreateView
 * fills the views from them and from the currently signed-in user. Tapping the confirm text
 * forwards to the host activity through BindConfirmListener, which onAttach picks up only when the
 * host is a ThirdAccountLoginActivity. The fields are filled only from the arguments, so instances
 * should be made through newInstance.
 */
package com.belvazo.hyhsecurity.fragment;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.belvazo.hyhcore.entity.JsonRequest.ThirdAccountLoginRequest;
import com.belvazo.hyhcore.fragment.CustomFragment;
import com.belvazo.hyhcore.entity.HyhUser;
import com.belvazo.hyhcore.user.UserRepository;
import com.bumptech.glide.Glide;
import com.belvazo.hyhlibrary.util.Logger;
import com.belvazo.hyhsecurity.R;
import com.belvazo.hyhsecurity.activity.ThirdAccountLoginActivity;

/**
 * 绑定确认页
 *
 */
public class BindConfirmFragment extends CustomFragment {

    /**
     * Argument keys shared by newInstance and onCreate; changing one side alone leaves the
     * matching field null or 0.
     */
    public static final String NICKNAME_KEY = "nicknamekey";
    public static final String AVATAR_KEY = "avatarkey";
    public static final String THIRD_TYPE = "platformtype";

    TextView mTVConfirmBind;
    ImageView mIVAvatar;
    TextView mTVNickname;
    TextView mTVHint;
    TextView mTVSecondHint;

    private String mNickname;
    private String mAvatar;
    /**
     * Stays null when the host is not a ThirdAccountLoginActivity or fails the cast, and the
     * confirm click then does nothing.
     */
    private BindConfirmListener mActivityListener;
    /**
     * Compared against ThirdAccountLoginRequest.QQ and WEIXIN to pick the placeholder avatar, and
     * turned into a platform name for both hints.
     */
    private int mPlatformType;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View viewRoot = inflater.inflate(R.layout.fragment_bind_account_confirm, container, false);
        initWidgets(viewRoot);
        // 平台类型 2 使用 QQ 默认头像，1 使用微信默认头像
        int defaultId = R.drawable.qq_default_face;
        if (mPlatformType == ThirdAccountLoginRequest.QQ) {
            defaultId = R.drawable.qq_default_face;
        } else if (mPlatformType == ThirdAccountLoginRequest.WEIXIN) {
            defaultId = R.drawable.wechat_default_face;
        }

        Resources resources = getResources();
        HyhUser user = UserRepository.INSTANCE.getCurrentUser();
        // With no signed-in user, both hint views keep whatever text the layout gives them.
        if (user != null) {
            String typeName = ThirdAccountLoginRequest.getTypeStringByInt(mPlatformType);
            // The string resource receives the user name first and the platform name second, in
            // that order.
            String text = String.format(resources.getString(R.string.bind_success_number), user.getUserName(), typeName);
            mTVHint.setText(text);
            String text1 = String.format(resources.getString(R.string.bind_confirm_hint), typeName);
            mTVSecondHint.setText(text1);
        }
        // Binding the request to the root view lets Glide tie it to that view; the placeholder
        // shows until the avatar image arrives.
        Glide.with(viewRoot)
                .load(mAvatar)
                .placeholder(defaultId)
                .into(mIVAvatar);
        mTVNickname.setText(mNickname);
        return viewRoot;
    }

    private void initWidgets(View viewRoot) {
        mTVConfirmBind = (TextView) viewRoot.findViewById(R.id.tv_confirm_bind);
        mIVAvatar = (ImageView) viewRoot.findViewById(R.id.iv_avatar);
        mTVNickname = (TextView) viewRoot.findViewById(R.id.tv_nickname);
        mTVHint = (TextView) viewRoot.findViewById(R.id.tv_hint);
        mTVSecondHint = (TextView) viewRoot.findViewById(R.id.tv_second_hint);

        mTVConfirmBind.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mActivityListener != null) {
                    mActivityListener.onBindConfirm();
                }
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            mNickname = bundle.getString(NICKNAME_KEY);
            mAvatar = bundle.getString(AVATAR_KEY);
            // Bundle.getInt returns 0 when the key is absent.
            mPlatformType = bundle.getInt(THIRD_TYPE);
            Logger.log("bind", "bindConfirmFragment oncreate, nickname: " + mNickname + "  avatar: " + mAvatar + "  platformType: " + mPlatformType);
        } else {
            Logger.log("bind", "bindConfirmFragment oncreate, bundle is null");
        }
    }

    public static Fragment newInstance(String nickname, String avatar, int platformType) {
        BindConfirmFragment fragment = new BindConfirmFragment();
        Bundle bundle = new Bundle();
        bundle.putString(NICKNAME_KEY, nickname);
        bundle.putString(AVATAR_KEY, avatar);
        bundle.putInt(THIRD_TYPE, platformType);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host of any other type is ignored; a ThirdAccountLoginActivity that does not implement
        // the interface throws on the cast, which is logged, and the listener stays null.
        if (context instanceof ThirdAccountLoginActivity) {
            try {
                mActivityListener = (BindConfirmListener) context;
            } catch (Exception e) {
                Logger.log("bind", Log.getStackTraceString(e));
            }
        }
    }

    /**
     * Callback the host receives when the confirm text is tapped.
     */
    public interface BindConfirmListener {
        void onBindConfirm();
    }
}
