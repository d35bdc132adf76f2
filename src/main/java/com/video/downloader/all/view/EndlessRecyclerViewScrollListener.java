package com.video.downloader.all.view;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

/**
 * Endless Scroll Implementation for RecyclerView
 */
public abstract class EndlessRecyclerViewScrollListener extends RecyclerView.OnScrollListener {
	// The minimum amount of items to have below your current scroll position before loading more
	public int visibleThreshold = 5;
	// The current offset index of data we have loaded
	public int currentPage = 0;
	// The total number of items in the dataset after the last load
	public int previousTotalItemCount = 0;
	// True if we are still waiting for the last set of data to load
	public boolean loading = true;
	// Sets the starting page index
	public int startingPageIndex = 0;

	public RecyclerView.LayoutManager layoutManager;

	public EndlessRecyclerViewScrollListener(GridLayoutManager layoutManager) {
		this.layoutManager = layoutManager;
		// The threshold scales by the span count. With 3 spans, the default of 5 becomes 15 items.
		visibleThreshold *= layoutManager.getSpanCount();
	}

	// This happens many times a second during a scroll, so be wary of the code you place here.
	// We are given a few useful parameters to help us work out if we need to load some more data,
	// but first we check if we are waiting for the previous load to finish.
	@Override
	public void onScrolled(RecyclerView view, int dx, int dy) {
		// Stays 0 when the layout manager matches none of the branches below.
		int lastVisibleItemPosition = 0;
		int totalItemCount = layoutManager.getItemCount();

		if (layoutManager instanceof StaggeredGridLayoutManager) {
			int[] lastVisibleItemPositions = ((StaggeredGridLayoutManager) layoutManager).findLastVisibleItemPositions(null);
			// get maximum element within the list
			lastVisibleItemPosition = findMax(lastVisibleItemPositions);
		} else if (layoutManager instanceof GridLayoutManager) {
			lastVisibleItemPosition = ((GridLayoutManager) layoutManager).findLastVisibleItemPosition();
		} else if (layoutManager instanceof LinearLayoutManager) {
			lastVisibleItemPosition = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
		}

		// If the total item count is less than the previous one then the dataset is invalid.
		// Such as when call notifyDataSetChanged(), set loading back to true.
		if (totalItemCount < previousTotalItemCount) {
			this.currentPage = this.startingPageIndex;
			this.previousTotalItemCount = totalItemCount;
			// Only an empty list re-arms loading. A nonzero shrink leaves the flag unchanged.
			if (totalItemCount == 0) {
				this.loading = true;
			}
		}

		// If it is still loading and the item count has grown, the load has finished, so update the flag.
		if (loading && (totalItemCount > previousTotalItemCount)) {
			loading = false;
			previousTotalItemCount = totalItemCount;
		}

		// Otherwise, begin loading new data if not currently loading it.
		if (!loading && lastVisibleItemPosition + visibleThreshold > totalItemCount) {
			currentPage++;
			onLoadMore(currentPage, totalItemCount, view);
			// Set after onLoadMore, so no further page is requested until the item count grows.
			loading = true;
		}
	}

	// Returns the largest of the given positions.
	public int findMax(int[] lastVisibleItemPositions) {
		// An empty array gives 0. Otherwise the first element seeds max, so all-negative positions
		// are returned unchanged.
		int max = 0;
		for (int i = 0; i < lastVisibleItemPositions.length; i++) {
			if (i == 0) {
				max = lastVisibleItemPositions[i];
			}

			else if (lastVisibleItemPositions[i] > max) {
				max = lastVisibleItemPositions[i];
			}
		}

		return max;
	}

	// Defines the process for actually loading more data based on page
	public abstract void onLoadMore(int page, int totalItemsCount, RecyclerView view);
}
