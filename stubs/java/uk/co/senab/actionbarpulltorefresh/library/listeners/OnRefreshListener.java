/* Stand-in for ActionBar-PullToRefresh's listener (see PullToRefreshLayout.java). */
package uk.co.senab.actionbarpulltorefresh.library.listeners;

import android.view.View;

public interface OnRefreshListener {
	void onRefreshStarted(View view);
}
