/*
 * Abstract base whose subclasses must implement the start and stop lifecycle hooks.
 */
package io.viva.meowshow.mvp.presenters;

public abstract class Presenter {

	public abstract void start();
	
	public abstract void stop();
	
}
