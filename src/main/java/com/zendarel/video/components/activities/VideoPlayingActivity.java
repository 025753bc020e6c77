package com.zendarel.video.components.activities;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.LinearLayout;

import com.zendarel.video.components.PlayerConfig;
import com.zendarel.video.components.R;
import com.zendarel.video.components.widgets.MGSVDescriptionSection;
import com.zendarel.video.components.widgets.MGSVEpisodeSection;
import com.zendarel.video.components.widgets.MGSVLiveSection;
import com.zendarel.video.components.widgets.MGSVRecommendSection;
import com.zendarel.video.components.widgets.MGSVStarSection;
import com.zendarel.video.components.widgets.MGSVTrailerSection;
import com.zendarel.video.components.widgets.api.VideoApiClient;
import com.zendarel.video.components.widgets.bean.ChapterBean;
import com.zendarel.video.components.widgets.bean.GroupBean;
import com.zendarel.video.components.widgets.bean.ProgramBean;
import com.zendarel.video.components.widgets.bean.RecommendBean;
import com.zendarel.video.components.widgets.bean.SubjectListBean;
import com.zendarel.video.components.widgets.bean.VideoDetailBean;
import com.zendarel.video.components.widgets.bean.parser.ResponseParser;
import com.zendarel.video.mgsv_palyer_sdk.constant.MGSVViewClickEvents;
import com.zendarel.video.mgsv_palyer_sdk.player.MGSVBaseIxveVik;
import com.zendarel.video.mgsv_palyer_sdk.player.MGSVPlayingWidgetListener;
import com.zendarel.video.mgsv_palyer_sdk.tools.CommonUtils;
import com.zendarel.video.mgsv_palyer_sdk.tools.ResultCallback;
import com.zendarel.video.mgsv_palyer_sdk.widgets.MGSVPlayingWidget;
import com.zendarel.video.mgsv_palyer_sdk.widgets.api.ConfigStore;

import java.util.Map;

/**
 * The detail page of a programme (JumpHelper, JUMP_DETAIL_PAGE): the player on top, then the
 * programme's sections - description, episodes, cast, trailers and recommendations, or the live
 * schedule for a live programme. Extras: programId (the content to play), pageID, videoType,
 * programFullScreen, programPos.
 */
public class VideoPlayingActivity extends MGSVVideoBaseActivity {
    private MGSVPlayingWidget playingWidget;
    private LinearLayout sections;
    private String programId;
    private MGSVEpisodeSection episodeSection;

