// Stand-in for FlycoDialog_Lib (not served by any registry): only the members this app calls.
package com.flyco.dialog.listener;

public interface OnBtnClickL {
    void onBtnClick();
}
