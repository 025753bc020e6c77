package com.ixvevik.player.qualitystats;

import java.util.Map;

/** Receives each quality (SQM) event of the player as a map of its fields. */
public interface IMGSqmListener {
    void handleSQMEvent(Map<String, String> map);
}
