package state;

/**
 * Labels shown while no language is chosen; equal to the select_language string, which
 * hasUnselectedLanguage compares with.
 */
public class DefaultLanguages {
    public static final String sourceName = "Select Language";
    public static final String targetName = "Select Language";
}
