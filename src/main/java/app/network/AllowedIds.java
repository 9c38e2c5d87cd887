/*
 * Holds a fixed set of seven integer IDs for membership checks.
 */
package app.network;

import collections.ArraysSetHelper;

import java.util.Set;

public abstract class AllowedIds {

    public static final Set allowedIds = ArraysSetHelper.asSet(new Integer[]{1, 3, 4, 8, 9, 15, 17});
}
