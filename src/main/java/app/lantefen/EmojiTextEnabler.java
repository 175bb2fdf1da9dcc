/*
 * Keeps a TextView's input filters and transformation method in step with one enabled flag. When
 * the flag is on, this object's emoji filter is present and the transformation method is wrapped.
 * When it is off, emoji filters are removed and the wrapper is taken off. setEnabled pushes both
 * changes to the view together.
 */
package app.lantefen;

import android.text.InputFilter;
import android.text.method.PasswordTransformationMethod;
import android.text.method.TransformationMethod;
import android.util.SparseArray;
import android.widget.TextView;

import com.bumptech.glide.d_2;

public final class EmojiTextEnabler extends d_2 {
    public boolean enabled;
    public final EmojiInputFilter filter;
    public final TextView textView;

    public EmojiTextEnabler(TextView textView) {
        super(5);
        this.textView = textView;
        this.enabled = true;
        this.filter = new EmojiInputFilter(textView);
    }

    @Override
    public final InputFilter[] getFilters(InputFilter[] inputFilterArr) {
        InputFilter[] result;
        // Every EmojiInputFilter is stripped, not only this object's filter. For [A, E1, B, E2]
        // the sparse array holds indexes 1 and 3, so the result is [A, B]. When none are found,
        // the input array itself is returned.
        if (!this.enabled) {
            SparseArray emojiFilters = new SparseArray(1);
            int i = 0;
            while (true) {
                result = inputFilterArr;
                if (i >= inputFilterArr.length) {
                    break;
                }
                InputFilter inputFilter = inputFilterArr[i];
                if (inputFilter instanceof EmojiInputFilter) {
                    emojiFilters.put(i, inputFilter);
                }
                i++;
            }
            if (emojiFilters.size() != 0) {
                int length = inputFilterArr.length;
                result = new InputFilter[(inputFilterArr.length - emojiFilters.size())];
                int kept = 0;
                for (int j = 0; j < length; j++) {
                    if (emojiFilters.indexOfKey(j) < 0) {
                        result[kept] = inputFilterArr[j];
                        kept++;
                    }
                }
            }
        } else {
            result = inputFilterArr;
            int length = inputFilterArr.length;
            int i = 0;
            // The filter is appended only if this exact instance is missing, so [A, B] becomes [A,
            // B, filter] and a second call returns the array unchanged.
            while (true) {
                if (i >= length) {
                    result = new InputFilter[(inputFilterArr.length + 1)];
                    System.arraycopy(inputFilterArr, 0, result, 0, length);
                    result[length] = this.filter;
                    break;
                } else if (inputFilterArr[i] == this.filter) {
                    break;
                } else {
                    i++;
                }
            }
        }
        return result;
    }

    @Override
    public final boolean isEnabled() {
        return this.enabled;
    }

    @Override
    public final void setAllCaps(boolean allCaps) {
        // Only turning all-caps on refreshes the transformation method; false is ignored.
        if (allCaps) {
            updateTransformationMethod();
        }
    }

    @Override
    public final void setEnabled(boolean enabled) {
        // The flag is set before both updates because getFilters and wrapTransformationMethod read
        // it.
        this.enabled = enabled;
        updateTransformationMethod();
        this.textView.setFilters(getFilters(this.textView.getFilters()));
    }

    @Override
    public final void updateTransformationMethod() {
        this.textView.setTransformationMethod(wrapTransformationMethod(this.textView.getTransformationMethod()));
    }

    @Override
    public final TransformationMethod wrapTransformationMethod(TransformationMethod transformationMethod) {
        // When enabled, the current method is wrapped unless it is already a wrapper or a password
        // transformation. When disabled, a wrapper is replaced by its original, and any other
        // method is left as it is.
        return this.enabled ? ((transformationMethod instanceof EmojiTransformationMethod) || (transformationMethod instanceof PasswordTransformationMethod)) ? transformationMethod : new EmojiTransformationMethod(transformationMethod) : transformationMethod instanceof EmojiTransformationMethod ? ((EmojiTransformationMethod) transformationMethod).original : transformationMethod;
    }
}
