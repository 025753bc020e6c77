/*
 * Shows the member's nickname and a share QR code, and lets the user save the code image to
 * external storage. After the base activity's hooks bind the views, loadData fetches member info
 * and passes the avatar value to doGetQRCodeUrl. That method finds the friend-share entry in the
 * share menu group, asks the server for a share code, builds a jump URL, renders a QR image and
 * loads it into mIVQRCode. The download button checks the write-storage permission before
 * saveQRImage runs. saveQRImage reads the bitmap back from mIVQRCode, so nothing is written until
 * the code image has been loaded. Outcomes are reported through toasts.
 */
package com.belvazo.hyh.activity.main;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.util.Pair;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.belvazo.hyh.R;
import com.belvazo.hyh.qrcode.QrCodeGenerator;
import com.belvazo.hyhcore.activity.CustomActivity;
import com.belvazo.hyhcore.application.AppUrlProvider;
import com.belvazo.hyhcore.observer.RequestHelper;
import com.belvazo.hyhcore.entity.HyhMenu;
import com.belvazo.hyhcore.entity.HyhMenuGroup;
import com.belvazo.hyhcore.entity.JsonRequest.QueryShareCodeRequest;
import com.belvazo.hyhcore.entity.JsonResponse.ShareCodeResponse;
import com.belvazo.hyhcore.entity.MemberInfo;
import com.belvazo.hyhcore.kernel.entity.HyhResult;
import com.belvazo.hyhcore.kernel.api.ApiClient;
import com.belvazo.hyhcore.kernel.net.HyhApiClient;
import com.belvazo.hyhcore.model.repo.MemberRepository;
import com.belvazo.hyhcore.utils.ImageLoader;
import com.belvazo.hyhcore.utils.ImageUrlUtils;
import com.belvazo.hyhcore.utils.CommonUtils;
import com.belvazo.hyhcore.utils.StorageUtils;
import com.belvazo.hyhlibrary.util.ToastUtils;
import com.belvazo.hyhlibrary.util.Logger;

