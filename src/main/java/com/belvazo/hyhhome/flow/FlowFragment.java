/*
 * Shows a user's monthly data-traffic status above a tabbed, scrollable list of product sets, all
 * fed by an activity-scoped FlowFragmentViewModel. onCreateView inflates the layout, wires the
 * views, pull-to-refresh and tabs, and fetches the view model; onViewCreated then observes menu
 * titles, product sets and the profile, so the view model must exist before the observers are
 * registered. Each profile update fills the header (usage, daily average, battery gauge, top-up
 * link) and two copies of the detail row: one inside the scrolling content and one in a sticky bar
 * shown once the content has scrolled past it. The scroll position is shared with pull-to-refresh
 * so a refresh can only start at the top, and the spinner ends when the next profile arrives.
 */
package com.belvazo.hyhhome.flow;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.belvazo.hyhcommon.adapter.DataBindingAdapter;
import com.belvazo.hyhcore.fragment.CustomFragment;
import com.belvazo.hyhcommon.utils.DecorationUtils;
import com.belvazo.hyhcommon.utils.click.ViewClickListener;
import com.belvazo.hyhcore.entity.CommProfile;
import com.belvazo.hyhcore.net.RemoteHelper;
import com.belvazo.hyhhome.HomeConstants;
import com.belvazo.hyhhome.R;
import com.belvazo.hyhhome.entity.flow.FlowData;
import com.belvazo.hyhhome.entity.flow.FlowProductSet;
import com.belvazo.hyhhome.util.PtrStyler;
import com.belvazo.hyhmodulehub.navigation.ModuleService;

import cn.kruan.moduleglue.ModuleRegistry;

import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.List;

public class FlowFragment extends CustomFragment {
  private ConstraintLayout headerLayout;
  private ConstraintLayout stickyLayout;
  private NestedScrollView scrollView;
  /**
   * Holds the in-content detail row; its top edge decides when the pinned stickyLayout copy is
   * shown.
   */
  private FrameLayout stickyHeaderContainer;
  private PtrFrameLayout pullRefreshLayout;
  private RecyclerView productRecyclerView;
  private TabLayout tabLayout;


  // ~ Instance fields ==========================================

  private FlowFragmentViewModel viewModel;
  /**
   * scrollY mirrors the NestedScrollView position for the refresh check; stickyTopOffset is the
   * sticky container's top, read once after the first layout pass.
   */
  private int scrollY, stickyTopOffset;
  // ~ Instance fields ==========================================



  // ~ Methods ==================================================

  private DataBindingAdapter<FlowProductSet> createProductAdapter() {
    // The adapter starts with no items; observeProductSets supplies the list later through
    // setItems.
    DataBindingAdapter<FlowProductSet> productAdapter = new DataBindingAdapter<FlowProductSet>(null) {
      @Override
      public int getBindingVariableId(int viewType) {
        // Every view type binds the item to the same binding variable id.
        return HomeConstants.TYPE_SECOND;
      }

      @Override
      public int getLayoutResId(int viewType) {
        return R.layout.item_flowproduct_set;
      }

      @Override
      public void onBindViewHolder(BindingViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        TextView descriptionText =
                holder.itemView.findViewById(R.id.flow_product_description_text);
        // Gives the left compound drawable bounds equal to its minimum width and height before the
        // item is drawn.
        if (descriptionText != null && descriptionText.getCompoundDrawables().length > 0) {
          Drawable drawable = descriptionText.getCompoundDrawables()[0];
          drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        }
      }

      @Override
      public int getItemViewType(int position) {
        // A header view, when present, occupies position 0 and is reported as type -1.
        if (position == 0 && this.getHeaderView() != null) {
          return -1;
        } else {
          if (this.getItems() != null && this.getItems().size() > 0) {
            // With a header, positions shift down by one: adapter position 3 reads item 2, and
            // that item's getType() becomes the view type.
            position = (this.getHeaderView() != null) ? (position - 1) : position;
            FlowProductSet productSet = this.getItems().get(position);
            return productSet.getType();
          }
          return super.getItemViewType(position);
        }
      }
    };
    return productAdapter;
  }

