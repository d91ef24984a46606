/*
 * Value object for a JavaScript snippet to evaluate. Its equality and hash depend only on the
 * script text, and toString always reports the callback as null.
 */
package ui.state;

public final class EvaluateJs implements Constants {
    public final String script;

    public EvaluateJs(String script) {
        this.script = script;
    }

    @Override
    public final int hashCode() {
        // A null script throws NullPointerException here and in equals.
        int hash = script.hashCode();
        return hash * 31;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof EvaluateJs)) {
            return false;
        }
        EvaluateJs that = (EvaluateJs) other;
        return script.equals(that.script);
    }

    @Override
    public final String toString() {
        return text.StringFormat.concat("EvaluateJavaScript(script=", script, ", callback=null)");
    }
}
