package document.model

public class SplitNodeOperation public constructor(
    public val path: Path,
    public val position: Int,
    public val properties: Map<*, *>
) : Operation {

    override public val type: String
        get() {
            return "split_node"
        }

    /**
     * Equal only when path, position and properties all match.
     */
    override public fun equals(other: Any?): Boolean {
        var z: Boolean
        if (this === other) {
            z = true
        } else if (!(other is SplitNodeOperation)) {
            z = false
        } else if (this.path != other.path) {
            z = false
        } else if (this.position != other.position) {
            z = false
        } else if (this.properties != other.properties) {
            z = false
        } else {
            z = true
        }
        return z
    }

    /**
     * Uses the same fields as equals, keeping the hash contract.
     */
    override public fun hashCode(): Int {
        return (this.path.hashCode() * 31 + this.position.hashCode()) * 31 +
                this.properties.hashCode()
    }

    override public fun toString(): String {
        return "SplitNodeOperation(path=" + this.path +
                ", position=" + this.position +
                ", properties=" + this.properties +
                ')'
    }
}
