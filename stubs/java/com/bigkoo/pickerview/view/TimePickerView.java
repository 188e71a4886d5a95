// Stand-in for Android-PickerView 4.1.x (com.bigkoo.pickerview.view.TimePickerView): wheels for
// the shown fields of year, month, day, hours, minutes, seconds, within the range; confirm gives
// the picked date to OnTimeSelectListener. The picker opens on the last picked date (at first:
// now, kept inside the range).
package com.bigkoo.pickerview.view;

import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

public class TimePickerView extends BasePickerView {
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};

    private final OnTimeSelectListener listener;
    private final boolean[] type;
    private final String[] labels;
    private final Calendar startDate;
    private final Calendar endDate;
    private final Calendar date;
    private final NumberPicker[] wheels = new NumberPicker[6];

    public TimePickerView(PickerOptions options, OnTimeSelectListener listener, boolean[] type, String[] labels,
                          Calendar startDate, Calendar endDate) {
        super(options);
        this.listener = listener;
        this.type = type;
        this.labels = labels;
        this.startDate = startDate;
        this.endDate = endDate;
        this.date = clamp(Calendar.getInstance());
    }

    private Calendar clamp(Calendar calendar) {
        if (startDate != null && calendar.before(startDate)) {
            calendar.setTimeInMillis(startDate.getTimeInMillis());
        }
        if (endDate != null && calendar.after(endDate)) {
            calendar.setTimeInMillis(endDate.getTimeInMillis());
        }
        return calendar;
    }

    @Override
    void addWheels(LinearLayout row) {
        for (int i = 0; i < 6; i++) {
            wheels[i] = null;
            if (type[i]) {
                wheels[i] = newWheel(row, texts(i), index(i), labels[i]);
            }
        }
        NumberPicker.OnValueChangeListener dayFix = new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                if (wheels[2] != null) {
                    Calendar picked = picked();
                    setTexts(wheels[2], days(picked.getActualMaximum(Calendar.DAY_OF_MONTH)),
                            picked.get(Calendar.DAY_OF_MONTH) - 1);
                }
            }
        };
        if (wheels[0] != null) {
            wheels[0].setOnValueChangedListener(dayFix);
        }
        if (wheels[1] != null) {
            wheels[1].setOnValueChangedListener(dayFix);
        }
    }

    private int firstYear() {
        return startDate != null ? startDate.get(Calendar.YEAR) : 1900;
    }

    private int lastYear() {
        return endDate != null ? endDate.get(Calendar.YEAR) : 2100;
    }

    /** The texts of field i's wheel; index 0 is the field's smallest value. */
    private String[] texts(int i) {
        switch (i) {
            case 0:
                return numbers(firstYear(), lastYear() - firstYear() + 1, labels[0]);
            case 1:
                return numbers(1, 12, labels[1]);
            case 2:
                return days(date.getActualMaximum(Calendar.DAY_OF_MONTH));
            case 3:
                return numbers(0, 24, labels[3]);
            default:
                return numbers(0, 60, labels[i]);
        }
    }

    private String[] days(int count) {
        return numbers(1, count, labels[2]);
    }

    private String[] numbers(int first, int count, String label) {
        String[] texts = new String[count];
        for (int k = 0; k < count; k++) {
            texts[k] = withLabel(String.valueOf(first + k), label);
        }
        return texts;
    }

    private int index(int i) {
        int value = date.get(FIELDS[i]);
        switch (i) {
            case 0:
                return value - firstYear();
            case 2:
                return value - 1;
            default:
                return value;
        }
    }

    /** The date the wheels show; fields without a wheel keep the current date's value. */
    private Calendar picked() {
        Calendar picked = (Calendar) date.clone();
        picked.set(Calendar.MILLISECOND, 0);
        picked.set(Calendar.DAY_OF_MONTH, 1);
        for (int i = 0; i < 6; i++) {
            if (wheels[i] == null || i == 2) {
                continue;
            }
            int value = wheels[i].getValue();
            picked.set(FIELDS[i], i == 0 ? value + firstYear() : value);
        }
        int day = wheels[2] != null ? wheels[2].getValue() + 1 : date.get(Calendar.DAY_OF_MONTH);
        picked.set(Calendar.DAY_OF_MONTH, Math.min(day, picked.getActualMaximum(Calendar.DAY_OF_MONTH)));
        return picked;
    }

    @Override
    void onSubmit() {
        Calendar picked = clamp(picked());
        date.setTimeInMillis(picked.getTimeInMillis());
        if (listener != null) {
            listener.onTimeSelect(date.getTime(), null);
        }
    }
}
