// Stand-in for the Pushwoosh SDK's badge (see com.pushwoosh.Pushwoosh): counts the badge number.
package com.pushwoosh.badge;

public class PushwooshBadge {

    private static int sBadgeNumber;

    public static void addBadgeNumber(int number) {
        sBadgeNumber += number;
    }

    public static int getBadgeNumber() {
        return sBadgeNumber;
    }
}
