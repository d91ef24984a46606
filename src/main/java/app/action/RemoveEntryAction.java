/*
 * Zero-argument action that removes its stored key from the target PublishRequest when invoked and
 * returns Unit.
 */
package app.action;

public final class RemoveEntryAction implements functions.Function0 {
    public final int kind;
    public final snapshot.PublishRequest target;
    public final String key;

    /**
     * kinds 0 and 1: remove the key directly
     * any other kind: look up the key's index, then remove it
     */
    public RemoveEntryAction(snapshot.PublishRequest target, String key, int kind) {
        this.kind = kind;
        this.target = target;
        this.key = key;
    }

    @Override
    public final Object invoke() {
        // Kinds 0 and 1 take identical paths; any other value, negative ones included, takes the
        // default branch.
        switch (kind) {
            case 0:
                {
                    this.target.remove(this.key);
                    return core.Unit.INSTANCE;
                }
            case 1:
                {
                    this.target.remove(this.key);
                    return core.Unit.INSTANCE;
                }
            default:
                {
                    snapshot.PublishRequest list = this.target;
                    String item = this.key;
                    list.indexOf(item);
                    list.remove(item);
                    return core.Unit.INSTANCE;
                }
        }
    }
}
