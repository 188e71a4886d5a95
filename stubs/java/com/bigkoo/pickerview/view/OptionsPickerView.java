// Stand-in for Android-PickerView 4.1.x (com.bigkoo.pickerview.view.OptionsPickerView): one to
// three wheels of options, linked (setPicker: the second and third columns depend on the first
// and second) or not (setNPicker); confirm gives the three indexes to OnOptionsSelectListener.
// An option shows IPickerViewData.getPickerViewText() when it has one, else toString().
package com.bigkoo.pickerview.view;

import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.contrarywind.interfaces.IPickerViewData;

import java.util.List;

public class OptionsPickerView<T> extends BasePickerView {
    private final OnOptionsSelectListener listener;
    private List<T> options1;
    private List<List<T>> linked2;
    private List<List<List<T>>> linked3;
    private List<T> options2;
    private List<T> options3;
    private int option1;
    private int option2;
    private int option3;
    private NumberPicker wheel1;
    private NumberPicker wheel2;
    private NumberPicker wheel3;

    public OptionsPickerView(PickerOptions options, OnOptionsSelectListener listener, int option1) {
        super(options);
        this.listener = listener;
        this.option1 = option1;
    }

    public void setPicker(List<T> optionsItems) {
        setPicker(optionsItems, null, null);
    }

    /** Linked columns: options2Items.get(i) belongs to option i of the first column, and so on. */
    public void setPicker(List<T> options1Items, List<List<T>> options2Items, List<List<List<T>>> options3Items) {
        this.options1 = options1Items;
        this.linked2 = options2Items;
        this.linked3 = options3Items;
        this.options2 = null;
        this.options3 = null;
    }

    /** Independent columns. */
    public void setNPicker(List<T> options1Items, List<T> options2Items, List<T> options3Items) {
        this.options1 = options1Items;
        this.options2 = options2Items;
        this.options3 = options3Items;
        this.linked2 = null;
        this.linked3 = null;
    }

    @Override
    void addWheels(LinearLayout row) {
        wheel1 = newWheel(row, texts(options1), option1, null);
        wheel2 = column2() != null ? newWheel(row, texts(column2()), option2, null) : null;
        wheel3 = column3() != null ? newWheel(row, texts(column3()), option3, null) : null;
        if (linked2 != null) {
            wheel1.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                @Override
                public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                    option1 = newVal;
                    option2 = 0;
                    option3 = 0;
                    refill();
                }
            });
            if (wheel2 != null) {
                wheel2.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                    @Override
                    public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                        option2 = newVal;
                        option3 = 0;
                        refill();
                    }
                });
            }
        }
    }

    private void refill() {
        if (wheel2 != null) {
            setTexts(wheel2, texts(column2()), option2);
        }
        if (wheel3 != null) {
            setTexts(wheel3, texts(column3()), option3);
        }
    }

    private List<T> column2() {
        if (linked2 != null) {
            return option1 < linked2.size() ? linked2.get(option1) : null;
        }
        return options2;
    }

    private List<T> column3() {
        if (linked3 != null) {
            List<List<T>> ofFirst = option1 < linked3.size() ? linked3.get(option1) : null;
            return ofFirst != null && option2 < ofFirst.size() ? ofFirst.get(option2) : null;
        }
        return options3;
    }

    private String[] texts(List<T> items) {
        if (items == null) {
            return new String[0];
        }
        String[] texts = new String[items.size()];
        for (int i = 0; i < texts.length; i++) {
            T item = items.get(i);
            texts[i] = item instanceof IPickerViewData ? ((IPickerViewData) item).getPickerViewText() : String.valueOf(item);
        }
        return texts;
    }

    @Override
    void onSubmit() {
        option1 = wheel1.getValue();
        option2 = wheel2 != null ? wheel2.getValue() : 0;
        option3 = wheel3 != null ? wheel3.getValue() : 0;
        if (listener != null) {
            listener.onOptionsSelect(option1, option2, option3, null);
        }
    }
}
