/*
 * Base activity that runs a fixed startup sequence for subclasses and watches connectivity.
 * onCreate calls initView, optionally applies the immersive navigation bar, calls initData, runs
 * loadData only on a fresh start, and then registers a receiver that toasts when the network
 * drops; onDestroy unregisters it. Subclasses can turn the receiver off from initView or initData,
 * because the flag is read after both have run. The remaining helpers set up the support action
 * bar and the status bar, and onSaveInstanceState records the current user id.
 */
package com.belvazo.hyhcommon.component.activity;

import android.content.IntentFilter;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.belvazo.hyhcommon.R;
import com.belvazo.hyhcommon.component.network.NetworkChangeReceiver;
import com.belvazo.hyhcommon.utils.AndroidUtilsKt;
import com.belvazo.hyhcommon.utils.notification.ToastUtil;
import com.belvazo.hyhcore.entity.HyhUser;
import com.belvazo.hyhcore.user.UserRepository;

/**
 * The type Base activity.
 */
public abstract class BaseActivity extends AppCompatActivity {

    /**
     * The Disposables.
     */
    protected io.reactivex.disposables.CompositeDisposable disposables = new io.reactivex.disposables.CompositeDisposable();
    /**
     * Created and registered in onCreate unless the receiver is disabled; it stays null when
     * disabled.
     */
    private NetworkChangeReceiver networkReceiver;
    /**
     * Read once in onCreate after initView and initData, so setting it any later has no effect on
     * this activity.
     */
    private boolean networkReceiverDisabled = false;

    /**
     * Finishes this activity, then delegates to the superclass.
     *
     * @return the boolean
     */
    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return super.onSupportNavigateUp();
    }

    public void initStatusBar() {
        AndroidUtilsKt.getStatusBarHeight(this);
    }

    /**
     * Setup toolbar.
     *
     * @param toolbar the toolbar
     * @param title   the title
     */
    protected void setupToolbar(Toolbar toolbar, String title) {
        // With a null toolbar the activity keeps whatever action bar it already has, and the
        // settings below apply to that one.
        if (toolbar != null) {
            setSupportActionBar(toolbar);
        }

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            // A null title hides the title area rather than showing an empty one.
            actionBar.setDisplayShowTitleEnabled(title != null);
            actionBar.setTitle(title);
        }
    }

    /**
     * Init view.
     */
    protected abstract void initView();

    /**
     * Init data.
     *
     * @param savedInstanceState the saved instance state
     */
    protected abstract void initData(Bundle savedInstanceState);

    /**
     * Load data.
     */
    protected abstract void loadData();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initView();

        Window window = getWindow();
        if (window != null && useImmersiveStatusBar()) {
            AndroidUtilsKt.setImmersiveNavigationBar(window);
        }

        initData(savedInstanceState);
        // A non-null bundle means the activity is being recreated, for example after rotation, so
        // loadData is skipped and only initData sees the saved state.
        if (savedInstanceState == null) {
            loadData();
        }

        if (!networkReceiverDisabled) {
            // onUnavailable shows the default I/O error string as a toast; onAvailable does
            // nothing.
            this.networkReceiver = new NetworkChangeReceiver(new NetworkChangeReceiver.Listener() {
                @Override
                public void onUnavailable() {
                    ToastUtil.showToast(getApplicationContext(), getResources().getString(R.string.default_io_exception_text));
                }

                @Override
                public void onAvailable() {

                }
            });
            IntentFilter filter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
            registerReceiver(networkReceiver, filter);
        }
    }

    @Override
    protected void onDestroy() {
        // Runs before super.onDestroy; networkReceiver is null here when the receiver was
        // disabled.
        AndroidUtilsKt.unregister(this, networkReceiver);
        super.onDestroy();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        if (outState != null) {
            // The value stored under "USER_ID" is the current user's id, or -1 when the repository
            // has no current user.
            HyhUser user = UserRepository.INSTANCE.getCurrentUser();
            if (user != null) {
                outState.putInt("USER_ID", user.getUserId());
            } else {
                outState.putInt("USER_ID", -1);
            }
            String msg = "Saved user id: " + outState.getInt("USER_ID");

        }
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    public void setNetworkReceiverDisabled(boolean disabled) {
        networkReceiverDisabled = disabled;
    }

    /**
     * Only changes anything when an action bar is set, for example through setupToolbar.
     */
    public void setToolbarTitle(String mTitle) {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle(mTitle);
        }
    }


    public void makeStatusBarTransparent() {
        applyStatusBarColor(Color.TRANSPARENT);
    }

    /**
     * 修改状态栏颜色，支持4.4以上版本
     *
     * @param colorId the status bar color
     */
    protected void applyStatusBarColor(int colorId) {
        // On API 21 and up the color is applied; on 19 and 20 only a translucent status bar is
        // requested and colorId is ignored; below 19 nothing happens.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            if (window != null) {
                View decorView = window.getDecorView();

                int option = decorView.getSystemUiVisibility();
                // The flags are added with +, so each is added only when its bit is clear; adding
                // a bit that is already set would carry into another bit. Example: a visibility of
                // 0 gives option = LAYOUT_STABLE + LAYOUT_FULLSCREEN.
                if ((option & View.SYSTEM_UI_FLAG_LAYOUT_STABLE) == 0) {
                    option += View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
                }

                if ((decorView.getSystemUiVisibility() & View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN) == 0) {
                    option += View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
                }

                decorView.setSystemUiVisibility(option);
                // The window has to draw the system bar backgrounds for setStatusBarColor to take
                // effect.
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(colorId);
            }
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    /**
     * 使用沉浸式状态栏
     *
     * @return whether the immersive status bar is used
     */
    protected boolean useImmersiveStatusBar() {
        // Subclasses return true to have onCreate apply the immersive navigation bar to the
        // window.
        return false;
    }
}
