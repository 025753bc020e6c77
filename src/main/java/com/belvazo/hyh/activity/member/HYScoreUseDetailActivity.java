/*
 * Shows the logged-in user's 和金豆 spending records in a paged list, narrowed by one of three month
 * ranges chosen from tabs. loadData requests page 0 for a window running from the first day of the
 * month eleven months back until now. Each successful page is appended to mDataset, then the
 * selected tab is re-emitted on tabSelectionSubject; its handler filters the whole accumulated
 * list off the main thread and pushes the result to the adapter. Scrolling to the end requests the
 * next page, with canLoadMore blocking overlapping requests and isLoadingFinish set once a page
 * comes back short. Tabs only narrow data already loaded; every request uses the same one-year
 * window.
 */
package com.belvazo.hyh.activity.member;

import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belvazo.hyh.R;
import com.belvazo.hyh.activity.login.LoginActivity;
import com.belvazo.hyhcore.User;
import com.belvazo.hyhcore.activity.CustomActivity;
import com.belvazo.hyhcore.entity.HyScoreDetailItem;
import com.belvazo.hyhcore.entity.HyhResult;
import com.belvazo.hyhcore.model.AccountDataModel;
import com.belvazo.hyhcore.model.Observables;
import com.belvazo.hyhlibrary.adapter.CommonAdapter;
import com.belvazo.hyhlibrary.util.Logger;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import io.reactivex.observers.d;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 *  和豆使用明细
 */

public class HYScoreUseDetailActivity extends CustomActivity {
    private static final String TAG = "HYScoreUseDetailActivit";
    /**
     * Page size sent with every query. A response with fewer items than this marks the end of the
     * data, and the next page number is the loaded count divided by it.
     */
    private final static int QUERY_MIN_PAGE_SIZE = 10;
    private final static String THROWABLE_MSG_GET_DATA_ERROR = "get data error";
    private final static String THROWABLE_MSG_PARSE_ERROR = "parse error";
    /**
     * Message of the Throwable raised when the user is not logged in at request time; onError
     * compares against it by equality to decide whether to open LoginActivity.
     */
    private final static String THROWABLE_MSG_LOGOUT = "logout";
    private final static String THROWABLE_MSG_LOG_EXPIRE = "login-state expire";

    @BindView(R.id.hyscore_usedetail_title_bar) Toolbar mToolbar;
    @BindView(R.id.hyscore_use_recyclerview) RecyclerView mRecyclerView;
    @BindView(R.id.hyscore_use_tablayout) TabLayout mTabLayout;
    @BindView(R.id.hyscore_use_totop) ImageView ivUptoTop;

    /**
     * Both bounds are set once in loadData and reused for every later page, so paging stays inside
     * the same window.
     */
    private long startTimeLong; // 起始时间
    private long endTimeLong;  // 结束时间
    /**
     * Becomes true once a page arrives with fewer than QUERY_MIN_PAGE_SIZE items and is never
     * reset here; it stops further page requests and hides the footer text.
     */
    private boolean isLoadingFinish = false;
    /**
     * Cleared when the scroll listener starts a page request and set back in onSuccess and
     * onError, so scrolling keeps at most one page request in flight.
     */
    private boolean canLoadMore = true;
    private View footerView;
    private CommonAdapter<HyScoreDetailItem> mAdapter;
    /**
     * Every loaded item in arrival order; null until the first response, and the tab listener
     * checks for that before emitting.
     */
    private List<HyScoreDetailItem> mDataset;
    /**
     * Carries both tab changes and post-load refresh requests to the filtering handler set up in
     * initVariables; completed in onDestroy.
     */
    private PublishSubject<TabLayout.Tab> tabSelectionSubject =
            PublishSubject.create(); // RxJava的使用实例
    private ProgressBar pbLoading;
    private TextView tvLoading;
    private View emptyView; // 无数据时展示的视图

