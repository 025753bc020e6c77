/*
 * Shows a paged list of spending records from VCoinRepository for the last twelve months, and lets
 * three tabs narrow the view to recent months without another request. loadData fixes the time
 * window and asks for page 0. Each successful page is appended to dataList. The selected tab is
 * then pushed into tabSubject, whose subscriber filters the whole cache off the main thread and
 * hands the result back to the adapter. Scrolling near the end, or tapping the footer, requests
 * the next page. Both are gated by the shared loading and pageIndex fields, and initVariables must
 * run before initViews because initViews attaches the adapter it creates.
 */
package com.belvazo.hyhusercenter.hyscore;

import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.belvazo.hyhcommon.adapter.HeaderFooterAdapter;
import com.belvazo.hyhcommon.adapter.viewholder.CommonViewHolder;
import com.belvazo.hyhcommon.utils.AndroidUtilsKt;
import com.belvazo.hyhcommon.utils.JsonUtils;
import com.belvazo.hyhcore.activity.CustomActivity;
import com.belvazo.hyhcore.vcoin.VCoinQuery;
import com.belvazo.hyhcore.vcoin.VCoinRepository;
import com.belvazo.hyhcore.entity.HyhResult;
import com.belvazo.hyhcore.entity.JsonResponse.QueryVCoinResponse;
import com.belvazo.hyhcore.user.UserRepository;
import com.belvazo.hyhmodulehub.auth.ModuleLauncher;
import com.belvazo.hyhusercenter.R;

