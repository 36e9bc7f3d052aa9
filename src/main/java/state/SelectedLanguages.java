package state;

/**
 * The language pair the offline screen showed last.
 */
public class SelectedLanguages {
    public static String sourceCode;
    public static String targetCode;
}
