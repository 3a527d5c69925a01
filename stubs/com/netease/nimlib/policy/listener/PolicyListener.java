// Stand-in for the NetEase IM SDK (com.netease.nimlib, not served here): a task the SDK's policy layer runs.
package com.netease.nimlib.policy.listener;

public interface PolicyListener extends Runnable {
}
