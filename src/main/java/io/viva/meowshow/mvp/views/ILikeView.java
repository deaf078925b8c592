/*
 * Single-method view contract that does not extend MVPView, so it exposes no Context.
 */
package io.viva.meowshow.mvp.views;

public interface ILikeView {

	void getLikeModelList();
	
}
