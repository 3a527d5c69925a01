/*
 * Immutable rectangle given by position x, y and size w, h, compared and hashed by value.
 */
package animation;

public final class PointRect {

    public final int w;
    public final int h;
    public final int x;
    public final int y;

    public PointRect(int x, int y, int w, int h) {
        this.x = x;
        this.y = y;
        this.w = w;
        this.h = h;
    }

    @Override
    public final boolean equals(Object other) {
        // The same instance is equal at once; otherwise only another PointRect with all four
        // fields equal matches, and null fails the instanceof check.
        if (this != other) {
            if (other instanceof PointRect) {
                PointRect pr = (PointRect) other;
                return this.x == pr.x
                        && this.y == pr.y
                        && this.w == pr.w
                        && this.h == pr.h;
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds the fields with multiplier 31 over the same fields equals compares, so equal
        // rectangles hash alike; x=1, y=2, w=3, h=4 gives 1, 33, 1026, then 31810.
        int result = this.x;
        result = 31 * result + this.y;
        result = 31 * result + this.w;
        result = 31 * result + this.h;
        return result;
    }

    @Override
    public final String toString() {
        return "PointRect(x=" + this.x + ", y=" + this.y + ", w=" + this.w + ", h=" + this.h + ")";
    }
}
