/*
 * Shows FlowCoinDetail rows under a header and wires a footer and two tab buttons to links taken
 * from menus keyed FLOW_OTHER. onCreateView builds the view and adapter, reads the menus from
 * CacheManager, calls getMenuList when the cache is empty, and runs refreshFlowCoinLinksList at
 * once. A successful fetch stores the menus and posts message 0, so the handler repeats that
 * refresh on the new list. Menu positions are fixed: index 0 feeds the footer detail link, 1 the
 * buy button and 2 the exchange button.
 */
package com.belvazo.hyh.fragment.flow;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belvazo.hyh.R;
import com.belvazo.hyh.activity.FlowcoinDonateActivity;
import com.belvazo.hyh.activity.main.WebBrowserActivity;
import com.belvazo.hyh.adapter.FlowCoinAdapter;
import com.belvazo.hyh.base.CustomFragment;
import com.belvazo.hyh.base.cache.CacheManager;
import com.belvazo.hyh.base.net.MenuListCallback;
import com.belvazo.hyh.base.net.NetRequest;
import com.belvazo.hyh.entity.FlowCoinDetail;
import com.belvazo.hyh.entity.Menu;

import java.util.ArrayList;
import java.util.List;

public class FlowCoinFragment extends CustomFragment {
    /**
     * Filled by getInstance; the public constructor can still create separate instances.
     */
    private static FlowCoinFragment mInstance;

    private ListView mListView;
    private FlowCoinAdapter mAdapter;
    private ArrayList<FlowCoinDetail> mProductList;

    private View mView;
    private RelativeLayout mFooter;
    private Context mContext;
    public static String FLOW_COIN_LINK_MENU = "FLOW_OTHER";
    private TextView tvFlowcoinDetail;
    private TextView tvFlowcoinDonate;
    private TextView tvBuyFlowCoin;
    private TextView tvExchangeFlowCoin;

    /**
     * Replaced, never appended to, by the cache lookup or a fetched list; click listeners read it
     * at click time, so they see later replacements.
     */
    private List<Menu> flowCoinList = new ArrayList<Menu>();

    public static FlowCoinFragment getInstance() {
        if (mInstance == null) {
            mInstance = new FlowCoinFragment();
        }
        return mInstance;
    }

    /**
     * Seeds the placeholder row so the adapter built in onCreateView has a list to show even if
     * setDataList is never called.
     */
    public FlowCoinFragment() {
        Log.e("hk", "flowcoin fragment instance");
        initDefaultItems();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Without an attached context nothing is inflated and no fetch starts.
        if (getContext() == null) return null;
        mView = inflater.inflate(R.layout.fragment_flowcoin_tab, null);
        mListView = (ListView) mView.findViewById(R.id.flowcoin_list);
        LinearLayout header = (LinearLayout) inflater.inflate(R.layout.flowcoin_list_header, null);
        mListView.addHeaderView(header);

        // Uses whatever mProductList holds now: the constructor's single placeholder row or a list
        // passed earlier to setDataList.
        mAdapter = new FlowCoinAdapter(getContext(), mProductList);
        mListView.setAdapter(mAdapter);

        // A cache hit with at least one menu skips the network request; a null or empty result
        // starts getMenuList.
        flowCoinList = CacheManager.getInstance().getMenus(FLOW_COIN_LINK_MENU, 0);
        if (flowCoinList == null || flowCoinList.size() <= 0) {
            getMenuList(FLOW_COIN_LINK_MENU, 0, new NetRequest(new MenuListCallback() {

                @Override
                public void onFailure() {

                }

                @Override
                public void onSuccess(List<Menu> data) {
                    Log.e("dd", "back");
                    // Failure leaves flowCoinList as it was, so the links stay unwired; on success
                    // the refresh is deferred through mHandler instead of being run inside the
                    // callback.
                    flowCoinList = data;
                    mHandler.sendEmptyMessage(0);
                }
            }));
        } else {
            Log.e("dd", "onCreate menu is null");
        }
        // Runs at once with whatever the cache gave; while a fetch is pending the list is empty,
        // so this pass only looks up the two buttons and message 0 does the wiring later.
        refreshFlowCoinLinksList();
        return mView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // With these cleared, the refresh guard and handler case 1 skip their work if a fetch
        // answers after the view is gone.
        mView = null;
        mListView = null;
        mAdapter = null;
    }

