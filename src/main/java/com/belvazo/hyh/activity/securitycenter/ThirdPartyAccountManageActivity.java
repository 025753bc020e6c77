/*
 * Shows which third-party login accounts are bound to the signed-in user, as a list of rows.
 * initViews sets up the toolbar, a vertical RecyclerView and a decoration that spaces and outlines
 * the rows, but the adapter is attached only later. loadData starts doQueryAccountBindStatus,
 * whose observer turns the returned status integer into account types and bind states, builds a
 * fresh adapter and dismisses the loading dialog. The same query runs again when an unbind screen
 * returns the expected codes. The subscription kept in disposable is disposed in onDestroy.
 */
package com.belvazo.hyh.activity.securitycenter;

import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.TypedValue;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belvazo.hyh.R;
import com.belvazo.hyh.adapter.ThirdPartyAccountAdapter;
import com.belvazo.hyh.helper.AccountBindHelper;
import com.belvazo.hyhcore.activity.CustomActivity;
import com.belvazo.hyhcore.entity.HyhResult;
import com.belvazo.hyhcore.model.AccountRepository;
import com.belvazo.hyhcore.utils.CommonUtils;
import com.belvazo.hyhlibrary.customView.LoadingDialog;
import com.belvazo.hyhlibrary.util.Logger;
import com.belvazo.hyhlibrary.util.ToastUtils;

import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

public class ThirdPartyAccountManageActivity extends CustomActivity {

  @BindView(R.id.layout_title_bar)
  Toolbar mToolbar;
  @BindView(R.id.account_recyclerview)
  RecyclerView mRecyclerView;
  /**
   * Replaced by a new instance on each successful query. It stays null until the first query
   * succeeds, so the list is empty before then.
   */
  private ThirdPartyAccountAdapter mAdapter;
  /**
   * Holds the subscription of the latest query only. Each new query overwrites it in onSubscribe,
   * and onDestroy disposes whatever it holds at that point.
   */
  private Disposable disposable;

  /**
   * Both codes are 1. onActivityResult reloads only when a child started with request 1 finishes
   * with result 1, which is not RESULT_OK (-1).
   */
  public static final int UNBIND_REQUEST_CODE = 1;
  public static final int UNBIND_RESULT_OK_CODE = 1;


  @Override
  protected void initVariables() {

  }

  @Override
  protected void initViews(Bundle savedInstanceState) {
    setTranslucentStatus();
    getTaskbarHeight();
    setContentView(R.layout.activity_thirdparty_account_manage);
    // Binding has to follow setContentView, because the views are looked up in the inflated
    // layout. The returned unbinder goes into the inherited field.
    unbinder = ButterKnife.bind(this);
    initSupportActionBar(mToolbar, "第三方登录管理");
    mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    // Pushes the filled band below the 1dp bottom border that onDraw draws.
    int dividerHeight = CommonUtils.dp2px(this, 1.0F);
    mRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
    // Height of the gap between rows: 10dp scaled by screen density, e.g. 30px at density 3.0. It
    // is used both for the offsets and for the filled band.
    final int spacing = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, getResources().getDisplayMetrics());

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
      super.onDraw(c, parent, state);
      Paint paint = new Paint();
      paint.setColor(ContextCompat.getColor(ThirdPartyAccountManageActivity.this, R.color.color_f3f5f7));
      // Stops one short of the child count, so the last attached row gets no filled band below it.
      // This matches the smaller bottom offset given to the last adapter item.
      for (int i = 0; i < parent.getChildCount() - 1; i++) {
        View view = parent.getChildAt(i);
        c.drawRect(view.getLeft(), view.getBottom() + dividerHeight, view.getRight(), view.getBottom() + spacing + dividerHeight, paint);
      }

