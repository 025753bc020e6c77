package com.ixvevik.player;

import android.media.MediaCodecInfo;

import cn.valrerex.xlncz.javadish.MGLogUtil.MGLog;

import java.util.Locale;

/**
 * A decoder the device offers for a mime type, ranked for hardware decoding: vendor hardware
 * decoders 800, other OMX/Codec2 decoders 600, software decoders 200. The player takes the highest
 * and refuses any below 600.
 */
public class CodecCandidate {
    private static final String TAG = "CodecCandidate";
    public MediaCodecInfo codecInfo;
    public int rank;

    /** Null for a decoder that is not an OMX or Codec2 component. */
    public static CodecCandidate create(MediaCodecInfo info, String mimeType) {
        String name = info.getName();
        if (name == null) {
            return null;
        }
        String lower = name.toLowerCase(Locale.US);
        if (!lower.startsWith("omx.") && !lower.startsWith("c2.")) {
            return null;
        }
        CodecCandidate candidate = new CodecCandidate();
        candidate.codecInfo = info;
        if (lower.startsWith("omx.google.") || lower.startsWith("c2.android.") || lower.startsWith("omx.ffmpeg.")
                || lower.contains(".sw.")) {
            candidate.rank = 200;
        } else if (lower.startsWith("omx.qcom.") || lower.startsWith("omx.exynos.") || lower.startsWith("omx.mtk.")
                || lower.startsWith("omx.hisi.") || lower.startsWith("omx.nvidia.") || lower.startsWith("omx.intel.")
                || lower.startsWith("omx.amlogic.") || lower.startsWith("omx.rk.") || lower.startsWith("c2.qti.")
                || lower.startsWith("c2.exynos.") || lower.startsWith("c2.mtk.")) {
            candidate.rank = 800;
        } else {
            candidate.rank = 600;
        }
        return candidate;
    }

    /** Logs the profile/level pairs the decoder supports for the mime type. */
    public void dumpProfileLevels(String mimeType) {
        try {
            MediaCodecInfo.CodecCapabilities caps = codecInfo.getCapabilitiesForType(mimeType);
            if (caps != null && caps.profileLevels != null) {
                for (MediaCodecInfo.CodecProfileLevel pl : caps.profileLevels) {
                    MGLog.i(TAG, String.format(Locale.US, "  profile: %d, level: %d", pl.profile, pl.level));
                }
            }
        } catch (Throwable e) {
            MGLog.i(TAG, "profile-level: exception " + e);
        }
    }
}
