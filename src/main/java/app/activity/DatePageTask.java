/*
 * Packages one of two deferred actions over a view model and a start/end pair of longs; the
 * constructor used picks the kind. Kind 0 is built from a ReportViewModel and an optional Integer,
 * and submits a Report through submitPublish with an empty list. Kind 1 is built from an
 * ActivityDetailViewModel and a Birthday. It does no work beyond building a log line that
 * describes a date-page load, and returns that text as the result.
 */
package app.activity;

import app.config.MainViewModel;
import app.date.Birthday;
import app.entity.Report;
import app.entity2.UserColumnsSerializer;
import app.text.StringBuilderHelpers;
import app.ui5.ActivityDetailViewModel;
import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function0;

public final class DatePageTask implements Function0 {
    public final int kind;
    public final MainViewModel viewModel;
    public final Object argument;
    public final long start;
    public final long end;

    public DatePageTask(ReportViewModel reportViewModel, long start, long end, Integer value) {
        this.kind = 0;
        this.viewModel = reportViewModel;
        this.start = start;
        this.end = end;
        this.argument = value;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // The field is typed MainViewModel, but kind 0 is only set by the ReportViewModel
                // constructor, so this cast holds.
                MainViewModel mainViewModel = (ReportViewModel) this.viewModel;
                Integer value = (Integer) this.argument;
                long start = this.start;
                long end = this.end;
                Report.Companion companion = Report.Companion;
                UserColumnsSerializer userColumnsSerializer = UserColumnsSerializer.INSTANCE;
                // A null value skips submission, but the method still returns Unit, so a caller
                // cannot tell a skip from a submit.
                if (value != null) {
                    int intValue = value.intValue();
                    // The Report constructor receives start, then the serializer singleton, then
                    // end, then the unboxed value, in that order.
                    mainViewModel.submitPublish(new Report(start, userColumnsSerializer, end, intValue, null, null, 993), EmptyList.INSTANCE);
                }
                return Unit.INSTANCE;
            default:
                ActivityDetailViewModel activityDetailViewModel = (ActivityDetailViewModel) this.viewModel;
                Birthday birthday = (Birthday) this.argument;
                long dateStart = this.start;
                long dateEnd = this.end;
                long activityId = activityDetailViewModel.activityId;
                // With activityId 5, dateStart 100 and dateEnd 200, the result reads "loadDatePage
                // 开始 activityId=5 date=<birthday> dateStart=100 dateEnd=200".
                StringBuilder sb = new StringBuilder("loadDatePage 开始 activityId=");
                sb.append(activityId);
                sb.append(" date=");
                sb.append(birthday);
                // appendLong adds the dateStart label, its value and the dateEnd label in one
                // call, so only the dateEnd value is appended after it.
                StringBuilderHelpers.appendLong(sb, " dateStart=", dateStart, " dateEnd=");
                sb.append(dateEnd);
                return sb.toString();
        }
    }

    public DatePageTask(ActivityDetailViewModel activityDetailViewModel, Birthday birthday, long start, long end) {
        this.kind = 1;
        this.viewModel = activityDetailViewModel;
        this.argument = birthday;
        this.start = start;
        this.end = end;
    }
}
