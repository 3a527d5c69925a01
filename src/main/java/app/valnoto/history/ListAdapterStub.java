/*
 * Empty subclass of BaseItemAdapter that adds no members of its own.
 */
package app.valnoto.history;

import app.adapter.BaseItemAdapter;

public final class ListAdapterStub extends BaseItemAdapter {
}
