/*
 * Detail-page section that lists up to five trailer or recommendation entries inline and can open
 * a popup with the full list. loadTrailers or loadRecommendations fetches through VideoApiClient;
 * the callback parses the response and posts a message to TrailerHandler. The handler then calls
 * showTrailers or showRecommendations, or a fail method that hides the section. The show methods
 * set the counted title, build a TrailerAdapter over the full list for the popup, inflate the
 * inline rows and start a per-row view-count fetch. onClick sends expand and show-more clicks to
 * showPopup and row clicks to JumpHelper. The popup lives in the shared static
 * MGSVBaseLinearLayout.popupWindow.
 */
package com.zendarel.video.components.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zendarel.video.components.R;
import com.zendarel.video.components.activities.navigation.JumpHelper;
import com.zendarel.video.components.widgets.api.VideoApiClient;
import com.zendarel.video.components.widgets.bean.ProgramBean;
import com.zendarel.video.components.widgets.bean.feed.ItemCollection;
import com.zendarel.video.components.widgets.bean.parser.ResponseParser;
import com.zendarel.video.components.widgets.bean.feed.Shelf;
import com.zendarel.video.components.widgets.bean.feed.ShelfItem;
import com.zendarel.video.mgsv_palyer_sdk.tools.CommonUtils;
import com.zendarel.video.mgsv_palyer_sdk.tools.ImageLoader;
import com.zendarel.video.mgsv_palyer_sdk.tools.Logger;
import com.zendarel.video.mgsv_palyer_sdk.tools.ResultCallback;
import com.zendarel.video.mgsv_palyer_sdk.widgets.base.MGSVBaseLinearLayout;

