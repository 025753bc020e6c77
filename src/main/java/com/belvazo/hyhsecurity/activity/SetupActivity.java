/*
 * Shows the general settings screen: a menu list fetched from ApiClient with key "SETUP", the
 * auto-download network choice saved per user through UpdateDialogUtils, and a game render-mode
 * switch saved in default SharedPreferences under "renderMode". loadData fills all three: the
 * update type sets the label text, the menu group fills the adapter, and the stored mode checks
 * the switch when it equals GAME_WEBGL_RENDER_MODE. The update label and icon both open a radio
 * dialog that saves the chosen index as the new type. Tapping the switch undoes the tap until the
 * user confirms in a dialog, which then writes mode 1 or 2 back.
 */
package com.belvazo.hyhsecurity.activity;

import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SwitchCompat;
import android.support.v7.widget.Toolbar;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.belvazo.hyhcore.activity.CustomActivity;
import com.belvazo.hyhcore.entity.HyhMenu;
import com.belvazo.hyhcore.entity.HyhMenuGroup;
import com.belvazo.hyhcore.kernel.api.ApiClient;
import com.belvazo.hyhcore.kernel.entity.HyhUser;
import com.belvazo.hyhcore.kernel.user.UserManager;
import com.belvazo.hyhcore.utils.UpdateDialogUtils;
import com.belvazo.hyhcore.utils.menu.MenuClickHelper;
import com.belvazo.hyhcore.views.PopupDialog;
import com.belvazo.hyhcore.views.RadioButtonDialog;
import com.belvazo.hyhlibrary.adapter.BaseAdapter;
import com.belvazo.hyhlibrary.adapter.holder.ViewHolder;
import com.belvazo.hyhlibrary.util.ToastUtils;
import com.belvazo.hyhsecurity.R;

import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.observers.DisposableSingleObserver;

/**
 * 设置界面的view;
 */
public class SetupActivity extends CustomActivity {

    private static final String TAG = "SetupActivity";
    private RecyclerView rvSetup;
    private ImageView mIvUpdateNetworkType;
    private TextView mTvUpdateNetworkType;
    private BaseAdapter<HyhMenu> menuAdapter;

    private boolean clickCancel = false;

    private SwitchCompat swGaming;

    /**
     * The stored values are 1 for canvas and 2 for WebGL; a checked switch means 2, and a missing
     * key reads as 1.
     */
    private static final int GAME_CANVAS_RENDER_MODE = 1;

    private static final int GAME_WEBGL_RENDER_MODE = 2;

    /**
     * Written as a side effect of readRenderMode while loading the saved mode.
     */
    private int gameRenderMode;

