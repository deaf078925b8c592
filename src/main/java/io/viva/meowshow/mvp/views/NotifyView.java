/*
 * Declares two display hooks, showNotice and showLeaveMsg, on top of MVPView's Context.
 */
package io.viva.meowshow.mvp.views;

public interface NotifyView extends MVPView {

	void showNotice();

	void showLeaveMsg();
	
}
