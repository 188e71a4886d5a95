// Stand-in for PasswordInputEdt (lsp.com.lib.PasswordInputEdt, by superSp): an EditText for a
// numeric password of numLength digits (attribute numLength, default 6), shown masked; when the
// last digit is typed, OnInputOverListener gets the whole password.
package lsp.com.lib;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.EditText;

public class PasswordInputEdt extends EditText {
    public interface onInputOverListener {
        void onInputOver(String text);
    }

    private int numLength = 6;
    private onInputOverListener onInputOverListener;

    public PasswordInputEdt(Context context) {
        this(context, null);
    }

    public PasswordInputEdt(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (attrs != null) {
            for (int i = 0; i < attrs.getAttributeCount(); i++) {
                if ("numLength".equals(attrs.getAttributeName(i))) {
                    numLength = attrs.getAttributeIntValue(i, 6);
                }
            }
        }
        setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(numLength)});
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() == numLength && onInputOverListener != null) {
                    onInputOverListener.onInputOver(s.toString());
                }
            }
        });
    }

    public void setOnInputOverListener(onInputOverListener listener) {
        this.onInputOverListener = listener;
    }
}
