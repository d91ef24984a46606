/*
 * Builds a Report from form input and submits it through ReportViewModel.submitPublish, in one of
 * two modes fixed by the constructor used. Mode 0 (the second constructor) first turns each
 * attached file's path suffix into a stored name, joins the names with commas and targets
 * ColumnSetSerializer. Mode 1 (the first constructor) sends no files and targets UserTarget. In
 * both modes an empty text becomes null before it goes into the Report.
 */
package app.activity;

import app.entity.Report;
import app.entity2.ColumnSetSerializer;
import app.entity2.UserTarget;
import app.storage.StoredNameUtilsKt;
import app.util2.GeneralUtils;
import java.util.ArrayList;
import java.util.ListIterator;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ParseFileAction implements Function0 {
    private final int kind;
    public final ReportViewModel owner;
    public final long start;
    public final long end;
    public final Integer maxLines;
    /**
     * Holds the file list in mode 0 and a fallback Integer in mode 1; invoke casts it according to
     * kind, so each constructor must get the matching value.
     */
    public final Object value;
    public final String text;

    public ParseFileAction(ReportViewModel reportViewModel, long j, long j2, Integer num, Integer num2, String str) {
        this.kind = 1;
        this.owner = reportViewModel;
        this.start = j;
        this.end = j2;
        this.maxLines = num;
        this.value = num2;
        this.text = str;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                f1.o_2 files = (f1.o_2) this.value;
                ArrayList arrayList = new ArrayList(lb.m_2.W(files, 10));
                ListIterator it = files.listIterator();
                while (it.hasNext()) {
                    String strD = GeneralUtils.getPathSuffix((String) it.next());
                    String next = strD.length() > 0 ? strD : null;
                    if (next == null) {
                        // one unreadable file aborts the whole submission
                        this.owner.addItem("文件格式错误");
                        return Unit.INSTANCE;
                    }
                    arrayList.add(StoredNameUtilsKt.toStoredName(next));
                }
                ColumnSetSerializer columnSetSerializer = ColumnSetSerializer.INSTANCE;
                Integer num3 = this.maxLines;
                // With maxLines null the files are still checked and converted, but nothing is
                // submitted.
                if (num3 != null) {
                    int iIntValue = num3.intValue();
                    String str3 = this.text;
                    if (!(str3.length() > 0)) {
                        str3 = null;
                    }
                    String strJoinToString = lb.l_2.s0(arrayList, ",", null, null, null, 62);
                    // The Report carries the comma-joined names, and submitPublish also receives
                    // lb.l_2.W0 applied to the original files and those names.
                    this.owner.submitPublish(new Report(this.start, columnSetSerializer, this.end, iIntValue, str3, strJoinToString, 897), lb.l_2.W0(files, arrayList));
                }
                return Unit.INSTANCE;
            }
            default: {
                Integer num = (Integer) this.value;
                UserTarget userTarget = UserTarget.INSTANCE;
                Integer num2 = this.maxLines;
                // maxLines wins over value when both are set; with maxLines null and value 3, 3 is
                // used; if both are null the action returns without submitting.
                if (num2 != null) {
                    num = num2;
                } else if (num == null) {
                    return Unit.INSTANCE;
                }
                String str = this.text;
                String str2 = str.length() <= 0 ? null : str;
                lb.q_2 emptyList = lb.q_2.a;
                this.owner.submitPublish(new Report(this.start, userTarget, this.end, num.intValue(), str2, null, 961), emptyList);
                return Unit.INSTANCE;
            }
        }
    }

    public ParseFileAction(f1.o_2 files, ReportViewModel reportViewModel, long j, long j2, Integer num, String str) {
        this.kind = 0;
        this.value = files;
        this.owner = reportViewModel;
        this.start = j;
        this.end = j2;
        this.maxLines = num;
        this.text = str;
    }
}
