/*
 * Builds a vertical feed view that loads a page of sections, turns them into rows, appends
 * native-ad and recommended-video rows, and plays one row inline or in a full-screen popup.
 * Request callbacks post numbered messages to WidgetHandler, which runs each next step. A page
 * load (1) leads to section loading chained one by one (4, 5), then ads, a feed request (7) and
 * feed rows (8). All rows live in the items list backing feedAdapter. Playback is tracked by
 * playingItemView and playingPosition, and an orientation listener plus ShowPopupTask move the
 * player in and out of full screen.
 */
package com.zendarel.video.components.widgets;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.database.ContentObserver;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.OrientationEventListener;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.OvershootInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.valrerex.xlncz.javadish.MGLogUtil.MGLog;

import com.zendarel.MIGUAdError;
import com.zendarel.MIGUNativeAdDataRef;
import com.zendarel.NativeAdListener;
import com.zendarel.bussiness.nativead.MIGUNativeVideoAdDataRef;
import com.zendarel.mgsv.sdk.download.AppDownloader;
import com.zendarel.video.components.PlayerConfig;
import com.zendarel.video.components.R;
import com.zendarel.video.components.constants.ComponentTypes;
import com.zendarel.video.components.event.EventDispatcher;
import com.zendarel.video.components.event.EventHandler;
import com.zendarel.video.components.refresh.callbacks.OnRefreshListener;
import com.zendarel.video.components.refresh.callbacks.OnScrollEndListener;
import com.zendarel.video.components.refresh.recyclerview.LRecyclerView;
import com.zendarel.video.components.refresh.recyclerview.WrapperAdapter;
import com.zendarel.video.components.widgets.adapter.RecommendFeedAdapter;
import com.zendarel.video.components.widgets.adapter.ScaleAlphaAnimationAdapter;
import com.zendarel.video.components.widgets.api.VideoApiClient;
import com.zendarel.video.components.widgets.bean.AdBean;
import com.zendarel.video.components.widgets.bean.PlaybackBean;
import com.zendarel.video.components.widgets.bean.feed.Category;
import com.zendarel.video.components.widgets.bean.feed.Item;
import com.zendarel.video.components.widgets.bean.feed.PlayInfo;
import com.zendarel.video.components.widgets.bean.feed.ResourceGroup;
import com.zendarel.video.components.widgets.bean.parser.ResponseParser;
import com.zendarel.video.components.widgets.bean.feed.Section;
import com.zendarel.video.components.widgets.bean.feed.SectionCollection;
import com.zendarel.video.mgsv_palyer_sdk.constant.MgsvConfig;
import com.zendarel.video.mgsv_palyer_sdk.mgad.AdRequester;
import com.zendarel.video.mgsv_palyer_sdk.mgsvSqm.SqmReporter;
import com.zendarel.video.mgsv_palyer_sdk.tools.CommonUtils;
import com.zendarel.video.mgsv_palyer_sdk.tools.Logger;
import com.zendarel.video.mgsv_palyer_sdk.tools.OrderManager;
import com.zendarel.video.mgsv_palyer_sdk.tools.PreferenceUtil;
import com.zendarel.video.mgsv_palyer_sdk.tools.ResultCallback;
import com.zendarel.video.mgsv_palyer_sdk.widgets.MGSVPlayingWidget;
import com.zendarel.video.mgsv_palyer_sdk.widgets.api.ConfigStore;
import com.zendarel.video.mgsv_palyer_sdk.widgets.base.MGSVBaseLinearLayout;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * <p>文件描述：作为一个组件给别人使用
 *
 * @description 自定义widget<br>
 * */

public class MGSVWidgetsList extends MGSVBaseLinearLayout {
	/**
	 * The type only picks the layout manager in initView. MGSV_LIST_NORMAL gets a plain
	 * LinearLayoutManager; any other type gets one whose canScrollVertically returns false, so the
	 * user cannot scroll the list.
	 */
	public enum MGSVListType {
		MGSV_LIST_NORMAL("NORMAL"), MGSV_LIST_VIDEO("VIDEO_LIST");

		private String typeName;

		private MGSVListType(String type) {
			typeName = type;
		}

		public String getListType() {
			return typeName;
		}
	}

	/**
	 * Starts at 0, which matches neither Configuration.ORIENTATION_PORTRAIT nor
	 * ORIENTATION_LANDSCAPE, so the first real configuration change always reaches setPortrait.
	 */
	private int lastOrientation;
	private boolean isRefreshing = false;
	private MGSVListType listType = MGSVListType.MGSV_LIST_NORMAL;
	/**
	 * playState starts at 0, which matches none of these. onPlayerStart compares it with the
	 * literals 3 and 4, which equal STATE_INACTIVE and STATE_STOPPED.
	 */
	private static int STATE_ACTIVE = 2;
	private static int STATE_INACTIVE = 3;
	private static int STATE_STOPPED = 4;
	private String channelId;
	LRecyclerView recyclerView;

	private RecommendFeedAdapter feedAdapter;
	/**
	 * Shared by reference with feedAdapter. Section, category, ad and feed rows are appended in
	 * load order, and each append is followed by notifyItemInserted at the adapter's item count.
	 */
	private List<PlayInfo> items;
	private RotationObserver rotationObserver;
	View playingItemView;
	/**
	 * -1 means no row is bound. bindPlayingWidget sets it from the view's adapter position, and
	 * refreshData sets it back to -1.
	 */
	int playingPosition = -1;
	Context mContext;

