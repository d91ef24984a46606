/*
 * Compiles the input validation regexes once at class load, plus a map from calling code to phone
 * pattern.
 */
package api;

import Ib.Regex;

public abstract class ValidationPatterns {
    public static final mb.e_2 phoneRegexByCountry;
    public static final Regex twoToThreeDigitRegex;
    public static final Regex sixDigitRegex;
    public static final Regex emailRegex;
    public static final Regex extensionRegex;

    static {
        // The map gets one entry, 86, whose pattern needs a 1 followed by exactly ten digits,
        // eleven digits in all.
        mb.e_2 builder = new mb.e_2();
        // country calling code -> phone number pattern
        builder.put(86, new Regex("^1\\d{10}$"));
        lb.v_2.H(builder);
        phoneRegexByCountry = builder.e();
        twoToThreeDigitRegex = new Regex("^\\d{2,3}$");
        sixDigitRegex = new Regex("^\\d{6}$");
        // Groups are greedy: "a@b@c" matches, with "a@b" as the first group.
        emailRegex = new Regex("^(.+)@(.+)$");
        // Anchored only at the end: "photo.tar.gz" captures "gz", and a name without a dot fails.
        extensionRegex = new Regex("\\.(\\w+)$");
    }
}
