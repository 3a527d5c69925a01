/*
 * Single-method callback that hands a NativeComponent result to its implementer.
 */
package app.listener;

public interface ResultListener {
	
	void onResult(NativeComponent text);
	
}
