/*
 * Plain enum of three playback modes, whose ordinals follow declaration order from 0 to 2.
 */
package app.svga2;

public enum PlayMode {
    Backward,
    Forward,
    Clear,
}
