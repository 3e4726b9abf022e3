// Small working replacement for Bigkoo's Android-PickerView (not served), written from the app's calls:
// items that give the picker their own display text.
package com.bigkoo.pickerview.model;

public interface IPickerViewData {
    String getPickerViewText();
}
