/*
 * Value recording a local favourite change: whether the item is now favourited and the revision it
 * belongs to. Equality and hashing use both fields.
 */
package com.tt.tosport.ui.home.favorite;

public final class LocalMutation {
    public final boolean isCollected;
    public final long revision;

    /**
     * The revision comes first in the arguments, although the flag is the first field.
     */
    public LocalMutation(long revision, boolean favorited) {
        this.isCollected = favorited;
        this.revision = revision;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof LocalMutation)) {
            return false;
        }
        LocalMutation o = (LocalMutation) other;
        return this.isCollected == o.isCollected && this.revision == o.revision;
    }

    public final int hashCode() {
        int h = Boolean.hashCode(this.isCollected) * 31;
        return Long.hashCode(this.revision) + h;
    }

    public final String toString() {
        return "LocalMutation(isCollected=" + this.isCollected + ", revision=" + this.revision + ")";
    }
}
