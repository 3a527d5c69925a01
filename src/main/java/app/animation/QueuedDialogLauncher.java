/*
 * Opens the gift board dialog no more than once at a time, using a shared static reference to the
 * last dialog created. When fewer than two panels are cached, creation is handed to
 * GiftManager.loadGiftPanels instead.
 */
package app.animation;

import androidx.lifecycle.LifecycleOwner;

import gift.board.GiftBoardDialog;
import gift.panel.GiftBoardLauncher;

/**
 * 礼物面板弹窗入口
 */
public final class QueuedDialogLauncher {

    /**
     * Set only when the dialog is created directly. The loading path leaves it unchanged.
     */
    public static GiftBoardDialog currentDialog;

    public static int launchState;

    /**
     * 打开礼物面板
     *
     * @param owner        生命周期持有者
     * @param targetUserId 指定赠送目标用户 id
     * @param flags        默认参数掩码：含 2 时忽略 targetUserId；含 4 时序列值取 1，否则取 2
     */
    public static void show(LifecycleOwner owner, Integer targetUserId, int flags) {
        if ((flags & 2) != 0) {
            targetUserId = null;
        }
        Integer tuid = targetUserId;

        int sequenceToUse;
        // For example, flags 6 gives a null target and sequence 1, while flags 0 keeps the target
        // and uses sequence 2.
        if ((flags & 4) != 0) {
            sequenceToUse = 1;
        } else {
            sequenceToUse = 2;
        }

        // 防止重复弹窗
        if (currentDialog != null && currentDialog.isShow()) {
            return; // 已打开且显示中
        }

        // 若礼物数据未缓存，先拉取数据
        if(GiftManager.giftPanelCache.size() < 2) {
            GiftManager.loadGiftPanels(owner,
                    new RoomEventHandler(tuid, sequenceToUse, 0));
            return;
        }

        // 创建弹窗
        currentDialog = GiftBoardLauncher.showGiftDialog(sequenceToUse, tuid);
    }
}
