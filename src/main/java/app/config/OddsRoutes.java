/*
 * Holds four odds endpoint paths as an immutable value. A fifth route, for all companies, is
 * fixed: it is not stored, but its constant hash is folded into hashCode and toString prints it.
 * equals compares only the four stored paths, which stays consistent because the fixed route is
 * the same for every instance.
 */
package app.config;

public final class OddsRoutes {
    public final String info;
    public final String detail;
    public final String exists;
    public final String marketLines;

    public OddsRoutes(String info, String detail, String exists, String marketLines) {
        this.info = info;
        this.detail = detail;
        this.exists = exists;
        this.marketLines = marketLines;
    }

    @Override
    public boolean equals(Object other) {
        // All four fields must be non-null, because equals and hashCode call methods on them
        // directly.
        if (this == other) return true;
        if (!(other instanceof app.config.OddsRoutes)) return false;
        app.config.OddsRoutes o = (app.config.OddsRoutes) other;
        return info.equals(o.info)
            && detail.equals(o.detail)
            && exists.equals(o.exists)
            && marketLines.equals(o.marketLines);
    }

    @Override
    public int hashCode() {
        int h = info.hashCode();
        h = 31 * h + detail.hashCode();
        h = 31 * h + exists.hashCode();
        // precomputed hash of the fixed allCompanies route
        h = 31 * h - 1560913858;
        h = 31 * h + marketLines.hashCode();
        return h;
    }

    @Override
    public String toString() {
        return "OddsRoutes(info=" + info + ", detail=" + detail
            + ", exists=" + exists + ", allCompanies=app/v1/bb/odds/allCompany"
            + ", marketLines=" + marketLines + ")";
    }
}
