package document.model

import java.util.LinkedHashMap

public class SetNodeOperation public constructor(
    public val path: Path,
    public val properties: LinkedHashMap<*, *>,
    public val newProperties: LinkedHashMap<*, *>
) : Operation {

    override public val type: String
        get() {
            return "set_node"
        }

    /**
     * Equal when path and both property maps are equal; map equality ignores insertion order.
     */
    override public fun equals(other: Any?): Boolean {
        var z: Boolean
        if (this === other) {
            z = true
        } else if (!(other is SetNodeOperation)) {
            z = false
        } else if (this.path == other.path &&
            this.properties == other.properties &&
            this.newProperties == other.newProperties
        ) {
            z = true
        } else {
            z = false
        }
        return z
    }

    /**
     * Combines the same three fields equals compares, so equal operations hash alike.
     */
    override public fun hashCode(): Int {
        return (this.path.hashCode() * 31 + this.properties.hashCode()) * 31 +
                this.newProperties.hashCode()
    }

    override public fun toString(): String {
        // Includes all three fields so two operations with the same path can be told apart in
        // logs.
        return "SetNodeOperation(path=" + this.path +
                ", properties=" + this.properties +
                ", newProperties=" + this.newProperties +
                ')'
    }
}