import io.reactivex.c.h;
import io.reactivex.c.j;
import io.reactivex.l;
import io.reactivex.n;
import io.reactivex.o;
import io.reactivex.s;
import io.reactivex.w;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class QRCodeActivity extends CustomActivity{
    /**
     * Request code passed to requestPermissions in onClickDownload and matched in
     * onRequestPermissionsResult; any other code there goes on to the superclass.
     */
    public static final int MY_PERMISSIONS_REQUEST_SOTRAGE = 1;

    private static final String TAG = "QRCodeActivity";
    /**
     * Menu group name requested from ApiClient; the entries of that group are then tested against
     * ENNAME_SHARE_FRIEND.
     */
    private static final String ENNAME_SHARE_GROUP = "SHARE";
    /**
     * English name of the menu entry whose link carries the sharesign and target path used to
     * build the QR content.
     */
    private static final String ENNAME_SHARE_FRIEND = "SHARE_FRIENDSHARE";

    // views
    private Toolbar mToolbar;
    private TextView mTVNickname;
    private ImageView mIVDownload;
    private ImageView mIVQRCode;

    // repository
    private MemberRepository memberRepo;

    @Override
    protected void initVariables() {
        memberRepo = MemberRepository.getInstance();
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        setTranslucentStatus();
        setContentView(R.layout.activity_qrcode);

        mToolbar = (Toolbar) findViewById(R.id.toolbar);
        mTVNickname = (TextView) findViewById(R.id.activity_qrcode_nickname);

        mIVDownload = (ImageView) findViewById(R.id.activity_qrcode_download);
        mIVQRCode = (ImageView) findViewById(R.id.activity_qrcode_qrcode);

        initSupportActionBar(mToolbar, "我的名片码");

        // Gives the QR view the shared-element transition name "qrCodeView", so a transition that
        // uses the same name can animate into it.
        ViewCompat.setTransitionName(mIVQRCode, "qrCodeView");

        mIVDownload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickDownload();
            }
        });
    }

    @Override
    protected void loadData() {
        // On success the nickname is shown and the avatar value starts the QR pipeline; failure
        // and error are ignored, which leaves the nickname and the code image unset.
        memberRepo.getMemberInfo(this, 6, false)
                .a(io.reactivex.a.b.a.a())
                .a(new RequestHelper<MemberInfo>(disposables) {
                    @Override
                    public void onSuccess(MemberInfo data) {
                        mTVNickname.setText(data.getNickname());
                        Logger.d(TAG, "Get avatar url: " + data.getAvatarUrl());
                        doGetQRCodeUrl(data.getAvatarUrl());
                    }
                    @Override
                    public void onFailure(HyhResult failure) {

                    }
                    @Override
                    public void onError(Throwable e) {

                    }
                });
    }

    /**
     * avatarUrl may be empty, in which case the bundled default head drawable is used instead of
     * decoding the avatar value.
     */
    private void doGetQRCodeUrl(final String avatarUrl) {

        ApiClient.getInstance(this)
                .getMenuGroup(ENNAME_SHARE_GROUP)
                .a(io.reactivex.f.a.a())
                .b(new h<HyhMenuGroup, o<HyhMenu>>() {
                    @Override
                    public o<HyhMenu> apply(HyhMenuGroup hyhMenuGroup) throws Exception {
                        // Turns the group's menu tuple into a stream of its HyhMenu entries so
                        // that each one can be tested by the predicate below.
                        return n.a(hyhMenuGroup.getMenutuple());
                    }
                })
                .a(new j<HyhMenu>() {
                    @Override
                    public boolean a(HyhMenu hyhMenu) throws Exception {
                        Logger.i(TAG, "filter for SHARE_FRIEND");
                        // Returns true only when the entry's English name equals
                        // ENNAME_SHARE_FRIEND. equals is called on the constant, so a null name
                        // gives false rather than an exception.
                        return ENNAME_SHARE_FRIEND.equals(hyhMenu.getEnName());
                    }
                })
                .b(1L)
                .g()
                .a(new h<HyhMenu, w<ShareCodeResponse>>() {
                    @Override
                    public w<ShareCodeResponse> apply(HyhMenu hyhMenu) throws Exception {
                        Logger.i(TAG, "Start requesting from server");
                        // The link must contain a ';' followed by a segment whose first two '&'
                        // parts are the sharesign and url pairs, or the array indexing throws. For
                        // example, "menu;sharesign=AB12&url=share/card" gives sharesign "AB12",
                        // and the next line gives the base URL followed by "share/card".
                        String sharesign = hyhMenu.getLink().split(";")[1].split("&")[0].replaceFirst("sharesign=", "");
                        final String jumpUrl = AppUrlProvider.getBaseUrl(QRCodeActivity.this) + hyhMenu.getLink().split(";")[1].split("&")[1].replaceFirst("url=", "");

                        final QueryShareCodeRequest request = new QueryShareCodeRequest(sharesign, 1);
                        return HyhApiClient.getInstance((Context) QRCodeActivity.this)
                                .queryShareCode(request)
                                .b(io.reactivex.f.a.b())
                                .d(new h<ShareCodeResponse, ShareCodeResponse>() {
                                    @Override
                                    public ShareCodeResponse apply(ShareCodeResponse shareCodeResponse) throws Exception {
                                        // Runs on the server response so that the returned
                                        // ShareCodeResponse already carries the full jump URL,
                                        // which becomes the QR content.
                                        return attachJumpUrl(shareCodeResponse);
                                    }
                                    private ShareCodeResponse attachJumpUrl(ShareCodeResponse shareResp) throws Exception {
                                        // Adds the server's share code as a "shareCode" parameter
                                        // to the jump URL taken from the menu link, then mutates
                                        // and returns the same response object.
                                        shareResp.setJumpUrl(ImageUrlUtils.appendParams(jumpUrl, Pair.create("shareCode", shareResp.getSharecode())));
                                        return shareResp;
                                    }
                                });
                    }
                })
                .a(io.reactivex.f.a.b())
                .d(new h<ShareCodeResponse, String>() {
                    @Override
                    public String apply(ShareCodeResponse response) throws Exception {
                        String newUrl;
                        // An empty avatar value selects the default head bitmap; otherwise the
                        // bytes of the avatar string are decoded as the image.
                        if(CommonUtils.isEmpty(avatarUrl)) {
                            // Encodes the jump URL at 360 by 360 with the chosen bitmap. The same
                            // qrcode.jpg path in the external cache directory is passed on every
                            // call. The returned string is what gets logged and handed to the
                            // image loader.
                            newUrl = QrCodeGenerator.generate(response.getJumpUrl(), 360, 360,
                                    BitmapFactory.decodeResource(getResources(), R.drawable.core_default_head),
                                    getExternalCacheDir().getPath() + "/qrcode.jpg");
                        } else {
                            Bitmap bmp = BitmapFactory.decodeByteArray(CommonUtils.toBytes(avatarUrl), 0, CommonUtils.toBytes(avatarUrl).length);
                            newUrl = QrCodeGenerator.generate(response.getJumpUrl(), 360, 360,
                                    bmp,
                                    getExternalCacheDir().getPath() + "/qrcode.jpg");
                        }
                        Logger.i(TAG, "getting QRCode URL = " + newUrl);
                        return newUrl;
                    }
                })
                .a(io.reactivex.a.b.a.a())
                .a(new RequestHelper<String>(disposables) {
                    @Override
                    public void onSuccess(String data) {
                        Logger.i(TAG, "publish image");
                        // Loads the generated result into mIVQRCode; saveQRImage later reads the
                        // bitmap back from this same view.
                        ImageLoader.with(mIVQRCode)
                                .load(data)
                                .into(mIVQRCode);
                    }

                    @Override
                    public void onFailure(HyhResult failure) {

                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // Only an IOException is reported to the user, through the default I/O
                        // error string; any other error is ignored.
                        if(throwable instanceof IOException) {
                            Logger.i(TAG, Log.getStackTraceString(throwable));
                            ToastUtils.show(QRCodeActivity.this, getResources().getString(R.string.default_io_exception_text));
                        }
                    }
                });
    }

    /**
     * Saves whatever bitmap mIVQRCode currently shows as a PNG file in the Hyh folder of external
     * storage and reports the outcome by toast. It is reached only when the write-storage
     * permission is already held or has just been granted.
     */
    private void saveQRImage() {
        s.a(StorageUtils.isSdCardMounted())
                .b(io.reactivex.a.b.a.a())
                .a(io.reactivex.a.b.a.a())
                .a(new j<Boolean>() {
                       @Override
                       public boolean a(Boolean aBoolean) throws Exception {
                           // Passes the mount flag through unchanged, so whether the chain goes on
                           // depends only on StorageUtils.isSdCardMounted.
                           return aBoolean;
                       }
                   }).b(new io.reactivex.c.a() {
                       @Override
                       public void a() throws Exception {
                           ToastUtils.show(getApplicationContext(), "SD卡未检测");
                       }
                   }).e(new h<Boolean, ImageView>() {
                       @Override
                       public ImageView apply(Boolean aBoolean) throws Exception {
                           return getImageView(aBoolean);
                       }

                       private ImageView getImageView(Boolean aBoolean) throws Exception {
                           Logger.i(TAG, "get imageview");
                           // The Boolean is ignored; the chain continues with the QR image view
                           // itself.
                           return mIVQRCode;
                       }
                   })
                .a(new j<ImageView>() {
                    @Override
                    public boolean a(ImageView imageView) throws Exception {
                        // Returns true only once the view has a drawable, that is, after the image
                        // load in doGetQRCodeUrl has set one.
                        return imageView.getDrawable() != null;
                    }
                })
                .e(new h<ImageView, Bitmap>() {
                    @Override
                    public Bitmap apply(ImageView imageView) throws Exception {
                        return getBitmap(imageView);
                    }
                    private Bitmap getBitmap(ImageView img) throws Exception {
                        Logger.i(TAG, "get bitmap from imageView");
                        // Assumes the drawable is a BitmapDrawable; any other drawable type throws
                        // ClassCastException inside the chain.
                        return ((BitmapDrawable) img.getDrawable()).getBitmap();
                    }
                })
                .a(io.reactivex.f.a.b())
                .b(new io.reactivex.c.g<Bitmap>() {

                    @Override
                    public void accept(Bitmap bitmap) throws Exception {
                        saveBitmap(bitmap);
                    }

                    private void saveBitmap(Bitmap bitmap) throws Exception {
                        Logger.i(TAG, "saving file");
                        // The target folder is Hyh at the root of external storage; mkdirs creates
                        // it, along with any missing parents, on the first save.
                        File appDir = new File(Environment.getExternalStorageDirectory().getPath() + "/Hyh/");
                        if (!appDir.exists()) {
                            Log.e("hk", "file not exist, so mkdirs");
                            appDir.mkdirs();
                        } else {
                            Log.e("hk", "dir not exist");
                        }
                        // Files are named by the current millisecond count, so repeated saves do
                        // not overwrite one another.
                        String fileName = System.currentTimeMillis() + ".png";
                        File file = new File(appDir, fileName);
                        FileOutputStream fos = new FileOutputStream(file);
                        // PNG is lossless, so the quality value of 100 has no effect on the
                        // output.
                        bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
                        fos.flush();
                        fos.close();
                        //保存图片后发送广播通知更新数据库
                        getApplicationContext().sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + file.getAbsolutePath())));
                    }
                })
                .a(io.reactivex.a.b.a.a())
                .a(new l<Bitmap>() {
                    @Override
                    public void onSubscribe(io.reactivex.disposables.b disposable) {

                    }

                    @Override
                    public void onSuccess(Bitmap aBoolean) {
                        // Shows a fixed success toast; the saved bitmap itself is not used.
                        showSaveSuccess(aBoolean);
                    }
                    private void showSaveSuccess(Bitmap aBoolean) {
                        ToastUtils.show(getApplicationContext(), "二维码已成功下载");
                    }

                    @Override
                    public void onError(Throwable disposable) {
                        // Errors thrown in the chain, such as a failed cast or a file write error,
                        // end here with a retry toast.
                        ToastUtils.show(getApplicationContext(), "二维码下载失败，请稍后重试");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String permissions[], int[] grantResults) {
        // Only MY_PERMISSIONS_REQUEST_SOTRAGE is handled here, and it returns early; other request
        // codes go to the superclass.
        switch (requestCode) {
            case MY_PERMISSIONS_REQUEST_SOTRAGE: {
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                    Log.e("hk", "回调：已授予权限");

                    //权限申请成功进行图片保存
                    saveQRImage();

                } else {
                    // A denial, or a cancelled request, shows a toast and skips the save.
                    Toast.makeText(getApplicationContext(), "由于权限未授予，无法下载二维码至本地存储", Toast.LENGTH_SHORT).show();
                }
                return;

            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    //判断权限，如果已获取权限则，保存二维码
    private void onClickDownload() {
        // WRITE_EXTERNAL_STORAGE is needed because saveBitmap writes to the shared external
        // storage root. When it is missing, the save waits for onRequestPermissionsResult.
        int hasPermission = ContextCompat.checkSelfPermission(this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (hasPermission != PackageManager.PERMISSION_GRANTED) {
            Log.e("QRCodeActivity","未授予权限");
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    MY_PERMISSIONS_REQUEST_SOTRAGE);
        } else {
            Log.e("QRCodeActivity","已有权限");
            saveQRImage();
        }
    }
}
