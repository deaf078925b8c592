/*
 * Root view contract: each implementing view must supply an Android Context.
 */
package io.viva.meowshow.mvp.views;

import android.content.Context;

public interface MVPView {

	Context getContext();

}
