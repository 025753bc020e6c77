/*
 * Shows a data-usage screen inside one NestedScrollView wrapped in a pull-to-refresh layout. The
 * screen has a profile header with usage figures and a ProgressBar, a tab row, and a product list.
 * onCreateView finds the views and wires the list adapter, the refresh handler and the tab
 * callbacks, then obtains FlowFragmentViewModel. onViewCreated attaches the observers and starts
 * loadProfile and loadMenus. LiveData results come back through those observers: titles rebuild
 * the tabs, product sets refill the adapter, and a profile fills the header and two copies of the
 * summary block. The last scroll position is shared state, read by both the sticky-header toggle
 * and the refresh check.
 */
package com.belvazo.hyh.fragment.main;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.belvazo.hyh.R;
import com.belvazo.hyh.entity.FlowProductSet;
import com.belvazo.hyh.viewmodel.FlowFragmentViewModel;
import com.belvazo.hyhcore.service.ServiceLocator;
import com.belvazo.hyhcore.service.WebviewNavigator;
import com.belvazo.hyhcore.application.AppUrlProvider;
import com.belvazo.hyhcore.entity.CommProfile;
import com.belvazo.hyhcore.fragment.CustomFragment;
import com.belvazo.hyhcore.utils.view.PullRefreshHelper;
import com.belvazo.hyhcore.utils.view.SafeClickListener;
import com.belvazo.hyhlibrary.adapter.BaseListAdapter;
import com.belvazo.hyhlibrary.model.UnitValue;
import com.belvazo.hyhlibrary.util.DividerDecorations;
import com.belvazo.hyhlibrary.util.Logger;
import com.belvazo.hyhlibrary.util.UnitFormatter;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.List;

public class FlowFragmentV2 extends CustomFragment {
    private final static String TAG = "FlowFragmentV2";

