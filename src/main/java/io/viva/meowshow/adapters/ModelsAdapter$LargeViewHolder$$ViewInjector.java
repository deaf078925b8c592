/*
 * Binds the five views of the large model card row (cover, name, like icon, upvote text, share
 * text) into a ModelsAdapter.LargeViewHolder by id, and reset clears them again.
 */
package io.viva.meowshow.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import io.viva.meowshow.R;

public class ModelsAdapter$LargeViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final ModelsAdapter.LargeViewHolder target, Object source) {
    View view;
    // The casts follow the field types: the cover and like views must be ImageViews in the layout
    // and the other three TextViews, or the cast throws.
    view = finder.findRequiredView(source, R.id.item_model_cover, "field 'itemModelCover'");
    target.itemModelCover = (ImageView) view;
    view = finder.findRequiredView(source, R.id.item_model_name, "field 'itemModelName'");
    target.itemModelName = (TextView) view;
    view = finder.findRequiredView(source, R.id.item_model_like, "field 'itemModelLike'");
    target.itemModelLike = (ImageView) view;
    view = finder.findRequiredView(source, R.id.item_model_upvote, "field 'itemModelUpvote'");
    target.itemModelUpvote = (TextView) view;
    view = finder.findRequiredView(source, R.id.item_model_share, "field 'itemModelShare'");
    target.itemModelShare = (TextView) view;
  }

  /**
   * Clears every field that inject set.
   */
  public static void reset(ModelsAdapter.LargeViewHolder target) {
    target.itemModelCover = null;
    target.itemModelName = null;
    target.itemModelLike = null;
    target.itemModelUpvote = null;
    target.itemModelShare = null;
  }
}
