/*
 * Declares five no-argument settings actions, ranging from opening pages to logout.
 */
package io.viva.meowshow.mvp.views;

public interface SettingsView extends MVPView {
	
	void openUserAgrement();
	
	void openAbout();
	
	void rate();
	
	void clearCache();
	
	void logout();
	
}
