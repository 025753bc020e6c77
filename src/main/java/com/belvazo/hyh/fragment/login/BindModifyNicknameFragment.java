/*
 * Shows the nickname and avatar of a bound account for editing, then saves the edited nickname to
 * the server and locally. newInstance puts both values into the arguments, onCreate reads them
 * back, and onCreateView fills the avatar image and the nickname field. On confirm, the typed
 * nickname is sent through AccountRepository while a loading dialog is shown. On success the local
 * Member is updated, the host activity is told, a toast appears and the app routes to the home
 * screen. The subscription goes into the disposables inherited from CustomFragment.
 */
package com.belvazo.hyh.fragment.login;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.belvazo.hyh.R;
import com.belvazo.hyh.activity.login.ThirdAccountLoginActivity;
import com.belvazo.hyhcore.application.HyhApplication;
import com.belvazo.hyhcore.router.Router;
import com.belvazo.hyhcore.entity.HyhResult;
import com.belvazo.hyhcore.entity.Member;
import com.belvazo.hyhcore.fragment.CustomFragment;
import com.belvazo.hyhcore.model.AccountRepository;
import com.belvazo.hyhcore.utils.ContextTransformers;
import com.belvazo.hyhlibrary.customView.LoadingDialog;
import com.belvazo.hyhlibrary.util.Logger;
import com.belvazo.hyhlibrary.util.ToastUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.observers.DisposableCompletableObserver;
import io.reactivex.schedulers.Schedulers;

public class BindModifyNicknameFragment extends CustomFragment {

  @BindView(R.id.iv_avatar)
  ImageView mIVAvatar;
  @BindView(R.id.et_nickname)
  EditText mETNickname;
  @BindView(R.id.tv_success_hint)
  TextView mTvSuccessHint;
  @BindView(R.id.tv_confirm_modify_nickname)
  TextView mTVConfirm;

  /**
   * Read from the arguments; both stay null when the fragment was created without arguments.
   */
  private String mNickname;
  private String mAvatar;
  /**
   * Set only in onAttach when the host is a ThirdAccountLoginActivity that implements the
   * listener; otherwise it stays null and the finish callback is skipped.
   */
  private OnModifyFinishListener mActivityListener;
  /**
   * Created lazily on the first confirm and reused on later clicks.
   */
  private LoadingDialog mLoadingDialog;

  public static final String NICKNAME_KEY = "nickname_key";
  public static final String AVATAR_KEY = "avatar_key";

  @OnClick(R.id.tv_confirm_modify_nickname)
  public void onClickConfirm() {

    // The nickname is read from the field here and read again in doOnComplete, so an edit made
    // while the request is running changes what is saved locally.
    disposables.add(
        AccountRepository.NicknameModel.modifyNickname(mETNickname.getText().toString())
            .compose(ContextTransformers.schedulers())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnComplete(new Action() {
              @Override
              public void run() throws Exception {
                // doOnComplete runs before the observer's onComplete, so the Member is saved, the
                // dialog dismissed and the activity told before the toast and navigation.
                Member member = Member.getInstance(HyhApplication.getAppContext());
                member.setNickname(mETNickname.getText().toString());
                // Runs on the main thread, so dismissing the dialog and notifying the activity here
                // happen on the main thread.
                member.saveToSharePref(HyhApplication.getAppContext(), 2);

                if (mLoadingDialog != null) {
                  mLoadingDialog.dismiss();
                }
                if (mActivityListener != null) {
                  mActivityListener.onModifyFinish();
                }
              }
            })
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(new DisposableCompletableObserver() {
              @Override
              protected void onStart() {
                super.onStart();
                // onStart runs during subscribeWith, before the request is made, so the dialog
                // appears at once on the clicking (main) thread.
                if (mLoadingDialog == null) {
                  mLoadingDialog = new LoadingDialog(getContext());
                }
                mLoadingDialog.show();
              }

              @Override
              public void onError(Throwable e) {
                HyhResult result = HyhResult.Companion.fromException(e);
                // Errors that fromException cannot turn into a result are dropped without a
                // message; the loading dialog is dismissed on this path.
                if (mLoadingDialog != null) {
                  mLoadingDialog.dismiss();
                }
                if (result != null) {
                  ToastUtils.show(getContext(), result.getErrorMessage());
                }
              }

              @Override
              public void onComplete() {
                ToastUtils.show(getContext(), "昵称修改成功");
                // Navigation happens only after the local Member has already been saved in
                // doOnComplete.
                Router.navigate("/home/home");
              }
            })
    );
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    if (context instanceof ThirdAccountLoginActivity) {
      try {
        // If the activity does not implement the listener, the cast throws ClassCastException; it
        // is logged and mActivityListener stays null.
        mActivityListener = (OnModifyFinishListener) context;
      } catch (Exception e) {
        Logger.log("bind", Log.getStackTraceString(e));
      }
    }
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    Bundle args = getArguments();
    if (args != null) {
      mNickname = args.getString(NICKNAME_KEY);
      mAvatar = args.getString(AVATAR_KEY);
      Logger.log("bind", "onCreate BindFragment, nickname: "
          + mNickname + "  avatar: " + mAvatar);
    }
  }

  @Override
  public View onCreateView(
      LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

    View v = inflater.inflate(R.layout.fragment_bind_modify_nickname, container, false);
    // unBinder is a field inherited from CustomFragment; binding must come before mIVAvatar and
    // mETNickname are used below.
    unBinder = ButterKnife.bind(this, v);

    // The placeholder stays in place until the image at mAvatar has loaded.
    Glide.with(getContext())
        .load(mAvatar)
        .placeholder(R.drawable.wechat_default_face)
        .into(mIVAvatar);

    mETNickname.setText(mNickname);

    return v;
  }

  /**
   * Callers should use this instead of the constructor so that onCreate finds both values in the
   * arguments bundle.
   */
  public static Fragment newInstance(String nickname, String avatar) {
    BindModifyNicknameFragment fragment = new BindModifyNicknameFragment();
    Bundle data = new Bundle();
    data.putString(NICKNAME_KEY, nickname);
    data.putString(AVATAR_KEY, avatar);
    fragment.setArguments(data);
    return fragment;
  }

  /**
   * Implemented by the host activity so it learns when the new nickname has been saved.
   */
  public interface OnModifyFinishListener {
    void onModifyFinish();
  }

}
