package app.lantefen;

import android.text.InputFilter;
import android.text.method.PasswordTransformationMethod;
import android.text.method.TransformationMethod;
import android.util.SparseArray;
import android.widget.TextView;

import com.bumptech.glide.d_2;

/**
 * Keeps a TextView's input filters and transformation method in step with the enabled flag.
 */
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
        InputFilter[] inputFilterArr2;
        // When disabled, every EmojiInputFilter is removed, not only this one, and the others keep
        // their order. For example, [A, E, B] becomes [A, B]. If none is found, the same array is
        // returned.
        if (!this.enabled) {
            SparseArray sparseArray = new SparseArray(1);
            int i = 0;
            while (true) {
                inputFilterArr2 = inputFilterArr;
                if (i >= inputFilterArr.length) {
                    break;
                }
                InputFilter inputFilter = inputFilterArr[i];
                if (inputFilter instanceof EmojiInputFilter) {
                    sparseArray.put(i, inputFilter);
                }
                i++;
            }
            if (sparseArray.size() != 0) {
                int length = inputFilterArr.length;
                inputFilterArr2 = new InputFilter[(inputFilterArr.length - sparseArray.size())];
                int i2 = 0;
                for (int i3 = 0; i3 < length; i3++) {
                    if (sparseArray.indexOfKey(i3) < 0) {
                        inputFilterArr2[i2] = inputFilterArr[i3];
                        i2++;
                    }
                }
            }
        } else {
            // When enabled, this filter is appended at the end unless this exact instance is
            // already present. For example, [A, B] becomes [A, B, F].
            inputFilterArr2 = inputFilterArr;
            int length2 = inputFilterArr.length;
            int i4 = 0;
            while (true) {
                if (i4 >= length2) {
                    inputFilterArr2 = new InputFilter[(inputFilterArr.length + 1)];
                    System.arraycopy(inputFilterArr, 0, inputFilterArr2, 0, length2);
                    inputFilterArr2[length2] = this.filter;
                    break;
                } else if (inputFilterArr[i4] == this.filter) {
                    break;
                } else {
                    i4++;
                }
            }
        }
        return inputFilterArr2;
    }

    @Override
    public final boolean isEnabled() {
        return this.enabled;
    }

    @Override
    public final void setAllCaps(boolean allCaps) {
        if (allCaps) {
            updateTransformationMethod();
        }
    }

    @Override
    public final void setEnabled(boolean enabled) {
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
        return this.enabled ? ((transformationMethod instanceof EmojiTransformationMethod) || (transformationMethod instanceof PasswordTransformationMethod)) ? transformationMethod : new EmojiTransformationMethod(transformationMethod) : transformationMethod instanceof EmojiTransformationMethod ? ((EmojiTransformationMethod) transformationMethod).original : transformationMethod;
    }
}
