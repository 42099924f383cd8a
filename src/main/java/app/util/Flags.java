package app.util;

public class Flags
{
    public static boolean enabled;

    static {
        // Starts false. It is static, so the whole process shares one value.
        Flags.enabled = false;
    }
}
