// Stand-in for the PickerView library, which is not served here; written from the app's callers.
// Lists the options in a dialog (with a second level, the chosen item's sub-list next) and hands
// the chosen indices to the listener.
package com.bigkoo.pickerview;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import com.bigkoo.pickerview.model.IPickerViewData;

import java.util.List;

public class OptionsPickerView<T> {

    public interface OnOptionsSelectListener {
        void onOptionsSelect(int options1, int options2, int options3, View v);
    }

    public static class Builder {
        private Context context;
        private OnOptionsSelectListener listener;

        public Builder(Context context, OnOptionsSelectListener listener) {
            this.context = context;
            this.listener = listener;
        }

        public <T> OptionsPickerView<T> build() {
            return new OptionsPickerView<>(this);
        }
    }

    private Context context;
    private OnOptionsSelectListener listener;
    private List<T> options1Items;
    private List<List<T>> options2Items;

    public OptionsPickerView(Builder builder) {
        this.context = builder.context;
        this.listener = builder.listener;
    }

    public void setPicker(List<T> options1Items) {
        setPicker(options1Items, null);
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items) {
        this.options1Items = options1Items;
        this.options2Items = options2Items;
    }

    public void show() {
        showList(options1Items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, final int options1) {
                if (options2Items == null) {
                    // Only two levels are supported here, and the third index is always 0. The
                    // library instead shows its options as scroll wheels in a popup and reports
                    // the positions when its confirm button is pressed, not on a tap in a list.
                    listener.onOptionsSelect(options1, 0, 0, null);
                    return;
                }
                showList(options2Items.get(options1), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int options2) {
                        listener.onOptionsSelect(options1, options2, 0, null);
                    }
                });
            }
        });
    }

    private void showList(List<T> items, DialogInterface.OnClickListener onClick) {
        CharSequence[] texts = new CharSequence[items.size()];
        for (int i = 0; i < texts.length; i++) {
            T item = items.get(i);
            texts[i] = item instanceof IPickerViewData ? ((IPickerViewData) item).getPickerViewText() : String.valueOf(item);
        }
        // an item click dismisses the dialog
        new AlertDialog.Builder(context).setItems(texts, onClick).show();
    }
}
