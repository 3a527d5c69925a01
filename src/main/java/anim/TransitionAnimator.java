package anim;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The animations of a fragment-stack transition (enter, exit, pop enter, pop exit) as anim
 * resource ids; 0 means none. Saved with the activity state.
 */
public class TransitionAnimator implements Parcelable {
    public int enter;
    public int exit;
    public int popEnter;
    public int popExit;

    public TransitionAnimator() {
    }

    public TransitionAnimator(int enter, int exit, int popEnter, int popExit) {
        this.enter = enter;
        this.exit = exit;
        this.popEnter = popEnter;
        this.popExit = popExit;
    }

    protected TransitionAnimator(Parcel in) {
        enter = in.readInt();
        exit = in.readInt();
        popEnter = in.readInt();
        popExit = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(enter);
        dest.writeInt(exit);
        dest.writeInt(popEnter);
        dest.writeInt(popExit);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<TransitionAnimator> CREATOR = new Creator<TransitionAnimator>() {
        @Override
        public TransitionAnimator createFromParcel(Parcel in) {
            return new TransitionAnimator(in);
        }

        @Override
        public TransitionAnimator[] newArray(int size) {
            return new TransitionAnimator[size];
        }
    };
}
