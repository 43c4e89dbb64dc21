// Stand-in for the PickerView library, which is not served here; written from the app's callers.
// An option that gives its own text.
package com.bigkoo.pickerview.model;

public interface IPickerViewData {
    String getPickerViewText();
}
