package com.zendarel.video.components.widgets;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.widget.PopupWindow;

class PopupDismissListener implements PopupWindow.OnDismissListener {
	final ShowPopupTask task;

	PopupDismissListener(ShowPopupTask task) {
		this.task = task;
	}

	/**
	 * Any dismissal sets popupDismissed, so the orientation listener will not reopen landscape
	 * until the device is upright. It also unlocks the screen.
	 */
	@Override
	public void onDismiss() {
		if (task.list.getContext() instanceof Activity) {
			task.list.popupDismissed = true;
			task.list.screenLocked = false;
			task.list.currentViewHolder.playingWidget.setIsScreenLocked(false);
			((Activity) task.list.getContext()).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
		}

	}
}
