/*
 * Adds nothing to BaseItemAdapter, so all its behavior is inherited.
 */
package app.profile.tabs;

import app.adapter.BaseItemAdapter;
public final class ProfilePagerAdapter extends BaseItemAdapter {

}
