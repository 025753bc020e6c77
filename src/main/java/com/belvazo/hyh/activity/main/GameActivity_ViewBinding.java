/*
 * Connects a GameActivity to the views of its inflated layout, and later disconnects it. The
 * constructor finds each required view by id under source, casts it to the field's type and stores
 * it on the target. Five of those views also get a click listener that forwards to a target
 * method, and those views are kept in fields here. unbind reverses all of this: it nulls the
 * target's view fields, removes the five listeners and drops the kept views, and it may run only
 * once per binding.
 */
package com.belvazo.hyh.activity.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvazo.hyh.R;
import com.tencent.smtt.sdk.WebView;

/**
 * The constructor must run after the layout exists under source, because every lookup here is
 * required and fails if its id is missing, with the quoted text naming the field and handler.
 */
public class GameActivity_ViewBinding implements Unbinder {
  /**
   * unbind clears this, so it also shows whether the binding is still live.
   */
  private GameActivity target;

  /**
   * Kept only so unbind can detach this view's listener; the four view fields below follow the
   * same pattern.
   */
  private View viewIvExitFullscreen;

  private View viewIvExitGame;

  private View viewTvExitGame;

  private View viewTvSetFullscreen;

  private View viewIvSetFullscreen;

  public GameActivity_ViewBinding(final GameActivity target, View source) {
    this.target = target;

    View view;
    target.mLlBottom = Utils.findRequiredViewAsType(source, R.id.ll_game_bottom, "field 'mLlBottom'", LinearLayout.class);
    // The view is looked up once as a plain View, so the same instance serves both the typed field
    // and the click listener.
    view = Utils.findRequiredView(source, R.id.iv_exit_fullscreen, "field 'mIvExitFullScreen' and method 'onClickExitFullscreen'");
    target.mIvExitFullScreen = Utils.castView(view, R.id.iv_exit_fullscreen, "field 'mIvExitFullScreen'", ImageView.class);
    viewIvExitFullscreen = view;
    // Clicks reach the activity through doClick of ButterKnife's DebouncingOnClickListener, not
    // through onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickExitFullscreen();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_exit_game, "field 'mIvExitGame' and method 'onClickExitGame'");
    target.mIvExitGame = Utils.castView(view, R.id.iv_exit_game, "field 'mIvExitGame'", ImageView.class);
    viewIvExitGame = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickExitGame();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_exit_game, "field 'mTvExitGame' and method 'onClickTVExitGame'");
    target.mTvExitGame = Utils.castView(view, R.id.tv_exit_game, "field 'mTvExitGame'", TextView.class);
    viewTvExitGame = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickTVExitGame();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_set_fullscreen, "field 'mTvSetFullScreen' and method 'onClickTVSetFullScreen'");
    target.mTvSetFullScreen = Utils.castView(view, R.id.tv_set_fullscreen, "field 'mTvSetFullScreen'", TextView.class);
    viewTvSetFullscreen = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickTVSetFullScreen();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_set_fullscreen, "field 'mIvSetFullScreen' and method 'onClickIVSetFullScreen'");
    target.mIvSetFullScreen = Utils.castView(view, R.id.iv_set_fullscreen, "field 'mIvSetFullScreen'", ImageView.class);
    viewIvSetFullscreen = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickIVSetFullScreen();
      }
    });
    // Uses the WebView class imported above, so wv_game in the layout must be of that type for the
    // cast to succeed.
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.wv_game, "field 'mWebView'", WebView.class);
  }

  @Override
  public void unbind() {
    GameActivity target = this.target;
    // A second unbind fails here, since the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLlBottom = null;
    target.mIvExitFullScreen = null;
    target.mIvExitGame = null;
    target.mTvExitGame = null;
    target.mTvSetFullScreen = null;
    target.mIvSetFullScreen = null;
    target.mWebView = null;

    // Each anonymous listener captures the activity, so the views would keep it reachable until
    // the listeners are removed.
    viewIvExitFullscreen.setOnClickListener(null);
    viewIvExitFullscreen = null;
    viewIvExitGame.setOnClickListener(null);
    viewIvExitGame = null;
    viewTvExitGame.setOnClickListener(null);
    viewTvExitGame = null;
    viewTvSetFullscreen.setOnClickListener(null);
    viewTvSetFullscreen = null;
    viewIvSetFullscreen.setOnClickListener(null);
    viewIvSetFullscreen = null;
  }
}
