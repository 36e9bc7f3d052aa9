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
    public static final List<String> LANGUAGES = Arrays.asList("en", "fr", "es", "de", "it", "hi", "ur", "id", "he", "yi");
    private static final String[][] WORDS = {
            {"hello", "bonjour", "hola", "hallo", "ciao", "नमस्ते", "سلام", "halo", "שלום", "שלום"},
            {"good", "bon", "bueno", "gut", "buono", "अच्छा", "اچھا", "baik", "טוב", "גוט"},
            {"morning", "matin", "mañana", "morgen", "mattina", "सुबह", "صبح", "pagi", "בוקר", "מאָרגן"},
            {"friend", "ami", "amigo", "freund", "amico", "दोस्त", "دوست", "teman", "חבר", "פֿרײַנד"},
            {"water", "eau", "agua", "wasser", "acqua", "पानी", "پانی", "air", "מים", "וואַסער"},
            {"thank", "merci", "gracias", "danke", "grazie", "धन्यवाद", "شکریہ", "terima", "תודה", "דאַנק"},
            {"you", "vous", "usted", "sie", "lei", "आप", "آپ", "anda", "אתה", "איר"},
            {"yes", "oui", "sí", "ja", "sì", "हाँ", "ہاں", "ya", "כן", "יאָ"},
            {"no", "non", "no", "nein", "no", "नहीं", "نہیں", "tidak", "לא", "ניין"},
            {"house", "maison", "casa", "haus", "casa", "घर", "گھر", "rumah", "בית", "הויז"},
            {"book", "livre", "libro", "buch", "libro", "किताब", "کتاب", "buku", "ספר", "בוך"},
            {"cat", "chat", "gato", "katze", "gatto", "बिल्ली", "بلی", "kucing", "חתול", "קאַץ"},
    };
    private static final Pattern WORD = Pattern.compile("[\\p{L}\\p{M}]+");

    public static boolean supports(String from, String to) {
        return LANGUAGES.contains(from) && LANGUAGES.contains(to);
    }

    /**
     * Each matched word is swapped on its own, and word order, grammar and the text between words
     * stay as given, whereas a real translation engine works on the whole sentence.
     */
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
