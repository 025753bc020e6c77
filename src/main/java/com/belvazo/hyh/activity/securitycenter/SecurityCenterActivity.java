/*
 * Shows the security center screen: a title bar, a banner that cycles between two images, and a
 * preference fragment placed into a container. Before any views are built, initVariables sends a
 * user who is not logged in to the login screen and closes this one. The banner images slide in
 * from the right and out to the left, with a new image every 3.2 seconds. checkIfOperateCodeSet
 * reads the user's operate-code state on demand and keeps it in a field.
 */
package com.belvazo.hyh.activity.securitycenter;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.ViewFlipper;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belvazo.hyh.R;
import com.belvazo.hyh.activity.login.LoginActivity;
import com.belvazo.hyh.fragment.SecurityCenterFragment;
import com.belvazo.hyhcore.User;
import com.belvazo.hyhcore.activity.CustomActivity;

/**
 * 安全中心界面。若用户未登录，则关闭该页面并跳转到登录页面。
 */
public class SecurityCenterActivity extends CustomActivity {

    @BindView(R.id.layout_title_bar)
    Toolbar mToolbar;

    @BindView(R.id.security_center_cycle_image)
    ViewFlipper mCycleImages;

    /**
     * Holds -1 until checkIfOperateCodeSet runs; afterwards it holds the last state read from the
     * user.
     */
    private int mOperateCodeStatus = -1;

    @Override
    protected void initVariables() {
        // finish() only marks the activity to close; execution continues, so the login screen is
        // still started right after.
        if (!User.INSTANCE.isLogin()) {
            finish();
            Intent intent = new Intent(this, LoginActivity.class);
            startActivity(intent);
        }
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        setTranslucentStatus();
        getTaskbarHeight();
        setContentView(R.layout.activity_securitycenter);
        // Binding must follow setContentView so the toolbar and flipper ids can be found;
        // initCycleFlipper below relies on mCycleImages being set.
        unbinder = ButterKnife.bind(this);
        initSupportActionBar(mToolbar, "安全中心");
        initCycleFlipper();
        // replace removes any fragment already in the container before adding the new one.
        getFragmentManager().beginTransaction().replace(R.id.preference_container, new SecurityCenterFragment()).commit();

    }

    @Override
    protected void loadData() {

    }

    private ImageView getImageView(int imgResId) {
        ImageView image = new ImageView(this);
        // MATCH_PARENT width together with FIT_XY stretches each image to the flipper's width
        // without keeping its aspect ratio.
        image.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        image.setScaleType(ImageView.ScaleType.FIT_XY);
        image.setImageResource(imgResId);
        return image;
    }

    private Animation inFromRightAnimation() {
        // X runs from +1.0 to 0.0 parent widths, so the incoming image starts fully off-screen to
        // the right and ends in place; Y does not move.
        Animation inFromRightAnimation = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, +1.0F, Animation.RELATIVE_TO_PARENT, 0.0F, Animation.RELATIVE_TO_PARENT, 0.0F, Animation.RELATIVE_TO_PARENT, 0.0F);
        inFromRightAnimation.setDuration(600);
        inFromRightAnimation.setInterpolator(new AccelerateInterpolator());
        return inFromRightAnimation;
    }

    private Animation outFromLeftAnimation() {
        // X runs from 0.0 to -1.0 parent widths, so the outgoing image leaves fully to the left
        // while the next one enters, both over 600 ms.
        Animation outFromLeftAnimation = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, 0.0F, Animation.RELATIVE_TO_PARENT, -1.0F, Animation.RELATIVE_TO_PARENT, 0.0F, Animation.RELATIVE_TO_PARENT, 0.0F);
        outFromLeftAnimation.setDuration(600);
        outFromLeftAnimation.setInterpolator(new AccelerateInterpolator());
        return outFromLeftAnimation;
    }

    /**
     * Reads the user's stored operate-code status; true only for status 1, any other value counts
     * as not set.
     */
    public boolean checkIfOperateCodeSet() {
        mOperateCodeStatus = User.INSTANCE.getOptCodeState();
        return mOperateCodeStatus == 1;
    }

    private void initCycleFlipper() {
        mCycleImages.addView(getImageView(R.drawable.security_center_cycle_image_1));
        mCycleImages.addView(getImageView(R.drawable.security_center_cycle_image_2));
        mCycleImages.setInAnimation(inFromRightAnimation());
        mCycleImages.setOutAnimation(outFromLeftAnimation());
        // With two children the flipper alternates between them, showing the next image every 3200
        // ms.
        mCycleImages.setFlipInterval(3200);
        mCycleImages.startFlipping();
    }
}
