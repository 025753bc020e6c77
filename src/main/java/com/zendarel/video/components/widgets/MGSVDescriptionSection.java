/*
 * Shows a program's title, a one-line summary (score, director or genre, play count), a
 * collapsible description and a full-detail popup. setData stores the ProgramBean and fills the
 * views. It then asks VideoApiClient for the play count, keyed by the extra-info title. When the
 * answer arrives, it stores playCount and reruns setText on the UI thread, so the summary picks up
 * the count. The bottom button toggles the inline description, and the right button opens a popup
 * laid over the grandparent view. data and playCount are shared by setData, setText and the popup,
 * so each shows whatever count has arrived so far.
 */
package com.zendarel.video.components.widgets;

import android.content.Context;
import android.graphics.Rect;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.zendarel.video.components.R;
import com.zendarel.video.components.widgets.api.VideoApiClient;
import com.zendarel.video.components.widgets.bean.ProgramBean;
import com.zendarel.video.components.widgets.bean.parser.ResponseParser;
import com.zendarel.video.mgsv_palyer_sdk.tools.ResultCallback;
import com.zendarel.video.mgsv_palyer_sdk.widgets.base.MGSVBaseLinearLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class MGSVDescriptionSection extends MGSVBaseLinearLayout implements View.OnClickListener {

    private Context mContext;
    TextView titleText;
    ImageView rightExpandButton;
    TextView viewCountText;
    TextView descriptionText;
    ImageView bottomExpandButton;
    ProgramBean data;
    /**
     * Starts empty, so the summary leaves the count out and the popup shows a dash until the fetch
     * fills it. A response without this key stores null, which TextUtils.isEmpty treats the same
     * way.
     */
    String playCount = "";

    public MGSVDescriptionSection(Context context) {
        super(context);
        initViews(context);
    }

    /**
     * Inflates the section layout into this view and caches its children. Both expand buttons send
     * their clicks to onClick.
     */
    private void initViews(Context context) {
        this.mContext = context;
        View.inflate(context, getResLayoutId(), this);

        this.titleText = (TextView) findView(R.id.title_text);
        this.rightExpandButton = (ImageView) findViewAndSetClick(R.id.right_expand_button, this);
        this.viewCountText = (TextView) findView(R.id.view_count_text);
        this.descriptionText = (TextView) findView(R.id.description_text);
        this.bottomExpandButton = (ImageView) findViewAndSetClick(R.id.bottom_expand_button, this);
    }

    /**
     * The button's selected state always follows the description's visibility, so a selector
     * drawable on it can show the expanded or collapsed look.
     */
    private void setDescriptionExpanded(boolean expanded) {
        setViewVisible(this.descriptionText, expanded);

        this.bottomExpandButton.setSelected(expanded);
    }

    /**
     * Any popup already open is dismissed first, so only one shows at a time. Each label gets
     * empty text after it when its bean field is empty.
     */
    private void showDescriptionPopup(ProgramBean data) {

        if (null != popupWindow) {
            popupWindow.dismiss();
            popupWindow = null;
        }

        View popupContent = LayoutInflater.from(mContext).inflate(R.layout.mgsv_playdetail_description_popup, null);

        TextView nameText = popupContent.findViewById(R.id.name_text);
        nameText.setText(data.getArea());

        SpannableString format = new SpannableString("评分：" + data.getLanguage());
        int color = mContext.getResources().getColor(R.color.mgsv_FD5151);
        ForegroundColorSpan foregroundColor = new ForegroundColorSpan(color);
        // The span starts at index 3 because the label before the value is three characters long,
        // so only the value is coloured. For example, the value "8.5" makes a 6-character string,
        // and the span covers 3 to 6.
        format.setSpan(foregroundColor, 3, format.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        TextView scoreText = popupContent.findViewById(R.id.score_text);
        scoreText.setText(format);

        TextView viewCountText = popupContent.findViewById(R.id.view_count_text);
        viewCountText.setText("播放次数：" + (TextUtils.isEmpty(playCount) ? "-" : playCount) +"次");

        TextView directorText = popupContent.findViewById(R.id.director_text);
        directorText.setText("导演：" + (TextUtils.isEmpty(data.getGenre()) ? "" : data.getGenre()));

        TextView yearText = popupContent.findViewById(R.id.year_text);
        yearText.setText("年代：" + (TextUtils.isEmpty(data.getSubtitle()) ? "" : data.getSubtitle()));

        TextView regionText = popupContent.findViewById(R.id.region_text);
        regionText.setText("地区：" + (TextUtils.isEmpty(data.getProgramName()) ? "" : data.getProgramName()));

        TextView typeText = popupContent.findViewById(R.id.type_text);
        typeText.setText("类型：" + (TextUtils.isEmpty(data.getDirector()) ? "" : data.getDirector()));

        TextView staffText = popupContent.findViewById(R.id.staff_text);
        staffText.setText("主演：" + (TextUtils.isEmpty(data.getProgramId()) ? "" : data.getProgramId()));

        TextView statusText = popupContent.findViewById(R.id.status_text);
        // A null rating becomes a single space, which is not empty, so the label then ends with
        // that space.
        String status = (null != data.getRating() ? data.getRating() : " ");
        statusText.setText("状态：" + (TextUtils.isEmpty(status) ? "" : status));

        TextView descriptionText = popupContent.findViewById(R.id.description_text);
        descriptionText.setText(!TextUtils.isEmpty(data.getYear()) ? data.getYear() : "");

        // The popup is sized and placed from the view two levels up. Any exception here, such as a
        // null parent while detached, is printed and no popup is shown.
        try {
            View showGroup = (View) getParent().getParent();

            Rect visibleRect = new Rect();
            showGroup.getGlobalVisibleRect(visibleRect);

            // Width and height come from the ancestor's on-screen visible rectangle, so the popup
            // covers only its visible part.
            int itemWidth = (visibleRect.right - visibleRect.left);
            int itemHeight = (visibleRect.bottom - visibleRect.top);

            popupWindow = new PopupWindow(popupContent, itemWidth, itemHeight);

            View closeImage = popupContent.findViewById(R.id.close_button);
            closeImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (null != popupWindow) {
                        popupWindow.dismiss();
                        popupWindow = null;
                    }
                }
            });

            int[] location = new int[2];
            showGroup.getLocationInWindow(location);

            popupWindow.setAnimationStyle(R.style.mypopwindow_anim_style);
            // Gravity.TOP together with the ancestor's window coordinates puts the popup's
            // top-left corner on the ancestor's.
            popupWindow.showAtLocation(showGroup, Gravity.TOP, location[0], location[1]);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The content type, read from getUpdateTime, picks the format. MOVIE and TV_PLAY get a
     * coloured score prefix plus director and count, joined by dots, and show the right button.
     * Every other type gets the genre text plus the count and shows the bottom button.
     */
    private void setText(ProgramBean data){
        String contentType = !TextUtils.isEmpty(data.getUpdateTime()) ? data.getUpdateTime() : "";
        // Score falls back to "0", so the coloured prefix is never empty.
        String score = !TextUtils.isEmpty(data.getLanguage()) ? data.getLanguage() : "0";
        String director = !TextUtils.isEmpty(data.getDirector()) ? data.getDirector() : "";
        String gengre = !TextUtils.isEmpty(data.getScore()) ? data.getScore() : "";
        String year = !TextUtils.isEmpty(data.getYear()) ? data.getYear() : "";
        String area = !TextUtils.isEmpty(data.getArea()) ? data.getArea() : "";

        switch (contentType){
            case "MOVIE":
            case "TV_PLAY":
                StringBuilder builder = new StringBuilder();
                builder.append(score);
                builder.append(mContext.getResources().getString(R.string.description_score));
                // The length is taken after the score and its suffix string, so the span colours
                // only that prefix. With score "7.9", the red part is "7.9" plus the suffix, never
                // the director or the count after it.
                int length = builder.length();
                if (!TextUtils.isEmpty(director)) {
                    builder.append("·");
                    builder.append(director);
                }
                if (!TextUtils.isEmpty(playCount)) {
                    builder.append("·");
                    builder.append(playCount);
                    builder.append(mContext.getResources().getString(R.string.description_time));
                }

                SpannableString format = new SpannableString(builder.toString());
                int color = mContext.getResources().getColor(R.color.mgsv_FD5151);
                ForegroundColorSpan foregroundColor = new ForegroundColorSpan(color);
                format.setSpan(foregroundColor, 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                this.viewCountText.setText(format);

                setViewVisible(rightExpandButton, true);
                setViewVisible(bottomExpandButton, false);
                break;
            // GKE and the default branch build the same text. Their separator is "· " with a
            // trailing space, unlike the MOVIE branch.
            case "GKE":
                String text1 = gengre;
                if(!TextUtils.isEmpty(playCount)){
                    text1 = text1 + "· "+playCount+mContext.getResources().getString(R.string.description_time);
                }

                this.viewCountText.setText(text1);

                setViewVisible(rightExpandButton, false);
                setViewVisible(bottomExpandButton, true);
                break;
            default:
                String text2 = gengre;

                if(!TextUtils.isEmpty(playCount)){
                    text2 = text2 + "· "+playCount+mContext.getResources().getString(R.string.description_time);
                }

                this.viewCountText.setText(text2);

                setViewVisible(rightExpandButton, false);
                setViewVisible(bottomExpandButton, true);



        }
    }

    @Override
    protected int getResLayoutId() {
        return R.layout.mgsv_playdetail_description_section;
    }

    /**
     * The bottom button toggles on the description's current visibility. The right button passes
     * the stored data, which is null until setData has run.
     */
    @Override
    public void onClick(View view) {
        int id = view.getId();

        if (id == R.id.bottom_expand_button) {

            if (this.descriptionText.getVisibility() == View.VISIBLE) {
                // 隐藏
                setDescriptionExpanded(false);
            } else {
                // 展开
                setDescriptionExpanded(true);
            }

        } else if (id == R.id.right_expand_button) {
            showDescriptionPopup(this.data);
        }
    }

    public void setData(ProgramBean data) {
        this.data = data;
        // When the year field is empty, the description falls back to the same text as the title.
        this.titleText.setText(data.getArea());
        this.descriptionText.setText(TextUtils.isEmpty(data.getYear()) ? data.getArea() : data.getYear());

        setText(this.data);

        // Every new program starts with its description collapsed.
        setViewVisible(this.descriptionText, false);
        this.bottomExpandButton.setSelected(false);

        // 获取播放次数
        List<String> videoId = new ArrayList<>();
        // A one-element id list. The response map is read back with this same title as key.
        videoId.add(this.data.getExtraInfo().getTitle());
        VideoApiClient.getInstance(appContext).fetchByIds(videoId, new ResultCallback() {
            @Override
            public void onPlayUrlLoaded(String jsonPlayString) {
                // A null map leaves playCount unchanged, and onPlayUrlError does nothing either.
                final Map<String, String> maps = ResponseParser.parseStringMap(jsonPlayString);
                if (null == maps) {
                    return;
                }
                // Posting to the TextView runs the update on its UI thread, where views may be
                // changed.
                MGSVDescriptionSection.this.viewCountText.post(new Runnable() {
                    @Override
                    public void run() {
                        // The key is read from the data current when the Runnable runs, and
                        // setText is rerun with it.
                        playCount = maps.get(MGSVDescriptionSection.this.data.getExtraInfo().getTitle());

                        setText(MGSVDescriptionSection.this.data);
                    }
                });
            }

            @Override
            public void onPlayUrlError(String errorString) {

            }
        });
    }
}
