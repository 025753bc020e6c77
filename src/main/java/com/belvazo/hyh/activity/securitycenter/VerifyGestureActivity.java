/*
 * Checks a drawn gesture against the logged-in user's stored gesture password, then acts on the
 * outcome according to a mode passed in the launching intent. initVariables reads the mode,
 * initViews lays out the screen and installs the gesture listener, and loadData shows the masked
 * phone number and fetches the user's head image. On each finished gesture the cell ids are
 * joined, encrypted and compared with the stored value. A match resets the remaining try count to
 * 5, a miss lowers it, and reaching zero logs the user out and disables gesture login. The try
 * count is kept in GesturePreferences per login name, so it survives leaving and reopening this
 * screen.
 */
package com.belvazo.hyh.activity.securitycenter;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.KeyEvent;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.model.GlideUrl;
import com.belvazo.hyh.R;
import com.belvazo.hyh.activity.login.LoginActivity;
import com.belvazo.hyh.ui.GestureLockViewGroup;
import com.belvazo.hyhcore.User;
import com.belvazo.hyhcore.activity.CustomActivity;
import com.belvazo.hyhcore.entity.HyhResult;
import com.belvazo.hyhcore.entity.Member;
import com.belvazo.hyhcore.entity.ResultInfo;
import com.belvazo.hyhcore.model.AccountDataModel;
import com.belvazo.hyhcore.model.Observables;
import com.belvazo.hyhcore.observer.ResultObserver;
import com.belvazo.hyhcore.router.Router;
import com.belvazo.hyhcore.utils.CommonUtils;
import com.belvazo.hyhcore.utils.GesturePreferences;
import com.belvazo.hyhcore.utils.PasswordEncryptor;
import com.belvazo.hyhlibrary.util.Logger;
import com.belvazo.hyhlibrary.util.ToastUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.io.UnsupportedEncodingException;
import java.util.List;

/**
 * 验证手势密码
 */
public class VerifyGestureActivity extends CustomActivity {

  private static final String TAG = "VerifyGestureActivity";
  public static final int UPDATE_MEMBER_FACE = 0;
  @BindView(R.id.verify_hintTextView)
  TextView mHintTextView;
  @BindView(R.id.verify_gestureLockViewGroup)
  GestureLockViewGroup mGestureLockView;
  @BindView(R.id.verify_bottom_text_view)
  TextView mBottomTextView;
  @BindView(R.id.verify_phonenumber)
  TextView mPhoneNumberTextView;
  @BindView(R.id.verify_gesture_head_image)
  ImageView mFaceImageView;

  // 手势密码剩余可尝试次数
  private int mCurrentTryTimes;
  // 当前模式  0.修改手势密码   1.关闭手势密码   2.登录验证
  private int mCurrentMode = 0;

  private RelativeLayout mActionBar;
  private ImageView mBackImageView;
  /**
   * Loaded from preferences on the first finished gesture and reused after that. A password
   * changed elsewhere while this screen is open is therefore not seen.
   */
  private String mGesturePasswordString = null;

  /**
   * Intent extra key for the mode. If the extra is missing, the mode falls back to 0.
   */
  public static String VERIFY_SOURCE = "verifysource";

  @Override
  protected void initVariables() {
    mCurrentMode = getIntent().getIntExtra(VERIFY_SOURCE, 0);
  }

  @Override
  protected void initViews(Bundle savedInstanceState) {
    setTranslucentStatus();
    getTaskbarHeight();
    setContentView(R.layout.activity_verify_gesture);
    unbinder = ButterKnife.bind(this);
    // 判断是否需要适应沉浸式状态栏
    if (status) {
      // Pads the content by mTaskbarHeight so it starts below the translucent status bar set
      // above.
      RelativeLayout mLayoutContent = (RelativeLayout) findViewById(R.id.layout_content);
      mLayoutContent.setPadding(0, mTaskbarHeight, 0, 0);
    }
    initGestureViewGroup();
    // 根据当前模式设置底部文字
    if (mCurrentMode == 1 || mCurrentMode == 0) {
      mBottomTextView.setText("管理手势密码");
    } else if (mCurrentMode == 2) {
      mBottomTextView.setText("用其他方式登录");
    }

  }

  @OnClick(R.id.verify_bottom_text_view)
  public void onClickBottom() {
    // Modes 0 and 1 open gesture management. Mode 2 instead abandons gesture login: it logs out,
    // disables the gesture for the current login name and opens the login screen. Other mode
    // values do nothing.
    if (mCurrentMode == 0 || mCurrentMode == 1) {
      startActivity(new Intent(getApplication(), GestureLockManageActivity.class));
    } else if (mCurrentMode == 2) {
      logout();
      GesturePreferences.disableGesture(this, User.INSTANCE.getLoginName());
      startActivity(new Intent(getApplication(), LoginActivity.class));
    }
  }

