package app.article;

import app.cache.relation.ContentWithAuthors;
import app.entity.Content;
import app.model.ApiErrorResponse;
import app.model.ApiResult;
import app.model.ApiSuccessResponse;

/**
 * Builds a log message lazily, so the string is only made when the logger asks for it.
 */
public final class StatusMessageSupplier implements zb.a_2 {
    public final int kind;
    public final ApiResult state;

    public StatusMessageSupplier(ApiResult state, int i) {
        this.kind = i;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        // kind picks the message: 0 for a publish response, 1 for a stored relation, anything else
        // for a relation failure.
        switch (this.kind) {
            case 0:
                String str;
                ApiResult state = this.state;
                if (state instanceof ApiSuccessResponse) {
                    // Assumes a success body is ContentWithAuthors; any other body type throws
                    // ClassCastException.
                    Content articleContent = ((ContentWithAuthors) ((ApiSuccessResponse) state).body).content;
                    str = "contentId=" + articleContent.id + " state=" + articleContent.state;
                } else if (state instanceof ApiErrorResponse) {
                    ApiErrorResponse error = (ApiErrorResponse) state;
                    Integer errCode = error.code;
                    String errorMessage = error.errorMessage;
                    str = "失败 code=" + errCode + " " + errorMessage;
                } else {
                    // A result that is neither success nor error gets an empty detail.
                    str = "";
                }
                return t.v_2.d("publishArticle 响应 ", str);
            case 1:
                // Callers must pass a success response for kind 1, or this cast throws.
                Object userRelation = ((ApiSuccessResponse) this.state).body;
                return "updateUserRelationState stored " + userRelation;
            default:
                // Callers must pass an error response here, or this cast throws.
                ApiErrorResponse error = (ApiErrorResponse) this.state;
                Integer errCode = error.code;
                String errorMessage = error.errorMessage;
                return "updateUserRelationState fail code=" + errCode + " " + errorMessage;
        }
    }
}
