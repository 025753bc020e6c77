/*
 * Binds a QRCodeActivity to its toolbar, nickname text, QR code image and download image by
 * looking each one up by id under source, and routes clicks on the download image to
 * onClickDownload. unbind nulls those fields, detaches the listener and can run only once.
 */
package com.belvazo.hyh.activity.main;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvazo.hyh.R;

public class QRCodeActivity_ViewBinding implements Unbinder {
  private QRCodeActivity target;

  private View viewDownload;

  public QRCodeActivity_ViewBinding(final QRCodeActivity target, View source) {
    this.target = target;

    View view;
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mTVNickname = Utils.findRequiredViewAsType(source, R.id.activity_qrcode_nickname, "field 'mTVNickname'", TextView.class);
    target.mIVQRCode = Utils.findRequiredViewAsType(source, R.id.activity_qrcode_qrcode, "field 'mIVQRCode'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.activity_qrcode_download, "field 'mIVDownload' and method 'onClickDownload'");
    target.mIVDownload = Utils.castView(view, R.id.activity_qrcode_download, "field 'mIVDownload'", ImageView.class);
    // Kept so unbind can remove the listener, which holds a reference to the activity.
    viewDownload = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickDownload();
      }
    });
  }

  @Override
  public void unbind() {
    QRCodeActivity target = this.target;
    // A repeated unbind stops here, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mTVNickname = null;
    target.mIVQRCode = null;
    target.mIVDownload = null;

    viewDownload.setOnClickListener(null);
    viewDownload = null;
  }
}
