/*
 * Converts JSON response strings from the video service into the app's bean and model objects,
 * with one static method per response shape. Most methods follow one path: build a JSONObject,
 * stop with null, 0 or an empty string unless the top-level code is 200, read the body object,
 * copy its keys into bean setters, and gather nested arrays into child beans. The play-info and
 * result-code methods instead read a result object and its resultCode. Poster data under a pics
 * key is copied the same way everywhere into a ProgramNames. Every method catches its own
 * exceptions, printing them and sometimes logging through MGLog, so callers get a null or default
 * value instead of a throw.
 */
package com.zendarel.video.components.widgets.bean.parser;

import android.text.TextUtils;

import cn.valrerex.xlncz.javadish.MGLogUtil.MGLog;

import com.zendarel.video.components.constants.ComponentTypes;
import com.zendarel.video.components.d.binding.JsonMapUtils;
import com.zendarel.video.components.widgets.bean.AdBean;
import com.zendarel.video.components.widgets.bean.ChapterBean;
import com.zendarel.video.components.widgets.bean.ContentBean;
import com.zendarel.video.components.widgets.bean.ItemListBean;
import com.zendarel.video.components.widgets.bean.PlaybackBean;
import com.zendarel.video.components.widgets.bean.ProgramBean;
import com.zendarel.video.components.widgets.bean.RecommendBean;
import com.zendarel.video.components.widgets.bean.SectionBean;
import com.zendarel.video.components.widgets.bean.StreamBean;
import com.zendarel.video.components.widgets.bean.ToggleState;
import com.zendarel.video.components.widgets.bean.VideoDetailBean;
import com.zendarel.video.components.widgets.bean.feed.ActionButton;
import com.zendarel.video.components.widgets.bean.feed.Badge;
import com.zendarel.video.components.widgets.bean.feed.Banner;
import com.zendarel.video.components.widgets.bean.feed.Category;
import com.zendarel.video.components.widgets.bean.feed.Clip;
import com.zendarel.video.components.widgets.bean.feed.Header;
import com.zendarel.video.components.widgets.bean.feed.Item;
import com.zendarel.video.components.widgets.bean.feed.ItemCollection;
import com.zendarel.video.components.widgets.bean.feed.MediaGroup;
import com.zendarel.video.components.widgets.bean.feed.PlayList;
import com.zendarel.video.components.widgets.bean.feed.ResourceGroup;
import com.zendarel.video.components.widgets.bean.feed.Section;
import com.zendarel.video.components.widgets.bean.feed.SectionCollection;
import com.zendarel.video.components.widgets.bean.feed.Shelf;
import com.zendarel.video.components.widgets.bean.feed.ShelfItem;
import com.zendarel.video.components.widgets.bean.feed.Track;
import com.zendarel.video.mgsv_palyer_sdk.widgets.station.model.ChannelData;
import com.zendarel.video.mgsv_palyer_sdk.widgets.station.model.ProgramNames;
import com.zendarel.video.mgsv_palyer_sdk.widgets.station.model.ProgramSchedule;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The class has no fields, so each method works only on its argument and calls can be made in any
 * order or repeated without affecting one another.
 */
public class ResponseParser {


    /**
     * Returns true when the key passes an allow-list. A null or empty key, or a null or empty
     * filter array, means no restriction and gives true. Otherwise the key must equal one element.
     * For example, filters ["a","b"] with key "b" gives true, and key "c" gives false.
     */
    public static boolean matchesFilter(JSONArray filters, String key) {
        // TextUtils.isEmpty covers both null and zero length, so this check alone settles the
        // no-key case.
        if (key == null || TextUtils.isEmpty(key)) return true;
        if (filters == null || filters.length() <= 0) return true;
        for (int i = 0; i < filters.length(); i++) {
            // Elements are compared through optString's text form, so a number 5 in the array
            // matches the key "5".
            if (key.equals(filters.optString(i))) return true;
        }
        return false;
    }

