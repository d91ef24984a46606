/*
 * Implemented by the abstract column bases here; its Companion constant is
 * UserColumnCompanion.INSTANCE.
 */
package app.entity2;

@jc.Serializable
public interface UserColumn {

    UserColumnCompanion Companion = UserColumnCompanion.INSTANCE;
}
