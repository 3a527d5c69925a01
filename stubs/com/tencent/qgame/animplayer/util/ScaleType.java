// Stand-in for VAP's ScaleType (com.tencent.qgame.animplayer.util): how a video fits its view.
package com.tencent.qgame.animplayer.util;

public enum ScaleType {
    FIT_XY, FIT_CENTER, CENTER_CROP
}
