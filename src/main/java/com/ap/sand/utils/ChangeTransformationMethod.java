/*
 * Replaces each displayed character at index 0 to 7 with 'X' and shows the rest of the text as
 * typed. For example, "ABCDEFGHIJ" displays as "XXXXXXXXIJ". length keeps the source length, so
 * the cursor and selection still match the real text.
 */
package com.ap.sand.utils;

import android.text.method.PasswordTransformationMethod;
import android.view.View;

public class ChangeTransformationMethod extends PasswordTransformationMethod {


    @Override
    public CharSequence getTransformation(CharSequence source, View view) {
        return new PasswordCharSequence(source);
    }

    public class PasswordCharSequence implements CharSequence {


        private CharSequence mSource;

        public PasswordCharSequence(CharSequence source) {
            mSource = source; // Store char sequence

        }

        @Override
        public char charAt(int index) {
            int i = index;
            if (i <= 7)
                return 'X';
            else
                return mSource.charAt(index);
        }

        @Override
        public int length() {
            return mSource.length(); // Return default
        }

        @Override
        public CharSequence subSequence(int start, int end) {
            // The StringBuilder is filled by reading this sequence through charAt, so the slice
            // comes out already masked.
            return new StringBuilder(this).subSequence(start, end); // Return masked characters
        }
    }
}