  private void initPullRefresh() {
    PtrStyler.applyStyle(pullRefreshLayout);
    pullRefreshLayout.setPtrHandler(new in.srain.cube.views.ptr.PtrDefaultHandler() {
      @Override
      public void onRefreshBegin(PtrFrameLayout frame) {
        // 刷新
        viewModel.refresh();
      }

      @Override
      public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        // Pulling starts only when the NestedScrollView is at its top, the content can be pulled
        // down, and the view model exists; the handler is installed in initViews, before
        // onCreateView assigns viewModel.
        return scrollY == 0 && in.srain.cube.views.ptr.PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header) &&
                viewModel != null;
      }

    });
  }

  private void initTabLayout() {
    tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
      // The colours and the ring animator are resolved once, when the listener is built, and are
      // then shared by every tab.
      private final int selectedColor = ContextCompat.getColor(tabLayout.getContext(),
              R.color.theme_blue);
      private final int unselectedColor = ContextCompat.getColor(tabLayout.getContext(),
              R.color.color_666666);
      Animator ringAnimator = AnimatorInflater.loadAnimator(tabLayout.getContext(),
              R.animator.ring_scale);

      @Override
      public void onTabReselected(TabLayout.Tab tab) {
      }

      //非选中
      @Override
      public void onTabUnselected(TabLayout.Tab tab) {
        View tabView = tab.getCustomView();
        if (tabView != null) {
          ImageView tabBackground = tabView.findViewById(R.id.tab_background_view);
          View tabIndicator = tabView.findViewById(R.id.tab_indicator);
          TextView tabText = tabView.findViewById(android.R.id.text1);
          // Clearing the indicator and greying the text undoes what onTabSelected applied.
          tabIndicator.setBackground(null);
          tabText.setTextColor(unselectedColor);
        }
      }

      //点中
      @Override
      public void onTabSelected(TabLayout.Tab tab) {
        View tabView = tab.getCustomView();
        if (tabView != null) {
          ImageView tabBackground = tabView.findViewById(R.id.tab_background_view);
          View tabIndicator = tabView.findViewById(R.id.tab_indicator);
          TextView tabText = tabView.findViewById(android.R.id.text1);
          // The oval image is visible only while the ring animation runs, because both the end and
          // cancel callbacks clear it.
          tabBackground.setImageResource(R.drawable.tab_flow_fragment_bg_oval);
          tabIndicator.setBackgroundColor(selectedColor);
          tabText.setTextColor(selectedColor);
          // The single shared animator is retargeted to whichever tab was just selected before it
          // starts.
          ringAnimator.setTarget(tabBackground);
          ringAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
              tabBackground.setImageDrawable(null);
            }

            @Override
            public void onAnimationCancel(Animator animation) {
              tabBackground.setImageDrawable(null);
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
          });
          ringAnimator.start();
        }
        // The tab text is a menu title set in observeTabs, so the view model receives one of the
        // titles it published; this also runs for tabs without a custom view.
        viewModel.selectMenuTitle(tab.getText().toString());
      }
    });
  }

  private void initViews(View rootView) {
    headerLayout = rootView.findViewById(R.id.flow_fragment_header);
    stickyLayout = rootView.findViewById(R.id.flow_fragment_sticky);
    scrollView = rootView.findViewById(R.id.flow_fragment_scrollview);
    stickyHeaderContainer = rootView.findViewById(R.id.
            flow_fragment_sticky_header_container);
    pullRefreshLayout = rootView.findViewById(R.id.fragment_flow_pullrefresh);
    productRecyclerView = rootView.findViewById(R.id.flow_product_recyclerview);
    tabLayout = rootView.findViewById(R.id.flow_fragment_tablayout);

    // The views must be looked up first, because initPullRefresh and initTabLayout use the fields
    // directly.
    initPullRefresh();
    productRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(),
            LinearLayoutManager.VERTICAL, false));
    productRecyclerView.addItemDecoration(DecorationUtils.createBottomSpacingDecoration
            (productRecyclerView.getContext(), 13.0F));
    // With nested scrolling off, the list scrolls as part of the outer NestedScrollView rather
    // than on its own.
    productRecyclerView.setNestedScrollingEnabled(false);
    // observeProductSets later casts this adapter back from the RecyclerView and fills it.
    DataBindingAdapter<FlowProductSet> productAdapter = this.createProductAdapter();
    productRecyclerView.setAdapter(productAdapter);
    this.initTabLayout();
  }

  private void observeProfile() {
    // Observers are tied to the view lifecycle, so they stop when the view is destroyed and are
    // registered again for each new view.
    viewModel.getCommProfile().observe(getViewLifecycleOwner(), new Observer<CommProfile>() {
      @Override
      public void onChanged(CommProfile commProfile) {
        if (commProfile != null) {
          bindProfile(commProfile);
          // The sticky bar gets the same detail row that bindProfile writes into the in-content
          // container.
          bindFlowDetails(stickyLayout, commProfile);
        } else {
          // Without a profile, only the gauge is reset to the full-battery drawable, and the texts
          // keep their previous values.
          Drawable emptyDrawable = ContextCompat.getDrawable(requireContext(),
                  R.drawable.flow_battery_full);
          ProgressBar batteryProgressView = headerLayout.findViewById(R.id.flow_battery);
          batteryProgressView.setProgressDrawable(emptyDrawable);
        }
        // This runs for null and real profiles alike, so a pull-to-refresh ends once the view
        // model republishes the profile.
        pullRefreshLayout.refreshComplete();
      }
    });
  }

  private void observeProductSets() {
    viewModel.getProductSets().observe(getViewLifecycleOwner(), new Observer<List<FlowProductSet>>() {
      @Override
      public void onChanged(List<FlowProductSet> flowProductSets) {
        if (flowProductSets != null) {
          // The cast holds because initViews installed a DataBindingAdapter<FlowProductSet>; a
          // null list leaves the current items in place.
          DataBindingAdapter<FlowProductSet> adapter = (DataBindingAdapter<FlowProductSet>)
                  productRecyclerView.getAdapter();
          adapter.setItems(flowProductSets);
          adapter.notifyDataSetChanged();
        }
      }
    });
  }

  private void observeTabs() {
    viewModel.getMenuTitles().observe(getViewLifecycleOwner(), new Observer<List<String>>() {
      @Override
      public void onChanged(List<String> titles) {
        // Tabs are rebuilt from scratch on every emission; a null list leaves the bar empty.
        tabLayout.removeAllTabs();
        if (titles != null) {
          for (String title : titles) {
            TabLayout.Tab tab = tabLayout.newTab();
            // TabLayout writes the tab text into the custom layout's android.R.id.text1 view,
            // which the selection listener recolours.
            tab.setCustomView(R.layout.tab_flow_product);
            tab.setText(title);
            // TabLayout selects the first tab added to an empty bar, which fires onTabSelected and
            // so passes the first title to selectMenuTitle.
            tabLayout.addTab(tab);
          }
        }
      }
    });
  }

  private void bindProfile(CommProfile profile) {
    double totalFlow = profile.getTotalflow();
    double usageFlow = profile.getUsageflow();
    double overFlow = profile.getOverflow();

    //实际剩余流量
    double actualLeft = profile.getLeftflow();

    String flowUnit = profile.getFlowunit();

    //流量消耗
    TextView usedFLowView = headerLayout.findViewById(R.id.flow_month_used);
    // Usage is formatted without rounding tiny values up, so anything under 1 MB shows as 0 MB.
    FlowData data = FlowDataFormatter.format(usageFlow, flowUnit, false);
    if (data != null && data.unit != null) {
      // GB values keep their decimals, while MB values are shown as whole numbers.
      String valueStr = data.unit.equals("GB") ? String.valueOf(data.value) :
              String.valueOf((int) data.value);
      SpannableString ss = new SpannableString(valueStr + " " + data.unit);
      AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(14, true);
      // The span starts right after the number, so only the space and the unit are drawn at 14dp;
      // "1.5 GB" has a valueStr of length 3 and spans characters 3 to 6.
      ss.setSpan(sizeSpan, String.valueOf(valueStr).length(), ss.length(),
              Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
      usedFLowView.setText(ss);
    } else {
      usedFLowView.setText("-");
    }


    //日均消耗
    TextView averageFlowView = headerLayout.findViewById(R.id.flow_average);
    // Elapsed days are the billing period length minus the days left; 30 - 10 = 20 days, and 2000
    // MB used gives 100 MB per day.
    int curDays = profile.getFlowbilltotalday() - profile.getFlowbillleftday();
    // A zero count becomes 1 so the division below cannot divide by zero.
    curDays = (curDays == 0) ? 1 : curDays;
    FlowData avgData = FlowDataFormatter.format(usageFlow / curDays, flowUnit, false);
    if (avgData != null && avgData.unit != null) {
      String valueStr = avgData.unit.equals("GB") ? String.valueOf(avgData.value) :
              String.valueOf((int) avgData.value);
      SpannableString ss = new SpannableString(valueStr + " " + avgData.unit);
      AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(14, true);
      ss.setSpan(sizeSpan, String.valueOf(valueStr).length(), ss.length(),
              Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
      averageFlowView.setText(ss);
    } else {
      averageFlowView.setText("-");
    }


    //电量
    ProgressBar batteryProgressView = headerLayout.findViewById(R.id.flow_battery);

    double leftFlowPercent;
    if (actualLeft == -1) { // 不限量时
      leftFlowPercent = 1;
    } else {
      // This is the share of the plan still unused; a total of 1000 with 700 used gives 0.3.
      leftFlowPercent = (totalFlow - usageFlow) / totalFlow;
    }
    Log.d(this.getClass().getSimpleName(), "leftFlowPercent: " + leftFlowPercent);
    Drawable leftFlowDrawable = null;
    // The thresholds pick the gauge drawable: above 0.45 full, above 0.15 half, otherwise low, so
    // 0.3 shows the half drawable.
    if (leftFlowPercent > 0.45) {
      leftFlowDrawable = ContextCompat.getDrawable(requireContext(), R.drawable.flow_battery_full);
    } else if (leftFlowPercent > 0.15) {
      leftFlowDrawable = ContextCompat.getDrawable(requireContext(), R.drawable.flow_battery_half);
    } else {
      leftFlowDrawable = ContextCompat.getDrawable(requireContext(), R.drawable.flow_battery_lack);
    }
    batteryProgressView.setProgressDrawable(leftFlowDrawable);
    // Maps the share onto the progress value with a floor: 1.0 gives (475 + 25) / 5.5 = 90, 0.5
    // gives 47, and 0 still gives 4.
    int leftPercent = (int) ((leftFlowPercent * 475f + 25f) / 5.5f);
    batteryProgressView.setProgress(leftPercent);

    ImageView chargeImageView = headerLayout.findViewById(R.id.iv_flow_charge);
    //超出套餐 或 剩余流量在 (0, 0.15] 之间时可点击充值
    if (overFlow > 0 || (actualLeft <= 0.15 && actualLeft > 0.00)) {
      batteryProgressView.setClickable(true);
      chargeImageView.setVisibility(View.VISIBLE);
      // The page URL is built from RemoteHelper's base URL; if no ModuleService is registered, the
      // click does nothing.
      batteryProgressView.setOnClickListener(new ViewClickListener() {
        @Override
        public void handle(View view) {
          ModuleService moduleService = ModuleRegistry.getInstance().getService(ModuleService
                  .class);
          if (moduleService != null) {
            moduleService.openUrl(view.getContext(), RemoteHelper.INSTANCE.getBaseUrl() +
                    "/h5/flow/warn", null);
          }
        }
      });
    } else {
      // Both clickability and the listener are reset because bindProfile runs on every profile
      // update, and an earlier run may have enabled them.
      batteryProgressView.setClickable(false);
      batteryProgressView.setOnClickListener(null);
      chargeImageView.setVisibility(View.GONE);
    }

    //剩余多少流量
    TextView leftFlowText = headerLayout.findViewById(R.id.flow_battery_left);
    // The percentage is truncated, so 0.456 shows 45%; for unlimited plans leftFlowPercent is 1
    // and the text reads 100%.
    SpannableString ss = new SpannableString("流量还有 " + (int) (leftFlowPercent * 100) + "%");
    // Only the five-character prefix and the trailing % are drawn at 18dp; the number between them
    // keeps the TextView's own size.
    AbsoluteSizeSpan textSizeSpan = new AbsoluteSizeSpan(18, true);
    //size spans by different texts
    ss.setSpan(textSizeSpan, 0, 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    ss.setSpan(new AbsoluteSizeSpan(18, true), ss.length() - 1, ss.length(),
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    leftFlowText.setText(ss);

    // Fills the in-content detail row; observeProfile fills the sticky copy separately from the
    // same profile.
    bindFlowDetails(stickyHeaderContainer.getChildAt(0), profile);
  }

  /**
   * 流量详细
   *
   * @param rootView 显示流量详细的布局
   * @param profile  用户流量信息
   */
  private void bindFlowDetails(View rootView, CommProfile profile) {
    double totalFlow = profile.getTotalflow();
    double usageFlow = profile.getUsageflow();
    //剩余 套餐内 流量
    double leftFlow = profile.getLeftflow();
    String flowUnit = profile.getFlowunit();
    int billLeftDays = profile.getFlowbillleftday();
    TextView leftFlowText = rootView.findViewById(R.id.flow_left);
    TextView avgFlowText = rootView.findViewById(R.id.flow_suggest_average);
    TextView leftTimeText = rootView.findViewById(R.id.flow_left_time);
    //-1 表示不限量
    if (leftFlow != -1) {
      // Both operands are truncated before subtracting, so a total of 3072.7 with 1024.2 used
      // gives 2048, shown as 2.0 GB; the profile's own left value is only used to detect -1.
      leftFlow = (int) totalFlow - (int) usageFlow;//舍掉小数点
      FlowData data = FlowDataFormatter.format(leftFlow, flowUnit, false);
      if (data != null && data.unit != null) {
        String valueStr = data.unit.equals("GB") ? String.valueOf(data.value) :
                String.valueOf((int) data.value);
        // Unlike the header, no space separates the value from the unit here, and the unit is
        // drawn at 11dp.
        SpannableString ss = new SpannableString(valueStr + data.unit);
        AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(11, true);
        ss.setSpan(sizeSpan, String.valueOf(valueStr).length(), ss.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        leftFlowText.setText(ss);
      } else {
        leftFlowText.setText("-");
      }

      //日均可用
      if (billLeftDays != 0) {
        // Integer division spreads the remainder over the days left, so 2048 / 10 = 204 MB; with 0
        // days left, the whole remainder is shown as the daily figure.
        leftFlow = (int) leftFlow / billLeftDays;
      }
      data = FlowDataFormatter.format(leftFlow, flowUnit, false);
      if (data != null && data.unit != null) {
        String valueStr = data.unit.equals("GB") ? String.valueOf(data.value) :
                String.valueOf((int) data.value);
        SpannableString ss = new SpannableString(valueStr + data.unit);
        AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(11, true);
        ss.setSpan(sizeSpan, String.valueOf(valueStr).length(), ss.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        avgFlowText.setText(ss);
      } else {
        avgFlowText.setText("-");
      }
    } else {
      // Unlimited plans skip both calculations and show the unlimited label instead.
      leftFlowText.setText("不限量");
      avgFlowText.setText("不限量");
    }
    // The days-left text is written in every case, with its suffix drawn at 11dp.
    SpannableString ss = new SpannableString(profile.getFlowbillleftday() + "天");
    AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(11, true);
    ss.setSpan(sizeSpan, String.valueOf(profile.getFlowbillleftday()).length(), ss.length(),
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    leftTimeText.setText(ss);
  }

  @Override
  public void onViewCreated(View view,
                 Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // Registered after onCreateView has set viewModel and the adapter; LiveData delivers any
    // current value to each observer as soon as it becomes active.
    observeTabs();
    observeProductSets();
    observeProfile();
  }

  @Override
  public View onCreateView(LayoutInflater inflater,
                 ViewGroup container,
                 Bundle savedInstanceState) {
    View rootView = inflater.inflate(R.layout.home_fragment_flow,
            container, false);

    initViews(rootView);
    // getTop() is only meaningful after layout, so the offset is read in a posted runnable; until
    // then it is 0, and any scroll position shows the sticky bar.
    stickyHeaderContainer.post(new Runnable() {
      @Override
      public void run() {
        Log.i("FlowFragment", "normal container: " + stickyHeaderContainer.getTop());
        stickyTopOffset = stickyHeaderContainer.getTop();
      }
    });
    scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
      @Override
      public void onScrollChange(NestedScrollView v, int scrollX, int scrollY,
                    int oldScrollX, int oldScrollY) {
        Log.i("FlowFragment",
                "current/old scrollY: " + scrollY + "/" + oldScrollY);
        // Stored for checkCanDoRefresh, so pull-to-refresh only starts at the top.
        FlowFragment.this.scrollY = scrollY;
        // With an offset of 300, the sticky bar shows at scrollY 300 and hides again at 299;
        // visibility is only set when it differs from the current state.
        if (scrollY >= stickyTopOffset) {
          if (stickyLayout.getVisibility() != View.VISIBLE) {
            stickyLayout.setVisibility(View.VISIBLE);
          }
        } else {
          if (stickyLayout.getVisibility() != View.INVISIBLE) {
            stickyLayout.setVisibility(View.INVISIBLE);
          }
        }
      }
    });

    // The view model is scoped to the activity, so fragments of the same activity share one
    // instance; it is assigned before returning so that onViewCreated can observe it.
    viewModel = new ViewModelProvider(this.requireActivity())
            .get(FlowFragmentViewModel.class);
    return rootView;
  }
  // ~ Methods ==================================================

}
