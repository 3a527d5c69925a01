/*
 * Subclasses BaseItemAdapter without adding or overriding any member.
 */
package app.profile.gallery;

import app.adapter.BaseItemAdapter;
public final class GalleryTabAdapter extends BaseItemAdapter { }
