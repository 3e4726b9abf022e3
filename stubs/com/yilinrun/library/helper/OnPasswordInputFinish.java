// Small working replacement for the private com.yilinrun.library (not served), written from the app's calls:
// called by PasswordView once all six digits are entered.
package com.yilinrun.library.helper;

public interface OnPasswordInputFinish {
    void inputFinish();
}
