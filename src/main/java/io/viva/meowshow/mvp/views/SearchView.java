/*
 * Declares search, search-more and clear-condition actions on top of MVPView's Context.
 */
package io.viva.meowshow.mvp.views;

public interface SearchView extends MVPView {
	
	void performSearch();
	
	void performSearchMore();
	
	void clearSearchCondition();
	
}
