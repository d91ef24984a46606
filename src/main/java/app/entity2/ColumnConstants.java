package app.entity2;

/**
 * Holds baseIndex, copied from UserTarget's index when this class is initialized.
 */
public abstract class ColumnConstants {

    public static final short baseIndex;

    static {
        // The remaining objects are only touched so that they get initialized together with this class.
        ColumnSet.INSTANCE.getClass();
        // Reading UserTarget's index here initializes UserTarget before baseIndex is assigned, so
        // baseIndex is fixed from then on.
        baseIndex = UserTarget.INSTANCE.index;
        UserColumnsSerializer.INSTANCE.getClass();
        MessageTarget.INSTANCE.getClass();
    }
}
