/*
 * Builds a navigation destination for one content item and sends it through
 * RouteNavigator.navigate with the stored host controller. The classId fixed at construction picks
 * the branch. Branch 0 opens a re-edit screen that matches the item's type. Every other classId
 * opens the ContentDetail screen for the item's id. Each call returns kb.z_2.a after navigating.
 */
package app.ui;

import app.config.ContentDetail;
import app.config.ReEditActivity;
import app.config.ReEditArticle;
import app.config.ReEditSingleImage;
import app.config.ReEditVideo;
import app.content.ContentTypes;
import app.entity.ContentUpdateEntity;
import app.ui3.RouteNavigator;

public final class ActionLambda implements zb.a_2 {
    public final r4.z_2 $hostController;
    public final ContentUpdateEntity $item;
    /**
     * Chooses the branch invoke runs. Cases 1 to 4 and default build the same ContentDetail route,
     * so only 0 versus any other value changes the result.
     */
    public final int classId;

    public ActionLambda(r4.z_2 navHelper, ContentUpdateEntity historyQueryResult, int i) {
        this.classId = i;
        this.$hostController = navHelper;
        this.$item = historyQueryResult;
    }

    @Override
    public final Object invoke() {
        switch (this.classId) {
            case 0: {
                ContentUpdateEntity historyQueryResult = this.$item;
                int type = historyQueryResult.type;
                long id = historyQueryResult.id;
                Object route;
                // The activity check comes first, so an activity type never reaches the video and
                // image tests. A type that is neither VIDEO nor IMAGE falls through to
                // ReEditArticle. For example, a non-activity item whose type equals
                // ContentTypes.IMAGE gets ReEditSingleImage(id).
                if (ContentTypes.isActivity(type)) {
                    route = new ReEditActivity(id);
                } else {
                    int type1 = historyQueryResult.type;
                    route = type1 == ContentTypes.VIDEO ? new ReEditVideo(id) : type1 == ContentTypes.IMAGE ? new ReEditSingleImage(id) : new ReEditArticle(id);
                }
                RouteNavigator.navigate(this.$hostController, route, null, 6);
                break;
            }
            case 1: {
                // The detail route is built from the item id and ContentTypes.DETAIL_TYPE. It is
                // passed to navigate with the same trailing null and 6 as the re-edit branch.
                ContentDetail contentDetail = new ContentDetail(this.$item.id, Integer.valueOf(ContentTypes.DETAIL_TYPE), null, false, 28);
                RouteNavigator.navigate(this.$hostController, contentDetail, null, 6);
                break;
            }
            case 2: {
                ContentDetail contentDetail = new ContentDetail(this.$item.id, Integer.valueOf(ContentTypes.DETAIL_TYPE), null, false, 28);
                RouteNavigator.navigate(this.$hostController, contentDetail, null, 6);
                break;
            }
            case 3: {
                ContentDetail contentDetail = new ContentDetail(this.$item.id, Integer.valueOf(ContentTypes.DETAIL_TYPE), null, false, 28);
                RouteNavigator.navigate(this.$hostController, contentDetail, null, 6);
                break;
            }
            case 4: {
                ContentDetail contentDetail = new ContentDetail(this.$item.id, Integer.valueOf(ContentTypes.DETAIL_TYPE), null, false, 28);
                RouteNavigator.navigate(this.$hostController, contentDetail, null, 6);
                break;
            }
            default: {
                ContentDetail contentDetail = new ContentDetail(this.$item.id, Integer.valueOf(ContentTypes.DETAIL_TYPE), null, false, 28);
                RouteNavigator.navigate(this.$hostController, contentDetail, null, 6);
                break;
            }
        }
        return kb.z_2.a;
    }
}
