/*
 * Shows the signed-in user's mobile data usage: a header with used, average, remaining and
 * suggested daily amounts, days left and a battery-style gauge, plus a tab strip that swaps among
 * four child flow fragments. Data comes from two server calls sent through EngineClient: the
 * account summary, which is written into the AccountSummary singleton, and the flow-coin list,
 * which is held in mFlowcoinDetailList. Their callbacks post codes 1 to 5 to mHandler, which
 * clears the in-flight flag, ends pull-to-refresh and re-renders. onCreateView must run first: it
 * orders the tabs, binds the views and sets mIsPrepare, and only after that does becoming visible
 * render the header. Tab name strings are the shared keys between mTabList, mFragmentList and the
 * coin-tab checks.
 */
package com.belvazo.hyh.fragment.main;

import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belvazo.hyh.R;
import com.belvazo.hyh.activity.main.WebBrowserActivity;
import com.belvazo.hyh.base.CustomActivity;
import com.belvazo.hyh.base.MainBaseFragment;
import com.belvazo.hyh.base.net.NetRequest;
import com.belvazo.hyh.base.net.NetCallback;
import com.belvazo.hyh.engine.ApiConfig;
import com.belvazo.hyh.engine.AppState;
import com.belvazo.hyh.engine.EngineClient;
import com.belvazo.hyh.engine.HyhApplication;
import com.belvazo.hyh.engine.User;
import com.belvazo.hyh.entity.AccountSummary;
import com.belvazo.hyh.entity.FlowCardProduct;
import com.belvazo.hyh.entity.FlowCoinDetail;
import com.belvazo.hyh.entity.FlowData;
import com.belvazo.hyh.fragment.flow.FlowCoinFragment;
import com.belvazo.hyh.fragment.flow.FlowFanFragment;
import com.belvazo.hyh.fragment.flow.FlowMonthFragment;
import com.belvazo.hyh.fragment.flow.FlowNightFragment;
import com.belvazo.hyh.proto.user.HyhUserCommProfileProto;
import com.belvazo.hyh.proto.user.HyhVCoinQueryProto;
import com.belvazo.hyh.ui.PullRefreshHeader;
import com.belvazo.hyh.ui.main.ObservableScrollView;
import com.belvazo.hyh.utils.FlowUtils;
import com.orhanobut.logger.a;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;

public class FlowFragment extends MainBaseFragment {

    /**
     * Child fragment now shown in the list container; switchToFragment hides it before showing the
     * next one, so initViews must set it first.
     */
    private Fragment mCurFragment;

    /**
     * Tab names in display order; a tab's position indexes this list, and the name found there is
     * the key into mFragmentList.
     */
    private ArrayList<String> mTabList;

    private android.support.v4.app.FragmentManager mFragmentManager;

    private TextView mFlowUsedTextView;

    private TextView mFlowUsedUnitTextView;

    private TextView mFlowAverageTextView;

    private TextView mFlowAverageUnitTextView;

    private TextView mFlowLeftTextView;

    private TextView mFlowLeftUnitTextView;

    private TextView mFlowFixHeadLeftTextView;

    private TextView mFlowFixHeadLeftUnitTextView;

    private TextView mFlowSuggestAverageTextView;

    private TextView mFlowSuggestAverageUnitTextView;

    private TextView mFlowFixHeadSuggestAvg;

    private TextView mFlowFixHeadSuggestAvgUnit;

    private TextView mFlowLeftTimeTextView;

    private TextView mFlowFixHeadLeftDays;

    /**
     * Child fragments keyed by the same tab name strings that initTabs and initDefaultTabs put
     * into mTabList.
     */
    private HashMap<String, Fragment> mFragmentList;

    private ArrayList<FlowCardProduct> mProductList;

    private ProgressBar mFlowBatteryFull;

    private ProgressBar mFlowBatteryHalf;

    private ProgressBar mFlowBatteryLack;

    private TextView mFlowBatteryLeftPercent;

    /**
     * Root view inflated in onCreateView; initViews looks up every widget from it.
     */
    private View view;

    private boolean mIsRequestFlowcoin = false;
    /**
     * True while an account summary request is in flight; only the handler cases 1 to 4 reset it.
     */
    private boolean mIsRequestFlow = false;
    /**
     * Set at the end of onCreateView; onFragmentCreateFinish reports it, and
     * onFragmentVisibleToUser does nothing until it is true.
     */
    private boolean mIsPrepare = false;

    @BindView(R.id.fragment_flow_tablayout)
    TabLayout mTabLayout;

    private PtrFrameLayout mPullRefreshLayout;

    private ObservableScrollView mScrollView;

