/*
 * Shows the signed-in user's income records for today and the 30 days before it as a daily line
 * chart, with a list of the entries for the selected day and a separately loaded running total.
 * loadData calls loadDetails. Its onSubscribe seeds one zero-valued key per day, onNext adds each
 * record to that day's sum, and completion calls publishChart. publishChart builds the axis lists
 * off the main thread, then draws the chart, updates the today and month figures and lists the
 * entries of day index 0. Tapping a chart point calls loadDayDetails with that point's index,
 * which must line up with dayKeys. Every subscription goes into the inherited disposables, which
 * onDestroy disposes.
 */
package com.belvazo.hyhusercenter.hyscore;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.collection.SimpleArrayMap;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belvazo.hyhcommon.adapter.HeaderFooterAdapter;
import com.belvazo.hyhcommon.adapter.viewholder.CommonViewHolder;
import com.belvazo.hyhcommon.utils.JsonUtils;
import com.belvazo.hyhcommon.utils.notification.ToastUtil;
import com.belvazo.hyhcommon.utils.observers.BaseObserver;
import com.belvazo.hyhcore.activity.CustomActivity;
import com.belvazo.hyhcore.vcoin.VCoinQuery;
import com.belvazo.hyhcore.vcoin.VCoinRepository;
import com.belvazo.hyhcore.entity.HyhResult;
import com.belvazo.hyhcore.entity.JsonResponse.QueryVCoinResponse;
import com.belvazo.hyhcore.entity.JsonResponse.QueryVCoinSummaryResponse;
import com.belvazo.hyhcore.user.UserRepository;
import com.belvazo.hyhlibrary.customView.LoadingDialog;
import com.belvazo.hyhmodulehub.navigation.ModuleService;
import com.belvazo.hyhusercenter.R;
import com.belvazo.hyhusercenter.widget.LineChartView;

