/*
 * Declares fetchHistoryMsg, openEmoji and send on top of MVPView's Context accessor.
 */
package io.viva.meowshow.mvp.views;

public interface LeaveMsgView extends MVPView {
	
	void fetchHistoryMsg();
	
	void openEmoji();
	
	void send();
	
}
