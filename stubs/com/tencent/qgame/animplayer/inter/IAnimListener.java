// Stand-in for VAP's IAnimListener (com.tencent.qgame.animplayer.inter): told how a play of an
// AnimView goes.
package com.tencent.qgame.animplayer.inter;

public interface IAnimListener {
    void onVideoStart();

    void onVideoComplete();

    void onVideoDestroy();

    void onFailed(int errorType, String errorMsg);
}
