// Small working replacement for lidong's PhotoPicker (not served), written from the app's calls:
// single choice (returns on the first tap) or multiple choice (up to the max total).
package com.lidong.photopicker;

public enum SelectModel {
    SINGLE, MULTI
}
