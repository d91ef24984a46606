package app.article;

import java.util.List;

public abstract class ContentTypes {
    /**
     * Order matters to any caller that indexes into this list by position.
     */
    public static final List contentTypes = com.bumptech.glide.c_2.J(new String[]{
            "CONTENT",
            "USER",
            "COMMENT",
            "MESSAGE"
    });
}
