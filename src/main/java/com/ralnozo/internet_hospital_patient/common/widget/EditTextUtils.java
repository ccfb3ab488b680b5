/*
 * Helpers for text fields. One installs a filter that rejects any insertion containing a listed
 * punctuation mark or symbol, and one keeps a TextView showing a "length/total" counter.
 * NumRangeInputFilter accepts only amounts from 0 to MAX_VALUE with at most two decimals. It
 * judges the whole text as it would be after the edit and rejects an edit by keeping the replaced
 * text unchanged.
 */
package com.ralnozo.internet_hospital_patient.common.widget;

import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.widget.EditText;
import android.widget.TextView;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class EditTextUtils {
    private static final String TAG = "EditTextUtils";
    public static final double MAX_VALUE = 999.99; //最大金额为999.99
    /**
     * 限制EditText不能输入特殊字符
     */
    public static void setEditTextInhibitInputSpeChat(EditText editText){
        // A match anywhere rejects the whole inserted chunk, so pasting "ab!" adds nothing.
        // Returning null accepts the source unchanged.
        InputFilter filter= new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                String speChat="[`~!@#$%^&*()+=|{}':;',\\[\\].<>/?~！@#￥%……&*（）——+|{}【】‘；：”“’。，、？]";
                Pattern pattern = Pattern.compile(speChat);
                Matcher matcher = pattern.matcher(source.toString());
                if(matcher.find())return "";
                else return null;
            }
        };
        // This replaces any filters already on the field, such as a maximum length set in the
        // layout.
        editText.setFilters(new InputFilter[]{filter });
    }
    /**
     * 输入字数统计
     */
    public static void setTextStatistics(final EditText editText, final TextView textView, final int total){
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs after every change: 12 characters with a total of 200 shows "12/200". The
                // count is not capped at total, and nothing is shown until the first edit.
                textView.setText(editText.getText().toString().length() + "/" + total);
            }
        });
    }

    /**
     * 限制只能输入两位小数、 0-999.99 且 首位只能有一个0 且不能输入字母、空格、除了小数点外的特殊字符
     */
    public static class NumRangeInputFilter implements InputFilter {
        private static final String REGEX = "([0-9]|\\.)*";//只能包含数字和小数点
        private static final String POINTER = ".";//小数点
        private static final String ZERO_ZERO = "00";// 不能以"00"开头
        private static final int POINTER_LENGTH = 2;//小数点后只输入两位

        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            // source newVal   dest oldVal
            String newVal = source.toString();
            String oldVal = dest.toString();
            // An empty source is a deletion, and returning "" lets it proceed without further
            // checks.
            if (TextUtils.isEmpty(newVal)) {
                return "";
            }
            // Rebuilds the text the edit would produce: old text "12.3" with "4" typed at the end
            // gives "12.34".
            String totalTxt = oldVal.substring(0, dstart) + newVal.substring(start, end) + oldVal.substring(dend, dest.length());
            Log.v(TAG, "-" + totalTxt);
            // 非纯数字加小数点
            if (!totalTxt.matches(REGEX)) {
                Log.d(TAG,"!纯数字加小数点" );
                // Returning the replaced span of dest cancels the edit and leaves the old text as
                // it was.
                return dest.subSequence(dstart, dend);
            }
            // These dot checks must run before parseDouble, which would throw on "." or "1.2.3".
            if (totalTxt.contains(POINTER)) {
                //提示第一位就是小数点
                if (totalTxt.startsWith(POINTER)) {
                    Log.d(TAG,"第一位就是小数点");
                    return dest.subSequence(dstart, dend);
                }
                if (totalTxt.startsWith(ZERO_ZERO)) {
                    Log.d(TAG,"首位只能有一个0" );
                    return dest.subSequence(dstart, dend);
                }
                //提示仅可以输入一个小数点
                if (totalTxt.indexOf(POINTER) != totalTxt.lastIndexOf(POINTER)) {
                    Log.d(TAG,"不止一个小数点" );
                    return dest.subSequence(dstart, dend);
                }
            }
            //保证数字不超出最大值
            if (Double.parseDouble(totalTxt) > MAX_VALUE) {
                Log.d(TAG,"超出最大值" );
                return dest.subSequence(dstart, dend);
            }

            if (totalTxt.contains(POINTER)) {//包含小数点的情况
                // 小数点后面是数字的情况
                if (!totalTxt.endsWith(POINTER)) {
                    // After the single dot, the fraction length is checked: "12.345" has three
                    // digits and is refused.
                    String s = totalTxt.split("\\.")[1];
                    // 保证小数点后只能输入两位
                    if (s.length() > POINTER_LENGTH) {
                        Log.d(TAG,"保证小数点后只能输入两位" );
                        return dest.subSequence(dstart, dend);
                    }
                }
            } else {
                // 首位是 . 或者 00 的情况
                if (totalTxt.startsWith(POINTER) || totalTxt.startsWith(ZERO_ZERO)) {
                    Log.d(TAG,"首位只能有一个0" );
                    return dest.subSequence(dstart, dend);
                }
            }
            Log.d(TAG,"正常情况" );
            // The edit is accepted, so the typed characters are inserted as they are.
            return source;
        }
    }
}
