package com.valrerex.analitics.domain;

import java.util.HashMap;

/**
 * Desc: map data
 */
public class MapData extends HashMap<String,String> implements AnalyticsPayload{}
