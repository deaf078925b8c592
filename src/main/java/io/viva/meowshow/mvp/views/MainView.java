/*
 * Declares two loading hooks, getHotModels and getModelList, on top of MVPView's Context.
 */
package io.viva.meowshow.mvp.views;

public interface MainView extends MVPView {
	
	void getHotModels();
	
	void getModelList();
	
}
