// Stand-in for a callback of VAP's player (com.tencent.qgame.animplayer, not served here), under
// the compiled name the copied player (animation.AnimPlayer) uses: it keeps its kind and owner;
// nothing here calls it yet.
package animation

class VapFrameCallback(val kind: Int, val owner: Any)