    private LinearLayout mFixHead;
    private LinearLayout mReplaceHead;
    /**
     * Screen Y of the fixed head, refreshed on every scroll event.
     */
    private int mFixHeadTop;
    private int mCurrentScrollY;

    /**
     * Shared instance handed out by getInstance; it is created on the first call and reused after
     * that.
     */
    public  static FlowFragment fragment = null;
    public static FlowFragment getInstance(){
     if(fragment ==null){
         fragment =new FlowFragment();
     }
        return fragment;
    }



    /** 创建流量Fragment */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState){
        // With no host activity, or one that is finishing, no view is built, mIsPrepare stays
        // false and the visibility hooks do nothing.
        if(getActivity() == null || getActivity().isFinishing()){
            return null;
        }else{
            // Must come before ButterKnife.bind and initViews, since both read widgets from this
            // view.
            view = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_flow,null);
            ButterKnife.bind(FlowFragment.this, view);

            mIsRequestFlowcoin = false;
            // Starts with one placeholder entry, so the coin tab has a list to show before any
            // response; a response with entries replaces it.
            mFlowcoinDetailList = new ArrayList<>();
            mFlowcoinDetailList.add(new FlowCoinDetail(null,0,null));
            // A logged-in user gets a time-dependent tab order and an early coin request; a guest
            // gets the fixed default order.
            if(User.INSTANCE.isLogin()){
                // Remembered so onFragmentVisibleToUser can tell when a different account has
                // logged in and reload the coin data.
                mCurrentUserName = User.INSTANCE.getLoginName();

                initTabs();
                doRequestFlowcoinDetail(false);
            }else{
                initDefaultTabs();
            }

            // Runs after mTabList is filled, because initViews builds the tabs from it and shows
            // the fragment of its first entry.
            initViews();
            mIsPrepare = true;
            return view;
        }
    }

    /**
     * Login name the coin data was last loaded for; it stays null when the view was created while
     * logged out.
     */
    private String mCurrentUserName;



    /**
     * Coin entries shared with the coin tab through setDataList; the coin response callback
     * refills it and handler case 5 pushes it again.
     */
    private ArrayList<FlowCoinDetail> mFlowcoinDetailList;
    private ListView mList;



    /**
     * Fixed tab order used when nobody is logged in; the first name here picks the fragment shown
     * at start.
     */
    private void initDefaultTabs(){
        if(mTabList == null){
            mTabList = new ArrayList<String>();
        }
        mTabList.clear();
        mTabList.add("流量控");
        mTabList.add("月光族");
        mTabList.add("夜猫子");
        mTabList.add("流量币");
    }

    /**
     * Rebuilds the tab strip with one tab per mTabList entry, in the same order, so tab positions
     * line up with list indexes.
     */
    private void refreshTabText(){
        mTabLayout.b();
        for(String tabName : mTabList){
            mTabLayout.a(mTabLayout.a().a(tabName));
        }
    }

    /**
     * Moves the tab that fits the current time and quota to the front, where initViews shows its
     * fragment first.
     */
    private void initTabs(){
        AccountSummary summary = AccountSummary.getInstance(HyhApplication.getAppContext());
        Calendar calendar = Calendar.getInstance();
        int time = calendar.get(Calendar.HOUR_OF_DAY);
        int date = calendar.get(Calendar.DATE);
        if(mTabList == null){
            mTabList = new ArrayList<String>();
        }
        mTabList.clear();
        // Hours 8 through 22 count as daytime; at 23:00 or from 0:00 to 7:59 the 夜猫子 tab leads.
        if((time < 23 && time > 7)){
            // Reads leftFlow from the saved AccountSummary, which may still hold values from an
            // earlier session. For example, 14:00 with quota left gives the default order.
            if(summary.getLeftFlow() > 0){
                mTabList.add("流量控");
                mTabList.add("月光族");
                mTabList.add("夜猫子");
                mTabList.add("流量币");
            }else{
                // With no quota left, days 1 to 15 of the month put 月光族 first; from day 16 on, 流量控
                // leads but 流量币 moves ahead of 夜猫子.
                if(date <= 15){
                    mTabList.add("月光族");
                    mTabList.add("流量控");
                    mTabList.add("流量币");
                    mTabList.add("夜猫子");
                }else{
                    mTabList.add("流量控");
                    mTabList.add("月光族");
                    mTabList.add("流量币");
                    mTabList.add("夜猫子");
                }
            }
        }else{
            mTabList.add("夜猫子");
            mTabList.add("流量控");
            mTabList.add("月光族");
            mTabList.add("流量币");
        }
    }


    /**
     * Binds header widgets and installs the tab, pull-to-refresh and scroll listeners, then shows
     * the fragment of the first tab name.
     */
    private void initViews() {
        refreshTabText();


        mFlowBatteryFull = (ProgressBar)view.findViewById(R.id.flow_battery_full_state);
        mFlowBatteryHalf = (ProgressBar)view.findViewById(R.id.flow_battery_half_state);
        mFlowBatteryLack = (ProgressBar)view.findViewById(R.id.flow_battery_lack_state);
        mFlowBatteryLeftPercent = (TextView)view.findViewById(R.id.flow_battery_left);

        mFlowUsedTextView = (TextView)view.findViewById(R.id.flow_month_used);
        mFlowUsedUnitTextView = (TextView)view.findViewById(R.id.flow_month_used_unit);
        mFlowAverageTextView = (TextView)view.findViewById(R.id.flow_average);
        mFlowAverageUnitTextView = (TextView)view.findViewById(R.id.flow_average_unit);
        mFlowLeftTextView = (TextView)view.findViewById(R.id.flow_left);
        mFlowLeftUnitTextView = (TextView)view.findViewById(R.id.flow_left_unit);
        mFlowFixHeadLeftTextView = (TextView)view.findViewById(R.id.flow_fix_head_left);
        mFlowFixHeadLeftUnitTextView = (TextView)view.findViewById(R.id.flow_fix_head_left_unit);
        mFlowSuggestAverageTextView = (TextView)view.findViewById(R.id.flow_suggest_average);
        mFlowSuggestAverageUnitTextView = (TextView)view.findViewById(R.id.flow_suggest_average_unit);
        mFlowFixHeadSuggestAvg = (TextView)view.findViewById(R.id.flow_fix_head_suggest_avg);
        mFlowFixHeadSuggestAvgUnit = (TextView)view.findViewById(R.id.flow_fix_head_suggest_avg_unit);
        mFlowLeftTimeTextView = (TextView)view.findViewById(R.id.flow_left_time);
        mFlowFixHeadLeftDays  =(TextView)view.findViewById(R.id.flow_fix_head_left_day);
        // The int this listener passes to switchToFragment is used as an index into mTabList.
        mTabLayout.a(new TabLayout.OnTabSelectedListener(){
            @Override
            public void a(TabLayout.Tab tab) {
                switchToFragment(tab.c());
            }

            @Override
            public void b(TabLayout.Tab tab) {
            }

            @Override
            public void c(TabLayout.Tab tab) {

            }
        });
        mIVCharge = (ImageView) view.findViewById(R.id.iv_flow_charge);
        mPullRefreshLayout = (PtrFrameLayout)view.findViewById(R.id.fragment_flow_pullrefresh);
        PullRefreshHeader header = new PullRefreshHeader(getContext());
        // Header is MATCH_PARENT wide and WRAP_CONTENT tall.
        header.setLayoutParams(new PtrFrameLayout.LayoutParams(-1, -2));
        header.setPadding(0, 20, 0, 10);
        header.setUp(mPullRefreshLayout);

        // The spinner stays at least 2 seconds even if the request returns sooner, then takes 1.5
        // seconds to close.
        mPullRefreshLayout.setLoadingMinTime(2000);
        mPullRefreshLayout.setDurationToCloseHeader(1500);
        mPullRefreshLayout.setHeaderView(header);
        mPullRefreshLayout.a(header);
        mPullRefreshLayout.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // A pull starts a refresh only when the scroll view is at its top (scrollY 0 or
                // less); otherwise the gesture scrolls the content.
                return !(content instanceof ObservableScrollView) || ((ObservableScrollView)content).getScrollY() <= 0;
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame)
            {
                // Forced requests: forceUpdate true makes the summary callbacks post 3 or 4, the
                // cases that call d() on the refresh layout.
                doGetUserAccountSummary(2, true);
                doRequestFlowcoinDetail(true);
            }
        });
        // Pull-to-refresh starts off; updateAllUIAndRequestByLoginState turns it on only for a
        // logged-in user.
        mPullRefreshLayout.setEnabled(false);
        mFlowBatteryLack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
        mFixHead = (LinearLayout) view.findViewById(R.id.flow_fragment_fix_head);
        mReplaceHead = (LinearLayout) view.findViewById(R.id.flow_fix_head);
        mScrollView = (ObservableScrollView) view.findViewById(R.id.flow_scrollview);
        // Shows the pinned copy of the header (mReplaceHead) once the in-page header (mFixHead)
        // scrolls up to the title area.
        mScrollView.setOnScrollChangedListner(new ObservableScrollView.OnScrollChangedListener() {
            @Override
            public void onScrollChanged(int l, int t, int oldl, int oldt) {
                int location[] = new int[2];
                // Screen coordinates are used because the bar must be compared with the activity's
                // own top bars, not with the scroll offset.
                mFixHead.getLocationOnScreen(location);
                mFixHeadTop = location[1];

                if(mFixHeadTop <= 0)
                {
                    mReplaceHead.setVisibility(View.VISIBLE);
                }
                else
                {
                    // The cutoff is the host's task bar height plus 50dp. For example, a 75px task
                    // bar at density 3 gives 75 + 150 = 225px, so a head top of 200 shows the copy
                    // and 300 hides it.
                    float pxTaskBarHeight = dpToPx(50F);
                    // Assumes the host activity is a CustomActivity; any other host would throw
                    // ClassCastException here.
                    CustomActivity act = (CustomActivity)getActivity();
                    float pxEnd = act.getTaskBarHeightInt() + pxTaskBarHeight;
                    if(pxEnd >= mFixHeadTop)
                    {
                        mReplaceHead.setVisibility(View.VISIBLE);
                    }
                    else
                        mReplaceHead.setVisibility(View.GONE);
                }
            }
        });
        // mFragmentList must be filled before the first tab name is looked up below.
        initFragmentList();

        mFragmentManager = getFragmentManager();
        mCurFragment = mFragmentList.get(mTabList.get(0));
        // replace, not add, so whatever already sits in the container is removed when the view is
        // rebuilt.
        mFragmentManager.beginTransaction().replace(R.id.flow_listview_container, mCurFragment).commit();
    }

    /**
     * Position indexes mTabList, and the name found there is the key into mFragmentList; a name
     * without an entry gives null and temp.isAdded() throws.
     */
    private void switchToFragment(int position){
        Fragment temp = mFragmentList.get(mTabList.get(position));
        // A fragment already added is only hidden or shown, so its state stays; the first visit
        // adds it with the tab name as its tag.
        if (temp.isAdded()){
            mFragmentManager.beginTransaction().hide(mCurFragment).show(temp).commit();
        }else{
            mFragmentManager.beginTransaction().hide(mCurFragment).add(R.id.flow_listview_container, temp, mTabList.get(position)).commit();
        }
        // Each switch to the coin tab hands it the current coin list, including the placeholder if
        // no response has filled it yet.
        if("流量币".equals(mTabList.get(position))){
            ((FlowCoinFragment)temp).setDataList(mFlowcoinDetailList);
        }

        mCurFragment = temp;
    }

    /**
     * Converts density-independent pixels to pixels for this screen; for example 50dp at density
     * 2.0 gives 100px.
     */
    public float dpToPx(float dp){
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }


    /**
     * Each child comes from its own getInstance; the keys must match the tab name strings exactly,
     * including the Chinese text.
     */
    private void initFragmentList(){
        mFragmentList = new HashMap<>();
        FlowFanFragment mFlowFan = FlowFanFragment.getInstance();
        FlowNightFragment mFlowNight = FlowNightFragment.getInstance();
        FlowMonthFragment mFlowMonth = FlowMonthFragment.getInstance();
        FlowCoinFragment mFlowCoin = FlowCoinFragment.getInstance();
        mFragmentList.put("流量控", mFlowFan);
        mFragmentList.put("月光族", mFlowMonth);
        mFragmentList.put("夜猫子", mFlowNight);
        mFragmentList.put("流量币", mFlowCoin);
    }

    /**
     * Placeholder header: dashes for every number, MB units, and the low battery shown at progress
     * 0. The charge icon is left as it was.
     */
    private void setDefaultUI(){
        mFlowUsedTextView.setText(" - ");
        mFlowUsedUnitTextView.setText("MB");
        mFlowAverageTextView.setText(" - ");
        mFlowAverageUnitTextView.setText("MB");
        mFlowLeftTextView.setText(" - ");
        mFlowFixHeadLeftTextView.setText(" - ");
        mFlowLeftUnitTextView.setText("MB");
        mFlowFixHeadLeftUnitTextView.setText("MB");
        mFlowSuggestAverageTextView.setText(" - ");
        mFlowFixHeadSuggestAvg.setText(" - ");
        mFlowSuggestAverageUnitTextView.setText("MB");
        mFlowFixHeadSuggestAvgUnit.setText("MB");
        mFlowLeftTimeTextView.setText(" - ");
        mFlowFixHeadLeftDays.setText(" - ");
        mFlowBatteryFull.setVisibility(View.GONE);
        mFlowBatteryHalf.setVisibility(View.GONE);
        mFlowBatteryLack.setVisibility(View.VISIBLE);
        mFlowBatteryLack.setProgress(0);
        mFlowBatteryLeftPercent.setText(" - ");
    }

    private void doGetUserAccountSummary(final int operateType, final boolean forceUpdate){
        // Only one account summary request runs at a time. A second call, including one from
        // pull-to-refresh, just closes the refresh header and returns. The flag is cleared only by
        // handler messages 1 to 4; a parse failure in onSuccess sends 2 or 4 like a failed
        // request.
        if(!mIsRequestFlow){
            mIsRequestFlow = true;
        }else{
            mPullRefreshLayout.d();
            return;
        }
        // The call sequence comes from FlowUtils and the bill count time from
        // AppState.bossFeeCountTime; operateType and forceUpdate come from the caller.
        HyhUserCommProfileProto.qryUserCommProfileRequest request = HyhUserCommProfileProto.qryUserCommProfileRequest.newBuilder()
                .setCallsequence(FlowUtils.getCallSequence())
                .setCallversion(1)
                .setOperatetype(operateType)
                .setForceupdate(forceUpdate)
                .setBossfeecounttime(AppState.bossFeeCountTime)
                .build();
        NetRequest netRequest = new NetRequest(new NetCallback() {
            @Override
            public void onSuccess(byte[] data)
            {
                try {
                    HyhUserCommProfileProto.qryUserCommProfileResponse response = HyhUserCommProfileProto.qryUserCommProfileResponse.parseFrom(data);
                    // Writes every field of the response into the AccountSummary singleton and
                    // stamps the current time as the valid time, which isFlowValid later checks.
                    AccountSummary summary = AccountSummary.getInstance(HyhApplication.getAppContext())
                            .setTotalFlow(response.getTotalflow())
                            .setLeftFlow(response.getLeftflow())
                            .setUsageFlow(response.getUsageflow())
                            .setOverFlow(response.getOverflow())
                            .setFlowUnit(response.getFlowunit().toStringUtf8())
                            .setFlowBillLeftday(response.getFlowbillleftday())
                            .setFlowBillTotalday(response.getFlowbilltotalday())
                            .setFlowValidTime(System.currentTimeMillis());
                    // Persists the summary so a later start can render it without a new request.
                    summary.saveSharePref(HyhApplication.getAppContext(), 2);
                    // forceUpdate tells a pull refresh (3) apart from a background fetch (1); both
                    // clear the flag and re-render.
                    if(forceUpdate){
                        mHandler.sendEmptyMessage(3);
                    }else{
                        mHandler.sendEmptyMessage(1);
                    }
                } catch (Exception e) {
                    // A parse failure is reported like a failed request, so the in-flight flag is
                    // still cleared.
                    if(forceUpdate){
                        mHandler.sendEmptyMessage(4);
                    }else{
                        mHandler.sendEmptyMessage(2);
                    }
                    Log.i("dev", "用户账户信息解析有误");
                }
            }

            @Override
            public void onFailure(String msg)
            {
                // Failure, error and login-expired callbacks all post 2 or 4, so the flag never
                // stays set after any of them.
                if(forceUpdate){
                    mHandler.sendEmptyMessage(4);
                }else{
                    mHandler.sendEmptyMessage(2);
                }
                Log.i("dev", "请求失败");
            }

            @Override
            public void onError(int errorCode, String errorCodeStr, String errorMsg) {
                if(forceUpdate){
                    mHandler.sendEmptyMessage(4);
                }else{
                    mHandler.sendEmptyMessage(2);
                }
            }

            @Override
            public void onComplete(){

            }

            @Override
            public void onLoginExpired()
            {
                // The flag is cleared before the host activity logs out and moves to the login
                // screen.
                if(forceUpdate){
                    mHandler.sendEmptyMessage(4);
                }else{
                    mHandler.sendEmptyMessage(2);
                }
                ((CustomActivity)getActivity()).logoutAndjumpToLogin();

            }
        });
        // The callbacks post to mHandler rather than touching views, so all UI work runs on the
        // looper of the thread that created the fragment.
        EngineClient.getInstance().sendRequest(getActivity(),
                "queryAccountSummary", null, request.toByteArray(), netRequest);

    }
    // 加载流量币数据
    private void doRequestFlowcoinDetail(boolean forceUpdate) {
        // No in-flight guard here, unlike the summary request; each call sends a new request.
        HyhVCoinQueryProto.qryVCoinRequest.RequestBuilder builder = HyhVCoinQueryProto.qryVCoinRequest.newBuilder();
        builder.setCallsequence(1);
        builder.setCallversion(1);
        builder.setForceupdate(forceUpdate);
        builder.setOperatetype(20002);
        HyhVCoinQueryProto.qryVCoinRequest request = builder.build();

        NetRequest netRequest = new NetRequest(new NetCallback() {

            @Override
            public void onSuccess(byte[] data) {
                try {
                    HyhVCoinQueryProto.qryVCoinResponse response = HyhVCoinQueryProto.qryVCoinResponse.parseFrom(data);

                    // An empty response leaves the list as it was, either the placeholder or the
                    // previous entries.
                    int coinSize = response.getVcoinleftlistCount();

                    if (coinSize != 0) {
                        // The list is cleared and refilled in place, so any fragment holding this
                        // same list object sees the new entries.
                        mFlowcoinDetailList.clear();
                        HyhVCoinQueryProto.vcoinleftlist list;
                        for (int i=0;i<coinSize;i++) {
                            list = response.getVcoinleftlist(i);
                            mFlowcoinDetailList.add(new FlowCoinDetail(list.getEnddate(),list.getVcoinleft()));
                        }
                        // Case 5 on mHandler passes the refreshed list to the coin tab.
                        mHandler.sendEmptyMessage(5);
                    }

                } catch (Exception e) {
                    // Parse errors are only logged; the list and the coin tab keep their previous
                    // data.
                    Log.i("dev", "getFlowCoindetail fail: " + e.getMessage());
                }
            }

            @Override
            public void onFailure(String msg) {
                Log.i("dev", "getFlowCoindetail fail: " + msg);
            }

            @Override
            public void onError(int errorCode, String errorCodeStr, String errorMsg) {

            }

            @Override
            public void onComplete() {}

            // Unlike the summary request, no handler message is sent; the host activity logs out
            // and moves to the login screen.
            @Override
            public void onLoginExpired() {
                ((CustomActivity)getActivity()).logoutAndjumpToLogin();
            }
        });
        EngineClient.getInstance().sendRequest(getActivity(), "queryVCoinSummary", null, request.toByteArray(), netRequest);
    }

    /**
     * refreshFromHandler is true when called after a response arrives; it stops an invalid summary
     * from starting yet another request.
     */
    private void updateAllUIAndRequestByLoginState(boolean refreshFromHandler){

        if(User.INSTANCE.isLogin())
        {
            mPullRefreshLayout.setEnabled(true);
            AccountSummary summary = AccountSummary.getInstance(HyhApplication.getAppContext());
            // A saved summary that isFlowValid accepts is drawn directly; otherwise a background
            // request is sent and placeholders are shown until case 1 redraws.
            if(summary.isFlowValid()){
                double totalFlow = summary.getTotalFlow();
                double userFlow = summary.getUsageFlow();
                double overFlow = summary.getOverFlow();
                double leftFlow = summary.getLeftFlow();
                String unit = summary.getFlowUnit();
                int leftDay = summary.getFlowBillLeftday();
                int totalDay = summary.getFlowBillTotalday();
                FlowData data = new FlowData();

                // For GB the double is printed as is (for example 1.5); any other unit is cast to
                // int, so 512.8 shows as 512.
                data = FlowUtils.formatFlow(userFlow, unit, false);
                mFlowUsedUnitTextView.setText(data.unit);
                if(data != null && data.unit != null && data.unit.equals("GB")){
                    mFlowUsedTextView.setText("" + data.value);
                }else
                    mFlowUsedTextView.setText((int)data.value + "");

                // Usage is divided by the days already passed, with 1 used when none have passed.
                // For example, 2000 used with 30 total and 10 left days gives 2000 / 20 = 100.
                double averageFlow = userFlow / (((totalDay - leftDay) == 0)?1:(totalDay - leftDay));
                data = FlowUtils.formatFlow(averageFlow, unit, false);
                mFlowAverageUnitTextView.setText(data.unit);
                if(data != null && data.unit != null && data.unit.equals("GB")){
                    mFlowAverageTextView.setText("" + data.value);
                }else
                    mFlowAverageTextView.setText((int)data.value + "");

                // A leftFlow of -1 marks an unlimited plan: the amount fields show 不限量, their
                // units are hidden, and the gauge reads full.
                if(leftFlow != -1){
                    // Remaining is recomputed from total minus used, each truncated to int, rather
                    // than taken from leftFlow; 5000.7 - 2000.2 gives 5000 - 2000 = 3000.
                    int leftitem = (int)totalFlow - (int)userFlow;
                    data = FlowUtils.formatFlow((double)leftitem, unit, false);
                    mFlowLeftUnitTextView.setVisibility(View.VISIBLE);
                    mFlowLeftUnitTextView.setText(data.unit);
                    mFlowFixHeadLeftUnitTextView.setVisibility(View.VISIBLE);
                    mFlowFixHeadLeftUnitTextView.setText(data.unit);
                    if(data != null && data.unit != null && data.unit.equals("GB")){
                        mFlowLeftTextView.setText(data.value + "");
                        mFlowFixHeadLeftTextView.setText(data.value + "");
                    }else{
                        mFlowLeftTextView.setText((int)data.value + "");
                        mFlowFixHeadLeftTextView.setText((int)data.value + "");
                    }

                    int leftitem2 = leftitem;
                    // Integer division spreads the remaining amount over the days left; 3000 over
                    // 10 days gives 300. With 0 days left the whole remainder is shown.
                    if(leftDay != 0){
                        leftitem2 = leftitem / leftDay;
                    }

                    data = FlowUtils.formatFlow((double)leftitem2, unit, false);
                    mFlowSuggestAverageUnitTextView.setVisibility(View.VISIBLE);
                    mFlowSuggestAverageUnitTextView.setText(data.unit);
                    mFlowFixHeadSuggestAvgUnit.setVisibility(View.VISIBLE);
                    mFlowFixHeadSuggestAvgUnit.setText(data.unit);
                    if(data != null && data.unit != null && data.unit.equals("GB")){
                        mFlowSuggestAverageTextView.setText(data.value + "");
                        mFlowFixHeadSuggestAvg.setText(data.value + "");
                    }else{
                        mFlowSuggestAverageTextView.setText((int)data.value + "");
                        mFlowFixHeadSuggestAvg.setText((int)data.value + "");
                    }
                }
                else{
                    mFlowLeftUnitTextView.setVisibility(View.GONE);
                    mFlowLeftTextView.setText("不限量");
                    mFlowFixHeadLeftUnitTextView.setVisibility(View.GONE);
                    mFlowFixHeadLeftTextView.setText("不限量");
                    mFlowSuggestAverageUnitTextView.setVisibility(View.GONE);
                    mFlowSuggestAverageTextView.setText("不限量");
                    mFlowFixHeadSuggestAvgUnit.setVisibility(View.GONE);
                    mFlowFixHeadSuggestAvg.setText("不限量");
                }
                mFlowLeftTimeTextView.setText("" + summary.getFlowBillLeftday());
                mFlowFixHeadLeftDays.setText("" + summary.getFlowBillLeftday());
                // Share of quota left, from 0 to 1; for example (5000 - 2000) / 5000 = 0.6, which
                // shows the full battery.
                double flowLeftPercent = (leftFlow == -1)? 1: ((totalFlow - userFlow) / totalFlow);
                // Above 0.45 the full battery shows, above 0.15 the half battery, and anything
                // lower the low battery.
                if(flowLeftPercent > 0.45){
                    mFlowBatteryFull.setVisibility(View.VISIBLE);
                    mFlowBatteryFull.setProgress(convertProgressPercent(flowLeftPercent));
                    // When usage is over quota, the charge icon shows and a tap on the gauge opens
                    // the flow warning page under ApiConfig.baseUrl.
                    if(overFlow > 0){
                        mFlowBatteryFull.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                WebBrowserActivity.openWebBrowser(getActivity(), ApiConfig.baseUrl + "/flow/warn", null);
                            }
                        });
                        mIVCharge.setVisibility(View.VISIBLE);
                    }else{
                        mIVCharge.setVisibility(View.GONE);
                    }
                    mFlowBatteryHalf.setVisibility(View.GONE);
                    mFlowBatteryLack.setVisibility(View.GONE);
                }else if(flowLeftPercent > 0.15){
                    mIVCharge.setVisibility(View.GONE);
                    mFlowBatteryFull.setVisibility(View.GONE);
                    mFlowBatteryHalf.setVisibility(View.VISIBLE);
                    mFlowBatteryHalf.setProgress(convertProgressPercent(flowLeftPercent));
                    if(overFlow > 0){
                        mFlowBatteryHalf.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                WebBrowserActivity.openWebBrowser(getActivity(), ApiConfig.baseUrl + "/flow/warn", null );
                            }
                        });
                        mIVCharge.setVisibility(View.VISIBLE);
                    }else{
                        mIVCharge.setVisibility(View.GONE);
                    }
                    mFlowBatteryLack.setVisibility(View.GONE);
                }else{
                    // The low battery always shows the charge icon and opens the warning page,
                    // whether or not usage is over quota.
                    mIVCharge.setVisibility(View.VISIBLE);
                    mFlowBatteryFull.setVisibility(View.GONE);
                    mFlowBatteryHalf.setVisibility(View.GONE);
                    mFlowBatteryLack.setVisibility(View.VISIBLE);
                    mFlowBatteryLack.setProgress(convertProgressPercent(flowLeftPercent));
                    mFlowBatteryLack.setOnClickListener( new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            WebBrowserActivity.openWebBrowser(getActivity(), ApiConfig.baseUrl +"/flow/warn",null);
                        }
                    });

                }
                // Percent text is truncated, so 0.6 shows 60 and 0.159 shows 15.
                mFlowBatteryLeftPercent.setText((int)(flowLeftPercent * 100) + "");

            }else if(!refreshFromHandler){
                // The request is sent before the placeholders are drawn; its response comes back
                // through case 1, which redraws with refreshFromHandler true.
                doGetUserAccountSummary(2, false);
                setDefaultUI();
            }
        }
        else{
            // After logout, pulling is turned off and every figure goes back to placeholders.
            mPullRefreshLayout.setEnabled(false);
            setDefaultUI();
        }
    }

    /**
     * Maps a 0 to 1 share onto gauge progress as (25 + 475 × share) / 5.5, truncated: 0 gives 4,
     * 0.6 gives 56, 1 gives 90.
     */
    private int convertProgressPercent(double orgin){
        return (int)((25  + 95.0 * 5 * orgin) / 5.5);
    }

    /**
     * Fixed index this fragment reports to MainBaseFragment.
     */
    @Override
    protected int getFragmentIndex() {
        return 1;
    }

    private ImageView mIVCharge;

    /**
     * Tells MainBaseFragment whether onCreateView has finished building the view.
     */
    @Override
    protected boolean onFragmentCreateFinish() {
        return mIsPrepare;
    }

    /**
     * Each time the page becomes visible, the header is redrawn (or fetched if the saved summary
     * is not valid), and the coin data is reloaded if the account changed.
     */
    @Override
    protected void onFragmentVisibleToUser(boolean firstUse) {
        Log.e("fragment", "FlowFragment onVisibleToUser");
        if(mIsPrepare){
            // Focus is moved to the used-amount text each time the page shows.
            if(mFlowUsedTextView != null){
                mFlowUsedTextView.setFocusable(true);
                mFlowUsedTextView.setFocusableInTouchMode(true);
                mFlowUsedTextView.requestFocus();
            }
            Log.e("fragment", "FlowFragment onVisibleToUser prepare finished");
            updateAllUIAndRequestByLoginState(false);
            // A null remembered name counts as a change, so a user who logs in after the view was
            // built also gets fresh coin data.
            if(User.INSTANCE.isLogin() && (mCurrentUserName == null || !mCurrentUserName.equals(User.INSTANCE.getLoginName()))){
                // The old account's entries are replaced by the placeholder and pushed to the coin
                // tab before the new request, so they stop showing.
                mFlowcoinDetailList.clear();
                mFlowcoinDetailList.add(new FlowCoinDetail(null,0,null));
                ((FlowCoinFragment)mFragmentList.get("流量币")).setDataList(mFlowcoinDetailList);
                doRequestFlowcoinDetail(false);
                mCurrentUserName = User.INSTANCE.getLoginName();
            }
        }
    }

    @Override
    protected void onFragmentInvisibleToUser() {
        Log.e("dev", "flowFragment invisible");
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.e("frag", "FlowFragment OnResume");
    }

    /**
     * Created with the no-argument Handler, so messages run on the looper of the thread that built
     * the fragment; it reads and writes the same fields as the UI methods.
     */
    Handler mHandler = new Handler(){
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // Background summary arrived: clear the flag and redraw with refreshFromHandler
                // true, so an invalid result does not loop into another request.
                case 1:
                    mIsRequestFlow = false;
                    updateAllUIAndRequestByLoginState(true);
                    break;
                // Background request failed: only the flag is cleared, and the header keeps what
                // it showed.
                case 2:
                    mIsRequestFlow = false;
                    break;
                // Pull refresh succeeded: clear the flag, call d() on the refresh layout, and
                // redraw from the new summary.
                case 3:
                    a.a("dev", "pull_request_flow_success");
                    mIsRequestFlow = false;
                    mPullRefreshLayout.d();
                    updateAllUIAndRequestByLoginState(true);
                    break;
                // Pull refresh failed: call d() on the refresh layout and clear the flag without
                // redrawing.
                case 4:
                    a.a("dev", "pull_request_flowFail");
                    mPullRefreshLayout.d();
                    mIsRequestFlow = false;
                    break;
                // Coin list was refilled by the coin callback; hand it to the coin tab found under
                // its tab name.
                case 5:
                    Log.e("dev", "get flowcoin success, size: " + mFlowcoinDetailList.size());
                    ((FlowCoinFragment)mFragmentList.get("流量币")).setDataList(mFlowcoinDetailList);
                break;
            }
        }
    };





}
