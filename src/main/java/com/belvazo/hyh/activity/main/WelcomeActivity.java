/*
 * Welcome guide shown as horizontally snapping image pages. initVariables collects the images
 * under assets/welcome_pics whose names start with "welcome". If there are none, or the listing
 * throws, it opens the home screen straight away through the registered ActivityIntentProvider.
 * initViews builds the pager and page indicator and wires the enter and agreement listeners into
 * GuideAdapter. On first launch, tracked by the "first_time_login" flag in the "CommonInfo"
 * preferences, the last page shows an enter button and an agreement checkbox. enterApp only clears
 * that flag and opens home once the user has agreed.
 */
package com.belvazo.hyh.activity.main;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.PagerSnapHelper;

import cn.kruan.moduleglue.ModuleRegistry;

import com.bumptech.glide.Priority;
import com.belvazo.hyh.R;
import com.belvazo.hyhcore.activity.BaseActivity;
import com.belvazo.hyhcommon.component.app.GlideRequestBuilder;
import com.belvazo.hyhcommon.component.app.GlideUtils;
import com.belvazo.hyhcommon.utils.CommonUtils;
import com.belvazo.hyhcommon.utils.TextUtilsKt;
import com.belvazo.hyhcommon.utils.notification.ToastUtil;
import com.belvazo.hyhcommon.view.IndicatorView;
import com.belvazo.hyhcore.net.RemoteHelper;
import com.belvazo.hyhcore.prefs.SharedPreferencesHelper;
import com.belvazo.hyhcore.util.DeviceUtils;
import com.belvazo.hyhmodulehub.navigation.ModuleService;
import com.belvazo.hyhmodulehub.service.ActivityIntentProvider;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class WelcomeActivity extends BaseActivity {
    private IndicatorView indicator;
    private GuideAdapter guideAdapter;

    /**
     * The checks run in a fixed order. Rapid repeat clicks are dropped. If this is not the first
     * launch, the activity just finishes. If the user has not agreed, a toast is shown. Otherwise
     * the first-launch flag is cleared before home is opened. If no provider is registered, the
     * flag is still cleared and the activity stays open.
     */
    private void enterApp(boolean agreed) {
        if (CommonUtils.isRapidClick()) {
            return;
        }

        // A missing key counts as true, so a fresh install is treated as a first launch.
        if (!SharedPreferencesHelper.getPreference(WelcomeActivity.this, "first_time_login", true, "CommonInfo").booleanValue()) {
            finish();
            return;
        }

        if (!agreed) {
            ToastUtil.showToastResource(this, R.string.user_agreement_tip);
            return;
        }

        SharedPreferencesHelper.savePreference(this, "first_time_login", false, "CommonInfo");
        ActivityIntentProvider provider = ModuleRegistry.getInstance().getService(ActivityIntentProvider.class);
        if (provider != null) {
            startActivity(provider.buildHomeIntent(this));
            finish();
        }
        return;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key finishes the activity, and the event is still passed on to super.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void initVariables() {
        Intent intent = getIntent();
        boolean fromSidebar = intent.getBooleanExtra("fromsidebar",false);
        try {
            List<String> imageUrls = new ArrayList<>();
            // Only asset names with the "welcome" prefix become pages. For example,
            // "welcome_1.png" is used and "bg.png" is skipped, in the order the listing returns
            // them.
            String[] names = getAssets().list("welcome_pics");
            for (String name : names) {
                if (name.startsWith("welcome")) {
                    imageUrls.add("file:///android_asset/welcome_pics/" + name);
                }
            }
            if (imageUrls.size() > 0) {
                // The first-launch flag becomes showEnterOnLast, so the enter button and checkbox
                // appear only on the first launch.
                guideAdapter = new GuideAdapter(imageUrls,
                        SharedPreferencesHelper.getPreference(this,"first_time_login",true,"CommonInfo"));
            } else {
                // With no guide images, guideAdapter stays null and the user goes directly to
                // home.
                ActivityIntentProvider provider = ModuleRegistry.getInstance().getService(ActivityIntentProvider.class);
                if (provider != null) {
                    startActivity(provider.buildHomeIntent(this));
                    finish();
                }
            }
        } catch (IOException e) {
            Log.getStackTraceString(e);
            ActivityIntentProvider provider = ModuleRegistry.getInstance().getService(ActivityIntentProvider.class);
            if (provider != null) {
                startActivity(provider.buildHomeIntent(this));
                finish();
            }
        }
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        setTranslucentStatus();
        Window window = getWindow();
        // On API 23 and above, this requests dark status bar icons to suit the light background.
        if (window != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decorView = window.getDecorView();
            decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() + View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        setContentView(R.layout.activity_welcome);

        indicator = findViewById(R.id.indicator);

        RecyclerView guideList = findViewById(R.id.guide_list);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false);
        guideList.setLayoutManager(layoutManager);

        // The snap helper settles each fling on a single full page, so the first visible position
        // equals the current page.
        new PagerSnapHelper().attachToRecyclerView(guideList);
        guideList.setAdapter(guideAdapter);
        guideList.setHasFixedSize(true);
        guideList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // The indicator updates only when scrolling stops, so it does not flicker through
                // pages during a drag.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    indicator.setCurrentIndex(layoutManager.findFirstVisibleItemPosition());
                }

                super.onScrollStateChanged(recyclerView, newState);
            }
        });

        // Without an adapter, there are no buttons to wire. In that case initVariables has already
        // started home when a provider exists.
        if (guideAdapter == null) {
            return;
        }

        guideAdapter.setEnterClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The agreement state is read at click time from the adapter's shared flag.
                enterApp(guideAdapter.isAgreed());
            }
        });

        guideAdapter.setAgreementClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ModuleService service = ModuleRegistry.getInstance().getService(ModuleService.class);
                if (service != null) {
                    // The agreement page address is built from the remote base URL, so it follows
                    // whatever server RemoteHelper points to.
                    service.openUrl(v.getContext(),
                            RemoteHelper.INSTANCE.getBaseUrl() + "/static/service/agreement/index.html",
                            null);
                }
            }
        });
    }

    @Override
    protected void loadData() {

    }

    static class GuideAdapter extends RecyclerView.Adapter<GuideAdapter.GuideViewHolder> {
        /**
         * When true, the last page gets the special view type that shows the enter area.
         */
        private boolean showEnterOnLast;
        private List<String> pictureUrls;

        private View.OnClickListener agreementListener;
        private View.OnClickListener enterListener;

        /**
         * One flag shared by every holder. Each bind of the last page resets it from that holder's
         * checkbox, and each checkbox listener overwrites it.
         */
        private boolean agreed;

        boolean isAgreed() {
            return agreed;
        }

        GuideAdapter(List<String> pictureUrls, boolean showEnterOnLast) {
            this.showEnterOnLast = showEnterOnLast;
            this.pictureUrls = pictureUrls;
        }

        void setAgreementClickListener(View.OnClickListener agreementListener) {
            this.agreementListener = agreementListener;
        }

        void setEnterClickListener(View.OnClickListener enterListener) {
            this.enterListener = enterListener;
        }

        @Override
        public GuideViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new GuideViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_guide, parent, false));
        }

        @Override
        public int getItemViewType(int position) {
            // Only the last position gets type 0x0A, and only on first launch. Every other page
            // keeps the default type from super.
            if (position == pictureUrls.size() - 1 && showEnterOnLast) {
                return 0x0A;
            }

            return super.getItemViewType(position);
        }

        @Override
        public void onBindViewHolder(GuideViewHolder holder, int position) {
            // The enter button and checkbox container is visible only on the 0x0A page and hidden
            // on all others.
            holder.enterContainer.setVisibility(getItemViewType(position) == 0x0A ? View.VISIBLE : View.GONE);

            holder.agreementText.setText(TextUtilsKt.toHtml("我同意《" + ("<u>和悦会会员服务协议</u>") + "》"));

            GlideRequestBuilder<Bitmap> glideRequest = GlideUtils.withView(holder.itemView)
                    .asBitmap()
                    .load(pictureUrls.get(position))
                    .priority(Priority.HIGH)
                    .centerCrop()
                    .skipMemoryCache(true)
                    .clone();

            // On screens wider than 1080 px, the image is decoded at width 1080 with a height
            // scaled by the screen's aspect ratio. For example, 1440×3200 gives 1080 / 1440 × 3200
            // = 2400. Narrower screens load at the view's size.
            if (DeviceUtils.getScreenWidth(holder.itemView.getContext()) > 1080) {
                glideRequest.override(1080, (int) (1080.0 / DeviceUtils.getScreenWidth(holder.itemView.getContext()) * DeviceUtils.getScreenHeight(holder.itemView.getContext())))
                        .into(holder.pictureView);
            } else {
                glideRequest.into(holder.pictureView);
            }

            // Listeners are attached on every bind, but the enter button can only be reached on
            // the last page because the container is hidden elsewhere.
            if (enterListener != null) {
                holder.enterButton.setOnClickListener(enterListener);
            }

            if (agreementListener != null) {
                holder.agreementText.setOnClickListener(agreementListener);
            }

            // A rebound last page syncs the flag from its checkbox, which covers holders recycled
            // with an existing checked state.
            if (getItemViewType(position) == 0x0A) {
                agreed = holder.agreeCheckBox.isChecked();
            }

            // The listener is set after the sync above, so the sync itself cannot fire it.
            holder.agreeCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    agreed = isChecked;
                }
            });
        }

        @Override
        public int getItemCount() {
            // A null list yields zero pages instead of failing.
            return pictureUrls == null ? 0 : pictureUrls.size();
        }

        static class GuideViewHolder extends RecyclerView.ViewHolder {
            ImageView pictureView;
            RelativeLayout enterContainer;
            TextView enterButton;
            CheckBox agreeCheckBox;
            TextView agreementText;

            GuideViewHolder(View itemView) {
                super(itemView);

                // Each page gets a white background behind its picture.
                itemView.setBackgroundColor(Color.WHITE);

                pictureView = itemView.findViewById(R.id.picture_view);
                enterContainer = itemView.findViewById(R.id.enter_button_container);
                enterButton = itemView.findViewById(R.id.enter_button);
                agreementText = itemView.findViewById(R.id.agreement_text);
                agreeCheckBox = itemView.findViewById(R.id.agree_checkbox);
            }
        }
    }
}
