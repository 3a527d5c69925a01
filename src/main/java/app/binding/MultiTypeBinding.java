/*
 * Stores one of several different layouts, or a FlatBuffers builder, in one class whose slots are
 * typed Object so each constructor can put a different kind of view in each slot. The constructor
 * chosen fixes the variant and the real type of every slot: variants 1 to 8 come from typed
 * constructors, 9 from the no-argument one, and any number from the general constructor. Callers
 * must cast a slot to the type its variant stores, as with the variant 4 getters that return
 * Object. bind runs eight lookups and builds variant 4, and writeIntVector works only when root is
 * a FlatBufferBuilder, as in variant 9.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import app.util2.AppUtils;

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;
import com.google.flatbuffers.FlatBufferBuilder;
import com.google.android.material.tabs.TabLayout;
import com.noober.background.view.BLConstraintLayout;
import com.noober.background.view.BLFrameLayout;
import com.noober.background.view.BLTextView;
import com.nw.nawa.voice.weight.GradientTextView;
import com.opensource.svgaplayer.SVGAImageView;
import com.zhpan.bannerview.BannerViewPager;

import java.util.ArrayList;
import java.util.List;

import org.libpag.PAGView;

// Shared by several layouts; the variant tells which one was bound and so what the fields hold.
// Variant 9 holds a FlatBuffers builder and a list instead of views.
public final class MultiTypeBinding implements androidx.viewbinding.ViewBinding {
    /**
     * The typed constructors use 1 to 8 and the no-argument one 9, while the general constructor
     * stores whatever it is given, including 0.
     */
    public final int variant;

    @NonNull
    public final Object root;

    /**
     * Filled by every constructor: an ImageView in each typed one, the ArrayList in variant 9.
     */
    @NonNull
    public final Object firstChild;

    /**
     * Neither final nor required: the no-argument constructor leaves this and the other numbered
     * slots null, and code may reassign them later.
     */
    public Object secondChild;

    public Object fourthChild;

    public Object fifthChild;

    public Object sixthChild;

    public Object thirdChild;

    public Object seventhChild;

    /**
     * Stores each argument in its same-named slot and takes the variant as given, so the caller
     * decides how the slots are read; nothing checks the types against the variant.
     */
    public MultiTypeBinding(@NonNull Object root, @NonNull Object firstChild, @Nullable Object secondChild, @Nullable Object thirdChild, @Nullable Object fourthChild, @Nullable Object fifthChild, @Nullable Object sixthChild, @Nullable Object seventhChild, int variant) {
        this.variant = variant;
        this.root = root;
        this.firstChild = firstChild;
        this.secondChild = secondChild;
        this.thirdChild = thirdChild;
        this.fourthChild = fourthChild;
        this.fifthChild = fifthChild;
        this.sixthChild = sixthChild;
        this.seventhChild = seventhChild;
    }

    /**
     * Variant 9: root is a FlatBufferBuilder and firstChild is an empty ArrayList. secondChild through
     * seventhChild stay null.
     */
    public MultiTypeBinding() {
        this.variant = 9;
        this.root = new FlatBufferBuilder();
        this.firstChild = new ArrayList<>();
    }

    /**
     * Variant 5: the LinearLayout goes in sixthChild and the BLTextView in seventhChild, and the
     * three ImageViews fill the first three slots.
     */
    public MultiTypeBinding(@NonNull ConstraintLayout root, @NonNull ImageView firstChild, @NonNull ImageView secondChild, @NonNull ImageView thirdChild, @NonNull LinearLayout sixthChild, @NonNull TextView fourthChild, @NonNull TextView fifthChild, @NonNull BLTextView seventhChild) {
        this.variant = 5;
        this.root = root;
        this.firstChild = firstChild;
        this.secondChild = secondChild;
        this.thirdChild = thirdChild;
        this.sixthChild = sixthChild;
        this.fourthChild = fourthChild;
        this.fifthChild = fifthChild;
        this.seventhChild = seventhChild;
    }

    /**
     * Variant 2, the only one with a LinearLayout root, which is why getRoot casts differently in
     * case 2; the last slot is a plain View, and text views fill the third to sixth slots.
     */
    public MultiTypeBinding(@NonNull LinearLayout root, @NonNull ImageView firstChild, @NonNull ImageView secondChild, @NonNull TextView fourthChild, @NonNull TextView fifthChild, @NonNull TextView sixthChild, @NonNull TextView thirdChild, @NonNull View seventhChild) {
        this.variant = 2;
        this.root = root;
        this.firstChild = firstChild;
        this.secondChild = secondChild;
        this.fourthChild = fourthChild;
        this.fifthChild = fifthChild;
        this.sixthChild = sixthChild;
        this.thirdChild = thirdChild;
        this.seventhChild = seventhChild;
    }

    /**
     * Variant 6: a PAGView goes in secondChild and ImageViews in the first, third and seventh
     * slots, so thirdChild is an image here but an SVGA view in variant 4.
     */
    public MultiTypeBinding(@NonNull ConstraintLayout root, @NonNull ImageView firstChild, @NonNull ImageView thirdChild, @NonNull ImageView seventhChild, @NonNull PAGView secondChild, @NonNull TextView fourthChild, @NonNull TextView fifthChild, @NonNull TextView sixthChild) {
        this.variant = 6;
        this.root = root;
        this.firstChild = firstChild;
        this.thirdChild = thirdChild;
        this.seventhChild = seventhChild;
        this.secondChild = secondChild;
        this.fourthChild = fourthChild;
        this.fifthChild = fifthChild;
        this.sixthChild = sixthChild;
    }

    /**
     * Variant 4, used by bind: the GradientTextView is passed before the last TextView but stored
     * in seventhChild, so sixthChild gets the last argument.
     */
    public MultiTypeBinding(@NonNull ConstraintLayout root, @NonNull ImageView firstChild, @NonNull ImageView secondChild, @NonNull SVGAImageView thirdChild, @NonNull TextView fourthChild, @NonNull TextView fifthChild, @NonNull GradientTextView seventhChild, @NonNull TextView sixthChild) {
        this.variant = 4;
        this.root = root;
        this.firstChild = firstChild;
        this.secondChild = secondChild;
        this.thirdChild = thirdChild;
        this.fourthChild = fourthChild;
        this.fifthChild = fifthChild;
        this.seventhChild = seventhChild;
        this.sixthChild = sixthChild;
    }

    /**
     * Variant 1: the ImageView passed sixth becomes firstChild while the layouts fill the second
     * to fifth slots, keeping firstChild an ImageView as in the other typed constructors.
     */
    public MultiTypeBinding(@NonNull ConstraintLayout root, @NonNull ConstraintLayout secondChild, @NonNull ConstraintLayout thirdChild, @NonNull BLFrameLayout fourthChild, @NonNull FrameLayout fifthChild, @NonNull ImageView firstChild, @NonNull ImageView sixthChild, @NonNull ImageView seventhChild) {
        this.variant = 1;
        this.root = root;
        this.secondChild = secondChild;
        this.thirdChild = thirdChild;
        this.fourthChild = fourthChild;
        this.fifthChild = fifthChild;
        this.firstChild = firstChild;
        this.sixthChild = sixthChild;
        this.seventhChild = seventhChild;
    }

    /**
     * Variant 8: a banner pager, a progress bar, a tab layout and a ViewPager2 fill secondChild,
     * thirdChild, sixthChild and seventhChild.
     */
    public MultiTypeBinding(@NonNull ConstraintLayout root, @NonNull BannerViewPager secondChild, @NonNull ImageView firstChild, @NonNull RoundCornerProgressBar thirdChild, @NonNull TabLayout sixthChild, @NonNull TextView fourthChild, @NonNull TextView fifthChild, @NonNull ViewPager2 seventhChild) {
        this.variant = 8;
        this.root = root;
        this.secondChild = secondChild;
        this.firstChild = firstChild;
        this.thirdChild = thirdChild;
        this.sixthChild = sixthChild;
        this.fourthChild = fourthChild;
        this.fifthChild = fifthChild;
        this.seventhChild = seventhChild;
    }

    /**
     * Variant 3: four ImageViews and three TextViews; it differs from variant 5 in the fifth
     * parameter, ImageView against LinearLayout, and in the last, and these types let Java pick
     * between the two overloads.
     */
    public MultiTypeBinding(@NonNull ConstraintLayout root, @NonNull ImageView firstChild, @NonNull ImageView secondChild, @NonNull ImageView thirdChild, @NonNull ImageView seventhChild, @NonNull TextView fourthChild, @NonNull TextView fifthChild, @NonNull TextView sixthChild) {
        this.variant = 3;
        this.root = root;
        this.firstChild = firstChild;
        this.secondChild = secondChild;
        this.thirdChild = thirdChild;
        this.seventhChild = seventhChild;
        this.fourthChild = fourthChild;
        this.fifthChild = fifthChild;
        this.sixthChild = sixthChild;
    }

    /**
     * Variant 7: a BLConstraintLayout goes in secondChild, and the ImageView passed third becomes
     * firstChild.
     */
    public MultiTypeBinding(@NonNull ConstraintLayout root, @NonNull BLConstraintLayout secondChild, @NonNull ImageView firstChild, @NonNull ImageView thirdChild, @NonNull ImageView sixthChild, @NonNull ImageView seventhChild, @NonNull TextView fourthChild, @NonNull TextView fifthChild) {
        this.variant = 7;
        this.root = root;
        this.secondChild = secondChild;
        this.firstChild = firstChild;
        this.thirdChild = thirdChild;
        this.sixthChild = sixthChild;
        this.seventhChild = seventhChild;
        this.fourthChild = fourthChild;
        this.fifthChild = fifthChild;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Each case casts root back to the layout type its constructor stores; only case 2 expects
        // a LinearLayout, and the default applies the ConstraintLayout cast to every other value,
        // so a root of another type throws ClassCastException there.
        switch (this.variant) {
            case 0:
                return (ConstraintLayout) root;
            case 1:
                return (ConstraintLayout) root;
            case 2:
                return (LinearLayout) root;
            case 3:
                return (ConstraintLayout) root;
            case 4:
                return (ConstraintLayout) root;
            case 5:
                return (ConstraintLayout) root;
            case 6:
                return (ConstraintLayout) root;
            case 7:
                return (ConstraintLayout) root;
            default:
                return (ConstraintLayout) root;
        }
    }

    // Writes the given offsets as a FlatBuffers vector and returns the vector's offset.
    public int writeIntVector(@NonNull List<Integer> vector) {
        // len is read once and sizes both the copy and the vector header; the copy loop unboxes
        // each element, so a null element throws NullPointerException.
        int len = vector.size();
        int[] data = new int[len];

        for (int i = 0; i < vector.size(); i += 1) {
            data[i] = vector.get(i);
        }

        // root must be a FlatBufferBuilder. Calling this on any binding whose root has another
        // type throws ClassCastException. startVector throws if serialization is already nested.
        FlatBufferBuilder builder = (FlatBufferBuilder) this.root;
        // Declares len elements of 4 bytes each with 4-byte alignment, so a list of three prepares
        // room for 12 bytes before any element is added.
        builder.startVector(4, len, 4);
        // Elements are written last to first, so for [a, b, c] the writes go c, b, a. Each is
        // written as an offset relative to the builder's current offset.
        for (int i = len - 1; i >= 0; --i) {
            // Each value must be an offset of an object already written to this same builder,
            // since addOffset measures it against the current position.
            builder.addOffset(data[i]);
        }
        // An empty list still writes a count of 0.
        return builder.endVector();
    }

    /** Variant 4 (the medal rank page's own row, read by MedalRankResultHandler): avatar, VIP medal, name SVGA, total, ID, rank and name. */
    public Object getIvAvatar() { return firstChild; }
    /**
     * Like getIvAvatar, each of these returns its slot with no cast or variant check, so on a
     * binding of another variant the same getter yields a different kind of object.
     */
    public Object getIvVipMedal() { return secondChild; }
    public Object getSvgaName() { return thirdChild; }
    public Object getTvTotal() { return fourthChild; }
    public Object getTvId() { return fifthChild; }
    public Object getTvRank() { return sixthChild; }
    /**
     * In variant 4 seventhChild holds the GradientTextView, so this getter returns that view.
     */
    public Object getTvName() { return seventhChild; }

    @NonNull
    public static MultiTypeBinding bind(@NonNull View rootView) {
        // viewId moves to each ID before its lookup, and the lookups run in a fixed order and stop
        // at the first null.
        int viewId = 2131362308;
        ImageView anchorAvatar = (ImageView) AppUtils.findViewByIdRecursive(2131362308, rootView);
        boolean viewBinding;
        if (anchorAvatar != null) {
            viewId = 2131362697;
            // This view is only tested for presence and is not kept in the binding.
            viewBinding = (ImageView) AppUtils.findViewByIdRecursive(2131362697, rootView) != null;
            if (viewBinding) {
                viewId = 2131362744;
                ImageView clAnchorLevel = (ImageView) AppUtils.findViewByIdRecursive(2131362744, rootView);
                if (clAnchorLevel != null) {
                    viewId = 2131363378;
                    SVGAImageView frameProfile = (SVGAImageView) AppUtils.findViewByIdRecursive(2131363378, rootView);
                    if (frameProfile != null) {
                        viewId = 2131363509;
                        TextView nickName = (TextView) AppUtils.findViewByIdRecursive(2131363509, rootView);
                        if (nickName != null) {
                            viewId = 2131363581;
                            TextView nickName2 = (TextView) AppUtils.findViewByIdRecursive(2131363581, rootView);
                            if (nickName2 != null) {
                                viewId = 2131363644;
                                GradientTextView roomName = (GradientTextView) AppUtils.findViewByIdRecursive(2131363644, rootView);
                                if (roomName != null) {
                                    viewId = 2131363677;
                                    TextView roomName2 = (TextView) AppUtils.findViewByIdRecursive(2131363677, rootView);
                                    if (roomName2 != null) {
                                        // Argument order matches the variant 4 constructor:
                                        // clAnchorLevel lands in secondChild, roomName in
                                        // seventhChild and roomName2 in sixthChild; the cast
                                        // requires a ConstraintLayout root.
                                        return new MultiTypeBinding((ConstraintLayout) rootView, anchorAvatar, clAnchorLevel, frameProfile, nickName, nickName2, roomName, roomName2);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Worked case: if every lookup up to frameProfile succeeds but the nickName lookup fails,
        // viewId holds the nickName ID and the message names that view.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(viewId)));
    }
}
