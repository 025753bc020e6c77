/*
 * Shows the result after signing in with a third-party account. newInstance stores the user name
 * and platform type as arguments, onCreate reads them, and onCreateView writes a hint that names
 * both. Two tappable texts forward to the host through AccountPageCallback: one finishes the login
 * and one opens the unbind page. When no callback was found, either tap only shows a system-error
 * toast. The unbind text is recoloured and underlined over a fixed character range.
 */
package com.belvazo.hyhsecurity.fragment;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belvazo.hyhcore.entity.JsonRequest.ThirdAccountLoginRequest;
import com.belvazo.hyhcore.fragment.CustomFragment;
import com.belvazo.hyhlibrary.util.Logger;
import com.belvazo.hyhlibrary.util.ToastUtils;
import com.belvazo.hyhsecurity.R;
import com.belvazo.hyhsecurity.fragment.listener.AccountPageCallback;
import com.belvazo.hyhsecurity.fragment.listener.FragmentHostListener;

public class SNSLoginSuccessFragment extends CustomFragment {

    /**
     * These key strings equal those in UnbindAccountFragment, though each fragment reads only its
     * own arguments.
     */
    public static final String USERNAME_KEY = "usernamekey";
    public static final String TYPE_KEY = "typekey";

    TextView mTVConfirm;
    TextView mTVUnbindGuide;
    TextView mTVBindHint;

    private AccountPageCallback mActivityListener;
    private String mUserName;
    /**
     * Reads as 0 when the argument is missing.
     */
    private int mType;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View viewRoot = inflater.inflate(R.layout.fragment_sns_login_success, container, false);
        initWidgets(viewRoot);

        Resources resources = getResources();
        String typeName = ThirdAccountLoginRequest.getTypeStringByInt(mType);
        // Uses the same bind_success_number format as BindConfirmFragment, but with the user name
        // from the arguments instead of the signed-in user.
        String text = String.format(resources.getString(R.string.bind_success_number), mUserName, typeName);
        mTVBindHint.setText(text);

        try {
            // Copies the layout's text into a spannable so that colour and underline can be added
            // without changing the characters.
            Spannable span = new SpannableString(mTVUnbindGuide.getText());
            // Characters 9 to 17 get the colour and underline, because the end index 18 is
            // exclusive; if the text is shorter than 18 characters, setSpan throws and the catch
            // leaves the plain text in place.
            span.setSpan(new ForegroundColorSpan(Color.rgb(0, 134, 208)), 9, 18, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            span.setSpan(new UnderlineSpan(), 9, 18, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            mTVUnbindGuide.setText(span);
        } catch (Exception e) {
            //ignore
        }
        return viewRoot;
    }

    private void initWidgets(View viewRoot) {
        mTVConfirm = (TextView) viewRoot.findViewById(R.id.tv_confirm);
        mTVUnbindGuide = (TextView) viewRoot.findViewById(R.id.tv_unbind_guide);
        mTVBindHint = (TextView) viewRoot.findViewById(R.id.tv_bind_hint);

        mTVConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // mActivityListener is set only in onAttach, so a host that does not implement
                // AccountPageCallback reaches the toast branch here.
                if (mActivityListener != null) {
                    mActivityListener.onLoginSuccess();
                } else {
                    ToastUtils.show(getContext(), "系统异常，请稍后再试");
                }
            }
        });

        mTVUnbindGuide.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mActivityListener != null) {
                    mActivityListener.linkToUnbindPage();
                } else {
                    ToastUtils.show(getContext(), "系统异常，请稍后再试");
                }
            }
        });
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Checks for AccountPageCallback and casts to it, so any host implementing it is accepted.
        if (context instanceof AccountPageCallback) {
            Logger.log("bind", "instanceof");
            mActivityListener = (AccountPageCallback) context;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            mUserName = bundle.getString(USERNAME_KEY);
            // Bundle.getInt yields 0 when the key is absent.
            mType = bundle.getInt(TYPE_KEY);
            Logger.log("bind", "bindSuccessFragment oncreate, nickname: " + mUserName + "  avatar: ");
        } else {
            Logger.log("bind", "bindSuccessFragment oncreate, bundle is null");
        }
    }

    /**
     * Both values must be passed here, because onCreate reads them only from the arguments.
     */
    public static Fragment newInstance(String userName, int type) {
        SNSLoginSuccessFragment fragment = new SNSLoginSuccessFragment();
        Bundle bundle = new Bundle();
        bundle.putString(USERNAME_KEY, userName);
        bundle.putInt(TYPE_KEY, type);
        fragment.setArguments(bundle);
        return fragment;
    }
}
