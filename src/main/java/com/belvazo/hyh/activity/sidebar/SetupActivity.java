/*
 * Runs a settings screen with three parts: a game hardware-acceleration switch whose state is kept
 * as an int under "renderMode" in the default shared preferences (2 when on, 1 when off), a list
 * of menu entries fetched as the "SETUP" menu group and routed by link prefix when tapped, and an
 * option dialog that stores the auto-download network type per login name. initViews attaches the
 * adapter made in initVariables, so initVariables must run first. loadData then fills the list and
 * sets the switch from the stored mode.
 */
package com.belvazo.hyh.activity.sidebar;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SwitchCompat;
import android.support.v7.widget.Toolbar;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belvazo.hyh.R;
import com.belvazo.hyh.activity.login.LoginActivity;
import com.belvazo.hyh.ui.OptionDialog;
import com.belvazo.hyhcore.User;
import com.belvazo.hyhcore.activity.CustomActivity;
import com.belvazo.hyhcore.application.HyhApplication;
import com.belvazo.hyhcore.entity.HyhMenu;
import com.belvazo.hyhcore.entity.HyhMenuGroup;
import com.belvazo.hyhcore.model.data.UserInfoModel;
import com.belvazo.hyhcore.router.Router;
import com.belvazo.hyhcore.utils.DownloadSettingUtils;
import com.belvazo.hyhlibrary.adapter.CommonAdapter;
import com.belvazo.hyhlibrary.customView.CustomDialog;
import com.belvazo.hyhlibrary.util.ToastUtils;

import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

public class SetupActivity extends CustomActivity {

    private static final String TAG = "SetupActivity";
    @BindView(R.id.setup_recyclerview)
    RecyclerView rvSetup;
    @BindView(R.id.hw_switch)
    SwitchCompat swGaming;
    @BindView(R.id.layout_title_bar)
    Toolbar mToolbar;

    /**
     * Starts with no data; rows appear only after the menu request in loadData succeeds.
     */
    private CommonAdapter<HyhMenu> menuAdapter;
    /**
     * Set when loadData reads the stored preference, defaulting to GAME_CANVAS_RENDER_MODE when
     * nothing was saved.
     */
    private int gameRenderMode;
    /**
     * The values 1 and 2 are what is stored under "renderMode"; the switch shows checked only for
     * 2.
     */
    private static final int GAME_CANVAS_RENDER_MODE = 1;
    private static final int GAME_WEBGL_RENDER_MODE = 2;
    private TextView mTvUpdateNetworkType;
    private ImageView mIvUpdateNetworkType;
    /**
     * Built once in initViews and reused on each tap of the network-type label or icon.
     */
    private OptionDialog mDialog;
    private boolean clickCancel = false;

