/*
 * Callbacks a countdown uses: a tick with time left, and finish.
 */
package app.timer;

/**
 * 倒计时定时器监听器
 */
public interface CountdownListener {
    void onTick(long remaining);
    void onFinish();
}
