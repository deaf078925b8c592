/*
 * Declares openLogin, openProfile and handleQQLogin, which takes an Intent; this is not an
 * MVPView.
 */
package io.viva.meowshow.mvp.views;

import android.content.Intent;

public interface MineView {

	void openLogin();
	
	void openProfile();
	
	void handleQQLogin(Intent data);
	
}
