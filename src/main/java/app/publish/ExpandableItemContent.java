/*
 * Builds a top bar for an expandable item from eight captured values. When shouldExecute allows,
 * it passes fixed title and character-limit lambdas from PublishComposables and wraps a new
 * TopBarContent holding all eight values in rememberComposableLambda under a fixed key; otherwise
 * it skips the group. There is no variant field, so every instance behaves the same.
 */
package app.publish;

import app.crop.Composer;
import app.crop.ComposerImpl;
import app.ui2.TopBars;
import composables.ComposableFactory;
import core.Unit;
import functions.Function2;

public final class ExpandableItemContent implements Function2 {
   public final DefaultSessionModel model;
   public final boolean enabled;
   public final String title;
   public final String subtitle;
   public final String details;
   /**
    * A nullable boxed id, forwarded as is; this class does no null check on it.
    */
   public final Long itemId;
   public final boolean selected;
   public final boolean visible;

   public ExpandableItemContent(DefaultSessionModel model, boolean enabled, String title, String subtitle, String details, Long itemId, boolean selected, boolean visible) {
      this.model = model;
      this.enabled = enabled;
      this.title = title;
      this.subtitle = subtitle;
      this.details = details;
      this.itemId = itemId;
      this.selected = selected;
      this.visible = visible;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer)composerArg;
      int changed = (Integer)changedArg;
      // dirty is false only when changed & 3 equals 2.
      boolean dirty = (changed & 3) != 2;
      ComposerImpl composerImpl = (ComposerImpl)composer;
      if (composerImpl.shouldExecute(changed & 1, dirty)) {
         TopBars.TopBar(PublishComposables.ContentTitleLambda, null, PublishComposables.CharLimitLambda, ComposableFactory.rememberComposableLambda(836989767, new TopBarContent(this.model, this.enabled, this.title, this.subtitle, this.details, this.itemId, this.selected, this.visible), composer), 0.0F, null, null, null, composer, 3462, 242);
      } else {
         composerImpl.skipToGroupEnd();
      }

      return Unit.INSTANCE;
   }
}
