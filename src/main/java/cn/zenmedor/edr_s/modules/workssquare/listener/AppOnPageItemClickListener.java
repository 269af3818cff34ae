/*
 * Reports a click on a page item, with its view and position.
 */
package cn.zenmedor.edr_s.modules.workssquare.listener;

import android.view.View;

public interface AppOnPageItemClickListener {
  public void onPageItemClick(View v, int position);
}
