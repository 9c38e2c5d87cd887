/*
 * Immutable value describing a favourite-match request: a key, page number, page size and payload
 * map. Equality covers all four fields.
 */
package com.tt.tosport.ui.home.favorite;

import java.util.LinkedHashMap;

public final class HomeFavoriteMatchRequest {
    public final String key;
    public final int page;
    public final int pageSize;
    public final LinkedHashMap payload;

    public HomeFavoriteMatchRequest(String key, int page, int pageSize, LinkedHashMap payload) {
        this.key = key;
        this.page = page;
        this.pageSize = pageSize;
        this.payload = payload;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof HomeFavoriteMatchRequest)) {
            return false;
        }
        HomeFavoriteMatchRequest o = (HomeFavoriteMatchRequest) other;
        // key and payload must be non-null, since both are dereferenced here and in hashCode. Map
        // equality ignores insertion order.
        return this.key.equals(o.key) && this.page == o.page && this.pageSize == o.pageSize && this.payload.equals(o.payload);
    }

    public final int hashCode() {
        int h = this.key.hashCode() * 31;
        int h2 = (h + this.page) * 31;
        // Folds the fields with the 31 multiplier: ((key*31 + page)*31 + pageSize)*31 + payload.
        return this.payload.hashCode() + (h2 + this.pageSize) * 31;
    }

    public final String toString() {
        return "HomeFavoriteMatchRequest(key=" + this.key + ", page=" + this.page + ", pageSize=" + this.pageSize + ", payload=" + this.payload + ")";
    }
}