    /**
     * The no-argument Handler binds to the Looper of the thread that constructs the fragment; what
     * 0 redoes the link wiring, what 1 redraws the rows when an adapter exists.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                  refreshFlowCoinLinksList();
                    break;
                case 1:
                    if (mAdapter == null) break;
                    mAdapter.notifyDataSetChanged();
                    break;
            }
        }
    };

    /**
     * Replaces the field; an adapter built earlier is rebuilt around the new list so the list
     * view shows it.
     */
    public void setDataList(ArrayList<FlowCoinDetail> datalist) {
        mProductList = datalist;
        // With no adapter yet, the list is only stored; onCreateView later builds the adapter from
        // it.
        if (mAdapter != null) {
            mAdapter = new FlowCoinAdapter(mListView.getContext(), mProductList);
            mListView.setAdapter(mAdapter);
        }
    }
    private void refreshFlowCoinLinksList() {
        // Guards both an unattached fragment and a destroyed view, since a late message 0 can
        // arrive after either.
        if (getContext() == null || mView == null) return;
        // A fresh footer is inflated on each call and added only when the first menu has a
        // non-empty link, so each call that passes that test adds another footer.
        mFooter = (RelativeLayout) LayoutInflater.from(getContext()).inflate(R.layout.flowcoin_list_footer, null);

        // Example: two menus, both with links, wire the footer and the buy button, and the
        // exchange button gets no listener.
        if (flowCoinList == null || flowCoinList.size() <= 0 || flowCoinList.get(0) == null || flowCoinList.get(0).getLink() == null || "".equals(flowCoinList.get(0).getLink())) {
            Log.e("dd", "flowCoin link list is null");
        } else {
            mListView.addFooterView(mFooter);
            tvFlowcoinDetail = (TextView) mFooter.findViewById(R.id.tv_flowcoin_detail);
            tvFlowcoinDetail.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(getActivity(), WebBrowserActivity.class);
                    intent.putExtra("URL", flowCoinList.get(0).getLink());
                    startActivity(intent);
                }
            });

            tvFlowcoinDonate = (TextView) mFooter.findViewById(R.id.tv_flowcoin_donate);
            tvFlowcoinDonate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(getActivity(), FlowcoinDonateActivity.class);
                    startActivity(intent);
                }
            });
        }

        tvBuyFlowCoin = (TextView) mView.findViewById(R.id.flowcoin_tab_buy_button);
        // Requires at least two menus; the buy button is always looked up, but it gets a listener
        // only when menu 1 has a non-empty link.
        if (flowCoinList != null && flowCoinList.size() > 1 && flowCoinList.get(1) != null && flowCoinList.get(1).getLink() != null && !"".equals(flowCoinList.get(1).getLink())) {
            tvBuyFlowCoin.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(getActivity(), WebBrowserActivity.class);
                    intent.putExtra("URL", flowCoinList.get(1).getLink());
                    startActivity(intent);
                }
            });
        }

        tvExchangeFlowCoin = (TextView) mView.findViewById(R.id.flowcoin_tab_exchange_button);
        // Requires at least three menus, with the same null and empty-link checks on index 2.
        if (flowCoinList != null && flowCoinList.size() > 2 && flowCoinList.get(2) != null && flowCoinList.get(2).getLink() != null && !"".equals(flowCoinList.get(2).getLink())) {
            tvExchangeFlowCoin.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(getActivity(), WebBrowserActivity.class);
                    intent.putExtra("URL", flowCoinList.get(2).getLink());
                    startActivity(intent);
                }
            });
        }
    }

    private void initDefaultItems() {
        // Runs only while mProductList is null, so it never replaces a list already present; the
        // single placeholder is built with null, 0 and null.
        if (mProductList == null) {
            mProductList = new ArrayList<FlowCoinDetail>();
            FlowCoinDetail descItem = new FlowCoinDetail(null, 0, null);
            mProductList.add(descItem);
        }
    }
}
