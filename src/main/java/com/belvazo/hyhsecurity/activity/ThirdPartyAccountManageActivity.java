/*
 * Shows which third-party accounts are bound to the user, in a list with custom-drawn gaps and
 * border lines. initViews builds the RecyclerView and its item decoration. loadData then runs
 * doQueryAccountBindStatus, which shows a loading dialog while the request runs. On success it
 * splits the returned integer into two statuses through BindStatusUtils and installs a new
 * ThirdPartyAccountAdapter built from them. When another screen returns with both request and
 * result codes equal to 1, the same query runs again, so the list is rebuilt with fresh statuses.
 */
package com.belvazo.hyhsecurity.activity;

import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Bundle;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.appcompat.widget.Toolbar;
import android.view.View;

import com.belvazo.hyhcore.activity.CustomActivity;
import com.belvazo.hyhcore.entity.HyhResult;
import com.belvazo.hyhsecurity.request.OperateCodeRequests;
import com.belvazo.hyhlibrary.customView.LoadingDialog;
import com.belvazo.hyhlibrary.utils.BindStatusUtils;
import com.belvazo.hyhlibrary.util.Logger;
import com.belvazo.hyhlibrary.util.ObjectCache;
import com.belvazo.hyhlibrary.util.ToastUtils;
import com.belvazo.hyhsecurity.R;
import com.belvazo.hyhsecurity.adapter.ThirdPartyAccountAdapter;

import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

public class ThirdPartyAccountManageActivity extends CustomActivity {


    /**
     * Both codes are 1, and onActivityResult re-queries only when the request code and the result
     * code both match.
     */
    public static final int UNBIND_REQUEST_CODE = 1;
    public static final int UNBIND_RESULT_OK_CODE = 1;
    private ThirdPartyAccountAdapter mAdapter;
    RecyclerView mRecyclerView;
    Toolbar mToolbar;


    @Override
    protected void initViews(Bundle savedInstanceState) {
        setTranslucentStatus();
        getTaskbarHeight();
        setContentView(R.layout.activity_thirdparty_account_manage);
        mToolbar = (Toolbar) findViewById(R.id.layout_title_bar);
        initSupportActionBar(mToolbar, "第三方登录管理");

        mRecyclerView = (RecyclerView) findViewById(R.id.account_recyclerview);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Each gap fill starts 1dp below its item, leaving room for the 1dp bottom line. At
        // density 2, offset is 2px and dividerGap is 20px; getItemOffsets gives a 2px top and a
        // 22px bottom, so 24px separate two items. The fill then covers 2px to 22px below the
        // upper item, with 2px clear on each side of it.
        final int offset = ObjectCache.dip2px(this, 1.0F);
        mRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {

            final int dividerGap = ObjectCache.dip2px(ThirdPartyAccountManageActivity.this, 10.0f);
            final Paint paint = new Paint();

            @Override
            public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
                super.onDraw(c, parent, state);
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(ContextCompat.getColor(ThirdPartyAccountManageActivity.this, R.color.color_f3f5f7));
                // The loop stops one short, so no gap fill is painted below the last laid-out
                // child.
                for (int i = 0; i < parent.getChildCount() - 1; i++) {
                    View view = parent.getChildAt(i);
                    int left = view.getLeft();
                    int right = view.getRight();
                    int top = view.getBottom() + offset;
                    int bottom = top + dividerGap ;
                    c.drawRect(left, top, right, bottom, paint);
                }
                // A second pass draws a 1dp line along the top and bottom edge of every child,
                // including the last. These lines sit in the 1dp offsets left clear around each
                // fill.
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth(ObjectCache.dip2px(ThirdPartyAccountManageActivity.this, 1.0F));
                paint.setColor(ContextCompat.getColor(ThirdPartyAccountManageActivity.this, R.color.dividing_line));
                for (int i = 0; i < parent.getChildCount(); i++) {
                    View view = parent.getChildAt(i);
                    c.drawLine(view.getLeft(), view.getTop(), view.getRight(), view.getTop(), paint);
                    c.drawLine(view.getLeft(), view.getBottom(), view.getRight(), view.getBottom(), paint);
                }
            }

            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                Logger.debug("bindbind", "index: " + parent.getChildAdapterPosition(view) + "  count: " + parent.getAdapter().getItemCount());
                // Every item except the adapter's last one gets dividerGap plus 1dp below it. The
                // last item gets only 1dp on each side, so no gap trails the list.
                if (parent.getChildAdapterPosition(view) != parent.getAdapter().getItemCount() - 1) {
                    outRect.top = ObjectCache.dip2px(ThirdPartyAccountManageActivity.this, 1.0f);
                    outRect.bottom = dividerGap + ObjectCache.dip2px(ThirdPartyAccountManageActivity.this, 1.0f);
                } else {
                    outRect.top = ObjectCache.dip2px(ThirdPartyAccountManageActivity.this, 1.0f);
                    outRect.bottom = ObjectCache.dip2px(ThirdPartyAccountManageActivity.this, 1.0f);
                }
            }
        });

    }

    @Override
    protected void initVariables() {

    }

    @Override
    protected void loadData() {
        doQueryAccountBindStatus();
    }

    private void doQueryAccountBindStatus() {
        // The Single is observed on the main thread, so all callbacks can touch views and the
        // dialog directly.
        OperateCodeRequests.queryBindStatus(3)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<Integer>() {
                    // Each query creates its own dialog. A re-query after an unbind therefore
                    // shows and dismisses a fresh dialog.
                    final LoadingDialog loadingDialog = new LoadingDialog(ThirdPartyAccountManageActivity.this);

                    @Override
                    public void onSuccess(Integer value) {
                        Logger.debug("bindbind", "onsucces: " + value);
                        // A new adapter replaces any earlier one on every success, so the list
                        // always reflects the latest integer returned.
                        mAdapter = new ThirdPartyAccountAdapter(BindStatusUtils.firstAccountStatus(value), BindStatusUtils.secondAccountStatus(value));
                        mRecyclerView.setAdapter(mAdapter);
                        mAdapter.notifyDataSetChanged();
                        loadingDialog.dismiss();
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        // The subscription goes into the inherited disposables collection, and the
                        // dialog is shown before any result can arrive.
                        disposables.add(d);
                        loadingDialog.show();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors are checked in order: an exact "user not login" message logs out
                        // first, then a HyhResult flagged as login-expired. Anything else,
                        // including a null result, only shows a toast. The dialog is dismissed in
                        // every branch.
                        if ("user not login".equals(e.getMessage())) {
                            logoutAndjumpToLogin();
                        } else {
                            HyhResult result = HyhResult.fromException(e);
                            if (result != null && result.isLoginExpired()) {
                                logoutAndjumpToLogin();
                            } else {
                                ToastUtils.show(ThirdPartyAccountManageActivity.this, "数据更新失败，请稍后再试");

                            }
                        }
                        loadingDialog.dismiss();
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        Logger.debug("unbind", "requestCode: " + requestCode);
        // Any other code pair is passed to the superclass unchanged.
        if (resultCode == UNBIND_RESULT_OK_CODE && requestCode == UNBIND_REQUEST_CODE) {
            doQueryAccountBindStatus();
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }
}