    @Override
    protected void initVariables() {
        // The adapter starts with null data and is filled later by renderMenu; every row's click
        // listener is made from its menu by MenuClickHelper.
        menuAdapter = new BaseAdapter<HyhMenu>(null) {
            @Override
            public int getLayoutId(int viewType) {
                return R.layout.item_about;
            }

            @Override
            public void convert(ViewHolder holder, HyhMenu menu, int position) {
                holder.setText(R.id.tv_about, menu.getTitle());

                holder.itemView.setOnClickListener(MenuClickHelper.createClickListener(menu));
            }
        };
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {

        setTranslucentStatus();

        getTaskbarHeight();

        setContentView(R.layout.activity_setup);
        rvSetup = (RecyclerView) findViewById(R.id.setup_recyclerview);
        swGaming = (SwitchCompat) findViewById(R.id.hw_switch);
        Toolbar tbTitle = (Toolbar) findViewById(R.id.layout_title_bar);
        initSupportActionBar(tbTitle, "通用设置");

        // A click listener is used rather than a change listener, because showConfirmationDialog
        // must undo the toggle the click has already made.
        swGaming.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showConfirmationDialog();
            }
        });

        rvSetup.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rvSetup.addItemDecoration(new RecyclerView.ItemDecoration() {
            // 0.7dp in pixels, truncated by the int cast; at density 3.0 that is 2.1, giving 2px.
            int dividerHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0.7f, getResources().getDisplayMetrics());
            Paint dividerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

            @Override
            public void b(Canvas c, RecyclerView parent, RecyclerView.State state) {
                super.b(c, parent, state);
                dividerPaint.setColor(getResources().getColor(R.color.dividing_line));
                // Stops before the last visible child, so no line is drawn under the final row,
                // while getItemOffsets still reserves dividerHeight below every item, the last one
                // included.
                for (int i = 0; i < parent.getChildCount() - 1; i++) {
                    View child = parent.getChildAt(i);
                    c.drawRect(0, child.getBottom(), parent.getWidth(), child.getBottom() + dividerHeight, dividerPaint);
                }
            }

            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.bottom = dividerHeight;
            }
        });

        rvSetup.setAdapter(menuAdapter);

        mTvUpdateNetworkType = (TextView) findViewById(R.id.tv_update_network_type);
        mIvUpdateNetworkType = (ImageView) findViewById(R.id.iv_choose_update_network_type);
        // The icon and the text both open the same dialog.
        mIvUpdateNetworkType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showUpdateSettingDialog();
            }
        });

        mTvUpdateNetworkType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showUpdateSettingDialog();
            }
        });
    }
    @Override
    protected void loadData() {
        HyhUser user = UserManager.getInstance(getApplicationContext()).getCurrentUser();
        if (user != null) {
            String text;
            // Type 0 shows wifi-only, 1 shows never, and any other value shows default; with no
            // user the label also shows default.
            int type = UpdateDialogUtils.getUpdateType(this, user.getUserName());
            switch (type) {
                case 0:
                    text = "仅WIFI下";
                    break;
                case 1:
                    text = "从不";
                    break;
                default:
                    text = "默认";
                    break;
            }
            mTvUpdateNetworkType.setText(text);
        } else {
            mTvUpdateNetworkType.setText("默认");
        }

        // Results are moved to the main thread before the adapter is touched; errors are ignored,
        // so the list just stays empty.
        disposables.a(ApiClient.request(this)
                        .setMenuKey("SETUP")
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new DisposableSingleObserver() {
                            @Override
                            public void onSuccess(Object o) {
                                renderMenu((HyhMenuGroup) o);
                            }
                            public void renderMenu(HyhMenuGroup menus) {
                                SetupActivity.this.menuAdapter.setData(menus.getMenutuple());
                                SetupActivity.this.menuAdapter.refresh();
                                // Called only after the data has been set and refreshed.
                                rvSetup.setHasFixedSize(true);
                            }

                            @Override
                            public void onError(Throwable t) {}
                        }));

        // The preferences are read in a Single chain; the switch ends up checked only when the
        // stored mode is 2.
        disposables.a(Single.just(PreferenceManager.getDefaultSharedPreferences(this))
                .b(io.reactivex.f.a.b())
                .d(new Function<SharedPreferences, Integer>() {
                    @Override
                    public Integer apply(SharedPreferences prefs) throws Exception {
                        return readRenderMode(prefs);
                    }
                    public Integer readRenderMode(SharedPreferences prefs) throws Exception{
                        gameRenderMode = prefs.getInt("renderMode", GAME_CANVAS_RENDER_MODE);
                        return gameRenderMode;
                    }
                })
                .a(AndroidSchedulers.mainThread())
                .c(new DisposableSingleObserver<Integer>() {
                    @Override
                    public void onSuccess(Integer renderMode) {
                        applyRenderMode(renderMode);
                    }
                    public void applyRenderMode(Integer renderMode){
                        swGaming.setChecked(GAME_WEBGL_RENDER_MODE == renderMode);
                    }
                    @Override
                    public void onError(Throwable t) {

                    }
                }));
    }

    /**
     * Item indices 0 and 1 match update types 0 and 1, so selectedIndex is saved directly as the
     * type; any other saved type leaves no item checked.
     */
    private void showUpdateSettingDialog() {
        RadioButtonDialog dialog = new RadioButtonDialog();
        dialog.setTitle("自动下载方式");
        dialog.addItem("仅WIFI下");
        dialog.addItem("从不");

        HyhUser user = UserManager.getInstance(getApplicationContext()).getCurrentUser();

        if (user != null) {
            int type = UpdateDialogUtils.getUpdateType(this, user.getUserName());

            switch (type) {
                case 0:
                    dialog.setChecked(0);
                    break;
                case 1:
                    dialog.setChecked(1);
                    break;
            }
        }

        dialog.setOnItemSelectListener(new RadioButtonDialog.OnItemSelectListener() {
            @Override
            public void onItemSelect(RadioButton item, int selectedIndex) {
                HyhUser user = UserManager.getInstance(getApplicationContext()).getCurrentUser();

                // The current user is checked for null here, as in the code above.
                if (user == null) {
                    return;
                }
                UpdateDialogUtils.setUpdateType(SetupActivity.this, user.getUserName(), selectedIndex);
                ToastUtils.showToast(SetupActivity.this, "保存成功");

                // The label copies the chosen item's own text, so it matches what loadData shows
                // for the same type.
                mTvUpdateNetworkType.setText(item.getText());
            }
        });
        dialog.show(getSupportFragmentManager(), "");
    }

    private void showConfirmationDialog() {
        PopupDialog dialog = new PopupDialog();
        // By the time onClick runs, the switch has already toggled, so checked is the state the
        // user asked for. It is reset at once, and checked picks which title and text to show.
        final boolean checked = swGaming.isChecked();
        swGaming.setChecked(!checked);
        dialog.setTitle(checked ? "确认开启" : "确认关闭");
        dialog.setContent(checked? "游戏硬件加速开启后，游戏流畅程度将大幅提高！但部分品牌手机不支持此方式，您也可以随时修改设置。"
                :"游戏硬件加速关闭后，游戏流畅程度将受到一定影响，确认关闭吗？");
        dialog.setPositiveButtonText("确定");
        dialog.setNegativeButtonText("取消");
        dialog.setOnButtonClickListener(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Example: with the switch off, a tap makes checked true; the switch is reset to
                // off and the dialog asks to enable; confirming sets it back on and saves mode 2.
                if(DialogInterface.BUTTON_POSITIVE == which){
                    swGaming.setChecked(checked);
                    dialog.dismiss();

                    //持久化渲染模式{1：canvas，2：webgl}
                    Single.just(swGaming.isChecked())
                            .a(io.reactivex.f.a.b())
                            .d(new Function<Boolean, Integer>() {
                                @Override
                                public Integer apply(Boolean checked) throws Exception {
                                    return toRenderMode(checked);
                                }
                                public Integer toRenderMode(Boolean checked) throws Exception {
                                    return checked ? GAME_WEBGL_RENDER_MODE : GAME_CANVAS_RENDER_MODE;
                                }
                            }).a(new SingleObserver<Integer>() {
                                // The editor is taken once, when the observer is built, and
                                // apply() writes the value asynchronously.
                                SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit();
                                @Override
                                public void onSubscribe(Disposable d) {
                                }
                                @Override
                                public void onSuccess(Integer renderMode) {
                                    saveRenderMode(renderMode);
                                }
                                public void saveRenderMode(Integer renderMode){
                                    editor.putInt("renderMode", renderMode).apply();
                                }
                                @Override
                                public void onError(Throwable e) {
                                    e.printStackTrace();
                                }
                            });
                }else{
                    // Cancel only closes the dialog, so the switch keeps the state it was reset
                    // to.
                    dialog.dismiss();
                }
            }
        });
        dialog.show(getSupportFragmentManager(),"");
    }
}
