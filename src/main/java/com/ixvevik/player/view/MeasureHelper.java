/*
 * Works out how large a video render view should be, from the parent's measure specs, the video
 * frame size, its rotation, its sample aspect ratio and an aspect-ratio mode. Callers set the
 * video size, rotation, SAR and mode first, then call onMeasure with the specs they received, then
 * read the result through getOutWidth and getOutHeight. onMeasure fills the shared measuredWidth
 * and measuredHeight fields, partly through fitWidth and fitHeight. For the cut modes it also
 * translates the held view through shiftHorizontally and shiftVertically. The mode only matters
 * when both specs are AT_MOST; the other spec combinations keep the video's own proportions.
 */
package com.ixvevik.player.view;

import android.view.View;
import android.view.View.MeasureSpec;

import cn.valrerex.xlncz.javadish.MGLogUtil.MGLog;

import java.lang.ref.WeakReference;

/**
 * Computes the measured size of a video render view for the current aspect ratio mode.
 */
public final class MeasureHelper {
    private static String TAG = "MeasureHelper";

	/**
	 * Held weakly so the helper does not keep the view alive; getView returns null once it is
	 * collected, and the shift helpers then do nothing.
	 */
	private WeakReference<View> viewRef;
	private int videoWidth;
	private int videoHeight;
	/**
	 * Degrees; only 90 and 270 are acted on, by swapping the incoming specs and by inverting the
	 * forced 16:9 and 4:3 ratios.
	 */
	private int rotation;
	/**
	 * Result of the last onMeasure, exposed through the getters; zero until onMeasure has run.
	 */
	private int outWidth;
	private int outHeight;
	/**
	 * Working values written by onMeasure, fitWidth and fitHeight; they only mean something during
	 * one onMeasure call.
	 */
	private int measuredWidth;
	private int measuredHeight;
	/**
	 * Selects the branch in both switches of onMeasure; 0 keeps the video proportions and fits
	 * them inside the parent.
	 */
	private int aspectRatioMode = 0;
	/**
	 * Sample aspect ratio; it is applied only when both parts are positive, and only for modes
	 * that reach the default branch of the first switch. For example, 720x576 with 16:15 gives
	 * 1.25 * 16 / 15 = 1.33.
	 */
	private int sarNum;
	private int sarDen;

	public MeasureHelper(View view) {
		this.viewRef = new WeakReference<View>(view);
	}

	public View getView() {
		if (viewRef == null)
			return null;
		return viewRef.get();
	}

	public void setRotation(int rotation) {
		this.rotation = rotation;
	}

	public void setVideoSize(int videoWidth, int videoHeight) {
		this.videoWidth = videoWidth;
		this.videoHeight = videoHeight;
	}

	public int getOutWidth() {
		return outWidth;
	}

	public void setAspectRatioMode(int aspectRatioMode) {
		this.aspectRatioMode = aspectRatioMode;
	}

	public void setSampleAspectRatio(int sarNum, int sarDen) {
		this.sarNum = sarNum;
		this.sarDen = sarDen;
	}

	public int getOutHeight() {
		return outHeight;
	}

	/**
	 * With scale = videoWidth / widthSize, both branches end at about the larger of the two
	 * widths. Below 1, the division gives back widthSize (1280 video in a 1920 spec: 1280 / 0.667
	 * = 1920); otherwise the product gives back videoWidth (1920 video in a 1280 spec: 1.5 * 1280
	 * = 1920). Height then follows the video ratio, so the view can overflow the parent.
	 */
	private void fitWidth(float scale, float videoRatio, int widthSize) {
		float ratio = scale;
		if (ratio < 1.0f) {
			ratio = videoWidth / scale;
		}
		else {
			ratio *= widthSize;
		}

		measuredWidth = (int) ratio;
		measuredHeight = (int) (measuredWidth / videoRatio);
	}

	/**
	 * Height counterpart of fitWidth: with scale = videoHeight / heightSize, the height becomes
	 * about the larger of videoHeight and heightSize, and the width follows the video ratio.
	 */
	private void fitHeight(float scale, float videoRatio, int heightSize) {
		float ratio = scale;
		if (ratio < 1.0f) {
			ratio = videoHeight / scale;
		}
		else {
			ratio *= heightSize;
		}

		measuredHeight = (int) ratio;
		measuredWidth = (int) (measuredHeight * videoRatio);
	}

