/*
 * Keeps a RegionDialog's TabLayout in step with its ViewPager2. Scrolling moves the tab indicator,
 * and a settled page selects the matching tab. Both callbacks read the dialog's binding each time
 * and do nothing while it or its tab layout is null.
 */
package region;

import app.binding.RegionDialogBinding;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

public final class TabSyncPageCallback extends ViewPager2.OnPageChangeCallback {
    public final RegionDialog host;

    public TabSyncPageCallback(RegionDialog host) {
        this.host=host;
    }

    @Override
    public void onPageScrolled(final int position, final float positionOffset, final int positionOffsetPixels) {
        super.onPageScrolled(position, positionOffset, positionOffsetPixels);
        final RegionDialogBinding binding=host.getMViewBinding();
        if(binding!=null){
            final TabLayout tabLayout=binding.tabLayout;
            if(tabLayout!=null){
                // Passing positionOffset lets the indicator slide during a swipe, so position 1
                // with offset 0.5 places it halfway toward tab 2.
                tabLayout.setScrollPosition(position,positionOffset,true,true);
            }
        }
    }

    @Override
    public void onPageSelected(final int position) {
        super.onPageSelected(position);
        final RegionDialogBinding binding=host.getMViewBinding();
        if(binding!=null){
            final TabLayout tabLayout=binding.tabLayout;
            if(tabLayout!=null){
                tabLayout.selectTab(tabLayout.getTabAt(position),true);
            }
        }
    }
}