    /**
     * Reads body.totalPage from a paging response. The result is 0 when the code is not 200, when
     * body or totalPage is missing, or when the string is not valid JSON. A caller therefore
     * cannot tell an empty result from a failed parse by the value alone.
     */
    public static int parseTotalPage(String jsonString) {
        try {
            JSONObject object = new JSONObject(jsonString);
            // optInt reads a missing code as 0, which fails the 200 check below.
            int code = object.optInt("code");
            if (code == 200) {
                JSONObject body = object.optJSONObject("body");
                if (body != null) {
                    return body.optInt("totalPage");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * Builds a ToggleState from a play response. It needs result.resultCode equal to SUCCESS,
     * ignoring case, and a playExtResponse object. Any other shape, or a parse error, returns
     * null.
     */
    public static ToggleState parsePlayInfo(String jsonString) {
        try {
            JSONObject object = new JSONObject(jsonString);
            JSONObject result = object.optJSONObject("result");
            if (result != null) {
                String stateCode = result.optString("resultCode");
                // equalsIgnoreCase also accepts "success" or "Success". optString returns an empty
                // string for a missing resultCode, so the isEmpty test turns that case away before
                // the comparison.
                if (!TextUtils.isEmpty(stateCode) && stateCode.equalsIgnoreCase("SUCCESS")) {

                    JSONObject body = result.optJSONObject("playExtResponse");
                    if (body != null) {
                        ToggleState bean = new ToggleState();
                        String url = body.optString("playUrl");// 播放地址
                        String url_trail = body.optString("playUrl4Trial");// 试看地址
                        // The full play URL wins, and the trial URL is used only when the full one
                        // is empty. If both are empty the label is left unset, but the bean is
                        // still returned.
                        if (!TextUtils.isEmpty(url)) {
                            bean.setLabel(url);
                        } else if (!TextUtils.isEmpty(url_trail)) {
                            bean.setLabel(url_trail);
                        }

                        // optBoolean gives false when needClothHat is missing or cannot be
                        // converted to a boolean.
                        bean.setEnabled(body.optBoolean("needClothHat"));
                        return bean;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();

            MGLog.e("parser", "e=" + e.toString());
        }
        return null;
    }


    /**
     * Parses one component's content page into a SectionBean that holds its ContentBeans. It
     * returns null for a non-200 code, a missing body, or any exception raised while reading an
     * item. One malformed entry therefore discards the whole page instead of being skipped.
     */
    public static SectionBean parseComponentGroup(String jsonString) {
        try {
            JSONObject object = new JSONObject(jsonString);
            int code = object.optInt("code");
            if (code != 200) return null;

            SectionBean videos = new SectionBean();
            JSONObject body = object.optJSONObject("body");
            if (body == null) return null;
            // Keys are stored under setters whose names do not match them: id goes to name, name
            // to type, totalPage to count and totalCount to index. Code that reads this bean must
            // use the same pairing.
            videos.setName(body.optString("id")); // 模块ID
            videos.setType(body.optString("name"));
            videos.setCount(body.optInt("totalPage"));
            videos.setIndex(body.optInt("totalCount"));
            JSONArray items = body.optJSONArray("data");
            // A missing data array gives a size of 0 and an empty SectionBean, not null.
            int size = items == null ? 0 : items.length();

            for (int i = 0; i < size; i++) {
                // optJSONObject returns null for a non-object element. The next optString call
                // then throws, and the catch below returns null for the whole page.
                JSONObject jsonObject = items.optJSONObject(i);
                ContentBean contentBean = new ContentBean();

                contentBean.setContentId(jsonObject.optString("vomsID")); // 条目ID

                contentBean.setTitle(jsonObject.optString("name")); // 影片名称

                contentBean.setEpisodeName(jsonObject.optString("subTitle")); // 影片副标题

                // Item fields are copied under setter names that differ from their keys, for
                // example title to coverUrl and programType to director. parseComponentPage
                // repeats this exact pairing, so a change to one should be made in both.
                contentBean.setCoverUrl(jsonObject.optString("title"));

                {

                    // A ProgramNames is attached even when pics is missing, with its fields left
                    // unset. Most other parsers here attach one only when pics exists.
                    ProgramNames programName = new ProgramNames();
                    if (jsonObject.optJSONObject("pics") != null) {
                        // The pics keys map as follows: lowResolutionV to subtitle, lowResolutionH
                        // to alias, highResolutionH to chineseName, highResolutionV to englishName
                        // and gkResolution1 to displayName. Every parser in this class uses this
                        // same mapping.
                        programName.setSubtitle(jsonObject.optJSONObject("pics").optString("lowResolutionV"));//海报竖图(LOW_RESOLUTION_V)
                        programName.setAlias(jsonObject.optJSONObject("pics").optString("lowResolutionH"));//海报横图(LOW_RESOLUTION_H)
                        programName.setChineseName(jsonObject.optJSONObject("pics").optString("highResolutionH"));//海报横图(HIGH_RESOLUTION_H)
                        programName.setEnglishName(jsonObject.optJSONObject("pics").optString("highResolutionV"));//海报竖图(HIGH_RESOLUTION_V)
                        programName.setDisplayName(jsonObject.optJSONObject("pics").optString("gkResolution1"));
                    }
                    contentBean.setPlayer(programName);
                }

                contentBean.setDirector(jsonObject.optString("programType")); // 影片类型

                contentBean.setActors(jsonObject.optString("pID"));

                contentBean.setSubtitle(jsonObject.optString("publishTime")); // 发布时间

                contentBean.setGenre(jsonObject.optString("updateTimeDesc"));

                contentBean.setDescription(jsonObject.optString("action"));

                contentBean.setDuration(jsonObject.optString("score")); // 影片分数

                contentBean.setUpdateTime(jsonObject.optString("auth"));

                contentBean.setRating(jsonObject.optString("assetID")); // 资源唯一ID

                contentBean.setStatus(jsonObject.optString("detail"));

                contentBean.setScore(jsonObject.optString("videoType"));

                // optInt also parses numeric strings. It gives 0 when mediaSize is absent or not
                // numeric.
                contentBean.setEpisodeCount(jsonObject.optInt("mediaSize")); // size

                contentBean.setYear(jsonObject.optString("updateEP")); // 更新至第几集

                contentBean.setTag(jsonObject.optString("duration")); // 影片时长

                {

                    // tip is optional. Without it, language and area keep the values ContentBean
                    // starts with.
                    if (jsonObject.optJSONObject("tip") != null) {
                        contentBean.setLanguage(jsonObject.optJSONObject("tip").optString("code"));
                        contentBean.setArea(jsonObject.optJSONObject("tip").optString("msg"));
                    }
                }

                JSONArray fitArea = jsonObject.optJSONArray("fitArea");
                // matchesFilter's first check accepts the empty key passed here, so matches is
                // true and the item is kept whatever fitArea holds.
                boolean matches = matchesFilter(fitArea, "");
                // Each fitArea entry is copied as text into the item's keywords, in array order.
                if (fitArea != null && fitArea.length() > 0) {
                    int length = fitArea.length();
                    for (int k = 0; k < length; k++) {
                        contentBean.addKeyword(fitArea.optString(k));
                    }
                }

                if (matches) {
                    videos.addContent(contentBean);
                }
            }
            return videos;
        } catch (Exception e) {
            e.printStackTrace();
            MGLog.e("parser", e.toString());
        }
        return null;
    }

    /**
     * Parses a program detail response into a ProgramBean with a poster, an episode list, the
     * entry now playing, and the cast. It returns null when the code is not 200, when body or
     * body.data is missing, or when any exception is thrown. Optional parts that are absent are
     * simply left out.
     */
    public static ProgramBean parseProgramDetail(String jsonString) {
        try {
            JSONObject jsonObject = new JSONObject(jsonString);
            int code = jsonObject.optInt("code");
            if (code != 200) return null;

            ProgramBean program = null;
            JSONObject jsonBody = jsonObject.optJSONObject("body");
            if (jsonBody == null) return null;

            JSONObject jsonProgram = jsonBody.optJSONObject("data");
            if (jsonProgram == null) return null;
            program = new ProgramBean();


            // Detail keys go into setters with unrelated names, such as actor to programId, area
            // to programName and name to area. Readers of ProgramBean must use this same pairing.
            program.setProgramId(jsonProgram.optString("actor")); // 主演
            program.setProgramName(jsonProgram.optString("area")); // 地区

            program.setAlias(jsonProgram.optString("assetID"));
            program.setCoverUrl(jsonProgram.optString("epsAssetID"));
            program.setDescription(jsonProgram.optString("epsID")); // 正片ID
            program.setSubtitle(jsonProgram.optString("year")); // 影片年份
            program.setDirector(jsonProgram.optString("contentStyle")); // 影片类型
            program.setActors(jsonProgram.optString("cpName")); // 版权方
            program.setGenre(jsonProgram.optString("director")); // 导演
            program.setYear(jsonProgram.optString("detail"));

            // epsCount and totalCount are both read as ints and stored separately, in totalCount
            // and episodeCount. Each is 0 when absent.
            program.setTotalCount(jsonProgram.optInt("epsCount")); // 正片集数
            program.setArea(jsonProgram.optString("name")); // 名称
            program.setUpdateTime(jsonProgram.optString("programType"));
            program.setLanguage(jsonProgram.optString("score"));
            program.setScore(jsonProgram.optString("publishTime")); // 发布时间
            program.setRating(jsonProgram.optString("stateTime")); // 状态时间

            program.setTip(jsonProgram.optString("updateEP")); // 更新集数
            program.setTag(jsonProgram.optString("prdPackId"));

            program.setStatus(jsonProgram.optString("way"));

            program.setEpisodeCount(jsonProgram.optInt("totalCount")); // 全集

            // 海报
            if (jsonProgram.optJSONObject("pics") != null) {
                // Unlike in parseComponentGroup, the poster info is set only when pics is an
                // object, so it can stay unset here.
                ProgramNames programName = new ProgramNames();
                programName.setAlias(jsonProgram.optJSONObject("pics").optString("lowResolutionH")); // 海报横图(LOW_RESOLUTION_H)
                programName.setSubtitle(jsonProgram.optJSONObject("pics").optString("lowResolutionV")); // 海报竖图(LOW_RESOLUTION_V)
                programName.setEnglishName(jsonProgram.optJSONObject("pics").optString("highResolutionV")); // 海报竖图(HIGH_RESOLUTION_V)
                programName.setChineseName(jsonProgram.optJSONObject("pics").optString("highResolutionH")); // 海报横图(HIGH_RESOLUTION_H)
                programName.setDisplayName(jsonProgram.optJSONObject("pics").optString("gkResolution1"));
                program.setPlayInfo(programName);
            }

            // 剧集列表
            JSONArray episodes = jsonProgram.optJSONArray("datas");
            // Each element of datas becomes one ChapterBean, appended in array order. A non-object
            // element throws and makes the whole detail null. parseProgramItems uses the same
            // mapping.
            if (episodes != null) {
                int size = episodes.length();
                for (int i = 0; i < size; i++) {
                    ChapterBean episodesBean = new ChapterBean();
                    // pID goes into title, name into url and duration into cover. tip's code and
                    // msg go to duration and orderNo.
                    episodesBean.setTitle(episodes.optJSONObject(i).optString("pID"));  // 正片ID
                    episodesBean.setUrl(episodes.optJSONObject(i).optString("name"));  // 片名
                    episodesBean.setCover(episodes.optJSONObject(i).optString("duration"));  // 时长
                    episodesBean.setTitle(episodes.optJSONObject(i).optString("pID"));  // 正片ID
                    if (episodes.optJSONObject(i).optJSONObject("tip") != null) {
                        episodesBean.setDuration(episodes.optJSONObject(i).optJSONObject("tip").optString("code"));
                        episodesBean.setOrderNo(episodes.optJSONObject(i).optJSONObject("tip").optString("msg"));
                    }

                    if (episodes.optJSONObject(i).optJSONObject("pics") != null) {
                        ProgramNames programName = new ProgramNames();
                        programName.setAlias(episodes.optJSONObject(i).optJSONObject("pics").optString("lowResolutionH")); // 海报横图(LOW_RESOLUTION_H)
                        programName.setSubtitle(episodes.optJSONObject(i).optJSONObject("pics").optString("lowResolutionV")); // 海报竖图(LOW_RESOLUTION_V)
                        programName.setEnglishName(episodes.optJSONObject(i).optJSONObject("pics").optString("highResolutionV")); // 海报竖图(HIGH_RESOLUTION_V)
                        programName.setChineseName(episodes.optJSONObject(i).optJSONObject("pics").optString("highResolutionH")); // 海报横图(HIGH_RESOLUTION_H)
                        programName.setDisplayName(episodes.optJSONObject(i).optJSONObject("pics").optString("gkResolution1"));
                        episodesBean.setPlayInfo(programName);
                    }
                    program.addEpisode(episodesBean);
                }
            }


            // playing is optional. When present, it becomes the extra info, with its pID, name and
            // duration in title, iconUrl and type.
            if (jsonProgram.optJSONObject("playing") != null) {
                ItemListBean play = new ItemListBean();
                play.setTitle(jsonProgram.optJSONObject("playing").optString("pID")); // id
                play.setIconUrl(jsonProgram.optJSONObject("playing").optString("name")); // 标题
                play.setType(jsonProgram.optJSONObject("playing").optString("duration")); // 时长

                JSONArray pictureList = jsonProgram.optJSONObject("playing").optJSONArray("previewPicture"); // 图片列表
                // A missing previewPicture array means the loop runs zero times instead of
                // throwing. Each picture string is added as an item in order.
                int size_pic = pictureList == null ? 0 : pictureList.length();
                for (int j = 0; j < size_pic; j++) {
                    play.addItem(pictureList.optString(j));
                }

                // tip's code and msg go to the extra info's subtitle and linkUrl.
                if (jsonProgram.optJSONObject("playing").optJSONObject("tip") != null) {
                    play.setSubtitle(jsonProgram.optJSONObject("playing").optJSONObject("tip").optString("code"));
                    play.setLinkUrl(jsonProgram.optJSONObject("playing").optJSONObject("tip").optString("msg"));
                }
                program.setExtraInfo(play);
            }

            // 主演
            JSONArray casts = jsonProgram.optJSONArray("star");
            // Each star entry becomes a RecommendBean, added in order. A missing field becomes an
            // empty string, while a non-object entry throws and fails the whole detail.
            if (casts != null) {
                int size = casts.length();
                for (int i = 0; i < size; i++) {
                    RecommendBean actor = new RecommendBean();
                    actor.setCareer(casts.optJSONObject(i).optString("career")); // 职业
                    actor.setImg(casts.optJSONObject(i).optString("img")); // 头像
                    actor.setName(casts.optJSONObject(i).optString("name"));
                    actor.setStarId(casts.optJSONObject(i).optString("starId")); // 演员id

                    program.addRecommend(actor);
                }
            }

            return program;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Parses a page layout made of groups of components. Each component may carry extra data, ad
     * placement info and a MediaGroup chosen by its type and style. It returns null on a non-200
     * code, a missing body, or an exception outside the inner try blocks. A missing groups array
     * gives an empty collection.
     */
    public static SectionCollection parsePageLayout(String jsonString) {
        try {
            JSONObject object = new JSONObject(jsonString);
            int code = object.optInt("code");
            if (code != 200) return null;

            JSONObject body = object.optJSONObject("body");
            if (body == null) return null;

            JSONArray groupsArray = body.optJSONArray("groups");

            SectionCollection groups = new SectionCollection();
            if (groupsArray != null) {
                int groupSize = groupsArray.length();
                for (int i = 0; i < groupSize; i++) {
                    // A non-object entry in groups or components throws on the next optString and
                    // fails the whole layout.
                    JSONObject groupObject = groupsArray.optJSONObject(i);

                    Section group = new Section();
                    group.setTitle(groupObject.optString("id")); // 模块ID
                    group.setBadge(groupObject.optString("name")); // 名称
                    group.setCover(groupObject.optString("title")); // 标题
                    // If fitArea holds an array, optString returns its JSON text. The list is then
                    // kept here as one string, unlike the per-item keywords built in the content
                    // parsers.
                    group.setSubtitle(groupObject.optString("fitArea")); // 适配省份

                    JSONArray components = groupObject.optJSONArray("components");
                    if (components != null) {
                        int componentSize = components.length();
                        for (int j = 0; j < componentSize; j++) {
                            JSONObject componentObject = components.optJSONObject(j);
                            Item component = new Item();
                            component.setId(componentObject.optString("id")); // 组件ID
                            component.setName(componentObject.optString("name")); // 名称
                            component.setCover(componentObject.optString("title")); // 标题
                            // compType and compStyle are stored through setQuality and
                            // setDuration. The MediaGroup branch below reads them back through
                            // getQuality and getDuration, so these setters must run first.
                            component.setQuality(componentObject.optString("compType")); // 组件类型
                            component.setDuration(componentObject.optString("compStyle")); // 组件样式
                            component.setCategoryName(componentObject.optString("fetchDataType"));
                            component.setLanguage(componentObject.optString("dataSource"));
                            component.setRegion(componentObject.optString("vomsNodeID")); // 节点ID
                            component.setTrailer(componentObject.optString("location")); // 元素位置
                            component.setRating(componentObject.optString("fitArea")); // 适配省份

                            // These numeric fields read 0 when missing, through optInt.
                            component.setPosition(componentObject.optInt("dataCount")); // 返回数据条数
                            component.setEpisodeNumber(componentObject.optInt("isWaterfallFlow"));
                            component.setSeason(componentObject.optInt("isContainAD"));
                            component.setRank(componentObject.optInt("sortValue"));
                            component.setViewCount(componentObject.optInt("status"));

                            component.setIndex(componentObject.optInt("displayCount"));

                            // This try keeps a bad extraData local. If the key exists but is not
                            // an object, jsonObject is null and calling has on it throws. Only
                            // these background fields are then skipped, and the component is still
                            // built.
                            try {
                                if (componentObject.has("extraData")) {
                                    JSONObject jsonObject = componentObject.optJSONObject("extraData");
                                    // The raw extraData object is stored on the component in
                                    // addition to the three fields copied from it.
                                    component.setExtra(jsonObject);
                                    if (jsonObject.has("isBgSwichOpen"))
                                        component.setPlayUrl(jsonObject.optString("isBgSwichOpen"));
                                    if (jsonObject.has("bgImageUrl"))
                                        component.setTitle(jsonObject.optString("bgImageUrl")); // 背景图
                                    if (jsonObject.has("bgPureColor"))
                                        component.setDescription(jsonObject.optString("bgPureColor"));
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            // adInfo becomes a ResourceGroup: materialStyle strings become urls,
                            // adID strings become names, startPosition becomes total and
                            // displayStride becomes index.
                            JSONObject adInfoObject = componentObject.optJSONObject("adInfo");
                            if (adInfoObject != null) {
                                ResourceGroup ad = new ResourceGroup();

                                JSONArray materialStyle = adInfoObject.optJSONArray("materialStyle");
                                if (materialStyle != null) {
                                    for (int k = 0; k < materialStyle.length(); k++) {
                                        ad.addUrl(materialStyle.optString(k));
                                    }
                                }

                                JSONArray adID = adInfoObject.optJSONArray("adID");
                                if (adID != null) {
                                    for (int k = 0; k < adID.length(); k++) {
                                        ad.addName(adID.optString(k));
                                    }
                                }
                                // Both values are 0 when missing. For example, startPosition 3 and
                                // displayStride 5 are stored as total 3 and index 5.
                                ad.setTotal(adInfoObject.optInt("startPosition")); // 开始显示的位置
                                ad.setIndex(adInfoObject.optInt("displayStride")); // 显示间隔步长
                                component.setGroup(ad);
                            }

                            JSONObject extraData = null;
                            try {
                                // optJSONObject returns null for a missing or non-object
                                // extraData, so the MediaGroup below is built only when extraData
                                // is an object.
                                extraData = componentObject.optJSONObject("extraData");
                            } catch (Exception e) {
                            }
                            if (extraData != null) {
                                // A MediaGroup is attached whenever extraData is an object, even
                                // when no branch below matches and it stays empty.
                                MediaGroup mediaGroup = new MediaGroup();

                                // ----------------------标签组件-----------------------
                                if (component.getQuality().equals(ComponentTypes.LABEL)) { // 标签组件
                                    // Label components of style LABEL_01 or LABEL_02 turn each
                                    // labels entry into a Clip. Other label styles leave the group
                                    // empty.
                                    if (component.getDuration().equals(ComponentTypes.LABEL_01) ||
                                            component.getDuration().equals(ComponentTypes.LABEL_02)) {  // (标签01,标签02)
                                        JSONArray labelsArray = componentObject.optJSONObject("extraData").optJSONArray("labels");
                                        if (labelsArray != null) {
                                            int size = labelsArray.length();
                                            for (int k = 0; k < size; k++) {
                                                // item is null for a non-object entry. The throw
                                                // that follows fails the whole layout, because this
                                                // code is outside the inner try.
                                                JSONObject item = labelsArray.optJSONObject(k);
                                                Clip clip = new Clip();
                                                // defaultTextColor goes to thumbnail, icon to title,
                                                // title to duration, action to url and actionId to
                                                // caption.
                                                clip.setThumbnail(item.optString("defaultTextColor")); // 字体颜色
                                                clip.setTitle(item.optString("icon")); // 图标
                                                clip.setDuration(item.optString("title")); // 标签标题
                                                clip.setUrl(item.optString("action")); // url
                                                clip.setCaption(item.optString("actionId"));

                                                mediaGroup.addClip(clip);
                                            }
                                        }
                                    }


                                    // -------------------按钮组件-----------------------
                                } else if (component.getQuality().equals(ComponentTypes.BUTTON)) {
                                    // For buttons, a fresh MediaGroup replaces the one made above.
                                    // Only BUTTON_01 fills it, with one Track per buttons entry;
                                    // BUTTON_02 leaves it empty.
                                    mediaGroup = new MediaGroup();
                                    if (component.getDuration().equals(ComponentTypes.BUTTON_01)) { // (按钮01)
                                        JSONArray buttonsArray = componentObject.optJSONObject("extraData").optJSONArray("buttons");
                                        if (buttonsArray != null) {
                                            int size = buttonsArray.length();
                                            for (int k = 0; k < size; k++) {
                                                JSONObject item = buttonsArray.optJSONObject(k);
                                                Track image = new Track();
                                                // subTitle goes to codec, icon to kind, actionId to
                                                // channels, action to bitrate, defaultTextColor to
                                                // format and title to language.
                                                image.setCodec(item.optString("subTitle"));
                                                image.setKind(item.optString("icon")); // 图标
                                                image.setChannels(item.optString("actionId")); // actionID
                                                image.setBitrate(item.optString("action")); // 跳转地址
                                                image.setFormat(item.optString("defaultTextColor")); // 字体颜色
                                                image.setLanguage(item.optString("title")); // 标题

                                                mediaGroup.addTrack(image);
                                            }
                                        }
                                    } else if (component.getDuration().equals(ComponentTypes.BUTTON_02)) { // 按钮02
                                    }
                                } else if (component.getQuality().equals(ComponentTypes.SLIDER_IMG) &&
                                        (component.getDuration().equals(ComponentTypes.SLIDER_IMG_03) ||
                                                component.getDuration().equals(ComponentTypes.SLIDER_IMG_04) ||
                                                component.getDuration().equals(ComponentTypes.SLIDER_IMG_07))) { //图片栏目

                                    // Slider components of style SLIDER_IMG_03, SLIDER_IMG_04 or
                                    // SLIDER_IMG_07 get one Banner, built from extraData's
                                    // top-level keys instead of a list.
                                    Banner banner = new Banner();
                                    banner.setId(extraData.optString("displayText"));
                                    // buttons is read with optString, so if it holds an array or
                                    // object, the banner keeps its JSON text.
                                    banner.setLinkUrl(extraData.optString("buttons"));
                                    banner.setSubtitle(extraData.optString("subTitle"));
                                    banner.setImageUrl(extraData.optString("backgroundImg"));
                                    banner.setType(extraData.optString("title"));

                                    // As in parseComponentGroup, a ProgramNames is bound even
                                    // without pics, with its fields left unset.
                                    ProgramNames name = new ProgramNames();
                                    if (extraData.optJSONObject("pics") != null) {
                                        name.setSubtitle(extraData.optJSONObject("pics").optString("lowResolutionV"));//海报竖图(LOW_RESOLUTION_V)
                                        name.setAlias(extraData.optJSONObject("pics").optString("lowResolutionH"));//海报横图(LOW_RESOLUTION_H)
                                        name.setChineseName(extraData.optJSONObject("pics").optString("highResolutionH"));//海报横图(HIGH_RESOLUTION_H)
                                        name.setEnglishName(extraData.optJSONObject("pics").optString("highResolutionV"));//海报竖图(HIGH_RESOLUTION_V)
                                        name.setDisplayName(extraData.optJSONObject("pics").optString("gkResolution1"));
                                    }
                                    banner.bindPlayer(name);


                                    mediaGroup.setMeta(banner);


                                    // -----------------积分组件(积分榜单02,积分组件点)--------------
                                } else if (component.getQuality().equals(ComponentTypes.SCORE)) { // 积分组件
                                    // Score components of style SCORE_01 or SCORE_02 get one
                                    // PlayList per matches entry. Each team in that match becomes
                                    // an Option, with teamName as value, teamLogo as label and
                                    // score as key.
                                    if (component.getDuration().equals(ComponentTypes.SCORE_01) ||
                                            component.getDuration().equals(ComponentTypes.SCORE_02)) { // 积分组件(积分榜单02,积分组件点)
                                        JSONArray matches = componentObject.optJSONObject("extraData").optJSONArray("matches");
                                        if (matches != null) {
                                            int groupLen = matches.length();
                                            for (int k = 0; k < groupLen; k++) {
                                                JSONObject match = matches.optJSONObject(k);
                                                PlayList list = new PlayList();
                                                list.setId(match.optString("round")); // 比赛阶段
                                                JSONArray teams = match.optJSONArray("teams"); // 队伍
                                                if (teams != null) {
                                                    // teams.length() is read again on each pass. A
                                                    // non-object team entry throws and fails the whole
                                                    // layout.
                                                    for (int l = 0; l < teams.length(); l++) {
                                                        PlayList.Option team = new PlayList.Option();
                                                        team.setValue(teams.optJSONObject(l).optString("teamName")); // 队名
                                                        team.setLabel(teams.optJSONObject(l).optString("teamLogo")); // 队徽
                                                        team.setKey(teams.optJSONObject(l).optString("score")); // 分数
                                                        list.addOption(team);
                                                    }
                                                }
                                                // action, actionId, startTime, endTime and id fill
                                                // the list's title, cover, subtitle, url and
                                                // summary. round was already stored as id above.
                                                list.setTitle(match.optString("action")); // 比赛地址
                                                list.setCover(match.optString("actionId"));
                                                list.setSubtitle(match.optString("startTime")); // 开始时间
                                                list.setUrl(match.optString("endTime")); // 结束时间
                                                list.setSummary(match.optString("id")); // 对阵ID

                                                mediaGroup.addList(list);
                                            }
                                        }
                                    }
                                } else if (component.getQuality().equals(ComponentTypes.AD) && component.getDuration().equals(ComponentTypes.AD_02)) {
                                    // An AD component of style AD_02 gets one ActionButton built
                                    // from extraData's top-level keys. Other AD styles leave the
                                    // group empty.
                                    ActionButton detail = new ActionButton();
                                    detail.setBackgroundColor(extraData.optString("backgroundColor"));
                                    detail.setActionId(extraData.optString("actionId"));
                                    detail.setAction(extraData.optString("action"));
                                    detail.setDefaultTextColor(extraData.optString("defaultTextColor"));
                                    detail.setTitle(extraData.optString("title"));

                                    mediaGroup.setDetail(detail);
                                }

                                component.setMediaGroup(mediaGroup);
                            }

                            {
                                // Each fitProgramType entry becomes a tag, as text and in array
                                // order. The array is looked up again for each use.
                                if (componentObject.optJSONArray("fitProgramType") != null) {
                                    for (int k = 0; k < componentObject.optJSONArray("fitProgramType").length(); k++) {
                                        component.addTag(componentObject.optJSONArray("fitProgramType").optString(k));
                                    }
                                }
                            }

                            group.addItem(component);
                        }

                    }
                    groups.addSection(group);
                }

            }

            // groups is returned even when no group was found, as an empty SectionCollection.
            return groups;
        } catch (Exception e) {
            e.printStackTrace();

            MGLog.e("parser", "e=" + e.toString());
        }
        return null;
    }


    /**
     * Parses a page of several components, each with its own data list, into a Category that holds
     * one SectionBean per component in array order. The item mapping matches
     * parseComponentGroup's. It returns null on a non-200 code, a missing body or any exception. A
     * missing or empty components array gives an empty Category.
     */
    public static Category parseComponentPage(String jsonString) {
        try {
            JSONObject object = new JSONObject(jsonString);
            int code = object.optInt("code");
            if (code != 200) return null;

            JSONObject body = object.optJSONObject("body");
            if (body == null) return null;

            Category mCategory = new Category();
            mCategory.setLabel(body.optString("id")); // 模块ID
            mCategory.setSummary(body.optString("name"));


            JSONArray components = body.optJSONArray("components");
            if (components != null && components.length() > 0) {
                int componentsSize = components.length();
                for (int i = 0; i < componentsSize; i++) {

                    SectionBean section = new SectionBean();
                    // components.optJSONObject(i) is fetched again for each key. A non-object
                    // entry throws on the first call and fails the whole page.
                    section.setName(components.optJSONObject(i).optString("id")); // 模块ID
                    section.setType(components.optJSONObject(i).optString("name"));

                    // totalPage is stored as count and totalCount as index, the same pairing as in
                    // parseComponentGroup.
                    section.setCount(components.optJSONObject(i).optInt("totalPage"));
                    section.setIndex(components.optJSONObject(i).optInt("totalCount"));

                    JSONArray data = components.optJSONObject(i).optJSONArray("data");
                    int size = data == null ? 0 : data.length();

                    // j < size already implies size > 0, so a missing data array just skips the
                    // loop and the section is still added empty.
                    for (int j = 0; size > 0 && j < size; j++) {

                        JSONObject jsonObject = data.optJSONObject(j);
                        ContentBean contentBean = new ContentBean();

                        contentBean.setContentId(jsonObject.optString("vomsID")); // 条目ID

                        contentBean.setTitle(jsonObject.optString("name")); // 影片名称

                        contentBean.setEpisodeName(jsonObject.optString("subTitle")); // 影片副标题

                        contentBean.setCoverUrl(jsonObject.optString("title"));

                        {

                            ProgramNames programName = new ProgramNames();
                            if (jsonObject.optJSONObject("pics") != null) {
                                programName.setSubtitle(jsonObject.optJSONObject("pics").optString("lowResolutionV"));//海报竖图(LOW_RESOLUTION_V)
                                programName.setAlias(jsonObject.optJSONObject("pics").optString("lowResolutionH"));//海报横图(LOW_RESOLUTION_H)
                                programName.setChineseName(jsonObject.optJSONObject("pics").optString("highResolutionH"));//海报横图(HIGH_RESOLUTION_H)
                                programName.setEnglishName(jsonObject.optJSONObject("pics").optString("highResolutionV"));//海报竖图(HIGH_RESOLUTION_V)
                                programName.setDisplayName(jsonObject.optJSONObject("pics").optString("gkResolution1"));
                            }
                            contentBean.setPlayer(programName);
                        }

                        contentBean.setDirector(jsonObject.optString("programType")); // 影片类型

                        contentBean.setActors(jsonObject.optString("pID"));

                        contentBean.setSubtitle(jsonObject.optString("publishTime")); // 发布时间

                        contentBean.setGenre(jsonObject.optString("updateTimeDesc"));

                        contentBean.setDescription(jsonObject.optString("action"));

                        contentBean.setDuration(jsonObject.optString("score")); // 影片分数

                        contentBean.setUpdateTime(jsonObject.optString("auth"));

                        contentBean.setRating(jsonObject.optString("assetID")); // 资源唯一ID

                        contentBean.setStatus(jsonObject.optString("detail"));

                        contentBean.setScore(jsonObject.optString("videoType"));

                        contentBean.setEpisodeCount(jsonObject.optInt("mediaSize")); // size

                        contentBean.setYear(jsonObject.optString("updateEP")); // 更新至第几集

                        contentBean.setTag(jsonObject.optString("duration")); // 影片时长

                        {

                            if (jsonObject.optJSONObject("tip") != null) {
                                contentBean.setLanguage(jsonObject.optJSONObject("tip").optString("code"));
                                contentBean.setArea(jsonObject.optJSONObject("tip").optString("msg"));
                            }
                        }

                        JSONArray fitArea = jsonObject.optJSONArray("fitArea");
                        // As in parseComponentGroup, the empty key makes matchesFilter return
                        // true. Every item is kept, and fitArea only fills keywords.
                        boolean matches = matchesFilter(fitArea, "");
                        if (fitArea != null && fitArea.length() > 0) {
                            int length = fitArea.length();
                            for (int k = 0; k < length; k++) {
                                contentBean.addKeyword(fitArea.optString(k));
                            }
                        }

                        if (matches) {
                            section.addContent(contentBean);
                        }
                    }

                    // Each section is added even when it holds no content.
                    mCategory.addEpisode(section);
                }
            }

            return mCategory;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }


    /**
     * Parses a search response into a Shelf with an optional star header, display-type badges,
     * character results as secondary items, and search hits as primary items. It returns null on a
     * non-200 code, a missing body or any exception. Each optional array that is absent is
     * skipped.
     */
    public static Shelf parseSearchResult(String jsonString) {
        try {
            JSONObject object = new JSONObject(jsonString);
            int code = object.optInt("code");
            if (code != 200) return null;

            Shelf mShelf = null;
            JSONObject body = object.optJSONObject("body");
            if (body == null) return null;

            mShelf = new Shelf();

            // totalCount is stored as rows and totalPage as columns. Both are 0 when missing.
            mShelf.setRows(body.optInt("totalCount"));
            mShelf.setColumns(body.optInt("totalPage"));
            JSONObject starInfo = body.optJSONObject("starInfo");

            if (starInfo != null) {
                // starInfo keys map to the header as follows: brief to title, starId to moreUrl,
                // starName to subtitle, starImg to link, starBirthday to icon and starVocation to
                // type.
                Header header = new Header();
                header.setTitle(starInfo.optString("brief"));
                header.setMoreUrl(starInfo.optString("starId"));
                header.setSubtitle(starInfo.optString("starName"));
                header.setLink(starInfo.optString("starImg"));
                header.setIcon(starInfo.optString("starBirthday"));
                header.setType(starInfo.optString("starVocation"));

                mShelf.setHeader(header);
            }

            JSONArray contDisplayTypeList = body.optJSONArray("contDisplayTypeList");
            if (contDisplayTypeList != null) {
                int length = contDisplayTypeList.length();
                Badge badge = null;
                for (int i = 0; i < length; i++) {
                    // A new Badge is made for each entry, with name, type and value in label,
                    // color and icon.
                    badge = new Badge();
                    badge.setLabel(contDisplayTypeList.optJSONObject(i).optString("name"));
                    badge.setColor(contDisplayTypeList.optJSONObject(i).optString("type"));
                    badge.setIcon(contDisplayTypeList.optJSONObject(i).optString("value"));

                    mShelf.addBadge(badge);
                }
            }

            JSONArray characterResult = body.optJSONArray("characterResult");
            if (characterResult != null) {
                int length = characterResult.length();
                for (int i = 0; i < length; i++) {
                    // Unlike searchResult below, a non-object entry here is not skipped. It
                    // throws, and the whole result becomes null.
                    JSONObject jsonObject = characterResult.optJSONObject(i);
                    ShelfItem component = new ShelfItem();

                    component.setId(jsonObject.optString("name")); // 影片名称

                    if (jsonObject.optJSONObject("pics") != null) {
                        ProgramNames programName = new ProgramNames();
                        programName.setAlias(jsonObject.optJSONObject("pics").optString("lowResolutionH"));//海报横图(LOW_RESOLUTION_H)
                        programName.setSubtitle(jsonObject.optJSONObject("pics").optString("lowResolutionV"));//海报竖图(LOW_RESOLUTION_V)
                        programName.setEnglishName(jsonObject.optJSONObject("pics").optString("highResolutionV"));//海报竖图(HIGH_RESOLUTION_V)
                        programName.setChineseName(jsonObject.optJSONObject("pics").optString("highResolutionH"));//海报横图(HIGH_RESOLUTION_H)
                        programName.setDisplayName(jsonObject.optJSONObject("pics").optString("gkResolution1"));
                        component.setPlayer(programName);
                    }
                    component.setTitle(jsonObject.optString("programType"));
                    component.setCover(jsonObject.optString("pID")); // 正片ID
                    component.setPosterUrl(jsonObject.optString("publishTime")); // 发布时间
                    component.setSubtitle(jsonObject.optString("action"));
                    component.setBadge(jsonObject.optString("updateEP"));
                    component.setDirector(jsonObject.optString("updateV"));
                    component.setType(jsonObject.optString("score")); // 分数
                    // auth and way are read with optInt, so a non-numeric value becomes 0.
                    component.setCount(jsonObject.optInt("auth"));
                    component.setUrl(jsonObject.optString("assetID")); // 唯一ID
                    component.setLabel(jsonObject.optString("detail"));
                    component.setRating(jsonObject.optString("videoType"));
                    component.setDescription(jsonObject.optString("contentType"));
                    component.setTag(jsonObject.optString("director")); // 导演
                    component.setScore(jsonObject.optString("actor"));
                    component.setLanguage(jsonObject.optString("year"));
                    component.setCategory(jsonObject.optString("contentStyle"));
                    component.setYear(jsonObject.optInt("way"));

                    // extraData's episodesTips strings become genres and its episodes strings
                    // become actors, each in array order. parseVideoList copies its items the same
                    // way.
                    if (jsonObject.optJSONObject("extraData") != null) {
                        JSONArray episodesTips = jsonObject.optJSONObject("extraData").optJSONArray("episodesTips");
                        if (episodesTips != null) {
                            int size_tips = episodesTips.length();
                            for (int k = 0; k < size_tips; k++) {
                                component.addGenre(episodesTips.optString(k));
                            }
                        }
                        JSONArray episodes = jsonObject.optJSONObject("extraData").optJSONArray("episodes");
                        if (episodes != null) {
                            int size_episodes = episodes.length();
                            for (int k = 0; k < size_episodes; k++) {
                                component.addActor(episodes.optString(k)); // 剧集
                            }
                        }
                    }

                    mShelf.addSecondaryItem(component);
                }
            }


            JSONArray searchResult = body.optJSONArray("searchResult");
            if (searchResult != null) {
                int length = searchResult.length();
                for (int i = 0; i < length; i++) {
                    JSONObject hitObject = searchResult.optJSONObject(i);
                    // Non-object hits are skipped, so one bad entry does not lose the rest.
                    if (hitObject == null) continue;

                    ShelfItem component = new ShelfItem();

                    component.setId(hitObject.optString("name")); // 影片名称

                    if (hitObject.optJSONObject("pics") != null) {
                        ProgramNames programName = new ProgramNames();
                        programName.setAlias(hitObject.optJSONObject("pics").optString("lowResolutionH"));//海报横图(LOW_RESOLUTION_H)
                        programName.setSubtitle(hitObject.optJSONObject("pics").optString("lowResolutionV"));//海报竖图(LOW_RESOLUTION_V)
                        programName.setEnglishName(hitObject.optJSONObject("pics").optString("highResolutionV"));//海报竖图(HIGH_RESOLUTION_V)
                        programName.setChineseName(hitObject.optJSONObject("pics").optString("highResolutionH"));//海报横图(HIGH_RESOLUTION_H)
                        programName.setDisplayName(hitObject.optJSONObject("pics").optString("gkResolution1"));
                        component.setPlayer(programName);
                    }
                    component.setTitle(hitObject.optString("programType"));
                    component.setCover(hitObject.optString("pID")); // 正片ID
                    component.setPosterUrl(hitObject.optString("publishTime")); // 发布时间
                    component.setSubtitle(hitObject.optString("action"));
                    // Hits read duration, mediaSize (stored as a note string) and tip. They do not
                    // read the updateEP, updateV, director, actor, year, contentStyle or extraData
                    // keys used for character results.
                    component.setDuration(hitObject.optString("duration"));

                    component.setType(hitObject.optString("score")); // 分数
                    component.setCount(hitObject.optInt("auth"));
                    component.setUrl(hitObject.optString("assetID")); // 唯一ID
                    component.setLabel(hitObject.optString("detail"));
                    component.setRating(hitObject.optString("videoType"));
                    component.setDescription(hitObject.optString("contentType"));
                    component.setNote(hitObject.optString("mediaSize"));
                    component.setYear(hitObject.optInt("way"));

                    // tip's code goes to link and its msg to extra.
                    if (hitObject.optJSONObject("tip") != null) {
                        component.setLink(hitObject.optJSONObject("tip").optString("code"));
                        component.setExtra(hitObject.optJSONObject("tip").optString("msg"));
                    }

                    mShelf.addPrimaryItem(component);
                }
            }

            return mShelf;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }


    /**
     * Parses a content detail response with content, playBill, urlInfo, auth and mediaFiles parts
     * into one VideoDetailBean. Each part is optional. Where a part exists, some booleans are read
     * with getBoolean, which throws when the key is missing or not convertible. That throw lands
     * in the catch, and the method returns null.
     */
    public static VideoDetailBean parseContentDetail(String jsonString) {
        try {
            JSONObject object = new JSONObject(jsonString);
            int code = object.optInt("code");
            if (code != 200) return null;

            JSONObject body = object.optJSONObject("body");
            if (body == null) return null;

            VideoDetailBean video = new VideoDetailBean();

            JSONObject contentObject = body.optJSONObject("content");
            if (contentObject != null) {
                video.setTitle(contentObject.optString("contId")); // 内容Id
                video.setSubtitle(contentObject.optString("contName")); // 内容名称

                video.setGenre(contentObject.optString("prdPackageId")); // 产品包id

                // Unlike optBoolean, getBoolean throws JSONException when needAuth is absent or
                // not a boolean. A content object without it makes the whole parse return null.
                video.setFree(contentObject.getBoolean("needAuth"));
                video.setPlayCount(contentObject.optInt("titleValue")); // 当前集数
                video.setTotalCount(contentObject.optInt("endValue")); // 总集数

                // duration is read as a long and stored as publishTime. It is 0 when missing.
                video.setPublishTime(contentObject.optLong("duration")); // 影片时长
                video.setArea(contentObject.optString("productIds"));

                video.setCover(contentObject.optString("contentLevel"));
            }
            JSONObject playbillObject = body.optJSONObject("playBill");

            if (playbillObject != null) {
                // playBill's sTime, eTime and playName go to shareUrl, playUrl and language.
                video.setShareUrl(playbillObject.optString("sTime")); // 播放开始时间
                video.setPlayUrl(playbillObject.optString("eTime"));  // 播放结束时间
                video.setLanguage(playbillObject.optString("playName")); // 节目名字
            }

            JSONObject urlInfoObject = body.optJSONObject("urlInfo");

            if (urlInfoObject != null) {
                // urlInfo fills mostly numeric fields through optInt, which default to 0. url goes
                // to actors, and needClothHat goes through optBoolean to live.
                video.setSummary(urlInfoObject.optString("urlType"));
                video.setMaxEpisode(urlInfoObject.optInt("usageCode"));
                video.setCurrentEpisode(urlInfoObject.optInt("mediaType"));  // 片源格式

                video.setCategory(urlInfoObject.optString("mediaSize")); // 片源大小
                video.setQuality(urlInfoObject.optInt("codeRate"));
                video.setDirector(urlInfoObject.optString("rateDesc"));  // 码率说明

                video.setAgeRating(urlInfoObject.optInt("rateType"));  // 码率类型
                video.setActors(urlInfoObject.optString("url")); // 播放地址
                video.setLive(urlInfoObject.optBoolean("needClothHat"));
            }

            JSONObject gradeBeanObject = body.optJSONObject("auth");
            if (gradeBeanObject != null) {
                // logined is also read with getBoolean, so an auth object without it fails the
                // whole parse.
                video.setVip(gradeBeanObject.getBoolean("logined")); // 是否登录
                video.setContentId(gradeBeanObject.optString("authResult")); // 鉴权结果
                video.setYear(gradeBeanObject.optString("member"));
                video.setTag(gradeBeanObject.optString("benefites"));
            }
            JSONArray mediaFiles = body.optJSONArray("mediaFiles");

            if (mediaFiles != null) {
                int size_episodes = mediaFiles.length();
                for (int k = 0; k < size_episodes; k++) {
                    // One StreamBean is made per mediaFiles entry. needAuth again uses getBoolean,
                    // and a non-object entry throws; either case returns null for the whole
                    // detail.
                    StreamBean episodesBean = new StreamBean();
                    episodesBean.setWidth(mediaFiles.optJSONObject(k).optInt("usageCode"));
                    episodesBean.setHeight(mediaFiles.optJSONObject(k).optInt("mediaType"));  // 片源格式
                    episodesBean.setBitrate(mediaFiles.optJSONObject(k).optInt("codeRate"));
                    episodesBean.setCodec(mediaFiles.optJSONObject(k).optString("rateDesc"));
                    episodesBean.setDrm(mediaFiles.optJSONObject(k).getBoolean("needAuth"));
                    episodesBean.setFps(mediaFiles.optJSONObject(k).optInt("rateType"));

                    video.addEpisode(episodesBean);
                }
            }

            return video;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Returns the server message for a failed response. For example, code 500 with message "x"
     * gives "x". A missing code reads as 0 and also counts as a failure. Code 200, a missing
     * message, or input that cannot be parsed all give an empty string.
     */
    public static String parseErrorMessage(String jsonString) {
        try {
            JSONObject object = new JSONObject(jsonString);
            int code = object.optInt("code");
            if (code != 200) {
                return object.optString("message", "");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }


    /**
     * Parses a schedule into a ProgramSchedule of days, each holding its items in array order. It
     * returns the schedule only when body.program is a non-empty array. A non-200 code, an empty
     * or missing program array, or any exception gives null.
     */
    public static ProgramSchedule parseProgramSchedule(String jsonString) {
        try {
            JSONObject jsonObject = new JSONObject(jsonString);
            int code = jsonObject.optInt("code");
            if (code != 200) return null;

            ProgramSchedule info = new ProgramSchedule();

            JSONObject object = jsonObject.optJSONObject("body");
            // body is used here without a null check. A missing body throws on optJSONArray, and
            // the catch returns null.
            JSONArray groups = object.optJSONArray("program");
            if (groups != null && groups.length() > 0) {
                int size_groups = groups.length();
                ProgramSchedule.ProgramDay group = null;
                for (int i = 0; i < size_groups; i++) {
                    // group is a new object on each pass, so every day added is separate.
                    group = new ProgramSchedule.ProgramDay();
                    JSONObject jsonGroup = groups.optJSONObject(i);
                    // programName is stored as the day's date.
                    group.setDate(jsonGroup.optString("programName"));
                    JSONArray items = jsonGroup.optJSONArray("content");
                    if (items != null && items.length() > 0) {
                        int size_items = items.length();
                        for (int j = 0; j < size_items; j++) {
                            JSONObject jsonItem = items.optJSONObject(j);

                            ProgramSchedule.ProgramItem item = new ProgramSchedule.ProgramItem();
                            // Item keys go to setters with different names: contId to title,
                            // contName to content, endHours to image, endTime to channelCode, pID
                            // to id and sequence to displayCode.
                            item.setTitle(jsonItem.optString("contId")); // 内容ID
                            item.setContent(jsonItem.optString("contName"));
                            item.setImage(jsonItem.optString("endHours"));
                            item.setChannelCode(jsonItem.optString("endTime"));
                            item.setId(jsonItem.optString("pID")); // 正片ID
                            item.setDisplayCode(jsonItem.optString("sequence")); // 序号
                            item.setStartTime(jsonItem.optString("startHours"));
                            item.setEndTime(jsonItem.optString("startTime"));
                            // status is 0 when missing.
                            item.setState(jsonItem.optInt("status")); // 播放状态

                            group.addItem(item);
                        }
                    }
                    // A day with no content is still added, with no items.
                    info.addDay(group);

                }
                return info;
            }
        } catch (Exception e) {
            e.printStackTrace();

            MGLog.e("parser", "e=" + e.toString());
        }
        return null;
    }


    /**
     * Parses body.data into a list of AdBean, one per object entry, in array order. Non-object
     * entries are skipped. A non-200 code, a missing body or data array, or any exception gives
     * null, while an empty data array gives an empty list.
     */
    public static List<AdBean> parseProgramList(String jsonString) {
        {
            try {
                JSONObject jsonObject = new JSONObject(jsonString);
                int code = jsonObject.optInt("code");
                if (code != 200) return null;

                JSONObject body = jsonObject.optJSONObject("body");
                if (body == null) return null;

                JSONArray groups = body.optJSONArray("data");
                if (groups == null) return null;

                List<AdBean> mList = new ArrayList<>();

                int size_groups = groups.length();

                for (int i = 0; i < size_groups; i++) {
                    JSONObject programObject = groups.optJSONObject(i);

                    if (programObject != null) {
                        AdBean info = new AdBean();
                        info.setTitle(programObject.optString("name")); // 影片名称
                        if (programObject.optJSONObject("pics") != null) {
                            ProgramNames programName = new ProgramNames();
                            programName.setAlias(programObject.optJSONObject("pics").optString("lowResolutionH"));//海报横图(LOW_RESOLUTION_H)
                            programName.setSubtitle(programObject.optJSONObject("pics").optString("lowResolutionV"));//海报竖图(LOW_RESOLUTION_V)
                            programName.setEnglishName(programObject.optJSONObject("pics").optString("highResolutionV"));//海报竖图(HIGH_RESOLUTION_V)
                            programName.setChineseName(programObject.optJSONObject("pics").optString("highResolutionH"));//海报横图(HIGH_RESOLUTION_H)
                            programName.setDisplayName(programObject.optJSONObject("pics").optString("gkResolution1"));
                            info.setPlayInfo(programName);
                        }
                        // programType and programTypeV2 fill adId and adType. The remaining keys
                        // each go to one string setter and are empty when absent.
                        info.setAdId(programObject.optString("programType"));
                        info.setAdType(programObject.optString("programTypeV2"));
                        info.setSubtitle(programObject.optString("pID")); // 正片ID
                        info.setIconUrl(programObject.optString("publishTime")); // 发布时间
                        info.setDownloadUrl(programObject.optString("action"));
                        info.setImageUrl(programObject.optString("duration"));
                        info.setDescription(programObject.optString("score")); // 分数
                        info.setAppName(programObject.optString("auth"));
                        info.setPackageName(programObject.optString("assetID")); // 唯一ID
                        info.setPosition(programObject.optString("detail"));
                        info.setClickUrl(programObject.optString("videoType"));
                        info.setLabel(programObject.optString("author"));
                        info.setTrackUrl(programObject.optString("contentType"));
                        info.setTag(programObject.optString("contentStyle")); // 内容分类
                        info.setLogoUrl(programObject.optString("mediaSize"));
                        info.setDeepLink(programObject.optString("way"));

                        mList.add(info);
                    }
                }

                // Skipped entries mean the list can be shorter than the data array.
                return mList;
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }
    }


    /**
     * Parses body.datas into a list of ChapterBean using the same field mapping as the episode
     * list in parseProgramDetail. A missing datas array returns null, and an empty one returns an
     * empty list. A non-object entry throws, so one bad entry makes the whole call return null.
     */
    public static List<ChapterBean> parseProgramItems(String jsonString) {
        try {
            JSONObject jsonObject = new JSONObject(jsonString);
            int code = jsonObject.optInt("code");
            if (code != 200) return null;

            JSONObject object = jsonObject.optJSONObject("body");
            if (object == null) return null;

            JSONArray dataArray = object.optJSONArray("datas");
            if (dataArray == null) return null;

            List<ChapterBean> mList = new ArrayList<>();

            int dataCount = dataArray.length();
            for (int i = 0; i < dataCount; i++) {
                JSONObject obj = dataArray.optJSONObject(i);

                ChapterBean item = new ChapterBean();
                // pID goes to title, name to url and duration to cover. tip's code and msg, when
                // present, go to duration and orderNo.
                item.setTitle(obj.optString("pID"));  // 正片ID
                item.setUrl(obj.optString("name"));  // 片名
                item.setCover(obj.optString("duration"));  // 时长
                item.setTitle(obj.optString("pID"));  // 正片ID
                if (obj.optJSONObject("tip") != null) {
                    item.setDuration(obj.optJSONObject("tip").optString("code"));
                    item.setOrderNo(obj.optJSONObject("tip").optString("msg"));
                }

                if (obj.optJSONObject("pics") != null) {
                    ProgramNames programName = new ProgramNames();
                    programName.setAlias(obj.optJSONObject("pics").optString("lowResolutionH")); // 海报横图(LOW_RESOLUTION_H)
                    programName.setSubtitle(obj.optJSONObject("pics").optString("lowResolutionV")); // 海报竖图(LOW_RESOLUTION_V)
                    programName.setEnglishName(obj.optJSONObject("pics").optString("highResolutionV")); // 海报竖图(HIGH_RESOLUTION_V)
                    programName.setChineseName(obj.optJSONObject("pics").optString("highResolutionH")); // 海报横图(HIGH_RESOLUTION_H)
                    programName.setDisplayName(obj.optJSONObject("pics").optString("gkResolution1"));
                    item.setPlayInfo(programName);
                }

                mList.add(item);
            }

            return mList;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * Parses a live listing into ChannelData: channel categories from liveList, programs from
     * dataList, and the current id from nowVomsId. Non-object entries in either array are skipped.
     * A non-200 code, a missing body or any exception gives null.
     */
    public static ChannelData parseLiveList(String jsonString) {
        try {
            JSONObject object = new JSONObject(jsonString);
            int code = object.optInt("code");
            if (code != 200) return null;

            ChannelData mResults = new ChannelData();
            JSONObject body = object.optJSONObject("body");
            if (body == null) return null;

            JSONArray liveList = body.optJSONArray("liveList");
            if (liveList != null) {
                int liveCount = liveList.length();

                ChannelData.Category data = null;
                for (int i = 0; i < liveCount; i++) {
                    JSONObject jsonObject = liveList.optJSONObject(i);
                    if (jsonObject == null) continue;

                    data = new ChannelData.Category();
                    data.setName(jsonObject.optString("name"));
                    // name and vomsID become the category's name and key.
                    data.setKey(jsonObject.optString("vomsID"));

                    mResults.addCategory(data);
                }
            }

            JSONArray dataList = body.optJSONArray("dataList");
            if (dataList != null) {
                int length = dataList.length();

                ChannelData.Program data = null;
                for (int i = 0; i < length; i++) {
                    JSONObject jsonObject = dataList.optJSONObject(i);

                    if (jsonObject == null) continue;

                    data = new ChannelData.Program();
                    data.setTitle(jsonObject.optString("name"));
                    data.setId(jsonObject.optString("pID"));
                    // videoType goes to remark and nowPlaying to content. startTime and endTime
                    // are kept as strings without parsing.
                    data.setRemark(jsonObject.optString("videoType"));
                    data.setContent(jsonObject.optString("nowPlaying"));
                    data.setStartTime(jsonObject.optString("startTime"));
                    data.setEndTime(jsonObject.optString("endTime"));

                    if (jsonObject.optJSONObject("pics") != null) {
                        ProgramNames programName = new ProgramNames();
                        programName.setAlias(jsonObject.optJSONObject("pics").optString("lowResolutionH"));//海报横图(LOW_RESOLUTION_H)
                        programName.setSubtitle(jsonObject.optJSONObject("pics").optString("lowResolutionV"));//海报竖图(LOW_RESOLUTION_V)
                        programName.setEnglishName(jsonObject.optJSONObject("pics").optString("highResolutionV"));//海报竖图(HIGH_RESOLUTION_V)
                        programName.setChineseName(jsonObject.optJSONObject("pics").optString("highResolutionH"));//海报横图(HIGH_RESOLUTION_H)
                        programName.setDisplayName(jsonObject.optJSONObject("pics").optString("gkResolution1"));
                        // Images are set only when pics is an object.
                        data.setImages(programName);
                    }

                    mResults.addProgram(data);
                }
            }

            // When nowVomsId is absent, optString returns an empty string, so the tip is empty.
            String nowVomsId = body.optString("nowVomsId");
            mResults.setTip(nowVomsId);

            return mResults;
        } catch (Exception e) {
            e.printStackTrace();

            MGLog.e("parser", "e=" + e.toString());
        }
        return null;
    }

    /**
     * 获取返回结果的状态码,若出错,则返回空字符串
     */
    public static String parseResultCode(String jsonObject) {
        // Unlike the code-200 parsers, this method reads result.resultCode, the same path
        // parsePlayInfo checks for SUCCESS, and does not look at a top-level code.
        try {
            JSONObject object = new JSONObject(jsonObject);
            JSONObject resultObject = object.optJSONObject("result");
            if (resultObject != null) {
                String code = resultObject.optString("resultCode");
                // An empty code falls through to the same empty return as an error. An empty
                // result therefore means either no code or a failure.
                if (!TextUtils.isEmpty(code)) {
                    return code;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();

            MGLog.e("parser", "e=" + e.toString());
        }
        return "";
    }

    /**
     * Returns body converted by JsonMapUtils.toMap when the code is 200 and body is an object.
     * Otherwise, or on any exception, it returns null.
     */
    public static Map<String, String> parseStringMap(String jsonString) {
        try {
            JSONObject object = new JSONObject(jsonString);
            int code = object.optInt("code");
            if (code == 200) {

                JSONObject body = object.optJSONObject("body");
                if (body != null) {
                    return JsonMapUtils.toMap(body);
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }


    /**
     * Parses body.data into an ItemCollection of ShelfItem, using the same mapping as character
     * results in parseSearchResult. It returns null on a non-200 code, a missing body or data
     * array, or any exception, including one from a non-object entry. An empty data array gives an
     * empty collection.
     */
    public static ItemCollection parseVideoList(String jsonString) {

        try {
            JSONObject jsonObject = new JSONObject(jsonString);
            int code = jsonObject.optInt("code");
            if (code != 200) return null;

            ItemCollection mResults = new ItemCollection();
            JSONObject body = jsonObject.optJSONObject("body");

            // When body is missing, this block is skipped and the method falls through to return
            // null.
            if (body != null) {
                JSONArray jsonArray = body.optJSONArray("data");
                if (jsonArray == null) return null;

                int size = jsonArray.length();

                ShelfItem component = null;
                for (int i = 0; i < size; i++) {
                    JSONObject programObject = jsonArray.optJSONObject(i);

                    // component is a new object on each pass, so every added item is distinct.
                    component = new ShelfItem();

                    component.setId(programObject.optString("name")); // 影片名称

                    if (programObject.optJSONObject("pics") != null) {
                        ProgramNames programName = new ProgramNames();
                        programName.setAlias(programObject.optJSONObject("pics").optString("lowResolutionH"));//海报横图(LOW_RESOLUTION_H)
                        programName.setSubtitle(programObject.optJSONObject("pics").optString("lowResolutionV"));//海报竖图(LOW_RESOLUTION_V)
                        programName.setEnglishName(programObject.optJSONObject("pics").optString("highResolutionV"));//海报竖图(HIGH_RESOLUTION_V)
                        programName.setChineseName(programObject.optJSONObject("pics").optString("highResolutionH"));//海报横图(HIGH_RESOLUTION_H)
                        programName.setDisplayName(programObject.optJSONObject("pics").optString("gkResolution1"));
                        component.setPlayer(programName);
                    }
                    component.setTitle(programObject.optString("programType"));
                    component.setCover(programObject.optString("pID")); // 正片ID
                    component.setPosterUrl(programObject.optString("publishTime")); // 发布时间
                    component.setSubtitle(programObject.optString("action"));
                    component.setBadge(programObject.optString("updateEP"));
                    component.setDirector(programObject.optString("updateV"));
                    component.setType(programObject.optString("score")); // 分数
                    component.setCount(programObject.optInt("auth"));
                    component.setUrl(programObject.optString("assetID")); // 唯一ID
                    component.setLabel(programObject.optString("detail"));
                    component.setRating(programObject.optString("videoType"));
                    component.setDescription(programObject.optString("contentType"));
                    component.setTag(programObject.optString("director")); // 导演
                    component.setScore(programObject.optString("actor"));
                    component.setLanguage(programObject.optString("year"));
                    component.setCategory(programObject.optString("contentStyle"));
                    component.setYear(programObject.optInt("way"));


                    if (programObject.optJSONObject("extraData") != null) {

                        JSONArray episodesTips = programObject.optJSONObject("extraData").optJSONArray("episodesTips");

                        if (episodesTips != null) {
                            int size_tips = episodesTips.length();
                            for (int k = 0; k < size_tips; k++) {
                                component.addGenre(episodesTips.optString(k));
                            }
                        }

                        JSONArray episodes = programObject.optJSONObject("extraData").optJSONArray("episodes");
                        if (episodes != null) {
                            int size_episodes = episodes.length();
                            for (int k = 0; k < size_episodes; k++) {
                                component.addActor(episodes.optString(k)); // 剧集
                            }
                        }
                    }

                    mResults.addItem(component);
                }
                return mResults;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }


    /**
     * Parses body.dataMap into a map of PlaybackBean, keyed by what getStreamUrl returns;
     * setStreamUrl is given userId. It returns null on a non-200 code, a missing dataMap array or
     * any exception. An empty array gives an empty map.
     */
    public static Map<String, PlaybackBean> parseUserProfiles(String json) {

        try {
            JSONObject object = new JSONObject(json);
            int code = object.optInt("code");
            if (code != 200) return null;

            // body is dereferenced without a check, so a missing body throws and the catch returns
            // null.
            JSONArray users = object.optJSONObject("body").optJSONArray("dataMap");
            if (users != null) {
                Map<String, PlaybackBean> mListMap = new HashMap<>();

                int size = users.length();
                JSONObject jsonObject;
                for (int i = 0; i < size; i++) {

                    jsonObject = users.optJSONObject(i);
                    if (jsonObject != null) {

                        PlaybackBean data = new PlaybackBean();

                        // Several keys are stored as JSONObject through optJSONObject. The value
                        // is null when the key is absent or holds a non-object, such as a plain
                        // string.
                        data.setDefinition(jsonObject.optJSONObject("starSign"));
                        data.setBitrate(jsonObject.optJSONObject("education"));
                        data.setVersion(jsonObject.optString("signStatus"));
                        data.setPlayType(jsonObject.optString("sign"));
                        data.setCodec(jsonObject.optString("ageAfter"));
                        data.setBitrate(jsonObject.optJSONObject("education"));
                        data.setDecoder(jsonObject.optJSONObject("provice"));
                        data.setProtocol(jsonObject.optJSONObject("email"));
                        data.setFormat(jsonObject.optJSONObject("height"));
                        data.setAudioUrl(jsonObject.optString("area"));
                        data.setCdn(jsonObject.optJSONObject("profession"));
                        data.setUserId(jsonObject.optString("registTime"));
                        data.setHeaders(jsonObject.optJSONObject("address"));
                        data.setSign(jsonObject.optJSONObject("miguvideopictures"));
                        data.setToken(jsonObject.optJSONObject("album"));
                        data.setMediaType(jsonObject.optString("memberLevel"));
                        // sex, userInfoId and age are read with optInt and are 0 when missing.
                        data.setHeight(jsonObject.optInt("sex"));
                        data.setSessionId(jsonObject.optString("mobile"));
                        data.setSubtitleUrl(jsonObject.optString("birth"));
                        data.setCoverUrl(jsonObject.optString("collection"));
                        data.setStreamUrl(jsonObject.optString("userId"));
                        data.setSourceUrl(jsonObject.optString("picture"));
                        data.setDuration(jsonObject.optInt("userInfoId"));
                        data.setContentId(jsonObject.optString("snameStatus"));
                        data.setRateType(jsonObject.optString("footprint"));
                        data.setDrm(jsonObject.optJSONObject("hobbies"));
                        data.setWatermark(jsonObject.optString("sname"));
                        data.setExpireTime(jsonObject.optString("pictureType"));
                        data.setWidth(jsonObject.optInt("age"));

                        // HashMap.put replaces an earlier entry with the same key. When two users
                        // yield the same key, only the later one in the array is kept.
                        mListMap.put(data.getStreamUrl(), data);
                    }
                }

                return mListMap;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
