/*
 * Holds a card's content, view model, click callback and size, and when invoked with a composer
 * forwards them to ArticleCardsKt.CardBorder, always with Q0.q_2.M(1) as the flag argument.
 */
package app.ui5;

import app.cache.relation.ContentWithAuthors;

public final class CardBorderLambda implements zb.e_2 {
    public final ContentWithAuthors content;
    public final ActivityDetailViewModel viewModel;
    public final zb.a_2 onClick;
    public final float cardSize;

    /**
     * The trailing int is not kept; only the first four values are stored.
     */
    public CardBorderLambda(ContentWithAuthors contentWithAuthors, ActivityDetailViewModel activityDetailViewModel, zb.a_2 function0, float f, int i) {
        this.content = contentWithAuthors;
        this.viewModel = activityDetailViewModel;
        this.onClick = function0;
        this.cardSize = f;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Q0.k composer = (Q0.k) obj;
        int iM = Q0.q_2.M(1);
        ArticleCardsKt.CardBorder(this.content, this.viewModel, this.onClick, cardSize, composer, iM);
        return kb.z_2.a;
    }
}
