// Stand-in for the translation engines behind the web service and the on-device models: a small word table.
package translationservice;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Translates word by word between the languages of the table; words it doesn't know are kept.
 */
public class WordTable {
    public static final List<String> LANGUAGES = Arrays.asList("en", "fr", "es", "de", "it", "hi", "ur");
    private static final String[][] WORDS = {
            {"hello", "bonjour", "hola", "hallo", "ciao", "नमस्ते", "سلام"},
            {"good", "bon", "bueno", "gut", "buono", "अच्छा", "اچھا"},
            {"morning", "matin", "mañana", "morgen", "mattina", "सुबह", "صبح"},
            {"friend", "ami", "amigo", "freund", "amico", "दोस्त", "دوست"},
            {"water", "eau", "agua", "wasser", "acqua", "पानी", "پانی"},
            {"thank", "merci", "gracias", "danke", "grazie", "धन्यवाद", "شکریہ"},
            {"you", "vous", "usted", "sie", "lei", "आप", "آپ"},
            {"yes", "oui", "sí", "ja", "sì", "हाँ", "ہاں"},
            {"no", "non", "no", "nein", "no", "नहीं", "نہیں"},
            {"house", "maison", "casa", "haus", "casa", "घर", "گھر"},
            {"book", "livre", "libro", "buch", "libro", "किताब", "کتاب"},
            {"cat", "chat", "gato", "katze", "gatto", "बिल्ली", "بلی"},
    };
    private static final Pattern WORD = Pattern.compile("[\\p{L}\\p{M}]+");

    public static boolean supports(String from, String to) {
        return LANGUAGES.contains(from) && LANGUAGES.contains(to);
    }

    public static String translate(String text, String from, String to) {
        int source = LANGUAGES.indexOf(from), target = LANGUAGES.indexOf(to);
        Matcher matcher = WORD.matcher(text);
        StringBuffer out = new StringBuffer();
        while (matcher.find()) {
            String word = matcher.group();
            String translated = word;
            for (String[] row : WORDS) {
                if (row[source].equals(word.toLowerCase(Locale.ROOT))) {
                    translated = row[target];
                    if (Character.isUpperCase(word.charAt(0))) {
                        translated = Character.toUpperCase(translated.charAt(0)) + translated.substring(1);
                    }
                    break;
                }
            }
            matcher.appendReplacement(out, Matcher.quoteReplacement(translated));
        }
        matcher.appendTail(out);
        return out.toString();
    }
}
