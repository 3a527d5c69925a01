/*
 * Runnable that moves a ViewPager2 straight to a fixed page with no smooth-scroll animation. The
 * page is chosen by the selector passed at construction.
 */
package app.dispatch;

import androidx.viewpager2.widget.ViewPager2;

public final class PageSelectRunnable implements Runnable {
    public final /* synthetic */ int $r8$classId;
    public final ViewPager2 viewPager;

    public /* synthetic */ PageSelectRunnable(ViewPager2 viewPager2, int i) {
        this.$r8$classId = i;
        this.viewPager = viewPager2;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Selector 9 jumps to page 1. Every other value, including those outside 0 to 18, jumps to
        // page 0. Passing false to setCurrentItem makes the change immediate instead of animated.
        switch (this.$r8$classId) {
            case 0:
                this.viewPager.setCurrentItem(0, false);
                return;
            case 1:
                this.viewPager.setCurrentItem(0, false);
                return;
            case 2:
                this.viewPager.setCurrentItem(0, false);
                return;
            case 3:
                this.viewPager.setCurrentItem(0, false);
                return;
            case 4:
                this.viewPager.setCurrentItem(0, false);
                return;
            case 5:
                this.viewPager.setCurrentItem(0, false);
                return;
            case 6:
                this.viewPager.setCurrentItem(0, false);
                return;
            case 7:
                this.viewPager.setCurrentItem(0, false);
                return;
            case 8:
                this.viewPager.setCurrentItem(0, false);
                return;
            case 9:
                this.viewPager.setCurrentItem(1, false);
                return;
            case 10:
                this.viewPager.setCurrentItem(0, false);
                return;
            case 11:
                this.viewPager.setCurrentItem(0, false);
                return;
            case 12:
                this.viewPager.setCurrentItem(0, false);
                return;
            case 13:
                this.viewPager.setCurrentItem(0, false);
                return;
            case 14:
                this.viewPager.setCurrentItem(0, false);
                return;
            case 15:
                this.viewPager.setCurrentItem(0, false);
                return;
            case 16:
                this.viewPager.setCurrentItem(0, false);
                return;
            case 17:
                this.viewPager.setCurrentItem(0, false);
                return;
            case 18:
                this.viewPager.setCurrentItem(0, false);
                return;
            default:
                this.viewPager.setCurrentItem(0, false);
                return;
        }
    }
}
