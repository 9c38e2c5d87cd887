/*
 * Two precompiled regexes: strings of one or more digits, and ids like sr:sport_event:12345.
 */
package app.points;

import kotlin.text.Regex;

public abstract class SportPatterns {
    public static final Regex digitsPattern;
    public static final Regex sportEventIdPattern;

    static {
        digitsPattern = new Regex("^\\d+$");
        sportEventIdPattern = new Regex("^sr:sport_event:\\d+$");
    }
}
