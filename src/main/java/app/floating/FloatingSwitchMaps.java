/*
 * Lookup tables from enum ordinals to fixed case numbers for the two floating-view enums.
 */
package app.floating;

import com.petterp.floatingx.assist.FxAdsorbDirection;
import com.petterp.floatingx.assist.FxGravity;

public abstract class FloatingSwitchMaps {
    public static final int[] $SwitchMap$com$petterp$floatingx$assist$FxAdsorbDirection;
    public static final int[] $SwitchMap$com$petterp$floatingx$assist$FxGravity;

    static {
        // Sizing each array from values().length keeps indexing by ordinal() in bounds. Any
        // constant that is not listed stays 0. For example, LEFT_OR_RIGHT maps to 3 wherever its
        // ordinal falls, so a switch on these numbers does not shift if the enum constants are
        // reordered.
        int[] directionMap = new int[FxAdsorbDirection.values().length];
        directionMap[FxAdsorbDirection.LEFT.ordinal()] = 1;
        directionMap[FxAdsorbDirection.RIGHT.ordinal()] = 2;
        directionMap[FxAdsorbDirection.LEFT_OR_RIGHT.ordinal()] = 3;
        directionMap[FxAdsorbDirection.TOP.ordinal()] = 4;
        directionMap[FxAdsorbDirection.BOTTOM.ordinal()] = 5;
        directionMap[FxAdsorbDirection.TOP_OR_BOTTOM.ordinal()] = 6;
        $SwitchMap$com$petterp$floatingx$assist$FxAdsorbDirection = directionMap;
        // The gravity table follows the same rule: the nine listed constants map to 1 through 9,
        // and any others map to 0.
        int[] gravityMap = new int[FxGravity.values().length];
        gravityMap[FxGravity.DEFAULT.ordinal()] = 1;
        gravityMap[FxGravity.LEFT_OR_TOP.ordinal()] = 2;
        gravityMap[FxGravity.LEFT_OR_CENTER.ordinal()] = 3;
        gravityMap[FxGravity.LEFT_OR_BOTTOM.ordinal()] = 4;
        gravityMap[FxGravity.RIGHT_OR_TOP.ordinal()] = 5;
        gravityMap[FxGravity.RIGHT_OR_CENTER.ordinal()] = 6;
        gravityMap[FxGravity.RIGHT_OR_BOTTOM.ordinal()] = 7;
        gravityMap[FxGravity.TOP_OR_CENTER.ordinal()] = 8;
        gravityMap[FxGravity.BOTTOM_OR_CENTER.ordinal()] = 9;
        $SwitchMap$com$petterp$floatingx$assist$FxGravity = gravityMap;
    }
}