import cn.kruan.moduleglue.ModuleRegistry;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class HYScoreIncomeDetailActivity extends CustomActivity {

    private RecyclerView recyclerView;
    private Toolbar toolbar;
    private TextView todayIncomeView;
    private TextView monthIncomeView;
    private LinearLayout loadingView;
    private LinearLayout noDataView;
    private TextView totalIncomeView;
    private TextView totalIncomeTipView;

    private LineChartView lineChart;

    private HeaderFooterAdapter<QueryVCoinResponse.VcoinbalancelistBean> adapter;
    //收益明细列表
    private List<QueryVCoinResponse.VcoinbalancelistBean> vcoinItems;

    /**
     * The same formatter builds the day keys and formats each record's date when it is summed or
     * filtered, so plain string equality is enough to match a record to its day.
     */
    private final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
    //key 是yyyy-MM-dd格式的日期字符串, value 是当天的流水总和
    private SimpleArrayMap<String, Double> dailyTotals;
    //dailyTotals的key, 按日期从早到晚排列(map本身按hash排序)
    private List<String> dayKeys;
    private RelativeLayout totalIncomeLayout;

    /**
     * Raw screen coordinates of the last ACTION_DOWN on the chart; ACTION_MOVE measures its drag
     * distance from them.
     */
    private int touchDownX;
    private int touchDownY;

    //加载累计收益的汇总信息
    private void loadSummary() {
        CompositeDisposable compositeDisposable = disposables;
        // The summary is mapped to an int on the computation scheduler and delivered on the main
        // thread, so onSuccess can set the text directly.
        Single<Integer> monthFlow = VCoinRepository.queryVCoinSummary(this, 10041, true)
                .observeOn(Schedulers.computation())
                .map(new Function<QueryVCoinSummaryResponse, Integer>() {
                    @Override
                    public Integer apply(QueryVCoinSummaryResponse queryVCoinSummary) {
                        return (int) queryVCoinSummary.getVcointotal();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread());
        DisposableSingleObserver<Integer> observer = new DisposableSingleObserver<Integer>() {
            @Override
            public void onSuccess(Integer integer) {
                totalIncomeView.setText(String.valueOf(integer));
            }

            @Override
            public void onError(Throwable throwable) {
                String log = "query summary -> onError: " + throwable.getMessage();
                // A toast appears only when the error can be turned into a HyhResult; any other
                // error is only printed.
                if (HyhResult.fromException(throwable) != null) {
                    ToastUtil.showToast(getApplicationContext(), "获取累计收益明细失败，请稍后重试");
                    HyhResult.fromException(throwable).getMessage();
                }
                throwable.printStackTrace();
            }
        };
        monthFlow.subscribe(observer);
        // Adding the observer to disposables lets onDestroy cancel a reply that is still pending.
        compositeDisposable.add(observer);
    }

    //收益明细的空View，设置点击跳转到H5获取金豆
    private void ensureEmptyView() {
        // The empty view is inflated and attached only once, no matter how many times a chart is
        // published.
        if (adapter.getEmptyView() == null) {
            View emptyView = LayoutInflater.from(this).inflate(R.layout.item_vcoin_income_empty, recyclerView, false);
            emptyView.findViewById(R.id.tv_earn_more_hyscores).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ModuleService moduleService = ModuleRegistry.getInstance().getService(ModuleService.class);
                    if (moduleService != null) {
                        // The tap does nothing when no ModuleService is registered.
                        moduleService.openUrl(v.getContext(), "h5://member/tactic", null);
                    }
                }
            });
            adapter.setEmptyView(emptyView);
        }
    }


    /**
     * 绘制流水曲线，会修改底部收益明细的"今日金豆"和"累计金豆"数值
     * @param dailyTotals 包含每日汇总流水的map
     */
    private void publishChart(final SimpleArrayMap<String, Double> dailyTotals) {
        final ArrayList<String> xAxisValues = new ArrayList<>();
        final ArrayList<Double> yAxisValues = new ArrayList<>();


        // range emits 0 to size minus 1 in order, which is 0 to 30 for the 31 seeded keys, so both
        // lists fill in dayKeys order from oldest to newest. The map's own size is used, which
        // equals dayKeys.size() as long as the 31 formatted keys are distinct.
        disposables.add(Observable.range(0, dailyTotals.size())
                .subscribeOn(Schedulers.computation())
                .observeOn(Schedulers.computation())
                .doOnNext(new Consumer<Integer>() {
                    @Override
                    public void accept(Integer index) {
                        String log = "publishChart -> doOnNext on Thread " + Thread.currentThread().getName();
                        String key = dayKeys.get(index);
                        String log2 = "Got key: " + key + " , value=" + dailyTotals.get(key);
                        // Cutting off the first five characters of a yyyy-MM-dd key leaves MM-dd
                        // as the axis label.
                        xAxisValues.add(key.substring(5, key.length()));
                        yAxisValues.add(dailyTotals.get(key));
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doOnComplete(new Action() {
                    @Override
                    public void run() {
                        String log = "publishChart -> doOnComplete on Thread " + Thread.currentThread().getName();
                        // Everything from here on touches views, which is why the observeOn to the
                        // main thread comes before doOnComplete.
                        loadingView.setVisibility(View.GONE);

                        //绘制
                        lineChart.setData(yAxisValues, xAxisValues);

                        updateIncomeTotals(yAxisValues);

                        ensureEmptyView();

                        // Index 0 is the oldest day key, so the list first shows the earliest day
                        // rather than today.
                        loadDayDetails(0);
                    }
                }).subscribe());

    }

    /**
     * 更新"今日金豆"和"累计金豆"数值
     * @param yAxisValues 每日汇总流水
     */
    private void updateIncomeTotals(List<Double> yAxisValues) {
        // The last value is today's sum because the values run oldest first. intValue truncates,
        // so 12.7 is shown as 12. The list must be non-empty.
        int todayIncome = yAxisValues.get(yAxisValues.size() - 1).intValue();
        todayIncomeView.setText(String.valueOf(todayIncome));

        //计算近30天金豆总和
        CompositeDisposable compositeDisposable = disposables;
        Observable<Double> observable = Observable.fromIterable(yAxisValues).subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread());
        // Each call creates a new observer with its own total, so sums from an earlier call never
        // carry over.
        DisposableObserver<Double> subscriber = new DisposableObserver<Double>() {
            double total = 0;

            @Override
            public void onError(Throwable throwable) {

            }

            @Override
            public void onComplete() {
                // The sum covers every value passed in, which is all 31 days. It is truncated only
                // once at the end, so 1.5 plus 2.5 shows as 4.
                monthIncomeView.setText(String.valueOf((int)total));
            }

            @Override
            public void onNext(Double aDouble) {
                total += aDouble;
            }
        };
        observable.subscribe(subscriber);
        compositeDisposable.add(subscriber);

    }

    //更新图表底部的当日收益明细
    private void loadDayDetails(final int index) {
        // Uses the vcoinItems collected by the latest loadDetails. Because observeOn comes before
        // the filter, the filter and the adapter update both run on the main thread.
        disposables.add(Observable.fromIterable(vcoinItems)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .filter(new Predicate<QueryVCoinResponse.VcoinbalancelistBean>() {
                    @Override
                    public boolean test(QueryVCoinResponse.VcoinbalancelistBean vcoinItem) {
                        // startdate is in seconds and is multiplied into milliseconds as a long,
                        // so 86,400 becomes 86,400,000 ms. It is then formatted with the same
                        // pattern as the keys.
                        Date date = new Date(vcoinItem.getStartdate() * 1_000L);
                        if (dateFormat.format(date).equals(dayKeys.get(index))) {
                            return true;
                        }
                        return false;
                    }
                })
                .toList()
                .doOnSuccess(new Consumer<List<QueryVCoinResponse.VcoinbalancelistBean>>() {
                    @Override
                    public void accept(List<QueryVCoinResponse.VcoinbalancelistBean> queryVCoinResponses) {
                        String log = "item count for index " + index + " is: " + queryVCoinResponses.size();
                        // The whole item list is replaced; a day with no records gives the adapter
                        // an empty list.
                        adapter.setItems(queryVCoinResponses);
                        adapter.notifyDataSetChanged();
                    }
                })
                .subscribe());

    }

    /**
     * 加载交易列表、30天的金豆汇总结果复用此api
     * @param startTime 开始时间
     * @param endTime 截至时间
     * @param pageNum 第几页
     */
    public void loadDetails(int startTime, int endTime, int pageNum) {
        // Without a signed-in user nothing is requested and the loading view stays as it is.
        if (UserRepository.INSTANCE.getCurrentUser() == null) {
            return;
        }

        VCoinQuery query = new VCoinQuery(10001,
                startTime, endTime,
                Integer.MAX_VALUE,
                pageNum);
        // Results are observed on the computation scheduler, so onNext and onFinished run off the
        // main thread. That is why the failure branch posts its view changes with runOnUiThread.
        VCoinRepository.queryVCoinList(this, query)
                .observeOn(Schedulers.computation())
                .subscribe(new BaseObserver<QueryVCoinResponse.VcoinbalancelistBean>(disposables) {

                    // Created together with the observer, shown in onSubscribe and dismissed in
                    // onFinished.
                    final LoadingDialog loadingDialog = new LoadingDialog(HYScoreIncomeDetailActivity.this);

                    @Override
                    public void onResult(HyhResult result) {
                        String log = "Error: " + JsonUtils.toJson(result);
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        Log.getStackTraceString(e);
                    }

                    @Override
                    public void onFinished(boolean isComplete) {
                        // The dialog is dismissed on both success and failure. The chart is built
                        // only when the stream completes; a failure ends the loading with the
                        // no-data view and a toast.
                        loadingDialog.dismiss();
                        if (isComplete) {
                            String log = "query detail -> onComplete on Thread " + Thread.currentThread().getName();
                            // Passes the field itself, which at this point holds the sums
                            // collected by this load.
                            publishChart(dailyTotals);
                        } else {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    loadingView.setVisibility(View.GONE);
                                    noDataView.setVisibility(View.VISIBLE);
                                    ToastUtil.showToast(getApplicationContext(), "获取收益明细失败，请稍后重试");
                                }
                            });
                        }
                    }

                    @Override
                    public void onNext(QueryVCoinResponse.VcoinbalancelistBean vcoinItem) {
                        String log = "query detail -> onNext on Thread " + Thread.currentThread().getName();
                        if (vcoinItems != null) {
                            vcoinItems.add(vcoinItem);
                        }
                        //把每条流水的数值按照日期归总
                        Date date = new Date(vcoinItem.getStartdate() * 1_000L);
                        String key = dateFormat.format(date);
                        // get() relies on onSubscribe having seeded each day key with 0.0, so a
                        // day's first record adds to zero. For example, records of 3 and 5 on the
                        // same day leave 8.0.
                        double value = dailyTotals.get(key) + vcoinItem.getVcoinbalance();
                        dailyTotals.put(key, value);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        loadingDialog.show();
                        // All three collections are replaced before any record arrives, so a
                        // repeated load starts empty instead of adding to the previous sums.
                        vcoinItems = new ArrayList<>();
                        dailyTotals = new SimpleArrayMap<>(30);
                        dayKeys = new ArrayList<>();

                        //准备今天及之前30天日期的key
                        Observable.range(0, 31).subscribe(new Consumer<Integer>() {
                            // One timestamp is taken for the whole loop, so all 31 keys are
                            // counted back from the same instant.
                            final long currentMillis = new Date().getTime();

                            @Override
                            public void accept(Integer index) {
                                // index 2 subtracts 2 × 24 × 3600 × 1000 = 172,800,000 ms. The int
                                // part peaks at 30 × 86,400 = 2,592,000, so it cannot overflow
                                // before the long multiply.
                                long time = currentMillis - index * 24 * 3600 * 1_000L;
                                // Each key is inserted at the front, and index 0 (today) is
                                // inserted first. After the loop dayKeys[0] is 30 days ago and
                                // dayKeys[30] is today.
                                dayKeys.add(0, dateFormat.format(new Date(time)));
                                dailyTotals.put(dayKeys.get(0), (double) 0);
                                String log = "add key to resultMap, key: " + dailyTotals.keyAt(0);
                            }
                        });
                    }

                });
    }

    @Override
    protected void onDestroy() {
        // Disposing cancels every stream added to disposables, so no callback can reach the views
        // after destruction.
        disposables.dispose();
        super.onDestroy();
    }

    @Override
    protected void initVariables() {


        // initViews uses this adapter for its footer and for the RecyclerView, so initVariables
        // must run before it.
        adapter = new HeaderFooterAdapter<QueryVCoinResponse.VcoinbalancelistBean>(null) {

            @Override
            public int getLayoutId(int viewType) {
                return R.layout.user_item_hyscore_income;
            }

            @Override
            public void bindItem(CommonViewHolder holder, QueryVCoinResponse.VcoinbalancelistBean item, int position) {
                ViewGroup.LayoutParams params = holder.itemView.getLayoutParams();
                // Every bound row gets a WRAP_CONTENT height, whatever height its layout params
                // had before.
                params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                holder.itemView.setLayoutParams(params);
                holder.setText(R.id.hyscore_incomedetail_name, item.getTypecnname());
                // The (int) cast drops any fraction, so a balance of 5.8 is shown as "+5金豆".
                holder.setText(R.id.hyscore_incomedetail_detail, "+" + (int) item.getVcoinbalance() + "金豆");
            }

        };
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        setTranslucentStatus();

        setContentView(R.layout.activity_hyscore_incomedetail);

        toolbar = findViewById(R.id.hyscore_incomedetail_title_bar);
        recyclerView = findViewById(R.id.hyscore_incomedetail_recyclerview);
        todayIncomeView = findViewById(R.id.hyscore_incomedetail_todayincome);
        monthIncomeView = findViewById(R.id.hyscore_incomedetail_monthincome);
        loadingView = findViewById(R.id.hyscore_incomedetail_loading);
        noDataView = findViewById(R.id.hyscore_incomedetail_nodata);
        totalIncomeView = findViewById(R.id.hyscore_incomedetail_totalincome);
        totalIncomeTipView = findViewById(R.id.hyscore_incomedetail_totalincometip);
        totalIncomeLayout = findViewById(R.id.hyscore_incomedetail_totalincomelayout);

        lineChart = findViewById(R.id.hyscore_incomedetail_linechar);

        View headline = findViewById(R.id.hyscore_incomedetail_listheadline);

        initSupportActionBar(toolbar, "和金豆收益明细");

        View tabToCost = findViewById(R.id.hyscore_incomedetail_switchtocost);
        tabToCost.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(HYScoreIncomeDetailActivity.this, HYScoreUseDetailActivity.class);
                startActivity(intent);
            }
        });


        ImageView footerView = new ImageView(this);
        footerView.setImageResource(R.drawable.hyscore_incomedetail_footer);
        adapter.setFooterView(footerView);

        //累计金豆点击事件
        totalIncomeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping swaps which of the tip and the total is visible. If the tip is GONE,
                // neither branch matches and the tap has no effect.
                if (totalIncomeTipView.getVisibility() == View.INVISIBLE) {
                    totalIncomeTipView.setVisibility(View.VISIBLE);
                    totalIncomeView.setVisibility(View.INVISIBLE);
                } else if (totalIncomeTipView.getVisibility() == View.VISIBLE) {
                    totalIncomeTipView.setVisibility(View.INVISIBLE);
                    totalIncomeView.setVisibility(View.VISIBLE);
                }
            }
        });

        getTaskbarHeight();

        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(adapter);

        //图表点击事件
        lineChart.setLineChartTouchListner(new LineChartView.OnPointSelectedListener() {
            @Override
            public void onPointSelected(int index) {
                loadDayDetails(index);
            }
        });

        //处理TouchEvent滑动冲突
        lineChart.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // The layout must place the chart exactly three parents below a NestedScrollView;
                // any other parent type makes this cast throw.
                NestedScrollView nestedScrollView = (NestedScrollView) v.getParent().getParent().getParent();
                // Every event first blocks the scroll view from intercepting, so it cannot take
                // the gesture on ACTION_DOWN before its direction is known.
                nestedScrollView.requestDisallowInterceptTouchEvent(true);
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        touchDownX = (int)event.getRawX();
                        touchDownY = (int)event.getRawY();
                        String log = "lineChart---onTouch---ActionDown---x: " + touchDownX + "  y: " + touchDownY;
                        break;

                    case MotionEvent.ACTION_UP:
                        break;

                    case MotionEvent.ACTION_MOVE:
                        //横向滑动时禁止父布局拦截事件
                        int rawX = (int) event.getRawX();
                        int rawY = (int) event.getRawY();
                        // Example: a down at (100, 200) and a move to (160, 230) give dx 60 and dy
                        // 30. Because 60 > 30, the scroll view stays blocked; a mostly vertical
                        // drag lets it scroll again.
                        rawX -= touchDownX;
                        rawX = rawX > 0 ? rawX : -rawX;
                        rawY -= touchDownY;
                        rawY = rawY > 0 ? rawY : -rawY;

                        if (rawX > rawY) {
                            nestedScrollView.requestDisallowInterceptTouchEvent(true);
                        } else {
                            nestedScrollView.requestDisallowInterceptTouchEvent(false);
                        }

                        break;
                }

                // Returning false lets the chart's own touch handling still receive every event,
                // so point selection keeps working.
                return false;
            }
        });

    }

    @Override
    protected void loadData() {

        int endTime = (int) (System.currentTimeMillis() / 1000);
        // The (long) cast comes first because 30 × 24 × 3600 × 1000 = 2,592,000,000 ms does not
        // fit in an int. The result is then turned into seconds, like endTime.
        int startTime = (int) ((System.currentTimeMillis() - (long)30 * 24 * 3600 * 1_000) / 1_000);


        // Page 0 of the 30-day window feeds the chart and the list. loadSummary runs
        // independently, so either request can finish first.
        loadDetails(startTime, endTime, 0);
        loadSummary();
    }

}
