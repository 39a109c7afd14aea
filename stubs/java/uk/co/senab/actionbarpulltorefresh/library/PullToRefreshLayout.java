/*
 * Stand-in for ActionBar-PullToRefresh's layout. A small working gesture: pulling one of the
 * pullable children down from its top starts one refresh, which lasts until setRefreshComplete().
 */
package uk.co.senab.actionbarpulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import uk.co.senab.actionbarpulltorefresh.library.listeners.OnRefreshListener;

public class PullToRefreshLayout extends FrameLayout implements View.OnTouchListener {

	static final int PULL_DISTANCE_DP = 64;
	private OnRefreshListener listener;
	private boolean refreshing;
	private boolean pullFromTop;
	private float downY;

	public PullToRefreshLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	void setup(int[] pullableIds, OnRefreshListener listener) {
		this.listener = listener;
		for (int id : pullableIds) {
			View child = findViewById(id);
			if (child != null) {
				child.setOnTouchListener(this);
			}
		}
	}

	/**
	 * Only clears the flag; the library also hides its action-bar header, which this stub never
	 * shows.
	 */
	public void setRefreshComplete() {
		refreshing = false;
	}

	@Override
	public boolean onTouch(View child, MotionEvent event) {
		if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
			downY = event.getY();
			pullFromTop = !child.canScrollVertically(-1);
		} else if (event.getActionMasked() == MotionEvent.ACTION_MOVE && pullFromTop && !refreshing
				&& event.getY() - downY > PULL_DISTANCE_DP * getResources().getDisplayMetrics().density) {
			refreshing = true;
			listener.onRefreshStarted(child);
		}
		return false;
	}
}