    /**
     * Called after the switch has already flipped itself, so checked is the state the user asked
     * for. Example: the switch is off and the user taps it, so checked is true; the switch is put
     * back off and the enable dialog appears, and only the positive button turns it on and writes
     * 2.
     */
    @OnClick(R.id.hw_switch)
    public void showConfirmationDialog() {
        final CustomDialog.Builder builder = new CustomDialog.Builder(this);
        final boolean checked = swGaming.isChecked();
        // Revert the toggle until the user confirms
        swGaming.setChecked(!checked);
        // The title and message depend on whether the user is turning acceleration on or off.
        builder.setTitle(checked ? "确认开启" : "确认关闭")
                .setMessage(checked ? "游戏硬件加速开启后，游戏流畅程度将大幅提高！但部分品牌手机不支持此方式，您也可以随时修改设置。" : "游戏硬件加速关闭后，游戏流畅程度将受到一定影响，确认关闭吗？")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Reapplies the requested state that was reverted before the dialog
                        // opened.
                        swGaming.setChecked(checked);
                        builder.dismiss();
                        // Persists the switch state: true becomes 2 and false becomes 1, the same
                        // values as the two render-mode constants read back in loadData.
                        Single.just(swGaming.isChecked())
                                .a(Schedulers.b())
                                .e(new Function<Boolean, Integer>() {
                                    @Override
                                    public Integer apply(Boolean aBoolean) throws Exception {
                                        return aBoolean ? 2 : 1;
                                    }
                                })
                                .a(new SingleObserver<Integer>() {
                                    // The editor is obtained in onSubscribe, so it exists before
                                    // onSuccess writes through it.
                                    SharedPreferences.Editor editor;

                                    @Override
                                    public void onSubscribe(Disposable d) {
                                        editor = PreferenceManager.getDefaultSharedPreferences(HyhApplication.getInstance()).edit();
                                    }

                                    @Override
                                    public void onSuccess(Integer integer) {
                                        // commit writes synchronously and returns whether the
                                        // write succeeded; that result is not checked here.
                                        editor.putInt("renderMode", integer).commit();
                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        e.printStackTrace();
                                    }
                                });
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Cancel only dismisses, so the switch stays at its reverted, previous
                        // state.
                        builder.dismiss();
                    }
                })
                .create()
                .show();
    }

    @Override
    protected void initVariables() {
        // A user who is not logged in is sent to LoginActivity and this activity finishes. The
        // adapter below is still created, so later setup does not meet a null adapter.
        if (!User.INSTANCE.isLogin()) {
            startActivity(new Intent(this, LoginActivity.class));
            finish();
        }
        // Each row uses R.layout.item_about and shows only the menu title.
        menuAdapter = new CommonAdapter<HyhMenu>(null) {

            @Override
            public int getLayoutId(int i) {
                return R.layout.item_about;
            }

            @Override
            public void convert(CommonAdapter.ViewHolder holder, final HyhMenu menu, int position) {
                holder.setText(R.id.tv_about, menu.getTitle());
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Entries without a link do nothing. A link starting with "hyh:" is passed
                        // to Router.handle and also opened as an implicit intent whose data is the
                        // parsed link. Links starting with "h5:", "sso:", "http:" or "/" go to
                        // Router.navigate, and any other prefix is ignored.
                        if (menu.getLink() != null) {
                            if (menu.getLink().startsWith("hyh:")) {
                                Router.handle(menu.getLink());
                                Intent intent = new Intent(null, Uri.parse(menu.getLink()));
                                startActivity(intent);
                            } else if (menu.getLink().startsWith("h5:") || menu.getLink().startsWith("sso:") || menu.getLink().startsWith("http:") || menu.getLink().startsWith("/")) {
                                Router.navigate(menu.getLink(), null, false, null);
                            }
                        }
                    }
                });
            }
        };
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        setTranslucentStatus();
        getTaskbarHeight();
        setContentView(R.layout.activity_setup);
        // Binding must follow setContentView so the annotated views exist; the result is stored in
        // the inherited unbinder field.
        unbinder = ButterKnife.bind(SetupActivity.this);
        initSupportActionBar(mToolbar, "设置");

        rvSetup.setLayoutManager(new LinearLayoutManager(SetupActivity.this, LinearLayoutManager.VERTICAL, false));
        rvSetup.addItemDecoration(new RecyclerView.ItemDecoration() {
            private Paint dividerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            // 0.7dp is converted to pixels and truncated. At density 3 this is 2.1, giving 2 px;
            // at density 1 it is 0.7, giving 0 px, so no divider shows.
            private int dividerHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0.7f, getResources().getDisplayMetrics());

            @Override
            public void a(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
                super.a(canvas, parent, state);
                dividerPaint.setColor(getResources().getColor(R.color.dividing_line));
                // Divider below every child except the last one
                for (int i = 0; i < parent.getChildCount() - 1; i++) {
                    View view = parent.getChildAt(i);
                    canvas.drawRect(0f, view.getBottom(),
                            parent.getWidth(), view.getBottom() + dividerHeight, dividerPaint);
                }
            }

            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Every item, the last one included, reserves dividerHeight of space below it,
                // while only the gaps between items are painted.
                outRect.bottom = dividerHeight;
            }
        });
        rvSetup.setAdapter(menuAdapter);

        OptionDialog.Builder dialogBuilder = new OptionDialog.Builder(SetupActivity.this);
        // The dialog is built with the network type currently stored for the logged-in user's
        // login name.
        int networkType = DownloadSettingUtils.getNetworkType(User.INSTANCE.getLoginName());
        mDialog = dialogBuilder.setTitle("自动下载方式")
                .setOptions(0, 1, networkType)
                .setNegativeButton("取消", new OptionDialog.Builder.OnOptionClickListener() {
                    @Override
                    public void onClick(String text, int index) {
                    }
                })
                .setPositiveButton("确认", new OptionDialog.Builder.OnOptionClickListener() {
                    @Override
                    public void onClick(String text, int index) {
                        // Saves the chosen index for the current login name and shows the chosen
                        // option text on the label. mTvUpdateNetworkType is assigned further down,
                        // but this runs only on a later click, after it is set.
                        DownloadSettingUtils.saveNetworkType(User.INSTANCE.getLoginName(), index);
                        ToastUtils.show(SetupActivity.this, "保存成功");
                        mTvUpdateNetworkType.setText(text);
                    }
                })
                .create();

        mTvUpdateNetworkType = (TextView) findViewById(R.id.tv_update_network_type);
        mIvUpdateNetworkType = (ImageView) findViewById(R.id.iv_choose_update_network_type);
        // The icon and the label both open the same dialog instance.
        mIvUpdateNetworkType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.show();
            }
        });
        mTvUpdateNetworkType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.show();
            }
        });
        // The initial label reads the stored type again and converts it to its display name.
        mTvUpdateNetworkType.setText(DownloadSettingUtils.getNetworkTypeName(DownloadSettingUtils.getNetworkType(User.INSTANCE.getLoginName())));
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void loadData() {
        // Both subscriptions are handed to the inherited disposables field.
        disposables.a(UserInfoModel.getMenuGroup("SETUP", 0)
                .a(AndroidSchedulers.mainThread())
                .c(new DisposableSingleObserver<HyhMenuGroup>() {
                    @Override
                    public void onSuccess(HyhMenuGroup hyhMenuGroup) {
                        // Replaces the adapter's data with the group's menu entries and redraws
                        // the list. A failed request leaves the list empty, since onError does
                        // nothing.
                        menuAdapter.setData(hyhMenuGroup.getMenutuple());
                        menuAdapter.notifyDataSetChanged();
                        rvSetup.setHasFixedSize(true);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                }));

        disposables.a(Single.just(PreferenceManager.getDefaultSharedPreferences(HyhApplication.getInstance()))
                .b(Schedulers.b())
                .e(new Function<SharedPreferences, Integer>() {
                    @Override
                    public Integer apply(SharedPreferences pref) throws Exception {
                        // Also records the value in gameRenderMode. A missing key yields 1, so the
                        // switch starts off when nothing has been saved.
                        return (gameRenderMode = pref.getInt("renderMode", GAME_CANVAS_RENDER_MODE));
                    }
                })
                .a(AndroidSchedulers.mainThread())
                .c(new DisposableSingleObserver<Integer>() {
                    @Override
                    public void onSuccess(Integer renderMode) {
                        // The switch is checked only when the stored mode is 2; any other stored
                        // value leaves it off.
                        swGaming.setChecked(GAME_WEBGL_RENDER_MODE == renderMode);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                }));
    }
}
