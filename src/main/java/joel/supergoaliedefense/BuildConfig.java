package joel.supergoaliedefense;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
