/*
 * Marker view contract that adds nothing beyond the Context accessor from MVPView.
 */
package io.viva.meowshow.mvp.views;

public interface EditProfileView extends MVPView {

}
