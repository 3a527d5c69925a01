/*
 * Holds a home tab's numeric id and name as final fields, with value equality over both fields.
 */
package app.hometab;

import androidx.datastore.preferences.protobuf.Q_2;

public final class HomeTabEntity {
    public final int tabId;
    public final String tabName;

    public HomeTabEntity(int i, String tabName) {
        this.tabId = i;
        this.tabName = tabName;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof HomeTabEntity) {
            HomeTabEntity homeTabEntity = (HomeTabEntity) obj;
            // tabName must be non-null, since equals and hashCode both call methods on it.
            return this.tabId == homeTabEntity.tabId && this.tabName.equals(homeTabEntity.tabName);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Example: tabId 2 gives Integer.hashCode(2) = 2, times 31 = 62, plus the name's hash.
        return this.tabName.hashCode() + (Integer.hashCode(this.tabId) * 31);
    }

    @Override
    public final String toString() {
        return Q_2.l(this.tabId, "HomeTabEntity(tabId=", ", tabName=", this.tabName, ")");
    }
}
