/*
 * Screen where a member sets a nickname that can be set only once. loadData fetches the member on
 * an IO thread; if a nickname already exists, refreshNickNameUI shows it as the hint and disables
 * the commit button. Tapping commit opens a confirmation dialog, and confirming with non-empty
 * text sends the nickname through commitNickNameModify, which opens UserInfoActivity on success.
 * Both requests hand the base class's disposables to their observers. refreshNickNameUI relies on
 * the views bound in initViews.
 */
package com.belvazo.hyh.activity.sidebar;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belvazo.hyh.R;
import com.belvazo.hyhcore.activity.CustomActivity;
import com.belvazo.hyhcore.observer.BaseObserver;
import com.belvazo.hyhcore.observer.ResultObserver;
import com.belvazo.hyhcore.entity.HyhResult;
import com.belvazo.hyhcore.entity.Member;
import com.belvazo.hyhcore.model.AccountDataModel;
import com.belvazo.hyhcore.model.AccountRepository;
import com.belvazo.hyhcore.model.Observables;
import com.belvazo.hyhlibrary.customView.CustomDialog;
import com.belvazo.hyhlibrary.util.Logger;
import com.belvazo.hyhlibrary.util.ToastUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.io.IOException;

/**
 * 设置用户名页面
 */

public class UserNicknameSetActivity extends CustomActivity {
    /**
     * Log tag used when an IOException is logged in loadNickname.
     */
    private static final String TAG="UserNicknameSetActivity";

    @BindView(R.id.et_nickname_set)
    EditText etNickName;
    @BindView(R.id.tv_commit)
    TextView tvCommit;

    @OnClick(R.id.title_back)
    public void finishThis(){
        finish();
    }

    /**
     * Only the positive button leads to a request; the negative button just dismisses the dialog
     * and leaves the field as typed.
     */
    @OnClick(R.id.tv_commit)
    public void showConfirmationDialog(){
        CustomDialog.Builder builder=new CustomDialog.Builder(this);
        builder.setTitle("确认设置");
        builder.setMessage("会员昵称只能设置一次且设置后不可修改，确认设置吗？");
        builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Only non-empty text reaches commitNickNameModify; spaces are not trimmed, so a
                // field holding " " is sent as it is.
                if(etNickName.getText().toString()!=null && !etNickName.getText().toString().equals("")){
                    commitNickNameModify(etNickName.getText().toString());
                }else{
                    ToastUtils.showToast(UserNicknameSetActivity.this, "昵称为空");
                }
            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        CustomDialog dialog = builder.create();
        dialog.show();
    }

    @Override
    protected void initVariables() {

    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        setTranslucentStatus();
        getTaskbarHeight();
        // The layout must be inflated before ButterKnife.bind, since the bindings look views up by
        // id in it.
        setContentView(R.layout.activity_nickname_set);
        unbinder = ButterKnife.bind(this);
        // When the base class's status flag is set, the title bar is padded down by mTaskbarHeight
        // so its content sits below the translucent status bar.
        if (status){
            ((RelativeLayout)findViewById(R.id.layout_title_bar)).setPadding(0, mTaskbarHeight, 0, 0);
        }
    }

    @Override
    protected void loadData(){
        loadNickname();
    }


    private void loadNickname(){
        // The member is fetched on an IO thread and delivered on the main thread, because
        // refreshNickNameUI changes views.
        Observables.onIoThread(AccountDataModel.UserInfoModel.getMember(2, false, false))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultObserver<Member>(disposables) {
                    @Override
                    public void onSuccess(Member member) {
                        refreshNickNameUI(member.getNickname());
                    }

                    // A failure result is ignored, so the hint keeps its layout value.
                    @Override
                    public void onFailure(HyhResult hyhResult) {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only IOException is logged and shown to the user; other errors pass
                        // silently.
                        if (e instanceof IOException) {
                            Logger.error(TAG, Log.getStackTraceString(e));
                            ToastUtils.showToast(UserNicknameSetActivity.this, getResources().getString(R.string.default_io_exception_text));
                        }
                    }
                });
    }

    /**
     * A stored nickname such as "Tom" becomes the hint, and commit is disabled with a warning
     * toast; null or "" gives the generic input prompt instead.
     */
    private void refreshNickNameUI(String nickname){
        if(nickname!=null && !"".equals(nickname)){
            etNickName.setHint(nickname);
            tvCommit.setTextColor(getResources().getColor(R.color.button_click));
            tvCommit.setEnabled(false);
            ToastUtils.showToast(UserNicknameSetActivity.this, "您已设置昵称，不能再次设置哦~");
        }else{
            etNickName.setHint("请输入昵称");
        }
    }

    private void commitNickNameModify(String nickname){
        // Results are observed on the main thread so the toasts and startActivity run on the UI
        // thread.
        AccountRepository.NicknameModel.modifyNickname(nickname).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver(disposables) {
                    @Override
                    public void onSuccess() {
                        ToastUtils.showToast(UserNicknameSetActivity.this, "昵称修改成功");
                        // This screen is not finished here, so it stays on the back stack under
                        // UserInfoActivity.
                        startActivity(new Intent(UserNicknameSetActivity.this, UserInfoActivity.class));
                    }

                    @Override
                    public void onFailure(HyhResult hyhResult) {
                        ToastUtils.showToast(UserNicknameSetActivity.this, hyhResult.getErrorMessage());
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.showToast(UserNicknameSetActivity.this, "请求失败，请稍后重试");
                    }
                });
    }
}
