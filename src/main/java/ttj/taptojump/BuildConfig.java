package ttj.taptojump;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