	/**
	 * onMeasure first resets the offset to 0 on both axes, so only the cut modes leave a nonzero
	 * shift.
	 */
	private void shiftVertically(int shiftSizeY) {
		MGLog.d(TAG, "shiftSizeY=" + shiftSizeY);
		if (getView() != null) {
			getView().setTranslationY(shiftSizeY);
		}
	}

	private void shiftHorizontally(int shiftSizeX) {
		MGLog.d(TAG, "shiftSizeX=" + shiftSizeX);
		if (getView() != null) {
			getView().setTranslationX(shiftSizeX);
		}
	}

    /**
     * The specs are read in the frame of the unrotated video, so at 90 and 270 degrees the width
     * spec constrains the video height and the height spec constrains the video width.
     */
    public void onMeasure(int widthMeasureSpec,
			int heightMeasureSpec) {
		if (rotation == 90 || rotation == 270) {
			int tempSpec = widthMeasureSpec;
			widthMeasureSpec = heightMeasureSpec;
			heightMeasureSpec = tempSpec;
		}

		// getDefaultSize yields the spec size for AT_MOST and EXACTLY and the video size for
		// UNSPECIFIED; these values stand when either video side is zero or less.
		measuredWidth = View.getDefaultSize(videoWidth, widthMeasureSpec);
		measuredHeight = View.getDefaultSize(videoHeight, heightMeasureSpec);

		if (videoWidth > 0 && videoHeight > 0) {
			int widthSpecMode = MeasureSpec.getMode(widthMeasureSpec);
			int widthSpecSize = MeasureSpec.getSize(widthMeasureSpec);
			int heightSpecMode = MeasureSpec.getMode(heightMeasureSpec);
			int heightSpecSize = MeasureSpec.getSize(heightMeasureSpec);

			// Both axes are bounded but free, so the aspect-ratio mode decides the size; at this
			// point measuredWidth and measuredHeight equal the spec sizes.
			if (widthSpecMode == MeasureSpec.AT_MOST
					&& heightSpecMode == MeasureSpec.AT_MOST) {
				float specRatio = (float) widthSpecSize
						/ (float) heightSpecSize;
				float videoRatio = (float) videoWidth / (float) videoHeight;

				float ratio = (float) videoWidth / (float) videoHeight;

				// Used by fitWidth and fitHeight in modes 4 to 6; the first switch picks the axis
				// whose scale they need.
				float scale = 0;
				// modes: 0 fit parent, 1 16:9 fit, 2 4:3 fit, 3 spec size as given,
				// 4 fill, 5/6 fill horizontal/vertical, 7-10 fill with cut
				switch (aspectRatioMode) {
				case 4:
					// A landscape spec (width larger) compares widths, otherwise heights, matching
					// the axis that the second switch picks for fitWidth or fitHeight.
					if (measuredWidth > measuredHeight)
						scale = (float) videoWidth / widthSpecSize;
					else
						scale = (float) videoHeight / heightSpecSize;
					break;
				case 5:
				case 7:
				case 8:
					scale = (float) videoWidth / widthSpecSize;
					MGLog.i(TAG, "" + aspectRatioMode + " mHeight=" + measuredHeight + " mWidth=" + measuredWidth);
					break;
				case 6:
				case 9:
				case 10:
					scale = (float) videoHeight / heightSpecSize;
					MGLog.i(TAG, "AR_ASPECT_FILL_VERTICAL mHeight=" + measuredHeight + " mWidth=" + measuredWidth);
					break;
				// Forces a 16:9 frame whatever the video's own ratio, and 9:16 when rotated a
				// quarter turn.
				case 1:
					ratio = 16.0f / 9.0f;
					if (rotation == 90 || rotation == 270) {
						ratio = 9.0f / 16.0f;
					}
					MGLog.i(TAG, "AR_16_9_FIT_PARENT");
					break;
				case 2:
					ratio = 4.0f / 3.0f;
					if (rotation == 90 || rotation == 270) {
						ratio = 3.0f / 4.0f;
					}
					MGLog.i(TAG, "AR_4_3_FIT_PARENT");
					break;
				// Modes 0 and 3 and any other unlisted value land here and use the video ratio
				// corrected by SAR.
				default:
					MGLog.i(TAG, " default ");
					ratio = (float) this.videoWidth / (float) this.videoHeight;
					if (this.sarNum > 0 && this.sarDen > 0) {
						ratio = ratio * this.sarNum / this.sarDen;
					}
				}
				
				// True when the target ratio is wider than the parent; for example, a 16:9 (1.78)
				// ratio in a 4:3 (1.33) parent.
				boolean shouldBeWider = ratio > specRatio;

				// Clears any offset from an earlier cut-mode pass, so only the mode chosen now can
				// leave the view shifted.
				shiftHorizontally(0);
				shiftVertically(0);

				switch (aspectRatioMode) {
				case 0:
				case 1:
				case 2: {
					MGLog.i(TAG, "shouldBeWider==" + shouldBeWider );
					// Letterbox fit: a 1920x1080 spec (1.78) with a 4:3 ratio is not wider, so the
					// height is 1080 and the width is 1080 * 1.333 = 1440.
					if (shouldBeWider) {
						// too wide, fit to width
						measuredWidth = widthSpecSize;
						measuredHeight = (int) (measuredWidth / ratio);
					} else {
						// too high, fit to height
						measuredHeight = heightSpecSize;
						measuredWidth = (int) (measuredHeight * ratio);
					}
					break;
				}
				// Takes the bounds exactly as given, ignoring every ratio.
				case 3:
					measuredWidth = widthSpecSize;
					measuredHeight = heightSpecSize;
					break;
				case 4: {
					MGLog.i(TAG, "AR_ASPECT_FILL mWidth="+ measuredWidth + " mHeight ==" + measuredHeight);
					if (measuredWidth > measuredHeight)
						fitWidth(scale, videoRatio, widthSpecSize);
					else
						fitHeight(scale, videoRatio, heightSpecSize);
					break;
				}
				case 5: {
					MGLog.i(TAG, "AR_ASPECT_FILL_HORIZONTAL mWidth="+ measuredWidth + " mHeight ==" + measuredHeight);
					fitWidth(scale, videoRatio, widthSpecSize);
					break;
				}
				case 6: {
					MGLog.i(TAG, "AR_ASPECT_FILL_VERTICAL mWidth="+ measuredWidth + " mHeight ==" + measuredHeight);
					fitHeight(scale, videoRatio, heightSpecSize);
					break;
				}
				// Fills the width and moves the overflow off one edge: a 1920x1080 spec with a 4:3
				// video gives a height of 1440 and a +180 vertical shift. If the scaled height is
				// below the spec height, the gap turns negative and the shift reverses.
				case 7:
					measuredWidth = widthSpecSize;
					measuredHeight = (int) (measuredWidth / videoRatio);
					int gapBottom = (measuredHeight - heightSpecSize) / 2;
					shiftVertically(gapBottom);
					MGLog.i(TAG, "AR_ASPECT_FILL_HORIZONTAL_CUT_BOTTOM mWidth="+ measuredWidth + " gapTop ==-" + gapBottom);
					break;
				// Same size as mode 7, but shifted by the negated half of the overflow.
				case 8: {
					measuredWidth = widthSpecSize;
					measuredHeight = (int) (measuredWidth / videoRatio);
					int gapTop = (measuredHeight - heightSpecSize) / 2;
					shiftVertically(-gapTop);
					MGLog.i(TAG, "AR_ASPECT_FILL_HORIZONTAL_CUT_TOP mWidth="+ measuredWidth + " mHeight ==" + measuredHeight + " gapBottom=" + gapTop);
					break;
				}
				// Horizontal counterpart of mode 7: the height fills, the width follows the video
				// ratio, and the view moves right by half the overflow; mode 10 moves it left
				// instead.
				case 9: {
					measuredHeight = heightSpecSize;
					measuredWidth = (int) (measuredHeight * videoRatio);
					int gapLeft = (measuredWidth - widthSpecSize) / 2;
					shiftHorizontally(gapLeft);
					MGLog.i(TAG, "AR_ASPECT_FILL_VERTICAL_CUT_RIGHT mWidth="+ measuredWidth + " gapTop ==-" + gapLeft);
					break;
				}
				case 10: {
					measuredHeight = heightSpecSize;
					measuredWidth = (int) (measuredHeight * videoRatio);
					int gapRight = (measuredWidth - widthSpecSize) / 2;
					shiftHorizontally(-gapRight);
					MGLog.i(TAG, "AR_ASPECT_FILL_VERTICAL_CUT_LEFT mWidth="+ measuredWidth + " mHeight ==" + measuredHeight + " gapBottom=" + gapRight);
					break;
				}
				// Any other mode fits like modes 0 to 2 but never grows past the video's own size;
				// for example, a 640x360 video in a 1920x1080 parent stays 640x360.
				default: {
					MGLog.i(TAG, "default shouldBeWider==" + shouldBeWider );
					if (shouldBeWider) {
						// too wide, fit to width but never above the video size
						measuredWidth = Math.min(videoWidth, widthSpecSize);
						measuredHeight = (int) (measuredWidth / ratio);
					} else {
						// too high, fit to height but never above the video size
						measuredHeight = Math.min(videoHeight, heightSpecSize);
						measuredWidth = (int) (measuredHeight * ratio);
					}
					break;
				}
				}
			} else if (widthSpecMode == MeasureSpec.EXACTLY
					&& heightSpecMode == MeasureSpec.EXACTLY) {
				// the size is fixed
				measuredWidth = widthSpecSize;
				measuredHeight = heightSpecSize;

				// adjust size based on aspect ratio
				if (videoWidth * measuredHeight < measuredWidth * videoHeight) {
					measuredWidth = measuredHeight * videoWidth / videoHeight;
				} else if (videoWidth * measuredHeight > measuredWidth
						* videoHeight) {
					measuredHeight = measuredWidth * videoHeight / videoWidth;
				}
			} else if (widthSpecMode == MeasureSpec.EXACTLY) {
				// only the width is fixed, adjust the height to match aspect
				// ratio if possible
				measuredWidth = widthSpecSize;
				// Multiplying before dividing keeps integer division from losing more than one
				// pixel.
				measuredHeight = measuredWidth * videoHeight / videoWidth;
				if (heightSpecMode == MeasureSpec.AT_MOST
						&& measuredHeight > heightSpecSize) {
					// couldn't match aspect ratio within the constraints
					measuredHeight = heightSpecSize;
				}
			} else if (heightSpecMode == MeasureSpec.EXACTLY) {
				// only the height is fixed, adjust the width to match aspect
				// ratio if possible
				measuredHeight = heightSpecSize;
				measuredWidth = measuredHeight * videoWidth / videoHeight;
				if (widthSpecMode == MeasureSpec.AT_MOST
						&& measuredWidth > widthSpecSize) {
					// couldn't match aspect ratio within the constraints
					measuredWidth = widthSpecSize;
				}
			} else {
				// neither the width nor the height are fixed, try to use actual
				// video size
				measuredWidth = videoWidth;
				measuredHeight = videoHeight;
				// Shrinks for height first and then for width; the width check sees the already
				// reduced width, so both bounds hold at the end.
				if (heightSpecMode == MeasureSpec.AT_MOST
						&& measuredHeight > heightSpecSize) {
					// too tall, decrease both width and height
					measuredHeight = heightSpecSize;
					measuredWidth = measuredHeight * videoWidth / videoHeight;
				}
				if (widthSpecMode == MeasureSpec.AT_MOST
						&& measuredWidth > widthSpecSize) {
					// too wide, decrease both width and height
					measuredWidth = widthSpecSize;
					measuredHeight = measuredWidth * videoHeight / videoWidth;
				}
			}
		}

		// Published only here, so the getters report the last completed measurement.
		outWidth = measuredWidth;
		outHeight = measuredHeight;
    }
}
