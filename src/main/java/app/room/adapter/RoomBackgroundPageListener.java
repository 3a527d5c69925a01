/*
 * Keeps a background banner and a list of background entities in step with a ViewPager2. While a
 * page scrolls, it sets the alpha of three banner views from the scroll offset. When a page is
 * selected, it clears the flag on the entry the predicate finds, marks the entry at the new
 * position as selected, and records it in the room view model under selectedIndex. It then asks
 * the banner adapter to redraw both rows. All of this state arrives through the constructor and is
 * never reassigned.
 */
package app.room.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import app.room.background2.EventHandlerFunction;
import app.util.AppUtils;
import app.util.pair.Tuple2;
import com.nw.nawa.voice.business.room.room_setting.entity.RoomBackgroundEntity;
import com.nw.nawa.voice.weight.NoScrollRecyclerView;

import java.util.List;

import banner.BannerBinding;

public final class RoomBackgroundPageListener extends ViewPager2.OnPageChangeCallback {
    /**
     * An untyped list whose entries are cast to RoomBackgroundEntity. Positions match pager pages,
     * and entries are changed in place through setSelect.
     */
    public final List backgrounds;
    public final RoomModeAdapter roomHolder;
    /**
     * Key under which the chosen background is stored in mapSelectBgData.
     */
    public final int selectedIndex;
    public final RoomModeBannerAdapter adapter;

    public final BannerBinding bannerBinding;

    public RoomBackgroundPageListener(
            List list ,  RoomModeAdapter roomHolder, int selectedIndex, RoomModeBannerAdapter adapter, BannerBinding bannerBinding) {
        this.backgrounds = list;
        this.roomHolder = roomHolder;
        this.selectedIndex = selectedIndex;
        this.adapter = adapter;
        this.bannerBinding = bannerBinding;
    }


    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        super.onPageScrolled(position, positionOffset, positionOffsetPixels);
        // An offset of 0 means the page is at rest, and the three views are fully opaque.
        // Otherwise alpha follows the offset: a quarter of the way to the next page gives alpha
        // 0.25.
        BannerBinding binding = bannerBinding;
        ((ImageView) binding.background).setAlpha(positionOffset == 0.0f ? 1.0f : positionOffset);
        ((NoScrollRecyclerView) binding.roomindicatorImg).setAlpha(positionOffset == 0.0f ? 1.0f : positionOffset);
        ((TextView) binding.infoNickname).setAlpha(positionOffset == 0.0f ? 1.0f : positionOffset);
    }


    @Override
    public final void onPageSelected(int position) {
        super.onPageSelected(position);
        List list = backgrounds;
        EventHandlerFunction predicate = new EventHandlerFunction(7);
        // Returns the index and value of the first entry the predicate accepts, or null when none
        // matches.
        Tuple2 tuple2 = AppUtils.indexedValueOfFirstOrNull(list, predicate);

        RoomModeBannerAdapter profileActionListener = adapter;

        // The old entry is cleared before the new one is set. If the entry found here is the one
        // at position, setSelect(true) below runs last, so it still ends up selected.
        if (tuple2 != null) {
            int oldPos = ((Number) tuple2.getFirst()).intValue();
            RoomBackgroundEntity oldSelect = (RoomBackgroundEntity) tuple2.getSecond();
            oldSelect.setSelect(false);
            profileActionListener.notifyItemChanged(oldPos);
        }
        // Guards against a position beyond the list. In that case nothing is selected, stored or
        // redrawn.
        if (list.size() > position) {
            RoomBackgroundEntity newSelect = (RoomBackgroundEntity) list.get(position);
            newSelect.setSelect(true);
            roomHolder.getRoomViewModel().mapSelectBgData.put(selectedIndex, (RoomBackgroundEntity) list.get(position));
            profileActionListener.notifyItemChanged(position);
        }
    }

}
