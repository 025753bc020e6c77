/*
 * Gives every screen a fixed startup sequence and shared helpers. onCreate adds a stats lifecycle
 * observer and calls initVariables. A subclass can then stop the rest through onActivityRestore.
 * Otherwise initViews and loadData run, followed by a connectivity receiver that shows a toast
 * when the network drops, unless ignoreNetworkStatus was set earlier. The toolbar and status-bar
 * helpers are meant for use after setContentView, and onDestroy unregisters the receiver.
 */
package com.belvazo.hyhcore.activity;

import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.belvazo.hyhcore.R;
import com.belvazo.hyhcommon.component.network.NetworkChangeReceiver;
import com.belvazo.hyhcommon.utils.AndroidUtilsKt;
import com.belvazo.hyhlibrary.util.Logger;
import com.belvazo.hyhlibrary.util.ScreenUtils;
import com.belvazo.hyhlibrary.util.ToastUtils;
import com.belvazo.statscore.lifecycle.ActivityLifecycleObserver;

import io.reactivex.disposables.CompositeDisposable;

public abstract class BaseActivity extends AppCompatActivity {

    private static final String TAG = "BaseActivity";
    /**
     * Nothing in this class clears it, so subclasses must dispose what they add; CustomActivity
     * clears it in onDestroy.
     */
    protected CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Stays 0 until getTaskbarHeight is called.
     */
    protected int mTaskbarHeight;
    /**
     * Null when registration was skipped, either by ignoreNetworkStatus or by an early return from
     * onCreate.
     */
    private NetworkChangeReceiver receiver;
    /**
     * Read once, near the end of onCreate; to take effect it must be set before that point, for
     * example from initVariables or initViews.
     */
    private boolean ignoreNetworkStatus = false;

    /**
     * API 19~20 上使用半透明状态栏时为true
     */
    protected boolean status = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getLifecycle().addObserver(new ActivityLifecycleObserver(this));
        initVariables();
        if (savedInstanceState != null) {
            Logger.error("logout", "savedInstanceState is not null");
            // Returning false skips initViews, loadData and the network receiver, so receiver
            // stays null for onDestroy.
            if (!onActivityRestore(savedInstanceState)) {
                return;
            }
        }
        initViews(savedInstanceState);
        loadData();
        /*
         * 网络在改变的时候，通知视图层
         */
        if (!ignoreNetworkStatus) {
            // Only the loss of connectivity is acted on; onAvailable is left empty.
            receiver = new NetworkChangeReceiver(new NetworkChangeReceiver.Listener() {
                @Override
                public void onAvailable() {
                }

                @Override
                public void onUnavailable() {
                    ToastUtils.show(getApplicationContext(), getResources().getString(R.string.default_io_exception_text));
                }
            });

            // Registered at runtime and paired with the unregister call in onDestroy.
            registerReceiver(receiver, new android.content.IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        }
    }

    /**
     * 复写该方法以完成Activity状态恢复的逻辑
     *
     * @param savedInstanceState 状态恢复的信息
     * @return true 后续的流程继续执行，false，不执行
     */
    protected boolean onActivityRestore(Bundle savedInstanceState) {
        // The default keeps the normal flow; override it and return false to end onCreate right
        // after this call.
        return true;
    }

    /**
     * 初始化所有变量(包括读取Intent携带过来的数据)
     */
    protected abstract void initVariables();

    /***
     * 初始化视图内容
     */
    protected abstract void initViews(Bundle savedInstanceState);

    /*
    * 加载数据
    * */
    protected abstract void loadData();

    /**
     * 初始化ToolBar，请注意：该方法应在setContentView()方法加载布局后调用
     *
     * @param toolbar toolbar
     * @param title   标题
     */
    protected void initSupportActionBar(Toolbar toolbar, String title) {
        // A null toolbar is only logged; the title is then applied to whatever support action bar
        // already exists, if any.
        if (toolbar != null) {
            setSupportActionBar(toolbar);
        } else {
            Logger.error(TAG, "toolbar is null");
        }
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            // Pressing the up arrow reaches onSupportNavigateUp below, which finishes the
            // activity.
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowTitleEnabled(true);
            actionBar.setTitle(title);
        }
    }

    /**
     * 初始化ToolBar
     * 注意：该方法应在setContentView()方法加载布局后调用
     *
     * @param toolbar    toolbar
     * @param titleResId 标题的资源ID
     */
    protected void initSupportActionBar(Toolbar toolbar, int titleResId) {
        initSupportActionBar(toolbar, getResources().getString(titleResId));
    }

    /***
     * 设置Title
     * @param title
     */
    public void setTitle(String title) {
        // Overloads the platform setTitle and changes only the support action bar title; with no
        // action bar it does nothing.
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle(title);
        }
    }

    /**
     * 设置沉浸式透明状态栏
     *
     * @param statusBarColor statusBarColor 设置状态栏颜色
     */
    protected void setTranslucentStatusBar(int statusBarColor) {
        //判断系统版本是否为21或者之后，对状态栏进行设置
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            //设置状态栏颜色
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            // On API 21 and above the layout extends under the status bar, which takes the given
            // color.
            getWindow().setStatusBarColor(statusBarColor);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            //设置状态栏透明
            status = true;
            // On API 19–20 the given color is ignored; only the translucent flag is set and status
            // becomes true.
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    /**
     * 设置沉浸式透明状态栏
     */
    public void setTranslucentStatus() {
        // 0 is a fully transparent ARGB color, so on API 21 and above content shows through the
        // status bar.
        setTranslucentStatusBar(0);
    }

    /***
     * 获得任务栏高度
     */
    public void getTaskbarHeight() {
        // Stores the height rather than returning it; read it afterwards through mTaskbarHeight.
        mTaskbarHeight = ScreenUtils.getTaskbarHeight(this);
    }


    /**
     * @param ignoreNetworkStatus 传true 就是不监听
     *                            设置是否监听  网络状态
     *                            false,监听
     */
    public void setIgnoreNetworkStatus(boolean ignoreNetworkStatus) {
        this.ignoreNetworkStatus = ignoreNetworkStatus;
    }


    @Override
    protected void onSaveInstanceState(Bundle outState) {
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


    @Override
    protected void onDestroy() {
        // receiver may be null here when registration was skipped; this runs before
        // super.onDestroy.
        AndroidUtilsKt.unregister(this, receiver);
        super.onDestroy();
    }

    /*
    * 导航返回按钮关闭页面
    * */
    @Override
    public boolean onSupportNavigateUp() {
        // finish runs first, so the screen closes whatever the parent navigation returns.
        finish();
        return super.onSupportNavigateUp();
    }
}
