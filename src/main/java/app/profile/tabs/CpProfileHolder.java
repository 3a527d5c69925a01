/*
 * Creates the holder for one profile-tab row. The call to the parent constructor inflates the row.
 * The constructor then looks up 44 child views by id in a fixed order and wraps 35 of them, plus
 * the root, in a ProfileTabBinding. Each lookup runs only if every earlier one returned non-null.
 * The local idRes always holds the id being sought, so a miss drops out of the nesting to a single
 * throw that names the first missing view. The other nine views are never stored, but they must
 * still exist.
 */
package app.profile.tabs;

import app.binding.ProfileTabBinding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.datastore.preferences.protobuf.Q_2;
import androidx.recyclerview.widget.RecyclerView;

import org.libpag.PAGView;

import app.util2.AppUtils;

/**
 * Callers reach the row's child views through binding instead of searching the view tree again.
 * The lookups happen only in this constructor, so each holder instance pays for them once, not on
 * every bind.
 */
public final class CpProfileHolder extends RecyclerView.ViewHolder {

    /**
     * Assigned only on the success path, just before the return; every other path throws. A holder
     * that finishes construction therefore always has a non-null binding. Java accepts this final
     * field because the throwing path never completes normally.
     */
    public final ProfileTabBinding binding;

    /**
     * Construction is all or nothing: either every required view is found and cast, or the
     * constructor throws and no holder exists.
     */
    public CpProfileHolder(ViewGroup parent) {
        // The inflated view passed to the ViewHolder constructor becomes itemView, which every
        // lookup below searches. RecyclerView.ViewHolder rejects a null view with
        // IllegalArgumentException.
        super(Q_2.i(parent, 2131559062, parent, false));
        // rootView is searched for each id and, on success, becomes the first argument of the
        // binding.
        View rootView = itemView;
        // idRes starts at the first id sought, so a miss on the very first lookup still reports
        // the right view. Each later step overwrites it just before its own lookup. For example,
        // if the first three lookups succeed and the fourth returns null, control leaves the
        // nesting with idRes holding the fourth id.
        int idRes = 2131361990;
        // A null result passes through the cast and is caught by the test below. A view that has
        // this id but another class throws ClassCastException here instead of the missing-view
        // error.
        ConstraintLayout cpLable = (ConstraintLayout) AppUtils.findViewByIdRecursive(2131361990, rootView);
        if (cpLable != null) {
            // The id is stored before its lookup, not after. In the other order, a failed lookup
            // would report the previous view, which was already found.
            idRes = 2131361995;
            // Each nesting level adds exactly one lookup. The body of the deepest if is the only
            // place where all the stored locals are in scope and known to be non-null together.
            ConstraintLayout giftLabel = (ConstraintLayout) AppUtils.findViewByIdRecursive(2131361995, rootView);
            if (giftLabel != null) {
                idRes = 2131362000;
                ConstraintLayout labelRoot = (ConstraintLayout) AppUtils.findViewByIdRecursive(2131362000, rootView);
                if (labelRoot != null) {
                    idRes = 2131362020;
                    // Only the first four lookups cast to ConstraintLayout. The root itself is
                    // cast to a different class further down.
                    ConstraintLayout root = (ConstraintLayout) AppUtils.findViewByIdRecursive(2131362020, rootView);
                    if (root != null) {
                        idRes = 2131362223;
                        // Group here is the ConstraintLayout helper class, so the view with this
                        // id must be an instance of it, or the cast throws.
                        Group avatarGroup = (Group) AppUtils.findViewByIdRecursive(2131362223, rootView);
                        if (avatarGroup != null) {
                            idRes = 2131362224;
                            Group bgGroup = (Group) AppUtils.findViewByIdRecursive(2131362224, rootView);
                            if (bgGroup != null) {
                                idRes = 2131362286;
                                // Nothing is read from earlier views between steps. Each step
                                // depends only on its predecessor having been found, not on what
                                // that view contains.
                                ImageView giftLabelIcon = (ImageView) AppUtils.findViewByIdRecursive(2131362286, rootView);
                                if (giftLabelIcon != null) {
                                    idRes = 2131362287;
                                    ImageView ivAvatar = (ImageView) AppUtils.findViewByIdRecursive(2131362287, rootView);
                                    if (ivAvatar != null) {
                                        idRes = 2131362289;
                                        // This result is only tested, never kept: the view must
                                        // exist or construction fails, but it does not reach the
                                        // binding. Eight more checks further down work the same
                                        // way.
                                        if ((ImageView) AppUtils.findViewByIdRecursive(2131362289, rootView) != null) {
                                            idRes = 2131362333;
                                            // A second presence-only check follows at once; the
                                            // nesting advances only if it passes, and idRes then
                                            // moves on.
                                            if ((ImageView) AppUtils.findViewByIdRecursive(2131362333, rootView) != null) {
                                                idRes = 2131362334;
                                                ImageView ivGift = (ImageView) AppUtils.findViewByIdRecursive(2131362334, rootView);
                                                if (ivGift != null) {
                                                    idRes = 2131362335;
                                                    ImageView ivHeaderIcon = (ImageView) AppUtils.findViewByIdRecursive(2131362335, rootView);
                                                    if (ivHeaderIcon != null) {
                                                        idRes = 2131362347;
                                                        // Another presence-only check. If it fails, idRes is
                                                        // left on this id and the exception names this view.
                                                        if ((ImageView) AppUtils.findViewByIdRecursive(2131362347, rootView) != null) {
                                                            idRes = 2131362391;
                                                            ImageView ivHeaderIcon2 = (ImageView) AppUtils.findViewByIdRecursive(2131362391, rootView);
                                                            if (ivHeaderIcon2 != null) {
                                                                idRes = 2131362432;
                                                                ImageView ivLevelIcon = (ImageView) AppUtils.findViewByIdRecursive(2131362432, rootView);
                                                                if (ivLevelIcon != null) {
                                                                    idRes = 2131362433;
                                                                    // Two presence-only checks in a row: both views must
                                                                    // exist, and neither is passed on.
                                                                    if ((ImageView) AppUtils.findViewByIdRecursive(2131362433, rootView) != null) {
                                                                        idRes = 2131362434;
                                                                        if ((ImageView) AppUtils.findViewByIdRecursive(2131362434, rootView) != null) {
                                                                            idRes = 2131362435;
                                                                            ImageView ivLevelIcon2 = (ImageView) AppUtils.findViewByIdRecursive(2131362435, rootView);
                                                                            if (ivLevelIcon2 != null) {
                                                                                idRes = 2131362436;
                                                                                // Presence-only check between two stored lookups;
                                                                                // the stored views on either side keep their order
                                                                                // in the binding arguments.
                                                                                if ((ImageView) AppUtils.findViewByIdRecursive(2131362436, rootView) != null) {
                                                                                    idRes = 2131362437;
                                                                                    ImageView ivLevelIcon3 = (ImageView) AppUtils.findViewByIdRecursive(2131362437, rootView);
                                                                                    if (ivLevelIcon3 != null) {
                                                                                        idRes = 2131362465;
                                                                                        ImageView ivLevelIcon4 = (ImageView) AppUtils.findViewByIdRecursive(2131362465, rootView);
                                                                                        if (ivLevelIcon4 != null) {
                                                                                            idRes = 2131362466;
                                                                                            ImageView ivLevelIcon6 = (ImageView) AppUtils.findViewByIdRecursive(2131362466, rootView);
                                                                                            if (ivLevelIcon6 != null) {
                                                                                                idRes = 2131362467;
                                                                                                // Presence-only check. Like the others, a miss here
                                                                                                // aborts construction even though the view is never
                                                                                                // used afterwards.
                                                                                                if ((ImageView) AppUtils.findViewByIdRecursive(2131362467, rootView) != null) {
                                                                                                    idRes = 2131362468;
                                                                                                    ImageView ivLine = (ImageView) AppUtils.findViewByIdRecursive(2131362468, rootView);
                                                                                                    if (ivLine != null) {
                                                                                                        idRes = 2131362598;
                                                                                                        // Presence-only check ahead of the last two
                                                                                                        // ImageView lookups.
                                                                                                        if ((ImageView) AppUtils.findViewByIdRecursive(2131362598, rootView) != null) {
                                                                                                            idRes = 2131362607;
                                                                                                            ImageView ivLine2 = (ImageView) AppUtils.findViewByIdRecursive(2131362607, rootView);
                                                                                                            if (ivLine2 != null) {
                                                                                                                idRes = 2131362622;
                                                                                                                ImageView ivLine3 = (ImageView) AppUtils.findViewByIdRecursive(2131362622, rootView);
                                                                                                                if (ivLine3 != null) {
                                                                                                                    idRes = 2131362904;
                                                                                                                    // The only LinearLayout fetched. A different view
                                                                                                                    // class under this id would throw ClassCastException
                                                                                                                    // instead of reaching the binding.
                                                                                                                    LinearLayout llSmallAvatar = (LinearLayout) AppUtils.findViewByIdRecursive(2131362904, rootView);
                                                                                                                    if (llSmallAvatar != null) {
                                                                                                                        idRes = 2131363100;
                                                                                                                        // PAGView is the libpag animation view. It is only
                                                                                                                        // found and stored here; nothing in this constructor
                                                                                                                        // starts or configures playback.
                                                                                                                        PAGView pagCpProfile = (PAGView) AppUtils.findViewByIdRecursive(2131363100, rootView);
                                                                                                                        if (pagCpProfile != null) {
                                                                                                                            idRes = 2131363143;
                                                                                                                            ProgressBar progressBar = (ProgressBar) AppUtils.findViewByIdRecursive(2131363143, rootView);
                                                                                                                            if (progressBar != null) {
                                                                                                                                idRes = 2131363250;
                                                                                                                                // The row holds its own RecyclerView. Only the view
                                                                                                                                // is fetched here; nothing in this constructor sets
                                                                                                                                // its adapter or layout manager.
                                                                                                                                RecyclerView recyclerView = (RecyclerView) AppUtils.findViewByIdRecursive(2131363250, rootView);
                                                                                                                                if (recyclerView != null) {
                                                                                                                                    idRes = 2131363460;
                                                                                                                                    // From here to the end every lookup casts to
                                                                                                                                    // TextView; twelve of them are stored.
                                                                                                                                    TextView timeTv = (TextView) AppUtils.findViewByIdRecursive(2131363460, rootView);
                                                                                                                                    if (timeTv != null) {
                                                                                                                                        idRes = 2131363461;
                                                                                                                                        TextView tvAvatar = (TextView) AppUtils.findViewByIdRecursive(2131363461, rootView);
                                                                                                                                        if (tvAvatar != null) {
                                                                                                                                            idRes = 2131363513;
                                                                                                                                            TextView tvAvatar2 = (TextView) AppUtils.findViewByIdRecursive(2131363513, rootView);
                                                                                                                                            if (tvAvatar2 != null) {
                                                                                                                                                idRes = 2131363514;
                                                                                                                                                TextView tvCurrentLv = (TextView) AppUtils.findViewByIdRecursive(2131363514, rootView);
                                                                                                                                                if (tvCurrentLv != null) {
                                                                                                                                                    idRes = 2131363515;
                                                                                                                                                    TextView tvCurrentLv2 = (TextView) AppUtils.findViewByIdRecursive(2131363515, rootView);
                                                                                                                                                    if (tvCurrentLv2 != null) {
                                                                                                                                                        idRes = 2131363517;
                                                                                                                                                        TextView tvCurrentLv3 = (TextView) AppUtils.findViewByIdRecursive(2131363517, rootView);
                                                                                                                                                        if (tvCurrentLv3 != null) {
                                                                                                                                                            idRes = 2131363542;
                                                                                                                                                            TextView tvCurrentLv5 = (TextView) AppUtils.findViewByIdRecursive(2131363542, rootView);
                                                                                                                                                            if (tvCurrentLv5 != null) {
                                                                                                                                                                idRes = 2131363547;
                                                                                                                                                                TextView tvGiftName = (TextView) AppUtils.findViewByIdRecursive(2131363547, rootView);
                                                                                                                                                                if (tvGiftName != null) {
                                                                                                                                                                    idRes = 2131363548;
                                                                                                                                                                    TextView tvGiftTip = (TextView) AppUtils.findViewByIdRecursive(2131363548, rootView);
                                                                                                                                                                    if (tvGiftTip != null) {
                                                                                                                                                                        idRes = 2131363688;
                                                                                                                                                                        TextView tvLeftExperience = (TextView) AppUtils.findViewByIdRecursive(2131363688, rootView);
                                                                                                                                                                        if (tvLeftExperience != null) {
                                                                                                                                                                            idRes = 2131363778;
                                                                                                                                                                            // The last presence-only check. Like the others, it
                                                                                                                                                                            // blocks construction when the view is missing, but
                                                                                                                                                                            // the view is not stored.
                                                                                                                                                                            if ((TextView) AppUtils.findViewByIdRecursive(2131363778, rootView) != null) {
                                                                                                                                                                                idRes = 2131363842;
                                                                                                                                                                                TextView tvLevel2 = (TextView) AppUtils.findViewByIdRecursive(2131363842, rootView);
                                                                                                                                                                                if (tvLevel2 != null) {
                                                                                                                                                                                    idRes = 2131363856;
                                                                                                                                                                                    // This is the final lookup. Once it succeeds, no
                                                                                                                                                                                    // further id is sought, so idRes is never read on
                                                                                                                                                                                    // the success path.
                                                                                                                                                                                    TextView tvLevel6 = (TextView) AppUtils.findViewByIdRecursive(2131363856, rootView);
                                                                                                                                                                                    if (tvLevel6 != null) {
                                                                                                                                                                                        // Arguments must follow the parameter order of the
                                                                                                                                                                                        // ProfileTabBinding constructor. Thirteen arguments
                                                                                                                                                                                        // are ImageViews and twelve are TextViews, so
                                                                                                                                                                                        // swapping two of the same class still compiles but
                                                                                                                                                                                        // binds the wrong view. The root cast requires the
                                                                                                                                                                                        // inflated layout's top view to be a
                                                                                                                                                                                        // NestedScrollView; otherwise ClassCastException is
                                                                                                                                                                                        // thrown.
                                                                                                                                                                                        this.binding = new ProfileTabBinding((NestedScrollView) rootView, cpLable, giftLabel, labelRoot, root, avatarGroup, bgGroup, giftLabelIcon, ivAvatar, ivGift, ivHeaderIcon, ivHeaderIcon2, ivLevelIcon, ivLevelIcon2, ivLevelIcon3, ivLevelIcon4, ivLevelIcon6, ivLine, ivLine2, ivLine3, llSmallAvatar, pagCpProfile, progressBar, recyclerView, timeTv, tvAvatar, tvAvatar2, tvCurrentLv, tvCurrentLv2, tvCurrentLv3, tvCurrentLv5, tvGiftName, tvGiftTip, tvLeftExperience, tvLevel2, tvLevel6);
                                                                                                                                                                                        // Returning here is the only way past the throw
                                                                                                                                                                                        // below, so reaching the throw means some lookup
                                                                                                                                                                                        // returned null.
                                                                                                                                                                                        return;
                                                                                                                                                                                    }
                                                                                                                                                                                }
                                                                                                                                                                            }
                                                                                                                                                                        }
                                                                                                                                                                    }
                                                                                                                                                                }
                                                                                                                                                            }
                                                                                                                                                        }
                                                                                                                                                    }
                                                                                                                                                }
                                                                                                                                            }
                                                                                                                                        }
                                                                                                                                    }
                                                                                                                                }
                                                                                                                            }
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Resources.getResourceName turns the failing id into its full package:type/entry name for
        // the message. It throws Resources.NotFoundException if these resources do not know the
        // id.
        String idStr = rootView.getResources().getResourceName(idRes);
        // The message is the fixed text followed by that resource name. The exception class is
        // NullPointerException even though nothing was dereferenced.
        throw new NullPointerException("Missing required view with ID: ".concat(idStr));
    }

}
