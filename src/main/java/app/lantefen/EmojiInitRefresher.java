/*
 * Runs once emoji loading finishes and reprocesses a TextView's text, but only if the given filter
 * is still installed on that view. The view and the filter are both held weakly, so this callback
 * keeps neither alive after they are dropped elsewhere.
 */
package app.lantefen;

import android.text.InputFilter;
import android.text.Selection;
import android.text.Spannable;
import android.widget.TextView;

import androidx.emoji2.text.EmojiCompat;

import java.lang.ref.WeakReference;

public final class EmojiInitRefresher extends EmojiCompat.InitCallback {
    public final WeakReference filterRef;
    public final WeakReference viewRef;

    public EmojiInitRefresher(TextView textView, EmojiInputFilter emojiInputFilter) {
        viewRef = new WeakReference(textView);
        filterRef = new WeakReference(emojiInputFilter);
    }

    @Override
    public final void onInitialized() {
        super.onInitialized();
        TextView textView = (TextView) viewRef.get();
        InputFilter inputFilter = (InputFilter) filterRef.get();
        // found stays false when either reference has been cleared or the filter is no longer
        // among the view's filters. Filters are compared by identity, not by equals.
        boolean found = false;
        if (!(inputFilter == null || textView == null)) {
            InputFilter[] filters = textView.getFilters();
            if (filters != null) {
                int length = filters.length;
                int i = 0;
                while (true) {
                    if (i >= length) {
                        break;
                    } else if (filters[i] == inputFilter) {
                        found = true;
                        break;
                    } else {
                        i++;
                    }
                }
            }
        }
        if (found) {
            if (textView.isAttachedToWindow()) {
                CharSequence text = textView.getText();
                CharSequence process = EmojiCompat.get().process(text);
                // A different object back from process means new text was produced; the same
                // object leaves the view untouched. The selection is read from the processed text
                // before setText and written back afterwards. When only one end is valid and the
                // other is negative, a cursor is placed at the valid end.
                if (text != process) {
                    int selectionStart = Selection.getSelectionStart(process);
                    int selectionEnd = Selection.getSelectionEnd(process);
                    textView.setText(process);
                    if (process instanceof Spannable) {
                        Spannable spannable = (Spannable) process;
                        if (selectionStart >= 0 && selectionEnd >= 0) {
                            Selection.setSelection(spannable, selectionStart, selectionEnd);
                        } else if (selectionStart >= 0) {
                            Selection.setSelection(spannable, selectionStart);
                        } else if (selectionEnd >= 0) {
                            Selection.setSelection(spannable, selectionEnd);
                        }
                    }
                }
            }
        }
    }
}
