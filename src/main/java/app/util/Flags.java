/*
 * Holds one process-wide flag, set to false when the class loads.
 */
package app.util;

public class Flags
{
    public static boolean interstitialShown;

    static {
        Flags.interstitialShown = false;
    }
}
