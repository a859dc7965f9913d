package app.ui.image;

import android.text.method.PasswordTransformationMethod;
import android.view.View;

import com.elrifen.ezreceipts.ui.util.MaskTransformationMethod$ParseException;

public class MaskTransformation extends PasswordTransformationMethod {
    private int mode;

    public MaskTransformation(int mode) {
        this.mode = mode;
    }

    @Override
    public CharSequence getTransformation(CharSequence charSequence, View view) {
        try {
            return new MaskedCharSequence(charSequence);
        } catch (MaskTransformationMethod$ParseException e) {
            return null;
        }
    }

    private class MaskedCharSequence implements CharSequence {
        private CharSequence text;

        public MaskedCharSequence(CharSequence text) {
            this.text = text;
        }

        @Override
        public char charAt(int index) {
            try {
                // Mode 1 shows dashes at 3 and 6 and masks everything before index 7.
                if (mode == 1) {
                    if (index == 3 || index == 6) {
                        return '-';
                    } else if (index < 7) {
                        return '*';
                    }
                } else if (index != 2 && index != 9 && index != 4 && index != 5) {
                    return '*';
                }
                return this.text.charAt(index);
            } catch (MaskTransformationMethod$ParseException e) {
                return '\u0000';
            }
        }

        @Override
        public int length() {
            try {
                return this.text.length();
            } catch (MaskTransformationMethod$ParseException e) {
                return 0;
            }
        }

        @Override
        public CharSequence subSequence(int start, int end) {
            try {
                return this.text.subSequence(start, end);
            } catch (MaskTransformationMethod$ParseException e) {
                return null;
            }
        }
    }
}
