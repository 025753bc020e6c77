/*
 * Lets the user edit the nickname after binding. newInstance stores the current nickname and
 * avatar URL in the arguments, onCreate reads them, and onCreateView shows the avatar and prefills
 * the editable field. Tapping confirm sends the field's text through
 * NicknameRequests.updateNickname, shows a loading dialog while the request runs, and reports the
 * outcome in a toast. The subscriber is given the fragment's disposables.
 */
package com.belvazo.hyhsecurity.fragment;

import android.content.Context;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.belvazo.hyhcore.http.HttpSubscriber;
import com.belvazo.hyhcore.fragment.CustomFragment;
import com.belvazo.hyhcore.entity.HyhResult;
import com.belvazo.hyhsecurity.request.NicknameRequests;
import com.bumptech.glide.Glide;
import com.belvazo.hyhlibrary.customView.LoadingDialog;
import com.belvazo.hyhlibrary.util.Logger;
import com.belvazo.hyhlibrary.util.ToastUtils;
import com.belvazo.hyhsecurity.R;
import com.belvazo.hyhsecurity.activity.ThirdAccountLoginActivity;

public class BindModifyNicknameFragment extends CustomFragment {
    /**
     * Argument keys; their values differ from the similarly named keys in BindConfirmFragment, so
     * bundles made for one fragment are not read by the other.
     */
    public static final String NICKNAME_KEY = "nickname_key";
    public static final String AVATAR_KEY = "avatar_key";

    ImageView mIVAvatar;
    EditText mETNickname;
    TextView mTVConfirm;
    TextView mTvSuccessHint;

    private String mNickname;
    private String mAvatar;
    private BindModifyNicknameListener mActivityListener;
    /**
     * Created on the first request and reused for later ones, so repeated taps show the same
     * dialog object.
     */
    private LoadingDialog mLoadingDialog;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof ThirdAccountLoginActivity) {
            try {
                mActivityListener = (BindModifyNicknameListener) context;
            } catch (Exception e) {
                Logger.log("bind", Log.getStackTraceString(e));
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            Logger.log("bind", "onCreate BindFragment, nickname: " + mNickname + "  avatar: " + mAvatar);
            mNickname = bundle.getString(NICKNAME_KEY);
            mAvatar = bundle.getString(AVATAR_KEY);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View viewRoot = inflater.inflate(R.layout.fragment_bind_modify_nickname, container, false);
        initWidgets(viewRoot);
        // The WeChat face is the placeholder whatever the platform, unlike BindConfirmFragment,
        // which picks it by platform type.
        Glide
                .with(viewRoot)
                    .load(mAvatar)
                    .placeholder(R.drawable.wechat_default_face)
                .into(mIVAvatar);
        mETNickname.setText(mNickname);
        return viewRoot;
    }

    private void initWidgets(View viewRoot) {
        mIVAvatar = (ImageView) viewRoot.findViewById(R.id.iv_avatar);
        mETNickname = (EditText) viewRoot.findViewById(R.id.et_nickname);
        mTVConfirm = (TextView) viewRoot.findViewById(R.id.tv_confirm_modify_nickname);
        mTvSuccessHint = (TextView) viewRoot.findViewById(R.id.tv_success_hint);

        mTVConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The field text is sent as typed; this class does no trimming or emptiness check.
                String nickname = mETNickname.getText().toString();
                modifyNickname(nickname);
            }
        });
    }

    private void modifyNickname(String nickname) {
        // updateNickname gets the fragment's current context, and the request runs once subscribe
        // is called.
        NicknameRequests
                .updateNickname(getContext(), nickname)
                .subscribe(new HttpSubscriber(disposables) {
                    @Override
                    public void onStart() {
                        super.onStart();
                        // Because the dialog is created lazily here, the three outcome callbacks
                        // rely on onStart having run first so that mLoadingDialog is not null.
                        if (mLoadingDialog == null) {
                            mLoadingDialog = new LoadingDialog(getContext());
                        }
                        mLoadingDialog.show();
                    }

                    @Override
                    public void onSuccess() {
                        super.onSuccess();
                        // The dialog is dismissed here and also in onFailure and onError.
                        mLoadingDialog.dismiss();
                        ToastUtils.show(getContext(), "昵称修改成功");
                    }

                    @Override
                    public void onFailure(HyhResult result) {
                        mLoadingDialog.dismiss();
                        // The toast shows the message carried by the result rather than a fixed
                        // text.
                        ToastUtils.show(getContext(), result.getMessage());
                    }

                    @Override
                    public void onFinish(boolean success) {

                    }

                    @Override
                    public void onError(Throwable t) {
                        // An exception raised during the request gets a fixed failure toast
                        // instead of a message from a result.
                        mLoadingDialog.dismiss();
                        ToastUtils.show(getContext(), "昵称修改失败");
                    }
                });
    }

    /**
     * Takes no platform type, unlike BindConfirmFragment.newInstance.
     */
    public static Fragment newInstance(String nickname, String avatar) {
        BindModifyNicknameFragment fragment = new BindModifyNicknameFragment();
        Bundle bundle = new Bundle();
        bundle.putString(NICKNAME_KEY, nickname);
        bundle.putString(AVATAR_KEY, avatar);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Declares no methods; onAttach still casts the host to it.
     */
    public interface BindModifyNicknameListener {

    }
}
