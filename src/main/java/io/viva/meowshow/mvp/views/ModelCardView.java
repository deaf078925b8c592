/*
 * Declares two handlers that receive a View, plus submitVerify and submitCreate.
 */
package io.viva.meowshow.mvp.views;

import android.view.View;

public interface ModelCardView extends MVPView {

	void selectStyle(View view);
	
	void changeType(View view);
	
	void submitVerify();
	
	void submitCreate();
	
}
