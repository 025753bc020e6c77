/*
 * Shows a member's bean income: a line chart of daily totals over recent days, today's and the
 * month's sums, a half-year total from a separate request, and the entries for the chart day that
 * is selected. loadData starts both requests. queryDetails fills mItems and the day-keyed
 * resultMap as items arrive, and publishChart then turns resultMap into chart labels and values in
 * resultKeys order, with publishValues writing the sums. showListViewByIndex filters mItems to one
 * day, and sdf's day strings are the shared key across all of these steps.
 */
package com.belvazo.hyh.activity.member;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.util.SimpleArrayMap;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belvazo.hyh.R;
import com.belvazo.hyh.activity.main.WebBrowserActivity;
import com.belvazo.hyh.ui.LineChartView;
import com.belvazo.hyhcore.User;
import com.belvazo.hyhcore.activity.CustomActivity;
import com.belvazo.hyhcore.entity.HyScoreDetailItem;
import com.belvazo.hyhcore.entity.HyhResult;
import com.belvazo.hyhcore.entity.JsonResponse.QueryVCoinSummaryResponse;
import com.belvazo.hyhcore.model.AccountDataModel;
import com.belvazo.hyhcore.model.AccountRepository;
import com.belvazo.hyhcore.model.Observables;
import com.belvazo.hyhcore.observer.HyhObserver;
import com.belvazo.hyhlibrary.adapter.BaseRecyclerAdapter;
import com.belvazo.hyhlibrary.util.Logger;
import com.belvazo.hyhlibrary.util.ToastUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import io.reactivex.observers.c;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 和金豆收益明细
 *
 */
public class HYScoreIncomeDetailActivity extends CustomActivity {
    private static final String TAG = "HYScoreIncomeDetailActi";
    public static final int SECONDS_OF_DAY = 24 * 3600;                              // 1天(24小时)共3600*24秒
    public static final long MILLISECONDS_OF_DAY = 3600 * 24 * 1000L;                // 1天(24小时)共3600*24*1000毫秒
    public static final int QUERY_MIN_PAGE_SIZE = 10;
    @BindView(R.id.hyscore_incomedetail_title_bar)
    Toolbar mToolbar;
    @BindView(R.id.hyscore_incomedetail_recyclerview)
    RecyclerView detailRV;
    @BindView(R.id.hyscore_incomedetail_todayincome)
    TextView mTodayIncomeTextView;
    @BindView(R.id.hyscore_incomedetail_monthincome)
    TextView mMonthIncomeTextView;
    @BindView(R.id.hyscore_incomedetail_loading)
    LinearLayout mLoadProgress;
    @BindView(R.id.hyscore_incomedetail_nodata)
    LinearLayout mNoDataLayout;
    @BindView(R.id.hyscore_incomedetail_totalincome)
    TextView mTotalIncomeTextView;
    @BindView(R.id.hyscore_incomedetail_totalincometip)
    TextView mTotalIncomeTipTextView;
    @BindView(R.id.hyscore_incomedetail_totalincomelayout)
    RelativeLayout mTotalIncomeLayout;
    @BindView(R.id.hyscore_incomedetail_linechar)
    LineChartView mLineChart;

    private int mTotalRecord = -1;

    /**
     * These hold the raw screen position of the last ACTION_DOWN on the chart. Move deltas are
     * measured from this point, not from the previous move.
     */
    private int mLastX;
    private int mLastY;

    private int mCurrentQueryPage;
    private int mDownloadedRecord;

    /**
     * Holds every item from the current detail query. It is recreated empty in onStarted and is
     * read by showListViewByIndex for filtering.
     */
    List<HyScoreDetailItem> mItems;
    /**
     * Maps each day key in sdf format to that day's summed balance. Each key starts at 0 when a
     * query starts, and onItemReceived adds to the key for each item's day.
     */
    private SimpleArrayMap<String, Double> resultMap;
    /**
     * The day keys of resultMap in the order they were put, today first; the map itself keeps its
     * keys in hash order.
     */
    private List<String> resultKeys;

    private float mHalfYearSummary;

