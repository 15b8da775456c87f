/*
 * Holds one analytics parameter as a key and an untyped value. Equality, hash and text are built
 * from both fields, so equal pairs compare and hash alike.
 */
package app.analytics

class ParameterObject(val parameterKey: String, val parameterValue: Any) {

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is ParameterObject) {
            return false
        }
        if (this.parameterKey != other.parameterKey) {
            return false
        }
        if (this.parameterValue != other.parameterValue) {
            return false
        }
        return true
    }

    /**
     * Combines the two hashes as key times 31 plus value, which matches the two fields that equals
     * compares.
     */
    override fun hashCode(): Int {
        return (this.parameterKey.hashCode() * 31 + this.parameterValue.hashCode())
    }

    override fun toString(): String {
        return ("ParameterObject(parameterKey="
                + this.parameterKey
                + ", parameterValue="
                + this.parameterValue
                + ")")
    }
}
