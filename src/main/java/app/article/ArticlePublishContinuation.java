package app.article;

import app.entity.Content;
import java.util.List;
import java.util.Map;

public final class ArticlePublishContinuation extends qb.c_2 {
    public Content article;
    public Map fields;
    public final InteractionApi owner;
    public List messages;
    public Object result;
    public int resumeFlags;
    public String title;
    public List tags;

    public ArticlePublishContinuation(InteractionApi owner, qb.c_2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object o) {
        // flag the frame as resumed before re-entering the suspend function
        this.result = o;
        this.resumeFlags |= Integer.MIN_VALUE;
        return owner.publishArticle(null, null, null, null, null, this);
    }
}
