/*
 * Inflates the second welcome page and loads R.drawable.welcome_2 into its image view, using a
 * fixed width of 1080 and a height that keeps the screen's proportions when the screen is wider
 * than 1080.
 */
package com.belvazo.hyh.fragment.welcome;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.g_2;
import com.belvazo.hyh.R;
import com.belvazo.hyh.utils.KeyProvider;

public class WelcomeTwoFragment extends Fragment {
	private ImageView mImage;

	public static final double MAX_IMAGE_WIDTH = 1080.0;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_welcome_two, null);
		mImage = (ImageView) view.findViewById(R.id.fragment_welcome_two_image);

		// Limit the image width on large screens, keeping the screen's aspect ratio
		if (KeyProvider.getScreenWidth() > MAX_IMAGE_WIDTH) {

			// For a 1440 x 3040 screen this gives 1080 / 1440 * 3040 = 2280; the division is done
			// in double, so no integer truncation happens before the multiply.
			int imageHeight = (int) (MAX_IMAGE_WIDTH / KeyProvider.getScreenWidth() * KeyProvider.getScreenHeight());

			g_2.a(getActivity())
					.a(R.drawable.welcome_2)
					.a((int) MAX_IMAGE_WIDTH, imageHeight)
					.a()
					.a(mImage);

		} else {
			g_2.a(getActivity())
					.a(R.drawable.welcome_2)
					.a()
					.a(mImage);
		}

		return view;
	}
}
