/*
 * Stand-in for the ZEGO live video SDK (com.zego.zegoliveroom), a video service that is not
 * rebuilt here; see ZegoLiveRoom for what it does.
 */
package com.zego.zegoliveroom.callback;

import android.graphics.Bitmap;

public interface IZegoSnapshotCompletionCallback {
    void onZegoSnapshotCompletion(Bitmap bitmap);
}
