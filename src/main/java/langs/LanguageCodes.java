package langs;

import language.Language;

public class LanguageCodes {
    /**
     * True for a code outside the catalog, such as the "null" of an unset language.
     */
    public static boolean isOtherLanguage(String code) {
        for (Language language : LanguageCatalog.languages) {
            if (language.code.equals(code)) {
                return false;
            }
        }
        return true;
    }
}
