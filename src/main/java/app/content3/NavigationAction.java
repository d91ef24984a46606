/*
 * On invoke, navigates from a content entity by kind. Kind 0 opens ContentDetail for source.id
 * with DatabaseConstants.DEFAULT_SOURCE, null, false and 28. Any other kind opens ContentPage for
 * the same id. Both paths call RouteNavigator.navigate with the stored navigator, null and 6.
 */
package app.content3;

import app.data.DatabaseConstants;
import app.entity.ContentEntity;
import app.config.ContentDetail;
import app.model.ContentPage;
import app.ui3.RouteNavigator;

public final class NavigationAction implements zb.a_2 {
    public final int kind;
    public final r4.z_2 navigator;
    public final ContentEntity source;

    public NavigationAction(r4.z_2 navHelper, ContentEntity contentEntity, int i) {
        this.kind = i;
        this.navigator = navHelper;
        this.source = contentEntity;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                RouteNavigator.navigate(navigator, new ContentDetail(source.id, Integer.valueOf(DatabaseConstants.DEFAULT_SOURCE), null, false, 28), null, 6);
                return kb.z_2.a;
            default:
                RouteNavigator.navigate(navigator, new ContentPage(source.id), null, 6);
                return kb.z_2.a;
        }
    }
}
