/*
 * Declares hiding and showing of navigation, plus six open actions, one for each destination.
 */
package io.viva.meowshow.mvp.views;

public interface NavView extends MVPView {
	
	void hideNavigation();
	
	void showNavigation();
	
	void openMain();
	
	void openShow();
	
	void openNearBy();
	
	void openSearch();
	
	void openNotify();
	
	void openMine();
	
}
