/*
 * An EditText limited to LENGTH characters with visible, undotted text. It hands the whole code to
 * the registered callback each time an edit leaves the field exactly full.
 */
package cn.zenmedor.edr_s.widget;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import cn.zenmedor.edr_s.widget.listener.OnPasswordInputFinish;

/**
 * A code field of LENGTH characters; when it is full, the code goes to the OnPasswordInputFinish.
 */
public class PasswordView extends AppCompatEditText {
    private static final int LENGTH = 6;
    private OnPasswordInputFinish onFinishInput;

    public PasswordView(Context context) {
        this(context, null);
    }

    public PasswordView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // setFilters replaces any filters set from XML, so the length limit is the only one;
        // pasted text longer than LENGTH is cut to fit.
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(LENGTH)});
        // The visible-password variation gives a plain text keyboard while the characters still
        // show as typed.
        setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The callback can fire more than once: deleting a character and typing another
                // fills the field again and reports the new code. A field filled before a listener
                // is set is never reported.
                if (s.length() == LENGTH && onFinishInput != null) {
                    onFinishInput.inputFinish(s.toString());
                }
            }
        });
    }

    public void setOnFinishInput(OnPasswordInputFinish onFinishInput) {
        this.onFinishInput = onFinishInput;
    }
}
