/*
 * Answers nested-scrolling questions for a view tree and supplies a fling-style interpolator. The
 * two canNestedScroll methods descend from a layout into the visible child under a touch point,
 * using isPointInChild to translate the point into child coordinates. getInterpolation rescales
 * expCurve with two constants computed once at class load.
 */
package app.scroll;

import app.widget.ExcludedView;

import android.content.res.Resources;
import android.graphics.PointF;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Interpolator;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.ScrollView;

import androidx.core.view.NestedScrollingChild;
import androidx.core.view.NestedScrollingParent;
import androidx.core.view.ScrollingView;
import androidx.datastore.preferences.protobuf.Q_2;
import androidx.viewpager.widget.ViewPager;
import androidx.viewpager2.widget.ViewPager2;

public final class ScrollHelper implements Interpolator {
    public static final float density = Resources.getSystem().getDisplayMetrics().density;
    /**
     * flingScale normalises expCurve(1) to 1, and flingOffset is what remains up to 1 after that:
     * zero or a float rounding residue.
     */
    public static final float flingScale = 1f / ScrollHelper.expCurve(1f);
    public static final float flingOffset = 1f - ScrollHelper.flingScale * ScrollHelper.expCurve(1f);

    public static boolean canNestedScrollDown(View layout, PointF offsetRelativeToContentView, boolean nestedTouch) {
        // A visible layout that can still scroll in the positive direction answers false straight
        // away, without looking at its children.
        if(layout.canScrollVertically(1) && layout.getVisibility() == 0) {
            return false;
        }
        // Scrollable view types are not descended into; the fallback at the end decides for them.
        if(layout instanceof ViewGroup && offsetRelativeToContentView != null && !ScrollHelper.isScrollableView(layout)) {
            int childCount = ((ViewGroup)layout).getChildCount();
            PointF childOffset = new PointF();
            // Children are tried from last to first, so the one drawn on top wins. Only the first
            // child under the point is examined.
            for(int i = childCount; i > 0; --i) {
                View child = ((ViewGroup)layout).getChildAt(i - 1);
                if(ScrollHelper.isPointInChild(((ViewGroup)layout), child, offsetRelativeToContentView.x, offsetRelativeToContentView.y, childOffset)) {
                    Object currentTag = child.getTag(2131363346);
                    // Children tagged as fixed stop the check
                    if("fixed".equals(currentTag) || "fixed-top".equals(currentTag)) {
                        return false;
                    }

                    // The shared point is shifted into child coordinates for the recursion and
                    // shifted back afterwards, leaving the caller's PointF unchanged.
                    offsetRelativeToContentView.offset(childOffset.x, childOffset.y);
                    boolean result = ScrollHelper.canNestedScrollDown(child, offsetRelativeToContentView, nestedTouch);
                    offsetRelativeToContentView.offset(-childOffset.x, -childOffset.y);
                    return result;
                }
            }
        }

        // Reached when no child holds the point. nestedTouch forces true; otherwise the layout's
        // ability to scroll in the negative direction decides.
        return nestedTouch ? true : layout.canScrollVertically(-1);
    }

    /**
     * Mirrors canNestedScrollDown for the negative direction, but it also descends into scrollable
     * views, stops on "fixed-bottom" instead of "fixed-top", and otherwise answers true.
     */
    public static boolean canNestedScrollUp(View layout, PointF offsetRelativeToContentView) {
        if(layout.canScrollVertically(-1) && layout.getVisibility() == 0) {
            return false;
        }
        if(layout instanceof ViewGroup && offsetRelativeToContentView != null) {
            int childCount = ((ViewGroup)layout).getChildCount();
            PointF childOffset = new PointF();
            for(int i = childCount; i > 0; --i) {
                View child = ((ViewGroup)layout).getChildAt(i - 1);
                if(ScrollHelper.isPointInChild(((ViewGroup)layout), child, offsetRelativeToContentView.x, offsetRelativeToContentView.y, childOffset)) {
                    Object currentTag = child.getTag(2131363346);
                    // Children tagged as fixed stop the check
                    if("fixed".equals(currentTag) || "fixed-bottom".equals(currentTag)) {
                        return false;
                    }

                    offsetRelativeToContentView.offset(childOffset.x, childOffset.y);
                    boolean result = ScrollHelper.canNestedScrollUp(child, offsetRelativeToContentView);
                    offsetRelativeToContentView.offset(-childOffset.x, -childOffset.y);
                    return result;
                }
            }
        }

        return true;
    }

    public static boolean isScrollContainer(View view) {
        return (view instanceof ExcludedView) ? false : ScrollHelper.isScrollableView(view) || view instanceof ViewPager ||
                view instanceof ViewPager2 || view instanceof NestedScrollingParent;
    }

    public static boolean isScrollableView(View view) {
        return (view instanceof ExcludedView) ? false : view instanceof AbsListView || view instanceof ScrollView ||
                view instanceof ScrollingView || view instanceof WebView || view instanceof NestedScrollingChild;
    }

    public static boolean isPointInChild(View parent, View child, float pointX, float pointY, PointF out) {
        if(child.getVisibility() != 0) {
            return false;
        }
        // Example: point (50, 120), with the parent not scrolled and the child at left 0 and top
        // 100, gives (50, 20). That is inside if the child is taller than 20, and out then holds
        // (0, -100).
        float[] point = new float[]{pointX, pointY};
        point[0] = point[0] + (((float)(parent.getScrollX() - child.getLeft())));
        point[1] += ((float)(parent.getScrollY() - child.getTop()));
        boolean isInBounds = point[0] >= 0f && point[1] >= 0f && point[0] < ((float)child.getWidth()) && point[1] < ((float)child.getHeight());
        if(isInBounds) {
            out.set(point[0] - pointX, point[1] - pointY);
        }

        return isInBounds;
    }

    public static int measureHeight(View view) {
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        if(layoutParams == null) {
            layoutParams = new ViewGroup.LayoutParams(-1, -2);
        }

        // A positive height is measured exactly, while match-parent, wrap-content or zero height
        // is measured unbounded, giving the natural height. Missing params default to match-parent
        // width and wrap-content height.
        int widthSpec = ViewGroup.getChildMeasureSpec(0, 0, layoutParams.width);
        int heightSpec = layoutParams.height;
        if(heightSpec > 0) {
            heightSpec = View.MeasureSpec.makeMeasureSpec(heightSpec, 1073741824);
        }
        else {
            heightSpec = View.MeasureSpec.makeMeasureSpec(0, 0);
        }

        view.measure(widthSpec, heightSpec);
        return view.getMeasuredHeight();
    }

    public static float expCurve(float x) {
        x *= 8f;
        // Input is scaled by 8, so inputs below 0.125 use this branch. For example, input 0.05
        // gives x = 0.4, and 0.4 - (1 - e^-0.4) ≈ 0.0703.
        if(x < 1f) {
            return x - (1f - (((float)Math.exp(((double)(-x))))));
        }

        return Q_2.f(1f, ((float)Math.exp(1f - x)), 0.63212055f, 0.36787945f);
    }

    @Override  // android.animation.TimeInterpolator
    public final float getInterpolation(float input) {
        float scaled = ScrollHelper.flingScale * ScrollHelper.expCurve(input);
        // flingOffset is added only to positive values, so input 0 still maps to 0.
        if(scaled > 0f) {
            return scaled + ScrollHelper.flingOffset;
        }
        return scaled;
    }
}
