/*
 * Fills a ParametersBuilder with paging query values: a page size and, when a cursor time is
 * known, one timestamp parameter whose name depends on kind. Each instance is a Function1 callback
 * that takes the builder as its argument and returns Unit.
 */
package app.article;

import app.content2.ParametersBuilder;
import app.util.StringFormat;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class TimeParamSetter implements Function1 {
    public final int kind;
    public final int pageSize;
    public final Long lastTime;

    /**
     * The constructor takes pageSize, kind and lastTime in that order, which is not the field
     * order, so swapping the two ints changes both the page size and the parameter name without
     * any error.
     */
    public TimeParamSetter(int pageSize, int kind, Long lastTime) {
        this.kind = kind;
        this.pageSize = pageSize;
        this.lastTime = lastTime;
    }

    @Override
    public final Object invoke(Object receiver) {
        // kind 0 writes lastCreateTime, kinds 1 and 2 both write lastTime, and any other value
        // writes lastClickTime; for example, kind 7 with lastTime 12345 puts lastClickTime=12345.
        switch (this.kind) {
            case 0: {
                ParametersBuilder params = (ParametersBuilder) receiver;
                StringFormat.setPageSize(params, "$this$parameters", pageSize, "pageSize");
                Number last = this.lastTime;
                // When lastTime is null no timestamp is added; otherwise the value is written as
                // its decimal string.
                if (last != null) params.put("lastCreateTime", String.valueOf(last.longValue()));
                return Unit.INSTANCE;
            }
            case 1: {
                ParametersBuilder params = (ParametersBuilder) receiver;
                StringFormat.setPageSize(params, "$this$parameters", pageSize, "pageSize");
                Number last = this.lastTime;
                if (last != null) params.put("lastTime", String.valueOf(last.longValue()));
                return Unit.INSTANCE;
            }
            case 2: {
                ParametersBuilder params = (ParametersBuilder) receiver;
                StringFormat.setPageSize(params, "$this$parameters", pageSize, "pageSize");
                Number last = this.lastTime;
                if (last != null) params.put("lastTime", String.valueOf(last.longValue()));
                return Unit.INSTANCE;
            }
            default: {
                ParametersBuilder params = (ParametersBuilder) receiver;
                StringFormat.setPageSize(params, "$this$parameters", pageSize, "pageSize");
                Number last = this.lastTime;
                if (last != null) params.put("lastClickTime", String.valueOf(last.longValue()));
                return Unit.INSTANCE;
            }
        }
    }
}
