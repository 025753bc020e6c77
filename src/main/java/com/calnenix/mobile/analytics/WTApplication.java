/*
 * Sets up the analytics singletons when the application starts, submits an auto-loading optimize
 * request, and keeps a non-cancelable spinner over the current activity until the configuration
 * and session are ready or a timeout runs out. ActivityWaiter polls until setCurrentActivity
 * supplies an activity, then shows the dialog on that activity's UI thread. The waiter thread
 * polls configLoaded and session readiness every 100 ms, then messages uiHandler. On the UI thread
 * the handler calls canProceed, which restarts the activity if the session is invalid or stale;
 * otherwise every OptView in the view tree gets its optimization applied and its click listener
 * wrapped. The configLoaded flag is written by the request listener and read by the waiter thread.
 */
package com.calnenix.mobile.analytics;

import android.app.Activity;
import android.app.Application;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class WTApplication extends Application {
	static Activity currentActivity = null;
	private static Handler uiHandler = null;
	private static ProgressDialog progressDialog = null;
	private static ArrayList<OptView> trackableViews = null;
	private boolean configLoaded = false;

	/**
	 * Wraps a trackable view's existing click listener with a tracking wrapper.
	 */
	private void wrapClickListener(OptView view) {
		// Only views that report click tracking are wrapped; the existing listener is read first
		// so it can be handed to ClickWrapper.
		if (view.isClickTrackable()) {
			View v = (View) view;
			View.OnClickListener oldListener = Analytics.getOnClickListener(v);
			v.setOnClickListener(new ClickWrapper(oldListener));
		}
	}
	
	/**
	 * When Analytics has not started, this returns true without checking anything. When the
	 * session is ready and the config is loaded, it activates the session. Otherwise it returns
	 * false after restarting if the session is invalid, or after clearing and restarting if it is
	 * stale. If the session is still valid and not stale, as after a timeout, it dismisses the
	 * dialog and returns true.
	 */
	private boolean canProceed() {
		if (Analytics.isStarted()) {
			SessionState session = Analytics.getInstance().getSessionState();
			if (!session.isReady() || !configLoaded) {
				if (!session.isValid()) {
					restartActivity(currentActivity);
					return false;
				}
				if (session.isStale()) {
					session.clear();
					restartActivity(currentActivity);
					return false;
				}
				dismissProgressDialog();
			} else {
				session.activate();
			}
		}
		return true;
	}
	
	private void initUiHandler() {
		// The no-argument Handler binds to the looper of the thread running initUiHandler, which
		// is the onCreate thread. The message content is ignored, so any message triggers the
		// pass.
		uiHandler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				Activity activity = currentActivity;
				if (activity == null) return;
				activity.runOnUiThread(new Runnable() {
					public void run() {
						if (canProceed() && currentActivity != null) {
							// Passing true starts a fresh static list, so views collected on an
							// earlier pass are dropped.
							ArrayList<OptView> trackableViews = collectTrackableViews(currentActivity.getWindow().getDecorView().getRootView(), true);
							for (OptView view: trackableViews) {
								view.applyOptimization();
								wrapClickListener(view);
							}
							dismissProgressDialog();
						}
					}
				});
			}
		};
	}
	
	public static void dismissProgressDialog() {
		if (progressDialog != null) progressDialog.dismiss();
	}
	
	public static void setCurrentActivity(Activity activity) {
		currentActivity = activity;
	}
	
	// Collects all trackable views for this activity for later use once the configuration has loaded
	private static ArrayList<OptView> collectTrackableViews(View v, boolean newCollection) {
		// Only the top-level call passes true. Recursive calls pass false so they append to the
		// same static list, in depth-first order with each parent before its children.
		if (newCollection) trackableViews = new ArrayList<OptView>();
		
		// Check to see whether the current view is trackable
        if (v instanceof OptView) trackableViews.add((OptView)v);
         
        // Recurse if ViewGroup
        if (v instanceof ViewGroup) {
            ViewGroup vg = (ViewGroup)v;
            for (int i=0;i<vg.getChildCount();i++) {
            	collectTrackableViews(vg.getChildAt(i), false);
            }
        }
        return trackableViews;
	}
	
	/**
	 * Method that can be overridden by App objects to populate extra parameters
	 * @return the map containing extra parameters
	 */
	public Map<String,String> getExtraParams() {
		return null;
	}
	
	/**
	 * A null map sends nothing. Otherwise each entry is set as a tracking parameter before
	 * onCreate records the application start.
	 */
	private void sendExtraParams() {
		Map<String,String> extraParams = getExtraParams();
		if (extraParams != null) {
			for (String paramName: extraParams.keySet()) {
				TrackingService.getInstance().setParameter(paramName, extraParams.get(paramName));
			}
		}
	}
	
	private void startWaiterThread() {
		new Thread(new Runnable() {
			public void run() {
				waitForConfig();
			}
		} ).start();
	}
	
	public static void showProgressDialog(Activity activity) {
		// This overwrites the static reference, so dismissProgressDialog only reaches the most
		// recently created dialog.
		progressDialog = new ProgressDialog(activity, R.style.Theme_AppCompat_Dialog);
		Window dialogWindow = progressDialog.getWindow();
		// The dialog is shown only when it has a window.
		if (dialogWindow != null) {
			dialogWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
			progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER); 
			progressDialog.setIndeterminate(true);
			progressDialog.setCancelable(false);
			progressDialog.show();
		}
	}
	
	class ActivityWaiter implements Runnable {
		public void run() {
			// Polls every 10 ms. An interrupt is logged and polling continues.
			while (currentActivity == null) {
				try {
					Thread.sleep(10);
				} catch (InterruptedException ex) {
					Log2.d("Waiter thread exception: ", ex);
				}
			}
			currentActivity.runOnUiThread(new Runnable() {
	            public void run() {
	            	showProgressDialog(currentActivity);
	            }
	        });
		}
	}
	
	private void restartActivity(Activity activity) {
		// Starts a new instance of the same activity class and then finishes the current one.
		activity.startActivity(new Intent(activity, activity.getClass()));
		activity.finish();
		dismissProgressDialog();
	}
	
	private void waitForConfig() {
		if (!Analytics.isStarted()) Analytics.start();
		SessionState session = Analytics.getInstance().getSessionState();
		// The timeout is in milliseconds and drops by 100 on each pass. For example, 3000 gives 30
		// sleeps before it reaches 0. A value of 1 or less skips waiting entirely.
		long timeout = (Long)WTCoreConfigSetting.OPTIMIZE_TEST_LOADING_TIMEOUT_MILLISECONDS.getValue();	
		while (1 < timeout && (!configLoaded || !session.isReady())) {
			timeout -= 100;
			
			try {
				Thread.sleep(100);
			} catch (InterruptedException ex) {
				Log2.d("Waiter thread exception: ", ex);
			}
		}
		// The message is sent whether the wait ended because the config loaded or because the
		// timeout ran out; canProceed handles both cases.
		if (uiHandler != null) uiHandler.sendEmptyMessage(0);
	}
	
	@Override
    public void onCreate() {
        super.onCreate();
        
        // The singletons are wired here before sendExtraParams and the application-start event use
        // them.
        registerActivityLifecycleCallbacks(ActivityLifecycleTracker.getInstance());
        Analytics.initialize(this);
        TrackingService.initialize(this);
        Context context = getApplicationContext();
        Analytics.setContext(context);
        AppDataStore dataStore = new AppDataStore(context);
        Analytics.getInstance().setDataStore(dataStore);
        Analytics.getInstance().setSessionState(new SessionState(context));
        Analytics.getInstance().setTrackingService(TrackingService.getInstance());
        ProjectLoader projectLoader = new ProjectLoader(dataStore);
        Analytics.getInstance().setProjectLoader(projectLoader);
        Analytics.getInstance().setSettingsProvider(new SettingsProvider(context));
          
        sendExtraParams();
        TrackingService.getInstance().trackApplicationStart(DeviceIdentifier.get(this), null, true);
        
        // Launch thread to wait for activity
        new Thread(new ActivityWaiter()).start();
        initUiHandler();
        if (!Analytics.isStarted()) Analytics.start();
        // initialize is called a second time here to obtain the instance used for submitting the
        // request.
        Analytics analytics = Analytics.initialize(this);
        
        // Automatically load Optimize configuration data
        final OptimizeRequest optimizeRequest = new OptimizeRequest();
        optimizeRequest.name = "temp";
        // The flag is cleared before the request is submitted, so only the listener below can set
        // it.
        configLoaded = false;
        
        optimizeRequest.listener = new OptimizeRequest.OptimizeListener() {
			@Override
			public void onProjectsLoaded(OptimizeSession optimizeSession, List<WTOptProject> list, String s) {
				// When an error message is present, configLoaded stays false and the waiter runs
				// until the timeout. Any non-null list, even an empty one, marks the config as
				// loaded.
				if (s != null) {
					if (!Analytics.isStarted()) Analytics.start();
				} else if (list != null) {
					configLoaded = true;
				}
			}
			
			@Override
			public void onProjectLoaded(OptimizeSession session, WTOptProject response, String errorMessage) {
			}
		};
        
        optimizeRequest.autoLoad = true;
        analytics.getOptimizeService().submit(optimizeRequest);
        
        // The waiter thread starts after the request is submitted, and the listener can fire
        // before or during the wait.
        startWaiterThread();
    }

    @Override 
    public void onTerminate() {
    	Analytics.getInstance().shutdown();
        TrackingService.getInstance().trackApplicationTerminate(DeviceIdentifier.get(this), null, true);
        super.onTerminate();
    }
}
