/*
 * Lists FlowCardProduct cards in a vertical RecyclerView built from menus keyed FLOWFAN.
 * onCreateView reads the menus from CacheManager and calls getMenuList when the cache is empty. It
 * then converts what it has with initItems and hands the result to a new adapter. A successful
 * fetch replaces the menus, converts them again and posts UPDATE_FLOW_FAN_ITEM, so the handler
 * passes the new list to the adapter and refreshes it.
 */
package com.belvazo.hyh.fragment.flow;

import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.belvazo.hyh.R;
import com.belvazo.hyh.adapter.FlowProductRecyclerViewAdapter;
import com.belvazo.hyh.base.CustomActivity;
import com.belvazo.hyh.base.CustomFragment;
import com.belvazo.hyh.base.cache.CacheManager;
import com.belvazo.hyh.base.net.MenuListCallback;
import com.belvazo.hyh.base.net.NetRequest;
import com.belvazo.hyh.entity.FlowCardProduct;
import com.belvazo.hyh.entity.Menu;
import com.belvazo.hyh.utils.FlowUtils;

import java.util.ArrayList;
import java.util.List;

public class FlowFanFragment extends CustomFragment {
    public static final String FLOWFANMENUENNAME = "FLOWFAN";
    private static FlowFanFragment mInstance;
    private List<Menu> productList;
    private RecyclerView mRecyclerView;
    private FlowProductRecyclerViewAdapter mProductAdapter;
    private ArrayList<FlowCardProduct> mProductList;
    public static final int UPDATE_FLOW_FAN_ITEM = 0;

    public static FlowFanFragment getInstance() {
        if (mInstance == null) {
            mInstance = new FlowFanFragment();
        }
        return mInstance;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (getContext() == null) return null;
        mRecyclerView = (RecyclerView) inflater.inflate(R.layout.fragment_flow_recyclerview, null);
        // A non-empty cached list skips the network request; a null or empty one starts
        // getMenuList.
        productList = CacheManager.getInstance().getMenus(FLOWFANMENUENNAME, 0);
        if (productList == null || productList.size() <= 0) {
            getMenuList(FLOWFANMENUENNAME, 0, new NetRequest(new MenuListCallback() {

                @Override
                public void onFailure() {

                }

                @Override
                public void onSuccess(List<Menu> data) {
                    // Conversion runs inside the callback; only the adapter update goes through
                    // mHandler. Failure leaves the current cards unchanged.
                    productList = data;
                    initItems();
                    mHandler.sendEmptyMessage(UPDATE_FLOW_FAN_ITEM);
                }
            }));
        }

        /***    本地初始化数据    ***/
        initItems();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        // mProductList is the list initItems just built, which is empty when the cache gave
        // nothing.
        mProductAdapter = new FlowProductRecyclerViewAdapter(getActivity(), mProductList);
        mRecyclerView.setAdapter(mProductAdapter);
        mRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Adds 9 dp below each item, converted to pixels for the screen density; at
                // density 2.0 that is 18 px.
                outRect.bottom = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 9, getResources().getDisplayMetrics());
            }
        });
        return mRecyclerView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // With the adapter cleared, a late fetch result is converted but the handler skips the
        // update.
        mRecyclerView = null;
        mProductAdapter = null;
    }

    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case UPDATE_FLOW_FAN_ITEM:
                    if (mProductAdapter == null) break;
                    // initItems creates a new list object on each call, so the adapter is handed
                    // that list explicitly before refreshing.
                    mProductAdapter.setProducts(mProductList);
                    mProductAdapter.refresh();
                    break;
                default:
                    break;
            }
        }
    };

    private void initItems() {
        // A fresh list on each call, so a reconversion never appends to the cards shown before.
        mProductList = new ArrayList<FlowCardProduct>();
        if (productList != null && productList.size() > 0) {
            for (Menu flow : productList) {
                String title = flow.getTitle();
                Log.e("title","title: " +title);
                // Each title needs at least three '&' parts (name, price, local) plus an optional
                // operator. "Card&19&All" gives a null operator and "Card&19&All&X" gives "X".
                // String.split drops trailing empty strings, so "Card&19&All&" also gives null.
                String[] params = title.split("&");
                String name = params[0];
                String price = params[1];
                String local = params[2];
                String operator = null;
                if (params.length > 3) {
                    operator = params[3];
                }

                String img = flow.getImg();
                // Each image string needs at least two '&' parts: "7&a.png" gives id
                // FlowUtils.parseInt("7", 1) and pic "a.png".
                String[] picAddr = img.split("&");
                Integer id = FlowUtils.parseInt(picAddr[0], 1);
                String pic = picAddr[1];

                String link = flow.getLink();

                // Arguments go in this order: id, name, price, local, pic, a fixed label, operator
                // (possibly null), and the menu's link.
                FlowCardProduct flowPro = new FlowCardProduct(id, name, price, local, pic, "立即办理", operator, link);
                mProductList.add(flowPro);
            }
        }
    }
}
