/*
 * Callbacks from message rows: an item chosen by index, and a refresh request.
 */
package app.message;

public interface OnItemActionListener {

    void onItemSelected(int i);

    void onRefresh();
}
