/*
 * Sends a click to the GiftTabAdapter according to the actionId fixed at construction. Action 1
 * calls bindTabGifts with the held item. Action 0 refreshes slot 4, and actions 2, 3 and 4 refresh
 * slots 0, 1 and 2.
 */
package app.task2;

import app.binding.GiftItemHolder;

import android.view.View;

public final class ItemClickListener implements View.OnClickListener {
    public final int actionId;
    public final GiftTabAdapter handler;
    public final GiftItemHolder item;
    public ItemClickListener(GiftTabAdapter giftTabAdapter, GiftItemHolder giftItemBinding, int i) {
        actionId = i;
        handler = giftTabAdapter;
        item = giftItemBinding;
    }
    @Override
    public final void onClick(View view) {
      switch (actionId){
        case 0:{
          GiftItemHolder subBinding = item;
          handler.refreshSlot(4,subBinding);
          break;
        }
        case 1:
          handler.bindTabGifts(item);
          break;
        case 2:{
          GiftItemHolder holder = item;
          handler.refreshSlot(0,holder);
          break;
        }
        case 3:{
          GiftItemHolder holder = item;
          handler.refreshSlot(1,holder);
          break;
        }
        case 4:{
          GiftItemHolder holder = item;
          handler.refreshSlot(2,holder);
          break;
        }
        // Any other id, including negatives and values above 4, refreshes slot 3.
        default:{
          GiftItemHolder holder = item;
          handler.refreshSlot(3,holder);
          break;
        }
      }

    }
}