import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MGSVTrailerSection extends MGSVBaseLinearLayout implements View.OnClickListener {
    /**
     * Caps the inline rows and is also the size at which show-more and the divider line appear.
     * Example: 5 items show 5 rows plus show-more; 4 items show 4 rows and hide it.
     */
    private static final int MAX_SHOWN_COUNT = 5;
    private static final int HANDLER_PLAY_DETAILS_GET_TRAILER_SUCCESS = 1;
    /**
     * Trailer loads report failure with this code; only recommendation loads use RECOMMEN_FAIL.
     */
    private static final int HANDLER_PLAY_DETAILS_GET_PREVIEW_FAIL = 2;
    private static final int HANDLER_PLAY_DETAILS_GET_RECOMMEN_SUCCESS = 3;
    private static final int HANDLER_PLAY_DETAILS_GET_RECOMMEN_FAIL = 4;
    /**
     * Rebuilt by every successful show call and handed to the popup list; it stays null until a
     * load succeeds.
     */
    private TrailerAdapter adapter;
    private String sectionTitle;
    private TrailerHandler handler;
    private TextView titleText;
    private ImageView expandButton;
    /**
     * Smaller of the display width and height in pixels, used to size popup rows in
     * bindTrailerItem.
     */
    private int minScreenSize;
    private Context context;
    private LinearLayout lineLayout;
    /**
     * Assigned when a popup is built; the show methods copy the new title into it so an open popup
     * follows later loads.
     */
    private TextView popupTitleText;
    private LinearLayout showMoreLayout;
    private LinearLayout trailerContainer;

    /**
     * Holds the section through a WeakReference, so queued messages do not keep the view
     * reachable; once it is collected, messages are dropped.
     */
    private static class TrailerHandler extends Handler {
        private final WeakReference<MGSVTrailerSection> target;

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            MGSVTrailerSection section = target.get();
            if (section == null) {
                return;
            }

            switch (msg.what) {
                case HANDLER_PLAY_DETAILS_GET_TRAILER_SUCCESS:
                    section.showTrailers(msg.obj);
                    break;
                case HANDLER_PLAY_DETAILS_GET_PREVIEW_FAIL:
                    section.getPreviewFail();
                    break;
                case HANDLER_PLAY_DETAILS_GET_RECOMMEN_SUCCESS:
                    section.showRecommendations(msg.obj);
                    break;
                case HANDLER_PLAY_DETAILS_GET_RECOMMEN_FAIL:
                    section.getRecommenFail();
                    break;
                default:
                    break;
            }
        }

        private TrailerHandler(MGSVTrailerSection section) {
            this.target = new WeakReference(section);
        }
    }

    /**
     * Empty holder; all per-row binding is done by bindTrailerItem on the holder's itemView.
     */
    public class TrailerViewHolder extends RecyclerView.ViewHolder {
        public TrailerViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Adapter for the popup RecyclerView; it shares the list object taken from the parsed
     * response.
     */
    class TrailerAdapter extends RecyclerView.Adapter<TrailerViewHolder> {
        List<ShelfItem> items;

        public TrailerAdapter(List<ShelfItem> items) {
            this.items = items;
        }

        @Override
        public void onBindViewHolder(TrailerViewHolder holder, int position) {
            bindTrailerItem(holder.itemView, items.get(position));
        }

        @Override
        public TrailerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Inflated with no parent, so the row has no layout params until bindTrailerItem sets
            // a fixed width.
            View view = View.inflate(parent.getContext(), getTrailerLayoutId(), null);
            return new TrailerViewHolder(view);
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    }

    public MGSVTrailerSection(Context context) {
        super(context);
        initViews(context);
    }

    private void getPreviewFail() {

        // A failed trailer load hides the whole section.
        setVisibility(GONE);
    }

    private void getRecommenFail() {

        setVisibility(GONE);
    }

    /**
     * Runs on the handler's thread. An empty shelf hides the section. Rows replace those already
     * in trailerContainer.
     */
    private void showTrailers(Object object) {
        // msg.obj is the parsed Shelf; loadTrailers sends this code only when parsing returned
        // non-null.
        Shelf shelf = (Shelf) object;
        if (shelf == null || shelf.getPrimaryItems().size() <= 0) {
            setVisibility(GONE);
            return;
        }
        if (shelf.getPrimaryItems() == null)
            return;
        int size = shelf.getPrimaryItems().size();
        adapter = new TrailerAdapter(shelf.getPrimaryItems());
        // Example: sectionTitle "Trailers" with 12 items gives "Trailers(12)".
        titleText.setText(sectionTitle + "(" + size + ")");
        if (this.popupTitleText != null) {
            this.popupTitleText.setText(this.titleText.getText());
        }

        // INVISIBLE keeps the button's space in the header; the show-more row is what opens the
        // popup here.
        expandButton.setVisibility(INVISIBLE);
        showMoreLayout.setVisibility(size >= MAX_SHOWN_COUNT ? VISIBLE : GONE);
        lineLayout.setVisibility(size >= MAX_SHOWN_COUNT ? VISIBLE : GONE);

        // Clearing first makes repeated loads replace the rows rather than append to them.
        this.trailerContainer.removeAllViews();
        for (int i = 0; i < size && i < MAX_SHOWN_COUNT; i++) {
            // Inflating against the container with attach false gives the row the container's
            // layout params before it is added.
            View view = LayoutInflater.from(context).inflate(getTrailerLayoutId(), this.trailerContainer, false);
            this.trailerContainer.addView(view);
            LinearLayout item = (LinearLayout) view.findViewById(R.id.trailer_item);
            // The tag carries the ShelfItem for onClick, which acts on views with id trailer_item.
            item.setTag(shelf.getPrimaryItems().get(i));
            item.setOnClickListener(this);
            ImageView coverImage = (ImageView) view.findViewById(R.id.cover_image);
            ImageLoader.loadImage(context, shelf.getPrimaryItems().get(i).getPlayer().getPreferredName(false, false), coverImage);

            TextView descriptionTextView = (TextView) view.findViewById(R.id.description_text);
            // The item's id is shown when non-empty, otherwise its label.
            descriptionTextView.setText(TextUtils.isEmpty(shelf.getPrimaryItems().get(i).getId()) ? shelf.getPrimaryItems().get(i).getLabel() : shelf.getPrimaryItems().get(i).getId());
            TextView viewCountTextView = (TextView) view.findViewById(R.id.view_count_text);
            // The view count is keyed by the item's getCover value; see loadViewCount for how
            // stale results are ignored.
            loadViewCount( shelf.getPrimaryItems().get(i).getCover(), viewCountTextView);
            TextView durationTextView = (TextView) view.findViewById(R.id.duration_text);
            durationTextView.setText(TextUtils.isEmpty(shelf.getPrimaryItems().get(i).getDuration()) ? "" : shelf.getPrimaryItems().get(i).getDuration());
        }
    }

    /**
     * Same flow as showTrailers over an ItemCollection's items, including the hide on an empty or
     * null list.
     */
    private void showRecommendations(Object object) {
        Logger.logDebug("dev", "getRecommenSuccess=" + sectionTitle);
        ItemCollection collection = (ItemCollection) object;
        if (collection == null || collection.getItems() == null || collection.getItems().size() <= 0) {
            setVisibility(GONE);
            return;
        }
        int size = collection.getItems().size();
        adapter = new TrailerAdapter(collection.getItems());
        titleText.setText(sectionTitle + "(" + size + ")");
        if (this.popupTitleText != null) {
            this.popupTitleText.setText(this.titleText.getText());
        }

        expandButton.setVisibility(INVISIBLE);
        showMoreLayout.setVisibility(size >= MAX_SHOWN_COUNT ? VISIBLE : GONE);
        lineLayout.setVisibility(size >= MAX_SHOWN_COUNT ? VISIBLE : GONE);

        this.trailerContainer.removeAllViews();
        for (int i = 0; i < size && i < MAX_SHOWN_COUNT; i++) {
            View view = LayoutInflater.from(context).inflate(getTrailerLayoutId(), this.trailerContainer, false);
            this.trailerContainer.addView(view);

            LinearLayout item = (LinearLayout) view.findViewById(R.id.trailer_item);
            item.setTag(collection.getItems().get(i));
            item.setOnClickListener(this);

            ImageView coverImage = (ImageView) view.findViewById(R.id.cover_image);
            ImageLoader.loadImage(context, collection.getItems().get(i).getPlayer().getPreferredName(false, false), coverImage);

            TextView descriptionTextView = (TextView) view.findViewById(R.id.description_text);
            descriptionTextView.setText(TextUtils.isEmpty(collection.getItems().get(i).getId()) ? collection.getItems().get(i).getLabel() : collection.getItems().get(i).getId());
            TextView viewCountTextView = (TextView) view.findViewById(R.id.view_count_text);
            loadViewCount(collection.getItems().get(i).getCover(), viewCountTextView);
            TextView durationTextView = (TextView) view.findViewById(R.id.duration_text);
            durationTextView.setText(TextUtils.isEmpty(collection.getItems().get(i).getDuration()) ? "" : collection.getItems().get(i).getDuration());
        }
    }

    @Override
    protected int getResLayoutId() {
        return R.layout.mgsv_playdetail_trailer_section;
    }

    private int getTrailerLayoutId() {
        return R.layout.mgsv_playdetail_trailer_left_item;
    }

    private void initViews(Context context) {
        this.context = context;
        // Inflates the section layout into this view, so the findView lookups below search it.
        inflate(context, getResLayoutId(), this);

        if (handler == null)
            handler = new TrailerHandler(this);
        minScreenSize = Math.min(context.getResources().getDisplayMetrics().widthPixels, context.getResources().getDisplayMetrics().heightPixels);
        Math.max(context.getResources().getDisplayMetrics().widthPixels, context.getResources().getDisplayMetrics().heightPixels);

        titleText = (TextView) findView(R.id.title_text);
        // findViewAndSetClick registers this as listener; onClick tells the views apart by id.
        expandButton = (ImageView) findViewAndSetClick(R.id.right_expand_button, this);
        showMoreLayout = (LinearLayout) findViewAndSetClick(R.id.show_more, this);
        lineLayout = (LinearLayout) findView(R.id.line);
        this.trailerContainer = (LinearLayout) findView(R.id.trailer_view);
    }

    /**
     * Fetches the view count for one content id and shows it as the count followed by the
     * trailer_time string. The TextView is tagged with the id before the request, and the result
     * is applied only if the tag still matches. A rebound row therefore never shows a late count
     * meant for its previous item. A null id clears the tag and skips the request.
     */
    private void loadViewCount(String contentId, final TextView textView) {
        if (textView == null)
            return;
        textView.setTag(contentId);
        if (contentId == null)
            return;
        VideoApiClient.getInstance(appContext).fetchSingle(contentId, new ResultCallback() {
            @Override
            public void onPlayUrlLoaded(String response) {
                Map<String, String> map = ResponseParser.parseStringMap(response);
                // The parsed map is looked up by the requested id; an empty or missing value
                // leaves the TextView unchanged.
                final String count = map.get(contentId);
                if (TextUtils.isEmpty(count)) {
                    return;
                }
                // post runs the UI update on the TextView's thread whatever thread delivered the
                // callback.
                textView.post(new Runnable() {
                    @Override
                    public void run() {
                        // Example: a row requested for id A and then rebound to id B ignores A's
                        // late result.
                        if (!contentId.equals(textView.getTag())) {
                            return;
                        }
                        textView.setText(String.valueOf(count + context.getResources().getString(R.string.trailer_time)));
                        textView.setVisibility(VISIBLE);
                    }
                });
            }

            @Override
            public void onPlayUrlError(String errMsg) {

            }
        });
    }

    /**
     * Binds one popup row. The row width is minScreenSize minus 14 dp; for example 1080 px at
     * density 3 gives 1080 - 42 = 1038 px. The count view is hidden until loadViewCount succeeds,
     * and the root view is tagged with the item for onClick.
     */
    private void bindTrailerItem(View convertView, ShelfItem item) {
        ((LinearLayout) convertView.findViewById(R.id.trailer_item)).setLayoutParams(new LinearLayout.LayoutParams(minScreenSize - CommonUtils.dpToPxByTypedValue(appContext, 14.0F), LinearLayout.LayoutParams.WRAP_CONTENT));
        ImageView coverImage = (ImageView) convertView.findViewById(R.id.cover_image);
        ImageLoader.loadImage(context, item.getPlayer().getPreferredName(false, false), coverImage);
        TextView descriptionTextView = (TextView) convertView.findViewById(R.id.description_text);
        descriptionTextView.setText(TextUtils.isEmpty(item.getId()) ? item.getLabel() : item.getId());
        TextView viewCountTextView = (TextView) convertView.findViewById(R.id.view_count_text);
        viewCountTextView.setVisibility(INVISIBLE);
        loadViewCount(item.getCover(), viewCountTextView);
        TextView durationTextView = (TextView) convertView.findViewById(R.id.duration_text);
        durationTextView.setText(TextUtils.isEmpty(item.getDuration()) ? "" : item.getDuration());
        convertView.setTag(item);
        convertView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int vId =v.getId();
        if (vId == R.id.right_expand_button || vId == R.id.show_more) {
            showPopup();
        } else if (vId == R.id.trailer_item) {
            ShelfItem item = (ShelfItem) v.getTag();
            JumpHelper.jumpFromDetailItem(context, item);
        }
    }

    private void showPopup() {
        // Any popup already held in the shared static field, including one opened by another
        // section, is dismissed first, so only one is referenced at a time.
        if (MGSVBaseLinearLayout.popupWindow != null) {
            MGSVBaseLinearLayout.popupWindow.dismiss();
            MGSVBaseLinearLayout.popupWindow = null;
        }
        View contentView = LayoutInflater.from(context).inflate(R.layout.mgsv_playdetail_trailer_popup, null);

        popupTitleText = (TextView) contentView.findViewById(R.id.title_text);
        popupTitleText.setText(TextUtils.isEmpty(titleText.getText()) ? "" : titleText.getText());

        RecyclerView listView = (RecyclerView) contentView.findViewById(R.id.trailer_list);
        LinearLayoutManager manager = new LinearLayoutManager(listView.getContext());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        listView.setLayoutManager(manager);
        // The popup list shows the full adapter, not just the first MAX_SHOWN_COUNT items.
        listView.setAdapter(adapter);
        listView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                // Gives each popup row a 6 dp gap below it.
                outRect.bottom = CommonUtils.dpToPxByTypedValue(appContext, 6.0F);
            }

            @Override
            public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
                super.onDraw(c, parent, state);
            }
        });

        try {
            // The popup covers the visible area of this view's grandparent; if the view has no
            // such ancestor, the exception is caught below and no popup appears.
            ViewParent parent = getParent();
            View playerView = (View) (parent.getParent());
            Rect frame = new Rect();
            playerView.getGlobalVisibleRect(frame);
            // Example: a visible rect from (0, 600) to (1080, 1920) gives a 1080 x 1320 popup.
            int w = frame.right - frame.left;
            int h = frame.bottom - frame.top;
            MGSVBaseLinearLayout.popupWindow = new PopupWindow(contentView, w, h);

            contentView.findViewById(R.id.close_button).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (MGSVBaseLinearLayout.popupWindow != null) {
                        MGSVBaseLinearLayout.popupWindow.dismiss();
                        MGSVBaseLinearLayout.popupWindow = null;
                    }
                }
            });

            int[] points = new int[2];
            playerView.getLocationInWindow(points);
            MGSVBaseLinearLayout.popupWindow.setAnimationStyle(R.style.mypopwindow_anim_style);
            // Placed at the grandparent's window coordinates, so the popup lies over that view.
            MGSVBaseLinearLayout.popupWindow.showAtLocation(playerView, Gravity.TOP, points[0], points[1]);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Requests up to 100 items for the program and posts the parsed Shelf, or a failure, to
     * TrailerHandler. area and programId are URL-encoded as UTF-8 before use; programId is sent as
     * mediaShape and the extra info title as curPID.
     */
    public void loadTrailers(ProgramBean programInfo, String programId, String sectionText) {
        sectionTitle = sectionText;
        String area = programInfo.getArea();
        String curPID = programInfo.getExtraInfo().getTitle();

        try {
            area = URLEncoder.encode(area, "UTF-8");
            programId = URLEncoder.encode(programId, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        Map<String, String> params = new HashMap<>();
        params.put("mediaShape", programId);
        params.put("curPID", curPID);
        params.put("pageSize", String.valueOf(100));
        VideoApiClient.getInstance(context).fetchPlaylist(area, params, new ResultCallback() {
            @Override
            public void onPlayUrlLoaded(String response) {
                // A null handler means there is nowhere to deliver the result, so it is dropped.
                if (handler == null)
                    return;
                Shelf shelf = ResponseParser.parseSearchResult(response);
                Message msg = handler.obtainMessage();
                // A response that parses to null is reported as a failure, which hides the
                // section.
                msg.what = shelf != null ? HANDLER_PLAY_DETAILS_GET_TRAILER_SUCCESS : HANDLER_PLAY_DETAILS_GET_PREVIEW_FAIL;
                msg.obj = shelf;
                msg.sendToTarget();
            }

            @Override
            public void onPlayUrlError(String errMsg) {
                if (handler == null)
                    return;
                Message msg = handler.obtainMessage();
                msg.what = HANDLER_PLAY_DETAILS_GET_PREVIEW_FAIL;
                msg.sendToTarget();
            }
        });
    }

    public void loadRecommendations(ProgramBean params, String sectionText, String defaultTitle) {
        // An empty sectionText falls back to defaultTitle for the counted header.
        sectionTitle = TextUtils.isEmpty(sectionText) ? defaultTitle : sectionText;
        String programType = params.getUpdateTime();
        String curPID = params.getExtraInfo().getTitle();

        Map<String, String> param = new HashMap<>();
        param.put("programType", programType);
        // The extra info title is passed as the id, with getUpdateTime sent as programType; the
        // parsed ItemCollection goes to TrailerHandler.
        VideoApiClient.getInstance(context).fetchExtra(curPID, param, new ResultCallback() {
            @Override
            public void onPlayUrlLoaded(String response) {
                if (handler == null)
                    return;
                ItemCollection collection = ResponseParser.parseVideoList(response);
                Message msg = handler.obtainMessage();
                msg.what = collection != null ? HANDLER_PLAY_DETAILS_GET_RECOMMEN_SUCCESS : HANDLER_PLAY_DETAILS_GET_RECOMMEN_FAIL;
                msg.obj = collection;
                msg.sendToTarget();
            }

            @Override
            public void onPlayUrlError(String errMsg) {
                if (handler != null) {
                    Message msg = handler.obtainMessage();
                    msg.what = HANDLER_PLAY_DETAILS_GET_RECOMMEN_FAIL;
                    msg.sendToTarget();
                }
            }
        });
    }
}
