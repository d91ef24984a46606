/*
 * Callback base in which only onCheck must be implemented; onAttach, onEmpty and onDetach do
 * nothing unless overridden.
 */
package app.widget;

public abstract class NavBarCallback {
    public void onAttach() {
    }

    public void onEmpty() {
    }

    public void onDetach() {
    }

    public abstract void onCheck();
}
