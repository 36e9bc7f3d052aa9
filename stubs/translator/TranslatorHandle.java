// Stand-in for the on-device translator: translates with the word table of the translation-service stand-in.
package translator;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import translationservice.WordTable;

public class TranslatorHandle {
    private final String source, target;

    public TranslatorHandle(String source, String target) {
        this.source = source;
        this.target = target;
    }

    /**
     * A pair the table doesn't hold keeps every word, as unknown words are kept.
     */
    public Task<String> translate(String text) {
        return Tasks.forResult(WordTable.supports(source, target) ? WordTable.translate(text, source, target) : text);
    }
}
