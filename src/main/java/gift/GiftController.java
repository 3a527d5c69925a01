/*
 * Holds what the gift code shares for one GiftBoardDialog: the avatar item binding, the dialog
 * (kept as repository), a lazily created helper, a list of pending entries and a lastTime
 * timestamp.
 */
package gift;

import app.click.AvatarItemBinding;
import callback.InstanceProvider;
import app.util.pair.SafeLazy;
import app.vap.LazyFactory;

import gift.board.GiftBoardDialog;

import java.util.ArrayList;

public final class GiftController {
  public final AvatarItemBinding api;
  public final SafeLazy lazyHelper;
  public final ArrayList pending;
  public final GiftBoardDialog repository;
  /**
   * Starts at 0 until other code assigns it.
   */
  public long lastTime;

  public GiftController(AvatarItemBinding avatarItemBinding, GiftBoardDialog dialog) {
    super();
    this.api = avatarItemBinding;
    this.repository = dialog;
    this.lazyHelper = LazyFactory.lazy(new InstanceProvider(19));
    this.pending = new ArrayList<>();
  }
}
