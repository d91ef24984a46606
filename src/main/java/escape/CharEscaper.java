package escape;

import androidx.datastore.preferences.protobuf.i0_2;

import collect.ListHead;

import core.ArgsHolder;

import replacers.ControlCharReplacer;
import replacers.HtmlEscapeReplacer;

import java.util.ArrayList;
import java.util.List;

public abstract class CharEscaper {
    public static final CompositeReplacer textEscaper;
    public static final CompositeReplacer attributeEscaper;

    static {
        List controlEscapes = com.bumptech.glide.c_2.J(new ArgsHolder[]{new ArgsHolder("\0", ""), new ArgsHolder("\u000b", "&#11;"), new ArgsHolder("\f", "&#12;"), new ArgsHolder("\ufffe", ""), new ArgsHolder("\uffff", "")});
        List baseEscapes = ThemeTypography.baseEscapes;
        Replacer[] fullReplacers = {new LookupReplacer(baseEscapes), new LookupReplacer(controlEscapes), i0_2.f(1, 8), i0_2.f(14, 31), i0_2.f(127, 132), i0_2.f(134, 159), new ControlCharReplacer()};
        ArrayList fullList = new ArrayList();
        ListHead.addAll(fullList, fullReplacers);
        List plainEscapes = ThemeTypography.plainEscapes;
        Replacer[] plainReplacers = {new LookupReplacer(plainEscapes)};
        ListHead.addAll(new ArrayList(), plainReplacers);
        List textEscapes = ThemeTypography.textEscapes;
        Replacer[] textReplacers = {new LookupReplacer(textEscapes), i0_2.f(1, 8), i0_2.f(14, 31), i0_2.f(127, 132), i0_2.f(134, 159)};
        textEscaper = new CompositeReplacer(textReplacers);
        ArrayList htmlEscapes = ThemeTypography.htmlEscapes;
        Replacer[] htmlReplacers = {new LookupReplacer(htmlEscapes), new HtmlEscapeReplacer()};
        ArrayList htmlList = new ArrayList();
        ListHead.addAll(htmlList, htmlReplacers);
        ArrayList attributeEscapes = ThemeTypography.attributeEscapes;
        Replacer[] attributeReplacers = {new LookupReplacer(attributeEscapes), new HtmlEscapeReplacer()};
        attributeEscaper = new CompositeReplacer(attributeReplacers);
        ArrayList extendedEscapes = ThemeTypography.extendedEscapes;
        Replacer[] extendedReplacers = {new LookupReplacer(extendedEscapes), new HtmlEscapeReplacer()};
        ArrayList extendedList = new ArrayList();
        ListHead.addAll(extendedList, extendedReplacers);
    }
}
