/*
 * Binds only the cover ImageView of the small model row into a ModelsAdapter.SmallViewHolder, and
 * reset clears it again.
 */
package io.viva.meowshow.adapters;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import io.viva.meowshow.R;

public class ModelsAdapter$SmallViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final ModelsAdapter.SmallViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.item_model_cover, "field 'itemModelCover'");
    target.itemModelCover = (ImageView) view;
  }

  public static void reset(ModelsAdapter.SmallViewHolder target) {
    target.itemModelCover = null;
  }
}
