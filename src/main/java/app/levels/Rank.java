/*
 * Defines twelve fixed Rank values, each with a level and an exclusive flag, and compares them
 * through covers. VALUES lists them by level, with the two level-10 entries at indexes 10 and 11.
 */
package app.levels;

public final class Rank {
    public static final Rank NONE = new Rank(0, false);
    public static final Rank LEVEL_2;
    public static final Rank LEVEL_4;
    public static final Rank LEVEL_6;
    public static final Rank LEVEL_9;
    public static final Rank[] VALUES;
    public final int level;
    public final boolean exclusive;

    static {
        Rank[] ranks = new Rank[12];
        Rank level1Exclusive = new Rank(1, true);
        LEVEL_2 = new Rank(2, false);
        Rank level3Exclusive = new Rank(3, true);
        LEVEL_4 = new Rank(4, false);
        Rank level5Exclusive = new Rank(5, true);
        LEVEL_6 = new Rank(6, false);
        Rank level7Exclusive = new Rank(7, true);
        Rank level8 = new Rank(8, false);
        LEVEL_9 = new Rank(9, true);
        Rank level10 = new Rank(10, false);
        Rank level10Exclusive = new Rank(10, true);
        ranks[0] = NONE;
        ranks[1] = level1Exclusive;
        ranks[2] = LEVEL_2;
        ranks[3] = level3Exclusive;
        ranks[4] = LEVEL_4;
        ranks[5] = level5Exclusive;
        ranks[6] = LEVEL_6;
        ranks[7] = level7Exclusive;
        ranks[8] = level8;
        ranks[9] = LEVEL_9;
        ranks[10] = level10;
        ranks[11] = level10Exclusive;
        VALUES = ranks;
    }

    public Rank(int level, boolean exclusive) {
        this.level = level;
        this.exclusive = exclusive;
    }

    /**
     * True when this level is below the required one, or when the levels match and this rank is
     * either not exclusive or is LEVEL_9 itself. For example, LEVEL_2 covers LEVEL_4 because 2 <
     * 4, the level-3 exclusive rank does not cover itself, and LEVEL_9 covers LEVEL_9 despite
     * being exclusive.
     */
    public final boolean covers(Rank required) {
        return this.level < required.level || ((!this.exclusive || LEVEL_9 == this) && this.level == required.level);
    }
}
