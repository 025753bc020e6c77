/*
 * Last page of the welcome sequence: it shows the fourth welcome image, with its width capped on
 * wide screens, and a start button whose effect depends on whether this is the app's first run. On
 * a first run the user must tick the agreement checkbox; start then clears the first-run flag,
 * opens MainActivity and finishes the host activity. On later runs the checkbox, arrow and
 * agreement link are hidden and start only finishes the activity. The agreement link opens the
 * service agreement page under ApiConfig.baseUrl in WebBrowserActivity.
 */
package com.belvazo.hyh.fragment.welcome;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.g_2;
import com.belvazo.hyh.R;
import com.belvazo.hyh.activity.main.MainActivity;
import com.belvazo.hyh.activity.main.WebBrowserActivity;
import com.belvazo.hyh.engine.ApiConfig;
import com.belvazo.hyh.engine.HyhApplication;
import com.belvazo.hyh.ui.ToastUtils;
import com.belvazo.hyh.utils.DownloadStateUtils;
import com.belvazo.hyh.utils.FlowUtils;
import com.belvazo.hyh.utils.KeyProvider;
import com.belvazo.hyh.utils.Logger;

public class WelcomeFourFragment extends Fragment {
	private ImageView mImage;
	
	private RelativeLayout mLayoutBottom;
	private RelativeLayout mExperience;
	private TextView mAgreement;
	private CheckBox mCheckBox;
	private ImageView mArrow;
	private TextView mTVStart;
	/**
	 * Starts false like the checkbox; each tap flips it, and the listener then forces the checkbox
	 * to this value, so the two stay in step.
	 */
	private boolean mChecked = false;

	public static final double MAX_IMAGE_WIDTH = 1080.0;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_welcome_four, null);
		mImage = (ImageView) view.findViewById(R.id.fragment_welcome_four_image);

		// Limit the image width on large screens, keeping the screen's aspect ratio
		if (KeyProvider.getScreenWidth() > MAX_IMAGE_WIDTH) {

			// For a 1440 x 2560 screen this gives 1080 / 1440 * 2560 = 1920.
			int imageHeight = (int) (MAX_IMAGE_WIDTH / KeyProvider.getScreenWidth() * KeyProvider.getScreenHeight());

			g_2.a(getActivity())
				.a(R.drawable.welcome_4)
				.a((int) MAX_IMAGE_WIDTH, imageHeight)
				.a()
				.a(mImage);

		} else {
			g_2.a(getActivity())
				.a(R.drawable.welcome_4)
				.a()
				.a(mImage);
		}

		mLayoutBottom = (RelativeLayout) view.findViewById(R.id.layout_bottom);

		mExperience = (RelativeLayout) view.findViewById(R.id.btn_start);
		mExperience.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				goToAgreementPage();
			}
		});

		mAgreement = (TextView) view.findViewById(R.id.fragment_welcome_four_xieyi);
		mAgreement.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(getActivity(), WebBrowserActivity.class);
				intent.putExtra("URL", ApiConfig.baseUrl + "/hyh_release/static/service/agreement/index.html");
				startActivity(intent);
			}
		});
		mCheckBox = (CheckBox) view.findViewById(R.id.fragment_welcome_four_checkbox);
		mCheckBox.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				mChecked = !mChecked;
				Logger.log("checkbox", "current state: " + mChecked);
				if (mChecked) {
					mCheckBox.setChecked(true);
				} else {
					mCheckBox.setChecked(false);
				}
			}
		});

		mArrow = (ImageView) view.findViewById(R.id.iv_arrow);
		mTVStart = (TextView) view.findViewById(R.id.tv_start);

		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
			mAgreement.setText(Html.fromHtml("我同意《" + "<u>" + "和悦会会员服务协议" + "</u>" + "》" ,Html.FROM_HTML_MODE_COMPACT));
		} else {
			mAgreement.setText(Html.fromHtml("我同意《" + "<u>" + "和悦会会员服务协议" + "</u>" + "》"));
		}

		// The agreement only has to be accepted on a first run, so on later runs its controls are
		// hidden; goToAgreementPage branches on the same flag.
		if (!DownloadStateUtils.isFirstRun(HyhApplication.getAppContext())) {
			mArrow.setVisibility(View.GONE);
			mCheckBox.setVisibility(View.GONE);
			mAgreement.setVisibility(View.GONE);
		}
		
		return view;
	}
	

	private void goToAgreementPage() {
		if (!FlowUtils.isFastClick()) {
			if (!DownloadStateUtils.isFirstRun(HyhApplication.getAppContext())) {
				getActivity().finish();
			} else {
				// Reads the checkbox itself rather than mChecked; the two agree because the click
				// listener keeps them in step.
				if (mCheckBox.isChecked()) {
					// The flag is cleared only once the box is ticked, so leaving it unticked
					// keeps the agreement step for the next launch.
					DownloadStateUtils.setFirstRun(HyhApplication.getAppContext(),
							false);
					Intent intent = new Intent(getActivity(), MainActivity.class);
					startActivity(intent);
					getActivity().finish();
				} else {
					ToastUtils.show(getActivity(), "您需同意和悦会用户协议才可体验喔!");
				}
			}
		}
	}

	
}
