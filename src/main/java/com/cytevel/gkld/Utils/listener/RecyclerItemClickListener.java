/*
 * Callback that receives a clicked view together with its item position.
 */
package com.cytevel.gkld.Utils.listener;

import android.view.View;

public interface RecyclerItemClickListener {
    void onItemClick(View view, int position);
}
