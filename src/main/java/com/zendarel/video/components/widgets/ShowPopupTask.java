/*
 * Moves the playing row's player between its feed item and a full-screen popup; MGSVWidgetsList
 * posts one task per orientation change. Portrait puts the player container back into the item
 * view and dismisses the popup. Landscape creates the popup on first use, moves the container into
 * it and shows it. The task stores the row's holder in list.currentViewHolder for
 * PopupDismissListener and DelayedPlayRunnable, and for a live video it posts DelayedPlayRunnable.
 */
package com.zendarel.video.components.widgets;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.zendarel.video.components.R;
import com.zendarel.video.components.widgets.adapter.RecommendFeedAdapter;
import com.zendarel.video.components.widgets.bean.AdBean;
import com.zendarel.video.components.widgets.bean.VideoDetailBean;
import com.zendarel.video.mgsv_palyer_sdk.tools.CommonUtils;

class ShowPopupTask implements Runnable {
	final MGSVWidgetsList list;
	final boolean portrait;

	ShowPopupTask(MGSVWidgetsList list, boolean portrait) {
		this.list = list;
		this.portrait = portrait;
	}

	@Override
	public void run() {
		// With no bound row there is nothing to move.
		if (list.playingPosition < 0) {
			return;
		}
		if (list.playingItemView == null) {
			return;
		}

		list.currentViewHolder = (RecommendFeedAdapter.FeedPlayerViewHolder) list.recyclerView
				.getChildViewHolder(list.playingItemView);
		AdBean playInfo = (AdBean) list.playingItemView.getTag();
		if (list.currentViewHolder == null || playInfo == null) {
			return;
		}

		if (this.portrait) {
			if (list.fullScreenPopup != null) {
				RelativeLayout playContainer = (RelativeLayout) list.fullScreenPopup.getContentView()
						.findViewById(R.id.recommend_feed_playing_widget_container);
				((LinearLayout) playContainer.getParent()).removeView(playContainer);
				// Restores the inline height of one third of the screen, matching the card height
				// set in initView. Index 0 puts the container back as the first child of the row.
				playContainer.getLayoutParams().height = CommonUtils.getScreenHeight(list.mContext) / 3;
				((LinearLayout) list.playingItemView).addView(playContainer, 0);
				// TRUE lets resetPlayingItem show the description again. Dismissing then runs
				// PopupDismissListener, which also unlocks the screen.
				list.currentViewHolder.descriptionText.setTag(Boolean.TRUE);
				list.currentViewHolder.playingWidget.setFullScreen(false);
				list.fullScreenPopup.dismiss();
			}
		} else {
			LinearLayout playContent;
			// The popup is created once, focusable and full size, and reused. Its dismiss listener
			// is installed only at creation.
			if (list.fullScreenPopup == null) {
				playContent = new LinearLayout(list.mContext);
				list.fullScreenPopup = new PopupWindow(playContent, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
				list.fullScreenPopup.setBackgroundDrawable(new BitmapDrawable());
				list.fullScreenPopup.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
				list.fullScreenPopup.setOnDismissListener(new PopupDismissListener(this));
			} else {
				playContent = (LinearLayout) list.fullScreenPopup.getContentView();
			}

			((LinearLayout) list.currentViewHolder.playerContainer.getParent())
					.removeView(list.currentViewHolder.playerContainer);
			list.currentViewHolder.playerContainer.getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT;
			playContent.addView(list.currentViewHolder.playerContainer);
			list.currentViewHolder.playingWidget.setFullScreen(true);
			list.currentViewHolder.descriptionText.setVisibility(View.GONE);
			// FALSE keeps resetPlayingItem from re-showing the description while the player is in
			// full screen.
			list.currentViewHolder.descriptionText.setTag(Boolean.FALSE);
			// list.context must be an Activity.
			list.fullScreenPopup.showAtLocation(((Activity) list.getContext()).getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
		}

		VideoDetailBean videoDetailBean = playInfo.getVideoDetail();
		// Only live videos get the delayed buffer-range update, 100 ms later, on the list's
		// handler.
		if (list.uiHandler != null && videoDetailBean != null && videoDetailBean.getLive()) {
			list.uiHandler.postDelayed(new DelayedPlayRunnable(this, videoDetailBean), 100L);
		}

	}
}
