/*
 * Declares four no-argument share actions, one for each target, on top of MVPView.
 */
package io.viva.meowshow.mvp.views;

public interface ShareView extends MVPView {

	void shareWithWeixin();
	
	void shareWithWeixinFriends();
	
	void shareWithQQ();
	
	void shareWithWeibo();
	
}
