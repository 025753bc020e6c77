/*
 * Shows a section's items in a grid RecyclerView whose column count is picked from the item's
 * duration string, and can refresh those items from the network. setData shows a section as given.
 * loadData requests a page through VideoApiClient, and its callback posts the result to a handler
 * so that setDataSuccess or setDataFail run on the handler's thread. On success the parsed group
 * is merged into the held section and the whole list is shuffled before it goes to the adapter.
 * Item clicks reach onClick through the adapter, which got this view as its listener, and open the
 * tapped content.
 */
package com.zendarel.video.components.widgets.component;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.zendarel.video.components.R;
import com.zendarel.video.components.constants.ComponentTypes;
import com.zendarel.video.components.widgets.bean.ContentBean;
import com.zendarel.video.components.widgets.bean.SectionBean;
import com.zendarel.video.components.widgets.bean.feed.Item;
import com.zendarel.video.components.widgets.adapter.BigPlayListAdapter;
import com.zendarel.video.components.activities.navigation.JumpHelper;
import com.zendarel.video.components.widgets.api.VideoApiClient;
import com.zendarel.video.components.widgets.bean.parser.ResponseParser;
import com.zendarel.video.mgsv_palyer_sdk.tools.CommonUtils;
import com.zendarel.video.mgsv_palyer_sdk.tools.ResultCallback;
import com.zendarel.video.mgsv_palyer_sdk.widgets.base.MGSVBaseLinearLayout;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * 图文 （上图下文）
 * 1、两列
 * 2、三列
 */
public class MGSVDisplayComponentImageText extends MGSVBaseLinearLayout implements View.OnClickListener {
    /**
     * Context given to the constructor, used for the layout managers, the adapter, the API client
     * and navigation; toasts and dp conversions use appContext from the base class instead.
     */
    private Context viewContext;
    private RecyclerView recyclerView;
    private BigPlayListAdapter adapter;
    /**
     * The item's duration string, kept so each adapter.setItems call passes the same type that
     * chose the layout.
     */
    private String componentType;

    /**
     * Holds the component only weakly, so a queued message does not keep the view alive; once the
     * view has been collected, messages are dropped. The no-argument Handler constructor binds to
     * the looper of the thread that builds the component.
     */
    private static class WeakHandler extends Handler {

        private final WeakReference<MGSVDisplayComponentImageText> componentRef;

        private WeakHandler(MGSVDisplayComponentImageText reference) {
            componentRef = new WeakReference<>(reference);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            MGSVDisplayComponentImageText component = componentRef.get();
            if (component != null) {
                // what 1 carries the response body for setDataSuccess and what 2 carries the error
                // text for setDataFail; other codes are ignored.
                switch (msg.what) {
                    case 1: {
                        component.setDataSuccess(msg.obj.toString());
                        break;
                    }
                    case 2: {
                        component.setDataFail(msg.obj.toString());
                        break;
                    }
                }
            }
        }
    }

