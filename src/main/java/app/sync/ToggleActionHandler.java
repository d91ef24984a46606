/*
 * Turns a boolean toggle into a reaction value and passes it to onAction. When
 * AppSettings.currentUser() returns null, it navigates through OrderService with the stored scope
 * instead and never calls onAction. Kind 0 maps true to Like and false to LikeType.Null. Kind 1
 * maps true to Favorite and false to Disfavor. Any other kind maps true to Dislike and false to
 * LikeType.Null.
 */
package app.sync;

import app.config.AppSettings;

import app.functions.Function1;

import app.lang.Unit;

import app.nav.NavHelper;

import app.reaction.FavoriteType;
import app.reaction.LikeType;

import app.ui2.OrderService;

public final class ToggleActionHandler implements Function1 {

    public final NavHelper scope;
    public final Function1 onAction;
    public final int kind;

    public ToggleActionHandler(NavHelper scope, Function1 function1, int kind) {
        this.kind = kind;
        this.scope = scope;
        this.onAction = function1;
    }

    @Override
    public final Object invoke(Object obj) {
        final int kind = this.kind;
        // Unboxing a null argument throws NullPointerException before the user check runs.
        final boolean booleanValue = (Boolean) obj;

        switch (kind) {
            case 0:
                if (AppSettings.currentUser() == null) {
                    // The same navigation call appears in all three kinds.
                    OrderService.navigate(null, 15, this.scope, null, 6);
                } else {


                    LikeType type = booleanValue ? LikeType.Like : LikeType.Null;

                    this.onAction.invoke(type);
                }
                return Unit.INSTANCE;
            case 1:
                if (AppSettings.currentUser() == null) {
                    OrderService.navigate(null, 15, this.scope, null, 6);
                } else {


                    // Unlike the like kinds, false here maps to an explicit Disfavor rather than a
                    // null-type value.
                    FavoriteType type = booleanValue ? FavoriteType.Favorite : FavoriteType.Disfavor;

                    this.onAction.invoke(type);
                }
                return Unit.INSTANCE;
            default:
                if (AppSettings.currentUser() == null) {
                    OrderService.navigate(null, 15, this.scope, null, 6);
                } else {


                    // Example: true gives Dislike, and false clears the reaction with
                    // LikeType.Null.
                    LikeType type = booleanValue ? LikeType.Dislike : LikeType.Null;

                    this.onAction.invoke(type);
                }
                return Unit.INSTANCE;
        }
    }
}
