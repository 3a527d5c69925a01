/*
 * Holds a room setting tab as an id and name pair, with value equality on both fields.
 */
package app.room.model;

import androidx.datastore.preferences.protobuf.Q_2;

public final class RoomSettingTab {
    public final int tabId;
    public final String tabName;

    public RoomSettingTab(int tabId, String tabName) {
        this.tabId = tabId;
        this.tabName = tabName;
    }

    @Override
    public final boolean equals(Object other) {
        if(this == other) {
            return true;
        }

        // tabName must not be null, because equals and hashCode both dereference it.
        if(!(other instanceof RoomSettingTab) || this.tabId != ((RoomSettingTab)other).tabId || !this.tabName.equals(((RoomSettingTab)other).tabName)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Mixes in the id with a factor of 31; for example, tabId 2 adds 62 to the name's hash.
        return this.tabName.hashCode() + Integer.hashCode(this.tabId) * 0x1F;
    }

    @Override
    public final String toString() {
        return Q_2.l(this.tabId, "RoomSettingTabEntity(tabId=", ", tabName=", this.tabName, ")");
    }
}
