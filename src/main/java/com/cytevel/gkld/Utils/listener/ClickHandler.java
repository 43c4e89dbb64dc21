/*
 * A single callback that receives the clicked view.
 */
package com.cytevel.gkld.Utils.listener;

import android.view.View;

public interface ClickHandler {
    void onWxLogin(View view);
}
