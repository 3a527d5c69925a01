// Stand-in for the file source of VAP's player (com.tencent.qgame.animplayer, not served here),
// under the compiled name the copied player (animation.AnimPlayer) uses: the animation file played.
package animation

import java.io.File

class BannerItemBinding(val file: File)
