/*
 * Declares a BaseItemAdapter subclass that adds no members of its own.
 */
package app.medal.ui;

import app.adapter.BaseItemAdapter;
public final class MedalPagerAdapter extends BaseItemAdapter {

}
