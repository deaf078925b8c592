/*
 * Declares the same two hooks as MainView, on top of MVPView's Context accessor.
 */
package io.viva.meowshow.mvp.views;

public interface NearByView extends MVPView {
	
	void getHotModels();
	
	void getModelList();
	
}
