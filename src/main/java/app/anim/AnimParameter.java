package app.anim;

public class AnimParameter {
	
	public float posX, posY;
	public float scaleX, scaleY;
	/** Set when the animation this parameter belongs to has played to its end. */
	public boolean finished;
	
	public AnimParameter() {}
	
	/**
	 * Arguments go in order to posX, posY, scaleX and scaleY; x2 and y2 are scales.
	 */
	public AnimParameter(final float x1, final float y1, final float x2, final float y2) {
		posX = x1;
		posY = y1;
		scaleX = x2;
		scaleY = y2;
	}
	
	@Override
	public String toString() {
		return "AnimParameter" + '{'
				+ "x=" + posX
				+ ", y" + '=' + posY
				+ ", scaleX=" + scaleX
				+ ", scaleY=" + scaleY
				+ '}';
	}
}
