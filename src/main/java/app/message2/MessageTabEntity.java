/*
 * Immutable value for a message tab, compared by both id and name.
 */
package app.message2;

import androidx.datastore.preferences.protobuf.Q_2;

public final class MessageTabEntity {
    public final int tabId;
    public final String tabName;

    public MessageTabEntity(int tabId, String tabName) {
        this.tabId = tabId;
        this.tabName = tabName;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof MessageTabEntity) {
                MessageTabEntity that = (MessageTabEntity) other;
                // tabName must not be null here, or equals throws a NullPointerException.
                if (this.tabId != that.tabId || !this.tabName.equals(that.tabName)) return false;
            } else return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // For tabId 2 and name "a" this gives 97 + 2 * 31 = 159; tabName must not be null.
        return this.tabName.hashCode() + (Integer.hashCode(this.tabId) * 31);
    }

    @Override
    public final String toString() {
        return Q_2.l(this.tabId, "MessageTabEntity(tabId=", ", tabName=", this.tabName, ")");
    }
}