	/**
	 * Handed to feedAdapter only when the first feed batch is handled in handleFeedItems, so
	 * player and click callbacks cannot arrive before any feed rows exist.
	 */
	private RecommendFeedAdapter.FeedListener playerCallback = new RecommendFeedAdapter.FeedListener() {
		// Acts only on the first rendered frame of the playing row. A live video gets
		// setBufferRange with its age rating and 6 in portrait or 7 in landscape, the same values
		// DelayedPlayRunnable uses; a video that is not live is stopped. A missing tag or detail
		// is ignored.
		@Override
		public void onPlayerInfo(MGSVPlayingWidget playerWidget, int what, int extra) {
            if (what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START && playingItemView != null) {
				AdBean playback = (AdBean) playingItemView.getTag();
				if (playback == null || playback.getVideoDetail() == null) {
					return;
				}
				if (playback.getVideoDetail().getLive()) {
					if (isPortraitOrientation()) {
						playerWidget.setBufferRange(playback.getVideoDetail().getAgeRating(), 6);

					} else {
						playerWidget.setBufferRange(playback.getVideoDetail().getAgeRating(), 7);
					}

				} else {
					playerWidget.stopPlayer();
				}
			}
		}

		// landscapeRequested is set before asking for landscape. This stops the orientation
		// listener's upright branch from forcing portrait while the device is still held upright.
		// The flag clears once the sensor reports 230 to 310 degrees.
		@Override
		public void onFullscreenClick() {
			if (context instanceof Activity) {
				landscapeRequested = true;
				((Activity)context).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
			}
		}

		// Sets popupDismissed before dismissing, so the listener's landscape branch will not
		// reopen landscape until the device has been upright again.
		@Override
		public void onBackClick() {
			if (fullScreenPopup != null && fullScreenPopup.isShowing()) {
				popupDismissed = true;
				fullScreenPopup.dismiss();
			}
		}

		// While screenLocked is true, both branches of the orientation listener return before
		// requesting any orientation.
		@Override
		public void onScreenLockChange(boolean isLock) {
			screenLocked = isLock;
		}

		// Resumes the widget unless playState is 3 or 4 (inactive or stopped). A player that
		// becomes ready after onInactive or stopAllPlayback therefore stays paused.
		@Override
		public void onPlayerStart(MGSVPlayingWidget playerWidget) {
			if (playerWidget != null) {
				if (playState == 3) {
					return;
				}
				if (playState == 4) {
					return;
				}

				playerWidget.resumePlayback();
			}
		}

		// The two checks are separate. Inline, the finished row is reset and the next visible
		// playable row starts. In the popup, the widget is reset and the popup's play button is
		// shown to replay the same row.
		@Override
		public void onPlayCompleted() {
			if (playingPosition >= 0 && (fullScreenPopup == null || !fullScreenPopup.isShowing())) {
				resetPlayingItem();
				playNextVideo();
			}
			if (fullScreenPopup != null && fullScreenPopup.isShowing()) {
				MGSVPlayingWidget widget = (MGSVPlayingWidget) fullScreenPopup.getContentView().findViewById(R.id.recommend_feed_playing_widget);
				if (widget != null) {
					widget.resetPlayer();
				}
				ImageView resetIcon = (ImageView) fullScreenPopup.getContentView().findViewById(R.id.recommend_feed_play_btn);
				if (resetIcon != null) {
					resetIcon.setVisibility(View.VISIBLE);
					// The click goes through playItemView, which rebinds the remembered row
					// through bindPlayingWidget.
					resetIcon.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View view) {
							playItemView(playingItemView);
						}
					});
				}
			}
		}

		@Override
		public void onItemClick(View view) {
			playItemView(view);
		}
	};

	/**
	 * Created lazily by ShowPopupTask on the first landscape change and reused after that;
	 * stopAllPlayback drops the reference.
	 */
	PopupWindow fullScreenPopup;
	private boolean landscapeRequested = false;
	boolean popupDismissed = false;
	boolean screenLocked = false;
	private WrapperAdapter wrapperAdapter = null;
	private OrientationEventListener orientationListener;
	private SectionCollection listData;
	/**
	 * Caps requestWithRetry at 10 attempts per phone number; setClientPhoneNumber sets it back to
	 * 0.
	 */
	private int retryCount = 0;
	/**
	 * Every request callback reaches the view through this handler. Messages are handled in the
	 * order they were sent, which setDataSuccess relies on.
	 */
	WidgetHandler uiHandler;
	private View loadingView;
	private View errorView;
	/**
	 * Taken from the last item of a section whose last item has quality BIG_PLAY_IMG. Its names
	 * are ad ids cycled by getAdId, its urls go to the ad requester, and its index and total set
	 * ad spacing in handleFeedItems.
	 */
	private ResourceGroup adConfig = null;
	/**
	 * Number of rows present before the first feed batch. Ad spacing is counted only over rows
	 * added after it.
	 */
	private int adOffset = 0;
	private List<MIGUNativeAdDataRef> adDataList = new ArrayList<>();
	/**
	 * Round-robin cursors into adDataList and adConfig names; adFailCount counts empty or failed
	 * ad loads toward the number of ads wanted.
	 */
	private int adIndex = 0;
	private int adFailCount = 0;
	private int adIdIndex = 0;
	/**
	 * items.size() when the latest feed request was made, so it is the first row index of the
	 * current batch. Zero means no feed has been requested yet, which disables scroll auto-play
	 * and load-more.
	 */
	private int feedBaseIndex = 0;
	/**
	 * Counts finished lookups for the current feed batch. There are two: user details and play
	 * counts. A batch is complete at 2, which triggers refreshComplete and allows the next
	 * load-more.
	 */
	private int pendingLoadCount = 0;
	/**
	 * True until the first feed batch is handled. It fixes adOffset and the one-time listener
	 * setup and auto-play.
	 */
	private boolean isFirstLoad = true;
	RecommendFeedAdapter.FeedPlayerViewHolder currentViewHolder;
	private int playState = 0;

	/**
	 * needPullToRefresh is always true here, so both refresh and load-more are enabled. Logging is
	 * turned off and manifest config is read before any view is built.
	 */
	public MGSVWidgetsList(Context context, MGSVListType listType) {
		super(context);
		this.listType = listType;
		Logger.disableLogging();
		PlayerConfig.loadConfigFromManifest(context);
		initView(context, true);
	}

	/**
	 * Returns the title of the section after the one titled item. "" means there are no sections
	 * or item is the last one. If no title matches, nextPos stays 0 and the first section's title
	 * is returned. Example: titles A, B, C; item B gives C, and item C gives "".
	 */
	private String getNextItemId(String item){
		int itemCount = 0;
		int nextPos = 0;
		if (listData.getSections() != null) {
			itemCount = listData.getSections().size();
		}
		if (itemCount == 0) {
			return "";
		}
		for (int i = 0; i < itemCount; i++) {
			if (listData.getSections().get(i).getTitle().equals(item)) {
				nextPos = i + 1;
				break;
			}
		}
		if (nextPos >= itemCount) {
			return "";
		} else {
			return listData.getSections().get(nextPos).getTitle();
		}
	}

	/**
	 * Chains section loading: each handled section sends message 4 with the next title. After the
	 * last section it shows the error view only if no rows were added. An empty item does nothing.
	 */
	private void loadNextItem(String item) {
		if (!TextUtils.isEmpty(item)) {
			item = getNextItemId(item);
			if (!TextUtils.isEmpty(item)) {
				Message loadMsg = uiHandler.obtainMessage();
				loadMsg.what = 4;
				loadMsg.obj = item;
				loadMsg.sendToTarget();
			} else {
				if (items == null || items.size() <= 0) {
					setDataFail("");
				}
			}
		}
	}

	/**
	 * Reads the system auto-rotate flag; 1 means on. A missing setting counts as 0, so orientation
	 * tracking stays off.
	 */
	private int getAutoRotateSetting(Context context) {
		int autoRotate;
		try {
			autoRotate = Settings.System.getInt(context.getContentResolver(), "accelerometer_rotation");
		} catch (Settings.SettingNotFoundException e) {
			e.printStackTrace();
			autoRotate = 0;
		}

		return autoRotate;
	}



	/**
	 * On each failure it sends message 6, whose handler calls this method again. After 10 attempts
	 * retryCount stops further requests. A success does nothing here.
	 */
	private void requestWithRetry(final String group) {
		if (retryCount < 10) {
			retryCount++;
			OrderManager.getInstance().requestOrderFlow(appContext, group, new ResultCallback() {
				@Override
				public void onPlayUrlLoaded(String content) {
				}

				@Override
				public void onPlayUrlError(String errorMsg) {
					Message retry = uiHandler.obtainMessage();
					retry.what = 6;
					retry.obj = group;
					retry.sendToTarget();				}
			});
		}
	}

	/**
	 * Runs from the constructor. It inflates the layout into this view, wires the adapter chain
	 * feedAdapter, then ScaleAlphaAnimationAdapter, then WrapperAdapter, sets up the listeners and
	 * starts with the loading view shown.
	 */
	private void initView(Context context, boolean needPullToRefresh) {
		MGLog.d("jordan", "2222 MGSVConfig.CONFIG_KEY="+ConfigStore.appKey);
		Log.d("MGSV_VERSION", "Version=v2.3.1");
		mContext = context;
		if (null == uiHandler) {
			uiHandler = new WidgetHandler(this);
		}
		View.inflate(mContext, getResLayoutId(), this);
		try {
			setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		} catch (Exception e) {
			e.printStackTrace();
		}
		recyclerView = (LRecyclerView) findViewById(R.id.program_container);
		Logger.logVerbose("VIDEO_PLAYING", "mWidgetType==" + listType);
		LinearLayoutManager layoutManager;
		if (listType == MGSVListType.MGSV_LIST_NORMAL) {
			layoutManager = new LinearLayoutManager(mContext);
		} else {
			layoutManager = new LinearLayoutManager(mContext) {
				@Override
				public boolean canScrollVertically() {
					return false;
				}
			};
		}
		layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
		recyclerView.setLayoutManager(layoutManager);

		recyclerView.setRefreshProgressStyle(23);
        recyclerView.setArrowImageView(R.drawable.ic_pulltorefresh_arrow);
        recyclerView.setLoadingMoreProgressStyle(23);

		items = new ArrayList<PlayInfo>();
		feedAdapter = new RecommendFeedAdapter(mContext, items,
				R.layout.mgsv_widget_list_item, needPullToRefresh);
		// One third of the screen height, the same height ShowPopupTask restores on the player
		// container when leaving full screen.
		feedAdapter.setCardHeight(CommonUtils.getScreenHeight(mContext) / 3);
		ScaleAlphaAnimationAdapter adapter = new ScaleAlphaAnimationAdapter(feedAdapter);
		adapter.setFirstOnly(false);
		adapter.setDuration(300);
		adapter.setInterpolator(new OvershootInterpolator(.8f));
		wrapperAdapter = new WrapperAdapter(adapter);
		recyclerView.setAdapter(wrapperAdapter);
		if (!needPullToRefresh) {
			recyclerView.setPullRefreshEnabled(false);
			// enables or disables load more
			recyclerView.setLoadMoreEnabled(false);
		} else {
			recyclerView.setPullRefreshEnabled(true);
			// enables or disables load more
			recyclerView.setLoadMoreEnabled(true);
		}

		String noMoreText = mContext.getResources().getString(R.string.loading_error_text);
		String loadBeginText = mContext.getResources().getString(R.string.loading_text);
		String loadEndText = mContext.getResources().getString(R.string.loading_finished_text);
		recyclerView.setFooterViewHint(loadBeginText, loadEndText, noMoreText);
		recyclerView.setFooterViewColor(R.color.orange3, R.color.light_gray, R.color.white);
		recyclerView.setHeaderViewColor(R.color.orange3, R.color.light_gray, R.color.white);

		// Waits 1500 ms, then refreshes the current channel without the loading view. isRefreshing
		// must be set first, because refreshData does nothing while it is false.
		recyclerView.setOnRefreshListener(new OnScrollEndListener() {
			@Override
			public void onScrollToEnd() {
				new Handler().postDelayed(new Runnable() {
					@Override
					public void run() {
						isRefreshing = true;
						refreshData(channelId, false);
					}
				}, 1500);
			}
		});

		// Loads the next ad and feed batch only when a batch exists and both of its lookups have
		// finished. Otherwise it marks the list as having no more after 1500 ms.
		recyclerView.setOnLoadMoreListener(new OnRefreshListener() {
			@Override
			public void onPullRefresh() {
				if (feedBaseIndex > 0 && pendingLoadCount >= 2) {
					loadNativeAds();
				} else {
					new Handler().postDelayed(new Runnable() {
						@Override
						public void run() {
							recyclerView.setNoMore(true);
						}
					}, 1500);
				}
			}
		});

		loadingView = findViewById(R.id.loading_view);
		loadingView.setVisibility(VISIBLE);
		errorView = findViewById(R.id.err_view);
		errorView.setVisibility(GONE);
		(findViewById(R.id.retry_button)).setOnClickListener(this);
		downloadPackage(context, ConfigStore.appKey);
		recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

			@Override
			public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
				super.onScrollStateChanged(recyclerView, newState);
				// Auto-plays once scrolling settles, but only after a feed batch has been
				// requested, so section rows alone never start playback.
				if (feedBaseIndex > 0 && newState == RecyclerView.SCROLL_STATE_IDLE) {
					playVisibleItem(recyclerView);
				}
			}
			@Override
			public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
				super.onScrolled(recyclerView, dx, dy);
			}
		});
	}

	/**
	 * Runs only during a refresh. It stops the current row and resets the ad cursors, counters and
	 * feed markers before reloading, so the new batch recomputes adOffset and repeats first-load
	 * setup. Rows are cleared later by message 3.
	 */
	private void refreshData(String item, boolean showLoading) {
		if (isRefreshing) {
			resetPlayingItem();
			adIdIndex = 0;
			adIndex = 0;
			adFailCount = 0;
			adOffset = 0;
			feedBaseIndex = 0;
			isFirstLoad = true;
			playingPosition = -1;
			loadChannelData(item, showLoading);
		}
	}

	/**
	 * Pauses the remembered row if it still has a tagged holder. Exceptions, such as
	 * getChildViewHolder rejecting a view that is no longer a child, are logged and ignored.
	 */
	private void pauseCurrentWidget() {
		try {
			if (playingItemView != null) {
				RecommendFeedAdapter.FeedPlayerViewHolder holder = (RecommendFeedAdapter.FeedPlayerViewHolder) recyclerView.getChildViewHolder(playingItemView);
				AdBean curAdBean = (AdBean) playingItemView.getTag();
				if (holder != null && curAdBean != null) {
					holder.playingWidget.pausePlayback();
				}
			}
		} catch (Exception e) {
			MGLog.d("MGSVWidgetsList", "e:" + e);
		}
	}

	/**
	 * Rows that already have a video source bind at once: a native ad ref, or ctaText set by an
	 * earlier lookup. Any other row first requests its play detail by subtitle; PlayUrlCallback
	 * then binds it on the UI thread.
	 */
	private void playItemView(View view) {
		RecommendFeedAdapter.FeedPlayerViewHolder viewHolder = (RecommendFeedAdapter.FeedPlayerViewHolder) recyclerView.getChildViewHolder(view);
		AdBean adBean = (AdBean) view.getTag();
		if (viewHolder != null && adBean != null) {
			if (adBean.getNativeAdRef() != null) {
				bindPlayingWidget(view, viewHolder, adBean);
			} else if (adBean.getCtaText() != null) {
				bindPlayingWidget(view, viewHolder, adBean);
			} else {
				VideoApiClient.getInstance(mContext).requestRateUrl(adBean.getSubtitle(), false, false, false, 2, new PlayUrlCallback(this, adBean, view, viewHolder));
			}
		}
	}

	// 播放列表中的下一个视频
	private void playNextVideo() {
		// The next row plays only if it is already laid out (at or before the last visible
		// position). Otherwise playback just stops after the reset in onPlayCompleted.
		int nextIndex = findPlayableIndex(playingPosition + 1);
		if (nextIndex != -1) {
			LinearLayoutManager layoutManager = (LinearLayoutManager)recyclerView.getLayoutManager();
			if (nextIndex <= layoutManager.findLastVisibleItemPosition()) {
				View nextView = layoutManager.findViewByPosition(nextIndex);
				// Scrolls so the row's top sits one sixth of the screen from the top. Example: top
				// 900 px and screen 1920 px give an offset of 900 - 320 = 580 px.
				int offset = nextView.getTop() - CommonUtils.getScreenHeight(mContext) / 6;
				recyclerView.scrollBy(0, offset);
				playItemView(nextView);
			}
		}
	}


	/**
	 * Requests native ads one ad id at a time until enough are held for the rows the next feed
	 * batch may add, then sends message 7 to fetch the feed.
	 */
	private void loadNativeAds() {
		if (isFirstLoad) {
			// Recomputed on every call until the first feed batch clears isFirstLoad, so it equals
			// the section rows present before any feed row.
			adOffset = items != null ? items.size() : 0;
		}
		// Without ad ids no ads are requested, and the feed is fetched directly.
		if (adConfig == null || adConfig.getNames() == null || adConfig.getNames().size() <= 0) {
			getFeedData();
			return;
		}
		new AdRequester(this.context).requestMaterialAd((Activity)this.context, this.getAdId(), adConfig.getUrls(), new NativeAdListener() {
			@Override
			public void onAdsLoaded(List<MIGUNativeAdDataRef> list) {
				if (list == null || list.isEmpty()) {
					++adFailCount;
				} else {
					adDataList.addAll(list);
					// Ads wanted: the rows expected after adOffset, allowing for about 10 more,
					// divided by the spacing. Example: 20 rows, adOffset 5 and index 5 give (20 +
					// 10 - 5) / 5 = 5. With 3 ads and 1 failure (4 < 5), another request is made.
					int count = (items.size() + 10 - adOffset) / adConfig.getIndex();
					if (count > adDataList.size() + adFailCount) {
						loadNativeAds();
						return;
					}
				}
				Message failCount = uiHandler.obtainMessage();
				failCount.what = 7;
				failCount.sendToTarget();
			}

			@Override
			public void onAdError(MIGUAdError error) {
				++adFailCount;
				Message failCount = uiHandler.obtainMessage();
				failCount.what = 7;
				failCount.sendToTarget();
			}
		});
	}

	@Override
	protected int getResLayoutId() {
		return R.layout.mgsv_widgets_list;
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		SqmReporter.registerPlayerListener();
	}

	@Override
	public void onClick(View view) {
		// Retry reloads the last requested channel and shows the loading view again.
		if (view.getId() == R.id.retry_button) {
			reloadChannel(channelId);
		}
	}

	@Override
	protected void onConfigurationChanged(Configuration configuration) {
		super.onConfigurationChanged(configuration);
		int orientation = configuration.orientation;
		// Repeated changes to the same orientation are ignored.
		if (orientation != lastOrientation) {
			lastOrientation = orientation;
			// Posts a ShowPopupTask, which moves the player between the row and the full-screen
			// popup.
			setPortrait(orientation == Configuration.ORIENTATION_PORTRAIT);
		}

	}

	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		SqmReporter.unregisterPlayerListener();
	}

	/**
	 * Clears the cached membership when the stored number is empty or differs from phone. It then
	 * asks the server again if the cache is empty or its timestamp is more than 86400000 ms (one
	 * day) away from now.
	 */
	private void checkMemberState(final String phone) {
		String localPhoneNumber = PreferenceUtil.getPrefString(appContext, "MEMBER_NUMBER");
		if (TextUtils.isEmpty(localPhoneNumber) || !localPhoneNumber.equals(phone)) {
			PreferenceUtil.removePref(appContext, "MEMBER_NUMBER");
			PreferenceUtil.removePref(appContext, "MEMBER");
			PreferenceUtil.removePref(appContext, "MEMBER_TIME");
		}

		String memberTime = PreferenceUtil.getPrefString(appContext, "MEMBER_TIME");
		String autoMember = PreferenceUtil.getPrefString(appContext, "MEMBER");
		// Because of short-circuit evaluation, Long.parseLong only sees a non-empty memberTime.
		if (TextUtils.isEmpty(autoMember) || TextUtils.isEmpty(memberTime) || Math.abs(System.currentTimeMillis() - Long.parseLong(memberTime)) > (long)86400000) {
			VideoApiClient.getInstance(appContext).submitPhone(phone, new ResultCallback() {
				@Override
				public void onPlayUrlLoaded(String response) {
					String status = ResponseParser.parseResultCode(response);
					if (!TextUtils.isEmpty(status)) {
						// Any non-empty result code is cached; only "SUCCESS", ignoring case, is
						// stored as "true". An error response leaves the cache unchanged.
						boolean isMember = status.equalsIgnoreCase("SUCCESS");
						PreferenceUtil.putPrefString(appContext, "MEMBER", isMember ? "true" : "false");
						PreferenceUtil.putPrefString(appContext, "MEMBER_TIME", String.valueOf(System.currentTimeMillis()));
						PreferenceUtil.putPrefString(appContext, "MEMBER_NUMBER", phone);
						MgsvConfig.setMemberNumber(appContext, phone);
					}
				}

				@Override
				public void onPlayUrlError(String errorMsg) {
				}
			});
		}
	}


	/**
	 * Remembers pageId as the current channel used by retry and refresh. The result is sent as
	 * message 1 with the raw content, or message 2 with the error text.
	 */
	private void loadChannelData(String pageId, boolean showLoading) {
		channelId = pageId;
		if (showLoading) {
			if (loadingView != null) {
				loadingView.setVisibility(View.VISIBLE);
			}

			if (errorView != null) {
				errorView.setVisibility(GONE);
			}
		}

		VideoApiClient.getInstance(appContext).fetchPage(channelId, false, new ResultCallback() {
			@Override
			public void onPlayUrlError(String errorMsg) {
				Message failMsg = uiHandler.obtainMessage();
				failMsg.what = 2;
				failMsg.obj = errorMsg;
				failMsg.sendToTarget();
			}

			@Override
			public void onPlayUrlLoaded(String content) {
				Message successMsg = uiHandler.obtainMessage();
				successMsg.what = 1;
				successMsg.obj = content;
				successMsg.sendToTarget();
			}
		});
	}



	public void setShareListener(EventHandler shareListener) {
		EventDispatcher.getInstance().setHandler(shareListener);
	}

	/**
	 * A null context is ignored, and exceptions from the version check are printed instead of
	 * thrown.
	 */
	public static void downloadPackage(Context context, String appKey) {
		if (context == null) {
			return;
		}
		try {
			AppDownloader.getInstance(context).checkVersion(appKey, "com.cmcc.valrerex", true);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Visible resumes the playing row and starts orientation tracking; hidden pauses it and stops
	 * tracking.
	 */
	public void setUserVisibleHint(boolean isVisibleToUser) {
		if (isVisibleToUser) {
			resumeCurrentWidget();
			startOrientationWatch();
		} else {
			pauseCurrentWidget();
			stopOrientationWatch();
		}

	}

	private void resumeCurrentWidget() {
		try {
			if (this.playingItemView != null) {
				RecommendFeedAdapter.FeedPlayerViewHolder holder = (RecommendFeedAdapter.FeedPlayerViewHolder) this.recyclerView.getChildViewHolder(this.playingItemView);
				AdBean tag = (AdBean) this.playingItemView.getTag();
				if (holder != null && tag != null) {
					holder.playingWidget.resumePlayback();
				}
			}
		} catch (Exception e) {
			MGLog.d("MGSVWidgetsList", "e:" + e);
		}

	}

	/**
	 * Sensor angles are split into an upright zone (0 to 30 or 330 and up) and a landscape zone
	 * (230 to 310); other angles are ignored. Entering the upright zone clears popupDismissed, and
	 * entering the landscape zone clears landscapeRequested. Orientation is forced only for a
	 * video row, when the screen is not locked and the opposite flag is clear.
	 */
	private void createOrientationListener() {
		orientationListener = new OrientationEventListener(mContext) {
			@Override
			public void onOrientationChanged(int orientation) {
				if (orientation >= 0 && orientation <= 30 || orientation >= 330) {
					popupDismissed = false;
					if (screenLocked) {
						return;
					}

					if (landscapeRequested) {
						return;
					}

					if (context instanceof Activity && isCurrentItemVideo()) {
						((Activity)context).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
					}
				} else {
					// Also filters out OrientationEventListener.ORIENTATION_UNKNOWN (-1): it fails
					// the first test and is below 230.
					if (orientation < 230 || orientation > 310) {
						return;
					}

					landscapeRequested = false;
					if (screenLocked) {
						return;
					}

					if (popupDismissed) {
						return;
					}

					if (context instanceof Activity && isCurrentItemVideo()) {
						((Activity)context).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
					}
				}

			}
		};
	}


	/**
	 * Handles one section by its title. A first item with quality MATCH_LIST or AD becomes a
	 * single section row, and the chain moves to the next title. Otherwise the section's group is
	 * fetched and handled as message 5.
	 */
	private void handleChannelSelected(Object selected) {
		if (selected == null) {
			return;
		}
		final String channelKey = selected.toString();
		// Empty sections with a matching title are skipped. If no title matches, the group is
		// still fetched for channelKey.
		for (int i = 0, n = listData.getSections().size(); i < n; ++i) {
			Section loadingItem = listData.getSections().get(i);
			if (channelKey.equals(loadingItem.getTitle())) {
				if (loadingItem.getItems().size() <= 0) {
					continue;
				}
				if (("MATCH_LIST".equals(loadingItem.getItems().get(0).getQuality())
						||ComponentTypes.AD.equals(loadingItem.getItems().get(0).getQuality()))) {
					PlayInfo item = new PlayInfo();
					item.setSection(loadingItem);
					items.add(item);
					try {
						feedAdapter.notifyItemInserted((feedAdapter.getItemCount()));
					} catch (Exception e) {
						e.printStackTrace();
					}
					if (loadingView != null) {
						loadingView.setVisibility(View.GONE);
					}
					if (null != recyclerView) {
						recyclerView.setVisibility(View.VISIBLE);
					}
					loadNextItem(channelKey);
					return;
				} else if (TextUtils.equals(loadingItem.getItems().get(loadingItem.getItems().size()-1).getQuality(),ComponentTypes.BIG_PLAY_IMG)) {
					for (Item item : loadingItem.getItems()) {
						adConfig = item.getGroup();
					}
					loadNativeAds();
				}
			}
		}
		// A parsed Category goes out with arg1 1. A parse failure or request error goes out with
		// arg1 0 and the key, so handleLoadedItem still moves on to the next section.
		VideoApiClient.getInstance(mContext).fetchGroup(channelKey, new ResultCallback() {
			@Override
			public void onPlayUrlLoaded(String content) {
				Message successMsg = uiHandler.obtainMessage();
				successMsg.what = 5;
				Category category = ResponseParser.parseComponentPage(content);
				if (category == null) {
					successMsg.obj = channelKey;
					successMsg.arg1 = 0;
				} else {
					successMsg.obj = category;
					successMsg.arg1 = 1;
				}
				successMsg.sendToTarget();
			}

			@Override
			public void onPlayUrlError(String errorMsg) {
				Message failMsg = uiHandler.obtainMessage();
				failMsg.what = 5;
				failMsg.obj = channelKey;
				failMsg.arg1 = 0;
				failMsg.sendToTarget();
			}
		});
	}

	/**
	 * Replaces any previous listener with a new one, which is enabled only while auto-rotate is 1.
	 * The observer then follows later changes to that setting.
	 */
	private void startOrientationWatch() {
		if (orientationListener != null) {
			orientationListener.disable();
		}
		createOrientationListener();
		if (getAutoRotateSetting(mContext) == 1
				&& orientationListener != null) {
			orientationListener.enable();
		}
		if (rotationObserver == null) {
			rotationObserver = new RotationObserver(new Handler());
		}

		rotationObserver.register();
	}

	/**
	 * Watches the system auto-rotate setting, enabling the orientation listener when it becomes 1
	 * and disabling it when it becomes 0.
	 */
	private class RotationObserver extends ContentObserver {
		ContentResolver resolver;

		RotationObserver(Handler handler) {
			super(handler);
			resolver = mContext.getContentResolver();
		}

		void register() {
			resolver.registerContentObserver(
					Settings.System.getUriFor("accelerometer_rotation"), false, this);
		}

		void unregister() {
			resolver.unregisterContentObserver(this);
		}

		@Override
		public void onChange(boolean selfChange) {
			super.onChange(selfChange);
			if (getAutoRotateSetting(mContext) == 1) {
				if (orientationListener != null) {
					orientationListener.enable();
				}
			} else if (getAutoRotateSetting(mContext) == 0 && orientationListener != null) {
				orientationListener.disable();
			}

		}
	}

	/**
	 * Makes view the only playing row. The previous row is reset first, the player is shown over
	 * the cover, and the video path comes from the ad or from ctaText. The full-screen flag
	 * follows whether the popup is showing.
	 */
	final void bindPlayingWidget(View view, RecommendFeedAdapter.FeedPlayerViewHolder holder, AdBean playInfo) {
		resetPlayingItem();
		playingItemView = view;
		playingPosition = recyclerView.getChildAdapterPosition(view);
		holder.playingWidget.setVisibility(View.VISIBLE);
		holder.userIcon.setVisibility(View.GONE);
		holder.userNameText.setVisibility(View.GONE);
		holder.durationText.setVisibility(View.GONE);
		holder.playButton.setVisibility(View.GONE);
		if (playInfo.getNativeAdRef() != null) {
			// Only native ads of material type 7 get a path, read from the video ad ref's
			// getButtonText. Other native ads keep their cover and no path is set.
			if (playInfo.getNativeAdRef().getMaterialType() == 7) {
				MIGUNativeVideoAdDataRef videoAdDataRef = (MIGUNativeVideoAdDataRef) playInfo.getNativeAdRef();
				holder.playingWidget.setVideoPath(videoAdDataRef.getButtonText());
				holder.coverImage.setVisibility(View.GONE);
			}
		} else {
			holder.playingWidget.setVideoPath(playInfo.getCtaText());
			holder.coverImage.setVisibility(View.GONE);
		}
		if (fullScreenPopup != null && fullScreenPopup.isShowing()) {
			holder.playingWidget.setFullScreen(true);
		} else {
			holder.playingWidget.setFullScreen(false);
		}
	}

	/**
	 * Holds the list only weakly, so queued messages do not keep a discarded view alive. Messages
	 * that arrive after it is collected are dropped.
	 */
	static class WidgetHandler extends Handler {
		private final WeakReference<MGSVWidgetsList> listRef;

		private WidgetHandler(MGSVWidgetsList listView) {
			listRef = new WeakReference<MGSVWidgetsList>(listView);
		}

		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			MGSVWidgetsList listView = listRef.get();
			if (listView != null) {
				switch (msg.what) {
					case 1:
						listView.setDataSuccess(msg.obj.toString());
						break;
					case 2:
						listView.setDataFail(msg.obj.toString());
						break;
					// Message 3 clears the rows at the start of a refresh. setDataSuccess sends it
					// before message 4, so old rows are gone before new ones are appended.
					case 3:
						if (listView.isRefreshing) {
							listView.feedAdapter.clearItems();
							listView.recyclerView.refreshComplete(3);
							listView.isRefreshing = false;
						}
						break;
					case 4:
						listView.handleChannelSelected(msg.obj);
						break;
					case 5:
						listView.handleLoadedItem(msg.obj, msg.arg1);
						break;
					case 6:
						listView.requestWithRetry(msg.obj.toString());
						break;
					case 7:
						listView.getFeedData();
						break;
					case 8:
						listView.handleFeedItems(msg.obj);
						break;
					default:
						break;
				}
			}
		}
	}

	/**
	 * Puts the playing row back to its idle look and stops its player. Neither playingItemView nor
	 * playingPosition is cleared here; the next bind or refresh replaces them.
	 */
	private void resetPlayingItem() {
		try {
			if (playingPosition >= 0) {
				LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
				// findViewByPosition returns null for a row that is not laid out, so the
				// remembered view is used instead.
				View itemView = layoutManager.findViewByPosition(playingPosition);
				if (itemView == null) {
					itemView = playingItemView;
				}

				RecommendFeedAdapter.FeedPlayerViewHolder holder = (RecommendFeedAdapter.FeedPlayerViewHolder) recyclerView.getChildViewHolder(itemView);
				AdBean tag = (AdBean) itemView.getTag();
				if (holder != null && tag != null) {
					holder.playingWidget.resetPlayer();
					holder.playingWidget.setVisibility(View.GONE);
					holder.coverImage.setVisibility(View.VISIBLE);
					// ShowPopupTask sets the tag FALSE in full screen and TRUE when back in the
					// row. A null tag means the row was never full screen, so the description is
					// shown.
					if (holder.descriptionText.getTag() == null || (Boolean) holder.descriptionText.getTag()) {
						holder.descriptionText.setVisibility(View.VISIBLE);
					}

					if (tag.getNativeAdRef() == null || tag.getNativeAdRef().getMaterialType() == 7) {
						holder.userNameText.setVisibility(View.VISIBLE);
						holder.userIcon.setVisibility(View.VISIBLE);
						holder.durationText.setVisibility(View.VISIBLE);
						holder.playButton.setVisibility(View.VISIBLE);
					}

				}
			}
		} catch (Exception e) {
			MGLog.d("MGSVWidgetsList", "e:" + e);
		}

	}

	// 从指定位置开始查找第一个可播放的视频项，找不到时返回 -1
	private int findPlayableIndex(int position) {
		if (wrapperAdapter != null && wrapperAdapter.getItemCount() > position) {
			// Example: if positions 3 and 4 have other view types and 5 has type 1, a call with 3
			// returns 5. Running past the item count returns -1.
			return wrapperAdapter.getItemViewType(position) == 1 ? position : findPlayableIndex(position + 1);
		} else {
			return -1;
		}
	}

	protected boolean isPortraitOrientation() {
		return this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
	}

	/**
	 * Returns the first section with that title, or null. handleLoadedItem stores that null on the
	 * category row.
	 */
	private Section findItemById(String title) {
		int count = 0;
		if (this.listData.getSections() != null) {
			count = this.listData.getSections().size();
		}

		for (int i = 0; i < count; ++i) {
			if (this.listData.getSections().get(i).getTitle().equals(title)) {
				return this.listData.getSections().get(i);
			}
		}

		return null;
	}

	/**
	 * Video rows are plain feed rows (no native ad ref) or native ads of material type 7. With no
	 * playing row, orientation is never forced.
	 */
	private boolean isCurrentItemVideo() {
		if (this.playingItemView != null) {
			AdBean tag = (AdBean) this.playingItemView.getTag();
			return tag.getNativeAdRef() == null || tag.getNativeAdRef().getMaterialType() == 7;
		} else {
			return false;
		}
	}

	/**
	 * The listener is disabled and dropped only while auto-rotate is 1. The observer is always
	 * unregistered, pairing with register in startOrientationWatch.
	 */
	private void stopOrientationWatch() {
		if (orientationListener != null && getAutoRotateSetting(this.mContext) == 1) {
			this.orientationListener.disable();
			this.orientationListener = null;
		}

		if (rotationObserver != null) {
			rotationObserver.unregister();
		}
	}

	/**
	 * Cycles through the loaded ads and starts over at the end. Example: with 3 ads, adIndex 3 is
	 * reset to 0, so the fourth ad slot reuses the first ad. An empty list gives null.
	 */
	private MIGUNativeAdDataRef getAdData() {
		MIGUNativeAdDataRef adData = null;
		if (adDataList != null && adDataList.size() > 0) {
			if (adIndex < 0 || adIndex >= adDataList.size()) {
				adIndex = 0;
			}
			adData = adDataList.get(adIndex);
			adIndex++;
		}
		return adData;
	}

	/**
	 * Cycles through the configured ad ids in the same way, giving "" when there are none.
	 */
	private String getAdId() {
		if (adConfig == null || adConfig.getNames() == null || adConfig.getNames().size() <= 0) {
			return "";
		} else {
			if (adIdIndex < 0 || adIdIndex >= adConfig.getNames().size()) {
				adIdIndex = 0;
			}
			String adId = adConfig.getNames().get(adIdIndex);
			adIdIndex++;
			return adId;
		}

	}


	/**
	 * Starts a feed batch. It resets the lookup counter and marks the batch start before the
	 * request. A parsed list is sent as message 8; a null parse or an error is sent as message 9,
	 * which WidgetHandler's switch sends to its default branch.
	 */
	private void getFeedData() {
		pendingLoadCount = 0;
		feedBaseIndex = items.size();
		VideoApiClient.getInstance(mContext).fetchRecommend(new ResultCallback() {
			@Override
			public void onPlayUrlLoaded(String resp) {
				Message successMsg = uiHandler.obtainMessage();
				List<AdBean> feedItems = ResponseParser.parseProgramList(resp);
				if (feedItems == null) {
					successMsg.what = 9;
				} else {
					successMsg.what = 8;
					successMsg.obj = feedItems;
				}
				successMsg.sendToTarget();
			}

			@Override
			public void onPlayUrlError(String errorMsg) {
				Message failMsg = uiHandler.obtainMessage();
				failMsg.what = 9;
				failMsg.sendToTarget();
			}
		});
	}

	/**
	 * Appends one batch, putting an ad row before a feed row whenever the spacing rule matches and
	 * an ad is available. It then starts the two lookups: "GKE" rows by label for details, other
	 * feed rows by subtitle for play counts. An empty lookup counts as done at once.
	 */
	private void handleFeedItems(Object feedList) {
		try {
			List<AdBean> feedItems = (List<AdBean>) feedList;
			if (feedItems != null && feedItems.size() > 0) {
				List<String> gkeIdList = new ArrayList<String>();
				List<String> videoIdList = new ArrayList<String>();
				for (AdBean item : feedItems) {
					// Example: adOffset 2, total 1, index 4. At 3 rows, (3 - 2 - 1) % 4 is 0, so
					// an ad goes first. The next match is at 7 rows, so ads are 4 rows apart. Any
					// exception in the loop is logged and keeps the rows already added.
					if (adConfig != null && (this.items.size() - adOffset - adConfig.getTotal()) % adConfig.getIndex() == 0) {
						MIGUNativeAdDataRef adData = getAdData();
						if (adData != null) {
							PlayInfo parentItem = new PlayInfo();
							AdBean itemPlayback = new AdBean();
							itemPlayback.setNativeAdRef(adData);
							parentItem.setPlayback(itemPlayback);
							this.items.add(parentItem);
							feedAdapter.notifyItemInserted(feedAdapter.getItemCount());
						}
					}

					PlayInfo parentItem = new PlayInfo();
					parentItem.setPlayback(item);
					this.items.add(parentItem);
					feedAdapter.notifyItemInserted(feedAdapter.getItemCount());
					if (item.getNativeAdRef() == null) {
						if (TextUtils.equals(item.getClickUrl(), "GKE")) {
							gkeIdList.add(item.getLabel());
							continue;
						}
						videoIdList.add(item.getSubtitle());
					}
				}
				// Only the first batch installs playerCallback and tries auto-play 1000 ms later,
				// after the new rows have had time to lay out.
				if (isFirstLoad) {
					isFirstLoad = false;
					feedAdapter.setListener(playerCallback);
					recyclerView.postDelayed(new Runnable() {
						@Override
						public void run() {
							playVisibleItem(recyclerView);
						}
					}, 1000);

				}

				if (gkeIdList.size() > 0) {
					loadGkeDetails(gkeIdList);
				} else {
					pendingLoadCount++;
				}
				if (videoIdList.size() > 0) {
					loadVideoPlayTimes(videoIdList);
				} else {
					pendingLoadCount++;
				}

			}
		} catch (Exception e) {
			MGLog.e("MGSVWidgetsList", "e:" + e);
		}
	}

	/**
	 * Fills in details for this batch by label. Every outcome, including a null parse or an error,
	 * adds 1 to pendingLoadCount, so the batch can still complete. Results are applied on the UI
	 * thread through recyclerView.post.
	 */
	private void loadGkeDetails(final List<String>gkeIdList) {
			VideoApiClient.getInstance(mContext).fetchUsers(gkeIdList, new ResultCallback() {
				@Override
				public void onPlayUrlLoaded(String resp) {
					final Map<String, PlaybackBean> detailList = ResponseParser.parseUserProfiles(resp);
					if (detailList != null) {
						recyclerView.post(new Runnable() {
							@Override
							public void run() {
								// Walks only the current batch, from feedBaseIndex, so rows from
								// earlier batches keep their data.
								for (int i = feedBaseIndex; i < items.size(); i++) {
									PlayInfo itemNode = items.get(i);
									AdBean itemPlayback = itemNode.getPlayback();
									if (itemPlayback != null) {
										itemPlayback.setPlayback(detailList.get(itemPlayback.getLabel()));
									}
								}
								wrapperAdapter.notifyItemRangeChanged(feedBaseIndex + 1, items.size() - feedBaseIndex, "getFeedGKEData");
								pendingLoadCount++;
								if (pendingLoadCount >= 2) {
									// The argument is the batch size. Example: 30 rows before and
									// 42 after give 12.
									recyclerView.refreshComplete(items.size() - feedBaseIndex);
								}
							}
						});

					} else {
						pendingLoadCount++;
						if (pendingLoadCount >= 2) {
							recyclerView.refreshComplete(items.size() - feedBaseIndex);
						}
					}
				}

				@Override
				public void onPlayUrlError(String errorMsg) {
					pendingLoadCount++;
					if (pendingLoadCount >= 2) {
						recyclerView.refreshComplete(items.size() - feedBaseIndex);
					}
					Message failMsg = uiHandler.obtainMessage();
					failMsg.what = 9;
					failMsg.sendToTarget();
				}
			});

	}



	/**
	 * Fills in play counts for this batch by subtitle, counting toward pendingLoadCount exactly
	 * like loadGkeDetails, so whichever lookup finishes second calls refreshComplete.
	 */
	private void loadVideoPlayTimes(final List<String> videoIdList) {
		VideoApiClient.getInstance(mContext).fetchByIds(videoIdList, new ResultCallback() {
			@Override
			public void onPlayUrlLoaded(String content) {
				final Map<String, String> playCountList = ResponseParser.parseStringMap(content);
				if (playCountList != null) {
					recyclerView.post(new Runnable() {
						@Override
						public void run() {
							for (int i = feedBaseIndex; i < items.size(); i++) {
								PlayInfo itemNode = items.get(i);
								AdBean itemPlayback = itemNode.getPlayback();
								if (itemPlayback != null) {
									itemPlayback.setSource(playCountList.get(itemPlayback.getSubtitle()));
								}
							}
							wrapperAdapter.notifyItemRangeChanged(feedBaseIndex + 1, items.size() - feedBaseIndex, "getFeedVideoPlayTimes");
							pendingLoadCount++;
							if (pendingLoadCount >= 2) {
								recyclerView.refreshComplete(items.size() - feedBaseIndex);
							}
						}
					});

				} else {
					pendingLoadCount++;
					if (pendingLoadCount >= 2) {
						recyclerView.refreshComplete(items.size() - feedBaseIndex);
					}
				}

			}

			@Override
			public void onPlayUrlError(String errorMsg) {
				pendingLoadCount++;
				if (pendingLoadCount >= 2) {
					recyclerView.refreshComplete(items.size() - feedBaseIndex);
				}
				Message failMsg = uiHandler.obtainMessage();
				failMsg.what = 9;
				failMsg.sendToTarget();
			}
		});
	}


	/**
	 * Plays the first playable row from the first completely visible one onward if it is not past
	 * the last completely visible one and not already playing.
	 */
	private void playVisibleItem(RecyclerView recyclerView) {
		LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
		int position = findPlayableIndex(layoutManager.findFirstCompletelyVisibleItemPosition());
		if (position >= 0 && position <= layoutManager.findLastCompletelyVisibleItemPosition() && playingPosition != position) {
			View itemView = layoutManager.findViewByPosition(position);
			playItemView(itemView);
		}
	}

	// 通过手机号码设置客户
	private void setClientPhoneNumber(String phoneNumber) {
		Logger.logVerbose("PHONE_NUMBER", "phoneNumber = " + phoneNumber);
		MgsvConfig.setMemberNumber(appContext, phoneNumber);
		checkMemberState(phoneNumber);
		// A new number allows requestWithRetry its full 10 attempts again.
		retryCount = 0;
	}

	/**
	 * The message argument is not shown. It hides the loading view and the list and shows the
	 * error view with its retry button.
	 */
	private void setDataFail(String s) {
		if (loadingView != null) {
			loadingView.setVisibility(View.GONE);
		}
		if (recyclerView != null) {
			recyclerView.setVisibility(View.GONE);
		}
		if (errorView != null) {
			errorView.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Parses the page into listData, which the section-chaining methods read, and starts the chain
	 * with the first section's title. A null parse shows the error view.
	 */
	private void setDataSuccess(String s) {
		listData = ResponseParser.parsePageLayout(s);
		if (listData != null) {
			Logger.logInfo("VIDEO_PLAYING", "mIsFresh =" + isRefreshing);
			if (isRefreshing) {
				uiHandler.sendEmptyMessage(3);
				if (listData.getSections() != null && listData.getSections().size() > 0) {
					Message loadMsg = uiHandler.obtainMessage();
					loadMsg.what = 4;
					loadMsg.obj = listData.getSections().get(0).getTitle();
					loadMsg.sendToTarget();
				}
			} else if (listData.getSections() != null && listData.getSections().size() > 0) {
				Message loadMsg = uiHandler.obtainMessage();
				loadMsg.what = 4;
				loadMsg.obj = listData.getSections().get(0).getTitle();
				loadMsg.sendToTarget();
			}

		} else {
			setDataFail("数据解析错误");
		}
	}

	/**
	 * Sets the stopped state so onPlayerStart will not resume. It resets the player of every row
	 * currently laid out, drops the popup reference and stops keeping the screen on.
	 */
	public void stopAllPlayback() {
		playState = STATE_STOPPED;
		int childCount = recyclerView.getChildCount();

		for (int i = 0; i < childCount; ++i) {
			MGSVPlayingWidget widget = (MGSVPlayingWidget) recyclerView.getChildAt(i).findViewById(R.id.recommend_feed_playing_widget);
			if (widget != null) {
				widget.resetPlayer();
			}
		}
		if (fullScreenPopup != null) {
			fullScreenPopup = null;
		}
		setKeepScreenOn(false);
	}

	/**
	 * onInactive and onActive are a pair that switch playState, pause or resume the playing row,
	 * start or stop orientation tracking and the keep-screen-on flag.
	 */
	public void onInactive() {
		playState = STATE_INACTIVE;
		pauseCurrentWidget();
		stopOrientationWatch();
		setKeepScreenOn(false);
	}

	public void onActive() {
		playState = STATE_ACTIVE;
		resumeCurrentWidget();
		startOrientationWatch();
		setKeepScreenOn(true);
	}

	/**
	 * The move is posted so it runs on the UI thread after the current configuration work.
	 */
	private void setPortrait(boolean isPortrait) {
		recyclerView.post(new ShowPopupTask(this, isPortrait));
	}

	/**
	 * Type 1 adds a category row for the matching section and reveals the list. Type 0 adds
	 * nothing. Both continue the section chain, which ends when the last title is reached.
	 */
	private void handleLoadedItem(Object item, int type) {
		if (item != null) {
			String channelKey = null;

			if (type == 0) {
				channelKey = item.toString();
			} else if (type == 1) {
				Category category = (Category) item;
				channelKey = category.getLabel();
				PlayInfo parentItem = new PlayInfo();
				parentItem.setCategory(category);
				parentItem.setSection(findItemById(channelKey));
				items.add(parentItem);
				try {
					feedAdapter.notifyItemInserted(feedAdapter.getItemCount());
				} catch (Exception e) {
					e.printStackTrace();
				}
				if (loadingView != null) {
					loadingView.setVisibility(View.GONE);
				}
				if (null != recyclerView) {
					recyclerView.setVisibility(View.VISIBLE);
				}
			}
			loadNextItem(channelKey);
		}
	}

	/**
	 * 重新加载当前通道
	 */

	public void reloadChannel(String pageId) {
		loadChannelData(pageId, true);
	}
}
