// Stand-in for Android-PickerView's OptionsPickerView: a bottom dialog with up to three NumberPicker columns.
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;

import java.util.List;

public class OptionsPickerView<T> {
    private final OptionsPickerBuilder b;
    private List<T> options1;
    private List<List<T>> options2;
    private List<List<List<T>>> options3;
    private NumberPicker[] cols;
    private Dialog dialog;

    public OptionsPickerView(OptionsPickerBuilder builder) {
        b = builder;
    }

    public void setPicker(List<T> o1, List<List<T>> o2) {
        setPicker(o1, o2, null);
    }

    public void setPicker(List<T> o1, List<List<T>> o2, List<List<List<T>>> o3) {
        options1 = o1;
        options2 = o2;
        options3 = o3;
        dialog = null;
    }

    public void show() {
        if (dialog == null) build();
        for (int j = 0; j < cols.length; j++) fill(j, b.selectOptions[j]);
        dialog.show();
    }

    private void build() {
        Context c = b.context;
        LinearLayout root = new LinearLayout(c);
        root.setOrientation(LinearLayout.VERTICAL);
        LinearLayout bar = new LinearLayout(c);
        bar.setBackgroundColor(b.titleBgColor);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        TextView cancel = text(b.cancelText, b.subCalSize, b.cancelColor);
        TextView title = text(b.titleText, b.titleSize, b.titleColor);
        title.setGravity(Gravity.CENTER);
        final TextView submit = text(b.submitText, b.subCalSize, b.submitColor);
        bar.addView(cancel);
        bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(submit);
        root.addView(bar);
        LinearLayout wheels = new LinearLayout(c);
        wheels.setBackgroundColor(b.bgColor);
        root.addView(wheels);
        cols = new NumberPicker[options3 != null ? 3 : options2 != null ? 2 : 1];
        for (int j = 0; j < cols.length; j++) {
            final int col = j;
            NumberPicker np = new NumberPicker(c);
            np.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
            np.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, b.contentTextSize,
                    c.getResources().getDisplayMetrics()));
            np.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                @Override
                public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                    for (int k = col + 1; k < cols.length; k++) fill(k, b.restoreItem ? 0 : cols[k].getValue());
                    if (b.changeListener != null) b.changeListener.onOptionsSelectChanged(value(0), value(1), value(2));
                }
            });
            cols[j] = np;
            wheels.addView(np, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
        dialog = new Dialog(c);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(root);
        dialog.setCanceledOnTouchOutside(b.outSideCancelable);
        Window w = dialog.getWindow();
        w.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        w.setGravity(Gravity.BOTTOM);
        w.setDimAmount(Color.alpha(b.outSideColor) / 255f);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (b.selectListener != null) b.selectListener.onOptionsSelect(value(0), value(1), value(2), v);
            }
        });
    }

    private TextView text(String s, int sp, int color) {
        TextView tv = new TextView(b.context);
        tv.setText(s);
        tv.setTextSize(sp);
        tv.setTextColor(color);
        int pad = (int) (b.context.getResources().getDisplayMetrics().density * 12);
        tv.setPadding(pad, pad, pad, pad);
        return tv;
    }

    private int value(int col) {
        return col < cols.length ? cols[col].getValue() : 0;
    }

    private static List<?> at(List<?> list, int i) {
        return list == null || i >= list.size() ? null : (List<?>) list.get(i);
    }

    // 某列的数据取决于其左侧各列当前选中项
    private List<?> items(int col) {
        return col == 0 ? options1 : col == 1 ? at(options2, value(0)) : at(at(options3, value(0)), value(1));
    }

    private void fill(int col, int selected) {
        List<?> items = items(col);
        int n = items == null ? 0 : items.size();
        String[] texts = new String[Math.max(1, n)];
        texts[0] = "";
        for (int i = 0; i < n; i++) texts[i] = label(items.get(i)) + b.labels[col];
        NumberPicker np = cols[col];
        np.setDisplayedValues(null);
        np.setMinValue(0);
        np.setMaxValue(texts.length - 1);
        np.setDisplayedValues(texts);
        np.setValue(Math.max(0, Math.min(selected, texts.length - 1)));
        np.setWrapSelectorWheel(b.cyclic[col]);
        np.setEnabled(n > 0);
    }

    // 有 getPickerViewText() 的显示它，否则 toString()
    private static String label(Object item) {
        try {
            // Any item class with a public no-argument getPickerViewText is matched by reflection,
            // whereas the library uses that method only for items implementing IPickerViewData.
            return String.valueOf(item.getClass().getMethod("getPickerViewText").invoke(item));
        } catch (Exception e) {
            return String.valueOf(item);
        }
    }
}
