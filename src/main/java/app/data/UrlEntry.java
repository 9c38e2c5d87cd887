/*
 * Holds an integer code, a URL and a long timestamp, all final and set once in the constructor.
 */
package app.data;

import java.net.URL;

public final class UrlEntry {
    public final int code;
    public final URL url;
    public final long timestamp;

    public UrlEntry(int code, URL url, long timestamp) {
        this.code = code;
        this.url = url;
        this.timestamp = timestamp;
    }
}