    private final MGSVPlayingWidgetListener playerListener = new MGSVPlayingWidgetListener() {
        @Override
        public void onWidgetCreated(MGSVPlayingWidget widget) {
            widget.resumePlayback();
        }

        @Override
        public boolean onWidgetTouch(MGSVPlayingWidget widget, int what, int extra) {
            CommonUtils.showTextToastAligned(getApplicationContext(), getString(R.string.playing_error), false, true);
            return false;
        }

        @Override
        public void onWidgetProgress(MGSVPlayingWidget widget, int completionType) {
        }

        @Override
        public boolean onWidgetDrag(MGSVPlayingWidget widget, int what, int extra) {
            return false;
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PlayerConfig.loadConfigFromManifest(this);
        setContentView(R.layout.mgsv_activity_video_playing);
        playingWidget = (MGSVPlayingWidget) findViewById(R.id.video_playing_widget);
        sections = (LinearLayout) findViewById(R.id.video_playing_sections);
        programId = getIntent().getStringExtra("programId");
        MGSVBaseIxveVik.VideoType videoType = (MGSVBaseIxveVik.VideoType) getIntent().getSerializableExtra("videoType");
        playingWidget.initPlayer(this, videoType != null ? videoType : MGSVBaseIxveVik.VideoType.NORMAL,
                ConfigStore.getConfigKey(this), ConfigStore.getConfigVersion(this), playerListener, this);
        playingWidget.setFullScreen(getIntent().getBooleanExtra("programFullScreen", false));
        loadProgram();
        play(programId);
    }

    /** The programme's detail builds the sections below the player. */
    private void loadProgram() {
        VideoApiClient.getInstance(this).fetchContent(programId, new ResultCallback() {
            @Override
            public void onPlayUrlLoaded(String content) {
                ProgramBean program = ResponseParser.parseProgramDetail(content);
                if (program != null && !isFinishing()) {
                    showProgram(program);
                }
            }

            @Override
            public void onPlayUrlError(String errorMsg) {
                CommonUtils.showTextToast(getApplicationContext(), getString(R.string.loading_error_text), false);
            }
        });
    }

    private void showProgram(ProgramBean program) {
        playingWidget.setVideoTitle(program.getProgramName());
        MGSVDescriptionSection description = new MGSVDescriptionSection(this);
        description.setData(program);
        sections.addView(description);
        if (program.getEpisodes() != null && program.getEpisodes().size() > 1) {
            GroupBean group = new GroupBean();
            group.setGroupName(program.getProgramName());
            for (ChapterBean chapter : program.getEpisodes()) {
                group.addChapter(chapter);
            }
            episodeSection = new MGSVEpisodeSection(this);
            episodeSection.setEpisodeData(group, programId, program.getProgramName(), this);
            sections.addView(episodeSection);
        }
        if (program.getRecommendList() != null && !program.getRecommendList().isEmpty()) {
            SubjectListBean cast = new SubjectListBean();
            for (RecommendBean star : program.getRecommendList()) {
                cast.addSubject(star);
            }
            MGSVStarSection starSection = new MGSVStarSection(this);
            starSection.setData(cast);
            sections.addView(starSection);
        }
        MGSVTrailerSection trailers = new MGSVTrailerSection(this);
        trailers.loadTrailers(program, programId, getString(R.string.trailer_section_title));
        sections.addView(trailers);
        MGSVRecommendSection recommend = new MGSVRecommendSection(this, 3);
        recommend.loadRecommend(program, "detail", getString(R.string.recommend_section_title), true);
        sections.addView(recommend);
    }

    /** Fetches the content's play url and plays it; a live content adds its schedule. */
    private void play(final String contentId) {
        if (TextUtils.isEmpty(contentId)) {
            return;
        }
        VideoApiClient.getInstance(this).requestRateUrl(contentId, false, false, false, 2, new ResultCallback() {
            @Override
            public void onPlayUrlLoaded(String content) {
                VideoDetailBean detail = ResponseParser.parseContentDetail(content);
                if (detail == null || isFinishing()) {
                    return;
                }
                playingWidget.setVideoPath(detail.getActors());
                if (detail.getLive() && findViewById(R.id.video_playing_live_section) == null) {
                    MGSVLiveSection live = new MGSVLiveSection(VideoPlayingActivity.this, VideoPlayingActivity.this, playingWidget);
                    live.setId(R.id.video_playing_live_section);
                    live.setData(contentId);
                    sections.addView(live, 0);
                }
            }

            @Override
            public void onPlayUrlError(String errorMsg) {
                CommonUtils.showTextToastAligned(getApplicationContext(), getString(R.string.playing_error), false, true);
            }
        });
    }

    @Override
    public void onViewClick(MGSVViewClickEvents event, Map<String, Object> properties) {
        if (event == MGSVViewClickEvents.MSGV_EPISODE_ITEM_CLICK_LIST && properties != null
                && properties.get("MGSVContentInfoDataBean") instanceof ChapterBean) {
            ChapterBean chapter = (ChapterBean) properties.get("MGSVContentInfoDataBean");
            if (episodeSection != null) {
                episodeSection.setCurrentPlay(chapter.getTitle());
            }
            play(chapter.getTitle());
            return;
        }
        super.onViewClick(event, properties);
    }

    @Override
    protected void onResume() {
        super.onResume();
        playingWidget.resumePlayback();
    }

    @Override
    protected void onPause() {
        super.onPause();
        playingWidget.pausePlayback();
    }

    @Override
    protected void onDestroy() {
        playingWidget.stopPlayer();
        super.onDestroy();
    }
}
