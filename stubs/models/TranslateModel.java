// Stand-in for the on-device translation library's translation model: a language code.
package models;

import java.util.Objects;

public class TranslateModel {
    private final String language;

    public TranslateModel(String language) {
        this.language = language;
    }

    public String getLanguage() {
        return language;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof TranslateModel && ((TranslateModel) o).language.equals(language);
    }

    @Override
    public int hashCode() {
        return Objects.hash(language);
    }
}
