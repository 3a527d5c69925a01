/*
 * Holds one static array of style resource ids as a shared constant.
 */
package app.anim;

public abstract class AnimResources {
	
	public static final int[] styleIds = new int[]{
			2130968576
	};
	
}
