/*
 * Holds four shared DirectionalityHeuristic instances. Two are built with no rule and two with
 * TextDirectionRules.FIRST_STRONG, each pair taking a false and a true flag.
 */
package app.text2;

import app.bidi.DirectionalityHeuristic;

public abstract class TextDirectionHeuristics {
	public static final DirectionalityHeuristic FIRSTSTRONG_LTR;
	public static final DirectionalityHeuristic FIRSTSTRONG_RTL;
	public static final DirectionalityHeuristic LTR_HEURISTIC;
	public static final DirectionalityHeuristic RTL_HEURISTIC;
	
	static {
		LTR_HEURISTIC = new DirectionalityHeuristic(null, false);
		RTL_HEURISTIC = new DirectionalityHeuristic(null, true);
		FIRSTSTRONG_LTR = new DirectionalityHeuristic(TextDirectionRules.FIRST_STRONG, false);
		FIRSTSTRONG_RTL = new DirectionalityHeuristic(TextDirectionRules.FIRST_STRONG, true);
	}
	
}
