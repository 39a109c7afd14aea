/*
 * Stand-in for ActionBar-PullToRefresh's set-up builder (the library is served only as an apklib
 * with another API). See PullToRefreshLayout.java.
 */
package uk.co.senab.actionbarpulltorefresh.library;

import android.app.Activity;

import uk.co.senab.actionbarpulltorefresh.library.listeners.OnRefreshListener;

public class ActionBarPullToRefresh {

	public static SetupWizard from(Activity activity) {
		return new SetupWizard();
	}

	public static class SetupWizard {
		private int[] pullableIds = new int[0];
		private OnRefreshListener listener;

		public SetupWizard theseChildrenArePullable(int... ids) {
			pullableIds = ids;
			return this;
		}

		public SetupWizard listener(OnRefreshListener listener) {
			this.listener = listener;
			return this;
		}

		public void setup(PullToRefreshLayout layout) {
			layout.setup(pullableIds, listener);
		}
	}
}
