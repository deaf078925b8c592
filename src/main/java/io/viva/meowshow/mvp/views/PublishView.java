/*
 * Declares openLocalPic and publish on top of MVPView's Context accessor.
 */
package io.viva.meowshow.mvp.views;

public interface PublishView extends MVPView {
	
	void openLocalPic();
	
	void publish();
	
}