    @Override
    protected void initVariables() {
        // The adapter starts with no rows; updateAdapterData supplies them after each filter pass.
        mAdapter = new CommonAdapter<HyScoreDetailItem>(null) {
            // One formatter per adapter, used only from convert; it prints the date without a time
            // of day, in the default locale and time zone.
            private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");

            @Override
            public int getLayoutId(int position) {
                return R.layout.item_vcoin_use_detail;
            }

            @Override
            public void convert(ViewHolder holder, HyScoreDetailItem o, int position) {
                holder.setText(R.id.item_title, o.getmName());
                holder.setText(R.id.item_cost, String.format(Locale.getDefault(),
                        "-%1$d和金豆", (int)o.getmBalance()));
                holder.setText(R.id.item_time, dateFormat.format(o.getmTime()));
            }
        };

        tabSelectionSubject.d(new Consumer<Object>() {              // RxJava的使用实例
            @Override
            public void accept(Object tab) {
                handleTabSelection((TabLayout.Tab) tab);
            }

            // The cutoff is the first day of the current month, at the current time of day, moved
            // back two, five or eleven months, so the tabs cover three, six and twelve calendar
            // months counting the current one. For example, on any day in July tab 0 gives the
            // first of May and keeps only items dated on or after it.
            public void handleTabSelection(TabLayout.Tab tab) {
                Log.d(TAG, "tabSelection -> onNext on thread " + Thread.currentThread().getName());
                int nAdd = 0;
                Calendar calendar = Calendar.getInstance();
                calendar.set(Calendar.DAY_OF_MONTH, 1);
                switch (tab.getPosition())
                {
                    case 0:
                        nAdd=-2;
                        break;
                    case 1:
                        nAdd=-5;
                        break;
                    case 2:
                        nAdd=-11;
                        break;
                    // Positions other than 0, 1 and 2 log an error and leave the list as it is.
                    default:
                        Log.e(TAG, "unknown tab");
                        return;
                }
                calendar.add(Calendar.MONTH, nAdd);
                long cutoffTime = calendar.getTimeInMillis();
                // The whole accumulated dataset is filtered, so switching tabs never sends a new
                // request.
                filterVCoinDetailList(mDataset, cutoffTime); // 根据条件来过滤数据
            }
        });
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        setTranslucentStatus();
        setContentView(R.layout.activity_hyscore_use_detail);
        unbinder = ButterKnife.bind(this);
        initSupportActionBar(mToolbar, "和金豆支出明细");

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.addItemDecoration(getDividerDecor());
        // The scroll listener reads the layout manager when it is constructed, so it has to be
        // added after setLayoutManager.
        mRecyclerView.addOnScrollListener(getOnScrollListener());

        // The footer shows the loading state, the retry text or nothing; it is inflated with the
        // list as parent for layout params but not attached, since the adapter adds it.
        footerView = getLayoutInflater().inflate(R.layout.item_vcoin_use_detail_footer, mRecyclerView, false);
        tvLoading = (TextView) footerView.findViewById(R.id.item_footer_text);
        pbLoading = (ProgressBar) footerView.findViewById(R.id.item_footer_progressbar);
        mAdapter.addFooterView(footerView);

        emptyView = new ImageView(this);
        ((ImageView)emptyView).setImageResource(R.drawable.hyscore_icon_nodata);
        ((ImageView)emptyView).setScaleType(ImageView.ScaleType.CENTER);
        emptyView.setLayoutParams(new FrameLayout.LayoutParams(-1,-1));

        // The labels read three months, six months and one year, matching the cutoffs for
        // positions 0, 1 and 2 in handleTabSelection.
        mTabLayout.a(mTabLayout.newTab().a("近三个月"));
        mTabLayout.a(mTabLayout.newTab().a("近六个月"));
        mTabLayout.a(mTabLayout.newTab().a("近一年"));
        mTabLayout.a(new TabLayout.OnTabSelectedListener() {
            @Override
            public void a(TabLayout.Tab tab) {
                // While mDataset is null the event is dropped; handleSuccess re-emits the selected
                // tab once data arrives.
                if (mDataset != null)
                    tabSelectionSubject.onNext(tab);
            }
            // Both of the remaining callbacks just scroll the list back to its first row.
            @Override
            public void b(TabLayout.Tab tab) {
                mRecyclerView.smoothScrollToPosition(0);
            }
            @Override
            public void c(TabLayout.Tab tab) {
                mRecyclerView.smoothScrollToPosition(0);
            }
        });
    }

