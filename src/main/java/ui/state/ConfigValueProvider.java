/*
 * Produces one config-derived value, chosen by caseIndex, each time it is invoked. Case 0 builds a
 * restore log line from four map entries. Case 6 parses a float, and cases 1 to 5, 7 and any other
 * index parse an integer from a string entry. The map is read on every call, so the result
 * reflects its contents at that moment.
 */
package ui.state;

import java.util.Map;

public final class ConfigValueProvider implements zb.a_2 {
    public final int caseIndex;
    public final Map values;

    public ConfigValueProvider(int caseIndex, Map values) {
        this.caseIndex = caseIndex;
        this.values = values;
    }

    @Override
    public final Object invoke() {
        // caseIndex is fixed at construction, and an index outside 0 to 7 falls through to the
        // blacklist count.
        switch (this.caseIndex) {
            case 0:
                Map m = this.values;
                Object pageTitle = m.get("pagetitle");
                Object lastLoaded = m.get("lastloaded");
                Object scrollOffset = m.get("scrollOffset");
                Object bundle = m.get("bundle");
                // Missing entries appear as the text null in the line rather than failing.
                return "WebViewStateSaver Restore: " + pageTitle + ", " + lastLoaded + ", " + scrollOffset + ", " + bundle;

            case 1:
                // An absent key gives null. A present value must be a String holding a decimal
                // integer, or the cast or parseInt throws; for example "12" gives 12.
                String apiCodeShow = (String) this.values.get("api.errCode.show");
                return apiCodeShow != null ? Integer.valueOf(Integer.parseInt(apiCodeShow)) : null;

            case 2:
                String apiCodeNotShow = (String) this.values.get("api.errCode.notShow");
                return apiCodeNotShow != null ? Integer.valueOf(Integer.parseInt(apiCodeNotShow)) : null;

            case 3:
                String rewardCount = (String) this.values.get("interaction.reward.count");
                return rewardCount != null ? Integer.valueOf(Integer.parseInt(rewardCount)) : null;

            case 4:
                String commentAudioDuration = (String) this.values.get("comment.audio.duration.max");
                return commentAudioDuration != null ? Integer.valueOf(Integer.parseInt(commentAudioDuration)) : null;

            case 5:
                String feedbackImgCount = (String) this.values.get("feedback.img.count");
                return feedbackImgCount != null ? Integer.valueOf(Integer.parseInt(feedbackImgCount)) : null;

            case 6:
                // Only this case yields a Float rather than an Integer; for example "10.5" gives
                // 10.5f.
                String cashOutMin = (String) this.values.get("cashOut.alipay.min");
                return cashOutMin != null ? Float.valueOf(Float.parseFloat(cashOutMin)) : null;

            case 7:
                String followCount = (String) this.values.get("user.follow.count");
                return followCount != null ? Integer.valueOf(Integer.parseInt(followCount)) : null;

            default:
                String blackListCount = (String) this.values.get("user.blackList.count");
                return blackListCount != null ? Integer.valueOf(Integer.parseInt(blackListCount)) : null;
        }
    }
}
