// Stand-in for Android-PickerView's wheelview (com.contrarywind.interfaces.IPickerViewData): an
// option item that gives the text the options picker shows for it (others show toString()).
package com.contrarywind.interfaces;

public interface IPickerViewData {
    String getPickerViewText();
}
