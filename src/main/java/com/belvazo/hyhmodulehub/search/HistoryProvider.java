package com.belvazo.hyhmodulehub.search;

import android.content.Context;
import android.content.Intent;

import java.util.List;

import cn.kruan.moduleglue.api.GlueApi;

import io.reactivex.Single;

/**
 * The search module reached through GlueApi: the search screen's intent and the hot words.
 */
public interface HistoryProvider extends GlueApi {
    Intent createSearchIntent(Context context, List<String> words, CharSequence hint);

    Single<List<String>> getHotWords(Context context);
}