    /**
     * One formatter produces every day key, so keys from the prefill, from items and from
     * resultKeys compare equal as strings.
     */
    private final SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);

    BaseRecyclerAdapter<HyScoreDetailItem> mRVAdapter;

    private View mListHeadLine;

    @OnClick(R.id.hyscore_incomedetail_switchtocost)
    public void switchToCost() {
        startActivity(new Intent(this, HYScoreUseDetailActivity.class));
    }

    @Override
    protected void initVariables() {
        // The adapter starts with no items; showListViewByIndex supplies them for each selected
        // day.
        mRVAdapter = new BaseRecyclerAdapter<HyScoreDetailItem>(null) {
            @Override
            public int getItemLayoutId(int position) {
                return R.layout.listitem_hyscore_incomedetail;
            }

            @Override
            public void bindItem(BaseRecyclerAdapter.ItemHolder holder, HyScoreDetailItem item, int position) {
                // The height is reset to WRAP_CONTENT on every bind, so a recycled row never keeps
                // a height from its earlier use.
                ViewGroup.LayoutParams lp = holder.rootView.getLayoutParams();
                lp.height = RecyclerView.LayoutParams.WRAP_CONTENT;
                holder.rootView.setLayoutParams(lp);
                holder.setText(R.id.hyscore_incomedetail_name, item.getmName());
                // The balance is truncated to an int, so 15.8 shows as "+15金豆".
                holder.setText(R.id.hyscore_incomedetail_detail, "+" + (int)item.getmBalance() + "金豆");
            }
        };
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        setTranslucentStatus();
        // The layout must be set before ButterKnife.bind, or the annotated fields have no views to
        // bind to.
        setContentView(R.layout.activity_hyscore_incomedetail);
        unbinder = ButterKnife.bind(this);
        initSupportActionBar(mToolbar, "和金豆收益明细");
        mListHeadLine = findViewById(R.id.hyscore_incomedetail_listheadline);
        // The footer image is added to the adapter that initVariables built, before the adapter is
        // attached to the list.
        ImageView iv = new ImageView(this);
        iv.setImageResource(R.drawable.hyscore_incomedetail_footer);
        mRVAdapter.addFooterView(iv);
        // Tapping the total area swaps which of the total and its tip is visible. If the tip is
        // GONE, neither branch runs and the tap does nothing.
        mTotalIncomeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mTotalIncomeTipTextView.getVisibility() == View.INVISIBLE) {
                    mTotalIncomeTipTextView.setVisibility(View.VISIBLE);
                    mTotalIncomeTextView.setVisibility(View.INVISIBLE);
                } else if (mTotalIncomeTipTextView.getVisibility() == View.VISIBLE) {
                    mTotalIncomeTipTextView.setVisibility(View.INVISIBLE);
                    mTotalIncomeTextView.setVisibility(View.VISIBLE);
                }
            }
        });

        getTaskbarHeight();

        detailRV.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        detailRV.setAdapter(mRVAdapter);

        // The selected point's index is a position in resultKeys, where 0 is today.
        mLineChart.setLineChartTouchListner(new LineChartView.OnPointSelectedListener() {
            @Override
            public void onPointSelected(int index) {
                Logger.d(TAG, "onCircleSelected");
                showListViewByIndex(index);
            }
        });

        mLineChart.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                // This assumes the chart sits three levels below a NestedScrollView in the layout;
                // otherwise the cast throws ClassCastException.
                NestedScrollView parentScrollView = (NestedScrollView) view.getParent().getParent().getParent();
                // The parent is first told not to intercept, so the gesture stays with the chart
                // until a move proves mostly vertical.
                parentScrollView.requestDisallowInterceptTouchEvent(true);
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN: {
                        mLastX = (int) event.getRawX();
                        mLastY = (int) event.getRawY();
                        Logger.v(TAG, "lineChart---onTouch---ActionDown---x: " + mLastX + "  y: " + mLastY);
                        break;
                    }
                    case MotionEvent.ACTION_MOVE: {
                        int dx = (int) event.getRawX() - mLastX;
                        int dy = (int) event.getRawY() - mLastY;
                        // Compares absolute deltas from the down point: dx = 30, dy = 10 keeps the
                        // gesture on the chart, while dx = 5, dy = 20 releases it so the scroll
                        // view can scroll vertically.
                        if ((dx > 0 ? dx : -dx) > (dy > 0 ? dy : -dy)) {
                            Logger.v(TAG, "lineChart---onTouch---ActionMove---deltaX > deltaY: ");
                            parentScrollView.requestDisallowInterceptTouchEvent(true);
                        } else {
                            Logger.v(TAG, "lineChart---onTouch---ActionMove---deltaX < deltaY: ");
                            parentScrollView.requestDisallowInterceptTouchEvent(false);
                        }
                        break;
                    }
                }
                // Returning false lets the chart's own touch handling still receive each event.
                return false;
            }
        });
    }

    @Override
    protected void loadData() {
        mCurrentQueryPage = 0;
        mLoadProgress.setVisibility(View.VISIBLE);
        // Both bounds are Unix seconds. startTime is 30 × 86,400,000 ms = 2,592,000 s before
        // endTime.
        int endTime = (int) (new Date().getTime() / 1000);
        int startTime = (int) ((new Date().getTime() - MILLISECONDS_OF_DAY * 30) / 1000);
        queryDetails(startTime, endTime, mCurrentQueryPage);
        // This request runs independently of the detail query, so the total may appear before or
        // after the chart.
        doQueryHalfYearSummary();   // 请求半年内收益总数
    }

    private void initEmptyViewForRecyclerView() {
        // The empty view is built only the first time; later publishes keep the existing one.
        if (mRVAdapter.getEmptyView() == null) {
            View emptyView = LayoutInflater.from(this).inflate(R.layout.item_vcoin_income_empty, detailRV, false);
            TextView moreScoreTv = (TextView) emptyView.findViewById(R.id.tv_earn_more_hyscores);
            moreScoreTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(HYScoreIncomeDetailActivity.this, WebBrowserActivity.class);
                    intent.putExtra("URL", "h5://member/tactic");
                    startActivity(intent);
                }
            });
            mRVAdapter.setEmptyView(emptyView);
        }
    }

    /**
     * 请求数据
     */
    public void queryDetails(int startTime, int endTime, int page) {
        // Each call starts a fresh observer, and its onStarted discards the earlier items and day
        // sums, so results do not carry over between calls.
        Observables.unwrap(
            AccountDataModel.UserInfoModel
                .query(10001,
                    startTime,
                    endTime,
                    Integer.MAX_VALUE,
                    page))
        .a(Schedulers.a())
        .a(new HyhObserver<HyScoreDetailItem>(HYScoreIncomeDetailActivity.this.disposables) {
            @Override
            public void onStarted() {
                mItems = new ArrayList<>();
                resultMap = new SimpleArrayMap<>(30);
                resultKeys = new ArrayList<>();

                if (!User.INSTANCE.isLogin()) {
                    onError(new Throwable("user not login"));
                }

                // 预先为最近31天每天放入0收益
                Observable.a(0, 31)
                        .d(new Consumer<Integer>() {
                            // The start instant is read once for this consumer, so every day key
                            // is offset from the same moment.
                            final long startMillis = new Date().getTime();
                            @Override
                            public void accept(Integer index) {
                                // The multiplication widens index to long. Index 0 gives today's
                                // key and index 1 the day before, and resultKeys receives them in
                                // that order.
                                long time = startMillis - index * MILLISECONDS_OF_DAY;
                                String key = sdf.format(new Date(time));
                                resultMap.put(key, 0d);
                                resultKeys.add(key);
                                Logger.d(TAG, "add key to resultMap, key: " + resultMap.keyAt(0));
                            }
                        });
            }

            @Override
            public void onItemReceived(HyScoreDetailItem item) {
                Logger.d(TAG, "query detail -> onNext on Thread "
                        + Thread.currentThread().getName());
                if (mItems != null) {
                    mItems.add(item);
                }

                // The item's day must already be a key in resultMap, because the sum starts from
                // the stored value: a day prefilled with 0 that gets items of 5 and 3 ends at 8.
                String key = sdf.format(item.getmTime());
                double count = resultMap.get(key) + item.getmBalance();
                resultMap.put(key, count);
            }

            @Override
            public void onFinished(boolean success) {
                // On an unsuccessful finish the chart is not published, so the loading layout
                // stays visible.
                if (success) {
                    Logger.d(TAG, "query detail -> onComplete on Thread "
                            + Thread.currentThread().getName());
                    publishChart(resultMap);
                }
            }

            @Override
            public void onThrowable(Throwable e) {
                // This matches the message created in onStarted; any other error gets no handling
                // here.
                if ("user not login".equals(e.getMessage())) {
                    logoutAndjumpToLogin();
                }
            }

            @Override
            public void onFailure(HyhResult response) {
                if (response.isLoginExpired()) {
                    logoutAndjumpToLogin();
                }
            }
        });
    }

    private void publishChart(final SimpleArrayMap<String, Double> data) {
        Logger.d(TAG, "Start to publish chart");
        // labels and values are filled in parallel, one pair per key, in resultKeys order.
        final List<String> labels = new ArrayList<>();
        final List<Double> values = new ArrayList<>();

        // Keys are read by index from resultKeys, so the chart runs from today back 30 days.
        disposables.a(Observable.a(0, data.size())
                .b(Schedulers.a())
                .a(Schedulers.a())
                .b(new Consumer<Integer>() {
                    @Override
                    public void accept(Integer i) {
                        Logger.d(TAG, "publishChart -> doOnNext on Thread " + Thread.currentThread().getName());
                        // The index runs up to data.size(), so resultKeys must hold at least as
                        // many keys as the map does.
                        String key = resultKeys.get(i);
                        Logger.d(TAG, "Got key: " + key + " , value=" + data.get(key));
                        // substring(5) drops the year and its hyphen, so a yyyy-MM-dd key becomes
                        // an MM-dd label.
                        labels.add(key.substring(5, key.length()));
                        values.add(data.get(key));
                    }
                })
                .a(AndroidSchedulers.mainThread())
                .a(new Action() {
                    @Override
                    public void run() {
                        Logger.d(TAG, "publishChart -> doOnComplete on Thread " + Thread.currentThread().getName());
                        // The loading layout is hidden only here, so it stays up until the chart
                        // has its data.
                        mLoadProgress.setVisibility(View.GONE);
                        mLineChart.setData(values, labels);
                        // publishValues reads index 0 as today, so values must be in resultKeys
                        // order.
                        publishValues(values);
                        initEmptyViewForRecyclerView();
                        // Index 0 is today.
                        showListViewByIndex(0);
                    }
                })
                .h());
    }

    private void publishValues(List<Double> values) {
        // 第一项为当天的收益
        mTodayIncomeTextView.setText(String.valueOf((int) values.get(0).doubleValue()));

        // 累加各天收益作为月收益
        disposables.a(Observable.a(values)
                .b(Schedulers.a())
                .a(AndroidSchedulers.mainThread())
                .c(new c<Double>() {
                    // All chart values are summed before a single truncation: 2.6 and 3.6 give
                    // 6.2, shown as 6, where truncating each value first would give 5.
                    double total = 0d;

                    @Override
                    public void onNext(Double aDouble) {
                        this.total += aDouble.doubleValue();
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {
                        mMonthIncomeTextView.setText(String.valueOf((int) total));
                    }
                }));
    }

    /**
     * 请求半年内收益总数
     */
    private void doQueryHalfYearSummary() {
        Logger.d(TAG, "query for summary");
        disposables.a(
                AccountRepository.NicknameModel.request(10041, true)
            .a(Schedulers.a())
            .e(new Function<QueryVCoinSummaryResponse, Integer>() {
                @Override
                public Integer apply(QueryVCoinSummaryResponse response) throws Exception {
                    // The total is truncated to an int before it is displayed.
                    return (int) response.getVcointotal();
                }
            })
            .a(AndroidSchedulers.mainThread())
            .c(new io.reactivex.observers.d<Integer>() {
                @Override
                public void onSuccess(Integer total) {
                    Logger.d(TAG, "query summary -> onSuccess");
                    mTotalIncomeTextView.setText(String.valueOf(total));
                }

                @Override
                public void onError(Throwable e) {
                    Logger.d(TAG, "query summary -> onError: " + e.getMessage());
                    HyhResult result = HyhResult.Companion.fromException(e);
                    // If no HyhResult can be made from the error, nothing is shown to the user;
                    // only the stack trace is printed.
                    if (result != null) {
                        if (result.isLoginExpired()) {
                            logoutAndjumpToLogin();
                        } else {
                            ToastUtils.show(getApplicationContext(),"获取累计收益明细失败，请稍后重试");
                            Logger.e(TAG, HyhResult.Companion.fromException(e).getErrorMessage());
                        }
                    }
                    e.printStackTrace();
                }
            }));
    }

    /**
     * Lists only the items whose day matches the chart point's key; the index is a position in
     * resultKeys, not in mItems.
     */
    private void showListViewByIndex(final int index) {
        // Each call filters the whole of mItems again, so selecting a point replaces the list
        // rather than adding to it.
        disposables.a(
            Observable.a(mItems)
            .b(Schedulers.b())
            .a(AndroidSchedulers.mainThread())
            .a(new Predicate<HyScoreDetailItem>() {
                @Override
                public boolean test(HyScoreDetailItem hyScoreDetailItem) {
                    // Day strings are compared, so an item at any time within the selected day
                    // matches. index must lie within resultKeys.
                    return sdf.format(hyScoreDetailItem.getmTime())
                            .equals(resultKeys.get(index));
                }
            })
            .i()
            .b(new Consumer<List<HyScoreDetailItem>>() {
                @Override
                public void accept(List<HyScoreDetailItem> items) {
                    Logger.d(TAG, "item count for index " + index + " is: " + items.size());
                    mRVAdapter.setItems(items);
                    mRVAdapter.refreshList();
                }
            })
            .c());
    }

    @Override
    protected void onDestroy() {
        disposables.b();
        super.onDestroy();
    }
}