      paint.setStyle(Paint.Style.STROKE);
      paint.setStrokeWidth(CommonUtils.dp2px(ThirdPartyAccountManageActivity.this, 1.0F));
      paint.setColor(ContextCompat.getColor(ThirdPartyAccountManageActivity.this, R.color.dividing_line));
      // Draws a 1dp line along the top and bottom edges of every attached row, the last one
      // included, so each row appears boxed.
      for (int i = 0; i < parent.getChildCount(); i++) {
        View view = parent.getChildAt(i);
        c.drawLine(view.getLeft(), view.getTop(), view.getRight(), view.getTop(), paint);
        c.drawLine(view.getLeft(), view.getBottom(), view.getRight(), view.getBottom(), paint);
      }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
      super.getItemOffsets(outRect, view, parent, state);
      Logger.d("bindbind", "index: " + parent.getChildAdapterPosition(view) + "  count: " + parent.getAdapter().getItemCount());
      // Reserves 1dp above every item for its top border. Every item except the last adapter
      // position also reserves the gap plus 1dp below it, e.g. 30px plus the border at density
      // 3.0. The last item gets only the border.
      if (parent.getChildAdapterPosition(view) != parent.getAdapter().getItemCount() - 1) {
        outRect.top = CommonUtils.dp2px(ThirdPartyAccountManageActivity.this, 1.0F);
        outRect.bottom = spacing + CommonUtils.dp2px(ThirdPartyAccountManageActivity.this, 1.0F);
      } else {
        outRect.top = CommonUtils.dp2px(ThirdPartyAccountManageActivity.this, 1.0F);
        outRect.bottom = CommonUtils.dp2px(ThirdPartyAccountManageActivity.this, 1.0F);
      }
    }
  });
  }

  @Override
  protected void loadData() {

    doQueryAccountBindStatus();
  }

  private void doQueryAccountBindStatus() {
    // The Single emits the bind status as an integer. The observer below handles the loading
    // dialog, success and error for this one request.
    AccountRepository.NicknameModel.queryBindStatus()
            .a(AndroidSchedulers.mainThread())
            .a(new SingleObserver() {

              LoadingDialog loadingDialog;

              @Override
              public void onSuccess(Object o) {
                showBindStatus((Integer) o);
              }

              @Override
              public void onSubscribe(Disposable d) {
                // Kept so that onDestroy can cancel the request. The dialog is created here so
                // that both onSuccess and onError can dismiss it.
                disposable = d;
                loadingDialog = new LoadingDialog(ThirdPartyAccountManageActivity.this);
              }

              @Override
              public void onError(Throwable e) {
                // A not-logged-in message or a login-expired result both send the user back to
                // login. Any other failure only shows a toast and keeps the current list.
                if ("user not login".equals(e.getMessage())) {
                  logoutAndjumpToLogin();
                } else {
                  HyhResult result = HyhResult.Companion.fromException(e);
                  if (result != null && result.isLoginExpired()) {
                    logoutAndjumpToLogin();
                  } else {
                    ToastUtils.show(ThirdPartyAccountManageActivity.this, "数据更新失败，请稍后再试");
                  }
                }
                loadingDialog.dismiss();
              }

              public void showBindStatus(Integer status) {
                Logger.d("bindbind", "onsucces: " + status);
                // AccountBindHelper derives both lists from the same status value. A new adapter
                // replaces any earlier one instead of updating it.
                mAdapter = new ThirdPartyAccountAdapter(ThirdPartyAccountManageActivity.this, AccountBindHelper.getAccountTypes(status), AccountBindHelper.getBindStates(status));
                mRecyclerView.setAdapter(mAdapter);
                mAdapter.refresh();
                loadingDialog.dismiss();
              }
            });
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    Logger.d("unbind", "requestCode: " + requestCode);
    // Only a matching unbind result triggers a fresh query. Every other result goes to the base
    // class, which this branch skips.
    if (resultCode == UNBIND_RESULT_OK_CODE && requestCode == UNBIND_REQUEST_CODE) {
      doQueryAccountBindStatus();
    } else {
      super.onActivityResult(requestCode, resultCode, data);
    }
  }

  @Override
  protected void onDestroy() {
    if (disposable != null && !disposable.isDisposed()) {
      disposable.dispose();
    }
    super.onDestroy();
  }
}
