/*
 * Shows the page that follows a successful account bind, and sends its two buttons to the host
 * activity. newInstance stores a username and an account type in the arguments, which onCreate
 * reads back. onCreateView then formats the bind hint from them using the type's display string
 * from ThirdAccountLoginRequest. onAttach keeps the context as an AccountPageHost. Confirm calls
 * its onLoginSuccess and the unbind link calls linkToUnbindPage; if no host was found, each shows
 * a generic error toast instead.
 */
package com.belvazo.hyh.fragment.login;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belvazo.hyh.R;
import com.belvazo.hyh.fragment.login.listener.AccountPageHost;
import com.belvazo.hyh.fragment.login.listener.BindListener;
import com.belvazo.hyhcore.entity.JsonRequest.ThirdAccountLoginRequest;
import com.belvazo.hyhcore.fragment.CustomFragment;
import com.belvazo.hyhlibrary.util.Logger;
import com.belvazo.hyhlibrary.util.ToastUtils;

public class SNSLoginSuccessFragment extends CustomFragment {
    @BindView(R.id.tv_confirm)
    TextView mTVConfirm;
    @BindView(R.id.tv_unbind_guide)
    TextView mTVUnbindGuide;
    @BindView(R.id.tv_bind_hint)
    TextView mTVBindHint;

    public static final String USERNAME_KEY = "usernamekey";
    public static final String TYPE_KEY = "typekey";

    private String mUserName;
    private int mType;

    /**
     * Set only in onAttach; stays null when the context does not implement AccountPageHost.
     */
    private AccountPageHost mActivityListener;

    @OnClick(R.id.tv_confirm)
    public void onClickConfirm() {
        Logger.d("bind", "onClickConfirm");
        if (mActivityListener != null) {
            mActivityListener.onLoginSuccess();
        } else {
            ToastUtils.show(getContext(), "系统异常，请稍后再试");
        }
    }

    @OnClick(R.id.tv_unbind_guide)
    public void onClickUnbind() {
        if (mActivityListener != null) {
            mActivityListener.linkToUnbindPage();
        } else {
            ToastUtils.show(getContext(), "系统异常，请稍后再试");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_sns_login_success, container, false);
        // The Unbinder is kept in the inherited unBinder field; the TextViews are not bound until
        // this call returns.
        unBinder = ButterKnife.bind(this, view);

        Resources res = getResources();
        // onCreate runs before onCreateView, so mUserName and mType are already read. Without
        // arguments they stay null and 0, and the hint is formatted from those values.
        String accountType = ThirdAccountLoginRequest.getTypeStringByInt(mType);
        String bindHintText = String.format(res.getString(R.string.bind_success_number), mUserName, accountType);
        mTVBindHint.setText(bindHintText);
        try {
            Spannable ss = new SpannableString(mTVUnbindGuide.getText());
            int color = 0xFF0086D0;
            // Colours and underlines characters 9 to 17 (the end index 18 is exclusive) with an
            // opaque ARGB colour. If the text is shorter than 18 characters setSpan throws, and
            // the catch leaves the guide as plain text.
            ss.setSpan(new ForegroundColorSpan(color), 9, 18, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ss.setSpan(new UnderlineSpan(), 9, 18, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            mTVUnbindGuide.setText(ss);
        } catch (Exception ex) {
            // nothing to do
        }
        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Checks for AccountPageHost and casts to it, so any documented host is accepted.
        if (context instanceof AccountPageHost) {
            Logger.d("bind", "instanceof");
            mActivityListener = (AccountPageHost)context;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            mUserName = bundle.getString(USERNAME_KEY);
            // Bundle.getInt returns 0 when the key is absent.
            mType = bundle.getInt(TYPE_KEY);
            Logger.d("bind","bindSuccessFragment oncreate, nickname: " + mUserName + "  avatar: ");
        } else {
            Logger.d("bind","bindSuccessFragment oncreate, bundle is null");
        }
    }

    /**
     * The values are passed through arguments so they survive the fragment being re-created from
     * saved state.
     */
    public static Fragment newInstance(String username, int type) {
        SNSLoginSuccessFragment fragment = new SNSLoginSuccessFragment();
        Bundle bundle = new Bundle();
        bundle.putString(USERNAME_KEY, username);
        bundle.putInt(TYPE_KEY, type);
        fragment.setArguments(bundle);
        return fragment;
    }
}
