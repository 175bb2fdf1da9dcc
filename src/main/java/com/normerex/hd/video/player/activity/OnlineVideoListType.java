package com.normerex.hd.video.player.activity;

import com.normerex.hd.video.player.models.Online;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

/**
 * Carries the ArrayList<Online> type to Gson, which generic erasure would otherwise lose.
 */
class OnlineVideoListType extends TypeToken<ArrayList<Online>> {
}
