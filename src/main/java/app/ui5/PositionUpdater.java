/*
 * Receives a Long and a Number, writes them into two mutable states, and sets a third to true
 * through setRefreshFlag. ScreenContent builds one with kind 1 for contentList.
 */
package app.ui5;

public final class PositionUpdater implements zb.e_2 {
    public final int kind;
    public final Q0.a0_2 position;
    public final Q0.a0_2 count;
    public final Q0.a0_2 isLoading;

    public PositionUpdater(Q0.a0_2 mutableState, Q0.a0_2 mutableState2,
            Q0.a0_2 mutableState3, int i) {
        this.kind = i;
        this.position = mutableState;
        this.count = mutableState2;
        this.isLoading = mutableState3;
    }

    @Override
    public final Object invoke(final Object obj, final Object obj1) {
        // obj must be a Long and obj1 a Number, else the casts throw ClassCastException. Invoking
        // with (42L, 3) stores 42 in position and 3 in count.
        final long newPos = ((Long)(long)(obj)).longValue();
        final int newCount = ((Number)obj1).intValue();

        // Every kind, including values outside 0 to 2, runs the same three writes.
        switch (this.kind) {
            case 0:
                this.position.setValue(newPos);
                this.count.setValue(newCount);
                ContentDetailScreensKt.setRefreshFlag(this.isLoading, true);
                break;
            case 1:
                this.position.setValue(newPos);
                this.count.setValue(newCount);
                ContentDetailScreensKt.setRefreshFlag(this.isLoading, true);
                break;
            case 2:
                this.position.setValue(newPos);
                this.count.setValue(newCount);
                ContentDetailScreensKt.setRefreshFlag(this.isLoading, true);
                break;
            default:
                this.position.setValue(newPos);
                this.count.setValue(newCount);
                ContentDetailScreensKt.setRefreshFlag(this.isLoading, true);
                break;
        }
        return kb.z_2.a;
    }
}