    @Override
    protected void loadData() {
        Calendar calendar = Calendar.getInstance();
        endTimeLong = calendar.getTimeInMillis();    // 当前时间
        // Same start as the widest tab, so the narrower tabs only need to filter.
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        calendar.add(Calendar.MONTH, -11);
        startTimeLong = calendar.getTimeInMillis(); // 取最近一年的数据 (默认)

        // Page numbers start at 0.
        queryConsumeDetail(startTimeLong, endTimeLong, 0);
    }

    @OnClick(R.id.hyscore_use_totop)
    public void scrollToTop(View v) {
        mRecyclerView.smoothScrollToPosition(0);
    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // A completed subject ignores later events, so a response arriving after destruction no
        // longer triggers filtering.
        tabSelectionSubject.onComplete();
    }

    /**
     * Paints a 1dp line under each attached row except the last child, inset 15dp from both sides.
     * At a display density of 2.0 that is a 2px line running from x=30 to the parent width minus
     * 30.
     */
    private RecyclerView.ItemDecoration getDividerDecor() {
        return new RecyclerView.ItemDecoration() {
            Paint dividerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            int dividerHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1.0f, getResources().getDisplayMetrics());
            int sideMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15.0f, getResources().getDisplayMetrics());

            @Override
            public void a(Canvas c, RecyclerView parent, RecyclerView.State state) {
                super.b(c, parent, state);
                int count = parent.getChildCount();
                dividerPaint.setColor(getResources().getColor(R.color.color_f3f5f7));
                for (int i = 0; i < count - 1; i++) {
                    View child = parent.getChildAt(i);
                    int top = child.getBottom();
                    int bottom = top + dividerHeight;
                    int left = sideMargin;
                    int right = parent.getWidth() - sideMargin;
                    c.drawRect(left, top, right, bottom, dividerPaint);
                }
            }

            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                // Reserves the divider's height below every item, the last one included, so lines
                // drawn from child.getBottom() fall into that gap.
                super.getItemOffsets(outRect, view, parent, state);
                outRect.bottom = dividerHeight;
            }
        };
    }

    /**
     * Starts the next page load when the list is scrolled to its end, and shows or hides the
     * to-top button depending on scroll direction.
     */
    private RecyclerView.OnScrollListener getOnScrollListener() {
        return new RecyclerView.OnScrollListener() {
            int lastVisiblePosition;
            int totalItemCount;
            int visibleItemCount;
            LinearLayoutManager layoutManager = (LinearLayoutManager) mRecyclerView.getLayoutManager();

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                if (dy > 0) {   //dy大于0表示列表向上滑动，即向下翻页
                    lastVisiblePosition = layoutManager.v();
                    totalItemCount = layoutManager.H();
                    visibleItemCount = layoutManager.l();
                    if (canLoadMore) {       // 主要为了对付连续翻页，导致连续下载请求
                        // Loading starts once lastVisiblePosition plus visibleItemCount reaches
                        // totalItemCount, using the layout manager values read just above.
                        if (((lastVisiblePosition + visibleItemCount) >= totalItemCount)) {
                            // The gate closes before the request. If isLoadingFinish is already
                            // true no request follows, so the gate stays closed and later scrolls
                            // never load again.
                            canLoadMore = false;
                            Log.v(TAG, "scroll -> Last Item Wow !");
                            // check the total loading 以决定要不要查询下一页内容
                            if (!isLoadingFinish) {
                                // Pages are fixed-size, so the next page index is the loaded count
                                // over the page size: 20 items give page 2. A short page also sets
                                // isLoadingFinish, so a partial count never leads to another
                                // request.
                                int nextPageNO = mDataset.size() / QUERY_MIN_PAGE_SIZE;
                                queryConsumeDetail(startTimeLong, endTimeLong, nextPageNO); // 根据页码加载
                            }
                        }
                    }
                }

                // The button appears while scrolling down once the layout manager's m() is above
                // zero, and is hidden on any other scroll, dy of zero included, once that value is
                // zero or less.
                if (dy > 0) {
                    if (layoutManager.m() > 0)
                        ivUptoTop.setVisibility(View.VISIBLE);
                } else {
                    if (layoutManager.m() <= 0)
                        ivUptoTop.setVisibility(View.GONE);
                }
            }

        };
    }

    /**
     * Times go to the server in whole seconds cast to int, and pageNumber with QUERY_MIN_PAGE_SIZE
     * picks one page. The handlers below update the paging flags, mDataset and the footer.
     */
    private void queryConsumeDetail(long startTime, long endTime, int pageNumber) {
        disposables.a(
                Observables.wrap(AccountDataModel.INSTANCE.queryScoreDetail(10002, (int) (startTime/1000), (int) (endTime/1000), QUERY_MIN_PAGE_SIZE, pageNumber))        // 这里对Observable实例作了包装
                        .i()   // 将结果转为Single模式，即不管结果是几个，如果成功只收到一个
                        .a(AndroidSchedulers.mainThread())
                        .c(new d<List<HyScoreDetailItem>>() {

                            @Override
                            protected void a() {        // 请求网络前的准备工作
                                // With no logged-in user the logout Throwable is handed to
                                // onError, which opens LoginActivity; the footer loading state
                                // below is still set.
                                if (!User.INSTANCE.isLogin()) {
                                    onError(new Throwable(THROWABLE_MSG_LOGOUT));
                                }
                                tvLoading.setVisibility(View.VISIBLE);
                                tvLoading.setText("正在加载...");
                                pbLoading.setVisibility(View.VISIBLE);
                                super.a();
                            }

                            @Override
                            public void onSuccess(List<HyScoreDetailItem> detailItemList) {
                                handleSuccess(detailItemList);
                            }

                            public void handleSuccess(List<HyScoreDetailItem> detailItemList) {
                                Logger.debug(TAG, "query -> onSuccess on Thread " + Thread.currentThread().getName());  // Get Response from RxJava
                                // Reopens scroll-triggered loading for the next page.
                                canLoadMore = true;
                                // 数据是否收完
                                if (detailItemList.size() < QUERY_MIN_PAGE_SIZE) {
                                    isLoadingFinish = true;   // 设置收完标记
                                    Log.d(TAG, "all data loaded.");
                                }
                                // 添加数据
                                if (mDataset == null) {
                                    // The first response becomes the dataset list itself, and
                                    // later pages are appended to it with addAll.
                                    mDataset = detailItemList;
                                    Log.d(TAG, "query -> response saved");
                                } else {
                                    if (mDataset.addAll(detailItemList)) {      //  如果为mDataset赋过值，则应该为mDataset扩容，即占位，以保存数据
                                        Log.d(TAG, "query -> New items appended");
                                    }
                                }
                                // 调用相应的过滤程序
                                tabSelectionSubject.onNext(mTabLayout.getTabAt(mTabLayout.getSelectedTabPosition()));
                            }

                            @Override
                            public void onError(Throwable e) {
                                Logger.debug(TAG, "query -> onError on thread "+Thread.currentThread().getName());
                                // Reopens loading so a later scroll retries the same page, since
                                // mDataset's size has not changed.
                                canLoadMore = true;
                                // fromException may return null; then the Throwable's message
                                // decides between opening the login screen and only logging.
                                HyhResult result = HyhResult.Companion.fromException(e);
                                if (result != null) {
                                    if (result.isLoginExpired()) {
                                        logoutAndjumpToLogin();
                                    } else {
                                        tvLoading.setText("请求失败，请重试");
                                        pbLoading.setVisibility(View.INVISIBLE);
                                    }
                                } else {
                                    if (THROWABLE_MSG_LOGOUT.equals(e.getMessage())) {
                                        // 跳转回登录页
                                        Intent intent = new Intent(HYScoreUseDetailActivity.this, LoginActivity.class);
                                        startActivity(intent);
                                    } else {
                                        Logger.error(TAG, e.getMessage());
                                    }
                                }
                            }

                        })
        );
    }

    /**
     * Replaces the adapter rows with the filtered list and hides the spinner. The footer text is
     * hidden once every page is loaded; otherwise it stays visible and clickable.
     */
    private void updateAdapterData(List<HyScoreDetailItem> filteredList) {  // 目标：更新数据
        Log.d(TAG, "Start to push data to UI");
        mAdapter.setData(filteredList);
        mAdapter.notifyDataChanged();

        pbLoading.setVisibility(View.INVISIBLE);
        if (isLoadingFinish) {
            tvLoading.setVisibility(View.GONE);
            tvLoading.setClickable(false);
        } else {
            tvLoading.setVisibility(View.VISIBLE);
            tvLoading.setClickable(true);
        }
    }

    /**
     * Runs the filter pipeline and hands the surviving items to updateAdapterData.
     */
    private void filterVCoinDetailList(List<HyScoreDetailItem> originalList, long cutoffTime) {         // 按月份过滤显示内容
        getFilteredVCoinDetailListObservable(originalList, cutoffTime)
                .i()
                .a(AndroidSchedulers.mainThread())        // 结果在UI线程中接收
                .a(new SingleObserver<List<HyScoreDetailItem>>() {
                    @Override
                    public void onSubscribe(io.reactivex.disposables.Disposable d) {
                    }

                    @Override
                    public void onSuccess(List<HyScoreDetailItem> filteredList) {
                        handleFiltered(filteredList);
                    }

                    public void handleFiltered(List<HyScoreDetailItem> filteredList) {
                        Log.d(TAG, "filter -> onSuccess on Thread " + Thread.currentThread().getName());
                        Log.d(TAG, "filter -> item count after filter: " + filteredList.size());
                        updateAdapterData(filteredList);
                    }

                    @Override
                    public void onError(Throwable e) {
                    }
                });
    }

    /**
     * Emits the list once, flattens it into single items and keeps those dated at or after
     * cutoffTime. The list is copied into an array inside the flatMap function, so items appended
     * to mDataset after that copy do not reach this pass.
     */
    private Observable<HyScoreDetailItem> getFilteredVCoinDetailListObservable(List<HyScoreDetailItem> list, final long cutoffTime) {
        return Observable.just(list)
                .a(Schedulers.a())        // 注意此处的线程调度策略
                .a(new Function<List<HyScoreDetailItem>, ObservableSource<HyScoreDetailItem>>() {  // flatmap 可将集合型的数据解析成单个item来发射，如果为正常数据分发到下层，不用写for(:)循环来解析
                    @Override
                    public ObservableSource<HyScoreDetailItem> apply(List<HyScoreDetailItem> itemList) {
                        return toItemObservable(itemList);
                    }

                    public ObservableSource<HyScoreDetailItem> toItemObservable(List<HyScoreDetailItem> itemList) {
                        Log.d(TAG, "filter -> flatMap on Thread " + Thread.currentThread().getName());
                        HyScoreDetailItem[] detailItems = new HyScoreDetailItem[itemList.size()];
                        itemList.toArray(detailItems);
                        Log.d(TAG, "filter -> item count before filter: " + detailItems.length);
                        return Observable.fromArray(detailItems);
                    }

                })
                .a(new Predicate<HyScoreDetailItem>() {
                    @Override
                    public boolean test(HyScoreDetailItem itemVcoinUseDetail) {
                        // Not-before means an item stamped exactly at cutoffTime is kept.
                        return !itemVcoinUseDetail.getmTime().before(new Date(cutoffTime));
                    }

                });
    }
}