    private FlowFragmentViewModel viewModel;
    private PtrFrameLayout mPullRefreshLayout;
    /**
     * mStickyHeader is shown or hidden by scroll position, and mHeader holds the figures and
     * ProgressBar that setHeaderContent fills.
     */
    private ConstraintLayout mHeader, mStickyHeader;
    private FrameLayout normalContainer;
    private NestedScrollView mScrollView;
    private TabLayout tabLayout;
    private RecyclerView rvProduct;
    /**
     * The last scrollY reported by mScrollView; pull-to-refresh is allowed only while it is 0.
     */
    private int currentScrollY;
    /**
     * The top of normalContainer inside the scroll content, read after layout; it stays 0 until
     * the posted task runs.
     */
    private int stickyViewY;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_flow_v2, container, false);

        initViews(root);

        // Posting defers the read until after layout, since getTop() is still 0 before the view
        // has been laid out.
        normalContainer.post(new Runnable() {
            @Override
            public void run() {
                Logger.log(TAG, "normal container: " + normalContainer.getTop());
                stickyViewY = normalContainer.getTop();
            }
        });

        mScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                Logger.log(TAG, "current/old scrollY: " + scrollY + "/" + oldScrollY);
                currentScrollY = scrollY;
                // Example: with stickyViewY at 300, a scrollY of 300 or more shows the sticky copy
                // and 299 hides it. Before the posted read, stickyViewY is 0, so every position
                // shows it. Visibility is set only when it differs, and INVISIBLE keeps the layout
                // space.
                if (scrollY >= stickyViewY) {
                    if (mStickyHeader.getVisibility() != View.VISIBLE) {
                        mStickyHeader.setVisibility(View.VISIBLE);
                    }
                } else {
                    if (mStickyHeader.getVisibility() != View.INVISIBLE) {
                        mStickyHeader.setVisibility(View.INVISIBLE);
                    }
                }
            }
        });
        // This is assigned after initViews, so the refresh handler installed there can be asked
        // before this line; checkCanDoRefresh tests viewModel for null for that reason.
        viewModel = ViewModelProviders.of(this).get(FlowFragmentViewModel.class);
        return root;
    }

    private void initViews(View root) {
        mHeader = (ConstraintLayout) root.findViewById(R.id.flow_fragment_header);
        mStickyHeader = (ConstraintLayout) root.findViewById(R.id.flow_fragment_sticky);
        mScrollView = (NestedScrollView) root.findViewById(R.id.flow_fragment_scrollview);
        normalContainer = (FrameLayout) root.findViewById(R.id.flow_fragment_sticky_header_container);
        mPullRefreshLayout = (PtrFrameLayout) root.findViewById(R.id.fragment_flow_pullrefresh);
        rvProduct = (RecyclerView) root.findViewById(R.id.flow_product_recyclerview);
        tabLayout = (TabLayout) root.findViewById(R.id.flow_fragment_tablayout);

        // This must run after mPullRefreshLayout is looked up above.
        initRefreshLayout();

        rvProduct.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        rvProduct.addItemDecoration(DividerDecorations.create(rvProduct.getContext(), 13f));
        // Nested scrolling is off so the list moves with mScrollView rather than scrolling on its
        // own.
        rvProduct.setNestedScrollingEnabled(false);
        // The adapter starts with null data, and observeRVContent supplies the list later.
        rvProduct.setAdapter(getFlowProductAdapter());

        initTabLayout();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The observers are attached before loadProfile and loadMenus are called.
        observeTabs();
        observeRVContent();
        observeCommProfile();

        viewModel.loadProfile();
        viewModel.loadMenus();
    }

    private BaseListAdapter<FlowProductSet> getFlowProductAdapter() {
        return new BaseListAdapter<FlowProductSet>(null) {
            @Override
            public int getItemType(int position) {
                // the header row takes position 0
                if (position == 0 && getHeader() != null) {
                    return -1;
                }
                // With a header, the data index is the position minus one, so position 3 reads
                // getData().get(2). With no data, the base type is returned.
                if (getData() != null && getData().size() > 0) {
                    int index = getHeader() != null ? position - 1 : position;
                    return getData().get(index).getType();
                }
                return super.getItemType(position);
            }

            @Override
            public void onBindItem(Holder holder, int position) {
                super.onBindItem(holder, position);
                TextView tvDescription = (TextView) holder.rootView.findViewById(R.id.flow_product_description_text);
                // This resizes the first compound drawable to its minimum width and height so it
                // draws at its natural size.
                if (tvDescription != null && tvDescription.getCompoundDrawables().length > 0) {
                    Drawable drawable = tvDescription.getCompoundDrawables()[0];
                    drawable.setBounds(0 , 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                }
            }

            @Override
            public int getLayoutId(int position) {
                return R.layout.item_flowproduct_set;
            }

            @Override
            public int getBindingVariable(int position) {
                return 2;
            }

        };
    }

    private void initRefreshLayout() {
        PullRefreshHelper.setup(mPullRefreshLayout);
        mPullRefreshLayout.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // It reloads the same two sources as onViewCreated, in reverse order.
                viewModel.loadMenus();
                viewModel.loadProfile();
            }

            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // A pull starts only when the scroll view is at its top, the content can be pulled
                // down and viewModel is assigned; the null test is evaluated last.
                return currentScrollY == 0 && PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header) && viewModel != null;
            }
        });
    }


    private void initTabLayout() {
        // The anonymous listener's initializer runs as it is constructed, so getContext() must be
        // non-null when initViews runs.
        tabLayout.a(new TabLayout.a() {
            // One animator instance serves every tab, and setTarget moves it to the current tab's
            // background view on each call of a.
            Animator ringAnimator;
            final int themeColor;
            final int greyColor;
            {
                ringAnimator = AnimatorInflater.loadAnimator(getContext(), R.animator.ring_scale);
                themeColor = getContext().getResources().getColor(R.color.theme_blue);
                greyColor = getContext().getResources().getColor(R.color.color_666666);
            }

            @Override
            public void a(TabLayout.Tab tab) {
                // Callback a colours the indicator and text with the theme colour and plays the
                // ring animation on the background image. It then passes the string form of
                // tab.d() to loadProductsForTab, and that load happens even when tab.a() returns
                // null.
                View tabView = tab.a();
                if (tabView != null) {
                    ImageView bgView = (ImageView) tabView.findViewById(R.id.tab_background_view);
                    View indicator = tabView.findViewById(R.id.tab_indicator);
                    TextView text1 = (TextView) tabView.findViewById(android.R.id.text1);

                    bgView.setImageResource(R.drawable.tab_flow_fragment_bg_oval);
                    indicator.setBackgroundColor(themeColor);
                    text1.setTextColor(themeColor);

                    ringAnimator.setTarget(bgView);
                    ringAnimator.addListener(new Animator.AnimatorListener() {
                        @Override
                        public void onAnimationStart(Animator animation) {}

                        @Override
                        public void onAnimationEnd(Animator animation) {
                            bgView.setImageDrawable(null);
                        }

                        @Override
                        public void onAnimationCancel(Animator animation) {
                            bgView.setImageDrawable(null);
                        }

                        @Override
                        public void onAnimationRepeat(Animator animation) {}
                    });
                    ringAnimator.start();
                }
                viewModel.loadProductsForTab(tab.d().toString());
            }

            @Override
            public void b(TabLayout.Tab tab) {
                // Callback b clears the indicator background and greys the text, and leaves the
                // background image untouched.
                View tabView = tab.a();
                if (tabView != null) {
                    ImageView bgView = (ImageView) tabView.findViewById(R.id.tab_background_view);
                    View indicator = tabView.findViewById(R.id.tab_indicator);
                    TextView text1 = (TextView) tabView.findViewById(android.R.id.text1);

                    indicator.setBackground(null);
                    text1.setTextColor(greyColor);
                }
            }

            @Override
            public void c(TabLayout.Tab tab) {}
        });
    }

    private void observeTabs() {
        viewModel.tabTitles.observe(this, new Observer<List<String>>() {
            @Override
            public void onChanged(List<String> titles) {
                updateTabs(titles);
            }

            public void updateTabs(List<String> titles) {
                // A null title list leaves only the effect of tabLayout.b(). Otherwise
                // tabLayout.a(...) is called once per title, in list order, with the
                // tab_flow_product layout and that title.
                tabLayout.b();
                if (titles != null) {
                    for (String t : titles) {
                        tabLayout.a(tabLayout.a().a(R.layout.tab_flow_product).a(t));
                    }
                }
            }
        });
    }

    private void observeRVContent() {
        viewModel.productSets.observe(this, new Observer<List<FlowProductSet>>() {
            @Override
            public void onChanged(List<FlowProductSet> data) {
                updateProductSets(data);
            }

            public void updateProductSets(List<FlowProductSet> data) {
                // A null list is ignored, and the adapter keeps its previous data.
                if (data != null) {
                    BaseListAdapter adapter = (BaseListAdapter) rvProduct.getAdapter();
                    adapter.setData(data);
                    adapter.refresh();
                }
            }

        });
    }

    private void observeCommProfile() {
        viewModel.profileData.observe(this, new Observer<CommProfile>() {
            @Override
            public void onChanged(CommProfile profile) {
                updateProfile(profile);
            }

            public void updateProfile(CommProfile profile) {
                // A null profile leaves every text as it was and only resets the ProgressBar
                // drawable to flow_battery_full.
                if (profile != null) {
                    setHeaderContent(profile);
                    setStickHeaderContent(mStickyHeader, profile);
                } else {
                    Drawable drawable = ContextCompat.getDrawable(getContext(), R.drawable.flow_battery_full);
                    ((ProgressBar)mHeader.findViewById(R.id.flow_battery)).setProgressDrawable(drawable);
                }
                // This runs after both branches, so it happens even when no profile arrived.
                mPullRefreshLayout.c();
            }

        });
    }

    private void setHeaderContent(CommProfile data) {
        // A leftflow of -1 marks an unlimited plan, and all the figures are formatted with the
        // unit string from getFlowunit.
        double totalFlowD = data.getTotalflow();
        double usageFlowD = data.getUsageflow();
        double overpuseflowD = data.getOverflow();
        double leftFlowD = data.getLeftflow();
        String unitStr = data.getFlowunit();

        TextView monthUsingFlow = (TextView) mHeader.findViewById(R.id.flow_month_used);
        UnitValue temp = UnitFormatter.format(usageFlowD, unitStr, false);
        if (temp != null && temp.unit != null) {
            // GB keeps the decimal value, while any other unit is truncated to an int. Example:
            // 1.5 with GB gives "1.5 GB", and the span from index 3 to 6 sets " GB" to 14sp.
            String strToF = temp.unit.equals("GB") ? String.valueOf(temp.value) : String.valueOf((int) temp.value);
            SpannableString spannable = new SpannableString(strToF + " " + temp.unit);
            spannable.setSpan(new AbsoluteSizeSpan((int) 14, true),
                    String.valueOf(strToF).length(), spannable.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            monthUsingFlow.setText(spannable);
        } else {
            monthUsingFlow.setText("-");
        }

        TextView averageFlow = (TextView) mHeader.findViewById(R.id.flow_average);
        // These are the elapsed billing days: 30 total and 10 left gives 20, so 600 used averages
        // 30 per day. Zero elapsed days is raised to 1 to avoid dividing by zero.
        int flowBillDay = data.getFlowbilltotalday() - data.getFlowbillleftday();
        flowBillDay = flowBillDay == 0 ? 1 : flowBillDay;
        temp = UnitFormatter.format(usageFlowD / flowBillDay, unitStr, false);
        if (temp != null && temp.unit != null) {
            String strToF = temp.unit.equals("GB") ? String.valueOf(temp.value) : String.valueOf((int) temp.value);
            SpannableString spannable = new SpannableString(strToF + " " + temp.unit);
            spannable.setSpan(new AbsoluteSizeSpan((int) 14, true),
                    String.valueOf(strToF).length(), spannable.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            averageFlow.setText(spannable);
        } else {
            averageFlow.setText("-");
        }


        ProgressBar humanPowerBar = (ProgressBar) mHeader.findViewById(R.id.flow_battery);
        // Example: a total of 1000 with 600 used gives 0.4, which picks flow_battery_half because
        // it is above 0.15 but not above 0.45.
        double leftFlowPercent = (leftFlowD == -1) ? 1.0 : (totalFlowD - usageFlowD) / totalFlowD;
        Logger.log(TAG, "leftFlowPercent: " + leftFlowPercent);
        Drawable drawableToSet;
        if (leftFlowPercent > 0.45) {
            drawableToSet = ContextCompat.getDrawable(getContext(), R.drawable.flow_battery_full);
        } else if (leftFlowPercent > 0.15) {
            drawableToSet = ContextCompat.getDrawable(getContext(), R.drawable.flow_battery_half);
        } else {
            drawableToSet = ContextCompat.getDrawable(getContext(), R.drawable.flow_battery_lack);
        }
        humanPowerBar.setProgressDrawable(drawableToSet);
        // The fraction is mapped linearly. 1.0 gives (475 + 25) / 5.5 = 90.9, stored as 90. 0.5
        // gives 262.5 / 5.5, stored as 47. 0 gives 4, with each result truncated by the int cast.
        humanPowerBar.setProgress((int) (((500 - 25) * leftFlowPercent + 25) / 5.5));

        ImageView ivCharge = (ImageView) mHeader.findViewById(R.id.iv_flow_charge);
        // The warning link is enabled on any overuse, or when the left fraction is at most 0.15.
        // An unlimited plan (-1) counts as full and does not pass this test. The charge icon is
        // hidden only in the else branch and is never made visible again here.
        if (overpuseflowD > 0 || leftFlowPercent <= 0.15) {
            humanPowerBar.setClickable(true);
            humanPowerBar.setOnClickListener(new SafeClickListener() {
                @Override
                public void onSafeClick(View v) {
                    // The click opens the base URL plus /flow/warn through the webview service,
                    // and does nothing if ServiceLocator returns no service.
                    WebviewNavigator webviewService = ServiceLocator.getInstance().getWebviewService();
                    if (webviewService != null) {
                        webviewService.open(v.getContext(), AppUrlProvider.getBaseUrl(v.getContext()) + "/flow/warn", null);
                    }
                }
            });
        } else {
            humanPowerBar.setClickable(false);
            humanPowerBar.setOnClickListener(null);
            ivCharge.setVisibility(View.GONE);
        }

        TextView leftFlowPercentTv = (TextView) mHeader.findViewById(R.id.flow_battery_left);
        // Example: 0.4 gives 40 followed by the percent sign. The first span enlarges the leading
        // label and the second only the final percent sign, so the digits keep the view's own
        // size.
        SpannableString spannable = new SpannableString("流量还有 " + (int) (leftFlowPercent * 100) + "%");
        spannable.setSpan(new AbsoluteSizeSpan((int) 18, true),
                0, "流量还有 ".length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannable.setSpan(new AbsoluteSizeSpan((int) 18, true),
                spannable.length() - 1, spannable.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        leftFlowPercentTv.setText(spannable);

        // call stick content
        setStickHeaderContent(normalContainer.getChildAt(0), data);
    }

    /**
     * Fills the remaining, suggested-per-day and days-left texts found under root. It is called
     * for mStickyHeader and for the first child of normalContainer, so both copies show the same
     * figures.
     */
    private void setStickHeaderContent(View root, CommProfile data){
        double totalFlowD = data.getTotalflow();
        double usageFlowD = data.getUsageflow();
        double leftFlowD = data.getLeftflow();
        String unitStr = data.getFlowunit();
        int leftBillDay = data.getFlowbillleftday();

        TextView left_tv = (TextView) root.findViewById(R.id.flow_left);
        TextView suggest_tv = (TextView) root.findViewById(R.id.flow_suggest_average);
        TextView left_time_tv = (TextView) root.findViewById(R.id.flow_left_time);


        if (leftFlowD != -1) {
            // Each figure is cast to int before subtracting, so fractions drop: a total of 1024.7
            // with 100.2 used gives 924.
            int temp_i = ((int) totalFlowD - (int) usageFlowD);

            UnitValue temp = UnitFormatter.format(temp_i, unitStr, false);
            if (temp != null && temp.unit != null) {
                String strToF = temp.unit.equals("GB") ? String.valueOf(temp.value) : String.valueOf((int) temp.value);
                // Unlike the header, no space separates value and unit. A value of 924 with unit
                // MB puts the 11sp span on indices 3 to 5.
                SpannableString spannable = new SpannableString(strToF + temp.unit);
                spannable.setSpan(new AbsoluteSizeSpan((int) 11, true),
                        String.valueOf(strToF).length(), spannable.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                left_tv.setText(spannable);
            } else {
                left_tv.setText("-");
            }

            // Integer division spreads the remainder over the days left, so 924 over 10 days gives
            // 92. With 0 days left, the whole remainder is shown.
            temp = UnitFormatter.format((leftBillDay != 0 ? temp_i / leftBillDay : temp_i), unitStr, false);
            if (temp != null && temp.unit != null) {
                String strToF = temp.unit.equals("GB") ? String.valueOf(temp.value) : String.valueOf((int) temp.value);
                SpannableString spannable = new SpannableString(strToF + temp.unit);
                spannable.setSpan(new AbsoluteSizeSpan((int) 11, true),
                        String.valueOf(strToF).length(), spannable.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                suggest_tv.setText(spannable);
            } else {
                suggest_tv.setText("-");
            }
        } else {
            // In the unlimited case, both texts get the same fixed label with no sizing span.
            left_tv.setText("不限量");
            suggest_tv.setText("不限量");
        }
        // The days-left text is written in every case, including the unlimited plan. The day count
        // keeps the default size and the trailing character is set to 11sp.
        SpannableString spannable = new SpannableString(data.getFlowbillleftday() + "天");
        spannable.setSpan(new AbsoluteSizeSpan((int) 11, true),
                String.valueOf(data.getFlowbillleftday()).length(), spannable.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        left_time_tv.setText(spannable);
    }
}