    /**
     * Returns the span count of a grid or staggered grid layout manager, or -1 for any other
     * manager or on an exception, which the decoration treats like a single column.
     */
    private int getSpanCount(RecyclerView parent) {
        //列数
        int mSpanCount = -1;
        try {
            RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
            if (layoutManager instanceof GridLayoutManager) {
                mSpanCount = ((GridLayoutManager) layoutManager).getSpanCount();
            } else if (layoutManager instanceof StaggeredGridLayoutManager) {
                mSpanCount = ((StaggeredGridLayoutManager) layoutManager).getSpanCount();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return mSpanCount;
    }

    public MGSVDisplayComponentImageText(Context context, Item item) {
        super(context);
        init(context, item);
    }

    private WeakHandler handler;

    @Override
    protected int getResLayoutId() {
        return R.layout.mgsv_display_component_image_text;
    }

    /**
     * Must run before loadData or setData, since it creates the handler and the adapter they use.
     */
    private void init(Context context, Item item) {
        this.viewContext = context;
        recyclerView = (RecyclerView) findView(R.id.recycler_view);
        componentType = item.getDuration();
        handler = new WeakHandler(this);
        // isGrid and showInfo are only passed to the adapter; a type matching none of the branches
        // keeps both false and sets no layout manager.
        boolean isGrid = false;
        boolean showInfo = false;

        // TOP_IMG_BOTTOM_TXT_01 gives two columns, TOP_IMG_BOTTOM_TXT_02 gives three columns with
        // isGrid set, and the three BIG_STATIC_IMG types give one column.
        if (ComponentTypes.TOP_IMG_BOTTOM_TXT_01.equals(item.getDuration())) {
            isGrid = false;
            showInfo = true;
            recyclerView.setLayoutManager(new GridLayoutManager(viewContext, 2));
        } else if (ComponentTypes.TOP_IMG_BOTTOM_TXT_02.equals(item.getDuration())) {
            isGrid = true;
            showInfo = true;
            recyclerView.setLayoutManager(new GridLayoutManager(viewContext, 3));
        } else if (item.getDuration().equals(ComponentTypes.BIG_STATIC_IMG_01)
                || item.getDuration().equals(ComponentTypes.BIG_STATIC_IMG_02) || item.getDuration().equals(ComponentTypes.BIG_STATIC_IMG_03)) {
            isGrid = false;
            showInfo = true;
            recyclerView.setLayoutManager(new GridLayoutManager(viewContext, 1));
        }

        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                try {
                    // Every item gets an 8dp gap below it; horizontal gaps apply only with two or
                    // more columns.
                    outRect.bottom = CommonUtils.dpToPxByTypedValue(appContext, 8);
                    int mSpanCount = getSpanCount(parent);
                    if (mSpanCount <= 1) {
                        return;
                    }
                    int childPosition = parent.getChildAdapterPosition(view);

                    int whitespace = CommonUtils.dpToPxByTypedValue(appContext, 2);
                    // The column is the adapter position modulo the span. With 3 columns, position
                    // 4 is column 1, a middle one, so it gets 2dp on both sides, while position 3
                    // is column 0 and gets 2dp only on the right. Outer edges get no inset, so the
                    // grid stays flush with the list bounds.
                    int column = childPosition % mSpanCount;
                    if (column == 0) {//左
                        outRect.right = whitespace;
                        outRect.left = 0;
                    } else if (column == mSpanCount - 1) {//右
                        outRect.right = 0;
                        outRect.left = whitespace;
                    } else {//中
                        outRect.right = whitespace;
                        outRect.left = whitespace;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
                super.onDraw(c, parent, state);
            }
        });

        adapter = new BigPlayListAdapter(viewContext, this, isGrid, showInfo, item.getIndex());
        recyclerView.setAdapter(adapter);
    }

    /**
     * Counts loadData calls and is passed with each request; setData resets it to 1.
     */
    private int requestId = 0;

    public void loadData(String url) {
        requestId = requestId + 1;
        // The callback only packs the result into a Message and lets the handler deliver it, so
        // the view is touched on the handler's thread.
        VideoApiClient.getInstance(viewContext).fetchComponentPage(url, requestId, new ResultCallback() {

            @Override
            public void onPlayUrlError(String errorMessage) {
                Message msg = handler.obtainMessage();
                msg.what = 2;
                msg.obj = errorMessage;
                msg.sendToTarget();
            }

            @Override
            public void onPlayUrlLoaded(String message) {
                Message msg = handler.obtainMessage();
                msg.what = 1;
                msg.obj = message;
                msg.sendToTarget();
            }
        });
    }

    @Override
    public void onClick(View v) {
        // The adapter stores the ContentBean as the clicked view's tag; a view without one is
        // ignored.
        ContentBean contentBean = (ContentBean) v.getTag();
        if (contentBean != null) {
            JumpHelper.jumpFromItem(viewContext, contentBean);
        }
    }

    SectionBean data;

    /**
     * The message is ignored; the user always sees the same localized error toast.
     */
    private void setDataFail(String message) {
        CommonUtils.showTextToast(appContext, appContext.getResources().getString(R.string.change_errr_tip), false);
    }

    /**
     * 合并新解析的数据，并随机打乱顺序
     *
     * @param jsonData
     */
    private void setDataSuccess(String jsonData) {

        // A parsed group is only used when a section is already held. If it has at least as many
        // contents, it replaces the held section; otherwise its contents are appended. For
        // example, 6 held and 4 parsed give 10 items, while 6 held and 8 parsed give the 8 new
        // ones.
        SectionBean componentGroup = ResponseParser.parseComponentGroup(jsonData);
        if (componentGroup != null) {
            if (data != null) {
                if (componentGroup.getContents().size() >= data.getContents().size()) {
                    data = componentGroup;
                } else {
                    for (int i = 0; i < componentGroup.getContents().size(); i++) {
                        data.addContent((ContentBean) componentGroup.getContents().get(i));
                    }
                }
            }
        }

        // Shuffles by moving a random element from the old list into a fresh list until the old
        // one is empty, so each item appears once; with 3 items the picks come from indices [0,3),
        // then [0,2), then [0,1).
        if (data != null) {
            List<ContentBean> oldContents = data.getContents();
            data.setContents(new ArrayList<ContentBean>());
            Random index = new Random();
            while (oldContents.size() > 0) {
                //random
                int i = Math.abs(index.nextInt()) % oldContents.size();//获得一个[0,size)的随机int
                data.addContent(oldContents.get(i));
                oldContents.remove(i);
            }
            adapter.setItems(data.getContents(), componentType);
        } else {
            // Reached when no section is held, whether or not parsing succeeded.
            setDataFail("解析数据错误");
        }
    }

    /**
     * Shows the section in its given order without shuffling; a null section clears the held data
     * but leaves the adapter's items as they were.
     */
    public void setData(SectionBean componetBean) {
        data = componetBean;
        requestId = 1;
        if (componetBean == null) {
            return;
        }
        //原数据
        adapter.setItems(componetBean.getContents(), componentType);
    }
}