import cn.kruan.moduleglue.ModuleRegistry;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class HYScoreUseDetailActivity extends CustomActivity {

    private TabLayout tabLayout;
    private RecyclerView recyclerView;
    private ImageView toTopImage;
    private HeaderFooterAdapter<QueryVCoinResponse.VcoinbalancelistBean> adapter;

    /* footer on recyclerview */
    private TextView footerText;
    private ProgressBar footerProgress;
    private View footerView;

    private View emptyView;

    /**
     * Page number of the next request; it advances only on success and becomes -1 once a page
     * returns fewer than 10 items, which stops all further requests.
     */
    private int pageIndex = 0;

    /**
     * Starts true so scroll and footer taps do nothing until the first response arrives; it is
     * also true again while any request is in flight.
     */
    private boolean loading = true;
    /**
     * Set once in loadData and reused for every page, so all pages share the same twelve-month
     * window.
     */
    private long startTime;
    private long endTime;

    /**
     * Unfiltered union of every page fetched so far; the tabs only ever filter this cache and
     * never trim it.
     */
    private List<QueryVCoinResponse.VcoinbalancelistBean> dataList;
    private PublishSubject<TabLayout.Tab> tabSubject = PublishSubject.create();

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Completing the subject ends the tab subscription made in initVariables; any later onNext
        // on a completed PublishSubject is ignored.
        tabSubject.onComplete();
    }

    @Override
    protected void initVariables() {

        adapter = new HeaderFooterAdapter<QueryVCoinResponse.VcoinbalancelistBean>(null) {
            private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
            @Override
            public int getLayoutId(int viewType) {
                return R.layout.item_vcoin_use_detail;
            }

            @Override
            public void bindItem(CommonViewHolder holder, QueryVCoinResponse.VcoinbalancelistBean item, int position) {
                holder.setText(R.id.item_title, item.getTypecnname());
                // The balance is truncated to int and shown negated, e.g. 50.7 becomes "-50和金豆".
                holder.setText(R.id.item_cost, String.format(Locale.getDefault(), "-%1$d和金豆", (int)item.getVcoinbalance()));
                // Start dates arrive in seconds and are widened to long milliseconds before
                // multiplying, so the product cannot overflow int.
                Date date = new Date(item.getStartdate() * 1000L);
                holder.setText(R.id.item_time, dateFormat.format(date));
            }
        };

        // 按选中的tab筛选已加载的数据
        tabSubject.subscribe(new Consumer<TabLayout.Tab>() {
            @Override
            public void accept(TabLayout.Tab tab) throws Exception {
                Log.d("HYScoreUseDetailActivit", "tabSelection -> onNext on thread " + Thread.currentThread().getName());
                // The cutoff is the first day of a month at the current time of day, moved back 2,
                // 5 or 11 months. For example, on 15 May, tab 0 gives 1 March, covering March to
                // May, which is three calendar months including the current one.
                Calendar calendar = Calendar.getInstance();
                calendar.set(Calendar.DAY_OF_MONTH, 1);
                switch (tab.getPosition()) {
                    case 0 :
                        calendar.add(Calendar.MONTH, -2);
                        break;
                    case 1 :
                        calendar.add(Calendar.MONTH, -5);
                        break;
                    case 2 :
                        calendar.add(Calendar.MONTH, -11);
                        break;
                    default:
                        // An unexpected position leaves the list as it is instead of applying a
                        // wrong window.
                        Log.e("HYScoreUseDetailActivit", "unknown tab");
                        return;
                }

                // Runs on whichever thread called onNext; both callers are on the main thread, and
                // the filtering itself moves to the computation scheduler.
                showFilteredData(dataList, calendar.getTimeInMillis());
            }
        });
    }
    @Override
    protected void initViews(Bundle savedInstanceState) {

        setTranslucentStatus();
        setContentView(R.layout.activity_hyscore_use_detail);
        recyclerView = findViewById(R.id.hyscore_use_recyclerview);
        tabLayout = findViewById(R.id.hyscore_use_tablayout);
        toTopImage = findViewById(R.id.hyscore_use_totop);

        Toolbar title_bar = findViewById(R.id.hyscore_usedetail_title_bar);
        String title = "和金豆支出明细";
        initSupportActionBar(title_bar, title);

        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(createItemDecoration());
        // The scroll listener captures the layout manager when it is built, so setLayoutManager
        // must come before this call.
        recyclerView.addOnScrollListener(createScrollListener());

        /* footer setting */
        footerView = getLayoutInflater().inflate(R.layout.item_vcoin_use_detail_footer, recyclerView, false);
        footerText = footerView.findViewById(R.id.item_footer_text);
        footerProgress = footerView.findViewById(R.id.item_footer_progressbar);
        footerText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The footer retries the same pageIndex after a failure, because failures do not
                // advance it; a tap while loading, or after the last page, is ignored.
                if (!loading && pageIndex >= 0) {
                    requestPage(startTime, endTime, pageIndex);
                }
            }
        });
        // The footer view is handed to the adapter, while its text and progress views stay
        // referenced here so request callbacks can update them.
        adapter.setFooterView(footerView);

        /* empty setting */
        emptyView = new ImageView(this);
        ((ImageView) emptyView).setImageResource(R.drawable.hyscore_icon_nodata);
        ((ImageView) emptyView).setScaleType(ImageView.ScaleType.CENTER);
        emptyView.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        TabLayout.Tab firstTab = tabLayout.newTab();
        firstTab.setText("近三个月");
        tabLayout.addTab(firstTab);
        TabLayout.Tab secondTab = tabLayout.newTab();
        secondTab.setText("近六个月");
        tabLayout.addTab(secondTab);
        TabLayout.Tab thirdTab = tabLayout.newTab();
        thirdTab.setText("近一年");
        tabLayout.addTab(thirdTab);
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                recyclerView.smoothScrollToPosition(0);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                recyclerView.smoothScrollToPosition(0);
            }

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Before the first page arrives there is nothing to filter; the chosen tab is
                // still honoured because onSuccess reads the current selection.
                if (dataList != null) {
                    // show cached data
                    tabSubject.onNext(tab);
                }
            }
        });

        toTopImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                recyclerView.smoothScrollToPosition(0);
            }
        });

    }

    @Override
    protected void loadData() {
        final Calendar calendar = Calendar.getInstance();
        // The window ends now and starts on the first of the month eleven months back, the widest
        // tab, so every tab can be served from one cache.
        endTime = calendar.getTimeInMillis();
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        calendar.add(Calendar.MONTH, -11);
        startTime = calendar.getTimeInMillis();
        requestPage(startTime, endTime, pageIndex);
    }



    /* custom items decoration */
    private RecyclerView.ItemDecoration createItemDecoration() {
        return new RecyclerView.ItemDecoration() {

            final int dividerHeight = AndroidUtilsKt.dpToPx(HYScoreUseDetailActivity.this, 1.0F);

            final int dividerInset = AndroidUtilsKt.dpToPx(HYScoreUseDetailActivity.this, 15.0F);
            final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Each item gets 1dp of bottom space, and onDraw paints into that space.
                outRect.bottom = dividerHeight;
            }

            @Override
            public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
                super.onDraw(c, parent, state);
                int childCount = parent.getChildCount();
                paint.setColor(ContextCompat.getColor(getApplicationContext(), R.color.color_f3f5f7));
                // Stops one short of childCount, so the last attached child gets no divider line
                // even though it keeps its offset; lines are inset 15dp on both sides.
                for (int index = 0; index < childCount - 1; index ++) {
                    View child = parent.getChildAt(index);
                    c.drawRect(dividerInset, child.getBottom(), parent.getWidth() - dividerInset, child.getBottom() + dividerHeight, paint);
                }
            }
        };
    }

    /* 加载更多 */
    private RecyclerView.OnScrollListener createScrollListener() {
        return new RecyclerView.OnScrollListener() {

            LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();

            int firstVisible;
            int totalCount;
            int lastVisible;

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                /* 是否向下滑动 */
                if (dy > 0) {
                    // Despite its name this holds the number of attached children, not a position.
                    firstVisible = layoutManager.getChildCount();
                    totalCount = layoutManager.getItemCount();
                    lastVisible = layoutManager.findLastVisibleItemPosition();
                    // Fires when the attached-child count plus the last visible position reaches
                    // the item count. For example, 8 children with position 12 visible out of 20
                    // gives 8 + 12 = 20, which triggers the next page roughly one screen before
                    // the end.
                    if (!loading && (firstVisible + lastVisible) >= totalCount) {
                        Log.v("HYScoreUseDetailActivit", "scroll -> Last Item Wow !");
                        // Any page that is still pending is requested here, including page 0 after
                        // a failed first load. -1 means no more data.
                        if (pageIndex >= 0) {
                            requestPage(startTime, endTime, pageIndex);
                        }
                    }
                }
                /* 是否显示toTopImage */
                if (dy > 0) {
                    // The button appears only while moving down and past the first item, and hides
                    // only on an upward or zero scroll that reaches position 0.
                    if (layoutManager.findFirstVisibleItemPosition() > 0) {
                        toTopImage.setVisibility(View.VISIBLE);
                    }
                } else if (layoutManager.findFirstVisibleItemPosition() <= 0) {
                    // dy of 0, as on a layout pass, also takes this branch, so the button can hide
                    // without any upward movement.
                    toTopImage.setVisibility(View.GONE);
                }
            }
        };
    }

    private Observable<QueryVCoinResponse.VcoinbalancelistBean> queryFiltered(List<QueryVCoinResponse.VcoinbalancelistBean> dataList, long startTime) {
        // observeOn moves the flattening and filtering onto the computation scheduler; the caller
        // switches back to the main thread.
        return Observable
                .just(dataList)
                .observeOn(Schedulers.computation())
                .flatMap(new Function<List<QueryVCoinResponse.VcoinbalancelistBean>, ObservableSource<QueryVCoinResponse.VcoinbalancelistBean>>() {
                    @Override
                    public ObservableSource<QueryVCoinResponse.VcoinbalancelistBean> apply(List<QueryVCoinResponse.VcoinbalancelistBean> vcoinbalancelistBeans) throws Exception {
                        return Observable.fromIterable(vcoinbalancelistBeans);
                    }
                })
                .filter(new Predicate<QueryVCoinResponse.VcoinbalancelistBean>() {
                    @Override
                    public boolean test(QueryVCoinResponse.VcoinbalancelistBean vcoinbalancelistBean)
                            throws Exception {
                        // Converts seconds to milliseconds and keeps records starting at or after
                        // the cutoff, so a record exactly on the cutoff stays.
                        return vcoinbalancelistBean.getStartdate() * 1000L >= startTime;
                    }
                });
    }

    private void showFilteredData(List<QueryVCoinResponse.VcoinbalancelistBean> dataList, long startTime) {
        // toList gathers the filtered records into one list, so the adapter is replaced once per
        // tab change; an empty result shows an empty list, and errors are dropped.
        queryFiltered(dataList, startTime)
                .toList()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<List<QueryVCoinResponse.VcoinbalancelistBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onSuccess(List<QueryVCoinResponse.VcoinbalancelistBean> vcoinbalancelistBeans) {
                        showData(vcoinbalancelistBeans);
                    }

                    @Override
                    public void onError(Throwable e) {
                    }
                });
    }

    /**
     * 请求指定页面历史数据
     *
     * @param startTime 开始时间
     * @param endTime 结束时间
     * @param pageNum 页码
     */
    private void requestPage(long startTime, long endTime, int pageNum) {
        // Times go to the query in whole seconds as int, with a fixed page size of 10 that matches
        // the end-of-data check in onSuccess.
        VCoinQuery query = new VCoinQuery(
                10002, (int) (startTime / 1000), (int) (endTime / 1000),
                10, pageNum);
        // Adding the subscription to disposables ties the request to this activity's disposable
        // container.
        disposables.add(
                VCoinRepository
                    .queryVCoinList(this, query)
                    .doOnNext(new Consumer<QueryVCoinResponse.VcoinbalancelistBean>() {
                        @Override
                        public void accept(QueryVCoinResponse.VcoinbalancelistBean vcoinbalancelistBean)
                                throws Exception {
                            String messge = "Item = " + JsonUtils.toJson(vcoinbalancelistBean);
                        }
                    })
                    .toList()
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(new DisposableSingleObserver<List<QueryVCoinResponse.VcoinbalancelistBean>>() {
                        @Override
                        protected void onStart() {
                            super.onStart();
                            // Set before the request runs, so scroll and footer triggers are
                            // blocked until onSuccess or onError clears it.
                            loading = true;
                            /* 未登录时按logout错误处理 */
                            if (UserRepository.INSTANCE.getCurrentUser() == null) {
                                // A missing user is reported through this observer's own onError
                                // with the message "logout", which the message check in onError
                                // below matches.
                                onError(new Throwable("logout"));
                            }
                            footerText.setVisibility(View.VISIBLE);
                            footerText.setText("正在加载...");
                            footerProgress.setVisibility(View.VISIBLE);
                        }

                        @Override
                        public void onSuccess(List<QueryVCoinResponse.VcoinbalancelistBean> vcoinbalancelistBeans) {
                            String message = "query -> onSuccess on Thread " + Thread.currentThread().getName();
                            loading = false;
                            // A page shorter than 10 marks the end. For example, pages of 10 then
                            // 4 move pageIndex 0 → 1 → -1; if the last page holds exactly 10, one
                            // more request returning 0 items sets -1.
                            if (vcoinbalancelistBeans.size() < 10) {
                                pageIndex = -1;
                                Log.d("HYScoreUseDetailActivit", "all data loaded.");
                            } else {
                                pageIndex ++;
                            }

                            // The first page's list becomes the cache itself, and later pages are
                            // appended to it. Re-emitting the selected tab then refilters the
                            // whole cache, so new rows appear under the current window.
                            if (HYScoreUseDetailActivity.this.dataList == null) {
                                HYScoreUseDetailActivity.this.dataList = vcoinbalancelistBeans;
                            } else {
                                HYScoreUseDetailActivity.this.dataList.addAll(vcoinbalancelistBeans);
                            }
                            /* update tab selection */
                            tabSubject.onNext(tabLayout.getTabAt(tabLayout.getSelectedTabPosition()));

                        }

                        @Override
                        public void onError(Throwable e) {
                            loading = false;
                            // Errors that HyhResult recognises, and any other error except
                            // "logout", both leave a retry prompt. Because pageIndex is unchanged,
                            // a tap or scroll retries the same page.
                            if (HyhResult.fromException(e) != null) {
                                footerText.setText("请求失败，请重试");
                                footerProgress.setVisibility(View.INVISIBLE);
                            } else if ("logout".equals(e.getMessage())) {
                                // A logged-out user is sent to the screen the launcher service
                                // builds, but only if that service is registered; otherwise
                                // nothing is shown.
                                ModuleLauncher moduleLauncher =
                                        ModuleRegistry.getInstance().getService(ModuleLauncher.class);
                                if (moduleLauncher != null) {
                                    Intent intent =
                                            moduleLauncher.createIntent(HYScoreUseDetailActivity.this, null);
                                    startActivity(intent);
                                }
                            }
                            /* other error */
                            else {
                                footerText.setText("请求失败，请重试");
                                footerProgress.setVisibility(View.INVISIBLE);
                            }
                        }
                    })
        );
    }


    private void showData(List<QueryVCoinResponse.VcoinbalancelistBean> dataList) {
        Log.d("HYScoreUseDetailActivit", "Start to push data to UI");
        // The adapter is fully replaced and redrawn each time, since the list is a freshly
        // filtered copy and not an incremental change.
        adapter.setItems(dataList);
        adapter.notifyDataSetChanged();
        footerProgress.setVisibility(View.INVISIBLE);
        // Once the last page is in, the footer is hidden and can no longer trigger a request;
        // otherwise it stays visible and tappable.
        if(pageIndex < 0){
            footerText.setVisibility(View.GONE);
            footerText.setClickable(false);
        } else {
            footerText.setVisibility(View.VISIBLE);
            footerText.setClickable(true);
        }
    }

}
