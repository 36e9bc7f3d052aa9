/*
 * Builds two tables once, when the class loads: every Language constant in declaration order, and
 * a map from each constant's code to its name.
 */
package langs;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import language.Language;

/**
 * Every offline language, and its name by code.
 */
public class LanguageCatalog {
    public static final List<Language> languages = Arrays.asList(Language.values());
    public static final Map<String, String> namesByCode = new HashMap<>();

    static {
        for (Language language : languages) {
            // If two constants share a code, the later one's name wins.
            namesByCode.put(language.code, language.name);
        }
    }
}
