package app.medal;

import app.binding.MultiTypeBinding;

import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;
import com.nw.nawa.voice.business.medal.entity.MedalItemEntity;

import java.util.ArrayList;

/**
 * Updates the progress bar and its "progress/max" label for the banner medal on the selected page.
 */
public final class MedalPageChangeListener extends ViewPager2.OnPageChangeCallback {
    public final MultiTypeBinding binding;
    public final MedalTabAdapter model;

    public MedalPageChangeListener(MedalTabAdapter medalTabAdapter, MultiTypeBinding multiTypeBinding) {
        this.model = medalTabAdapter;
        this.binding = multiTypeBinding;
    }

    @Override
    public final void onPageSelected(int i) {
        MedalTabAdapter medalTabAdapter = this.model;
        ArrayList bannerItems = medalTabAdapter.bannerItems;
        // Positions past bannerItems are ignored, leaving the previous values shown.
        if (bannerItems.size() > i) {
            MedalItemEntity medalItemEntity = (MedalItemEntity) bannerItems.get(i);
            // An upgrade value of 0 would give a max of 0, so max is forced to 1 and the label
            // reads e.g. "0/1". Otherwise upgradeValue 5 with selectedIndex 2 shows "2/5".
            // Progress comes from the adapter's selectedIndex, not the page index.
            if (medalItemEntity.getUpgradeValue() == 0) {
                ((RoundCornerProgressBar) this.binding.thirdChild).setMax(1);
                ((RoundCornerProgressBar) this.binding.thirdChild).setProgress(medalTabAdapter.selectedIndex);
                ((TextView) this.binding.fifthChild).setText(medalTabAdapter.selectedIndex + "/1");
                return;
            }
            ((RoundCornerProgressBar) this.binding.thirdChild).setMax(medalItemEntity.getUpgradeValue());
            ((RoundCornerProgressBar) this.binding.thirdChild).setProgress(medalTabAdapter.selectedIndex);
            ((TextView) this.binding.fifthChild).setText(medalTabAdapter.selectedIndex + "/" + medalItemEntity.getUpgradeValue());
        }
    }
}
