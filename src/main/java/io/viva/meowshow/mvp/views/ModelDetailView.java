/*
 * Declares six actions; like and reserve receive a View, and the other four take no arguments.
 */
package io.viva.meowshow.mvp.views;

import android.view.View;

public interface ModelDetailView extends MVPView {

	void like(View view);
	
	void reserve(View view);
	
	void share();
	
	void back();
	
	void leaveMsg();
	
	void getModelInfo();
	
}