  private void initGestureViewGroup() {

    mGestureLockView.setMode(true);
    mGestureLockView.setOnGestureLockViewListener(new GestureLockViewGroup.OnGestureLockViewListener() {
      @Override
      public void onBlockSelected(int cId) {

      }

      @Override
      public boolean onGestureComplete(List<Integer> list) {
        if (mGesturePasswordString == null) {
          mGesturePasswordString = GesturePreferences.getGesturePassword(VerifyGestureActivity.this, User.INSTANCE.getLoginName());
        }
        // Re-read on every gesture so the count matches what the last attempt stored.
        mCurrentTryTimes = GesturePreferences.getTryTimes(VerifyGestureActivity.this, User.INSTANCE.getLoginName());

        String mPassword = "";
        // Cell ids are concatenated without separators, e.g. [1, 2, 3, 5] becomes "1235". Only the
        // encrypted form is compared.
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < list.size(); ++i) {
          sb.append(list.get(i));
        }
        try {
          mPassword = PasswordEncryptor.encrypt(sb.toString());
        } catch (UnsupportedEncodingException e) {
          e.printStackTrace();
          // An encoding failure counts as a rejected gesture but does not use up a try.
          return false;
        }

        // Success path: the stored count is reset to 5 before acting on the mode.
        if (mPassword != null && mPassword.length() == mGesturePasswordString.length() && mPassword.equals(mGesturePasswordString)) {

          // 重置剩余尝试次数
          GesturePreferences.setTryTimes(VerifyGestureActivity.this, User.INSTANCE.getLoginName(), 5);

          // 根据当前模式处理验证通过
          switch (mCurrentMode) {
            // Mode 0: after verifying, the user goes on to draw a new gesture, and this screen
            // closes.
            case 0: {
              Intent setPasswordIntent = new Intent(getApplication(), SetGestureLockActivity.class);
              startActivity(setPasswordIntent);
              VerifyGestureActivity.this.finish();
              break;
            }
            case 1: {
              // Mode 1: disables the gesture and shows a result screen. Its hint depends on
              // whether disabling succeeded, and it carries the login name and a next route back
              // to the security center.
              boolean result = GesturePreferences.disableGesture(VerifyGestureActivity.this, User.INSTANCE.getLoginName());
              Router
                      .showResult(new ResultInfo(result)
                              .setHint(result ? "手势密码关闭成功" : "手势密码关闭失败")
                              .addContentItem("手机号码", String.valueOf(User.INSTANCE.getLoginName()))
                              .addContentItem("业务名称", "关闭手势密码")
                              .setNextUri("/security/center"));
              finish();
              break;
            }
            case 2:
              // Mode 2: a verified login goes straight to the home route.
              Router.navigate("/home/home");
              finish();
              break;
            default:
              break;
          }
          return true;
        } else {
          // Failure path. For example, a stored count of 5 becomes 4, is saved, and the hint shows
          // 4. A stored count of 1 becomes 0, which logs out, disables the gesture and opens home
          // with source 1.
          --mCurrentTryTimes;

          if (mCurrentTryTimes <= 0) {
            logout();
            GesturePreferences.disableGesture(VerifyGestureActivity.this, User.INSTANCE.getLoginName());
            // 尝试次数用完，退出登录，并提醒用户
            ToastUtils.show(getApplicationContext(), "手势密码输入错误，请重新登录!");
            Router.build("/home/home").withInt("source", 1).navigate();
            finish();
          } else {
            GesturePreferences.setTryTimes(VerifyGestureActivity.this, User.INSTANCE.getLoginName(), mCurrentTryTimes);
            mHintTextView.setText("密码错了，还可输入" + mCurrentTryTimes + "次");
            mHintTextView.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.gesture_lock_red));
          }
          // Returns false for every mismatch, including the one that ended the session.
          return false;
        }

      }

      @Override
      public void onGestureTooShort() {
        // Shows the too-short hint in warning red without touching the try count.
        mHintTextView.setText("最少连接4个点，请重新绘制");
        mHintTextView.setTextColor(getResources().getColor(R.color.gesture_lock_red));
      }

      @Override
      public void onGestureSelected(List<Integer> list) {

      }
    });

  }

  @Override
  protected void loadData() {
    //设置手机号码和成员登陆头像url
    mPhoneNumberTextView.setText(CommonUtils.maskPhone(User.INSTANCE.getLoginName()));

    // Fetched after the phone number is set. The image updates only if the request succeeds.
    updateMemberHeadUrl();


  }

  /**
   * 请求查询用户基本数据后更新成员头像地址
   */
  private void updateMemberHeadUrl() {
    // Failures and errors are ignored, so the head image stays as it was. The subscription goes
    // into the inherited disposables collection.
    Observables.bindDefault(AccountDataModel.UserInfoModel.fetchUserInfo(4, false, false))
            .a(AndroidSchedulers.mainThread())
            .a(new ResultObserver<Member>(disposables) {
              @Override
              public void onSuccess(Member response) {
                Logger.d(TAG, "onSuccess, push to UI");
                refreshFaceUrlUI(response.getFaceImgUrl());
              }

              @Override
              public void onFailure(HyhResult response) {
              }

              @Override
              public void onError(Throwable e) {
              }
            });

  }

  /**
   * 刷新成员头像地址ui
   *
   * @param faceImgUrl 头像下载url
   */
  private void refreshFaceUrlUI(String faceImgUrl) {
    // Skipped while finishing, so no image load starts for a closing screen. An empty path shows
    // the default head; any other value is appended to a fixed host.
    if (!isFinishing()) {
      if (!"".equals(faceImgUrl)) {
        Glide.with(this)
                .load(new GlideUrl("https://hyh.example" + faceImgUrl))
                .into(mFaceImageView);
      } else {
        mFaceImageView.setImageResource(R.drawable.core_default_head);
      }
    }
  }

  @Override
  public void onPause() {
    super.onPause();
  }

  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {
    boolean result;
    // Back finishes the screen and consumes the key. Every other key returns false without
    // reaching the base class.
    if (keyCode == KeyEvent.KEYCODE_BACK) {
      finish();
      result = true;
    } else {
      result = false;
    }
    return result;
  }

  @Override
  public void onPostCreate(Bundle savedInstanceState) {
    super.onPostCreate(savedInstanceState);
  }
}
